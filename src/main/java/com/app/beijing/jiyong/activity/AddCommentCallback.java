/*
 * Handles the server reply to a posted comment on the curing detail screen. Code 0 clears the
 * input box and toasts the returned data. Any other code toasts the message, and code 301 also
 * logs the user out. onFinished then closes the dialog it was given and reloads the comments.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class AddCommentCallback implements Callback.CommonCallback<NetResult<Object>> {

    final CuringDetailActivity detailActivity;
    final ProgressDialog progressDialog;

    AddCommentCallback(CuringDetailActivity detailActivity, ProgressDialog progressDialog) {
        this.detailActivity = detailActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(NetResult<Object> result) {
        if (result.getCode() == 0){
            detailActivity.commentInput.setText("");
            ToastUtil.showToast(detailActivity, result.getData().toString());
        }else {
            ToastUtil.showToast(detailActivity, result.getMsg());
            if (result.getCode() == 301){
                User.logOut(detailActivity);
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        NetError.showNetException(ex, detailActivity);
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {

    }

    @Override
    public void onFinished() {
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
        // This reload runs after errors too, so the list is fetched again whether or not the post
        // went through.
        detailActivity.loadComments();
    }
}
