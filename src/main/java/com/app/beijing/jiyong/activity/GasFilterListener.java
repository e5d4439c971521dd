package com.app.beijing.jiyong.activity;

import com.baiiu.filter.b.a;

class GasFilterListener implements a {

    final GasActivity activity;

    GasFilterListener(GasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position, String key, String value) {
        activity.dropDownMenu.a(position, key);
        // Only the first menu column reloads the list, and only once filter items have arrived.
        if (position == 0 && activity.filterItems != null && activity.filterItems.size() > 0) {
            // Picking the first item means no fuel-type filter, sent as an empty string.
            if (((String) activity.filterItems.get(0)).equals(key)) {
                activity.petrolType = "";
            } else {
                activity.petrolType = key;
            }
            // The menu is closed before the reload starts.
            activity.dropDownMenu.d();
            activity.loadGasList();
        }
    }

}
