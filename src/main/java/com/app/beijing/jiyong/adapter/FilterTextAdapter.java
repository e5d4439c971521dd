package com.app.beijing.jiyong.adapter;

import android.content.Context;

import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.List;

/**
 * Text adapter for the filter list; each item is shown as its own string.
 */
class FilterTextAdapter extends com.baiiu.filter.a.c<String> {

    final FilterMenuAdapter owner;

    FilterTextAdapter(FilterMenuAdapter owner,List data,Context context) {
        super(data, context);
        this.owner = owner;
    }

    @Override
    public String a(String item) {
        return item;
    }

    @Override
    protected void a(FilterCheckedTextView checkedTextView) {
        // The same value is used for top, left and bottom padding, with none on the right.
        int padding = com.baiiu.filter.c.c.a(owner.context, 15);
        checkedTextView.setPadding(padding, padding, 0, padding);
    }
}
