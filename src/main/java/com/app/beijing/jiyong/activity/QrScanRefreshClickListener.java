/*
 * Reloads the nearby businesses through the scanner activity's loadNearBusiness on each click.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class QrScanRefreshClickListener implements View.OnClickListener {
    final QrScannActivity activity;

    QrScanRefreshClickListener(QrScannActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadNearBusiness();
    }
}
