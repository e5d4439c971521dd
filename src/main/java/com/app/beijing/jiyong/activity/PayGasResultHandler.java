/*
 * Receives results posted by the Alipay runnables for the gas confirmation screen and reports them
 * on the thread this handler is bound to. what = 1 carries a payment result map: status "9000"
 * opens AliPayResultActivity with the activity's order number, and any other status shows a
 * failure toast. what = 2 carries an authorization result, accepted only when the status is "9000"
 * and the result code is "200"; the auth code is shown in both outcomes. Other what values are
 * ignored.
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

class PayGasResultHandler extends Handler {
    final PayConfirmGasActivity activity;

    PayGasResultHandler(PayConfirmGasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(activity, AliPayResultActivity.class);
                    // The order number comes from the confirming activity's payOrder, not from the
                    // Alipay result map.
                    intent.putExtra("order_num", activity.payOrder.getOrder_num());
                    activity.startActivity(intent);
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 2: {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    Toast.makeText(activity,
                            "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                } else {
                    // 其他状态值则为授权失败
                    Toast.makeText(activity,
                            "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:
                break;
        }
    }
}
