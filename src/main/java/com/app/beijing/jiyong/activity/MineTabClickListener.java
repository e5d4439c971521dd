/*
 * Guards the mine tab. A user with userType 0 is sent to LoginActivity and MainActivity stays on
 * its current tab; any other userType switches to tab 1, showing mineFragment.
 */
package com.app.beijing.jiyong.activity;

import android.content.Intent;
import android.view.View;

import com.app.beijing.jiyong.model.User;

class MineTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    MineTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (User.getInstance().userType == 0) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            activity.switchTab(1, activity.currentFragment, activity.mineFragment);
        }
    }
}
