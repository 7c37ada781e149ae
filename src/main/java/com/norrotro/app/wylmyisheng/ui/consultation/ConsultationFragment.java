/*
 * Shows a two-tab screen: a ViewPager holding ConsultationFragmentOne and ConsultationFragmentTwo,
 * with a MagicIndicator tab strip above it. initData builds the page list and adapter first, then
 * initMagic builds the title strip from mDataList and binds it to the pager. Tabs and pages are
 * matched only by position, so title i always leads to page i.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.ui.records.ColorFlipPagerTitleView;
import com.norrotro.app.wylmyisheng.ui.records.adapter.DailyDrugsPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ConsultationFragment extends XFragment {

    /**
     * Order must match the order in which initData adds the page fragments: index 0 is
     * ConsultationFragmentOne, index 1 is ConsultationFragmentTwo.
     */
    private static final String[] CHANNELS = new String[] {"我发起的", "邀请我的"};
    /**
     * Arrays.asList returns a fixed-size list backed by CHANNELS, so calling add or remove on
     * mDataList throws UnsupportedOperationException.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);


    /**
     * Both views are filled in by ConsultationFragment_ViewBinding from the inflated layout and
     * are null again after unbind.
     */
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consultation;
    }




    @Override
    public void initData(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        ConsultationFragmentOne fragmentOne = new ConsultationFragmentOne();
        ConsultationFragmentTwo fragmentTwo = new ConsultationFragmentTwo();
        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        final DailyDrugsPagerAdapter adapter = new DailyDrugsPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // Runs after the adapter is set, so the indicator is bound to a pager that already holds
        // both pages.
        initMagic();
    }


    private void initMagic() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList, giving 2 with the current CHANNELS; a null list
                // would give zero tabs.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                // Normal and selected text colors are the same value, so the text color never
                // changes with selection; only the line indicator marks the current tab.
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // index is captured per title view, so tapping title 1 calls
                        // setCurrentItem(1).
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of sizing it to
                // the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // dip2px converts dp to pixels for the screen density; at a density of 3.0, 4dp
                // becomes 12px.
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 50));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Different interpolators for the two ends make the line stretch and then shrink
                // as the pager is swiped.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3389fc"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // swipes and selected pages.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
