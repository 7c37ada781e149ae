/*
 * Final step of applying for a consultation. Once its layout is bound, tapping the enter-room text
 * opens the unpaid consultation order details screen. It sets no result, so the selecting screen
 * that opened it with code 302 gets no data back.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;

/**
 * 申请会诊-提交
 */

public class ApplyConsultationSubmitActivity extends XActivity {

    @BindView(R.id.tv_enterRoom)
    TextView tv_enterRoom;                      //进入会诊室

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_consultation_submit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_enterRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen is started with startActivity rather than for a result, and this one
                // is not finished, so it stays on the back stack.
                startActivity(new Intent(context, ConsultationOrderDetailsBePaidActivity.class));
            }
        });
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }
}
