/*
 * Callback contract for one network call: onResult receives the typed result and onNetError
 * receives the failure.
 */
package com.dalroro.sjxz.mvp_pattern;

public interface IBaseNetResult<T>
{
    void onResult(T data);

    void onNetError(Throwable throwable);
}
