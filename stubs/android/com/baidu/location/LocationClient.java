// Stands in for the Baidu Location SDK's LocationClient: the GPS; start() reports one fix at the position it holds.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The device's position, reported by start(); a test may set another. */
    public static volatile double latitude = 39.915;
    public static volatile double longitude = 116.404;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /** The GPS answers the same whatever the option asks. */
    public void setLocOption(LocationClientOption option) {
    }

    /** Reports a fix to the registered listeners on the main looper, unless stopped before. */
    public void start() {
        started = true;
        // Only one fix per start, unlike the Baidu client, which repeats fixes every scan span
        // while started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(latitude, longitude, BDLocation.TypeGpsLocation);
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
