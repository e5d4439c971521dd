// Stand-in for chanven CommonPullToRefresh's PtrFrameLayout: a pull down at the top refreshes, the list's last row loads more.
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;

public class PtrFrameLayout extends FrameLayout {
    /**
     * A fixed 60dp pull fires the refresh here. The library instead measures the pull against its
     * header's height and moves the content and header with the finger, which this stub never
     * does.
     */
    private static final int PULL_DP = 60;

    private PtrHandler ptrHandler;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private boolean refreshing;
    private boolean pullFromTop;
    private boolean pulled;
    private boolean atBottom;
    private float downY;

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContent();
        // Only an AbsListView child gets load more here, and no footer is drawn. The library also
        // handles a RecyclerView and shows a loading footer.
        if (content instanceof AbsListView) {
            ((AbsListView) content).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                    // like a scroll that ends on the last row: once per arrival, not on each re-layout there,
                    // nor when a refresh empties the list
                    boolean bottom = totalCount > 0 && first + visibleCount >= totalCount;
                    if (bottom && !atBottom) {
                        startLoadMore();
                    }
                    atBottom = bottom;
                }
            });
        }
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void startLoadMore() {
        if (loadMoreEnable && !loadingMore && !refreshing && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.loadMore();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
            pullFromTop = ptrHandler != null && ptrHandler.checkCanDoRefresh(this, getContent());
        } else if (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            pulled |= ev.getY() - downY > PULL_DP * getResources().getDisplayMetrics().density;
        }
        if (action == MotionEvent.ACTION_UP && pullFromTop && pulled && !refreshing) {
            refreshing = true;
            ptrHandler.onRefreshBegin(this);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pullFromTop = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        this.ptrHandler = ptrHandler;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadMoreEnable(boolean enable) {
        loadMoreEnable = enable;
        if (!enable) {
            loadingMore = false;
        }
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        loadMoreEnable = hasMore;
    }
}
