// Stand-in for baiiu DropDownMenu's DropDownMenu: a tab bar over the content; a tab shows its adapter view over the content.
package com.baiiu.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.util.UIUtil;

public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabs;
    private final FrameLayout popup;
    private int current = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabs = new LinearLayout(context);
        popup = new FrameLayout(context);
        popup.setBackgroundColor(0x88000000);
        popup.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        FrameLayout body = new FrameLayout(getContext());
        while (getChildCount() > 0) {
            View content = getChildAt(0);
            removeViewAt(0);
            body.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        body.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        tabs.removeAllViews();
        popup.removeAllViews();
        int padding = UIUtil.dp(getContext(), 12);
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, padding, 0, padding);
            // Tabs are plain TextViews with no arrow indicator or divider, unlike the library's
            // tab bar.
            tab.setOnClickListener(v -> toggle(position));
            tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            View view = adapter.getView(i, popup);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            params.bottomMargin = adapter.getBottomMargin(i);
            view.setVisibility(GONE);
            popup.addView(view, params);
        }
    }

    private void toggle(int position) {
        if (current == position) {
            close();
            return;
        }
        close();
        current = position;
        // The popup shows at once, with none of the library's animation.
        popup.getChildAt(position).setVisibility(VISIBLE);
        popup.setVisibility(VISIBLE);
    }

    public void setPositionIndicatorText(int position, String title) {
        ((TextView) tabs.getChildAt(position)).setText(title);
    }

    public void close() {
        if (current >= 0) {
            popup.getChildAt(current).setVisibility(GONE);
        }
        current = -1;
        // Closing also hides at once, where the library animates the popup out.
        popup.setVisibility(GONE);
    }
}
