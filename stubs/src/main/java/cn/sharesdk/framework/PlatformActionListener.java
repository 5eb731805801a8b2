// Stand-in for ShareSDK (cn.sharesdk): told how a platform action (share, sign-in) ended. Platform
// calls it on the main thread.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    /** @param action 8 for sign-in (user info), 9 for share; res the account's fields or empty */
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
