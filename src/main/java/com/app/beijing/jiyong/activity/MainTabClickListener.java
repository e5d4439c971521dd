/*
 * Switches MainActivity to tab 0, from whichever fragment is current to mainFragment, with no
 * login check, unlike the mine tab.
 */
package com.app.beijing.jiyong.activity;

import android.view.View;

class MainTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(0, activity.currentFragment, activity.mainFragment);
    }
}
