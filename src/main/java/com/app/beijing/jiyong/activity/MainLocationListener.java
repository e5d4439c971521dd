/*
 * Takes location fixes for MainActivity and stores latitude and longitude as strings in
 * MainActivity's static fields. A null fix or a server error is ignored, and the listener stays
 * registered. The first usable fix unregisters it and stops the location service, so later fixes
 * are not taken.
 */
package com.app.beijing.jiyong.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class MainLocationListener implements BDLocationListener {
    final MainActivity activity;

    MainLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError) {
        } else {
            MainActivity.latitude = String.valueOf(bdLocation.getLatitude());
            MainActivity.longitude = String.valueOf(bdLocation.getLongitude());
            activity.locationService.unregisterListener(activity.locationListener);
            activity.locationService.stop();
        }
    }
}
