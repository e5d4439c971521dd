/*
 * Loads the wallet agreement for OpenWalletActivity and fills the fields that the two agreement
 * click listeners read: agreement, agreementTitle and agreementUrl. onSuccess sets them on code 0
 * and reports other codes, while onFinished only dismisses the progress dialog.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.model.WalletAgreement;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class WalletAgreementCallback implements Callback.CommonCallback<NetResult<WalletAgreement>> {
    final OpenWalletActivity activity;
    final ProgressDialog dialog;

    WalletAgreementCallback(OpenWalletActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<WalletAgreement> result) {
        // Until this branch runs, the check listener skips its null agreement and the link
        // listener ignores its empty URL.
        if (result.getCode() == 0) {
            activity.agreement = result.getData();
            activity.agreementTitle = activity.agreement.getProduce();
            activity.agreementUrl = activity.agreement.getAgreement();
            // A closed wallet is announced here on load, and again by AgreementCheckClickListener
            // when the user tries to proceed.
            if (!activity.agreement.is_open()) {
                ToastUtil.showLongToast(activity, activity.agreement.getMsg());
            }
        } else {
            ToastUtil.showLongToast(activity, result.getMsg());
            // Code 301 also logs the user out through User.logOut.
            if (result.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        NetError.showNetException(ex, activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
