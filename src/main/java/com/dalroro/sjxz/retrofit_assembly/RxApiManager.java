package com.dalroro.sjxz.retrofit_assembly;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps running requests under a tag so that a screen can cancel them: cancel(tag) disposes every
 * request added under that tag, and their answers no longer reach the screen.
 */
public class RxApiManager {
    private static RxApiManager sInstance;

    private final Map<String, CompositeDisposable> mRequests = new HashMap<>();

    private RxApiManager() {
    }

    public static synchronized RxApiManager get() {
        if (sInstance == null) {
            sInstance = new RxApiManager();
        }
        return sInstance;
    }

    public synchronized void add(String tag, Disposable request) {
        CompositeDisposable requests = mRequests.get(tag);
        if (requests == null) {
            requests = new CompositeDisposable();
            mRequests.put(tag, requests);
        }
        requests.add(request);
    }

    public synchronized void cancel(String tag) {
        CompositeDisposable requests = mRequests.remove(tag);
        if (requests != null) {
            requests.dispose();
        }
    }
}
