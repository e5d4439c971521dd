/*
 * Applies a filter choice from the drop-down menu. The chosen key becomes that column's indicator
 * text. For column 0 only, it also sets petrolType, closes the menu and reloads the station list.
 */
package com.app.beijing.jiyong.activity;

import com.baiiu.filter.interfaces.OnFilterDoneListener;

class GasFilterListener implements OnFilterDoneListener {

    final GasActivity activity;

    GasFilterListener(GasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFilterDone(int position, String key, String value) {
        activity.dropDownMenu.setPositionIndicatorText(position, key);
        if (position == 0 && activity.filterItems != null && activity.filterItems.size() > 0) {
            // Picking the first entry of the list stores an empty petrolType instead of the key
            // itself.
            if (activity.filterItems.get(0).equals(key)) {
                activity.petrolType = "";
            } else {
                activity.petrolType = key;
            }
            activity.dropDownMenu.close();
            activity.loadGasList();
        }
    }

}
