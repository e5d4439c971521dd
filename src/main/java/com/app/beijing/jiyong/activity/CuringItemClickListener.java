/*
 * Opens CuringDetailActivity for the tapped business, passing its id as a string under
 * "businessId" together with the list screen's lat and lng.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CuringItemClickListener implements AdapterView.OnItemClickListener {

    private final CuringActivity activity;

    CuringItemClickListener(CuringActivity curingActivity) {
        this.activity = curingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this.activity, CuringDetailActivity.class);
        // The tap position indexes curingList directly.
        intent.putExtra("businessId", String.valueOf(this.activity.curingList.get(i).getId()));
        intent.putExtra("lat", this.activity.lat);
        intent.putExtra("lng", this.activity.lng);
        this.activity.startActivity(intent);
    }

}
