// Stands in for the Baidu Navi SDK's BNaviSettingManager: guidance display and voice settings.
package com.baidu.navisdk.adapter;

public class BNaviSettingManager {
    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }
}
