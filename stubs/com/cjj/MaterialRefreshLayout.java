// Stand-in for MaterialRefreshLayout (com.cjj): pull the content down to refresh, or up at its end to load more, with a progress circle shown meanwhile.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loading;
    private final ProgressBar topProgress;
    private final ProgressBar bottomProgress;
    private final int threshold;
    private final int touchSlop;
    private float downY;
    private int drag; // 1 pulling down, -1 pulling up

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (70 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        // Plain ProgressBars stand in for the refresh and load-more indicators, unlike the
        // library, which draws its own header and footer views with a wave and a circular progress
        // animation.
        topProgress = new ProgressBar(context);
        bottomProgress = new ProgressBar(context);
        topProgress.setVisibility(GONE);
        bottomProgress.setVisibility(GONE);
        topProgress.setLayoutParams(new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        bottomProgress.setLayoutParams(new LayoutParams(size, size, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(topProgress);
        addView(bottomProgress);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (topProgress.getParent() == null) {
            addView(topProgress);
            addView(bottomProgress);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != topProgress && c != bottomProgress) return c;
        }
        return null;
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void autoRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        topProgress.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(this);
    }

    private void startLoadMore() {
        if (refreshing || loading) return;
        loading = true;
        bottomProgress.setVisibility(VISIBLE);
        if (listener != null) listener.onRefreshLoadMore(this);
    }

    public void finishRefresh() {
        refreshing = false;
        topProgress.setVisibility(GONE);
    }

    public void finishRefreshLoadMore() {
        loading = false;
        bottomProgress.setVisibility(GONE);
    }

    private boolean startDrag(float y) {
        View c = content();
        if (c == null || refreshing || loading) return false;
        float dy = y - downY;
        if (dy > touchSlop && !c.canScrollVertically(-1)) drag = 1;
        else if (dy < -touchSlop && loadMore && !c.canScrollVertically(1)) drag = -1;
        return drag != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            drag = 0;
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if ((drag != 0 || startDrag(ev.getY())) && c != null) c.setTranslationY((ev.getY() - downY) / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = (ev.getY() - downY) / 2;
                if (c != null) c.setTranslationY(0);
                if (drag > 0 && pulled >= threshold) autoRefresh();
                else if (drag < 0 && -pulled >= threshold) startLoadMore();
                drag = 0;
                return true;
            default:
                return true;
        }
    }
}
