/*
 * When run, shows the activity's pendingText as a long toast, but only if the stored result code
 * is 1. Any other code shows nothing.
 */
package com.app.beijing.jiyong.activity;

import android.widget.Toast;

/**
 * 百度导航身份验证结果提示
 */
class WashCarNaviAuthToastRunnable implements Runnable {
    private final WashCarNaviInitCallback listener;
    private final int resultCode;

    WashCarNaviAuthToastRunnable(WashCarNaviInitCallback listener, int resultCode) {
        this.listener = listener;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (resultCode == 1) {
            Toast.makeText(listener.activity, listener.activity.pendingText,
                    Toast.LENGTH_LONG).show();
        }
    }
}
