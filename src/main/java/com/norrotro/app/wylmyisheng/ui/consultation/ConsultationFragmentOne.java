/*
 * Shows a three-segment control and swaps three child pages in R.id.frame with hide and show
 * instead of replacing them. Only the first page is added in initData; each other page is added
 * the first time its segment is tapped and only shown after that. mFragment holds the page
 * currently visible, and switchFragment hides it before showing or adding the next one. A separate
 * text button opens ApplyConsultationActivity.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.ui.consultation.fragment.ConsultationFragmentFive;
import com.norrotro.app.wylmyisheng.ui.consultation.fragment.ConsultationFragmentFour;
import com.norrotro.app.wylmyisheng.ui.consultation.fragment.ConsultationFragmentThree;

import java.util.ArrayList;
import java.util.List;

public class ConsultationFragmentOne extends XFragment {

    @BindView(R.id.segment)
    SegmentControl segment;

    @BindView(R.id.tv_initiateConsultation)
    TextView tv_initiateConsultation;

    /**
     * Must be set before any segment click, because switchFragment hides it; initData sets it to
     * fragments.get(0).
     */
    private XFragment mFragment;
    /**
     * Positions 0, 1 and 2 line up with the three segment labels set in initData.
     */
    private List<XFragment> fragments = new ArrayList<>();

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consultation_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        segment.setText("待支付", "已支付", "完成会诊");

        fragments.add(new ConsultationFragmentThree());
        fragments.add(new ConsultationFragmentFour());
        fragments.add(new ConsultationFragmentFive());

        // Only the first page is added up front; commitAllowingStateLoss lets this run even if the
        // activity's state has already been saved.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frame, fragments.get(0))
                .commitAllowingStateLoss();
        mFragment = fragments.get(0);

        segment.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int i) {
                // The clicked segment index is used directly as the list index, so the label count
                // and fragments.size() must both stay 3.
                switchFragment(fragments.get(i));
            }
        });

        tv_initiateConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, ApplyConsultationActivity.class));
            }
        });
    }

    private void switchFragment(XFragment fragment) {
        // Tapping the segment that is already selected does nothing.
        if (mFragment != fragment) {
            // A page is added only on its first visit; adding an already added fragment a second
            // time would throw, so later visits show it instead.
            if (!fragment.isAdded())
            {
                // 隐藏当前的fragment，添加下一个到Activity的布局中

                getActivity().getSupportFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .add(R.id.frame, fragment) // 隐藏当前的fragment，add下一个到Activity中
                        .commit();
            }
            else
            {
                // 隐藏当前的fragment，显示下一个
                getActivity().getSupportFragmentManager().beginTransaction()
                        .hide(mFragment)
                        .show(fragment)
                        .commit();
            }
            // Updated after the transaction is queued, so the next switch hides this page.
            mFragment = fragment;
        }
    }
}
