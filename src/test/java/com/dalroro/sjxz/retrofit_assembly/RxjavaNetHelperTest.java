/*
 * Checks RxjavaNetHelper's failure path: once the backend server has stopped, a login request must
 * reach the listener's onNetError and never onResult. The listener that setUp installs stores each
 * callback by tag, and the test reads those maps afterwards.
 */
package com.dalroro.sjxz.retrofit_assembly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalroro.sjxz.AppRun;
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

/** RxjavaNetHelper's failure path: a server that does not answer reaches onNetError. */
@RunWith(RobolectricTestRunner.class)
public class RxjavaNetHelperTest {

    /**
     * Tag → result, filled by onResult.
     */
    private final Map<Integer, Object> results = new HashMap<>();
    /**
     * Tag → error, filled by onNetError.
     */
    private final Map<Integer, Throwable> errors = new HashMap<>();
    private BackendServer server;
    private RxjavaNetHelper helper;

    @Before
    public void setUp() throws Exception {
        server = AppRun.startServer();
        // The helper needs an activity; a fully set-up ChooseSexActivity serves as its host.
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
    public void aStoppedServerReachesOnNetErrorWithTheSameTag() {
        // Stopping the server before the call means the request has nowhere to connect.
        server.stop();
        helper.loginForAccount("13800000001", "123456", 1);
        // The failure is looked up under tag 600; the 10 s wait allows for the connection attempt
        // to fail.
        assertTrue(AppRun.waitFor(() -> errors.containsKey(600), 10000));
        // No success callback may arrive alongside the error.
        assertEquals(0, results.size());
    }
}
