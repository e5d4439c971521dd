/*
 * Screens register their listeners and set an option built by buildOption on the one shared
 * client, then call start and stop. Both start and stop check isStarted first, so repeated calls
 * to either do nothing more.
 */
package com.app.beijing.jiyong.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one Baidu LocationClient, shared by the screens that locate.
 */
public class LocationHelper {
    private final LocationClient client;

    public LocationHelper(Context context) {
        // MyApplication passes the application context here, so the long-lived client does not
        // keep an activity alive.
        client = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    /**
     * stop leaves listeners registered, so on the shared client a listener keeps receiving fixes
     * until it is removed here.
     */
    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /** High-accuracy BD09LL fixes with address, every scanSpan ms (0: once). */
    public LocationClientOption buildOption(int scanSpan) {
        LocationClientOption option = new LocationClientOption();
        // High accuracy with setOpenGps(true) lets the client use GPS as well as network
        // positioning.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        return option;
    }

    public void setOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    public void start() {
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }
}
