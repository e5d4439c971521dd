package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.R;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

/**
 * Centres the map on the first usable location fix and marks it, then ignores all later fixes.
 */
class BusinessMapLocationListener implements BDLocationListener {

    private final BusinessMapActivity activity;

    BusinessMapLocationListener(BusinessMapActivity businessMapActivity) {
        this.activity = businessMapActivity;
    }

    @Override
    public void onReceiveLocation(BDLocation bDLocation) {
        // A null location, or a server error, is skipped without clearing locateOnStart, so the next
        // fix is tried instead.
        if (bDLocation != null && bDLocation.getLocType() != BDLocation.TypeServerError && this.activity.locateOnStart) {
            LatLng latLng = new LatLng(bDLocation.getLatitude(), bDLocation.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.location_mine));
            this.activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(14.0f).build()));
            this.activity.baiduMap.addOverlay(markerOptions);
            this.activity.addMarkers();
            // The flag is cleared last, after addMarkers has been called.
            this.activity.locateOnStart = false;
        }
    }

}
