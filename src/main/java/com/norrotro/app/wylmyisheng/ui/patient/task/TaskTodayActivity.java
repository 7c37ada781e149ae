/*
 * Shows a two-tab pager of follow-up lists for a date passed in the launching Intent. initData
 * reads the "dateTime" string and the "IntentBooleanType" flag, and closes the screen if the date
 * is empty. Otherwise it hands both values to two fragments through one shared Bundle. The flag
 * picks both the tab titles and the fragment order. mDataList must be filled before
 * initMagicIndicator builds the tab strip, because the strip's adapter reads the titles by index.
 * The strip is bound to the ViewPager so swipes and tab taps stay in step.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.FollowedUpFragment;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.WaitingFollowUpFragment;
import com.norrotro.libbase.base.BaseFragmentPagerAdapter;
import com.norrotro.libbase.widget.ColorFlipPagerTitleView;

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

/**
 * 功能描述:任务看板---数据中心---今日随访
 */

public class TaskTodayActivity extends XActivity {

    /**
     * Tab titles, index-aligned with the fragment list built in initData; the navigator adapter
     * reads it for the tab count and for each title.
     */
    private List<String> mDataList;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void initData(Bundle savedInstanceState) {

        String intentString = getIntent().getStringExtra("dateTime");
        boolean intentBooleanType = getIntent().getBooleanExtra("IntentBooleanType", false);
        // A missing or empty date shows a toast and ends the activity; the return keeps the pager
        // and tab strip from being set up.
        if (TextUtils.isEmpty(intentString)) {
            showToast("参数错误");
            finish();
            return;
        }
        // Both fragments get this same Bundle instance as their arguments, so each sees the same
        // date and flag.
        Bundle bundle = new Bundle();
        bundle.putString("dateTime", intentString);
        bundle.putBoolean("IntentBooleanType", intentBooleanType);

        List<Fragment> fragmentList = new ArrayList<>();
        WaitingFollowUpFragment waitingFollowUpFragment = new WaitingFollowUpFragment();
        waitingFollowUpFragment.setArguments(bundle);
        FollowedUpFragment followedUpFragment = new FollowedUpFragment();
        followedUpFragment.setArguments(bundle);
        // With the flag true the tabs read "followed up" then "expired", and
        // WaitingFollowUpFragment sits behind the second tab. Otherwise the tabs read "pending"
        // then "followed up" and the fragment order is reversed. In both cases title i and
        // fragment i belong to the same page.
        if (intentBooleanType) {
            mDataList = Arrays.asList("已随访", "已过期");
            fragmentList.add(followedUpFragment);
            fragmentList.add(waitingFollowUpFragment);
        } else {
            mDataList = Arrays.asList("待随访", "已随访");
            fragmentList.add(waitingFollowUpFragment);
            fragmentList.add(followedUpFragment);
        }
        BaseFragmentPagerAdapter baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(baseFragmentPagerAdapter);
        // Must run after mDataList is assigned above, since getCount and getTitleView read it.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#fcfcfc"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the strip's full width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setTextSize(16f);
                // Normal and selected colours are equal, so only the blue line below marks the
                // current tab.
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#222222"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 16dp width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3389fc"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Feeds the pager's scroll and selection events to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    /**
     * This layout must contain the myTitleBar, indicator and viewPager ids that the view binding
     * looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_task_today;
    }
}
