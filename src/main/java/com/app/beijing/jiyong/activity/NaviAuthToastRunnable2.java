package com.app.beijing.jiyong.activity;

import android.widget.Toast;

/**
 * Shows the pending auth message only when the code is 1. A code of 0 never produces a toast.
 */
class NaviAuthToastRunnable2 implements Runnable {

    private final NaviInitCallback2 listener;
    private final int code;

    NaviAuthToastRunnable2(NaviInitCallback2 cb, int c) {
        this.listener = cb;
        this.code = c;
    }

    @Override
    public void run() {
        if (code == 1) {
            Toast.makeText(listener.activity, listener.activity.pendingText, Toast.LENGTH_LONG).show();
        }
    }

}
