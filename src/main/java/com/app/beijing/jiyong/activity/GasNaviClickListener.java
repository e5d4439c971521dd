/*
 * Starts navigation to the station only once the navigation engine reports that it is initialised,
 * and shows a long waiting toast first. Otherwise it shows a long toast asking the user to try
 * again later.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;
import com.baidu.navisdk.adapter.BaiduNaviManager;

class GasNaviClickListener implements View.OnClickListener {

    final GasDetailActivity activity;

    GasNaviClickListener(GasDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (BaiduNaviManager.isNaviInited()) {
            ToastUtil.showLongToast(activity, "导航开启中，请稍后...");
            activity.startNavigation();
        } else {
            ToastUtil.showLongToast(activity, "导航初始化中，请稍后重试！");
        }
    }

}
