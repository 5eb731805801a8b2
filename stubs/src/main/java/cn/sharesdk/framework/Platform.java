// Stand-in for ShareSDK (cn.sharesdk): one sharing / sign-in platform (WeChat, Moments, QQ, ...),
// with no platform app or server behind it. Every result reaches the PlatformActionListener later,
// on the main thread.
// - share(params) always succeeds: onComplete(platform, 9, empty map).
// - showUser(account) signs in with the account named by the Java system property
//   sjxz.share.account, whose value is "userId" or "userId,nickname" (the nickname defaults to
//   the user id). The user id is also the account's WeChat unionid. It reports onComplete(platform,
//   8, the account's fields), and getDb().exportData() then gives the account as JSON:
//   {"userID": ..., "unionid": ..., "nickname": ...}. With the property unset or empty the user
//   cancels: onCancel(platform, 8).
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    /** Action code of sign-in (reading the user's info). */
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;
    private static final String ACCOUNT_PROPERTY = "sjxz.share.account";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Whether to sign in through the platform's own app; recorded only. */
    public void SSOSetting(boolean disabled) {
        sso = !disabled;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.hasAccount();
    }

    public void removeAccount(boolean removeCookie) {
        db.setAccount(null, null);
    }

    public void share(ShareParams params) {
        final PlatformActionListener l = listener;
        mainHandler.post(() -> {
            if (l != null) {
                l.onComplete(this, ACTION_SHARE, new HashMap<>());
            }
        });
    }

    /** Signs in and reads the user's info; account is not used (the property names the account). */
    public void showUser(String account) {
        final PlatformActionListener l = listener;
        String setting = System.getProperty(ACCOUNT_PROPERTY);
        if (setting == null || setting.trim().isEmpty()) {
            mainHandler.post(() -> {
                if (l != null) {
                    l.onCancel(this, ACTION_USER_INFOR);
                }
            });
            return;
        }
        String[] parts = setting.split(",", 2);
        String userId = parts[0].trim();
        String nickname = parts.length > 1 && !parts[1].trim().isEmpty() ? parts[1].trim() : userId;
        db.setAccount(userId, nickname);
        final HashMap<String, Object> res = db.fields();
        mainHandler.post(() -> {
            if (l != null) {
                l.onComplete(this, ACTION_USER_INFOR, res);
            }
        });
    }

    /** What to share; the stand-in's share only reports success, so the values are just kept. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String titleUrl;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
