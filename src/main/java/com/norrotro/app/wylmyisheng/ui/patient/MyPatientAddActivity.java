/*
 * Builds the form a doctor uses to add a patient, where every row is the same label, marker, input
 * field and arrow layout set up in code. Taps on the sex, organisation and follow-up rows refill
 * one shared list and show it in a bottom popup. The crowd-category row opens another screen whose
 * choice returns through an event. Entering a 15- or 18-character ID asks the presenter whether
 * the patient is registered, and the lookup result fills the form. The address lists are parsed on
 * a background thread for the three-level picker, and saving goes through a confirm dialog, field
 * checks and the presenter.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.JsonBean;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.MyPatientInfoAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.code.CrowdCategoryInfo;
import com.norrotro.app.wylmyisheng.ui.patient.code.MyPatientInfo;
import com.norrotro.app.wylmyisheng.ui.patient.event.AddPatientInformationEvent;
import com.norrotro.app.wylmyisheng.ui.patient.event.MyPatientUpdateNumberEvent;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.MyPatientAddPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.AddPatRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CheckPatRegisterInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.utils.GetJsonDataUtil;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 新增患者页面
 */

public class MyPatientAddActivity  extends XActivity<MyPatientAddPresenter> {


    /**
     * Title bar, also used as the parent view that the selection popup is shown against.
     */
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    /**
     * Save control; its click opens the confirm dialog rather than saving directly.
     */
    @BindView(R.id.tv_save)
    View tv_save;

    private String TAG ="MyPatientAddActivityLog";

    //选择弹出框
    private PopupWindow popupWindow;
    //选择患者所属机构
    private MyPatientInfo selectDoctorOrgInfo;

    /**
     * Created on the first popup display and null before that, which is why each update method
     * checks it before notifying.
     */
    private MyPatientInfoAdapter classificationAdapter ;
    /**
     * One list serves all three popup pickers: each update method clears it and refills it with
     * the rows of one type, so the popup always shows whichever set was filled last.
     */
    private List<MyPatientInfo> patientInfoList = new ArrayList<>();
    /**
     * Type codes stamped on each MyPatientInfo; the item click handler reads them to decide which
     * row receives the chosen title.
     */
    private final int SEX_TYPE =1;
    private final int ACCESS_TYPE =2;
    private final int CROWD_TYPE =3;
    private final int MECHANISM_TYPE =4;

    /**
     * Last registration lookup result, possibly null; toSave copies its user ID into the request
     * only when it is non-null.
     */
    private CheckPatRegisterInfoResponse patInfoResponse ;


