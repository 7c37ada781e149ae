/*
 * Shows one video consultation record passed in through the intent and lets the doctor pick and
 * submit a reply time for it. initData reads the record, chooses which views are visible from its
 * reply time and status, fills in the patient fields, and starts two requests: one for the case
 * images and one for the illness time and the patient's unavailable time windows. The windows are
 * kept in textAdapter, and the time picker checks each choice against them before storing it in
 * bornDate. commitReplyTime sends bornDate and closes the screen. If the windows have not arrived,
 * or that request failed, the picker accepts any time.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.PriceUtil;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.ImageModel;
import com.norrotro.app.wylmyisheng.model.OnVideoListModel;
import com.norrotro.app.wylmyisheng.model.PatientConsulVideoInfo;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.ImageAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.TextAdapter;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.common.NetConfig;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Screen state lives in the bound views and in the record, picked time, adapters and URL list
 * below.
 */
public class OnVideoDetailActivity extends XActivity {

    private String TAG = "OnVideoDetailActivityLog";

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_server_time)
    TextView tvServerTime;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.group_play)
    Group groupPlay;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_patient_time)
    TextView tv_patient_time;
    @BindView(R.id.tv_has_goHospital)
    TextView tv_has_goHospital;
    @BindView(R.id.tv_has_sure)
    TextView tv_has_sure;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.time_recyclerview)
    RecyclerView time_recyclerview;
    @BindView(R.id.tv_disease_des)
    TextView tv_disease_des;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_continue_time)
    TextView tv_continue_time;
    @BindView(R.id.tv_health_record)
    TextView tv_health_record;
    @BindView(R.id.iv_yiguoqi)
    ImageView iv_yiguoqi;
    @BindView(R.id.ll_sure_des)
    LinearLayout ll_sure_des;
    @BindView(R.id.tv_sure_des)
    TextView tv_sure_des;


    /**
     * Set once in initData. Every later method dereferences it without a check, and initData
     * returns before reaching them when it is null.
     */
    private OnVideoListModel.ResultValueBean.ResultBean onVideoListModel;
    /**
     * The picked reply time in "yyyy-MM-dd HH:mm:ss" form. It stays null until a pick passes the
     * window check, and commitReplyTime refuses to send while it is empty.
     */
    private String bornDate;
    private ImageAdapter imageAdapter;
    private TextAdapter textAdapter;
    /**
     * Full image URLs, appended in the same order as the adapter's data, so a tapped position in
     * the strip opens the same image in the preview.
     */
    private ArrayList<String> imageList = new ArrayList<>();


    @Override
    public void initData(Bundle savedInstanceState) {
        onVideoListModel = (OnVideoListModel.ResultValueBean.ResultBean) getIntent().getSerializableExtra(IntentString.KEY);
        // With no record the toast is the only effect: views keep their layout defaults, and no
        // listeners or requests are set up.
        if (null == onVideoListModel) {
            showToast("参数错误");
            return;
        }
        // An empty or null reply time means no reply yet, so the commit button shows and tapping
        // the time field opens the picker. Otherwise the status decides the layout, and the picker
        // is never attached.
        if (TextUtils.isEmpty(onVideoListModel.getReplyTime())) {
            tvCommit.setVisibility(View.VISIBLE);
            tvServerTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTime(v);
                }
            });
        } else {
            // Only the last branch writes the reply time into tvServerTime; statuses "5" and "-2"
            // leave that field untouched.
            if ("5".equals(onVideoListModel.getStatus())) {
                group.setVisibility(View.GONE);
                groupPlay.setVisibility(View.VISIBLE);
            } else if ("-2".equals(onVideoListModel.getStatus())) {
                group.setVisibility(View.GONE);
                groupPlay.setVisibility(View.GONE);
                iv_yiguoqi.setVisibility(View.VISIBLE);
            } else {
                tvCommit.setVisibility(View.GONE);
                tvServerTime.setText(onVideoListModel.getReplyTime());
            }
        }
        //患者姓名
        tv_name.setText(onVideoListModel.getPatientName());
        //性别
        tv_sex.setText(StringUtils.getGender(onVideoListModel.getPatientSex()));
        //年龄
        tv_age.setText(onVideoListModel.getPatientAge());
        //是否去过医院
        tv_has_goHospital.setText("0".equals(onVideoListModel.getIsGoHos()) ? "否" : "是");
        //是否确诊过
        tv_has_sure.setText("0".equals(onVideoListModel.getIsSureDiag()) ? "未确诊" : "已确诊");
        // The "分钟" suffix is added only for a non-empty duration; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(onVideoListModel.getDuration())) {
            tv_continue_time.setText(onVideoListModel.getDuration() + "分钟");
        }
        // The diagnosis block needs exactly "1", while tv_has_sure above reads 已确诊 for any value
        // but "0", null included, so the two can disagree.
        if ("1".equals(onVideoListModel.getIsSureDiag())) {
            ll_sure_des.setVisibility(View.VISIBLE);
            tv_sure_des.setText(onVideoListModel.getDiagnoseStr());
        }
        //费用
        PriceUtil.setTextPrice(tv_fee, "" + onVideoListModel.getPrice());
        //疾病描述
        tv_disease_des.setText(onVideoListModel.getIllnessDescStr());
        //问题
        tv_question.setText(onVideoListModel.getQuestionStr());

        // The patient id is saved to MMKV before the consent check, so it is stored even when
        // access is refused.
        tv_health_record.setOnClickListener(v -> {
            MMKVUtil.saveValue("patientId", onVideoListModel.getPatientId());
            if (StringUtils.isNoEmpty(onVideoListModel.getIsAgree()) && onVideoListModel.getIsAgree().equals("1")) {
                StartActivityUtils.startBasicInformationActivity(context, onVideoListModel.getPatientId());
            } else {
                showToast("患者未授权医生查看健康档案信息");
            }
        });

        // getImageList starts before imageAdapter is created on the next line but one, and its
        // onNext uses that adapter. This relies on the response being delivered after initData has
        // returned.
        initEvent();
        getImageList();
        initImageRecycerView();
        initTextRecycerView();
        getVideoInfo();
    }

    private void initTextRecycerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        time_recyclerview.setLayoutManager(manager);
        textAdapter = new TextAdapter(this);
        time_recyclerview.setAdapter(textAdapter);
    }

    /**
     * Fills the illness time and loads the unavailable windows into textAdapter. Failures are
     * ignored, which leaves the picker without windows to check.
     */
    private void getVideoInfo() {
        Api.getRxbService().getVideoConsultDesc(onVideoListModel.getId())
                .compose(XApi.<BaseResult<PatientConsulVideoInfo>>getApiTransformer())
                .compose(XApi.<BaseResult<PatientConsulVideoInfo>>getScheduler())
                .compose(this.<BaseResult<PatientConsulVideoInfo>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<PatientConsulVideoInfo>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(BaseResult<PatientConsulVideoInfo> result) {
                        if (result == null) return;
                        if (result.getResultValue() == null) return;
                        tv_patient_time.setText(result.getResultValue().getIllnessTime());
                        // A null or empty list leaves the adapter's current data as it is.
                        if (result.getResultValue().getDisableVideoTimes() != null && result.getResultValue().getDisableVideoTimes().size() > 0)
                            textAdapter.setDataList(result.getResultValue().getDisableVideoTimes());
                    }
                });
    }

    /**
     * The images are shown as a horizontal strip; tapping one opens a draggable full-screen
     * preview of imageList at that position.
     */
    private void initImageRecycerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        imageAdapter = new ImageAdapter(this);
        recyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImagePreview.getInstance()
                        .setContext(OnVideoDetailActivity.this)
                        .setIndex(position)
                        .setImageList(imageList)
                        .setEnableDragClose(true)
                        .start();
            }
        });
    }

    private void getImageList() {
        Api.getRxbService().getImgFileById(onVideoListModel.getId())
                .compose(XApi.<BaseResult<List<ImageModel>>>getApiTransformer())
                .compose(XApi.<BaseResult<List<ImageModel>>>getScheduler())
                .compose(this.<BaseResult<List<ImageModel>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<ImageModel>>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(BaseResult<List<ImageModel>> result) {
                        // A non-OK code only shows the server message; any returned list is still
                        // displayed below.
                        if (!NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(result.getResultCode())) {
                            showToast(result.getErrorMsg());
                        }
                        if (result.getResultValue() == null) return;
                        List<ImageModel> resultValue = result.getResultValue();
                        imageAdapter.setDataList(resultValue);

                        // Each URL is the configured image base URL followed by the item's
                        // imgpath.
                        for (int i = 0; i < resultValue.size(); i++) {
                            imageList.add(NetConfig.getImageBaseUrl() + resultValue.get(i).getImgpath());
                        }
                    }
                });
    }

    /**
     * Builds a bottom dialog picker for year, month, day, hour and minute, starting at the current
     * time.
     */
    private void selectTime(View v) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                List<PatientConsulVideoInfo.DisableVideoTimesBean> dataList = textAdapter.getDataList();
                // The window check runs only when windows are loaded; with an empty or null list
                // every pick is accepted.
                if (ListUtils.isNoEmpty(dataList)) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);//把选中时间赋给日历
                    // Seconds are zeroed so that the comparison uses the picked minute.
                    calendar.set(Calendar.SECOND, 0);
                    long time = calendar.getTimeInMillis();

                    LogUtils.i(TAG,"date.getTime() = " + time);
                    LogUtils.i(TAG,"calendar.getTime() = " + calendar.getTime().getTime());
                    LogUtils.i(TAG,"calendar.getTimeInMillis() = " + calendar.getTimeInMillis());
                    for (PatientConsulVideoInfo.DisableVideoTimesBean patientVideo:dataList){
                        long startTime = DateUtils.convertTimeToLong(patientVideo.getStartTime());
                        long endTime = DateUtils.convertTimeToLong(patientVideo.getEndTime());
                        LogUtils.i(TAG,"startTime = " + startTime);
                        LogUtils.i(TAG,"endTime = " + endTime);
                        // Both bounds are inclusive. With a window from 14:00 to 15:00, a pick of
                        // 15:00 is rejected and 15:01 is accepted.
                        if(startTime <= time && endTime >= time ){
                            showToast("不可选择患者不方便时间");
                            // Returning here keeps the previous bornDate and the previous text in
                            // the field.
                            return;
                        }
                    }

                }
                // The stored value is formatted from the picked date itself, not from the calendar
                // with its seconds set to zero.
                bornDate = getDate(date);
                tvServerTime.setText(bornDate);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setDate(Calendar.getInstance())
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .build();
        // The dialog exists because isDialog(true) was set. Its container is stretched full width
        // at the bottom, with a slide animation and a light 0.1 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvTime.show(v);
    }

    private void initEvent() {
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitReplyTime();
            }
        });
    }

    /**
     * Requires a time chosen through the picker. After any response the screen closes, and a
     * non-200 code first shows its message. On a network failure onFail shows a message, and the
     * screen stays open.
     */
    private void commitReplyTime() {
        if (TextUtils.isEmpty(bornDate)) {
            ToastUtil.showShort(this, "请填入回复时间");
            return;
        }
        // Sends the record id together with the formatted bornDate string.
        Api.getRxbService().docAddReplyTime(onVideoListModel.getId(), bornDate)
                .compose(XApi.<OnVideoListModel>getApiTransformer())
                .compose(XApi.<OnVideoListModel>getScheduler())
                .compose(this.<OnVideoListModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<OnVideoListModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        showToast("提交失败，请重试");
                    }

                    @Override
                    public void onNext(OnVideoListModel result) {
                        // After the message shows, finish() still runs, so the screen closes on
                        // any server reply.
                        if (!NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(result.getResultCode())) {
                            showToast(result.getErrorMsg());
                        }
                        finish();
                    }
                });
    }

    /**
     * Uses a new formatter on each call with the default locale and time zone; a pick of 14:30
     * with zero seconds gives a string ending in "14:30:00".
     */
    public String getDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    @Override
    protected void setSettings() {

    }

    /**
     * No presenter is created; the requests are made directly from this activity.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_onvideo_detail;
    }

    @Override
    protected String getMessage() {
        return null;
    }

}
