package com.dalroro.sjxz.retrofit_assembly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalroro.sjxz.AppRun;
import com.dalroro.sjxz.retrofit_netbean.responsebean.GetPhoneMsgResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.LoginResponse;
import com.dalroro.sjxz.retrofit_netbean.responsebean.RegistResponse;
import com.dalroro.sjxz.server.BackendServer;
import com.dalroro.sjxz.activity.ChooseSexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** A request through RxjavaNetHelper against the backend replacement, and its failure path. */
@RunWith(RobolectricTestRunner.class)
public class RxjavaNetHelperTest {

    private final Map<Integer, Object> results = new HashMap<>();
    private final Map<Integer, Throwable> errors = new HashMap<>();
    private BackendServer server;
    private RxjavaNetHelper helper;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        helper = new RxjavaNetHelper(Robolectric.buildActivity(ChooseSexActivity.class).setup().get());
        helper.setOnNetResult(new RxjavaNetHelper.OnNetResult() {
            @Override
            public void onResult(int tag, Object o) {
                results.put(tag, o);
            }

            @Override
            public void onNetError(int tag, Throwable t) {
                errors.put(tag, t);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void registerThenLogInReachesOnResultWithTheParsedBeans() {
        String phone = "13911112222";
        helper.getPhoneMsg(phone, 2);
        assertTrue(AppRun.waitFor(() -> results.containsKey(601), 5000));
        assertTrue(((GetPhoneMsgResponse) results.get(601)).isSuccess());

        helper.regist(phone, server.lastCode(phone), "pass99", "");
        assertTrue(AppRun.waitFor(() -> results.containsKey(602), 5000));
        assertTrue(((RegistResponse) results.get(602)).isSuccess());

        helper.loginForAccount(phone, "pass99", 1);
        assertTrue(AppRun.waitFor(() -> results.containsKey(600), 5000));
        LoginResponse login = (LoginResponse) results.get(600);
        assertTrue(login.isSuccess());
        assertFalse(login.getUsers().getToken().isEmpty());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        helper.loginForAccount("13800000001", "wrong", 1);
        assertTrue(AppRun.waitFor(() -> results.containsKey(600), 5000));
        LoginResponse login = (LoginResponse) results.get(600);
        assertFalse(login.isSuccess());
        assertFalse(login.getException().getErrMsg().isEmpty());
    }

    @Test
    public void aStoppedServerReachesOnNetErrorWithTheSameTag() {
        server.stop();
        helper.loginForAccount("13800000001", "123456", 1);
        assertTrue(AppRun.waitFor(() -> errors.containsKey(600), 10000));
        assertEquals(0, results.size());
    }
}
