/*
 * Builds a two-tab history screen of notices. One NoticeFragment is created per label in CHANNELS,
 * each with a "type" argument, and all are placed in a ViewPager. initMagic() then builds a
 * MagicIndicator tab strip whose titles and pages share the same indices and binds it to the
 * pager. The title bar's right button opens notice search.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.content.Context;
import android.content.Intent;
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
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.home.NoticeFragment;
import com.norrotro.app.wylmyisheng.ui.home.consultation.NoticeSearchActivity;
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

public class PickNoticeHistoryActivity extends XActivity {

    /**
     * Tab labels. Their order matches the fragment loop, so index 0 gets type "3" and index 1 gets
     * type "4".
     */
    private static final String[] CHANNELS = new String[]{"已揭榜", "完成"};
    /**
     * Fixed-size list view over CHANNELS that the navigator adapter reads for tab count and
     * titles.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loop runs over CHANNELS.length, so there is exactly one fragment per tab title and
        // the indices line up.
        for (int i = 0; i < CHANNELS.length; i++) {
            NoticeFragment noticeFragment = new NoticeFragment();
            Bundle bundle = new Bundle();
            // Default type is the index as a string; indices 0 and 1 overwrite it below, so only a
            // label added at index 2 or later would keep it, e.g. "2".
            bundle.putString("type",i+"");
            if(i==0){
                bundle.putString("type","3");
            }else if(i==1){
                bundle.putString("type","4");
            }
            noticeFragment.setArguments(bundle);
            fragments.add(noticeFragment);
        }
        // Page i of the adapter is fragments.get(i), the same i the title views use to call
        // setCurrentItem.
        DailyDrugsPagerAdapter prescriptionsPagerAdapter = new DailyDrugsPagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(prescriptionsPagerAdapter);
        myTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PickNoticeHistoryActivity.this,NoticeSearchActivity.class));
            }
        });
        initMagic();
    }

    private void initMagic() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        // Each title takes an equal share of the width because of the adjust mode set below.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        //使所有title平分屏幕
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With the two labels this returns 2.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView clipPagerTitleView = new ColorFlipPagerTitleView(context);
                // Each title keeps its own index, so tapping it moves the pager to the matching
                // fragment.
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextSize(16);
                clipPagerTitleView.setNormalColor(Color.parseColor("#222222"));
                // Normal and selected colours are the same, so a selected title looks no different
                // and only the line indicator marks the current tab.
                clipPagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The start edge moves with acceleration and the end edge with deceleration
                // (factor 2.0), so during a swipe the two edges of the line move at different
                // rates.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3389fc"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and page changes to the indicator so the line follows swipes as
        // well as title taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_history;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }
}
