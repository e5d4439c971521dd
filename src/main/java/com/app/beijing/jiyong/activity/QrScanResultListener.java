package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.app.beijing.jiyong.util.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * Handles decoded QR codes and routes by business type.
 */
class QrScanResultListener implements CodeUtils.AnalyzeCallback {
    final QrScannActivity activity;

    QrScanResultListener(QrScannActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnalyzeSuccess(Bitmap bitmap, String result) {
        // Expected form: prefix "jiyong", one separator, business id, "-", and a type digit as the
        // last character; any other code is not one of ours.
        if (result.matches("jiyong[^-][^-]+-.*\\d")) {
            int type = Integer.valueOf(result.substring(result.length() - 1));
            // Id starts at index 7, just after the prefix and one separator.
            String businessId = result.substring(7, result.indexOf("-"));
            Intent intent;
            // Type 1 opens gas payment; type 2 car wash; anything else the curing detail screen.
            if (type == 1) {
                intent = new Intent(activity, PayStartGasActivity.class);
                intent.putExtra("businessId", businessId);
            } else if (type == 2) {
                intent = new Intent(activity, WashCarDetailActivity.class);
                // latitude and longitude are passed as lat and lng.
                intent.putExtra("lat", MainActivity.latitude);
                intent.putExtra("lng", MainActivity.longitude);
                intent.putExtra("businessId", businessId);
            } else {
                intent = new Intent(activity, CuringDetailActivity.class);
                intent.putExtra("lat", MainActivity.latitude);
                intent.putExtra("lng", MainActivity.longitude);
                intent.putExtra("businessId", businessId);
            }
            activity.startActivity(intent);
        } else {
            ToastUtil.showLongToast(activity, "非即用二维码,暂无法使用!");
        }
    }

    @Override
    public void onAnalyzeFailed() {
        ToastUtil.showLongToast(activity, "解析二维码失败");
    }
}
