/*
 * Shows a fixed screen saying the verification failed, with a title bar that has a back control
 * and no other logic.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.os.Bundle;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.util.ViewHelper;

public class WalletVerifyFailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_verify_fail);
        ViewHelper.showTitleWithBack(this, "审核失败");
    }
}
