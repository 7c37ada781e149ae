/*
 * Hosts a CaseFragment for editing a medical record. It reads "rid" and "orderNo" from the
 * launching intent and passes both to the fragment as arguments, together with IntentBooleanType
 * set to false. The fragment is added to R.id.content only when the activity is first created.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.os.Bundle;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.CaseFragment;

public class ModifyMedicalRecordsActivity extends XActivity {
    /**
     * 是否是Activity
     */
    @Override
    protected boolean IsActivity() {
        return false;
    }

    /**
     * 获取布局Id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_medical_records;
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

    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        String rid = getIntent().getStringExtra("rid");
        String orderNo = getIntent().getStringExtra("orderNo");
        Bundle args = new Bundle();
        args.putString("rid",rid);
        args.putString("orderNo",orderNo);
        // Set to false for this screen; CaseFragment reads it from its arguments.
        args.putBoolean("IntentBooleanType",false);
        CaseFragment fragment = new CaseFragment();
        fragment.setArguments(args);
        // After recreation the fragment manager restores the fragment added earlier, so adding
        // again would stack a second copy. In that case the fragment built above is simply
        // discarded.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
        }
    }
}
