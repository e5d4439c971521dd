/*
 * Runnable that shows a short toast with its stored message, using the curing detail activity as
 * the context.
 */
package com.app.beijing.jiyong.activity;

import android.widget.Toast;

class ShowToastTask implements Runnable {
    final CuringDetailActivity detailActivity;
    final String message;

    ShowToastTask(CuringDetailActivity detailActivity, String message) {
        this.detailActivity = detailActivity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(detailActivity, message, Toast.LENGTH_SHORT).show();
    }
}
