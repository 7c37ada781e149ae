// Stand-in for LRecyclerView (com.github.jdsjlzx): a RecyclerView with pull-to-refresh header, load-more footer and empty view.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMore;
    private String loadingHint = "加载中...";
    private String noMoreHint = "没有更多了";
    private final TextView header;
    private final TextView footer;
    private final int refreshHeight;
    private LRecyclerViewAdapter wrapper;
    private View emptyView;
    private float lastY = -1;
    private float pulled;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override public void onChanged() { checkEmpty(); }
        @Override public void onItemRangeInserted(int s, int c) { checkEmpty(); }
        @Override public void onItemRangeRemoved(int s, int c) { checkEmpty(); }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        // Header and footer are bare TextViews that are shown or hidden by changing their height,
        // unlike the library, which uses its own arrow refresh header and loading footer views
        // with progress animations.
        header = row(context);
        footer = row(context);
        setHeaderHeight(0);
        showFooter(null);
    }

    private static TextView row(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return t;
    }

    private void setHeaderHeight(int h) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        lp.height = Math.max(0, h);
        header.setLayoutParams(lp);
    }

    /** Shows the footer with the given text, or hides it when text is null. */
    private void showFooter(String text) {
        ViewGroup.LayoutParams lp = footer.getLayoutParams();
        lp.height = text == null ? 0 : refreshHeight;
        footer.setText(text);
        footer.setLayoutParams(lp);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (wrapper != null) wrapper.unregisterAdapterDataObserver(emptyObserver);
        wrapper = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (wrapper != null) {
            wrapper.headerView = header;
            wrapper.footerView = footer;
            wrapper.registerAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        checkEmpty();
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (wrapper != null) wrapper.spanFullRows(layout);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) showFooter(null);
    }

    /** The no-network hint is not shown: nothing reports a network error to the list. */
    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
        loadingHint = loading;
        noMoreHint = noMore;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView == null || wrapper == null) return;
        boolean empty = wrapper.getInnerAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /** Shows the refresh header and calls the refresh listener. */
    public void refresh() {
        if (refreshing || refreshListener == null) return;
        refreshing = true;
        loading = false;
        header.setText("正在刷新...");
        setHeaderHeight(refreshHeight);
        scrollToPosition(0);
        refreshListener.onRefresh();
    }

    public void forceToRefresh() {
        refresh();
    }

    /** Ends a refresh or a load-more; a list shorter than one page shows no footer. */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            setHeaderHeight(0);
        }
        loading = false;
        int count = wrapper == null ? 0 : wrapper.getInnerAdapter().getItemCount();
        showFooter(noMore && loadMoreEnabled && count >= pageSize ? noMoreHint : null);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
        showFooter(noMore && loadMoreEnabled ? noMoreHint : null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled
                || loading || refreshing || noMore || wrapper == null) return;
        LayoutManager lm = getLayoutManager();
        // Only LinearLayoutManager and its subclass GridLayoutManager can trigger load-more here,
        // unlike the library, which also handles StaggeredGridLayoutManager.
        if (!(lm instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (last >= wrapper.getItemCount() - 2 && wrapper.getInnerAdapter().getItemCount() > 0) {
            loading = true;
            showFooter(loadingHint);
            loadMoreListener.onLoadMore();
        }
    }

    /** True when the header row is at the top (the list's scroll offset ignores its zero height). */
    private boolean atTop() {
        if (getChildCount() == 0) return true;
        View first = getChildAt(0);
        return getChildAdapterPosition(first) == 0 && first.getTop() >= getPaddingTop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (pullRefreshEnabled && refreshListener != null && !refreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = e.getRawY();
                    pulled = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dy = e.getRawY() - lastY;
                    lastY = e.getRawY();
                    if (atTop() && (dy > 0 || pulled > 0)) {
                        pulled = Math.max(0, pulled + dy / 2);
                        header.setText(pulled >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                        setHeaderHeight((int) pulled);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean release = pulled >= refreshHeight;
                    pulled = 0;
                    setHeaderHeight(0);
                    if (release) refresh();
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
