package com.app.beijing.jiyong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.typeview.SingleListView;

import java.util.ArrayList;

/**
 * Filter menu adapter: the number of tabs and their titles come from the given array.
 */
public class FilterMenuAdapter implements com.baiiu.filter.a.b {
    private String[] items;
    private com.baiiu.filter.b.a listener;
    final Context context;
    private ArrayList<String> firstItems,secondItems;

    public FilterMenuAdapter(Context context, String[] items, com.baiiu.filter.b.a listener
            ,ArrayList<String> firstItems
            ,ArrayList<String> secondItems) {


        this.context = context;
        this.items = items;
        this.listener = listener;

        this.firstItems = firstItems;
        this.secondItems = secondItems;

    }


    @Override
    public int a() {
        return items.length;
    }

    @Override
    public String a(int pos) {
        return items[pos];
    }


    @Override
    public int b(int pos) {
        // Every tab gets the same value, whatever the position.
        return com.baiiu.filter.c.c.a(context, 140);
    }

    @Override
    public View a(int position, FrameLayout parentContainer) {
        // only the first menu has a list; the others get an empty view
        return position == 0 ? createListView(position) : new View(context);
    }

    /**
     * Passes the chosen text to the listener together with an empty string; nothing happens when
     * no listener was given.
     */
    void notifySelected(int position, String title) {
        if (listener != null) {
            listener.a(position, title, "");
        }
    }

    /**
     * 创建listView
     */
    private View createListView(final int position) {
        // The list starts with no data; firstItems is set below, and secondItems is never used
        // here.
        final SingleListView<String> singleListView = new SingleListView<String>(context)


                .a(new FilterTextAdapter(this, null, context))

                .a(new FilterSelectListener(this, position));


        // -1 is passed with the items as the selected index argument.
        singleListView.a(firstItems, -1);

        return singleListView;
    }

}
