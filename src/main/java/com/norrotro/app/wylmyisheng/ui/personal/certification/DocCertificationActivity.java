/*
 * Collects a doctor's or nurse's identity details (name, ID number, sex, phone, birth date) for
 * certification and then opens DoctorWorkInfoActivity. initData reads the cached certification
 * status from MMKV and the user type from SPUtils, and picks one of three modes. A rejected record
 * is read-only until the title bar's right button re-enables editing. A record under review,
 * approved, or with an ID already filled is read-only. Otherwise every field is editable. The
 * canEdit flag saved in MMKV is shared state that toNext later reads to decide whether to validate
 * and save the fields. ID numbers are checked on the server, and isValidCertificateNumber,
 * isVerifyingValidity and isToNext coordinate those asynchronous checks with the next-button flow.
 */
package com.norrotro.app.wylmyisheng.ui.personal.certification;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.common.view.SexPopWindow;
import com.norrotro.app.wylmyisheng.eventbus.event.BackToHomepageEvent;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 医生/护师身份证等信息录入页面
 */

public class DocCertificationActivity extends XActivity implements View.OnClickListener  {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_phoneNum)
    EditText et_phoneNum;
    @BindView(R.id.tv_born_date)
    TextView tvBornDate;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    /**
     * Assigned only when the sex view's listener from initEvent runs. The ll_man and ll_woman
     * branches of onClick dismiss it, so those branches rely on the popup having been created
     * first.
     */
    private SexPopWindow sexPopWindow;
    private String TAG = "DocCertificationActivityLog";

    @BindView(R.id.tv_next)
    TextView tvNext;


    @BindView(R.id.cons_group)
    ConstraintLayout cons_group;

    //身份证是否有效 0为初始状态未作变更处理, 1为无效，2为验证通过有效
    private int isValidCertificateNumber = 0;
    /**
     * True from the moment checkDocIdCard sends its request until onNext or onFail runs. While it
     * is set, a tap on next only raises isToNext, so the pending response decides whether the flow
     * continues.
     */
    private boolean isVerifyingValidity = false;
    //校验身份证时是否已点击!下一步!按钮，点击则校验通过后继续下一步
    private boolean isToNext = false;

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_certification_1;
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
     * Format string used by the toasts in initNoEditEvent. The listeners read this field at click
     * time, so initData may set it after initNoEditEvent. Only the approved-state text has a %s
     * slot; in the others String.format ignores the field label.
     */
    private String tips;
    /**
     * Read once in initData, defaulting to "0" when nothing is cached. It is not refreshed while
     * the page is open.
     */
    private String status;

    /**
     * Every branch writes DocInfoConst.canEdit before it returns, so toNext always sees a value
     * set for the current mode. A userType of "9" selects the nurse wording for the title and the
     * next button.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tips="";

        status = MMKVUtil.getString("status","0");
        String userType = (String)SPUtils.get(context,"key_userType","");
        //判断是护师认证
        if(StringUtils.isNoEmpty(userType) && userType.equals("9")){
            myTitleBar.setMiddleText("护师认证");
        }
        // Rejected states: the fields are shown read-only with the rejection reason until the user
        // taps the right title button.
        if ("-2".equals(status) ||"-3".equals(status)|| "-4".equals(status)) {
            //审核失败
            MMKVUtil.saveValue(DocInfoConst.canEdit, false);
            bindData();
            if(StringUtils.isNoEmpty(userType) && userType.equals("9")){
                tvNext.setText("下一页，护师执业信息");
            }else{
                tvNext.setText("下一页，医生执业信息");
            }
            // Turning off touch focus keeps the keyboard from opening, so taps reach the click
            // listeners that initNoEditEvent attaches, which show the tip toasts.
            tvBornDate.setFocusableInTouchMode(false);
            tvSex.setFocusableInTouchMode(false);
            et_phoneNum.setFocusableInTouchMode(false);
            etIdCard.setFocusableInTouchMode(false);
            etName.setFocusableInTouchMode(false);

            initNoEditEvent();
            tips="认证失败，如需修改资料，请点击右上角“修改资料”";

            tv_tip.setText("认证失败:驳回理由：" + MMKVUtil.getString("reason"));
            myTitleBar.setRightText("修改资料");

            // Removes the toast listeners before initEvent attaches the date picker and sex popup.
            // It re-enables touch focus on every field, sets canEdit to true so toNext validates
            // and saves, and empties the right text so the button shows nothing.
            myTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearAllClickEvent();
                    tvBornDate.setFocusableInTouchMode(true);
                    tvSex.setFocusableInTouchMode(true);
                    etIdCard.setFocusableInTouchMode(true);
                    et_phoneNum.setFocusableInTouchMode(true);
                    etName.setFocusableInTouchMode(true);
                    String userType = (String)SPUtils.get(context,"key_userType","");
                    if(StringUtils.isNoEmpty(userType) && userType.equals("9")){
                        //护师
                        tvNext.setText("下一步，填写护师执业信息");
                    }else{
                        tvNext.setText("下一步，填写医生执业信息");
                    }
                    myTitleBar.setRightText("");
                    MMKVUtil.saveValue(DocInfoConst.canEdit, true);
                    initEvent();

                }
            });

        } else if ("1".equals(status) || "2".equals(status) || "3".equals(status) || "4".equals(status)
                || ("0".equals(status) && !TextUtils.isEmpty(MMKVUtil.getString(DocInfoConst.idCard)))) {
            MMKVUtil.saveValue(DocInfoConst.canEdit, false);
            bindData();
            tvBornDate.setFocusableInTouchMode(false);
            tvSex.setFocusableInTouchMode(false);
            et_phoneNum.setFocusableInTouchMode(false);
            etIdCard.setFocusableInTouchMode(false);
            etName.setFocusableInTouchMode(false);
            if(StringUtils.isNoEmpty(userType) && userType.equals("9")){
                tvNext.setText("下一页，护师执业信息");
            }else{
                tvNext.setText("下一页，医生执业信息");
            }

            if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
                //审核中
                tv_tip.setText("资质认证审核中");

                initNoEditEvent();
                cons_group.setBackgroundColor(Color.parseColor("#f5f5f5"));
                tips = "资质认证审核中，不可编辑";
            } else if ("4".equals(status)) {
                cons_group.setBackgroundColor(Color.parseColor("#f5f5f5"));
                tvSex.setCompoundDrawables(null, null, null, null);
                tvBornDate.setCompoundDrawables(null, null, null, null);

                //认证成功
                if (TextUtils.isEmpty(MMKVUtil.getString("reason"))) {
                    tv_tip.setText("认证成功...");
                } else {
                    tv_tip.setText(MMKVUtil.getString("reason"));
                }
                myTitleBar.setRightText("修改资料");
                tips="已确认%s不可修改，如需修改，请联系客服";

                // Editing after approval re-enables touch focus for the phone field alone. The
                // name, ID and date keep their toast listeners, and the sex view gets no listener.
                // canEdit still becomes true, so toNext validates and saves all fields as they are
                // shown.
                myTitleBar.setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userType = (String)SPUtils.get(context,"key_userType","");

                        if(StringUtils.isNoEmpty(userType) && userType.equals("9")){
                            //护师
                            tvNext.setText("下一步，填写护师执业信息 ");
                        }else{
                            tvNext.setText("下一步，填写医生执业信息 ");
                        }


                        myTitleBar.setRightText("");

                        et_phoneNum.setFocusableInTouchMode(true);
                        initNoEditEvent();
                        MMKVUtil.saveValue(DocInfoConst.canEdit, true);
                    }
                });

            } else {
                //未认证但已填写身份证号
                tips = "资质认证审核中，不可编辑";
                tv_tip.setText("资质认证审核中...");
                initNoEditEvent();
                MMKVUtil.saveValue(DocInfoConst.canEdit, false);
                cons_group.setBackgroundColor(Color.parseColor("#f5f5f5"));
            }
        } else {
            //可编辑
            MMKVUtil.saveValue(DocInfoConst.canEdit, true);
            initEvent();
            et_phoneNum.setText(MMKVUtil.getString(DocInfoConst.cellPhone));
            etName.setText(MMKVUtil.getString(DocInfoConst.doctorName));
        }

        // The next button goes through the activity's onClick in every mode.
        tvNext.setOnClickListener(this);

        setEtIdCardOnFocusChangeListener();
    }

    /**
     * 设置EditText - etIdCard 焦点改变时监听
     */
    private void setEtIdCardOnFocusChangeListener() {
        // Gaining focus marks the ID as invalid (1), so any edit forces a new server check before
        // moving on. On focus loss a length other than 15 or 18 shows a toast and skips the
        // request; for example, 17 characters leave the state at 1. The check passes false, so it
        // never advances the page by itself.
        etIdCard.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtils.i(TAG, "hasFocus = " + hasFocus);
            if (hasFocus) {
                //重新编辑，验证状态置为无效
                isValidCertificateNumber = 1;
                return;
            }

            String idCard = etIdCard.getText().toString();
            if(idCard.length()!=18 && idCard.length()!=15){
                showToast("不是真实有效的身份证号");
                return;
            }
            checkDocIdCard(idCard, false);
        });
    }



    /**
     * isToNext starts from the next flag, and whether the flow continues after the check depends
     * only on isToNext. If there is no cached user, the request is sent with an empty map. bindToLifecycle
     * drops the callback once the page is destroyed.
     */
    private void checkDocIdCard(String idCard, boolean next) {
        // Set before the request so a next tap during verification does not start a second check.
        isVerifyingValidity = true;
        isToNext = next;
        HashMap<String, String> map = new HashMap<>();
        // The two-argument map is built only when a cached user exists.
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            map.put("userId", userInfo.getUserId());
            map.put("idCard", idCard);

        }

        showLoading("正在验证身份证有效性");

        Api.getRxbService().checkDocIdCard(map)
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(this.<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> stringBaseResult) {
                        // A result code equal to NETWORK_REQUEST_OK_CODE marks the ID valid (2).
                        // Any other code, or a null result, marks it invalid (1) with a toast.
                        // Either way, the page moves on only if isToNext is set, even when a tap
                        // on next arrived while this request was running.
                        hideLoading();
                        isVerifyingValidity = false;
                        //有效
                        if (stringBaseResult != null && NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(stringBaseResult.getResultCode())) {
                            isValidCertificateNumber = 2;
                            if (isToNext) {
                                checkDocIdCardSuccess();
                            }
                        } else {
                            //无效
                            isValidCertificateNumber = 1;
                            showToast("身份证校验不通过！");
                            if (isToNext) {
                                checkDocIdCardFailure();
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                        isVerifyingValidity = false;
                        //无效
                        isValidCertificateNumber = 1;
                        if (isToNext) {
                            checkDocIdCardFailure();
                        }
                    }
                });
    }

    /**
     * Fills the read-only modes from MMKV. It also copies the cached phone into editPhone, because
     * toNext saves editPhone only when canEdit is true.
     */
    private void bindData() {
        et_phoneNum.setText(MMKVUtil.getString(DocInfoConst.cellPhone));
        MMKVUtil.saveValue(DocInfoConst.editPhone,MMKVUtil.getString(DocInfoConst.cellPhone));
        etName.setText(MMKVUtil.getString(DocInfoConst.doctorName));
        etIdCard.setText(MMKVUtil.getString(DocInfoConst.idCard));
        String gender = StringUtils.getGender(MMKVUtil.getString(DocInfoConst.doctorSex));
        if(StringUtils.isNoEmpty(gender)){
            tvSex.setText(gender);
        }else{
            //身份证号中的性别位 偶数为女
            String idCard = MMKVUtil.getString(DocInfoConst.idCard);
            if(StringUtils.isNoEmpty(idCard)){
                if(idCard.length()==18){
                    //18位
                    String str_sex = idCard.substring(16,17);
                    if(StringUtils.isInteger(str_sex)){

                        if((Integer.parseInt(str_sex)%2)==0){
                            tvSex.setText("女");
                        }else{
                            tvSex.setText("男");
                        }
                    }
                }else if(idCard.length()==15){
                    //15位
                    String str_sex = idCard.substring(14,15);
                    if(StringUtils.isInteger(str_sex)){
                        if((Integer.parseInt(str_sex)%2)==0){
                            tvSex.setText("女");
                        }else{
                            tvSex.setText("男");
                        }
                    }
                }
            }
        }
        tvBornDate.setText(MMKVUtil.getString(DocInfoConst.doctorBirthday));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Leaves the sex view alone, since the modes that call this never gave it a listener.
     */
    private void clearAllClickEvent() {
        tvBornDate.setOnClickListener(null);
        etIdCard.setOnClickListener(null);
        etName.setOnClickListener(null);
    }

    /**
     * Each toast fills the field label into the current tips text when that text has a %s slot.
     */
    private void initNoEditEvent() {
        tvBornDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(String.format(tips,"出生日期"));
            }
        });


        etIdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(String.format(tips,"身份证"));
            }
        });

        etName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast(String.format(tips,"名字"));
            }
        });


    }

    /**
     * The date view is routed through the activity's onClick to selectTime. A new SexPopWindow is
     * built on every tap with this activity passed in, which is how ll_man and ll_woman clicks
     * reach onClick.
     */
    private void initEvent() {
        tvBornDate.setOnClickListener(this);

        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexPopWindow = new SexPopWindow(DocCertificationActivity.this, DocCertificationActivity.this, DocCertificationActivity.this);
                sexPopWindow.show(DocCertificationActivity.this);
            }
        });

    }


    /**
     * Consumes the back-key press and asks for confirmation; only the confirm button finishes the
     * page, and cancel leaves it open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            DialogUtils.showCommonDialog(
                    DocCertificationActivity.this, "确定离开当前页面么？",
                    "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_man:
                tvSex.setText("男");
                sexPopWindow.dismiss();
                break;

            case R.id.ll_woman:
                tvSex.setText("女");
                sexPopWindow.dismiss();
                break;

            case R.id.tv_born_date:
                //弹出日期选择框
                selectTime(v);
                break;

            case R.id.tv_next:
                LogUtils.i(TAG, "R.id.tv_next");
                // Raised before the check so that a verification already in flight continues to
                // checkDocIdCardSuccess when it succeeds. Repeated taps while verifying do nothing
                // more.
                isToNext = true;
                if (isVerifyingValidity) {
                    //等待校验结束，防止用户快速点击下一步
                } else {
                    tvNext();
                }
                break;
            default:
                break;
        }
    }

    private void toNextLogic() {
        //身份证号无效时重新校验，否则继续
        getValidCertificateNumber();
        if(isValidCertificateNumber == 1){
            checkDocIdCard(etIdCard.getText().toString(), true);
        }else {
            showDialogOrToNext();
        }
    }


    /**
     * 身份证号与已认证用户的身份证号一致时，isValidCertificateNumber恢复为初始状态
     */
    private void getValidCertificateNumber() {
        String idCard = etIdCard.getText().toString();
        if(isValidCertificateNumber == 1){
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (userInfo != null && StringUtils.isNoEmpty(userInfo.getIdcard())) {
                if(idCard.equals(userInfo.getIdcard()) && SaveUserInfoUtils.getInstance().getCertificationStatus() == 3){
                    isValidCertificateNumber = 0;
                }
            }
        }
    }

    /**
     * Clearing the flag means a later focus-loss check will not advance the page on its own.
     */
    private void checkDocIdCardFailure() {
        isToNext = false;
    }

    /**
     * Repeats the decision tree of tvNext once the ID is known to be valid, so a first
     * certification still passes through the confirmation dialog.
     */
    private void checkDocIdCardSuccess() {
        if(isToCheck()){
            if (isFirstCertification()) {
                showFirstCertificationDialog();
            } else {
                toNext();
            }
        }else {
            toNext();
        }
    }

    /**
     * Uses the integer certification status from SaveUserInfoUtils, not the MMKV status string.
     * For example, status 0 with no completed check sends a request with next=true; on success
     * checkDocIdCardSuccess shows the dialog. Status 3 skips checking and goes straight to toNext.
     * A read-only page also skips the ID check.
     */
    private void tvNext() {
        if(isToCheck()){
            if(isFirstCertification()){

                //第一次认证 身份证需要校验 校验成功才进行提示
                if(isValidCertificateNumber == 2){
                    showFirstCertificationDialog();
                }else{
                    checkDocIdCard(etIdCard.getText().toString(), true);
                }

            }else{
                if(MMKVUtil.getBoolean(DocInfoConst.canEdit)){
                    //非第一次认证但是可以修改的
                    if(isValidCertificateNumber == 2){
                        toNext();
                    }else{
                        checkDocIdCard(etIdCard.getText().toString(), true);
                    }
                }else{
                    //不可修改，直接下一页
                    toNext();
                }
            }
        }else{
            toNext();
        }
    }

    /*
    * 身份认证状态既不是3也不是1时需要校验
    * */
    private boolean isToCheck() {
        // For example, status 2 returns true, so the ID must pass the server check before leaving.
        return  SaveUserInfoUtils.getInstance().getCertificationStatus() != 3 && SaveUserInfoUtils.getInstance().getCertificationStatus()!=1;
    }

    /*
    * 当前是否是第一次认证
    * */
    private boolean isFirstCertification() {
        // Only status 0 counts, so later certifications skip the confirmation dialog.
        return SaveUserInfoUtils.getInstance().getCertificationStatus() == 0;
    }

    private void showFirstCertificationDialog() {
        // Confirming records firstCommit as "1" before moving on. Cancel does nothing, and the
        // user stays on the page.
        DialogUtils.showCommonDialog(DocCertificationActivity.this, "温馨提示：姓名，身份证，性别，出生日期为不能随意修改项，修改时请先确认信息后再修改", "取消", "确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MMKVUtil.saveValue("firstCommit","1");
                toNext();

            }
        });
    }

    private void showDialogOrToNext() {
        isToNext = false;
        //第一次维护时还能改的时候才弹出
        getValidCertificateNumber();
        if(isValidCertificateNumber == 1){
            return;
        }
        if ("0".equals(status) && TextUtils.isEmpty(MMKVUtil.getString(DocInfoConst.idCard))) {
            DialogUtils.showCommonDialog(DocCertificationActivity.this, "温馨提示：姓名，身份证，性别，出生日期为不能随意修改项，修改时请先确认信息后再修改", "取消", "确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MMKVUtil.saveValue("firstCommit","1");
                    toNext();

                }
            });
        } else {
            toNext();
        }

    }

    /**
     * When canEdit is false, nothing is validated or saved, and the next page relies on what MMKV
     * already holds. Otherwise the checks run in order: name, ID present, ID length 15 or 18, sex,
     * phone present, phone length 11, birth date. The first failure shows a toast and returns
     * without navigating.
     */
    private void toNext() {
        if (MMKVUtil.getBoolean(DocInfoConst.canEdit)) {
            String name = etName.getText().toString();
            String idCard = etIdCard.getText().toString();
            String phone = et_phoneNum.getText().toString();

            if (StringUtils.isEmpty(name)) {
                showToast("姓名不能为空");
                return;
            }
            if (StringUtils.isEmpty(idCard)) {
                showToast("身份证号不能为空");
                return;
            }
            if(idCard.length()!=18 && idCard.length()!=15){
                showToast("请输入真实有效的身份证号");
                return;
            }
            if (TextUtils.isEmpty(tvSex.getText().toString())) {
                showToast("请选择性别");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }

            if (phone.length() != 11) {
                showToast("请输入真实有效的手机号");
                return;
            }
            if (TextUtils.isEmpty(tvBornDate.getText().toString())) {
                showToast("请选择出生日期");
                return;
            }
            MMKVUtil.saveValue("doctorBirthday",tvBornDate.getText().toString());
            MMKVUtil.saveValue(DocInfoConst.editPhone, phone);
            MMKVUtil.saveValue("doctorName", name);
            // Any text other than 男, including 女, is stored as "2".
            if ("男".equals(tvSex.getText().toString())) {
                MMKVUtil.saveValue("sex", "1");
            } else {
                MMKVUtil.saveValue("sex", "2");
            }
            MMKVUtil.saveValue(DocInfoConst.idCard, idCard);

        }
        startActivity(new Intent(context, DoctorWorkInfoActivity.class));
    }
    /**
     * Offers year, month and day only, starting at today. The dialog is placed at the bottom at
     * full width with a light 0.1 dim and the slide animation style.
     */
    private void selectTime(View view) {

        Calendar nowCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        // The earliest selectable date is 1900-01-01. The end is now, so future dates cannot be
        // picked.
        startCal.set(1900, Calendar.JANUARY, 1);
        Calendar endCal = Calendar.getInstance();

        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String  strDate = getDate(date);
                tvBornDate.setText(strDate);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setDate(nowCal)
                .setRangDate(startCal, endCal)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .build();

        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pickerView.show(view);
    }
    /**
     * Formats with the default locale. For example, 5 March 1980 becomes "1980-03-05", the form
     * stored under doctorBirthday by toNext.
     */
    public  String getDate(Date date) {//可根据需要自行截取数据显示

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Runs on the main thread, so finish() is called safely from the UI thread when a
     * BackToHomepageEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackToHomepageEvent event) {
        finish();
    }

}
