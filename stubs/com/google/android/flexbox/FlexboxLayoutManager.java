// Stand-in for flexbox (com.google.android.flexbox): a RecyclerView layout manager that lays items left to right and wraps them onto new rows.
package com.google.android.flexbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexWrap = FlexWrap.WRAP;
    /**
     * Only CENTER changes the layout, and any other value, including this default of 0, leaves
     * items at the top of their row, unlike the library, which defaults to STRETCH.
     */
    private int alignItems;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    /** Items are always laid out as a ROW. */
    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    /** Rows always start at the left (FLEX_START). */
    public void setJustifyContent(int justifyContent) {
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowStart = 0;
        int rowHeight = 0;
        int count = state.getItemCount();
        // Every item is laid out and kept attached, and none is recycled as it scrolls off screen,
        // unlike the library, which lays out and recycles only the visible items.
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (flexWrap == FlexWrap.WRAP && x > left && x + w > right) {
                alignRow(rowStart, i, rowHeight);
                x = left;
                y += rowHeight;
                rowHeight = 0;
                rowStart = i;
            }
            layoutDecorated(child, x + lp.leftMargin, y + lp.topMargin - scrollOffset,
                    x + w - lp.rightMargin, y + h - lp.bottomMargin - scrollOffset);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        alignRow(rowStart, count, rowHeight);
        contentHeight = y + rowHeight + getPaddingBottom();
        int max = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > max) {
            offsetChildrenVertical(scrollOffset - max);
            scrollOffset = max;
        }
    }

    /** Centres the children of one row vertically when alignItems is CENTER. */
    private void alignRow(int from, int to, int rowHeight) {
        if (alignItems != AlignItems.CENTER) return;
        for (int i = from; i < to && i < getChildCount(); i++) {
            View child = getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            child.offsetTopAndBottom((rowHeight - h) / 2);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(scrollOffset + dy, max));
        int moved = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
