/*
 * Runs a six-tab doctor workstation for one treatment record passed in the launching Intent.
 * initData packs the record and a few extras into one Bundle and gives it to six fragments, which
 * a ViewPager pages through under a MagicIndicator tab strip. On tabs 2 to 5 the title bar shows
 * an add action that posts a WorkStationAddTypeEvent carrying the current tab index over EventBus;
 * tabs 0 and 1 clear it. finish() is overridden so that unsaved edits in the case tab raise a
 * confirm dialog, and confirming sets isFinish so the next finish() call goes through.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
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
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.personal.event.WorkStationAddTypeEvent;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.CaseFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.ChecklistTwoFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.ChineseMedicinePrescriptionFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.InspectionTwoFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.PatientBasicInfoFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.WesternMedicinePrescriptionFragment;
import com.norrotro.app.wylmyisheng.ui.records.ColorFlipPagerTitleView;
import com.norrotro.app.wylmyisheng.ui.records.adapter.DailyDrugsPagerAdapter;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;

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

public class DoctorWorkStationActivity extends XActivity {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;



    /**
     * Fragment order must match CHANNELS: the fragment at index i is the tab titled CHANNELS[i],
     * and onPageSelected relies on tabs 2 to 5 being the two prescription tabs and the two
     * order-form tabs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles; the navigator takes its tab count from this array, not from the pager adapter.
     */
    private static final String[] CHANNELS = new String[]{"患者", "病历", "西药处方", "中药处方", "检验单", "检查单"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Set to the index of the last selected tab in the range 2 to 5. The title bar click handler
     * reads it when clicked, not when the listener is made.
     */
    private int addType = 0;
    /**
     * Kept as a field so finish() can ask whether the case record has unsaved edits.
     */
    private CaseFragment caseFragment;

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no record the activity cannot build its tabs, so it leaves at once; caseFragment is
        // still null here, so finish() goes straight to super.finish().
        FindDoctorTreatRecordModelResponse serializable=(FindDoctorTreatRecordModelResponse) getIntent().getSerializableExtra("IntentSerializableType");
        if (serializable == null) {
            showToast("参数错误");
            finish();
            return;
        }
        boolean isOpen=getIntent().getBooleanExtra("IntentBooleanType", false);
        // Index of the tab to open first; defaults to 0 and is range-checked before use.
        int type=getIntent().getIntExtra("IntentIntegerType",0);
        String rid=getIntent().getStringExtra("rid");
        String patientAge=getIntent().getStringExtra("patientAge");
        // The same Bundle instance becomes the arguments of all six fragments.
        Bundle bundle=new Bundle();
        bundle.putBoolean("isOpen", isOpen);
        bundle.putString("rid", rid);
        bundle.putString("patientAge", patientAge);
        bundle.putString("orderNo",serializable.getObjOrderNo());
        bundle.putString("patientUserId",serializable.getObjPatiUserId());
        bundle.putString("patientName",serializable.getObjPatiName());
        bundle.putString("objOrgId",serializable.getObjOrgId());
        bundle.putSerializable("IntentSerializableType", serializable);

        PatientBasicInfoFragment patientBasicInfoFragment=new PatientBasicInfoFragment();
        patientBasicInfoFragment.setArguments(bundle);
        fragments.add(patientBasicInfoFragment);
        caseFragment=new CaseFragment();
        caseFragment.setArguments(bundle);
        fragments.add(caseFragment);
        WesternMedicinePrescriptionFragment westernMedicinePrescriptionFragment=new WesternMedicinePrescriptionFragment();
        westernMedicinePrescriptionFragment.setArguments(bundle);
        fragments.add(westernMedicinePrescriptionFragment);
        ChineseMedicinePrescriptionFragment chineseMedicinePrescriptionFragment=new ChineseMedicinePrescriptionFragment();
        chineseMedicinePrescriptionFragment.setArguments(bundle);
        fragments.add(chineseMedicinePrescriptionFragment);
        InspectionTwoFragment inspectionTwoFragment=new InspectionTwoFragment();
        inspectionTwoFragment.setArguments(bundle);
        fragments.add(inspectionTwoFragment);
        ChecklistTwoFragment checklistTwoFragment=new ChecklistTwoFragment();
        checklistTwoFragment.setArguments(bundle);
        fragments.add(checklistTwoFragment);


        DailyDrugsPagerAdapter dailyDrugsPagerAdapter = new DailyDrugsPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(dailyDrugsPagerAdapter);
        initMagic();
        // Keeps up to three pages on each side of the current one alive. From tab 0 that means
        // pages 0 to 3 stay alive; from tab 3, all six.
        viewPager.setOffscreenPageLimit(3);
        // This listener is added before the starting page is set below, so a starting page of 2 to
        // 5 gets its title bar action too.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Example: swiping to tab 4 sets addType to 4 and the right text to "新增"; tabs 2
                // and 3 show "新增处方" instead.
                if (i == 2||i == 3||i == 4||i == 5) {
                    if (i == 2) {
                        addType = 2;
                        myTitleBar.setRightText("新增处方");
                    } else if (i == 3) {
                        addType = 3;
                        myTitleBar.setRightText("新增处方");
                    } else if (i == 4) {
                        addType = 4;
                        myTitleBar.setRightText("新增");
                    } else {
                        addType = 5;
                        myTitleBar.setRightText("新增");
                    }
                    // A new listener replaces the old one on each selection. It posts addType,
                    // which at that point equals the selected index.
                    myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new WorkStationAddTypeEvent(addType));
                        }
                    });
                } else {
                    // Tabs 0 and 1 have no add action, so both the text and the click handler are
                    // cleared.
                    myTitleBar.setRightText("");
                    myTitleBar.setOnRightTextClickListener(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Out-of-range values such as -1 or 6 are ignored and the pager stays on its first tab.
        if(type>=0&&type<fragments.size()){
            viewPager.setCurrentItem(type);
        }
    }

    /**
     * Becomes true only after the user confirms leaving, so the unsaved-edit check is then
     * skipped.
     */
    private boolean isFinish = false;

    private void showMessageDialog() {
        // Only the confirm button gets a listener. It sets isFinish before calling finish(), so
        // the override reaches super.finish() instead of showing the dialog again.
        DialogUtils.showMessageDialog(context, "提示", "病历尚未保存，是否确认退出？", "继续编辑", "确认退出", Gravity.CENTER, null, view -> {
            isFinish = true;
            DoctorWorkStationActivity.this.finish();
        });
    }

    @Override
    public void finish() {
        if (isFinish) {
            super.finish();
        } else {
            // Ask before leaving while the case record has unsaved edits
            if (caseFragment != null && caseFragment.isEdit()) {
                showMessageDialog();
            } else {
                super.finish();
            }
        }
    }

    /**
     * Builds the tab strip from mDataList and binds it to the pager, so tapping a tab and swiping
     * pages stay in step.
     */
    private void initMagic() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode off, titles keep their natural width instead of sharing the strip width
        // equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Both this list and fragments hold six entries, so each title maps to one page.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                // Normal and selected colours are the same, so the title text does not signal the
                // current tab; the indicator line does.
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager here also fires onPageSelected, so the title bar action
                        // follows a tab tap just as it follows a swipe.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;

            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20 dp width set below, not at the width
                // of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3389fc"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection callbacks to the indicator so the line tracks
        // the swipe.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    @Override
    protected void onResume() {
        // Asks for portrait on each resume, but only when another orientation is requested, which
        // avoids a repeated request.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_word_station;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }
}
