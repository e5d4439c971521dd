/*
 * When run, shows its stored message as a short toast on the given activity.
 */
package com.app.beijing.jiyong.activity;

import android.widget.Toast;

class ToastRunnable implements Runnable {

    final GasDetailActivity activity;

    final String message;

    ToastRunnable(GasDetailActivity activity, String msg) {
        this.activity = activity;
        message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

}
