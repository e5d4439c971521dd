/*
 * Routes the confirm tap on PayConfirmGasActivity by verification and selectedIndex. Verified
 * users pay by wallet at 0, through requestWechat at 1 and through requestAlipay otherwise.
 * Unverified users have no wallet branch, so 0 calls requestWechat and any other value calls
 * requestAlipay.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.util.ToastUtil;
import com.app.beijing.jiyong.util.UserVerifier;

class PayGasSubmitClickListener implements View.OnClickListener {
    final PayConfirmGasActivity activity;

    PayGasSubmitClickListener(PayConfirmGasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 校验是否实名
        if (UserVerifier.isVerified()) {
            // 已经实名
            if (activity.selectedIndex == 0) {
                // 钱包支付，先校验可用余额
                if(Double.parseDouble(User.getInstance().user_wallet)
                        <  Double.parseDouble(activity.pay.getMoney())){
                    // The balance check compares parsed doubles, so a wallet of 30.5 against a
                    // price of 30.50 passes and opens PayEnterPassWordActivity with the order id,
                    // order number and pay object. A non-numeric string makes parseDouble throw.
                    ToastUtil.showLongToast(activity, "钱包可用余额不足!");
                }else {
                    Intent intent = new Intent(activity, PayEnterPassWordActivity.class);
                    intent.putExtra("order_id", activity.payOrder.getOrder_id());
                    intent.putExtra("order_num", activity.payOrder.getOrder_num());
                    intent.putExtra("pay", activity.pay);
                    activity.startActivity(intent);

                }
            }else if(activity.selectedIndex == 1){
                activity.requestWechat();
            } else {
                activity.requestAlipay();
            }
        } else {
            // 没有实名，不论选择哪种支付方式，都是跳转到支付方式的支付界面
            if (activity.selectedIndex == 0) {
                activity.requestWechat();
            } else {
                activity.requestAlipay();
            }
        }
    }
}
