/*
 * Hosts three child fragments in the R.id.frame container and switches among them when a
 * SegmentControl tab is tapped. initData creates the fragments in tab order, adds only the first
 * one and records it as the visible fragment. switchFragment then hides the visible fragment and
 * either adds or shows the chosen one, so every fragment stays alive once added instead of being
 * replaced. All transactions go through the activity's fragment manager, not the child manager.
 */
package com.norrotro.app.wylmyisheng.ui.administration;

import android.os.Bundle;

import butterknife.BindView;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.administration.fragment.FragmentOne;
import com.norrotro.app.wylmyisheng.ui.administration.fragment.FragmentThree;
import com.norrotro.app.wylmyisheng.ui.administration.fragment.FragmentTwo;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：管理界面
 */

public class AdministrationFragment extends XFragment {
    @BindView(R.id.myStatusBar)
    MyTitleBar myStatusBar;

    /**
     * The order must match the segment tabs, since the click index selects directly from this
     * list.
     */
    private List<XFragment> fragments = new ArrayList<>();
    @BindView(R.id.segment)
    SegmentControl segment;

    /**
     * The fragment currently shown; switchFragment hides it before bringing up another.
     */
    private XFragment mFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_administration;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        myStatusBar.setOnLeftClickListener(null);
        FragmentOne fragment1 = new FragmentOne();
        FragmentTwo fragment2 = new FragmentTwo();
        FragmentThree fragment3 = new FragmentThree();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // commitAllowingStateLoss lets this first add go through even if the activity's state has
        // already been saved.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frame, fragment1).commitAllowingStateLoss();
        mFragment = fragment1;

        segment.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                switchFragment(fragments.get(index));
            }
        });
    }

    /**
     * Does nothing when the target is already current. Example: tapping index 2 the first time
     * hides fragment1 and adds fragment3, then tapping index 0 hides fragment3 and shows
     * fragment1, which initData had already added.
     */
    private void switchFragment(XFragment to) {
        if (mFragment != to) {
            if (!to.isAdded()) { // 没有加载则 add
                getActivity().getSupportFragmentManager().beginTransaction().hide(mFragment).add(R.id.frame, to).commit();
            } else { // 已经添加则 show
                getActivity().getSupportFragmentManager().beginTransaction().hide(mFragment).show(to).commit();
            }
            mFragment = to;
        }
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }
}
