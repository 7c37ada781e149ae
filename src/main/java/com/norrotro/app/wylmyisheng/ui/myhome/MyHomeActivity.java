/*
 * Shows a doctor's profile screen: header views filled from stored user and organization data, a
 * horizontal keyword list, and a tabbed pager of fragments driven by a MagicIndicator title bar.
 * initData reads the stored "key_userType" once. When it equals "9", the screen uses two tabs and
 * hides the department, divider and keyword row; otherwise it uses three tabs. The tab titles in
 * mDataList and the fragment list built in initFragment must keep the same length and order,
 * because a title's index goes straight to the ViewPager on click and the helper binding syncs
 * positions by index.
 */
package com.norrotro.app.wylmyisheng.ui.myhome;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;

import com.allen.library.CircleImageView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.myhome.adapter.MyHomeAdapter;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.MyHomeFragmentOne;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.MyHomeFragmentThree;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.MyHomeFragmentTwo;
import com.norrotro.app.wylmyisheng.ui.records.ColorFlipPagerTitleView;
import com.norrotro.app.wylmyisheng.ui.records.adapter.DailyDrugsPagerAdapter;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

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

public class MyHomeActivity extends XActivity {

    /**
     * Log tag used by setText when stored user data is missing.
     */
    private String TAG = "MyHomeActivity";
    @BindView(R.id.indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles as a fixed-size list from Arrays.asList; the navigator adapter reads it for both
     * the count and each title, so it must be set before initMagicIndicator runs.
     */
    private List<String> mDataList;

    @BindView(R.id.iv_head)
    CircleImageView ivHead;//头像
    @BindView(R.id.tv_docName)
    TextView tv_docName;//姓名
    @BindView(R.id.tv_jobTitle)
    TextView tv_jobTitle;//职称
    @BindView(R.id.tv_location)
    TextView tv_location;//工作单位
    @BindView(R.id.tv_department)
    TextView tv_department;//科室
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.ll_field)
    View ll_field;//医生个人领域 item
    @BindView(R.id.rv_fieldList)
    RecyclerView rv_fieldList;

    /**
     * Kept as one instance across calls: setData empties and refills it in place, and this same
     * list object is handed to the keyword adapter.
     */
    private List<String> fieldList = new ArrayList<>();

    /**
     * Stored user type string, empty when never saved; initData and initFragment both compare it
     * with "9", so the titles and fragments follow the same branch.
     */
    private String key_userType;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_home;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        String[] titles;
        // SPUtils returns an Object, hence the cast; the "" default makes the isNoEmpty check
        // false and selects the three-tab branch.
        key_userType = (String) SPUtils.get(MyHomeActivity.this, "key_userType", "");
        if (StringUtils.isNoEmpty(key_userType) && key_userType.equals("9")) {
            titles = new String[]{"擅长简介", "患者评价"};
            // For type "9" the department view is hidden here, but setText still assigns its text
            // later.
            tv_department.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
            ll_field.setVisibility(View.GONE);
        } else {
            titles = new String[]{"我的服务", "擅长简介", "我的评价"};
        }
        // mDataList is assigned before initMagicIndicator, whose adapter reads it for the tab
        // count and titles.
        mDataList = Arrays.asList(titles);

