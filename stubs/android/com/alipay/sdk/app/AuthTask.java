// Stands in for the Alipay SDK's AuthTask: authorisation; it answers not authorised unless a test set the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    private static String nextStatus;
    private static String nextResult;

    public AuthTask(Activity activity) {
    }

    /** For a test only: the next authV2 call answers with this status (e.g. "9000") and result string. */
    public static synchronized void setNextResult(String resultStatus, String result) {
        nextStatus = resultStatus;
        nextResult = result;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        synchronized (AuthTask.class) {
            Map<String, String> answer = PayTask.answer(nextStatus, nextResult);
            nextStatus = null;
            nextResult = null;
            return answer;
        }
    }
}
