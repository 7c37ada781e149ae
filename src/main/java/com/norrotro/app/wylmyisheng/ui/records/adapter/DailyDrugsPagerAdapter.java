/*
 * Serves pages from a list of fragments that the caller supplies and keeps. The list is neither
 * copied nor changed here.
 */
package com.norrotro.app.wylmyisheng.ui.records.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页面适配器：按顺序展示给定的Fragment；当前页收到setUserVisibleHint(true)，其页面据此懒加载
 */
public class DailyDrugsPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public DailyDrugsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instance at that index. A position outside the list throws an
        // exception from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing an exception.
        return fragments == null ? 0 : fragments.size();
    }
}
