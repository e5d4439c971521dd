/*
 * Opens the payment or detail screen for the business that the scanner screen has loaded, choosing
 * the target by the business type.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class QrScanDetailClickListener implements View.OnClickListener {
    final QrScannActivity activity;

    QrScanDetailClickListener(QrScannActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click does nothing until a business with an id is present.
        if (activity.scannerBusiness != null && activity.scannerBusiness.getId() != null) {
            int type = Integer.valueOf(activity.scannerBusiness.getType());
            String businessId = activity.scannerBusiness.getId();
            Intent intent;
            // Type 1 goes to gas payment with only the business id. Type 2 goes to car wash
            // details, and any other number goes to curing details; both of those also carry
            // MainActivity's static latitude and longitude as lat and lng.
            if (type == 1) {
                intent = new Intent(activity, PayStartGasActivity.class);
                intent.putExtra("businessId", businessId);
            } else if (type == 2) {
                intent = new Intent(activity, WashCarDetailActivity.class);
                intent.putExtra("lat", MainActivity.latitude);
                intent.putExtra("lng", MainActivity.longitude);
                intent.putExtra("businessId", businessId);
            } else {
                intent = new Intent(activity, CuringDetailActivity.class);
                intent.putExtra("lat", MainActivity.latitude);
                intent.putExtra("lng", MainActivity.longitude);
                intent.putExtra("businessId", businessId);
            }
            activity.startActivity(intent);
        }
    }
}
