package com.app.beijing.jiyong.activity;

import android.widget.Toast;

class NaviAuthToastRunnable implements Runnable {

    final NaviInitListener owner;

    final int authResult;

    NaviAuthToastRunnable(NaviInitListener owner, int authResult) {
        this.owner = owner;
        this.authResult = authResult;
    }

    @Override
    public void run() {
        // Only status 1 shows a toast; status 0 and other codes show none.
        if (authResult == 1) {
            Toast.makeText(owner.activity, owner.activity.placeholder, Toast.LENGTH_LONG).show();
        }
    }

}
