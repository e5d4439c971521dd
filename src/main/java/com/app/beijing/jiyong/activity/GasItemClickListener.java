/*
 * Opens the station detail screen for a tapped row. It passes the station id found in gasList at
 * that position, together with the activity's current latitude and longitude.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GasItemClickListener implements AdapterView.OnItemClickListener {

    final GasActivity activity;

    GasItemClickListener(GasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(activity, GasDetailActivity.class);
        // Position i indexes gasList directly, so gasList must be the same list the adapter shows.
        intent.putExtra("businessId", activity.gasList.get(i).getId());
        intent.putExtra("lat", activity.latitude);
        intent.putExtra("lng", activity.longitude);
        activity.startActivity(intent);
    }

}
