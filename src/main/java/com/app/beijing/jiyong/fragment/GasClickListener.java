/*
 * Handles taps on the gas entry of MainFragment. A logged-in user gets GasActivity with the
 * current coordinates attached; anyone else is sent to LoginActivity.
 */
package com.app.beijing.jiyong.fragment;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.activity.GasActivity;
import com.app.beijing.jiyong.activity.LoginActivity;
import com.app.beijing.jiyong.activity.MainActivity;

class GasClickListener implements View.OnClickListener {
    final MainFragment fragment;

    GasClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.isLoggedIn()) {
            Intent intent = new Intent(fragment.getActivity(), GasActivity.class);
            // Latitude and longitude come from MainActivity's static fields as they stand at the
            // moment of the click, under the keys "lat" and "lng".
            intent.putExtra("lat", MainActivity.latitude);
            intent.putExtra("lng", MainActivity.longitude);
            fragment.startActivity(intent);
        } else {
            Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
            fragment.startActivity(intent);
        }
    }
}
