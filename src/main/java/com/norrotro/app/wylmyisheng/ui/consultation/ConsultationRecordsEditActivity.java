/*
 * Screen that only supplies its layout resource: it has no presenter and no message, does nothing
 * in its data and settings hooks, and reports false from the activity flag.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.os.Bundle;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;

public class ConsultationRecordsEditActivity extends XActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_records_edit;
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
    public Object newP() {

        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setSettings() {

    }
}
