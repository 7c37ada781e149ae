/*
 * Shows video consultations as four swipeable tabs, each an OnVideoListFragment told which
 * comma-separated type codes to list, and opens ConsultationSearchActivity from the title bar's
 * right button. initData builds the fragments in CHANNELS order and sets them on a
 * DailyDrugsPagerAdapter, then initMagic builds the tab strip from the same labels. Title taps
 * select pages and ViewPager scrolling drives the indicator, so the two stay in step.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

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
import com.norrotro.app.wylmyisheng.common.IntentString;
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

public class OnVideoConsultationActivity
        extends XActivity {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Four labels; index i here matches the type string chosen for fragment i in initData, and
     * mDataList reads them for the titles.
     */
    private static final String[] CHANNELS = new String[]{"全部", "未结束", "已结束","取消/过期"};
    /**
     * Filled once in initData, in CHANNELS order, before the pager adapter is built from it.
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
            public void onClick(View view) {
                Intent intent = new Intent(OnVideoConsultationActivity.this, ConsultationSearchActivity.class);
                // Passes the fixed value 2 as a String, not an int, so the receiver must read it
                // with getStringExtra under IntentString.KEY.
                intent.putExtra(IntentString.KEY, "2");
                startActivity(intent);
            }
        });
        myTitleBar.setMiddleText("视频咨询");
        for (int i = 0; i < CHANNELS.length; i++) {
            OnVideoListFragment fragment = new OnVideoListFragment();
            Bundle bundle = new Bundle();

            // Tab 0 gets "2,-1,1,2,3,4,5", tab 1 "2,1,2,3,5" and tab 2 "4". The final else covers
            // index 3 and any later index, so a fifth label added to CHANNELS would also receive
            // "-1,-2".
            if(i == 0 ){
                bundle.putString("type", "2,-1,1,2,3,4,5");
            }else if (i == 1){
                bundle.putString("type", "2,1,2,3,5");
            }else if (i == 2){
                bundle.putString("type", "4");
            }else {
                bundle.putString("type", "-1,-2");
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
     * A field initializer, so it is ready at construction even though it is declared after
     * initData.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    private void initMagic() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode splits the strip's width evenly among the four titles instead of letting
        // them scroll.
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
                // Normal and selected colours are the same, so only the line indicator shows which
                // tab is current.
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#222222"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                // dip2px turns 6dp into pixels for the left and right padding, with none on top or
                // bottom; on a screen with density 2 that is 12px per side.
                int padding = UIUtil.dip2px(context, 6);
                colorFlipPagerTitleView.setPadding(padding,0,padding,0);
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
