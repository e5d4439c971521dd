/*
 * Passes a list click back to the owning FilterMenuAdapter, forwarding the clicked text together
 * with the menu position captured when the listener was created.
 */
package com.app.beijing.jiyong.adapter;

import com.baiiu.filter.interfaces.OnFilterItemClickListener;

class FilterSelectListener implements OnFilterItemClickListener<String> {
    final int position;
    final FilterMenuAdapter owner;

    FilterSelectListener(FilterMenuAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onItemClick(String conditionResult) {
        owner.notifySelected(position,conditionResult);
    }
}
