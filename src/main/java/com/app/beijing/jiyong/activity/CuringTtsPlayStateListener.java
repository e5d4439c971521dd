/*
 * Reports Baidu navigation voice playback through the detail activity's showMessage: playStart
 * shows that voice navigation is on, and playEnd shows that it has ended.
 */
package com.app.beijing.jiyong.activity;

import com.baidu.navisdk.adapter.BaiduNaviManager;

class CuringTtsPlayStateListener implements BaiduNaviManager.TTSPlayStateListener {

    private final CuringDetailActivity activity;

    CuringTtsPlayStateListener(CuringDetailActivity activity) {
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
