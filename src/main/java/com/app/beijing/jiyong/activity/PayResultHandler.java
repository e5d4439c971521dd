/*
 * Receives the SDK result maps posted by AliPayTaskRunnable as message 1 and by
 * AliAuthTaskRunnable as message 2, and turns them into toasts on PayConfirmActivity. A successful
 * payment also opens AliPayResultActivity with the order number. Other message codes are ignored.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.beijing.jiyong.alipay.AliPayResultActivity;
import com.app.beijing.jiyong.alipay.AuthResult;
import com.app.beijing.jiyong.alipay.PayResult;

import java.util.Map;

class PayResultHandler extends Handler {
    final PayConfirmActivity activity;

    PayResultHandler(PayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // The map is wrapped in PayResult to read its status string, and that status alone
            // decides the branch. The order number is read from activity.payOrder, so that field
            // has to be set before a payment result arrives.
            case 1: {
                // 支付结果
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, AliPayResultActivity.class);
                    intent.putExtra("order_num", activity.payOrder.getOrder_num());
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // An authorization counts as successful only when both the status and the result code
            // match. The auth code appears in either toast.
            case 2: {
                // 授权结果
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    Toast.makeText(activity, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                } else {
                    // 其他状态值则为授权失败
                    Toast.makeText(activity, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
