package com.app.beijing.jiyong.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.beijing.jiyong.util.ViewHelper;

/**
 * Keeps phoneValid in step with the phone field; the next button is clickable only while both the
 * phone and the verify code are valid.
 */
class PhoneTextWatcher implements TextWatcher {
    final ImageVerifyCodeActivity activity;

    PhoneTextWatcher(ImageVerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the phone flag is updated here. codeValid is used as last set elsewhere.
        activity.phoneValid = ViewHelper.isPhoneValid(s.toString());
        // The button is recomputed on every phone edit, with codeValid as it currently stands.
        activity.nextButton.setClickable(activity.phoneValid && activity.codeValid);
    }
}
