/*
 * Shows the callback activity's pendingText as a long toast when the navigation init result code
 * is 1; any other code does nothing.
 */
package com.app.beijing.jiyong.activity;

import android.widget.Toast;

class CuringNaviAuthToastRunnable implements Runnable {

    private final CuringNaviInitCallback listener;
    private final int code;

    CuringNaviAuthToastRunnable(CuringNaviInitCallback listener, int code) {
        this.listener = listener;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 1) {
            Toast.makeText(listener.activity, listener.activity.pendingText, Toast.LENGTH_LONG).show();
        }
    }

}
