/*
 * Text adapter for the filter list. Each item is displayed as its own string, and each checked
 * text view gets 15 dp of padding on the top, bottom and left, converted with the owner's context.
 */
package com.app.beijing.jiyong.adapter;

import android.content.Context;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.List;

class FilterTextAdapter extends SimpleTextAdapter<String> {

    final FilterMenuAdapter owner;

    FilterTextAdapter(FilterMenuAdapter owner,List data,Context context) {
        super(data, context);
        this.owner = owner;
    }

    @Override
    public String provideText(String item) {
        return item;
    }

    @Override
    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
        int padding = UIUtil.dp(owner.context, 15);
        checkedTextView.setPadding(padding, padding, 0, padding);
    }
}
