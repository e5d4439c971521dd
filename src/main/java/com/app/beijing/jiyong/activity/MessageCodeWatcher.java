package com.app.beijing.jiyong.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Makes the next button clickable once a code has been typed, and unclickable again when the field
 * is emptied.
 */
class MessageCodeWatcher implements TextWatcher {
    final MessageVerifyActivity activity;

    MessageCodeWatcher(MessageVerifyActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the final text matters, so the other two hooks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any length counts, so one character already enables the button. The content is not
        // checked.
        activity.nextButton.setClickable(s.length() > 0);
    }
}
