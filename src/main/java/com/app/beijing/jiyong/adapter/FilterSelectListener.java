package com.app.beijing.jiyong.adapter;

/**
 * Forwards a selection to its owner together with the tab position it was made for.
 */
class FilterSelectListener implements com.baiiu.filter.b.b<String> {
    final int position;
    final FilterMenuAdapter owner;

    FilterSelectListener(FilterMenuAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void a(String conditionResult) {
        owner.notifySelected(position,conditionResult);
    }
}
