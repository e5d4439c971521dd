package com.app.beijing.jiyong.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps codeValid in step with the verify code field (any non-empty code); the next button is
 * clickable only while both the phone and the verify code are valid.
 */
class VerifyCodeTextWatcher implements TextWatcher {
    final ImageVerifyCodeActivity activity;

    VerifyCodeTextWatcher(ImageVerifyCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the final text matters, so the two earlier hooks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.codeValid = s.length() > 0;
        // Recomputed on every edit, so deleting the code makes the button unclickable again.
        activity.nextButton.setClickable(activity.phoneValid && activity.codeValid);
    }
}
