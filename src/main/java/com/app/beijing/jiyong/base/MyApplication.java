/*
 * Sets up app-wide state when the process starts: xUtils is initialised, one LocationHelper is
 * built on the application context and kept in a public field, and the saved user is loaded.
 */
package com.app.beijing.jiyong.base;

import android.app.Application;

import com.app.beijing.jiyong.location.LocationHelper;
import com.app.beijing.jiyong.model.User;

import org.xutils.x;

public class MyApplication extends Application {
    public LocationHelper locationHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        locationHelper = new LocationHelper(getApplicationContext());
        User.load(this);
    }
}
