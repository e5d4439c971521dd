/*
 * Restarts the station list from page 1 on pull-to-refresh. It sets the refreshing flag, empties
 * the existing gasList in place, and then requests stations; when the list is still null, the
 * clearing is skipped.
 */
package com.app.beijing.jiyong.activity;

import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;

class GasRefreshHandler extends PtrDefaultHandler {

    final GasActivity activity;

    GasRefreshHandler(GasActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.refreshing = true;
        activity.page = 1;
        if (activity.gasList != null) {
            activity.gasList.clear();
            activity.gasAdapter.notifyDataSetChanged(); // the shown list is empty until the reply
        }
        activity.loadGasList();
    }
}
