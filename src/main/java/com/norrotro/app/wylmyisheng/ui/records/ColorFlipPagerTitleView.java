/*
 * Changes the title colour at a fixed halfway threshold instead of blending it, using the normal
 * and selected colours inherited from SimplePagerTitleView.
 */
package com.norrotro.app.wylmyisheng.ui.records;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标签标题：滑过一半时切换选中/未选中颜色
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    private float mChangePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // A leaving title keeps the selected colour until the swipe reaches 0.5. For example, 0.3
        // stays selected, while 0.5 or 0.6 switches to normal.
        setTextColor(leavePercent >= mChangePercent ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The threshold includes 0.5, so an entering title at exactly 0.5 already shows the
        // selected colour, which matches the leaving title's switch at the same point.
        setTextColor(enterPercent >= mChangePercent ? mSelectedColor : mNormalColor);
    }
}
