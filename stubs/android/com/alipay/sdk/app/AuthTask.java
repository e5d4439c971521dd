// Stands in for the Alipay SDK's AuthTask: authorisation; it always answers not authorised.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.answer(null, null);
    }
}
