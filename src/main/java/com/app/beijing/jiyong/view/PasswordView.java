/*
 * EditText subclass with only the two standard constructors, so it behaves as a plain EditText and
 * can be declared in XML layouts.
 */
package com.app.beijing.jiyong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input box for the wallet pay password.
 */
public class PasswordView extends EditText {

    public PasswordView(Context context) {
        super(context);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
