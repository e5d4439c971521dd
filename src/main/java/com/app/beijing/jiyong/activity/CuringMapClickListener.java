/*
 * Opens BusinessMapActivity with the current curing list, the activity's lat and lng, and a
 * "position" of 2.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

class CuringMapClickListener implements View.OnClickListener {

    private final CuringActivity activity;

    CuringMapClickListener(CuringActivity curingActivity) {
        this.activity = curingActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, BusinessMapActivity.class);

        intent.putExtra("position", 2);
        // The ArrayList goes through the Serializable overload of putExtra, so the whole list is
        // sent in one extra.
        intent.putExtra("curing", this.activity.curingList);
        intent.putExtra("lat", this.activity.lat);
        intent.putExtra("lng", this.activity.lng);
        this.activity.startActivity(intent);
    }

}
