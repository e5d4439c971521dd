/*
 * Handles the navigation engine's init events for the car wash detail screen. The auth result
 * becomes text in the activity's pendingText and is handed, with its status, to
 * WashCarNaviAuthToastRunnable on the UI thread. A successful init applies the activity's
 * navigation settings, and a failed init shows a short toast.
 */
package com.app.beijing.jiyong.activity;

import android.widget.Toast;

import com.baidu.navisdk.adapter.BaiduNaviManager;

/**
 * 百度导航引擎初始化回调接口
 */
class WashCarNaviInitCallback implements BaiduNaviManager.NaviInitListener {
    final WashCarDetailActivity activity;

    WashCarNaviInitCallback(WashCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthResult(int status, String msg) {
        // Status 0 is the only success; any other status appends the SDK's message to the failure
        // text.
        if (status == 0) {
            activity.pendingText = "key校验成功!";
        } else {
            activity.pendingText = "key校验失败, " + msg;
        }

        activity.runOnUiThread(new WashCarNaviAuthToastRunnable(this, status));
    }

    @Override
    public void initStart() {
    }

    @Override
    public void initSuccess() {
        // 设置语音导航相关信息
        activity.setNaviSettings();
    }

    @Override
    public void initFailed() {
        Toast.makeText(activity, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
    }
}
