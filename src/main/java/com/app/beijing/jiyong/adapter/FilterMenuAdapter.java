/*
 * Supplies the menus of a drop-down filter bar. It gives one title per entry of items, a fixed 140
 * dp bottom margin, and a single-choice list under the first menu only. Choosing an entry passes
 * from FilterSelectListener to notifySelected, which reports the menu position and the chosen text
 * to the OnFilterDoneListener.
 */
package com.app.beijing.jiyong.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.UIUtil;

import java.util.ArrayList;

public class FilterMenuAdapter implements MenuAdapter {
    private String[] items;
    private OnFilterDoneListener listener;
    /**
     * Package-visible so that FilterTextAdapter can convert its dp padding with the same context.
     */
    final Context context;
    private ArrayList<String> firstItems,secondItems;

    public FilterMenuAdapter(Context context, String[] items, OnFilterDoneListener listener
            ,ArrayList<String> firstItems
            ,ArrayList<String> secondItems) {


        this.context = context;
        this.items = items;
        this.listener = listener;

        this.firstItems = firstItems;
        this.secondItems = secondItems;

    }


    @Override
    public int getMenuCount() {
        return items.length;
    }

    @Override
    public String getMenuTitle(int pos) {
        return items[pos];
    }


    @Override
    public int getBottomMargin(int pos) {
        return UIUtil.dp(context, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // only the first menu has a list; the others get an empty view
        return position == 0 ? createListView(position) : new View(context);
    }

    /**
     * Skipped when no listener was given. The third argument passed on is always an empty string.
     */
    void notifySelected(int position, String title) {
        if (listener != null) {
            listener.onFilterDone(position, title, "");
        }
    }

    /**
     * 创建listView
     */
    private View createListView(final int position) {
        // FilterTextAdapter starts with null data. The entries arrive through setList below.
        final SingleListView<String> singleListView = new SingleListView<String>(context)


                .adapter(new FilterTextAdapter(this, null, context))

                .onItemClick(new FilterSelectListener(this, position));


        // Fills the list from firstItems after the text adapter and the click listener are
        // attached.
        singleListView.setList(firstItems, -1);

        return singleListView;
    }

}
