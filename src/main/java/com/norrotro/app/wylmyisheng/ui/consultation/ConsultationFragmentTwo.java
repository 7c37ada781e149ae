/*
 * A page whose initData only sets the three labels on its segment control.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.os.Bundle;

import butterknife.BindView;

import com.sevenheaven.segmentcontrol.SegmentControl;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;

public class ConsultationFragmentTwo extends XFragment {

    @BindView(R.id.segment)
    SegmentControl segment;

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
        return R.layout.fragment_consultation_two;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Depends on segment already being bound by ConsultationFragmentTwo_ViewBinding, which
        // must run before initData.
        segment.setText("预约会诊", "等待会诊", "完成会诊");
    }
}
