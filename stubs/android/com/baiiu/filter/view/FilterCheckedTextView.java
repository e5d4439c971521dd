// Stand-in for baiiu DropDownMenu's FilterCheckedTextView: the checkable row of a filter list.
package com.baiiu.filter.view;

import android.content.Context;
import android.widget.CheckedTextView;

public class FilterCheckedTextView extends CheckedTextView {
    public FilterCheckedTextView(Context context) {
        super(context);
    }
}
