/*
 * Menu screen that offers two operation manuals as PDFs. Tapping either label opens
 * FileDisplayActivity on a PDF hosted on the server, with a matching title.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.libbase.http.common.NetConfig;

public class OperationManualActivity extends XActivity {

    @BindView(R.id.tv_pharmacistOperationManual)
    TextView tv_pharmacistOperationManual;
    @BindView(R.id.tv_doctorManual)
    TextView tv_doctorManual;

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
        return R.layout.activity_operation_manual;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The URL is NetConfig.getServerUrl() followed directly by the relative path. It is read
        // at click time, so a changed server address takes effect on the next tap.
        tv_doctorManual.setOnClickListener(v -> {
            FileDisplayActivity.actionStartWithoutS(context, NetConfig.getServerUrl()
                    + "common/doctor_czsc.pdf", "医生操作手册");
        });
        tv_pharmacistOperationManual.setOnClickListener(v -> {
            FileDisplayActivity.actionStartWithoutS(context, NetConfig.getServerUrl()
                    + "common/pharmacist_czsc.pdf", "药师操作手册");
        });
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }
}
