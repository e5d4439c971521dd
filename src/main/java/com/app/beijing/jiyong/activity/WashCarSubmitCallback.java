/*
 * Handles the reply to posting a comment. On code 0 the comment box is cleared and the returned
 * data is shown as text; other codes show the server message, and 301 also logs the user out.
 * onFinished dismisses the given dialog and then calls requestComments, so the comment list
 * reloads after every submit, whether it succeeded, failed or was cancelled.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class WashCarSubmitCallback implements Callback.CommonCallback<NetResult<Object>> {

    private final WashCarDetailActivity activity;
    private final ProgressDialog dialog;

    WashCarSubmitCallback(WashCarDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0) {
            this.activity.commentEdit.setText("");
            // The success text comes from the server's data field through toString, not from msg.
            ToastUtil.showToast(this.activity, result.getData().toString());
        } else {
            ToastUtil.showToast(this.activity, result.getMsg());
            if (result.getCode() == 301) {
                User.logOut(this.activity);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        NetError.showNetException(throwable, this.activity);
    }

    @Override
    public void onCancelled(Callback.CancelledException e) {

    }

    @Override
    public void onFinished() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.activity.requestComments();
    }

}
