/*
 * Hosts the records screen as four child fragments in a ViewPager, with a MagicIndicator tab strip
 * above it whose titles come from CHANNELS. initData builds the pages and the pager adapter, then
 * calls initMagicIndicator, which wires the strip to that pager in both directions. The strip's
 * taps select pages, and the pager's scrolling moves the strip's underline. An EventBus subscriber
 * lets other screens switch the visible page. For one dialog type it also shows a notice and posts
 * a follow-up event.
 */
package com.norrotro.app.wylmyisheng.ui.records;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.eventbus.SelectRecordsFragmentEvent;
import com.norrotro.app.wylmyisheng.ui.personal.event.MedicalRecordSignatureEvent;
import com.norrotro.app.wylmyisheng.ui.records.adapter.DailyDrugsPagerAdapter;
import com.norrotro.app.wylmyisheng.ui.records.fragment.FragmentFour;
import com.norrotro.app.wylmyisheng.ui.records.fragment.FragmentOne;
import com.norrotro.app.wylmyisheng.ui.records.fragment.FragmentThree;
import com.norrotro.app.wylmyisheng.ui.records.fragment.FragmentTwo;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 诊疗记录
 */
public class RecordsFragment extends XFragment {

    /**
     * Tab titles in page order: index i labels the child fragment added i-th in initData, so the
     * two lists must keep the same length and order.
     */
    private static final String[] CHANNELS = new String[]{"等待就诊", "正在就诊", "已就诊","已过号"};
    /**
     * Fixed-size list view over CHANNELS; the navigator adapter reads both its tab count and each
     * title from it.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Both views are assigned by RecordsFragment_ViewBinding and set back to null when it unbinds,
     * so they are only usable between those two calls.
     */
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Pages in tab order: FragmentOne through FragmentFour match the four CHANNELS titles and
        // the page indices 0 to 3 used by onEvent.
        List<Fragment> list=new ArrayList<>();
        list.add(new FragmentOne());
        list.add(new FragmentTwo());
        list.add(new FragmentThree());
        list.add(new FragmentFour());
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // hosting activity.
        DailyDrugsPagerAdapter adapter = new DailyDrugsPagerAdapter(getChildFragmentManager(),list);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every other page alive from any position, so
        // switching tabs never recreates a child fragment.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        // Runs last, once the pager already holds its pages, since the tab strip both drives and
        // follows that pager.
        initMagicIndicator();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 标签
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);//是否平分
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard returns zero tabs; with the current Arrays.asList value the count
                // is 4.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each call creates a fresh title view for one tab; index is final so the click
                // listener below can capture it.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab selects the page at the same index, so index 2 shows
                        // FragmentThree.
                        viewPager.setCurrentItem(index);
                    }
                });

                // 6 dp of horizontal padding, converted to pixels for the current screen density.
                int padding = UIUtil.dip2px(context, 6);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 16 dp width set below instead of
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // An accelerating start edge and a decelerating end edge make the line stretch and
                // shrink while the page scrolls.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3389fc"));//下标颜色
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator, so the underline
        // follows swipes as well as tab taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 选择诊疗记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectRecordsFragmentEvent selectRecordsFragmentEvent) {
        // Event values 1 to 4 are one-based and map to pages 0 to 3, so 3 selects the third tab.
        // Any other value leaves the current page as it is.
        if (selectRecordsFragmentEvent.getSelectFragment()==1) {
            viewPager.setCurrentItem(0);
        }else if (selectRecordsFragmentEvent.getSelectFragment()==2) {
            viewPager.setCurrentItem(1);
        }else if (selectRecordsFragmentEvent.getSelectFragment()==3) {
            viewPager.setCurrentItem(2);
        }else if (selectRecordsFragmentEvent.getSelectFragment()==4) {
            viewPager.setCurrentItem(3);
        }
        // Dialog type 1 shows a one-button notice with an empty title, then posts
        // MedicalRecordSignatureEvent immediately without waiting for the button.
        if (selectRecordsFragmentEvent.getDialogType()==1){
            DialogUtils.showMessageDialog(context, "", "已完成看诊。请记得24小时内完善病历，未写病历达到3次，将限制接诊。", null, "知道了", Gravity.CENTER, null, null);
            EventBus.getDefault().post(new MedicalRecordSignatureEvent());
        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain views with the ids indicator and viewPager, because the binding
        // class looks both up as required views.
        return R.layout.fragment_records;
    }


    @Override
    protected String getMessage() {
        // Loading text returned to XFragment through this override.
        return "加载中...";
    }

    @Override
    public Object newP() {
        return null;
    }

}
