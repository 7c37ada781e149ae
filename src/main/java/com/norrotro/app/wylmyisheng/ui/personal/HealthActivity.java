/*
 * Opens the health-record screen: it reads the stored patientId from MMKV and closes with an error
 * toast when it is missing or empty. The presenter, message and settings hooks are left empty.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.os.Bundle;
import android.text.TextUtils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;

/**
 * 类描述：健康档案
 */
public class HealthActivity extends XActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        String patientId = MMKVUtil.getString("patientId");
        // Finishing here ends the screen before any content is used, so the rest of the layout
        // assumes a non-empty patientId.
        if (TextUtils.isEmpty(patientId)) {
            showToast("-9001参数错误");
            finish();
        }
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
        return R.layout.activity_health;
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
