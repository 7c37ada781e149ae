/*
 * Returns a new fragment for a tab index: 0 gives DiagnoseHistroyFragment, 1 PastHistoryFragment
 * and 2 LifeHabitFragment. A new instance is built on every call.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import androidx.fragment.app.Fragment;

import com.norrotro.app.wylmyisheng.ui.personal.health.LifeHabitFragment;
import com.norrotro.app.wylmyisheng.ui.personal.health.PastHistoryFragment;

public class FragmentFactory {
    public static Fragment createHealthTreasureFragment(int type) {
        Fragment mFragment = null;
        switch (type) {
            case 0:
                mFragment = new DiagnoseHistroyFragment();
                break;
            case 1:
                mFragment = new PastHistoryFragment();
                break;
            case 2:
                mFragment = new LifeHabitFragment();
                break;
            // Any other index, negative ones included, also yields PastHistoryFragment, so the
            // method never returns null.
            default:
                mFragment = new PastHistoryFragment();
                break;
        }
        return mFragment;
    }
}
