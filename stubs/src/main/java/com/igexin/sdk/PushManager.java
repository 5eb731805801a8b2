// Stand-in for Getui push (com.igexin.sdk): the push client, with no push server behind it.
// initialize() records the push service class and starts the client: it gets a client id, made up
// here (a random UUID, kept for the life of the process). registerPushIntentService() records the
// app's GTIntentService subclass. Once both have happened, an instance of that subclass is made
// and its onReceiveClientId gets the client id on the main thread. setTag() keeps the tags and
// answers with the result codes the caller maps: 0 accepted, 20001 more than 200 tags, 20002 less
// than a second since the last accepted call, 20003 a tag name repeated, 20004 not initialized,
// 20006 no tags.
package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    private static final String TAG = "PushManager";
    private static final int MAX_TAGS = 200;
    private static final long MIN_TAG_INTERVAL_MS = 1000;

    private static PushManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private Class<?> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;
    private String clientId;
    private final List<String> tags = new ArrayList<>();
    private long lastTagTime = -1;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public synchronized void initialize(Context context, Class<?> userServiceClass) {
        appContext = context.getApplicationContext();
        pushServiceClass = userServiceClass;
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
        deliverClientId();
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        intentServiceClass = userIntentService;
        deliverClientId();
    }

    private void deliverClientId() {
        if (pushServiceClass == null || intentServiceClass == null || clientId == null) {
            return;
        }
        final Class<? extends GTIntentService> receiverClass = intentServiceClass;
        final Context context = appContext;
        final String cid = clientId;
        mainHandler.post(() -> {
            try {
                GTIntentService receiver = receiverClass.getDeclaredConstructor().newInstance();
                receiver.onReceiveClientId(context, cid);
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "cannot create " + receiverClass.getName(), e);
            }
        });
    }

    public synchronized int setTag(Context context, Tag[] tagList, String sn) {
        if (pushServiceClass == null) {
            return 20004;
        }
        if (tagList == null || tagList.length == 0) {
            return 20006;
        }
        if (tagList.length > MAX_TAGS) {
            return 20001;
        }
        Set<String> names = new LinkedHashSet<>();
        for (Tag tag : tagList) {
            if (!names.add(tag.getName())) {
                return 20003;
            }
        }
        long now = SystemClock.elapsedRealtime();
        if (lastTagTime >= 0 && now - lastTagTime < MIN_TAG_INTERVAL_MS) {
            return 20002;
        }
        lastTagTime = now;
        tags.clear();
        tags.addAll(names);
        return 0;
    }
}
