// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a row of tab titles with an indicator, equal widths or scrolling.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Much simpler than the library's navigator: no adapter data-set observer, no
 * notifyDataSetChanged, and none of its options such as the scroll pivot.
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private LinearLayout titleContainer;
    private HorizontalScrollView scrollView;
    private IPagerIndicator indicator;
    private int currentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (adapter != null) init();
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        init();
    }

    /** Builds the titles and the indicator from the adapter. */
    void init() {
        removeAllViews();
        scrollView = null;
        indicator = null;
        if (adapter == null) return;
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(currentIndex, Math.max(count - 1, 0)));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null || titleContainer == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            bounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        // Passes plain title bounds, where the library passes PositionData holding both title and
        // content bounds.
        indicator.onPositionDataProvide(bounds);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        // leftToRight is always true here; the library works out the scroll direction from
        // successive offsets.
        if (position >= 0 && position < count) {
            ((IPagerTitleView) titleContainer.getChildAt(position)).onLeave(position, count, positionOffset, true);
        }
        if (position + 1 < count && positionOffset > 0) {
            ((IPagerTitleView) titleContainer.getChildAt(position + 1)).onEnter(position + 1, count, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        currentIndex = position;
        if (indicator != null) indicator.onPageSelected(position);
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        if (scrollView != null && position >= 0 && position < count) {
            View v = titleContainer.getChildAt(position);
            scrollView.smoothScrollTo(v.getLeft() - (scrollView.getWidth() - v.getWidth()) / 2, 0);
        }
    }
}
