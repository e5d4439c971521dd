/*
 * Handles the back button on the waiting-for-review screen. When backToMain is set it opens
 * MainActivity and then finishes; otherwise it only finishes this screen.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

/**
 * 授信认证提交审核等待界面返回按钮监听器
 */
class WalletVerifyingClickListener implements View.OnClickListener {
    private final WalletVerifyingActivity activity;

    WalletVerifyingClickListener(WalletVerifyingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.backToMain) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            activity.finish();
        }
    }
}
