package com.norrotro.app.wylmyisheng.ui.consultation.fragment;

import android.os.Bundle;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;

/**
 * 我发起的 - 完成会诊: no orders in this state yet, so the page shows its empty text.
 */
public class ConsultationFragmentFive extends XFragment {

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
        return R.layout.fragment_consultation_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
