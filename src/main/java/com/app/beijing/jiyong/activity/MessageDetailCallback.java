/*
 * Handles the reply to a message detail request and fills MessageDetailActivity's title, time and
 * content views. onSuccess stores the fetched Message only on code 0. Otherwise it shows the
 * server message and logs out on 301, and errors show a network message. onFinished runs last,
 * closes the progress dialog and fills the views from loadedMessage if present or else from the
 * message the activity already holds.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.Message;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import org.xutils.common.Callback;

class MessageDetailCallback implements Callback.CommonCallback<NetResult<Message>> {

    final MessageDetailActivity activity;
    final ProgressDialog dialog;

    MessageDetailCallback(MessageDetailActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<Message> result) {
        if (result.getCode() == 0) {
            // On failure loadedMessage keeps its earlier value, which may be null.
            activity.loadedMessage = result.getData();
        } else {
            ToastUtil.showToast(activity, result.getMsg());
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
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Falls back to the message passed in when nothing was fetched.
        if (activity.loadedMessage != null) {
            activity.titleText.setText(activity.loadedMessage.getTitle());
            activity.timeText.setText(activity.loadedMessage.getCtime());
            activity.contentText.setText(activity.loadedMessage.getContent());
        } else {
            // activity.message must be non-null here, as it is read without a check whenever
            // loadedMessage is null.
            activity.titleText.setText(activity.message.getTitle());
            activity.timeText.setText(activity.message.getCtime());
            activity.contentText.setText(activity.message.getContent());
        }
    }
}
