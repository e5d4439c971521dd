// Stands in for the Baidu Navi SDK's BNOuterTTSPlayerCallback: an outer speech player (the app passes none).
package com.baidu.navisdk.adapter;

public interface BNOuterTTSPlayerCallback {
}
