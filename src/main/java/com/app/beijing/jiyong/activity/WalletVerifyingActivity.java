/*
 * Shows a verification-in-progress screen whose back behaviour depends on the "isBackMain" intent
 * extra. The title bar's left view gets WalletVerifyingClickListener, and onBackPressed opens
 * MainActivity first when the flag is set.
 */
package com.app.beijing.jiyong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.beijing.jiyong.R;
import com.app.beijing.jiyong.util.ViewHelper;

public class WalletVerifyingActivity extends Activity {

    boolean backToMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_verifying);
        ViewHelper.showTitleWithBack(this, "审核");
        // The flag defaults to false when the intent has no such extra, so back then just closes
        // this screen.
        backToMain = getIntent().getBooleanExtra("isBackMain", false);
        findViewById(R.id.title_bar_left).setOnClickListener(new WalletVerifyingClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity on the default path, and MainActivity
        // is still started after it.
        super.onBackPressed();
        if (backToMain) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            finish();
        }
    }
}
