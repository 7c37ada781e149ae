/*
 * A screen with three text views for symptom description, family history and allergy history,
 * using the activity_symptom_description layout and no presenter. initData fills nothing, so the
 * views show only what the layout gives them.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;

public class SymptomDescriptionActivity extends XActivity {
    @Override
    protected boolean IsActivity() {
        return false;
    }
    @BindView(R.id.tv_symptom_description_info)
    TextView tv_symptom_description_info;
    @BindView(R.id.tv_family_history_info)
    TextView tv_family_history_info;
    @BindView(R.id.tv_allergy_history_info)
    TextView tv_allergy_history_info;
    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_symptom_description;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
