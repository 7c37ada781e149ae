/*
 * Subclasses XActivity and answers each hook it overrides with a neutral value: layout id 0, false
 * from IsActivity, null from getMessage and newP, and empty initData and setSettings bodies.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.os.Bundle;

import com.norrotro.app.wylmyisheng.base.XActivity;

public class SelectDepartMentActivity extends XActivity {


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean IsActivity() {
        return false;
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

    @Override
    protected void setSettings() {

    }
}
