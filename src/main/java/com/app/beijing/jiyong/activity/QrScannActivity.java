/*
 * Scans a QR code for payment while showing a nearby business found from the device location.
 * onCreate embeds a capture fragment with a custom camera layout and routes decoded results to a
 * listener that receives this activity. Taps on the refresh text and on the business name go to
 * listeners that receive this activity too. loadNearBusiness is package-level, so it can run again
 * after onCreate.
 */
package com.app.beijing.jiyong.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.model.ScannerBusiness;
import com.app.beijing.jiyong.util.ViewHelper;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class QrScannActivity extends AppCompatActivity {
    TextView refreshView;
    TextView businessView;
    ScannerBusiness scannerBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scann);
        ViewHelper.showTitleWithBack(this, "扫码支付");
        businessView = (TextView) findViewById(R.id.tv_business);
        refreshView= (TextView) findViewById(R.id.tv_refresh);
        loadNearBusiness();
        refreshView.setOnClickListener(new QrScanRefreshClickListener(this));

        QrScanResultListener resultListener = new QrScanResultListener(this);
        CaptureFragment captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(resultListener);
        // 替换我们的扫描控件
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        businessView.setOnClickListener(new QrScanDetailClickListener(this));
    }

    final void loadNearBusiness() {
        RequestParams params = new RequestParams(getString(R.string.server_url));
        // Latitude and longitude come from static fields on MainActivity, so they hold whatever
        // was last stored there. Unlike the other requests, this one sends no user id or token.
        params.addBodyParameter("lat", MainActivity.latitude);
        params.addBodyParameter("lng", MainActivity.longitude);
        params.addBodyParameter("method", "near_business");
        params.addBodyParameter("action", "business");
        x.http().post(params, new ScannerBusinessCallback(this));
    }



}
