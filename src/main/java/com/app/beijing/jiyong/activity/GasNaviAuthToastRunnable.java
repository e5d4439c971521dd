/*
 * Shows the activity's pendingText as a long toast, but only when the status it was built with
 * equals 1; for any other status it shows nothing.
 */
package com.app.beijing.jiyong.activity;

import android.widget.Toast;

class GasNaviAuthToastRunnable implements Runnable {

    final GasNaviInitCallback owner;

    final int authResult;

    GasNaviAuthToastRunnable(GasNaviInitCallback owner, int authResult) {
        this.owner = owner;
        this.authResult = authResult;
    }

    @Override
    public void run() {
        if (authResult == 1) {
            Toast.makeText(owner.activity, owner.activity.pendingText, Toast.LENGTH_LONG).show();
        }
    }

}
