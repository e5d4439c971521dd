// Stands in for the Alipay SDK's PayTask: billing; it answers unpaid unless a test set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;
    private static String nextResult;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** For a test only: the next payV2 call answers with this status (e.g. "9000") and result string. */
    public static synchronized void setNextResult(String resultStatus, String result) {
        nextStatus = resultStatus;
        nextResult = result;
    }

    /** The order string of the last payV2 call. */
    public static synchronized String getLastOrderInfo() {
        return lastOrderInfo;
    }

    /**
     * Returns at once, unlike Alipay's payV2, which blocks its thread while the payment screen
     * runs.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            Map<String, String> answer = answer(nextStatus, nextResult);
            nextStatus = null;
            nextResult = null;
            return answer;
        }
    }

    static Map<String, String> answer(String status, String result) {
        Map<String, String> map = new HashMap<>();
        if (status == null) {
            map.put("resultStatus", "6001");
            map.put("result", "");
        } else {
            map.put("resultStatus", status);
            map.put("result", result == null ? "" : result);
        }
        return map;
    }
}
