/*
 * Turns voice navigation messages into on-screen notices: message code 1 shows the start notice,
 * code 2 shows the end notice, and other codes are ignored.
 */
package com.app.beijing.jiyong.activity;

import android.os.Handler;
import android.os.Message;

class NaviTtsHandler extends Handler {

    final GasDetailActivity activity;

    NaviTtsHandler(GasDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showMessage("语音导航开启");
                break;
            case 2:
                activity.showMessage("语音导航结束");
                break;
            default:
        }
    }
}
