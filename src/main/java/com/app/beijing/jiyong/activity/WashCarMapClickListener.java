/*
 * Opens the business map screen when the map button is tapped. It sends position set to 1 and the
 * whole loaded washCars list as the washcar extra.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

/**
 * 地图显示按钮监听器
 */
class WashCarMapClickListener implements View.OnClickListener {
    private final WashCarActivity activity;

    WashCarMapClickListener(WashCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, BusinessMapActivity.class);
        intent.putExtra("position", 1);
        intent.putExtra("washcar", activity.washCars);
        activity.startActivity(intent);
    }
}
