/*
 * Declares an activity with no behavior. initData does nothing, the layout id is 0, the presenter
 * is null and the message is null.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.os.Bundle;

import com.norrotro.app.wylmyisheng.base.XActivity;

public class CaseReportActivity extends XActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
