/*
 * Builds and submits a referral application for one patient, starting from a follow-up record
 * passed in the launching Intent. initData checks that record, fills an eight-row
 * basic-information list shown in the RecyclerView, and asks the presenter for the patient's file
 * so the ID-card row can be filled. The province, city, area, hospital and contact choices form a
 * chain: each tap sets a "show" flag and either opens the cached list at once or requests it, and
 * the matching public ...Result method stores the reply and opens the picker only if that flag is
 * still set. All five levels share one OptionsPickerView, and selectType tells optionsSelect which
 * list a chosen index belongs to. Choosing a level clears every level below it. The title bar's
 * right text checks every field in order and sends one AddTransitionTreatApplicationFormRequest
 * through the presenter.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.MyPatientReferralAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.info.MyPatientReferralInfo;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.MyPatientReferralPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.AddTransitionTreatApplicationFormRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.AddTransitionTreatApplicationFormResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetAreaResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetCityResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetHospitalByPCAResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatientInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetProvinceResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetSingleFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.SelectContactByHospitalResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.DateUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.utils.WindowUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的病人  转诊申请单
 */
public class MyPatientReferralActivity extends XActivity<MyPatientReferralPresenter> {

    /**
     * Tag for the LogUtils lines that record the incoming follow-up record, the built request and
     * each picker selection.
     */
    private String TAG = "MyPatientReferralActivityLog";

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private MyPatientReferralAdapter myPatientReferralAdapter;
    /**
     * Rows of the basic-information section, in a fixed order: 0 name, 1 gender, 2 time, 3
     * department, 4 ID card, 5 age, 6 address, 7 disease. The adapter is built on this same list
     * object, so changing an element and calling notifyDataSetChanged is enough to refresh the
     * screen.
     */
    private List<MyPatientReferralInfo> list = new ArrayList<>();

    /**
     * Set once in initData. After initData returns normally it is non-null and has a non-empty
     * patient user id, which getPatientInfoById and the submit step read without checking.
     */
    private GetSingleFollowUpRecordResponse.FollowRecordVoBean followRecordVoBean;