    @Override
    public MyPatientAddPresenter newP() {
        return new MyPatientAddPresenter();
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
    public int getLayoutId() {
        return R.layout.activity_my_patient_add_info;
    }

    /**
     * Runs the setup in sequence: rows are labelled and wired first, then setData writes the
     * default organisation into the already configured row and starts loading address data, then
     * the save click is attached.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        setData();
        initListener();
    }


    /**
     * Each row view holds tv_name, et_info, iv_right and tv_xing; these helpers look those views
     * up inside the row they are given.
     */
    private void  setLeftText(View view, String string){
        TextView textView =view.findViewById(R.id.tv_name);
        textView.setText(string);

    }
    private void setRightTextHint(View view,String string){
        EditText textView =view.findViewById(R.id.et_info);
        textView.setHint(string);
    }
    private void setRightText(View view,String string){
        EditText textView =view.findViewById(R.id.et_info);
        textView.setText(string);
    }
    private EditText getRightEditTextView(View view){
        return  view.findViewById(R.id.et_info);
    }
    private void setRightImageVisible(View view,int visible){
        ImageView iv_right =view.findViewById(R.id.iv_right);
        iv_right.setVisibility(visible);
    }
    /**
     * Every row that toSave checks sets tv_xing VISIBLE, while optional rows use INVISIBLE or
     * GONE.
     */
    private void setLeftImageVisible(View view,int visible){
        View tv_xing =view.findViewById(R.id.tv_xing);
        tv_xing.setVisibility(visible);
    }



    /**
     * Row views from the layout; each must contain the ids the helper methods look up, or those
     * lookups return null.
     */
    @BindView(R.id.v_name)
    View v_name;
    @BindView(R.id.v_sex)
    View v_sex;
    @BindView(R.id.v_mechanism)
    View v_mechanism;
    @BindView(R.id.v_phone)
    View v_phone;
    @BindView(R.id.v_idCard)
    View v_idCard;
    @BindView(R.id.v_age)
    View v_age;
    @BindView(R.id.v_accessFrequency)
    View v_accessFrequency;
    @BindView(R.id.v_birthPlace)
    View v_birthPlace;
    @BindView(R.id.v_currentAddress)
    View v_currentAddress;
    @BindView(R.id.v_crowdCategory)
    View v_crowdCategory;


    /**
     * Separator views that are hidden together with their rows.
     */
    @BindView(R.id.v_birthPlaceLine)
    View v_birthPlaceLine;
    @BindView(R.id.v_currentAddressLise)
    View v_currentAddressLise;
    @BindView(R.id.v_accessFrequencyLine)
    View v_accessFrequencyLine;
    @BindView(R.id.v_address)
    View v_address;
    @BindView(R.id.v_fullAddress)
    View v_fullAddress;


    /**
     * Sets up every row: label, hint, arrow and marker, then the row-specific input rules and
     * click handlers.
     */
    private void initView(){
        //姓名
        setLeftText(v_name,"姓名");
        setRightTextHint(v_name,"请输入患者姓名");
        setRightImageVisible(v_name,View.GONE);
        setLeftImageVisible(v_name,View.VISIBLE);

        //性别
        setLeftText(v_sex,"性别");
        setRightTextHint(v_sex,"请选择性别");
        setRightImageVisible(v_sex,View.VISIBLE);
        setLeftImageVisible(v_sex,View.VISIBLE);

        //修改性别
        EditText sexEditText = getRightEditTextView(v_sex);
        // Making the field non-focusable turns a tap into a click instead of opening the keyboard,
        // so the sex text is only ever set from the popup or the lookup.
        sexEditText.setFocusable(false);
        sexEditText.setCursorVisible(false);
        sexEditText.setTextIsSelectable(false);
        sexEditText.setOnClickListener(v -> {
            LogUtils.i(TAG,"sexEditText onClick()");
            // The keyboard is closed first so it does not stay over the popup at the bottom.
            closeInputMethod();
            // The list is filled before the popup is shown: the first time, the adapter is created
            // from the filled list; later, the existing adapter is notified.
            updateSexData();
            showMyPatientInfoPopWindow(context, myTitleBar);
        });


        //机构
        setLeftText(v_mechanism,"机构");
        setRightTextHint(v_mechanism,"请选择机构");
        setRightImageVisible(v_mechanism,View.VISIBLE);
        setLeftImageVisible(v_mechanism,View.VISIBLE);
        //机构选择
        EditText mechanismEditText = getRightEditTextView(v_mechanism);
        mechanismEditText.setFocusable(false);
        mechanismEditText.setCursorVisible(false);
        mechanismEditText.setTextIsSelectable(false);
        // Organisation choices come from the stored list of the doctor's organisations; choosing
        // one also replaces selectDoctorOrgInfo.
        mechanismEditText.setOnClickListener(v -> {
            LogUtils.i(TAG,"sexEditText onClick()");
            closeInputMethod();
            updateMechanismData();
            showMyPatientInfoPopWindow(context, myTitleBar);
        });

        //电话
        setLeftText(v_phone,"手机号");
        setRightTextHint(v_phone,"请输入患者手机号");
        setRightImageVisible(v_phone,View.GONE);
        setLeftImageVisible(v_phone,View.VISIBLE);
        // Digits only; the exact length of 11 is checked only at save time.
        getRightEditTextView(v_phone).setInputType(InputType.TYPE_CLASS_NUMBER
        );

        //身份证号
        setLeftText(v_idCard,"身份证号");
        setRightTextHint(v_idCard,"请输入患者身份证号");
        setRightImageVisible(v_idCard,View.GONE);
        setLeftImageVisible(v_idCard,View.VISIBLE);
        //设置输入长度
        InputFilter[] filters={new InputFilter.LengthFilter(18)};
        getRightEditTextView(v_idCard).setFilters(filters);
        getRightEditTextView(v_idCard).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 输入框检查
                String inputText = getRightEditTextView(v_idCard).getText().toString();
                // Runs on every change, so typing an 18-digit ID triggers the lookup twice, once
                // when the length reaches 15 and again at 18.
                if (inputText.length() == 18||inputText.length()==15) {
                    String date1 = inputText.substring(5, 13);
                    // Needs an organisation; without one the user gets a toast instead of a
                    // lookup.
                    checkPatIsRegisteredReturnInfo();


                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //年龄
        v_age.setVisibility(View.GONE);

        // The age row is labelled even though it is hidden above, so only its visibility needs
        // changing to show it.
        setLeftText(v_age,"年龄");
        setRightTextHint(v_age,"");
        setRightImageVisible(v_age,View.GONE);
        setLeftImageVisible(v_age,View.VISIBLE);


        // The follow-up row and its separator are hidden but still configured below.
        v_accessFrequencyLine.setVisibility(View.GONE);
        //随访频率
        v_accessFrequency.setVisibility(View.GONE);

        setLeftText(v_accessFrequency,"随访频率");
        setRightTextHint(v_accessFrequency,"请选择");
        setRightImageVisible(v_accessFrequency,View.VISIBLE);
        setLeftImageVisible(v_accessFrequency,View.INVISIBLE);

        // Follow-up field, also made non-focusable so a tap opens the popup of intervals.
        EditText accessEditText = getRightEditTextView(v_accessFrequency);
        accessEditText.setFocusable(false);
        mechanismEditText.setCursorVisible(false);
        mechanismEditText.setTextIsSelectable(false);
        accessEditText.setOnClickListener(v -> {
            LogUtils.i(TAG,"accessEditText onClick()");
            closeInputMethod();
            updateAccessData();
            showMyPatientInfoPopWindow(context, myTitleBar);
        });

        //出生地
        v_birthPlaceLine.setVisibility(View.GONE);
        v_birthPlace.setVisibility(View.GONE);

        setLeftText(v_birthPlace,"出生地");
        setRightTextHint(v_birthPlace,"请填写出生地");
        setRightImageVisible(v_birthPlace,View.GONE);
        setLeftImageVisible(v_birthPlace,View.INVISIBLE);


        //现住地址
        v_currentAddressLise.setVisibility(View.GONE);
        v_currentAddress.setVisibility(View.GONE);

        setLeftText(v_currentAddress,"现住址");
        setRightTextHint(v_currentAddress,"请填写现住址");
        setRightImageVisible(v_currentAddress,View.GONE);
        setLeftImageVisible(v_currentAddress,View.INVISIBLE);

        //人群类别
        setLeftText(v_crowdCategory,"人群类别");
        setRightTextHint(v_crowdCategory,"请选择");
        setRightImageVisible(v_crowdCategory,View.VISIBLE);
        setLeftImageVisible(v_crowdCategory,View.GONE);

        // Crowd category is chosen on another screen that receives the current iList; the result
        // comes back through onEvent.
        EditText crowdEditText = getRightEditTextView(v_crowdCategory);
        crowdEditText.setFocusable(false);
        mechanismEditText.setCursorVisible(false);
        mechanismEditText.setTextIsSelectable(false);
        crowdEditText.setOnClickListener(v -> {
            LogUtils.i(TAG,"crowdEditText onClick()");
            closeInputMethod();
            //人群分类选择
            StartActivityUtils.startCrowdClassificationActivity(context, iList);

        });

        setLeftText(v_address,"地址");
        setRightTextHint(v_address,"请选择");
        setRightImageVisible(v_address,View.VISIBLE);
        setLeftImageVisible(v_address,View.VISIBLE);

        // Address field; a tap opens the province-city-district picker instead of the keyboard.
        EditText addressEditText = getRightEditTextView(v_address);
        addressEditText.setFocusable(false);
        mechanismEditText.setCursorVisible(false);
        mechanismEditText.setTextIsSelectable(false);
        addressEditText.setOnClickListener(v -> {
            closeInputMethod();
            // The picker is rebuilt on each tap so it uses the option lists that initJsonData
            // swapped in; if parsing has not finished, all lists are empty and the selection
            // yields "--".
            initOptionPicker();
            pvOptions.show(v);
        });


        // Free-text detail address; required at save together with the three picked region parts.
        setLeftText(v_fullAddress,"详细地址");
        setRightTextHint(v_fullAddress,"请输入详细地址");
        setRightImageVisible(v_fullAddress,View.GONE);
        setLeftImageVisible(v_fullAddress,View.VISIBLE);








    }


    /**
     * Preselects the stored default organisation, labelled as org name plus department in
     * brackets, so org "A" with department "B" shows "A(B)". With no stored value,
     * selectDoctorOrgInfo stays null and both lookup and save ask for an organisation.
     */
    private void setData(){
        MulitOrgIdModel.DoctorOrgListBean doctorOrg = SaveUserInfoUtils.getInstance().getDoctorOrg();
        if (doctorOrg!=null){
            selectDoctorOrgInfo = new MyPatientInfo(doctorOrg.getOrgId(),doctorOrg.getDeptId(),doctorOrg.getOrgName()+"("+doctorOrg.getDeptName()+")",MECHANISM_TYPE);
            setRightText(v_mechanism,doctorOrg.getOrgName()+"("+doctorOrg.getDeptName()+")");
        }
        // Starts parsing the address data in the background so the picker lists are ready before
        // the user needs them.
        getOptionData();

    }

    private void initListener(){

        // Saving always passes through the confirmation dialog first.
        tv_save.setOnClickListener(v->{
            showCommonDialog();
        });

    }


    /**
     * Checks fields in a fixed order (organisation, ID, name, sex, phone, address); the first
     * failure shows a toast and returns without sending anything.
     */
    private void toSave(){

        if (selectDoctorOrgInfo==null){
            showToast("请选择机构");
            return;
        }


        String idCard =getRightEditTextView(v_idCard).getText().toString().trim();
        // Only the length is checked here, and it must be 15 or 18 for the birthday slicing below
        // to work.
        if (StringUtils.isEmpty(idCard) ||( idCard.length()!=18&&idCard.length()!=15) ){
            showToast("请填写正确的身份证号码！");
            return;
        }

        String patName =getRightEditTextView(v_name).getText().toString().trim();
        if (TextUtils.isEmpty(patName)){
            showToast("请填写姓名");
            return;
        }

        String gender= getRightEditTextView(v_sex).getText().toString().trim();
        if (TextUtils.isEmpty(gender)){
            showToast("请选择性别");
            return;
        }

        String phone =getRightEditTextView(v_phone).getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            showToast("请填写正确的手机号");
            return;
        }

        // A phone number must have exactly 11 digits; "1380013800" with 10 digits is rejected.
        if (phone.length()!=11){
            showToast("请填写正确的手机号");
            return;
        }

        String address =getRightEditTextView(v_fullAddress).getText().toString().trim();


        // Province, city and district come from the picker or the lookup, and they are null until
        // one of those sets them; TextUtils.isEmpty covers both null and empty.
        if (TextUtils.isEmpty(currProvince)||TextUtils.isEmpty(currCity)||TextUtils.isEmpty(currDistrict)||TextUtils.isEmpty(address)){
            showToast("请填写地址");
            return;
        }

        AddPatRequest request = new AddPatRequest();

        // The phone number is sent as the user name and again as the phone number.
        request.setUserName(phone);
        request.setPatientName(patName);
        // "男" maps to "1" and any other text to "2"; the field is only filled from the popup ("男"
        // or "女") or from the lookup.
        if ("男".equals(gender)){
            request.setPatientGender("1");
        }else{
            request.setPatientGender("2");
        }
        request.setPhoneNumber(phone);
        request.setIdentycode(idCard);
        // The birthday comes from characters 6–13 of an 18-character ID, or from characters 6–11
        // of a 15-character one, whose two-digit year is of the 1900s. "19900307" or "900307"
        // there gives "1990-03-07".
        String birth =idCard.length()==15?"19"+idCard.substring(6,12):idCard.substring(6,14);
        // Splits the 8-character birth string, so "19900307" gives year "1990", month "03" and day
        // "07".
        String year =birth.substring(0,4);
        String month =birth.substring(4,6);
        String day =birth.substring(6,8);
        request.setPatientBirthday(year+"-"+month+"-"+day);


        //获取注册信息返回的用户ID
        if (null!=patInfoResponse){
            // Links the request to the already-registered patient found by the ID lookup.
            request.setPatUserId(patInfoResponse.getUserId());
        }


        //获取当前医生登录的ID
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (null!=userInfo){
            request.setDocUserId(userInfo.getUserId());
        }


        request.setOrgId(selectDoctorOrgInfo.getId());
        request.setDeptId(selectDoctorOrgInfo.getDeptId());
        // Patient calls are always sent as "0".
        request.setAllowPatCall("0");
        request.setCurrProvince(currProvince);
        request.setCurrCity(currCity);
        request.setCurrDistrict(currDistrict);

        request.setContactAddress(address);



        // Categories from onEvent or the lookup; the list may be empty.
        request.setCrowdCategoryListStr(iList);

        LogUtils.i(TAG,"AddPatRequest = "+request.toString());

        // The presenter sends the request; on success addPatResult closes the page.
        getP().addPat(request);

    }

    /**
     * Reads the untrimmed ID and needs a selected organisation, because the lookup is scoped to
     * that organisation's ID.
     */
    private void checkPatIsRegisteredReturnInfo(){
        String idCard =getRightEditTextView(v_idCard).getText().toString();
        if (selectDoctorOrgInfo!=null){
            getP().checkPatIsRegisteredReturnInfo(idCard,selectDoctorOrgInfo.getId());
        }else{
            showToast("请先选择机构");
        }

    }


    /**
     * 显示 提交前核对用户信息的弹框
     */

    private void showCommonDialog() {

        // Only the second button, "提交", gets a listener, and that listener calls toSave.
        DialogUtils.showCommonDialog(context,"请您仔细核对用户信息！",
                "继续编辑", "提交",
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toSave();

                    }
                });
    }

    /**
     * Builds the popup once and reuses it, with the adapter bound to the shared patientInfoList.
     * Each call toggles it: a showing popup is dismissed, otherwise the window is dimmed and the
     * popup is shown at the bottom of the parent.
     */
    private void showMyPatientInfoPopWindow(Activity context, View parent) {
        if (popupWindow == null) {
            View classificationView = LayoutInflater.from(context).inflate(R.layout.item_my_patient_classification, null, false);
            RecyclerView recyclerView = classificationView.findViewById(R.id.rv_list);
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

            // A one-column grid, which lays items out as a vertical list.
            GridLayoutManager mLayoutManager = new GridLayoutManager(context,1);
            recyclerView.setLayoutManager(mLayoutManager);

            setPopWindowRecyclerView(recyclerView);

            TextView title =classificationView.findViewById(R.id.tv_title);
            title.setText("请选择");
            View sure =classificationView.findViewById(R.id.tv_sure);
            // The confirm button is hidden because tapping an item selects it at once.
            sure.setVisibility(View.GONE);

            popupWindow = new PopupWindow(classificationView,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Touches outside the popup dismiss it, and the background drawable set next is what
            // lets the platform detect those touches on older versions.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // Every dismissal, whether by item click, outside touch or toggle, restores the
            // brightness dimmed by lightOff.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowUtils.lightOn(context);
                }
            });
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            WindowUtils.lightOff(context);
            popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

    }

    /**
     * Creates the adapter over the shared list. A click dismisses the popup and, based on the
     * item's type, writes its title into the sex, follow-up or organisation row.
     */
    private void setPopWindowRecyclerView(RecyclerView mRvPopWindow) {
        classificationAdapter = new MyPatientInfoAdapter(context, patientInfoList,  new MyPatientInfoAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Ignores clicks when the list is empty or the position is no longer inside it
                // after a refill.
                if (!ListUtils.isNoEmpty(patientInfoList ) ||position>=patientInfoList.size()){
                    return;
                }
                popupWindow.dismiss();
                MyPatientInfo patientInfo=patientInfoList.get(position);
                if (patientInfo.getType()==SEX_TYPE){
                    setRightText(v_sex,patientInfo.getTitle());
                }else if(patientInfo.getType()==ACCESS_TYPE){
                    setRightText(v_accessFrequency,patientInfo.getTitle());
                }else if(patientInfo.getType()==MECHANISM_TYPE){
                    setRightText(v_mechanism,patientInfo.getTitle());
                    // Replaces the organisation used by later lookups and by toSave; choosing a
                    // new organisation does not repeat the ID lookup.
                    selectDoctorOrgInfo=patientInfo;
                }


            }
        });
        mRvPopWindow.setAdapter(classificationAdapter);
    }

    /**
     * Replaces the shared list with the two sex options.
     */
    private void updateSexData(){
        if (ListUtils.isNoEmpty(patientInfoList)){
            patientInfoList.clear();
        }
        patientInfoList.add(new MyPatientInfo("男",SEX_TYPE));
        patientInfoList.add(new MyPatientInfo("女",SEX_TYPE));
        if (classificationAdapter!=null){
            classificationAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Replaces the shared list with one entry per stored organisation, labelled the same way as
     * setData so the preset and picked titles match; an empty stored list leaves the popup empty.
     */
    private void updateMechanismData(){
        if (ListUtils.isNoEmpty(patientInfoList)){
            patientInfoList.clear();
        }

        List<MulitOrgIdModel.DoctorOrgListBean> doctorOrgList = SaveUserInfoUtils.getInstance().getDoctorOrgList();

        if (ListUtils.isNoEmpty(doctorOrgList)){
            for (MulitOrgIdModel.DoctorOrgListBean bean:doctorOrgList){
                patientInfoList.add(new MyPatientInfo(bean.getOrgId(),bean.getDeptId(),bean.getOrgName()+"("+bean.getDeptName()+")",MECHANISM_TYPE));
            }
        }

        if (classificationAdapter!=null){
            classificationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the shared list with five fixed follow-up intervals; the chosen text only fills the
     * hidden row and is not put into the request.
     */
    private void updateAccessData(){
        if (ListUtils.isNoEmpty(patientInfoList)){
            patientInfoList.clear();
        }
        patientInfoList.add(new MyPatientInfo("10天",ACCESS_TYPE));
        patientInfoList.add(new MyPatientInfo("20天",ACCESS_TYPE));
        patientInfoList.add(new MyPatientInfo("1个月",ACCESS_TYPE));
        patientInfoList.add(new MyPatientInfo("2个月",ACCESS_TYPE));
        patientInfoList.add(new MyPatientInfo("3个月",ACCESS_TYPE));
        if (classificationAdapter!=null){
            classificationAdapter.notifyDataSetChanged();
        }
    }


    //人群类别
    private ArrayList<CrowdCategoryInfo> iList =new ArrayList<>();
    /**
     * Handles the crowd-category result on the main thread: iList is rebuilt from the entries with
     * non-empty names, and the names are joined with commas, so "A" and "B" show as "A,B". An
     * empty event list clears both iList and the row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddPatientInformationEvent event) {

        if (ListUtils.isNoEmpty(iList)){
            iList.clear();
        }

        StringBuilder stringBuilder =new StringBuilder();
        String crowdCategory="";
        if(ListUtils.isNoEmpty(event.getList())){
            for (CrowdCategoryResponse response : event.getList()) {
                if (StringUtils.isNoEmpty(response.getName())){
                    iList.add(new CrowdCategoryInfo(response.getId(),response.getName(),response.getShortName()));
                    stringBuilder.append(response.getName());
                    stringBuilder.append(",");

                }
            }
            crowdCategory =StringUtils.removeLastSymbol(stringBuilder.toString(),",");

        }

        setRightText(v_crowdCategory,crowdCategory);

    }



    /**
     * 添加成功之后
     */
    public void  addPatResult(){
        // Posts an update event so subscribers can refresh their patient count, then shows a toast
        // and closes the page.
        EventBus.getDefault().post(new MyPatientUpdateNumberEvent());
        showToast("添加成功");
        finish();
    }

    /**
     * 查询用户之后
     */

    public void  checkPatIsRegisteredReturnInfoResult(CheckPatRegisterInfoResponse patInfoResponse){
        // Stored even when null, so an empty lookup clears the user ID from an earlier lookup
        // before the next save.
        this.patInfoResponse =patInfoResponse;
        if (patInfoResponse!=null){
            //姓名
            setRightText(v_name,patInfoResponse.getPatientName());
            //性别
            setRightText(v_sex,StringUtils.getGender(patInfoResponse.getPatientGender()));
            //电话
            setRightText(v_phone,patInfoResponse.getPhoneNumber());




            //人群分类
            if(ListUtils.isNoEmpty(patInfoResponse.getPatCrowdCategoryList())){
                // Categories are replaced only when the response has some; otherwise iList and the
                // row keep the earlier choice.
                if (ListUtils.isNoEmpty(iList)){
                    iList.clear();
                }
                StringBuilder stringBuilder =new StringBuilder();
                String crowdCategory="";
                for (CheckPatRegisterInfoResponse.PatCrowdCategoryListBean listBean:patInfoResponse.getPatCrowdCategoryList()) {
                    if (StringUtils.isNoEmpty(listBean.getName())){
                        iList.add(new CrowdCategoryInfo(listBean.getId(),listBean.getName(),listBean.getShortName()));
                        stringBuilder.append(listBean.getName());
                        stringBuilder.append(",");

                    }
                }
                // Drops the trailing comma, so "A,B," becomes "A,B".
                crowdCategory =stringBuilder.toString();
                if (crowdCategory.endsWith(",")){
                    crowdCategory =crowdCategory.substring(0,crowdCategory.length()-1);
                }

                setRightText(v_crowdCategory,crowdCategory);


            }


            // Shown in the same "province-city-district" form the picker produces.
            setRightText(v_address,patInfoResponse.getCurrProvince()+"-"+patInfoResponse.getCurrCity()+"-"+patInfoResponse.getCurrDistrict());
            setRightText(v_fullAddress,patInfoResponse.getContactAddress());

            // Copying the region parts lets toSave pass without the user opening the picker.
            currProvince =patInfoResponse.getCurrProvince();
            currCity =patInfoResponse.getCurrCity();
            currDistrict =patInfoResponse.getCurrDistrict();

        }

    }


    /**
     *   地址信息
     */
    private OptionsPickerView pvOptions;

    /**
     * Region parts set by the picker or the lookup and sent in the request; they stay null until
     * one of those sets them.
     */
    private String currProvince;
    private String currCity;
    private String currDistrict;

    /**
     * The three picker levels, as index-aligned lists that start empty and are replaced as a whole
     * by initJsonData.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Builds a new picker over the current lists; the listener converts the three selected indexes
     * back into names.
     */
    private void initOptionPicker(){//条件选择器初始化
        //条件选择器
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                currProvince = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                // City becomes "" when the selected province has no cities.
                currCity = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";

                // District becomes "" when the selected city has no areas.
                currDistrict = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";


                // Shows the chosen region as "province-city-district"; with empty lists this is
                // "--".
                setRightText(v_address,currProvince+"-"+currCity+"-"+currDistrict);



            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Passing the three aligned lists links the levels, so a province's cities and a city's
        // areas follow the selection above them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }



    /**
     * Parsing runs on a plain thread to keep the file read off the main thread; nothing stops the
     * picker from opening before it finishes.
     */
    private void getOptionData(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                initJsonData();
            }
        }).start();
    }

    /**
     * This runs on a background thread and builds parallel lists. options2Items.get(i) holds the
     * city names of province i, and options3Items.get(i).get(c) holds the areas of city c in that
     * province. The lists are built locally and swapped in together on the main thread.
     */
    private void initJsonData() {//解析数据
        // Reads province.json through GetJsonDataUtil and converts the JSON array into province
        // beans.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据
        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // City index c here matches index c in province_AreaList, which keeps the second and
            // third levels aligned.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the city's areas into a new list, so the picker lists do not share the
                // parsed bean's list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityItems.add(cityList);

            /**
             * 添加地区数据
             */
            areaItems.add(province_AreaList);
        }
        // The lists are handed over on the UI thread, so the picker never sees a half-built list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 添加省份数据
                 */
                options1Items = jsonBean;
                options2Items = cityItems;
                options3Items = areaItems;
            }
        });
    }

    /**
     * Parses each array element separately with Gson. Any exception is printed and the beans
     * parsed so far are returned, so text that is not valid JSON gives an empty list and an empty
     * picker.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }




}
