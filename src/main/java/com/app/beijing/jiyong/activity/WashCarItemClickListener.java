/*
 * Opens the detail screen for a tapped wash-car row. It passes the business id as a string under
 * businessId, and the activity's current latitude and longitude under lat and lng.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 洗车列表选择监听器
 */
class WashCarItemClickListener implements AdapterView.OnItemClickListener {
    private final WashCarActivity activity;

    WashCarItemClickListener(WashCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // 跳转到详情界面
        Intent intent = new Intent(activity, WashCarDetailActivity.class);
        // The position indexes washCars directly, so washCars must hold the rows in the order the
        // adapter shows them.
        intent.putExtra("businessId", String.valueOf(activity.washCars.get(position).getId()));
        intent.putExtra("lat", activity.latitude);
        intent.putExtra("lng", activity.longitude);
        activity.startActivity(intent);
    }
}
