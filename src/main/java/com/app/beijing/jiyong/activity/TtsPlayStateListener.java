/*
 * Reports voice navigation playback to the user by passing a start or end notice to the activity's
 * showMessage.
 */
package com.app.beijing.jiyong.activity;

import com.baidu.navisdk.adapter.BaiduNaviManager;

class TtsPlayStateListener implements BaiduNaviManager.TTSPlayStateListener {

    final GasDetailActivity activity;

    TtsPlayStateListener(GasDetailActivity activity) {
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
