/*
 * Checks the bank name, card number and phone on UploadBankCardActivity for emptiness, in that
 * order. When all three are present it calls uploadBankCard with them.
 */
package com.app.beijing.jiyong.activity;

import android.text.TextUtils;
import android.view.View;

import com.app.beijing.jiyong.util.ToastUtil;

class UploadBankCardClickListener implements View.OnClickListener {

    final UploadBankCardActivity activity;

    UploadBankCardClickListener(UploadBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick (View v) {
        // trim strips only leading and trailing whitespace. The spaces BankCardTextWatcher inserts
        // between groups remain in the number passed on, e.g. 1234 5678.
        String bankNum = activity.bankNumEdit.getText().toString().trim();
        // Phone and bank name are not trimmed, so a value made only of spaces passes
        // TextUtils.isEmpty.
        String phone = activity.phoneEdit.getText().toString();
        String bankName = activity.bankNameEdit.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            ToastUtil.showToast(activity, "请填写开户行！");
        } else if (TextUtils.isEmpty(bankNum)) {
            ToastUtil.showToast(activity, "请填写银行卡号！");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(activity, "请填写手机号！");
        } else {
            activity.uploadBankCard(bankName, bankNum, phone);
        }
    }
}
