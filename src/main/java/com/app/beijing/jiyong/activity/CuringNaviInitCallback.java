/*
 * Receives the navigation engine's start-up events for the curing detail screen. A successful init
 * applies the screen's navigation settings, and a failed init shows a short toast.
 */
package com.app.beijing.jiyong.activity;

import android.widget.Toast;

import com.baidu.navisdk.adapter.BaiduNaviManager;

class CuringNaviInitCallback implements BaiduNaviManager.NaviInitListener {

    final CuringDetailActivity activity;

    CuringNaviInitCallback(CuringDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int status, String msg) {
        // Status 0 counts as success; any other status puts the SDK's message after the failure
        // text.
        if (status == 0) {
            activity.pendingText = "key校验成功!";
        } else {
            activity.pendingText = "key校验失败, " + msg;
        }
        activity.runOnUiThread(new CuringNaviAuthToastRunnable(this, status));
    }

    @Override
    public void initStart() {
    }

    @Override
    public void initSuccess() {
        activity.setNaviSettings();
    }

    @Override
    public void initFailed() {
        Toast.makeText(this.activity, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
    }

}
