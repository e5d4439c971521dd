/*
 * Shows a given message as a short toast on the wash-car detail screen. It is wrapped as a
 * Runnable so it can be posted to the UI thread.
 */
package com.app.beijing.jiyong.activity;

import android.widget.Toast;

class WashCarDetailToastRunnable implements Runnable {
    private final WashCarDetailActivity activity;
    private final String message;

    WashCarDetailToastRunnable(WashCarDetailActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