        setText();
        initRecyclerView();
        setDocImage();
        initFragment();
        initMagicIndicator();

    }

    @Override
    protected void setSettings() {

    }

    /**
     * 医生头像加载
     */
    private void setDocImage() {
        // A missing sex value defaults to "0". An empty string or any value StringUtils.isMale
        // accepts picks the male placeholder, and every other value picks the female one. The
        // photo URL comes from SPUtils "key_photoUrl", defaulting to "".
        String doctorSex = MMKVUtil.getString(DocInfoConst.doctorSex, "0");
        if (StringUtils.isEmpty(doctorSex) || StringUtils.isMale(doctorSex)) {
            ImageLoadUtil.loadHeadImage(context, (String) SPUtils.get(context, "key_photoUrl", ""), ivHead, R.mipmap.default_doc_man);
        } else {
            ImageLoadUtil.loadHeadImage(context, (String) SPUtils.get(context, "key_photoUrl", ""), ivHead, R.mipmap.default_doc_woman);
        }
    }

    /**
     * 赋值
     */
    private void setText() {
        // Each view is set only when its source value is non-empty, so a missing name, title,
        // department or organization leaves that view with whatever the layout provides.
        if (SaveUserInfoUtils.getInstance().getUserInfo() != null) {
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (StringUtils.isNoEmpty(userInfo.getDoctorName())) {
                tv_docName.setText(userInfo.getDoctorName());//名字
            } else {
                // Only the missing name and the missing user are logged; an empty title is skipped
                // silently.
                XLog.e(TAG, "doctorName is null.");
            }
            if (StringUtils.isNoEmpty(userInfo.getDoctorTitle())) {
                tv_jobTitle.setText(userInfo.getDoctorTitle());//职称
            }
        } else {
            XLog.e(TAG, "userInfo is null.");
        }

        // Organization data is fetched independently of userInfo, so department and workplace can
        // still show when userInfo is null.
        if (SaveUserInfoUtils.getInstance().getDoctorOrg() != null) {
            MulitOrgIdModel.DoctorOrgListBean doctorOrg = SaveUserInfoUtils.getInstance().getDoctorOrg();
            if (StringUtils.isNoEmpty(doctorOrg.getDeptName())) {
                tv_department.setText("科室：" + doctorOrg.getDeptName());//科室
            }
            if (StringUtils.isNoEmpty(doctorOrg.getOrgName())) {
                tv_location.setText(doctorOrg.getOrgName());//工作单位
            }

        }
    }


    private void setData() {
        //数据
        if (ListUtils.isNoEmpty(fieldList)) {
            fieldList.clear();
        }
        List<MulitOrgIdModel.DocKeyWordListBean> docKeyWordList = SaveUserInfoUtils.getInstance().getDocKeyWordList();
        if (ListUtils.isNoEmpty(docKeyWordList)) {
            for (MulitOrgIdModel.DocKeyWordListBean docKeyWordListBean : docKeyWordList) {
                // Blank keywords are dropped, so keywords "a", "", "b" yield a two-item row.
                if (StringUtils.isNoEmpty(docKeyWordListBean.getKeyword())) {
                    fieldList.add(docKeyWordListBean.getKeyword());
                }
            }
        }
    }

    private void initRecyclerView() {
        // Fills fieldList before the adapter is created, so the adapter starts with the keywords
        // already in the list.
        setData();

        MyHomeAdapter myHomeAdapter = new MyHomeAdapter(MyHomeActivity.this, fieldList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the keywords scroll as one row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_fieldList.setLayoutManager(manager);
        rv_fieldList.setAdapter(myHomeAdapter);


    }

    private void initFragment() {
        List<Fragment> mFragmentList = new ArrayList<>();
        // Type "9" gets fragments Two and Three at positions 0 and 1, matching its two titles;
        // every other type gets One, Two and Three at positions 0 to 2, matching three titles.
        if (StringUtils.isNoEmpty(key_userType) && key_userType.equals("9")) {
            MyHomeFragmentTwo myHomeFragmentOne = new MyHomeFragmentTwo();
            MyHomeFragmentThree fragmentThree = new MyHomeFragmentThree();
            mFragmentList.add(myHomeFragmentOne);
            mFragmentList.add(fragmentThree);
        } else {
            MyHomeFragmentOne myHomeFragmentOne = new MyHomeFragmentOne();
            MyHomeFragmentTwo myHomeFragmentTwo = new MyHomeFragmentTwo();
            MyHomeFragmentThree fragmentThree = new MyHomeFragmentThree();
            mFragmentList.add(myHomeFragmentOne);
            mFragmentList.add(myHomeFragmentTwo);
            mFragmentList.add(fragmentThree);
        }

        DailyDrugsPagerAdapter mPagerAdapter = new DailyDrugsPagerAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(mPagerAdapter);
        // Starts on the first tab in both layouts.
        viewPager.setCurrentItem(0);
    }

    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // true是否平分
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-guarded count; with the titles set in initData it is 2 for type "9" and 3
                // otherwise.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Declared as SimplePagerTitleView but built as ColorFlipPagerTitleView.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
                colorTransitionPagerTitleView.setText(mDataList.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#222222"));
                // Normal and selected colors are the same, so the title text does not change on
                // selection; only the underline marks the current tab.
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#222222"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each title captures its own index, so tapping title i selects page i;
                        // this relies on titles and fragments sharing the same order.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 16dp width set below rather than
                // spanning the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 16));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // The line's start and end edges use different interpolators, so they move at
                // different rates during a page scroll.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3389fc"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator so the underline follows
        // swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewPager);

    }
}
