// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (library served by no registry here); own small implementation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one scrolling child. Releasing a drag down of more than PULL_DP dp while the child cannot
 * scroll up calls onRefresh; a drag up while it cannot scroll down calls onLoadMore. Only one runs
 * at a time, until finishRefresh() or finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int PULL_DP = 60;

    private final int touchSlop;
    private final float pullThreshold;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullThreshold = PULL_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        // Clears the flag at once; the library instead animates its header closed before another
        // refresh can start.
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return Math.abs(dy) > touchSlop && canPull(dy);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveContent(canPull(dy) ? dy / 2 : 0);
                return true;
            case MotionEvent.ACTION_UP:
                moveContent(0);
                release(dy);
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveContent(0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** True when a drag by dy may start a refresh (down) or load more (up) now. */
    private boolean canPull(float dy) {
        if (refreshing || loading || dy == 0) {
            return false;
        }
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (dy > 0) {
            return refreshListener != null && (child == null || !child.canScrollVertically(-1));
        }
        return loadMoreListener != null && (child == null || !child.canScrollVertically(1));
    }

    private void release(float dy) {
        if (Math.abs(dy) <= pullThreshold || !canPull(dy)) {
            return;
        }
        if (dy > 0) {
            refreshing = true;
            refreshListener.onRefresh(this);
        } else {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    /**
     * Only the first child moves, by half the drag; this stub draws no refresh header or footer,
     * unlike the library.
     */
    private void moveContent(float offset) {
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
    }
}
