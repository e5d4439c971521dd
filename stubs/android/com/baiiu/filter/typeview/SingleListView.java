// Stand-in for baiiu DropDownMenu's SingleListView: a single-choice list; adapter(adapter), onItemClick(listener), setList(list, checkedPosition).
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

import java.util.List;

public class SingleListView<T> extends ListView {
    private SimpleTextAdapter<T> adapter;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setBackgroundColor(Color.WHITE);
    }

    public SingleListView<T> adapter(SimpleTextAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<T> onItemClick(final OnFilterItemClickListener<T> listener) {
        setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(adapter.getItem(position)));
        return this;
    }

    public void setList(List<T> list, int checkedPosition) {
        adapter.setList(list);
        if (checkedPosition >= 0) {
            setItemChecked(checkedPosition, true);
        }
    }
}
