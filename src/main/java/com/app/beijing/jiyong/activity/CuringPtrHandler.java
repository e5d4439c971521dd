/*
 * On pull-to-refresh, marks the screen as refreshing, resets page to 1 and empties the shown list
 * if one exists. It then reloads page 1 through loadCurings, so the list stays blank until the
 * reply arrives.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

class CuringPtrHandler extends PtrDefaultHandler {

    private final CuringActivity activity;

    CuringPtrHandler(CuringActivity curingActivity) {
        this.activity = curingActivity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        activity.refreshing = true;
        activity.page = 1;
        if (activity.curingList != null) {
            activity.curingList.clear();
            activity.curingAdapter.notifyDataSetChanged(); // the shown list is empty until the reply
        }
        activity.loadCurings();
    }

}
