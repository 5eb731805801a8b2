// Stand-in for the Alipay SDK (com.alipay.sdk): Alipay is not reachable, so a payment never goes
// through. payV2 answers at once, as Alipay does when the user backs out: resultStatus "6001"
// (cancelled by the user), an empty result and a memo saying so. The order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderInfo       the signed order string from the app's server
     * @param isShowPayLoading whether Alipay would show its loading screen
     * @return resultStatus, result and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("result", "");
        answer.put("memo", "user cancelled");
        return answer;
    }
}
