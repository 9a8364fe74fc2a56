// Replacement for SmartRefreshLayout (com.scwang.smartrefresh.layout): wraps a list; pull down at its top refreshes, reaching its last item loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Only an AbsListView found among the children is driven here and no header or footer is drawn,
 * unlike the library, which works with any scrolling content such as RecyclerView and animates its
 * header and footer.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private AbsListView list;
    private boolean enableRefresh = true, enableLoadMore = true, loadMoreWhenNotFull = true;
    private boolean refreshing, loading, noMoreData;
    private int loadedAtCount = -1; // item count when load-more last fired: fire once per end reached
    private float downY;
    private boolean pulled; // moved down far enough while the list was at its top
    private final Runnable check = this::checkLoadMore;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enable) {
        loadMoreWhenNotFull = enable;
    }

    /**
     * The success flag is ignored here; the library passes it to the header to show a success or
     * failure state.
     */
    public void finishRefresh(boolean success) {
        refreshing = false;
        noMoreData = false;
        loadedAtCount = -1;
        post(check);
    }

    public void finishLoadMore(boolean success) {
        loading = false;
    }

    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        list();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        list();
    }

    private AbsListView list() {
        if (list == null) {
            list = find(this);
            if (list != null) {
                list.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int first, int visible, int total) {
                        removeCallbacks(check);
                        post(check);
                    }
                });
            }
        }
        return list;
    }

    private static AbsListView find(View v) {
        if (v instanceof AbsListView) return (AbsListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AbsListView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean atTop() {
        AbsListView l = list();
        return l == null || l.getChildCount() == 0
                || l.getFirstVisiblePosition() == 0 && l.getChildAt(0).getTop() >= l.getPaddingTop();
    }

    private void checkLoadMore() {
        AbsListView l = list();
        if (l == null || listener == null || !enableLoadMore || loading || refreshing || noMoreData) return;
        int count = l.getCount();
        if (count == 0 || count == loadedAtCount || l.getLastVisiblePosition() != count - 1) return;
        boolean full = !atTop() || l.getChildAt(l.getChildCount() - 1).getBottom() > l.getHeight() - l.getPaddingBottom();
        if (!full && !loadMoreWhenNotFull) return;
        loading = true;
        loadedAtCount = count;
        listener.onLoadMore(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Refresh fires on release after a fixed 80dp pull with the list at its top; the
                // library instead drags an animated header with configurable thresholds.
                if (ev.getY() - downY > 80 * getResources().getDisplayMetrics().density && atTop()) pulled = true;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled
                        && enableRefresh && listener != null && !refreshing && !loading) {
                    refreshing = true;
                    listener.onRefresh(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pulled = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