    /**
     * Created the first time the gender row is tapped and reused on later taps, so its click
     * handlers and dismiss listener are attached only once.
     */
    private PopupWindow popupWindow;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient_referral;
    }

    @Override
    public MyPatientReferralPresenter newP() {
        // The presenter made here is what getP() returns for every request this screen sends.
        return new MyPatientReferralPresenter();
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
        // The record arrives as a Serializable extra under this key. A missing extra, or one
        // without a follow-up record, ends the screen before any view is set up.
        GetSingleFollowUpRecordResponse info = (GetSingleFollowUpRecordResponse) getIntent().getSerializableExtra("IntentSerializableType");
        if (info == null || info.getFollowRecordVo() == null) {
            showToast("参数错误！");
            finish();
            return;
        }
        followRecordVoBean = info.getFollowRecordVo();
        // An empty patient user id is rejected as well, because both the patient-file request and
        // the submitted request depend on it.
        if (TextUtils.isEmpty(followRecordVoBean.getPatiUserId())) {
            showToast("参数错误！");
            finish();
            return;
        }
        LogUtils.i(TAG, "followRecordVoBean = " + followRecordVoBean.toString());

        // The adapter is created before the rows are added, and the picker is built before the
        // first request goes out, because every show...Picker method dereferences provinceBuild.
        initRecyclerView();
        setData();
        setRecyclerViewData();
        initListener();

        initProvinceOptionPicker();
        // Fetches the patient file on entry. getPatientInfoByIdResult copies its ID-card number
        // into row 4.
        getPatientInfoById();
    }

    /**
     * 初始化 recycler view
     */
    private void initRecyclerView() {
        myPatientReferralAdapter = new MyPatientReferralAdapter(context, list, new MyPatientReferralAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only two rows react to taps here: position 1 opens the gender popup and position
                // 2 opens the date-time picker. The size check guards a position that is no longer
                // in the list.
                if (ListUtils.isNoEmpty(list) && list.size() > position) {
                    if (position == 1) { //选择性别
                        showSexPopWindow(context);
                    } else if (position == 2) { //选择时间
                        // The title bar is passed only as the view the time picker is shown
                        // against.
                        selectTime(myTitleBar);
                    }
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(myPatientReferralAdapter);
    }

    private void setData() {
        // Each section heading starts with "*", which setTextViewSpan colours red to mark the
        // section as required.
        setTextViewSpan(tv_title, "* 基本信息");
        setTextViewSpan(tv_title4, "* 病情摘要");
        setTextViewSpan(tv_title5, "* 诊断结果");
        setTextViewSpan(tv_title6, "* 转诊原因");
        setTextViewSpan(tv_title7, "* 选择转诊联系人");
    }

    private void setTextViewSpan(TextView tv, String text) {
        SpannableString spannableString = new SpannableString(text);
        // The span covers only index 0 up to 1, the leading "*". Every string passed here starts
        // with that character, so the range is always valid.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * 设置recycler view 的数据
     */
    private void setRecyclerViewData() {
        // The list is cleared first so that a second call replaces the eight rows instead of
        // adding eight more.
        if (ListUtils.isNoEmpty(list)) {
            list.clear();
        }

        // Name, gender, department and address are pre-filled from the follow-up record. The time,
        // ID-card and disease rows use the constructor without a value, so they start out showing
        // only their hint.
        list.add(new MyPatientReferralInfo("姓名：", followRecordVoBean.getPatName(), "请输入姓名", true, false));
        // Gender and time, the two rows the click listener handles, are the only ones whose last
        // flag is true.
        list.add(new MyPatientReferralInfo("性别：", StringUtils.getGender(followRecordVoBean.getPatSex()), "请选择", true, true));
        list.add(new MyPatientReferralInfo("转诊时间：", "请选择日期", true, true));
        list.add(new MyPatientReferralInfo("科室：", followRecordVoBean.getDeptName(), "请输入科室", true, false));
        list.add(new MyPatientReferralInfo("身份证：", "请输入身份证", true, false));
        // Age is chosen in this order: the record's stated age with "岁" appended, then an age
        // worked out from the birthday, and otherwise an empty row with the hint "岁数".
        if (StringUtils.isNoEmpty(followRecordVoBean.getPatAge())) {
            list.add(new MyPatientReferralInfo("年龄：", followRecordVoBean.getPatAge() + "岁", "岁数", true, false));
        } else if (StringUtils.isNoEmpty(followRecordVoBean.getPatBirthday())) {
            list.add(new MyPatientReferralInfo("年龄：", StringUtils.getAge(followRecordVoBean.getPatBirthday()), "岁数", true, false));
        } else {
            list.add(new MyPatientReferralInfo("年龄：", "岁数", true, false));
        }
        list.add(new MyPatientReferralInfo("家庭住址：", followRecordVoBean.getPatAddress(), "请输入住址", true, false));
        list.add(new MyPatientReferralInfo("疾病名称：", "请输入疾病名称", true, false));

        // On the call from initData the adapter already exists. The check only matters if this
        // method runs before initRecyclerView.
        if (myPatientReferralAdapter != null) {
            myPatientReferralAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化
     */
    private void initListener() {
        // Tapping the title bar's right-hand text is the only path that submits the form.
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTransitionTreatApplicationForm();
            }
        });

        // Pull-to-refresh only fetches the patient file again. The other rows and the location
        // choices stay as they are.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPatientInfoById();
            }
        });

        ll_province.setOnClickListener(new View.OnClickListener() { //选择省
            @Override
            public void onClick(View v) {
                clickProvince();
            }
        });

        ll_city.setOnClickListener(new View.OnClickListener() { //选择市
            @Override
            public void onClick(View v) {
                // Each location tap falls back to the highest level that has not been chosen yet.
                // For example, tapping city before any province opens the province picker instead.
                isShowCity = true;
                if (provinceOptions != null) {
                    clickCity();
                } else {
                    clickProvince();
                }
            }
        });

        ll_area.setOnClickListener(new View.OnClickListener() { //选择区
            @Override
            public void onClick(View v) {
                isShowArea = true;
                if (provinceOptions != null) {
                    if (cityOptions != null) {
                        clickArea();
                    } else {
                        clickCity();
                    }
                } else {
                    clickProvince();
                }
            }
        });

        // The hospital field is not focusable, so a tap opens the picker rather than the keyboard.
        // Its text is set only by optionsSelect and cleared only by clearHospital.
        et_hospitalName.setFocusable(false);
        et_hospitalName.setOnClickListener(new View.OnClickListener() { //选择转诊医院
            @Override
            public void onClick(View v) {
                isShowHospital = true;
                if (provinceOptions != null) {
                    if (cityOptions != null) {
                        if (areaOptions != null) {
                            clickHospital();
                        } else {
                            clickArea();
                        }
                    } else {
                        clickCity();
                    }
                } else {
                    clickProvince();
                }
            }
        });

        ll_message7.setOnClickListener(new View.OnClickListener() { //选择转诊联系人
            @Override
            public void onClick(View v) {
                // Contacts are fetched per hospital, so this level needs a hospital to be chosen
                // first.
                if (hospitalOptions != null) {
                    clickSelectContact();
                } else {
                    showToast("请选择转入医院");
                }

            }
        });

    }

    /**
     * 转诊申请单提交
     */
    private void addTransitionTreatApplicationForm() {
        // The indices read below (0 name, 1 gender, 4 ID card, 6 address, 7 disease) depend on the eight
        // rows added in setRecyclerViewData in that order. Inserting or reordering a row there
        // shifts every index here.
        if (ListUtils.isEmpty(list) || list.size() < 8) {
            // The list must hold all eight rows before any of the fixed indices below are read.
            showToast("基础信息错误");
            return;
        }
        AddTransitionTreatApplicationFormRequest request = new AddTransitionTreatApplicationFormRequest();

        // The patient id comes from the follow-up record and cannot be edited on this screen.
        request.setPatientId(followRecordVoBean.getPatiUserId()); //患者ID  不能为空

        if (TextUtils.isEmpty(list.get(0).getMessage())) {
            showToast("请输入姓名");
            return;
        }
        request.setPatientName(list.get(0).getMessage()); // 患者姓名

        // The gender sent comes from the gender row (index 1). Any value other than "男", empty
        // included, is sent as "2".
        request.setPatientGender("男".equals(list.get(1).getMessage()) ? "1" : "2"); // 患者性别    性别  1 男   2 女

        // Row 4 may have been filled by getPatientInfoByIdResult or typed by the user. An empty
        // value stops the submit at this point, and every later check is skipped.
        if (TextUtils.isEmpty(list.get(4).getMessage())) {
            showToast("请输入身份证");
            return;
        }
        request.setIdentycode(list.get(4).getMessage()); // 患者身份证号  身份证号

        // The age sent is taken from the record again, not from row 5, so edits to the age row are
        // not submitted. A birthday-derived value loses its last character: "35岁" becomes "35". If
        // the record has neither an age nor a birthday, no age is set.
        if (StringUtils.isNoEmpty(followRecordVoBean.getPatAge())) {
            request.setPatientAge(followRecordVoBean.getPatAge());
        } else if (StringUtils.isNoEmpty(followRecordVoBean.getPatBirthday())) {
            String age = StringUtils.getAge(followRecordVoBean.getPatBirthday());
            if (StringUtils.isNoEmpty(age) && age.length() > 1) {
                request.setPatientAge(age.substring(0, age.length() - 1)); //患者年龄  年龄
            }
        }

        if (TextUtils.isEmpty(list.get(6).getMessage())) {
            showToast("请输入住址");
            return;
        }
        request.setAddress(list.get(6).getMessage()); //患者住址  家庭住址

        // The phone number is copied from the record without any check and may be empty.
        request.setPhoneNumber(followRecordVoBean.getPatPhone());  // 患者联系方式 电话

        // The doctor's organisation is read once and used twice, here for the department and
        // further down for the initiating hospital. If it is null, those four fields are left
        // unset and the submit still goes ahead.
        MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
        if (doctorOrgListBean != null) {
            request.setDepartId(doctorOrgListBean.getDeptId()); // 科室id
            request.setDepartName(doctorOrgListBean.getDeptName()); // 科室名称
        }
        if (TextUtils.isEmpty(list.get(7).getMessage())) {
            showToast("请输入疾病名称");
            return;
        }
        request.setDiseaseName(list.get(7).getMessage()); //疾病名称

        // The three free-text sections are read straight from their EditTexts and are required in
        // this order: summary, diagnosis, then reason.
        String illnessDigest = et_message4.getText().toString();
        if (TextUtils.isEmpty(illnessDigest)) {
            showToast("请输入病情摘要");
            return;
        }
        request.setIllnessDigest(illnessDigest);  // 病情摘要

        String diagnosis = et_message5.getText().toString();
        if (TextUtils.isEmpty(diagnosis)) {
            showToast("请输入诊断结果");
            return;
        }
        request.setDiagnosis(diagnosis); // 诊断

        String transitionReason = et_message6.getText().toString();
        if (TextUtils.isEmpty(transitionReason)) {
            showToast("请输入转诊原因");
            return;
        }
        request.setTransitionReason(transitionReason); // 转诊原因

        // referralTime is set only in the time picker callback, in the request format. The text
        // shown in row 2 uses a different format and is never read here.
        if (TextUtils.isEmpty(referralTime)) {
            showToast("请选择转诊时间");
            return;
        }
        request.setTransitionTime(referralTime);

        if (doctorOrgListBean != null) {
            request.setInitiatorHospitalId(doctorOrgListBean.getOrgId()); // 转诊发起医院id
            request.setInitiatorHospitalName(doctorOrgListBean.getOrgName()); // 转诊发起医院名称
        }

        // The initiator is the doctor user id from the follow-up record, not the logged-in
        // organisation.
        request.setInitiatorHosAttnId(followRecordVoBean.getDocUserId()); // 转诊发起人id

        if (hospitalOptions == null) {
            showToast("请选择转入医院");
            return;
        }
        // The hospital id comes from the chosen entry, but the name comes from the field text,
        // which optionsSelect set to that entry's name.
        request.setDivertHospitalId(hospitalOptions.getHospitalId()); // 转诊目标医院id
        String hospitalString = et_hospitalName.getText().toString();
        if (TextUtils.isEmpty(hospitalString)) {
            showToast("请选择转入医院");
            return;
        }
        request.setDivertHospitalName(hospitalString); // 转诊目标医院名称

        // selectContact is cleared whenever any higher level changes, so this check also catches a
        // contact that belonged to an earlier hospital.
        if (selectContact == null) {
            showToast("请选择选择转诊联系人");
            return;
        }
        request.setDivertHosAttnId(selectContact.getAttnSetId()); // 被转诊人员id

        // The creation time uses the same formatter as referralTime, taken at the moment of
        // submitting.
        request.setCreateTime(DateUtils.convertLongToTime3(System.currentTimeMillis())); // 创建时间

        LogUtils.i(TAG, "AddTransitionTreatApplicationFormRequest = " + request.toString());

        getP().addTransitionTreatApplicationForm(request);
    }

    /**
     * 根据患者ID获取患者档案
     */
    private void getPatientInfoById() {
        getP().getPatientInfoById(followRecordVoBean.getPatiUserId());
    }

    /**
     * 根据机构获取被转诊人联系人
     */
    private void selectContactByHospitalId() {
        // Reached only through clickSelectContact. Its only caller, the contact row's listener,
        // has already checked that hospitalOptions is non-null.
        getP().selectContactByHospitalId(hospitalOptions.getHospitalId());
    }

    /**
     * 获取 省
     */
    private void getProvince() {
        getP().getProvince();
    }

    /**
     * 获取 市
     */
    private void getCity() {
        // Every caller reaches this only after checking that provinceOptions is non-null.
        getP().getCity(provinceOptions.getPCode());
    }

    /**
     * 获取 区
     */
    private void getArea() {
        // Called only on paths where both provinceOptions and cityOptions have been checked as
        // non-null.
        getP().getArea(cityOptions.getcCode());
    }

    /**
     * 获取 医院
     */
    private void getHospitalByPCA() {
        // Called from clickHospital, which the hospital field's listener runs only when province,
        // city and area are all chosen.
        getP().getHospitalByPCA(provinceOptions.getPCode(), cityOptions.getcCode(), areaOptions.getaCode());
    }

    // 加载完成 结束加载控件
    public void stopRefresh() {
        // Only turns off a spinner that is actually running, so it is harmless to call after a
        // request the user did not start by pulling.
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * 转诊申请单提交 返回结果
     *
     * @param response
     */
    public void addTransitionTreatApplicationFormResult(AddTransitionTreatApplicationFormResponse response) {
        // The response's content is not inspected. Reaching this method is treated as success, and
        // the screen closes.
        showToast("提交成功");
        finish();
    }

    /**
     * Contacts for the currently chosen hospital. clearSelectContact empties it whenever a higher
     * level changes, so the next tap fetches the list again.
     */
    private List<SelectContactByHospitalResponse> selectContactByHospitalList = new ArrayList<>();
    /**
     * Set by clickSelectContact and read once by selectContactByHospitalIdResult, so that a reply
     * opens the picker only when a tap asked for it.
     */
    private boolean isShowContact = false;

    /**
     * 根据机构获取被转诊人联系人   返回结果
     *
     * @param list
     */
    public void selectContactByHospitalIdResult(List<SelectContactByHospitalResponse> list) {
        // The cache is replaced, not appended to. A null or empty reply leaves it empty, and
        // showSelectContactPicker then only writes a log line.
        if (ListUtils.isNoEmpty(selectContactByHospitalList)) {
            selectContactByHospitalList.clear();
        }
        if (ListUtils.isNoEmpty(list)) {
            selectContactByHospitalList.addAll(list);
        }

        // The flag is reset before the picker opens, so a second reply to the same tap does not
        // open it again.
        if (isShowContact) {
            isShowContact = false;
            showSelectContactPicker();
        }
    }

    /**
     * The province-level counterpart of isShowCity and the other show flags, set in clickProvince.
     */
    private boolean isClick = false;

    /**
     * The province list is never cleared after it loads, so later province taps reuse it without
     * another request.
     */
    public void getProvinceResult(List<GetProvinceResponse> list) {
        if (ListUtils.isNoEmpty(provinceList)) {
            provinceList.clear();
        }
        if (ListUtils.isNoEmpty(list)) {
            provinceList.addAll(list);
        }
        if (isClick) {
            isClick = false;
            showProvincePicker();
        }
    }

    private boolean isShowCity = false;

    /**
     * cityList is emptied by clearCity whenever a province is chosen, so after a province change
     * the next city tap asks again using the new province code.
     */
    public void getCityResult(List<GetCityResponse> list) {
        if (ListUtils.isNoEmpty(cityList)) {
            cityList.clear();
        }
        if (ListUtils.isNoEmpty(list)) {
            cityList.addAll(list);
        }
        if (isShowCity) {
            isShowCity = false;
            showCityPicker();
        }
    }

    private boolean isShowArea = false;

    public void getAreaResult(List<GetAreaResponse> list) {
        if (ListUtils.isNoEmpty(areaList)) {
            areaList.clear();
        }
        if (ListUtils.isNoEmpty(list)) {
            areaList.addAll(list);
        }

        if (isShowArea) {
            isShowArea = false;
            showAreaPicker();
        }
    }

    private boolean isShowHospital = false;

    /**
     * Hospitals are requested with the province, city and area codes that were current when
     * clickHospital ran.
     */
    public void getHospitalByPCAResult(List<GetHospitalByPCAResponse> list) {
        if (ListUtils.isNoEmpty(hospitalList)) {
            hospitalList.clear();
        }
        if (ListUtils.isNoEmpty(list)) {
            hospitalList.addAll(list);
        }
        if (isShowHospital) {
            isShowHospital = false;
            showHospitalPicker();
        }
    }

    /**
     * 根据患者ID获取患者档案
     *
     * @param response
     */
    public void getPatientInfoByIdResult(GetPatientInfoResponse response) {
        // Only row 4 is updated, and it is overwritten even when the user has already typed an ID
        // number. A null response or a short list leaves the rows as they are.
        if (response != null && ListUtils.isNoEmpty(list) && list.size() > 4) {
            list.get(4).setMessage(response.getIdentycode());
            if (myPatientReferralAdapter != null) {
                myPatientReferralAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 性别选择  popup window
     */
    private void showSexPopWindow(final Activity context) {
        // The popup and its handlers are built only once. The handlers read the popupWindow field,
        // which is assigned before the popup can be shown.
        if (popupWindow == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_pop_sex_view, null, false);

            view.findViewById(R.id.tv_male).setOnClickListener(new View.OnClickListener() {//male

                @Override
                public void onClick(View v) {
                    // Dismissing triggers the OnDismissListener, which brightens the window again
                    // before row 1 is updated.
                    popupWindow.dismiss();
                    if (ListUtils.isNoEmpty(list) && list.size() > 1) {
                        list.get(1).setMessage("男");
                        if (myPatientReferralAdapter != null) {
                            myPatientReferralAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            view.findViewById(R.id.tv_female).setOnClickListener(new View.OnClickListener() {//female

                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    if (ListUtils.isNoEmpty(list) && list.size() > 1) {
                        list.get(1).setMessage("女");
                        if (myPatientReferralAdapter != null) {
                            myPatientReferralAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });

            popupWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set alongside outside-touchable so that taps outside the
            // popup close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.Animations_BottomPush);
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Undoes the dimming that lightOff applies just before the popup is shown.
                    WindowUtils.lightOn(context);
                }
            });
        }

        // Tapping the gender row while the popup is open closes it rather than showing it a second
        // time.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            WindowUtils.lightOff(context);//设置背景变暗
            // Shown at the bottom centre of the window, with the swipe layout used only to supply
            // a window token.
            popupWindow.showAtLocation(srl, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * 点击省  没有数据时先请求
     */
    private void clickProvince() {
        // The flag is set on both branches. When a request is needed, getProvinceResult uses it to
        // open the picker once the data arrives.
        isClick = true;
        if (ListUtils.isEmpty(provinceList)) {
            getProvince();
        } else {
            showProvincePicker();
        }
    }

    /**
     * 点击市  没有数据时先请求
     */
    private void clickCity() {
        // Re-sets the flag that the city row's listener already set, because clickCity is also
        // reached from the area and hospital listeners.
        isShowCity = true;
        if (ListUtils.isEmpty(cityList)) {
            getCity();
        } else {
            showCityPicker();
        }
    }

    /**
     * 点击区  没有数据时先请求
     */
    private void clickArea() {
        isShowArea = true;
        if (ListUtils.isEmpty(areaList)) {
            getArea();
        } else {
            showAreaPicker();
        }
    }

    /**
     * 点击医院  没有数据时先请求
     */
    private void clickHospital() {
        isShowHospital = true;
        if (ListUtils.isEmpty(hospitalList)) {
            getHospitalByPCA();
        } else {
            showHospitalPicker();
        }
    }

    /**
     * 点击转诊联系人  没有数据时先请求
     */
    private void clickSelectContact() {
        isShowContact = true;
        if (ListUtils.isEmpty(selectContactByHospitalList)) {
            selectContactByHospitalId();
        } else {
            showSelectContactPicker();
        }
    }

    @BindView(R.id.ll_province)
    View ll_province;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.ll_city)
    View ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_area)
    View ll_area;
    @BindView(R.id.tv_area)
    TextView tv_area;

    @BindView(R.id.et_hospitalName)
    EditText et_hospitalName;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title4)
    TextView tv_title4;
    @BindView(R.id.tv_title5)
    TextView tv_title5;
    @BindView(R.id.tv_title6)
    TextView tv_title6;
    @BindView(R.id.tv_title7)
    TextView tv_title7;

    @BindView(R.id.tv_num4)
    TextView tv_num4;
    @BindView(R.id.et_message4)
    EditText et_message4;

    @BindView(R.id.tv_num5)
    TextView tv_num45;
    @BindView(R.id.et_message5)
    EditText et_message5;

    @BindView(R.id.tv_num6)
    TextView tv_num6;
    @BindView(R.id.et_message6)
    EditText et_message6;

    @BindView(R.id.ll_message7)
    View ll_message7;
    @BindView(R.id.tv_message7)
    TextView tv_message7;

    /**
     * Identifies which of the five lists the shared picker is currently showing.
     */
    private final int SHOW_PROVINCE_TYPE = 1;
    private final int SHOW_CITY_TYPE = 2;
    private final int SHOW_AREA_TYPE = 3;
    private final int SHOW_HOSPITAL_TYPE = 4;
    private final int SHOW_SELECT_CONTACT_TYPE = 5;
    /**
     * Each show...Picker method updates this just before show(), and optionsSelect reads it to
     * decide which list the chosen index refers to.
     */
    private int selectType = SHOW_PROVINCE_TYPE;

    /**
     * One OptionsPickerView built in initProvinceOptionPicker serves province, city, area,
     * hospital and contact alike. Only its items and selectType change between uses.
     */
    private OptionsPickerView<String> provinceBuild;
    private GetProvinceResponse provinceOptions = null;
    private GetCityResponse cityOptions = null;
    private GetAreaResponse areaOptions = null;
    private GetHospitalByPCAResponse hospitalOptions = null;
    private SelectContactByHospitalResponse selectContact = null;

    /**
     * Caches for each level. A non-empty list lets the matching click method skip the request.
     */
    private List<GetProvinceResponse> provinceList = new ArrayList<>();
    private List<GetCityResponse> cityList = new ArrayList<>();
    private List<GetAreaResponse> areaList = new ArrayList<>();
    private List<GetHospitalByPCAResponse> hospitalList = new ArrayList<>();

    /**
     * Display names handed to the shared picker. Each show method rebuilds it from its own list,
     * so the index chosen in the picker matches the position in that list.
     */
    private List<String> pickList = new ArrayList<>();

    /**
     * show  province picker
     */
    private void showProvincePicker() {
        // With an empty list the picker is not shown and only a log line is written.
        if (ListUtils.isNoEmpty(provinceList)) {
            if (ListUtils.isNoEmpty(pickList)) {
                pickList.clear();
            }
            for (GetProvinceResponse province : provinceList) {
                pickList.add(province.getPName());
            }

            // selectType is set before show() so that the selection callback maps the index back
            // to provinceList.
            selectType = SHOW_PROVINCE_TYPE;
            provinceBuild.setPicker(pickList);
            provinceBuild.show();
        } else {
            LogUtils.i(TAG, "provinceList is null.");
        }
    }

    /**
     * show  city picker
     */
    private void showCityPicker() {
        if (ListUtils.isNoEmpty(cityList)) {
            if (ListUtils.isNoEmpty(pickList)) {
                pickList.clear();
            }
            for (GetCityResponse province : cityList) {
                pickList.add(province.getcName());
            }

            // From here on, a picker selection is read as an index into cityList.
            selectType = SHOW_CITY_TYPE;
            provinceBuild.setPicker(pickList);
            provinceBuild.show();
        } else {
            LogUtils.i(TAG, "cityList is null.");
        }
    }

    /**
     * show  area picker
     */
    private void showAreaPicker() {
        if (ListUtils.isNoEmpty(areaList)) {
            if (ListUtils.isNoEmpty(pickList)) {
                pickList.clear();
            }
            for (GetAreaResponse province : areaList) {
                pickList.add(province.getaName());
            }

            // From here on, a picker selection is read as an index into areaList.
            selectType = SHOW_AREA_TYPE;
            provinceBuild.setPicker(pickList);
            provinceBuild.show();
        } else {
            LogUtils.i(TAG, "cityList is null.");
        }
    }

    /**
     * show  hospital picker
     */
    private void showHospitalPicker() {
        if (ListUtils.isNoEmpty(hospitalList)) {
            if (ListUtils.isNoEmpty(pickList)) {
                pickList.clear();
            }
            for (GetHospitalByPCAResponse province : hospitalList) {
                pickList.add(province.getHospitalName());
            }

            // From here on, a picker selection is read as an index into hospitalList.
            selectType = SHOW_HOSPITAL_TYPE;
            provinceBuild.setPicker(pickList);
            provinceBuild.show();
        } else {
            LogUtils.i(TAG, "cityList is null.");
        }
    }

    /**
     * show select Contact picker
     */
    private void showSelectContactPicker() {
        if (ListUtils.isNoEmpty(selectContactByHospitalList)) {
            if (ListUtils.isNoEmpty(pickList)) {
                pickList.clear();
            }
            for (SelectContactByHospitalResponse province : selectContactByHospitalList) {
                pickList.add(province.getAttnName());
            }

            // From here on, a picker selection is read as an index into
            // selectContactByHospitalList.
            selectType = SHOW_SELECT_CONTACT_TYPE;
            provinceBuild.setPicker(pickList);
            provinceBuild.show();
        } else {
            LogUtils.i(TAG, "cityList is null.");
        }
    }

    /**
     * 初始化
     * 城市配置
     */
    private void initProvinceOptionPicker() {
        //选项选择器
        provinceBuild = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                LogUtils.i(TAG, "onOptionsSelect  options1 = " + options1 + " options2 = " + options2 + " options3 = " + options3);
                // The picker has a single column, so only the first index is passed on. The other
                // two are only logged.
                optionsSelect(options1);
            }
        })
                .setTitleText("请选择")//标题文字
                .setContentTextSize(20)//设置滚轮文字大小
                .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                .setSelectOptions(0)//初始化时显示的数据
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setTitleBgColor(Color.parseColor("#eeeeee"))//标题背景颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setSubmitColor(Color.RED)//确定按钮文字颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0)  //设置外部遮罩颜色
                .build();
    }


    /**
     * Clears the city choice, its cached list and its label, so the next city tap requests the
     * list again for whatever province is now chosen.
     */
    private void clearCity() {
        cityOptions = null;
        if (ListUtils.isNoEmpty(cityList)) {
            cityList.clear();
        }
        tv_city.setText("");
    }

    private void clearArea() {
        areaOptions = null;
        if (ListUtils.isNoEmpty(areaList)) {
            areaList.clear();
        }
        tv_area.setText("");
    }

    /**
     * Clearing the field text matters as well as the choice, because the submit step reads the
     * hospital name from this field.
     */
    private void clearHospital() {
        hospitalOptions = null;
        if (ListUtils.isNoEmpty(hospitalList)) {
            hospitalList.clear();
        }
        et_hospitalName.setText("");
    }

    /**
     * Clears the chosen contact, its cached list and its label.
     */
    private void clearSelectContact() {
        selectContact = null;
        if (ListUtils.isNoEmpty(selectContactByHospitalList)) {
            selectContactByHospitalList.clear();
        }
        tv_message7.setText("");
    }

    /**
     * 内部选取数据
     * input 选取位置
     */
    private void optionsSelect(int options1) {
        // Choosing a province clears city, area, hospital and contact, so every later request and
        // the submit use codes from a single consistent chain. The bounds check ignores an index
        // from a list that has since shrunk.
        if (selectType == SHOW_PROVINCE_TYPE) { //省
            if (ListUtils.isNoEmpty(provinceList) && options1 < provinceList.size()) {
                provinceOptions = provinceList.get(options1);
                tv_province.setText(provinceList.get(options1).getPName());
                //清空下级信息
                clearCity();
                clearArea();
                clearHospital();
                clearSelectContact();
            }
        } else if (selectType == SHOW_CITY_TYPE) { //市
            // A new city keeps the province choice but resets everything below it.
            if (ListUtils.isNoEmpty(cityList) && options1 < cityList.size()) {
                cityOptions = cityList.get(options1);
                tv_city.setText(cityList.get(options1).getcName());
                //清空下级信息
                clearArea();
                clearHospital();
                clearSelectContact();
            }
        } else if (selectType == SHOW_AREA_TYPE) { // 区
            if (ListUtils.isNoEmpty(areaList) && options1 < areaList.size()) {
                areaOptions = areaList.get(options1);
                tv_area.setText(areaList.get(options1).getaName());
                //清空下级信息
                clearHospital();
                clearSelectContact();
            }
        } else if (selectType == SHOW_HOSPITAL_TYPE) { // 医院
            // Changing the hospital clears the contact list, so the next contact tap fetches
            // contacts for the new hospital.
            if (ListUtils.isNoEmpty(hospitalList) && options1 < hospitalList.size()) {
                hospitalOptions = hospitalList.get(options1);
                et_hospitalName.setText(hospitalList.get(options1).getHospitalName());
                //清空下级信息
                clearSelectContact();
            }
        } else if (selectType == SHOW_SELECT_CONTACT_TYPE) { // 联系人
            if (ListUtils.isNoEmpty(selectContactByHospitalList) && options1 < selectContactByHospitalList.size()) {
                selectContact = selectContactByHospitalList.get(options1);
                tv_message7.setText(selectContactByHospitalList.get(options1).getAttnName());
            }
        }
    }

    /**
     * Null until a time is picked in selectTime. The submit step refuses to send the form while it
     * is empty.
     */
    private String referralTime; // 转诊时间

    /**
     * 选择时间
     *
     * @param iv_select_time_show
     */
    private void selectTime(View iv_select_time_show) {
        // The range runs from the current moment to the same day and time in the year 2100, so a
        // referral time earlier than now cannot be chosen.
        Calendar startDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, 2100);
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (ListUtils.isNoEmpty(list) && list.size() > 2) {
                    // Two formats come from the same instant: convertLongToTime3 for the value
                    // sent in the request, and convertLongToTime5 for the text shown in row 2.
                    referralTime = DateUtils.convertLongToTime3(date.getTime());
                    list.get(2).setMessage(DateUtils.convertLongToTime5(date.getTime()));
                    if (myPatientReferralAdapter != null) {
                        myPatientReferralAdapter.notifyDataSetChanged();
                    }
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(startDate)
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .isDialog(false)
                .build();

        // A new picker is built on every tap and shown with the title bar passed as its view, so
        // no earlier choice is pre-selected.
        pvCustomTime.show(iv_select_time_show);
    }


}
