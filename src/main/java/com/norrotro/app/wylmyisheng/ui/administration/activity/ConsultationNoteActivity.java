/*
 * Shows one consultation record, loaded by the consId passed in the launching intent. initData
 * first sets up the participant list, then sends a single findConsultationById request carrying
 * the id, a stored session id and an MD5 check value. A loading indicator stays up until a result
 * or a failure arrives. On success the text fields are filled from the result, and the doctor
 * detail rows are copied into the list the adapter was built over, followed by
 * notifyDataSetChanged.
 */
package com.norrotro.app.wylmyisheng.ui.administration.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.MyBaseRecyclerAdapter;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.model.ConsultationNoteModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.StatusBarUtil;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会诊单
 */

public class ConsultationNoteActivity extends XActivity {
    @BindView(R.id.stv_title)
    SuperTextView stvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_PS)
    TextView tvPS;
    @BindView(R.id.tv_diagnosis)
    TextView tvDiagnosis;
    @BindView(R.id.tv_inspection_report)
    TextView tvInspectionReport;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_expertise)
    TextView tvExpertise;
    @BindView(R.id.tv_opinion)
    TextView tvOpinion;
    @BindView(R.id.tv_conclusion)
    TextView tvConclusion;


    /**
     * Rebuilt on each initData call.
     */
    private Map<String, String> parmas;
    /**
     * initRecycle builds the adapter over this list, and the response handler refills it in place
     * before notifying; assigning a new list to the field would not reach the adapter.
     */
    public List<ConsultationNoteModel.ResultValueBean.DoctorConsultationDtlsBean> list = new ArrayList<>();
    private MyBaseRecyclerAdapter<ConsultationNoteModel.ResultValueBean.DoctorConsultationDtlsBean> adapter;
    /**
     * Registered as the adapter's empty view, shown while the list has no rows.
     */
    private TextView emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_note;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before the request so the adapter already exists when onNext calls
        // notifyDataSetChanged.
        initRecycle();
        // Null when the extra is absent; string concatenation below would then hash the text
        // "null" followed by the key.
        String consId = getIntent().getStringExtra("consId");
        stvTitle.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });
        // Both the success and failure paths call hideLoading.
        showLoading();
        parmas = new HashMap<>();
        parmas.put("consId",consId);
        parmas.put("sessionId",(String)SPUtils.get(context,"SESSIONID","sessionId"));
        // The check value is Md5Util.md5_32 of consId followed by the value stored under KEY; for
        // consId 42 and a stored value k, the input is "42k".
        parmas.put("ciphertext",Md5Util.md5_32(consId+(String)SPUtils.get(context,"KEY","key")));
        // bindToLifecycle ties the subscription to this activity, so the result is not delivered
        // after it ends.
        Api.getRxbService().findConsultationById(parmas)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<ConsultationNoteModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(ConsultationNoteModel consultationNoteModel) {
                        hideLoading();
                        // Name, age, code and both dates are shown as returned; the gender value
                        // goes through StringUtils.getGender first.
                        tvName.setText(consultationNoteModel.getResultValue().getPatiName());
                        tvSex.setText(StringUtils.getGender(consultationNoteModel.getResultValue().getPatiGender()));
                        tvAge.setText(consultationNoteModel.getResultValue().getPatiAge());
                        tvCode.setText(consultationNoteModel.getResultValue().getConsCode());
                        // Each descriptive field is a bold label followed by the value, or by 无
                        // when the value is null or empty; for example, an empty purpose shows the
                        // bold 会诊目的: label followed by 无. Html.fromHtml also interprets any markup
                        // inside the value.
                        tvPS.setText(Html.fromHtml("<b>"+"请描述近期的身体状况:</b>"+(TextUtils.isEmpty(consultationNoteModel.getResultValue().getRecentPhyCond()) ? "无" : consultationNoteModel.getResultValue().getRecentPhyCond())));
                        tvDiagnosis.setText(Html.fromHtml("<b>"+"医生的诊断和建议:</b>"+(TextUtils.isEmpty(consultationNoteModel.getResultValue().getDocDiagolAdvice()) ? "无" : consultationNoteModel.getResultValue().getDocDiagolAdvice())));
                        tvInspectionReport.setText(Html.fromHtml("<b>"+"医生的检查报告:</b>"+(TextUtils.isEmpty(consultationNoteModel.getResultValue().getInspectContent()) ? "无" : consultationNoteModel.getResultValue().getInspectContent())));
                        tvPurpose.setText(Html.fromHtml("<b>"+"会诊目的:</b>"+(TextUtils.isEmpty(consultationNoteModel.getResultValue().getPurpose()) ? "无" : consultationNoteModel.getResultValue().getPurpose())));


                        tvExpertise.setText(Html.fromHtml("<b>"+"专家意见:</b>"+ (TextUtils.isEmpty(consultationNoteModel.getResultValue().getExpertadvice()) ? "无" : consultationNoteModel.getResultValue().getExpertadvice())));
                        tvOpinion.setText(Html.fromHtml("<b>"+"会诊意见:</b>"+(TextUtils.isEmpty(consultationNoteModel.getResultValue().getConsulationadvice()) ? "无" : consultationNoteModel.getResultValue().getConsulationadvice())));
                        // Same rule as the fields above, written with the test inverted.
                        tvConclusion.setText(Html.fromHtml("<b>"+"会诊结论:</b>"+(!TextUtils.isEmpty(consultationNoteModel.getResultValue().getConsultconclusion()) ? consultationNoteModel.getResultValue().getConsultconclusion() : "无")));

                        tvTime1.setText(consultationNoteModel.getResultValue().getConsShenqingDate());
                        tvTime2.setText(consultationNoteModel.getResultValue().getConsStartDate());

                        List<ConsultationNoteModel.ResultValueBean.DoctorConsultationDtlsBean> doctorConsultationDtlsBeans = consultationNoteModel.getResultValue().getDoctorConsultationDtls();
                        // A null or empty detail list leaves the current rows untouched, so on the
                        // first load the empty view stays; otherwise the rows are replaced in
                        // server order.
                        if (doctorConsultationDtlsBeans != null && doctorConsultationDtlsBeans.size() > 0) {
                            list.clear();
                            for (int i = 0; i < doctorConsultationDtlsBeans.size(); i++) {
                                list.add(doctorConsultationDtlsBeans.get(i));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Each detail row maps department, doctor title, attendee and hospital name to the four text
     * views of item_consulation_notice.
     */
    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBaseRecyclerAdapter<ConsultationNoteModel.ResultValueBean.DoctorConsultationDtlsBean>(R.layout.item_consulation_notice, list) {
            @Override
            protected void convert(BaseViewHolder helper, ConsultationNoteModel.ResultValueBean.DoctorConsultationDtlsBean item) {
                helper.setText(R.id.tv_one, item.getDeptname());
                helper.setText(R.id.tv_two, item.getDoctortitlename());
                helper.setText(R.id.tv_three, item.getAttendee());
                helper.setText(R.id.tv_four, item.getHosname());
            }
        };
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setSettings() {
        // Applies only from API 23 on: the status bar colour is set, then the result of
        // StatusBarLightMode(this) is passed on to its two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, R.color.colorFFF);
            boolean flag = StatusBarUtil.StatusBarLightMode(this);
            StatusBarUtil.StatusBarLightMode(this, flag);
        }
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }
}
