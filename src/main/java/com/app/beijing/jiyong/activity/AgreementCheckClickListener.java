/*
 * Gates the wallet-opening tap on OpenWalletActivity. It goes on to UpLoadIdCardActivity only when
 * the checkbox is ticked and the agreement that WalletAgreementCallback stored reports the wallet
 * as open; a closed wallet shows the server message instead.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class AgreementCheckClickListener implements View.OnClickListener {
    final OpenWalletActivity activity;

    AgreementCheckClickListener(OpenWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.agreeCheckBox.isChecked()) {
            // 同意协议，进行开通
            if (activity.agreement != null) {
                // This is reached only once an agreement is stored, so a checked tap before the
                // agreement request succeeds does nothing.
                if (activity.agreement.is_open()) {
                    Intent intent = new Intent(activity, UpLoadIdCardActivity.class);
                    activity.startActivity(intent);
                } else {
                    ToastUtil.showLongToast(activity, activity.agreement.getMsg());
                }
            }
        } else {
            // 提示用户阅读协议
            ToastUtil.showToast(activity, "请阅读并同意《即用钱包》使用协议");
        }
    }
}
