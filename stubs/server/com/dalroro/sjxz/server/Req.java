/*
 * Backend replacement (stands in for the app's own server): one request of the *_V258.json
 * envelope, i.e. the request bean's JSON out of the form field request_json_str_, with readers for
 * its plain and hex-GBK values and the token check.
 */
package com.dalroro.sjxz.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Req {
    final JsonObject j;
    final Store s;
    final BackendServer srv;

    Req(JsonObject j, Store s, BackendServer srv) {
        this.j = j;
        this.s = s;
        this.srv = srv;
    }

    /** A plain value as text, null when absent. */
    String str(String k) {
        JsonElement e = j.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A value the request bean hex-encoded (RequestBean.strTo16), decoded. */
    String hex(String k) {
        return Store.unhex(str(k));
    }

    long lng(String k, long def) {
        String v = str(k);
        try {
            return v == null || v.isEmpty() ? def : (long) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int num(String k, int def) {
        return (int) lng(k, def);
    }

    String site() {
        String w = str("webSite");
        return w == null || w.isEmpty() ? "hz" : w;
    }

    /** The user of the request's token; an unknown token answers the app's login-expired text. */
    Store.User user() throws BackendServer.Fail {
        Store.User u = s.userByToken(str("token"));
        if (u == null) {
            throw new BackendServer.Fail(s.loginExpired);
        }
        return u;
    }

    Store.User userOrNull() {
        return s.userByToken(str("token"));
    }
}
