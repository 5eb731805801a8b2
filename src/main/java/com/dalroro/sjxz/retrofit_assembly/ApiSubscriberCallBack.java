package com.dalroro.sjxz.retrofit_assembly;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * The subscriber every request of RxjavaNetHelper uses: the parsed answer goes to onSuccess, any
 * error of the call (no connection, HTTP error, unparsable body) to onFailure. Being a
 * ResourceSubscriber, it can be disposed to drop a request that is still running.
 *
 * @param <T> type of the parsed answer
 */
public abstract class ApiSubscriberCallBack<T> extends ResourceSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);
}
