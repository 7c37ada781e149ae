/*
 * Activity subclass whose hooks all return defaults: layout id 0, empty settings and data setup,
 * and null for the message and the presenter.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.os.Bundle;

import com.norrotro.app.wylmyisheng.base.XActivity;

public class MyPatientAddActivity2 extends XActivity {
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
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }
}
