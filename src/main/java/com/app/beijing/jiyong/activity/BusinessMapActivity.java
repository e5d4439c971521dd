/*
 * Shows gas stations, car washes or car-care shops as markers on a Baidu map. The "position" extra
 * (0, 1, 2) chooses which serializable list is read from the intent and which one addMarkers
 * walks. The MapView receives resume, pause and destroy calls. The application's shared
 * LocationHelper gets a BusinessMapLocationListener and is started in onStart, then unregistered
 * and stopped in onStop.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.os.Bundle;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.base.MyApplication;
import com.app.beijing.jiyong.location.LocationHelper;
import com.app.beijing.jiyong.model.Curing;
import com.app.beijing.jiyong.model.Gas;
import com.app.beijing.jiyong.model.WashCar;
import com.app.beijing.jiyong.util.ViewHelper;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家地图
 *
 */
public class BusinessMapActivity extends Activity {

    /**
     * Assigned in onCreate; the lifecycle methods below assume that has happened.
     */
    MapView mapView = null;
    BaiduMap baiduMap;

    ArrayList<Gas> gasList;
    ArrayList<WashCar> washCarList;
    ArrayList<Curing> curingList;

    /**
     * addMarkers appends to this list and never clears it, then passes the whole list to the map.
     */
    List<OverlayOptions> overlays = new ArrayList<>();

    boolean locateOnStart = true;

    private LocationHelper locationHelper;
    private BDLocationListener locationListener = new BusinessMapLocationListener(this);

    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_business_map);

        // A missing extra yields 0, the gas list.
        position = getIntent().getIntExtra("position",0);

        // Only the list matching position is filled; the other two stay null. A value outside 0–2
        // leaves all three null, and addMarkers then adds nothing.
        switch (position){
            case 0:
                gasList = (ArrayList<Gas>) getIntent().getSerializableExtra("gas");
                ViewHelper.showTitleWithBack(this, "");
                break;
            case 1:
                washCarList = (ArrayList<WashCar>) getIntent().getSerializableExtra("washcar");
                ViewHelper.showTitleWithBack(this, "");
                break;
            case 2:
                curingList = (ArrayList<Curing>) getIntent().getSerializableExtra("curing");
                ViewHelper.showTitleWithBack(this, "");
                break;
        }

        this.mapView = (MapView) this.findViewById(R.id.bmapView);
        this.baiduMap = this.mapView.getMap();
        // Turns on the map's my-location layer so location fixes can be drawn on it.
        this.baiduMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mapView.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registration and start happen on every onStart; onStop below undoes both, keeping
        // listener registration balanced across visibility changes.
        this.locationHelper = ((MyApplication) this.getApplication()).locationHelper;
        this.locationHelper.registerListener(this.locationListener);
        this.locationHelper.setOption(this.locationHelper.buildOption(0));
        this.locationHelper.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.locationHelper.unregisterListener(this.locationListener);
        this.locationHelper.stop();
    }

    /**
     * For each item of the list chosen by position, parses its lat and lng strings into a LatLng.
     * Items whose strings fail to parse are skipped. For example, "39.9" and "116.4" give a marker
     * at (39.9, 116.4), while "" throws NumberFormatException and that item is dropped. One icon
     * descriptor is shared by all markers, which are draggable and titled with the item name.
     */
    final void addMarkers() {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.location_business);
        if(position == 0){
            for(int i = 0; i < gasList.size(); i++) {
                Gas gas = gasList.get(i);
                LatLng latlng;
                try {
                    latlng = new LatLng(Double.parseDouble(gas.getLat()), Double.parseDouble(gas.getLng()));
                } catch (NumberFormatException e) {
                    continue;
                }
                OverlayOptions overlayOptions = new MarkerOptions().position(latlng).icon(bitmapDescriptor).title(gas.getName()).draggable(true);
                this.overlays.add(overlayOptions);
            }
        }
        else if(position == 1){
            for(int i = 0; i < washCarList.size(); i++) {
                WashCar washCar = washCarList.get(i);
                LatLng latlng;
                try {
                    latlng = new LatLng(Double.parseDouble(washCar.getLat()), Double.parseDouble(washCar.getLng()));
                } catch (NumberFormatException e) {
                    continue;
                }
                OverlayOptions overlayOptions = new MarkerOptions().position(latlng).icon(bitmapDescriptor).title(washCar.getName()).draggable(true);
                this.overlays.add(overlayOptions);
            }
        }
        else if(position == 2){
            for(int i = 0; i < curingList.size(); i++) {
                Curing curing = curingList.get(i);
                LatLng latlng;
                try {
                    latlng = new LatLng(Double.parseDouble(curing.getLat()), Double.parseDouble(curing.getLng()));
                } catch (NumberFormatException e) {
                    continue;
                }
                OverlayOptions overlayOptions = new MarkerOptions().position(latlng).icon(bitmapDescriptor).title(curing.getName()).draggable(true);
                this.overlays.add(overlayOptions);
            }
        }

        // All collected options are added to the map in a single call.
        this.baiduMap.addOverlays(this.overlays);
    }
}
