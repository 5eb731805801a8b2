package com.dalroro.sjxz.retrofit_netbean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dalroro.sjxz.retrofit_netbean.beanapp.RequestBean;
import com.dalroro.sjxz.retrofit_netbean.requestbean.LoginRequest;
import com.dalroro.sjxz.retrofit_netbean.requestbean.SitesRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The request envelope every job rests on: a request bean's JSON as the app sends it. */
public class RequestEnvelopeTest {

    @Test
    public void loginRequestSendsHexGbkTextWithTimeAndSignature() {
        JsonObject json = new Gson().toJsonTree(new LoginRequest("13800000000", "密码pw", 1)).getAsJsonObject();
        assertEquals(RequestBean.strTo16("13800000000"), json.get("userName").getAsString());
        assertEquals("密码pw", RequestBean.hexStr2Str(json.get("password").getAsString()));
        assertEquals(1, json.get("type").getAsInt());
        assertTrue(json.get("timeOpenApi").getAsString().matches("\\d{13}"));
        assertTrue(json.get("signOpenApi").getAsString().matches("[0-9a-f]{32}"));
    }

    @Test
    public void signatureChangesWithTheValues() {
        String a = new LoginRequest("13800000000", "one", 1).getSignOpenApi();
        String b = new LoginRequest("13800000000", "two", 1).getSignOpenApi();
        assertNotEquals(a, b);
        // a bean whose signing map was mended (String result of setSignMap) signs too
        assertTrue(new SitesRequest().getSignOpenApi().matches("[0-9a-f]{32}"));
    }
}
