/*
 * Checks the update reply for MainActivity. When code 0 carries an Update with is_upgrade true, it
 * shows a dialog that cannot be cancelled, with the version in the title and the content as
 * message. Failures, cancels and a missing or false update are silent.
 */
package com.app.beijing.jiyong.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.app.beijing.jiyong.model.Update;
import com.app.beijing.jiyong.net.NetResult;

import org.xutils.common.Callback;

class UpdateCheckCallback implements Callback.CommonCallback<NetResult<Update>> {

    final MainActivity activity;

    UpdateCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<Update> result) {
        if (result.getCode() == 0) {
            Update update = result.getData();
            if (update != null && update.is_upgrade()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("发现新版本" + update.getVersion()).setCancelable(false).setMessage(update.getContent())
                        .setPositiveButton("确定", null);
                AlertDialog dialog = builder.create();

                // show must come before getButton, since an AlertDialog's buttons exist only once
                // it is shown. The listener set afterwards replaces the default one, so pressing
                // the button opens the download page without closing the dialog.
                dialog.show();
                //这一段为覆盖dialog默认事件
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new UpdateDownloadClickListener(this, update));
            }
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
