/*
 * Loads patient details for a notice id passed in the intent and shows name, city, age and sex,
 * with a back view that closes the screen.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.NoticePaitientInfo;
import com.norrotro.libbase.http.model.BaseResult;

public class NoticePatientInfoActivity extends XActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_back)
    TextView tv_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_patient;
    }

    @Override
    public Object newP() {
        return null;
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

    @Override
    public void initData(Bundle savedInstanceState) {
        // The back view only finishes this activity.
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Passes the string under IntentString.KEY as the only argument; the request is bound to
        // the activity lifecycle, so a late response after the screen ends is not delivered.
        Api.getRxbService().findNoticeByPatiInfo(getIntent().getStringExtra(IntentString.KEY))
                .compose(XApi.<BaseResult<NoticePaitientInfo>>getApiTransformer())
                .compose(XApi.<BaseResult<NoticePaitientInfo>>getScheduler())
                .compose(this.<BaseResult<NoticePaitientInfo>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<NoticePaitientInfo>>() {
                    @Override
                    public void onNext(BaseResult<NoticePaitientInfo> data) {
                                 // A null result leaves all four fields showing whatever the
                                 // layout set.
                                 if (data.getResultValue()!=null){
                                     tv_name.setText(data.getResultValue().getName());
                                     tv_city.setText(data.getResultValue().getCity());
                                     // The age is passed straight to setText, so it must already
                                     // be text; TextView treats an int argument as a string
                                     // resource id.
                                     tv_age.setText(data.getResultValue().getAge());
                                     tv_sex.setText(data.getResultValue().getSex());
                                 }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });

    }
}
