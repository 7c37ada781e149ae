/*
 * Supplies the health record pages of a fragment pager, with tab titles read from the my_health
 * string array through the application instance. The page count is the array's length, so the
 * array and the getItem switch must stay in step.
 */
package com.norrotro.app.wylmyisheng.ui.personal.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.application.MyApplication;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.DiagnoseHistroyFragment;
import com.norrotro.app.wylmyisheng.ui.personal.health.LifeHabitFragment;
import com.norrotro.app.wylmyisheng.ui.personal.health.PastHistoryFragment;

public class HealthTreasureViewPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] titles ;

    public HealthTreasureViewPagerAdapter(FragmentManager fm) {
        super(fm);
        titles= MyApplication.getInstance().getResources().getStringArray(R.array.my_health);

    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 and any position past 2 create a DiagnoseHistroyFragment, so a title array
        // with more than three entries repeats that page.
        switch (position) {
            case 0:
            default:
                return new DiagnoseHistroyFragment();
            case 1:
                return new PastHistoryFragment();
            case 2:
                return new LifeHabitFragment();
        }
    }

    @Override
    public int getCount() {
        if (titles == null) {
            return 0;
        } else {
            return titles.length;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes titles directly; getCount returning the array length keeps position in range.
        return titles[position];
    }

    @Override
    public Parcelable saveState() {
        // Returning null hands the pager no saved bundle, so fragment states held by the base
        // class are not carried across a save and restore.
        return null;
    }
}
