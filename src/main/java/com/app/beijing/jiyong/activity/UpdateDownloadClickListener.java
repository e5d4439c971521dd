/*
 * Opens WebActivity with the update's url and a fixed title, reaching the activity through the
 * owning UpdateCheckCallback. The dialog stays open after each click, so the button can be pressed
 * again.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.model.Update;

/**
 * 检查更新回调继续按钮监听
 */
class UpdateDownloadClickListener implements View.OnClickListener {
    final UpdateCheckCallback callback;
    final Update update;

    UpdateDownloadClickListener(UpdateCheckCallback callback, Update update) {
        this.callback = callback;
        this.update = update;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(callback.activity, WebActivity.class);
        intent.putExtra("url", update.getUrl());
        intent.putExtra("title", "版本升级");
        callback.activity.startActivity(intent);
    }
}
