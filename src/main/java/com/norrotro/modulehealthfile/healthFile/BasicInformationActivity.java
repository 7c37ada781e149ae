/*
 * Shows a patient's health file as five fragments in a ViewPager with a MagicIndicator tab strip.
 * initData reads patientId from the intent and leaves if it is empty. It gives every fragment the
 * same argument bundle, then wires the pager and the tab strip. initView must run before that,
 * because it assigns the views the later setup uses. Only the family-history tab (index 2) shows a
 * Save title action, which posts SaveFamilyHistoryEvent on EventBus. finish is overridden so
 * unsaved family-history edits raise a confirm dialog, and isFinish lets that dialog's confirm
 * button close for real.
 */
package com.norrotro.modulehealthfile.healthFile;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norrotro.libbase.base.BaseFragmentPagerAdapter;
import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.widget.ColorFlipPagerTitleView;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.event.SaveFamilyHistoryEvent;
import com.norrotro.modulehealthfile.healthFile.fragment.BasicInformationFragment;
import com.norrotro.modulehealthfile.healthFile.fragment.CommonSymptomsFragment;
import com.norrotro.modulehealthfile.healthFile.fragment.FamilyHistoryFragment;
import com.norrotro.modulehealthfile.healthFile.fragment.GeneralInformationFragment;
import com.norrotro.modulehealthfile.healthFile.fragment.VisitingRecordsFragment;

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

/**
 * 基本信息
 *
 */
public class BasicInformationActivity extends MBaseActivity {

    private String TAG = "BasicInformationActivityLog";
    /**
     * Kept in a field so finish can ask it whether edits are unsaved.
     */
    private FamilyHistoryFragment familyHistoryFragment;

    private MyTitleBar myTitleBar;
    private MagicIndicator magicIndicator;
    private ViewPager viewPager;
    /**
     * The tab titles must stay in the same order as the fragments added in initData. Index 2 is
     * the family-history tab that onPageSelected checks.
     */
    private final static String[] CHANNELS = {"基本信息", "一般情况", "家族史", "常见病症", "就诊记录"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    //选择哪一个fragment
    private int selectFragment = 0;
    //是否可以编辑
    private boolean isCanEdit = false;

    /**
     * Set only by the dialog's confirm button, so the next finish skips the unsaved-edits check.
     */
    private boolean isFinish = false;

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_basic_information;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String patientId = getIntent().getStringExtra("patientId");
        // Without a patientId the screen stops here, before any view setup. finish still goes
        // through the override, but familyHistoryFragment is null at this point, so the activity
        // closes directly.
        if (TextUtils.isEmpty(patientId)) {
            showToast("-10001"+"参数错误");
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("patientId", patientId);
        // isCanEdit is still false at this point, so every fragment receives IntentBooleanType
        // false. All five fragments get this one Bundle instance.
        bundle.putBoolean("IntentBooleanType", isCanEdit);

        // Must come before the adapter setup below, which uses the viewPager that initView
        // assigns.
        initView();

        List<Fragment> fragmentList = new ArrayList<>();

        BasicInformationFragment basicInformationFragment = new BasicInformationFragment();
        basicInformationFragment.setArguments(bundle);
        fragmentList.add(basicInformationFragment);

        GeneralInformationFragment generalInformationFragment = new GeneralInformationFragment();
        generalInformationFragment.setArguments(bundle);
        fragmentList.add(generalInformationFragment);

        familyHistoryFragment = new FamilyHistoryFragment();
        familyHistoryFragment.setArguments(bundle);
        fragmentList.add(familyHistoryFragment);

        CommonSymptomsFragment commonSymptomsFragment = new CommonSymptomsFragment();
        commonSymptomsFragment.setArguments(bundle);
        fragmentList.add(commonSymptomsFragment);

        VisitingRecordsFragment visitingRecordsFragment = new VisitingRecordsFragment();
        visitingRecordsFragment.setArguments(bundle);
        fragmentList.add(visitingRecordsFragment);

        BaseFragmentPagerAdapter baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(baseFragmentPagerAdapter);

        //设置缓存页数
        viewPager.setOffscreenPageLimit(3);

        viewPager.setCurrentItem(0);

        initMagicIndicator();
    }


    @Override
    protected void setSettings() {
    }

    @Override
    public Object newP() {
        return null;
    }

    private void initView() {
        myTitleBar = findViewById(R.id.myTitleBar);

        magicIndicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i(TAG,"onPageSelected = "+position);

                selectFragment = position;
                // Save only posts SaveFamilyHistoryEvent. Whatever subscribes to that event does
                // the saving.
                if (position == 2) {
                    myTitleBar.setRightText("保存");
                    myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new SaveFamilyHistoryEvent());
                        }
                    });
                } else {
                    // Leaving the tab clears both the text and the listener, so tapping the empty
                    // slot posts nothing.
                    myTitleBar.setRightText("");
                    myTitleBar.setOnRightTextClickListener(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode off, each title keeps its own width and the strip can scroll instead of
        // splitting the width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields no tabs rather than a crash.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                // Normal and selected colors are the same, so text color alone does not mark the
                // selected tab.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Moving the pager fires onPageSelected, which also updates the Save
                        // action for the new tab.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 16dp width set below instead of the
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
        // Forwards the pager's scroll and selection to the strip, so the indicator follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void showMessageDialog(){
        // The continue-editing button gets a null listener. Only the confirm-exit button closes
        // the activity.
        DialogUtils.showMessageDialog(context, "提示", "家族史尚未保存，是否退出？", "继续编辑",
                "确认退出", Gravity.CENTER, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is set before calling finish, so the override goes straight to
                        // super.finish instead of showing this dialog again.
                        isFinish = true;
                        finish();
                    }
                });
    }

    /**
     * Every close that calls finish passes through here, including the empty-patientId exit in
     * initData.
     */
    @Override
    public void finish() {
        LogUtils.i(TAG,"finish()");
        if (isFinish) {
            super.finish();
            return;
        }
        // Only unsaved family-history edits block closing. The other four tabs are not checked.
        if (familyHistoryFragment != null && familyHistoryFragment.isModify()) {
            showMessageDialog();
        } else {
            super.finish();
        }
    }
}
