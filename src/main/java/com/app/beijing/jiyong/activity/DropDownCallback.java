/*
 * Stores the filter menu data fetched for the station list. When that data holds at least one
 * entry, it builds the filter adapter from the activity's current filter values, the filter
 * callback and the near option, and installs the adapter in the drop-down menu. Errors,
 * cancellation and non-zero codes leave the menu unchanged.
 */
package com.app.beijing.jiyong.activity;

import com.app.beijing.jiyong.adapter.FilterMenuAdapter;
import com.app.beijing.jiyong.model.DropDown;
import com.app.beijing.jiyong.net.NetResult;

import org.xutils.common.Callback;

class DropDownCallback implements Callback.CommonCallback<NetResult<DropDown>> {

    final GasActivity activity;

    DropDownCallback(GasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NetResult<DropDown> dropDownNetResult) {
        if (dropDownNetResult.getCode() == 0) {
            activity.dropDown = dropDownNetResult.getData();
            activity.filterItems = activity.dropDown.getAll();
            // A null or empty entry list skips adapter creation, so no menu adapter is attached.
            if (activity.filterItems != null && activity.filterItems.size() > 0) {
                activity.filterAdapter = new FilterMenuAdapter(activity, activity.filterValues, activity.filterCallback,
                        activity.filterItems, activity.dropDown.getNear());
                activity.dropDownMenu.setMenuAdapter(activity.filterAdapter);
            }
        }
    }

    @Override
    public void onError(Throwable throwable, boolean isOnCallback) {

    }

    @Override
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {

    }
}
