/*
 * Handles the reply to posting a station comment. On code 0 it clears the input box and toasts the
 * data the server returned; otherwise it toasts the server message. In onFinished it closes the
 * progress dialog and reloads the comments.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class CommentPostCallback implements Callback.CommonCallback<NetResult<Object>> {

    final GasDetailActivity activity;

    final ProgressDialog dialog;

    CommentPostCallback(GasDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Object> netResult) {
        if (netResult.getCode() == 0) {
            activity.commentEdit.setText("");
            ToastUtil.showToast(activity, netResult.getData().toString());
        } else {
            ToastUtil.showToast(activity, netResult.getMsg());
            // Code 301 also logs the user out, after the message is shown.
            if (netResult.getCode() == 301) {
                User.logOut(activity);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {
        NetError.showNetException(throwable, activity);
    }

    @Override
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The reload sits in onFinished, so the comment list is fetched again after a failed post
        // as well as a successful one.
        activity.loadComments();
    }

}
