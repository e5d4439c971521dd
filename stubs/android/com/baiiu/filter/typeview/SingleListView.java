// Stand-in for baiiu DropDownMenu's SingleListView: a single-choice list; a(adapter), a(listener), a(list, checkedPosition).
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

import com.baiiu.filter.a.c;
import com.baiiu.filter.b.b;

import java.util.List;

public class SingleListView<T> extends ListView {
    private c<T> adapter;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setBackgroundColor(Color.WHITE);
    }

    public SingleListView<T> a(c<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<T> a(final b<T> listener) {
        setOnItemClickListener((parent, view, position, id) -> listener.a(adapter.getItem(position)));
        return this;
    }

    public void a(List<T> list, int checkedPosition) {
        adapter.setList(list);
        if (checkedPosition >= 0) {
            setItemChecked(checkedPosition, true);
        }
    }
}
