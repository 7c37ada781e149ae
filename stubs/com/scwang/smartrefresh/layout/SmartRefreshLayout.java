// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): pull down to refresh, pull up or scroll to the end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private int[] primaryColors;
    private int headerOffset;
    private int footerOffset;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private float downY;
    private int drag; // 1 pulling down, -1 pulling up

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * d);
        footerHeight = (int) (50 * d);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Finds the content among the children and adds the header and footer. */
    private void ensureParts() {
        if (header != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c instanceof RefreshHeader && header == null) header = (RefreshHeader) c;
            else if (c instanceof RefreshFooter && footer == null) footer = (RefreshFooter) c;
            else if (content == null) content = c;
        }
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new MaterialHeader(getContext());
            addView(header.getView());
        }
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView());
        }
        if (primaryColors != null) applyColors();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        ensureParts();
        int w = MeasureSpec.getSize(widthSpec);
        int h = MeasureSpec.getSize(heightSpec);
        if (content != null) {
            if (MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED) {
                measureChildWithMargins(content, widthSpec, 0, heightSpec, 0);
                h = content.getMeasuredHeight();
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
                content.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, h - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
            }
        }
        int ws = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
        header.getView().measure(ws, MeasureSpec.makeMeasureSpec(headerOffset, MeasureSpec.EXACTLY));
        footer.getView().measure(ws, MeasureSpec.makeMeasureSpec(footerOffset, MeasureSpec.EXACTLY));
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int top = lp.topMargin + headerOffset - footerOffset;
            content.layout(lp.leftMargin, top, lp.leftMargin + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        header.getView().layout(0, 0, w, headerOffset);
        footer.getView().layout(0, h - footerOffset, w, h);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private void setOffsets(int headerPx, int footerPx) {
        headerOffset = Math.max(0, headerPx);
        footerOffset = Math.max(0, footerPx);
        requestLayout();
    }

    private boolean canPullDown() {
        return !refreshing && !loading && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return enableLoadMore && loadMoreListener != null && !refreshing && !loading
                && content != null && !content.canScrollVertically(1);
    }

    private boolean startDrag(float y) {
        float dy = y - downY;
        if (dy > touchSlop && canPullDown()) drag = 1;
        else if (dy < -touchSlop && canPullUp()) drag = -1;
        return drag != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                drag = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (drag == 0 && !startDrag(ev.getY())) return true;
                int pulled = (int) Math.abs((ev.getY() - downY) / 2);
                if (drag > 0) setOffsets(pulled, 0);
                else {
                    footer.onLoading(false);
                    setOffsets(0, pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean refresh = drag > 0 && headerOffset >= headerHeight;
                boolean more = drag < 0 && footerOffset >= footerHeight;
                drag = 0;
                // Header and footer snap shut at once and the refresh or load starts straight
                // away, while the library animates them back first.
                setOffsets(0, 0);
                if (refresh) autoRefresh();
                else if (more) startLoadMore();
                return true;
            default:
                return true;
        }
    }

    private void startLoadMore() {
        if (!enableLoadMore || loadMoreListener == null || refreshing || loading) return;
        ensureParts();
        loading = true;
        footer.onLoading(true);
        setOffsets(0, footerHeight);
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean autoRefresh() {
        if (refreshing) return false;
        ensureParts();
        refreshing = true;
        loading = false;
        // The header jumps to full height at once, while the library's autoRefresh animates the
        // pull.
        setOffsets(headerHeight, 0);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            // The header closes at once, while the library plays its finish animation before
            // collapsing it.
            setOffsets(0, footerOffset);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (loading) {
            loading = false;
            // The footer closes at once, without the library's closing animation.
            setOffsets(headerOffset, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        if (!enabled) finishLoadMore();
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) primaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        if (header != null) applyColors();
        return this;
    }

    private void applyColors() {
        header.setPrimaryColors(primaryColors);
        footer.setPrimaryColors(primaryColors);
    }
}
