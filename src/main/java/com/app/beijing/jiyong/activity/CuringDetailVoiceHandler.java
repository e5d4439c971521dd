/*
 * Shows voice navigation state posted as messages through the activity's showMessage. A message
 * with what 1 reports that voice guidance is on, what 2 reports that it has ended, and other codes
 * are ignored.
 */
package com.app.beijing.jiyong.activity;

import android.os.Handler;
import android.os.Message;

class CuringDetailVoiceHandler extends Handler {

    private final CuringDetailActivity activity;

    CuringDetailVoiceHandler(CuringDetailActivity curingDetailActivity) {
        this.activity = curingDetailActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                activity.showMessage("语音导航开启");
                return;
            case 2:
                activity.showMessage("语音导航结束");
                return;
            default:
                return;
        }
    }

}
