// Stand-in for ShareSDK (cn.sharesdk): the account a platform has signed in with.
package cn.sharesdk.framework;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class PlatformDb {
    private String userId;
    private String nickname;

    PlatformDb() {
    }

    void setAccount(String userId, String nickname) {
        this.userId = userId;
        this.nickname = nickname;
    }

    boolean hasAccount() {
        return userId != null;
    }

    /** The account's fields: userID, and unionid and nickname as the WeChat user info has them. */
    HashMap<String, Object> fields() {
        HashMap<String, Object> fields = new HashMap<>();
        if (userId != null) {
            fields.put("userID", userId);
            fields.put("unionid", userId);
            fields.put("nickname", nickname);
        }
        return fields;
    }

    /** The account as a JSON object; "{}" when signed out. */
    public String exportData() {
        JSONObject json = new JSONObject();
        try {
            for (java.util.Map.Entry<String, Object> field : fields().entrySet()) {
                json.put(field.getKey(), field.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
