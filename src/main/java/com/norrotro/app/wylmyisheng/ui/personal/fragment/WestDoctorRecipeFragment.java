/*
 * Fragment with no behavior: no presenter, layout id 0, an empty initData and a null message.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.os.Bundle;

import com.norrotro.app.wylmyisheng.base.XFragment;

public class WestDoctorRecipeFragment extends XFragment {
    @Override
    public Object newP() {
        return null;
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
}
