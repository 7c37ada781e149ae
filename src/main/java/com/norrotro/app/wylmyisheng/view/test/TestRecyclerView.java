/*
 * A swipe-menu RecyclerView that always measures its height against a huge AT_MOST limit, so in a
 * scrolling parent it grows to fit every item instead of scrolling itself.
 */
package com.norrotro.app.wylmyisheng.view.test;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 侧滑删除列表，放在可滚动的父布局中时按全部条目的高度展开
 */
public class TestRecyclerView extends SwipeRecyclerView {

    public TestRecyclerView(Context context) {
        super(context);
    }

    public TestRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The value is shifted right by two because MeasureSpec keeps the mode in the top two
        // bits, so the size must fit in the lower 30.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
