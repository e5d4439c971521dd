/*
 * Turns results posted from the payment SDK calls into user feedback on the thread whose looper
 * the handler was created on. A message with what 1 carries a pay result map: status "9000" is
 * treated as success, shows a success toast and opens AliBillHistoryPayResultActivity with
 * orderNum as "order_num", and any other status shows a failure toast. A message with what 2
 * carries an auth result map, which succeeds only when the status is "9000" and the result code is
 * "200"; both branches show the auth code. Other codes are ignored.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.app.beijing.jiyong.alipay.AliBillHistoryPayResultActivity;
import com.app.beijing.jiyong.alipay.AuthResult;
import com.app.beijing.jiyong.alipay.PayResult;

import java.util.Map;

class BillPayHandler extends Handler {

    private final BillPayConfirmActivity activity;

    BillPayHandler(BillPayConfirmActivity billPayConfirmActivity) {
        this.activity = billPayConfirmActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                PayResult payResult = new PayResult((Map<String, String>) message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(this.activity, "支付成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(this.activity, AliBillHistoryPayResultActivity.class);
                    // orderNum is static on BillPayConfirmActivity, so this reads whatever value
                    // was last set rather than one carried by the message.
                    intent.putExtra("order_num", BillPayConfirmActivity.orderNum);
                    this.activity.startActivity(intent);
                    return;
                }
                Toast.makeText(this.activity, "支付失败", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                AuthResult authResult = new AuthResult((Map<String, String>) message.obj, true);
                String authStatus = authResult.getResultStatus();
                if (TextUtils.equals(authStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    Toast.makeText(this.activity, "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this.activity, "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

}
