/*
 * Drives the shared title bar through view ids in the activity's layout, and checks phone and
 * password formats with regexes. showTitle shows the bar with the back button hidden.
 * showTitleWithBack builds on it and shows back again, wired to finish. showTitleWithActions adds
 * the right image button on top of that. Each title call needs the layout to contain these title
 * bar views.
 */
package com.app.beijing.jiyong.util;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.beijing.jiyong.R;

/**
 * Sets up the shared title bar and checks input formats.
 */
public class ViewHelper {

    public static void showTitleWithBack(final Activity activity, String title) {
        showTitle(activity, title);
        // Back is made visible after showTitle, which hides it.
        View back = activity.findViewById(R.id.title_bar_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public static void showTitle(Activity activity, String title) {
        activity.findViewById(R.id.title_bar).setVisibility(View.VISIBLE);
        // Hiding the left button resets any back button left by an earlier call on the same
        // activity.
        activity.findViewById(R.id.title_bar_left).setVisibility(View.GONE);
        ((TextView) activity.findViewById(R.id.title_bar_title)).setText(title);
    }

    public static void hideTitle(Activity activity) {
        activity.findViewById(R.id.title_bar).setVisibility(View.GONE);
    }

    public static void showTitleWithActions(Activity activity, String title, int imageRes,
                                            View.OnClickListener listener) {
        showTitleWithBack(activity, title);
        ImageView right = (ImageView) activity.findViewById(R.id.title_bar_right);
        right.setImageResource(imageRes);
        right.setOnClickListener(listener);
        right.setVisibility(View.VISIBLE);
    }

    /** An 11-digit mainland mobile number. */
    public static boolean isPhoneValid(String phone) {
        // matches must cover the whole string, so 13800000000 passes while 1380000 and 23800000000
        // fail. A null phone throws.
        return phone.matches("1\\d{10}");
    }

    /** 6 to 16 letters or digits. */
    public static boolean isPasswordValid(String password) {
        // For example, ab fails on length and pass123 passes. A 17-character password, or one with
        // punctuation, fails.
        return password.matches("[A-Za-z0-9]{6,16}");
    }
}
