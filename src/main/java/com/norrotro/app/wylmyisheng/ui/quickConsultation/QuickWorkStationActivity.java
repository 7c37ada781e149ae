/*
 * Hosts a patient's record workstation as six swipeable tabs: patient, case record, Western
 * prescription, Chinese prescription, lab sheet and exam sheet. initData reads a
 * QuickWorkStationInfo from the launching intent and packs its fields into one Bundle that is
 * given to every tab fragment. It then wires the ViewPager to a MagicIndicator tab strip and runs
 * the checkPatientIsWanShanZiLiao request, closing the screen if that request fails. While one of
 * the four prescription or sheet tabs is showing, the title bar offers an add action that posts
 * the current tab's type over EventBus.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.ui.personal.event.WorkStationAddTypeEvent;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.CaseFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.ChecklistTwoFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.ChineseMedicinePrescriptionFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.InspectionTwoFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.PatientBasicInfoFragment;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.WesternMedicinePrescriptionFragment;
import com.norrotro.app.wylmyisheng.ui.records.ColorFlipPagerTitleView;
import com.norrotro.app.wylmyisheng.ui.records.adapter.DailyDrugsPagerAdapter;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.info.QuickWorkStationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:患者病历工作站
 */
public class QuickWorkStationActivity extends XActivity {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles. Their order must match fragments, because index i of the tab strip selects page
     * i of the pager.
     */
    private List<String> mDataList;
    /**
     * Pages in tab order. The list is filled once in initData and then handed to the pager
     * adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Patient id taken from the intent and sent as patiId in the check request, so it must be set
     * before checkPatientIsWanShanZiLiao runs.
     */
    private String patientUserId;
    /**
     * Type of the current add-capable tab (2 to 5). It is read when the title bar's add text is
     * clicked, so a click posts whichever tab is showing at that moment.
     */
    private int addType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        mDataList = Arrays.asList("患者", "病历", "西药处方", "中药处方", "检验单", "检查单");
        QuickWorkStationInfo info = (QuickWorkStationInfo) getIntent().getSerializableExtra("IntentSerializableType");

        // Without the serialized info there is nothing to show, so the screen shows an error toast
        // and closes before building any page. Returning keeps the rest of setup from running on a
        // finishing activity.
        if (info == null) {
            showToast("参数错误");
            this.finish();
            return;
        }

        patientUserId = info.getPatientUserId();

        // One Bundle carries the record keys rid, patientAge, orderNo, patientUserId, patientName
        // and objOrgId. The same instance becomes the arguments of all six fragments.
        Bundle bundle = new Bundle();
        bundle.putString("rid", info.getRid());
        bundle.putString("patientAge", info.getPatientAge());
        bundle.putString("orderNo", info.getOrderNo());
        bundle.putString("patientUserId", info.getPatientUserId());

        bundle.putString("patientName", info.getPatientName());
        bundle.putString("objOrgId", info.getObjOrgId());

        // Pages are added in the same order as mDataList, so page 2 is the Western prescription
        // page and page 5 is the exam sheet. The checks in onPageSelected below depend on this
        // order.
        PatientBasicInfoFragment patientBasicInfoFragment = new PatientBasicInfoFragment();
        patientBasicInfoFragment.setArguments(bundle);
        fragments.add(patientBasicInfoFragment);

        CaseFragment caseFragment = new CaseFragment();
        caseFragment.setArguments(bundle);
        fragments.add(caseFragment);

        WesternMedicinePrescriptionFragment westernMedicinePrescriptionFragment = new WesternMedicinePrescriptionFragment();
        westernMedicinePrescriptionFragment.setArguments(bundle);
        fragments.add(westernMedicinePrescriptionFragment);

        ChineseMedicinePrescriptionFragment chineseMedicinePrescriptionFragment = new ChineseMedicinePrescriptionFragment();
        chineseMedicinePrescriptionFragment.setArguments(bundle);
        fragments.add(chineseMedicinePrescriptionFragment);

        InspectionTwoFragment inspectionTwoFragment = new InspectionTwoFragment();
        inspectionTwoFragment.setArguments(bundle);
        fragments.add(inspectionTwoFragment);

        ChecklistTwoFragment checklistTwoFragment = new ChecklistTwoFragment();
        checklistTwoFragment.setArguments(bundle);
        fragments.add(checklistTwoFragment);

        DailyDrugsPagerAdapter adapter = new DailyDrugsPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // initMagic reads mDataList for the tab count, so the titles must already be set, as they
        // are above.
        initMagic();
        checkPatientIsWanShanZiLiao();
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild their fragments' views.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tabs 2 to 5 get an add action. For example, selecting tab 4 sets addType to 4
                // and shows the add text, and a click then posts WorkStationAddTypeEvent(4). Tabs
                // 0 and 1 clear both the text and the listener so no action from an earlier tab
                // remains.
                if (position == 2 || position == 3 || position == 4 || position == 5) {
                    if (position == 2) {
                        addType = 2;
                    } else if (position == 3) {
                        addType = 3;
                    } else if (position == 4) {
                        addType = 4;
                    } else if (position == 5) {
                        addType = 5;
                    }
                    myTitleBar.setRightText("新增");
                    myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // addType is read when the click happens, not captured when the
                            // listener was made.
                            EventBus.getDefault().post(new WorkStationAddTypeEvent(addType));
                        }
                    });
                } else {
                    myTitleBar.setRightText("");
                    myTitleBar.setOnRightTextClickListener(null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public Object newP() {
        return null;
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
    protected boolean IsActivity() {
        return false;
    }

    /**
     * Builds the tab strip: one title view per entry of mDataList plus a fixed-size line
     * indicator. It then binds the strip to the pager, so swipes move the indicator and taps move
     * the pager.
     */
    private void initMagic() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // With adjust mode off, the six titles can scroll instead of being squeezed into the
        // screen width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 if the navigator asks before the titles are set.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#222222"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping title index jumps the pager to the page at the same index, which
                        // relies on the two lists having matching order.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#3389fc"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }

    /**
     * Sends patiId, and doctorId when a logged-in user is stored, to the
     * checkPatientIsWanShanZiLiao endpoint while a loading dialog shows. Success only hides the
     * dialog; failure hides it and closes the workstation.
     */
    private void checkPatientIsWanShanZiLiao() {
        Map<String, String> map = new HashMap<>();
        map.put("patiId", patientUserId);
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // With no stored user info, the request is sent without doctorId instead of stopping
        // locally.
        if (userInfo != null) {
            map.put("doctorId", userInfo.getDoctorId());
        }
        showLoading("校验中...", false);
        // bindToLifecycle ties the subscription to this activity's lifecycle, so the callbacks
        // stop once the activity is gone.
        Api.getRxbService().checkPatientIsWanShanZiLiao(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> patientIsWanShanZiLiaoBaseResult) {
                        // The reply's body is not inspected; reaching onNext only ends the loading
                        // state.
                        hideLoading();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        // Any network or API error closes the screen, so the workstation stays
                        // open only when the check succeeds.
                        finish();
                    }
                });
    }
}
