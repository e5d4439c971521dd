/*
 * Opens the repayment record screen when its link on the wallet screen is tapped. No extras are
 * sent with the intent.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

/**
 * 还款记录链接监听器
 */
class WalletRepayClickListener implements View.OnClickListener {
    private final WalletActivity activity;

    WalletRepayClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RepayRecordActivity.class);
        activity.startActivity(intent);
    }
}
