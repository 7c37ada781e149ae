/*
 * Shows phone consultations as three swipeable tabs, each an OnlineListFragment told which type
 * codes to list. initData builds one fragment per CHANNELS entry, each with its own
 * comma-separated type string, and hands them to a DailyDrugsPagerAdapter. initMagic then builds
 * the tab strip from the same CHANNELS labels. The strip and the ViewPager are bound both ways:
 * tapping a title selects its page, and swiping moves the indicator.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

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
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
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

public class OnPhoneConsultationActivity
        extends XActivity {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Tab labels. Their order sets both the title order and the type string each fragment gets in
     * initData, so the two must stay in step.
     */
    private static final String[] CHANNELS = new String[]{"全部", "未结束", "已结束"};
    /**
     * Filled once in initData; fragment i backs the page under title i.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_consultation;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        myTitleBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        myTitleBar.setMiddleText("电话咨询");
        // Tab 0 gets all four codes, tab 1 the first three and tab 2 only 4, so the first tab's
        // list is the other two joined together.
        for (int i = 0; i < CHANNELS.length; i++) {
            OnlineListFragment fragment = new OnlineListFragment();
            Bundle bundle = new Bundle();

            if(i == 0 ){
                bundle.putString("type", "1,2,3,4");
            }else if (i == 1){
                bundle.putString("type", "1,2,3");
            }else {
                bundle.putString("type", "4");
            }
            // The type list reaches the fragment through its arguments bundle under the key type.
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        DailyDrugsPagerAdapter adapter = new DailyDrugsPagerAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(adapter);
        initMagic();
    }

    /**
     * A field initializer, so it is ready at construction even though it sits after initData.
     * Arrays.asList gives a fixed-size list view over CHANNELS.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private void initMagic() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(
                        context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setTextSize(16);
                // Normal and selected colours are the same, so the title text never changes on
                // selection; only the line indicator marks the current tab.
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#222222"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                // index is final so the listener can capture it; a tap jumps the ViewPager to that
                // tab.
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
                // MODE_EXACTLY keeps the line at the set 16dp width whatever the width of the
                // title.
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
        // Forwards ViewPager scroll and selection events to the indicator so it follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {
    }
}
