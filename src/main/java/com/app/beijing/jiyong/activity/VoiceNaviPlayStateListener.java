/*
 * Forwards the navigation SDK's speech start and end events to the wash-car detail screen, using
 * the same started and ended notices as VoiceNaviHandler.
 */
package com.app.beijing.jiyong.activity;

import com.baidu.navisdk.adapter.BaiduNaviManager;

/**
 * 百度导航播放语音状态监听器
 */
class VoiceNaviPlayStateListener
        implements BaiduNaviManager.TTSPlayStateListener {
    private final WashCarDetailActivity activity;

    VoiceNaviPlayStateListener(WashCarDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void playEnd() {
        activity.showMessage("语音导航结束");
    }

    @Override
    public void playStart() {
        activity.showMessage("语音导航开启");
    }
}
