/*
 * Hosts the health tabs: initData builds a pager adapter on the child fragment manager and sets it
 * on a NoScrollViewPager. It then links the TabLayout to the pager and draws a divider image
 * between the tabs. The pages themselves come from HealthTreasureViewPagerAdapter.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.http.model.HealthModel;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.HealthTreasureViewPagerAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.health.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HealthTreasureFragment extends XFragment {
    @BindView(R.id.fra_appo_mTabLayout)
    TabLayout fraAppoMTabLayout;
    @BindView(R.id.nest_scroll)
    NoScrollViewPager nestScroll;

    private HealthTreasureAdapter adapter;
    private HealthTreasureViewPagerAdapter healthTreasureViewPagerAdapter;
    private View rootView;
    private int currentPage=0;
    private int totalPage=4;
    private List<HealthModel> list = new ArrayList<>();
    private boolean flagin = true;
    public static Boolean isshow = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    protected String getMessage() {
        return "";
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        healthTreasureViewPagerAdapter = new HealthTreasureViewPagerAdapter(getChildFragmentManager());
        nestScroll.setAdapter(healthTreasureViewPagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so their loaded lists
        // survive switching tabs.
        nestScroll.setOffscreenPageLimit(2);
        // Must follow setAdapter, since the tabs are built from the pager's adapter.
        fraAppoMTabLayout.setupWithViewPager(nestScroll);
        setTabPagerIndicator();
    }

    public static void i(String tag, String msg) {
        // Segment length is 2001 minus the tag length; a 10-character tag gives 1991, and the loop
        // strips leading segments until msg is at most that long.
        int segmentSize = 2001 - tag.length(); // 分段时考虑 tag 长度
        while (msg.length() > segmentSize) {
            msg = msg.substring(segmentSize);
        }
    }

    private void setTabPagerIndicator() {
        // The first child of a TabLayout is the strip holding the tab views, so dividers set on it
        // appear between tabs only.
        LinearLayout mLinear = (LinearLayout) fraAppoMTabLayout.getChildAt(0);
        mLinear.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // 设置分割线的显示模式(中间显示)
        mLinear.setDividerDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.fenge1));
        // 设置分割线的图片资源
    }

    private void getDepartments() {
    }

}
