/*
 * Patient health profile laid out as a tab bar above a ViewPager, with three fixed tab titles.
 * initMagic styles the MagicIndicator and builds one title view per entry in mDataList. It then
 * binds indicator and pager, so a tap on a title turns the page and a swipe moves the indicator.
 * It reads the bound views, so it can only run after view binding.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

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
import com.norrotro.app.wylmyisheng.ui.records.ColorFlipPagerTitleView;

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

public class PatientHealthProfileActivity extends XActivity {

    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private final static String[] CHANNELS = new String[]{"就诊记录", "既往史", "生活习惯"};
    /**
     * Arrays.asList gives a fixed-size view over CHANNELS: titles can be replaced by index but not
     * added or removed, and the tab count is always three.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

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
        return R.layout.activity_patient_health_profile;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    private void initMagic() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the three titles evenly across the width of the bar instead of
        // letting the bar scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                // Normal and selected colours are the same, so the title colour does not change
                // with selection.
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so each title turns the pager to
                        // its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of fixed width under the title, not one as wide as the
                // text. dip2px converts the 4dp height, 16dp width and 3dp corner radius to pixels
                // for this screen's density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The front edge accelerates and the back edge decelerates, so during a page
                // change the line stretches and then shrinks as it moves.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3389fc"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scroll and selection callbacks to the
        // indicator, keeping the line under the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
