/*
 * Shows one consultation notice. On start it builds a signed request from the "mainid" intent
 * extra and the stored session id and key, fetches the notice, fills the header text views and
 * replaces the rows of the doctor list. The list field is the adapter's backing data, so
 * initRecycle must run before the request is sent. The response handler edits list and then
 * notifies the adapter. A loading indicator is shown before the request and hidden on both success
 * and failure.
 */
package com.norrotro.app.wylmyisheng.ui.administration.activity;

import android.os.Build;
import android.os.Bundle;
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
import com.norrotro.app.wylmyisheng.http.model.ConsultationNoticeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.StatusBarUtil;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: ConsultationNoticeActivity
 * @Description: 会诊通知单
 */
public class ConsultationNoticeActivity extends XActivity {
    /**
     * Title bar whose left image closes the activity.
     */
    @BindView(R.id.stv_title)
    SuperTextView stvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Backing list handed to the adapter in initRecycle; the response handler edits this same
     * instance, so reassigning it would detach it from the adapter.
     */
    public List<ConsultationNoticeModel.ResultValueBean.DoctorConsultationDtlsBean> list = new ArrayList<>();
    private MyBaseRecyclerAdapter<ConsultationNoticeModel.ResultValueBean.DoctorConsultationDtlsBean> adapter;
    /**
     * Request parameters built once in initData: mainid, sessionId and ciphertext.
     */
    private Map<String, String> parmas;
    private TextView emptyView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs first so that adapter exists before any response reaches notifyDataSetChanged.
        initRecycle();
        stvTitle.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });

        // Shown before subscribing; onFail and onNext each hide it.
        showLoading();
        // Identifier of the notice, supplied by the launching screen as the "mainid" extra.
        String mainid = getIntent().getStringExtra("mainid");

        parmas = new HashMap<>();
        parmas.put("mainid",mainid );
        parmas.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        String str=mainid;
        // The signature is md5_32 over mainid followed directly by the stored key; for mainid "A1"
        // and key K the hashed text is "A1" + K.
        parmas.put("ciphertext", Md5Util.md5_32(str+(String) SPUtils.get(context, "KEY", "key")));
        // The API transformer and the scheduler are applied first; bindToLifecycle ends the
        // subscription with the activity's lifecycle.
        Api.getRxbService().findConsultationNotice(parmas)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<ConsultationNoticeModel>() {
                    // Failure only hides the loader; the header keeps its layout text and the list
                    // stays as it was.
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(ConsultationNoticeModel consultationNoticeModel) {
                        hideLoading();
                        // A missing model or resultValue leaves the screen untouched apart from
                        // hiding the loader.
                        if (consultationNoticeModel==null||consultationNoticeModel.getResultValue()==null){
                            return;
                        }
                        ConsultationNoticeModel.ResultValueBean resultValue = consultationNoticeModel.getResultValue();
                        // The application code gets a fixed label prefix; the other header fields
                        // are shown as returned, except gender, which is mapped through
                        // StringUtils.getGender.
                        tvNumber.setText("会诊申请单号:  " + resultValue.getConsulationcode());
                        tvName.setText(resultValue.getPatiname());
                        tvSex.setText(StringUtils.getGender(resultValue.getPatigender()));
                        tvAge.setText(resultValue.getPatiage());
                        tvTime.setText(resultValue.getStartdate());
                        List<ConsultationNoticeModel.ResultValueBean.DoctorConsultationDtlsBean> doctorConsultationDtls = resultValue.getDoctorConsultationDtls();
                        // Only a non-empty detail list replaces the rows; an empty or null one
                        // leaves earlier rows in place.
                        if (ListUtils.isNoEmpty(doctorConsultationDtls)){
                            if (ListUtils.isNoEmpty(list)){
                                list.clear();
                            }
                            list.addAll(doctorConsultationDtls);
                            // Needed because the adapter reads list directly; without it the new
                            // rows would not be drawn.
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the department, doctor title, attendee and hospital name of one detail
        // entry.
        adapter = new MyBaseRecyclerAdapter<ConsultationNoticeModel.ResultValueBean.DoctorConsultationDtlsBean>(R.layout.item_consulation_notice, list) {
            @Override
            protected void convert(BaseViewHolder helper, ConsultationNoticeModel.ResultValueBean.DoctorConsultationDtlsBean item) {
                helper.setText(R.id.tv_one, item.getDeptname());
                helper.setText(R.id.tv_two, item.getDoctortitlename());
                helper.setText(R.id.tv_three, item.getAttendee());
                helper.setText(R.id.tv_four,item.getHosname());
            }
        };

        //设置没有数据时界面
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        // Displayed by the adapter while list is empty, for example before the response arrives or
        // when the response carries no details.
        adapter.setEmptyView(emptyView);
        //列表
        recyclerView.setAdapter(adapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_consultation_notice;
    }

    @Override
    public Object newP() {
        // No presenter: this activity calls the service itself in initData.
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return true;
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    protected void setSettings() {
        // Status bar styling is applied only on API 23 (M) and above; older devices keep the
        // default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, R.color.colorFFF);
            StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        }
    }
}
