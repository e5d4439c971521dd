/*
 * Turns handler messages into on-screen notices for the wash-car detail screen. A what value of 1
 * shows the voice-navigation-started text, 2 shows the ended text, and any other value is ignored.
 */
package com.app.beijing.jiyong.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 百度导航语音状态消息处理器
 */
class VoiceNaviHandler extends Handler {
    private final WashCarDetailActivity activity;

    VoiceNaviHandler(WashCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                activity.showMessage("语音导航开启");
                break;
            }

            case 2: {
                activity.showMessage("语音导航结束");
                break;
            }
        }
    }
}
