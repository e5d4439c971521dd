/*
 * Opens the station map with position 0, the currently loaded gasList, and the activity's latitude
 * and longitude.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class GasMapClickListener implements View.OnClickListener {

    final GasActivity activity;

    GasMapClickListener(GasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, BusinessMapActivity.class);
        intent.putExtra("position",0);
        // The ArrayList goes in as a Serializable extra, so the Gas elements must be serializable
        // too.
        intent.putExtra("gas", activity.gasList);
        intent.putExtra("lat", activity.latitude);
        intent.putExtra("lng", activity.longitude);
        activity.startActivity(intent);
    }

}
