/*
 * Regroups a bank card number into blocks of four as the user types and repositions the caret,
 * keeping its working state on UploadBankCardActivity. beforeTextChanged and onTextChanged record
 * the old text, the new text and the caret. afterTextChanged rebuilds the text and calls setText,
 * which re-enters the watcher with userEdit false so the caret is kept. The first pass in which
 * the text is unchanged sets userEdit back to true.
 */
package com.app.beijing.jiyong.activity;

import android.text.Editable;
import android.text.TextWatcher;

class BankCardTextWatcher implements TextWatcher {

    final UploadBankCardActivity activity;

    BankCardTextWatcher(UploadBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        activity.textBefore = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.textAfter = s.toString();
        if (activity.userEdit) {
            activity.cursor = activity.bankNumEdit.getSelectionStart();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!"".equals(s.toString()) && s.toString() != null && !activity.textBefore.equals(activity.textAfter)) {
            activity.userEdit = false;
            String tempString = s.toString();
            tempString = tempString.replace(" ", "");
            char[] tempChar = tempString.toCharArray();
            activity.groupedText = "";
            for (int i = 0; i < tempChar.length; i++) {
                // A space follows every fourth character except the last, so 12345678 becomes 1234
                // 5678 with no trailing space.
                activity.groupedText += tempChar[i] + ((i + 1) % 4 == 0 && i + 1 != tempChar.length ? " " : "");
            }
            if (activity.textAfter.length() > activity.textBefore.length()) { // 添加
                // Example: typing 5 after 1234 leaves the caret at 5. The grouped text 1234 5 has
                // length 6, which equals caret + 1, so the caret moves by 6 − 5 to 6, the end.
                if (activity.groupedText.length() == (activity.cursor + 1)) { // 光标在末尾
                    activity.cursor = activity.cursor + (activity.groupedText.length() - activity.textAfter.length());
                }
                if (activity.cursor % 5 == 0 && activity.groupedText.length() > (activity.cursor + 1)) {
                    activity.cursor += 1;
                }
            } else if (activity.textAfter.length() < activity.textBefore.length()) { // 删除
                // A caret just before a group boundary with text after it stays where it is.
                // Otherwise it shifts by the length difference between the grouped and the raw
                // text.
                if ((activity.cursor + 1) % 5 == 0 && activity.cursor > 0
                        && activity.groupedText.length() > (activity.cursor + 1)) {
                    ;
                } else {
                    activity.cursor = activity.cursor + (activity.groupedText.length() - activity.textAfter.length());
                    if ((activity.textAfter.length()) % 5 == 0 && activity.groupedText.length() > (activity.cursor + 1)) {
                        activity.cursor += 1;
                    }
                }
            }
            activity.bankNumEdit.setText(activity.groupedText);
            activity.bankNumEdit.setSelection(activity.cursor);
        } else {
            activity.userEdit = true;
        }
    }
}
