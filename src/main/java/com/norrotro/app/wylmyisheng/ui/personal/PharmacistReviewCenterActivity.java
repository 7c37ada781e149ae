/*
 * Hosts three pharmacist-review fragments in a ViewPager under a MagicIndicator tab strip that
 * shows one label per page. initData builds the fragment list and adapter, then calls
 * initMagicIndicator, which reads the same field-bound viewPager that ButterKnife has filled in by
 * then. Tab clicks set the pager's current item, and ViewPagerHelper feeds pager scrolls back into
 * the strip, so both stay on the same index. The label array order must match the fragment order,
 * because each tab index is used directly as a page index.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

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
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.AuditorCenterFragmentOne;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.AuditorCenterFragmentThree;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.AuditorCenterFragmentTwo;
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

/**
 * 药师审方中心
 */
public class PharmacistReviewCenterActivity extends XActivity {

    /**
     * Tab labels. Entry i labels the fragment added i-th in initData, so reordering one list
     * without the other mislabels pages.
     */
    private static final String[] CHANNELS = new String[]{"处方池", "已领方", "已审方"};
    /**
     * Fixed-size list view over CHANNELS; the navigator adapter reads it for both the tab count
     * and each tab's text.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Both views are assigned by the generated binding class before initData uses them.
     */
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pharmacist_review_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Page order here, One, Two, Three, is the index order the tabs map to.
        List<Fragment> fragmentList = new ArrayList<Fragment>();
        fragmentList.add(new AuditorCenterFragmentOne());
        fragmentList.add(new AuditorCenterFragmentTwo());
        fragmentList.add(new AuditorCenterFragmentThree());

        DailyDrugsPagerAdapter dailyDrugsPagerAdapter = new DailyDrugsPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(dailyDrugsPagerAdapter);
        // With three pages the farthest neighbour is two pages away, so a limit of 3 keeps every
        // fragment alive once created instead of destroying and recreating it on swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);

        // Runs after the adapter is set, so the indicator binds to a pager that already has its
        // pages.
        initMagicIndicator();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds a CommonNavigator whose adapter makes one title view per label and a single line
     * indicator, installs it, then binds it to the pager.
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the three titles evenly across the strip's width rather than letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Yields 3 here; the null guard returns 0 tabs instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // index is final so the click listener below can capture it; tab i switches the
                // pager to page i.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                // Normal and selected colours are the same, so text colour never marks the active
                // tab; only the indicator line does.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 16 dp width set below, not stretched to
                // the title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // Different interpolators for the line's leading and trailing ends make it stretch
                // and then shrink as it moves between tabs during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3389fc"));
                return indicator;
            }
        });
        // The navigator must be installed before binding, so the bound scroll events reach these
        // title and indicator views.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    /**
     * No presenter is created, and nothing in this class calls getP().
     */
    @Override
    public Object newP() {
        return null;
    }
}
