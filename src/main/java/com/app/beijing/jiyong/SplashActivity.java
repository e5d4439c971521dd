/*
 * Shows the splash layout, starts MainActivity at once, and then finishes itself so that pressing
 * Back from the main screen does not come back here.
 */
package com.app.beijing.jiyong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.app.beijing.jiyong.activity.MainActivity;

public class SplashActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        startActivity(new Intent(SplashActivity.this,MainActivity.class));
        finish();
    }
}
