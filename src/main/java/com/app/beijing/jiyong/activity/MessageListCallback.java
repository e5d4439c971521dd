/*
 * Loads the message list for MessageActivity. A code 0 reply replaces activity.messages, and a
 * null or empty list shows a no-messages toast. Other codes show the server message and log out on
 * 301, and errors show a network message. onFinished closes the progress dialog and redraws only
 * when messages holds at least one item.
 */
package com.app.beijing.jiyong.activity;

import android.app.ProgressDialog;

import com.app.beijing.jiyong.model.Message;
import com.app.beijing.jiyong.model.User;
import com.app.beijing.jiyong.net.NetError;
import com.app.beijing.jiyong.net.NetResult;
import com.app.beijing.jiyong.util.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;

class MessageListCallback implements Callback.CommonCallback<NetResult<ArrayList<Message>>> {

    final MessageActivity activity;
    final ProgressDialog dialog;

    MessageListCallback(MessageActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(NetResult<ArrayList<Message>> result) {
        if (result.getCode() == 0) {
            activity.messages = result.getData();
            if (activity.messages == null || activity.messages.size() <= 0) {
                ToastUtil.showToast(activity, "暂无消息！");
            }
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
        // On a failed request messages keeps its previous value, so an earlier list is drawn
        // again.
        if (activity.messages != null && activity.messages.size() > 0) {
            activity.showMessages(activity.messages);
        }
    }
}
