/*
 * Shows and saves the diagnosis part of a medical record entry: vital-sign fields, the
 * comma-joined names of the record's diagnoses, and links to add diagnoses or open the detail
 * list. Record id, patient age and patient user id come from the fragment arguments in initData.
 * On each onResume and each tab click, getDiagnose refetches the record, caches it in
 * diagnoseModel and fills the fields from the western or Chinese list, depending on which tab is
 * selected. Adding a diagnosis may first pass a server check of the patient's profile, then an age
 * check that shows a child notice before opening the add screen or, on the Chinese tab, a popup
 * with two choices. Saving posts the vital signs under the record id that initData stored in MMKV,
 * and is refused until the cached model holds at least one diagnosis.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allen.library.SuperButton;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.ConstString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.AddDoctorDiagnoseRequest;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddDiagnoseInfoActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddDiagnoseListActivity;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.code.NetworkRequestCode;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 *   录入病历----诊断
 */
public class DiagnoseFragment extends XFragment implements View.OnClickListener {


    /**
     * Each getDiagnose response sets its text to "新增", makes it visible and attaches the add
     * handler, replacing any earlier one.
     */
    @BindView(R.id.tv_add_diagnose)
    TextView tv_add_diagnose;
    /**
     * Each getDiagnose response makes it visible and links it to the detail list screen; initPop
     * also uses it as the popup anchor.
     */
    @BindView(R.id.tv_detailed)
    TextView tv_detailed;
    /**
     * Tab selectors: the selected state decides which list getDiagnose shows, and onClick tells
     * the two tabs apart by view id.
     */
    @BindView(R.id.tv_west)
    TextView tv_west;
    @BindView(R.id.tv_zhongYi)
    TextView tvZhongYi;
    /**
     * Shows the diagnosis names of the selected list joined by commas, e.g. entries A and B give
     * "A,B".
     */
    @BindView(R.id.tv_diagnose)
    TextView tv_diagnose;
    /**
     * Vital-sign inputs are filled from entry 0 of the selected list and are sent as typed by
     * addDocDiagnose.
     */
    @BindView(R.id.et_temp)
    EditText et_temp;
    @BindView(R.id.et_pulse)
    EditText et_pulse;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_heartBeat)
    EditText et_heartBeat;
    @BindView(R.id.et_mark)
    EditText et_mark;
    /**
     * Filled from getSz_mmHg and sent as SZ_mmHg; et_systolic below pairs with getSs_mmHg and
     * SS_mmHg.
     */
    @BindView(R.id.et_pressure)
    EditText etPressure;
    @BindView(R.id.et_systolic)
    EditText et_systolic;
    /**
     * Visible when the selected list is missing or empty, and hidden when it has entries.
     */
    @BindView(R.id.group_empty)
    Group group_empty;
    @BindView(R.id.tv_save)
    SuperButton tv_save;
    /**
     * Collapsible section toggled by tv_show, whose label is "收起" while the section is visible and
     * "显示" while it is gone.
     */
    @BindView(R.id.cl_basic)
    ConstraintLayout cl_basic;
    @BindView(R.id.tv_show)
    TextView tv_show;
    /**
     * Argument "isCheckPatient", false by default; when true, the add link first runs the
     * server-side profile check.
     */
    private boolean isCheckPatient;

    /**
     * Replaced with a new instance on every initPop call.
     */
    private PopupWindow mPopupWindow;//添加诊断信息弹窗

    /**
     * Kept as text; only an integer string up to 14 triggers the child handling, so empty or
     * non-numeric ages are treated as older patients.
     */
    private String patientAge;
    private String patientUserId;

    /**
     * Passed to the list and add screens; it is also copied to MMKV under "rid", and
     * addDocDiagnose reads that copy back instead of this field.
     */
    private String rid;

    /**
     * Starts true to match the western tab that initData selects; it chooses between opening the
     * add screen directly with type "3" and showing the popup.
     */
    private boolean isWest = true;
    /**
     * Last result of getDiagnose; null before the first response arrives or when the response
     * carries no value.
     */
    private DiagnoseModel.ResultValueBean diagnoseModel;

    /**
     * Sets the default tab and reads the arguments; listeners set up here are the only ones that
     * do not depend on server data.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        tvZhongYi.setOnClickListener(this);
        tv_west.setOnClickListener(this);
        tv_west.setSelected(true);//默认选项

        // Without arguments, the three strings stay null and isCheckPatient stays false.
        if (getArguments() != null) {
            rid = getArguments().getString("rid");
            patientAge = getArguments().getString("patientAge");
            patientUserId = getArguments().getString("patientUserId");
            isCheckPatient = getArguments().getBoolean("isCheckPatient", false);
        }
        // Stored before any save so that addDocDiagnose's MMKV read refers to this record; the
        // type key is reset to western to agree with the default tab.
        MMKVUtil.saveValue("rid", rid);
        MMKVUtil.saveValue(ConstString.DIAGNOSETYPE, ConstString.TYPE_CWEST);

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDocDiagnose();
            }
        });

        // The label is taken from the layout's current visibility, so it starts out correct
        // whether the section begins shown or hidden.
        tv_show.setText(cl_basic.getVisibility() == View.VISIBLE ? "收起":"显示");
        tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between VISIBLE and GONE, then relabels from the new state.
                cl_basic.setVisibility(cl_basic.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                tv_show.setText(cl_basic.getVisibility() == View.VISIBLE ? "收起" : "显示");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diagnose;
    }

    /**
     * Refetching on every resume brings in diagnoses added on the add or list screens once the
     * user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        getDiagnose();
    }

    /**
     * 获取诊断信息
     */
    private void getDiagnose() {
        // Fetches the record's diagnoses with the fixed second argument "2"; bindToLifecycle ties
        // the subscription to this fragment's lifecycle.
        Api.getService().
                getDiagnose(rid,"2")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<DiagnoseModel.ResultValueBean>>() {
                    @Override
                    public void onNext(BaseResult<DiagnoseModel.ResultValueBean> baseModel) {
                        if (baseModel == null) {
                            return;
                        }
                        // Stops only when the value is null and the code is also not OK; a non-OK
                        // code with a value still proceeds, and an OK code with a null value falls
                        // through to the empty state below.
                        if (baseModel.getResultValue() == null&&!NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseModel.getResultCode())) {
                            showMessage( baseModel.getErrorMsg());
                            return;
                        }
                        diagnoseModel=baseModel.getResultValue();
                        //添加诊断，初始化一些控件默认状态
                        tv_add_diagnose.setText("新增");
                        tv_add_diagnose.setVisibility(View.VISIBLE);
                        tv_add_diagnose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //门诊进来时先校验患者资料
                                if (isCheckPatient) {
                                    checkPatientIsWanShanZiLiao();
                                } else {
                                    startAddDiagnoseInfoActivityCheck();
                                }
                            }
                        });

                        //明细诊断，初始化一些控件默认状态
                        tv_detailed.setVisibility(View.VISIBLE);
                        // The no-argument overload passes null, so the detail screen receives only
                        // the record id.
                        tv_detailed.setOnClickListener(view -> startAddDiagnoseListActivity());

                        //判断有无过往诊断
                        String name = "";
                        // Only entry 0 of the selected list supplies the vital signs, while the
                        // names come from every entry.
                        if (tv_west.isSelected()) {
                            //西医
                            if (diagnoseModel != null && diagnoseModel.getWestDiagnosisList() != null && diagnoseModel.getWestDiagnosisList().size() > 0) {
                                group_empty.setVisibility(View.GONE);
                                et_height.setText(diagnoseModel.getWestDiagnosisList().get(0).getHeight());
                                et_weight.setText(diagnoseModel.getWestDiagnosisList().get(0).getWeight());
                                et_heartBeat.setText(diagnoseModel.getWestDiagnosisList().get(0).getHeartbeat());
                                et_pulse.setText(diagnoseModel.getWestDiagnosisList().get(0).getPulse());
                                et_mark.setText(diagnoseModel.getWestDiagnosisList().get(0).getRemark());
                                et_temp.setText(diagnoseModel.getWestDiagnosisList().get(0).getAnimalh());
                                etPressure.setText(diagnoseModel.getWestDiagnosisList().get(0).getSz_mmHg());
                                et_systolic.setText(diagnoseModel.getWestDiagnosisList().get(0).getSs_mmHg());
                                // Appends a comma after every name, e.g. A and B give "A,B,"; the
                                // substring below drops the last comma, and it is safe because the
                                // size check guarantees at least one entry.
                                for (int i = 0; i < diagnoseModel.getWestDiagnosisList().size(); i++) {
                                    name += diagnoseModel.getWestDiagnosisList().get(i).getDiagName() + ",";
                                }
                                String substring = name.substring(0, name.length() - 1);
                                tv_diagnose.setText(substring);
                            } else {
                                // Clearing every field keeps values from the other tab or an
                                // earlier record from staying on screen.
                                group_empty.setVisibility(View.VISIBLE);
                                tv_diagnose.setText("");
                                et_height.setText("");
                                et_weight.setText("");
                                et_heartBeat.setText("");
                                et_pulse.setText("");
                                et_mark.setText("");
                                et_temp.setText("");
                                etPressure.setText("");
                                et_systolic.setText("");
                            }
                        } else {
                            //中医
                            if (diagnoseModel != null && diagnoseModel.getChineseDiagnosisList() != null && diagnoseModel.getChineseDiagnosisList().size() > 0) {
                                group_empty.setVisibility(View.GONE);
                                et_height.setText(diagnoseModel.getChineseDiagnosisList().get(0).getHeight());
                                et_weight.setText(diagnoseModel.getChineseDiagnosisList().get(0).getWeight());
                                et_heartBeat.setText(diagnoseModel.getChineseDiagnosisList().get(0).getHeartbeat());
                                et_pulse.setText(diagnoseModel.getChineseDiagnosisList().get(0).getPulse());
                                et_mark.setText(diagnoseModel.getChineseDiagnosisList().get(0).getRemark());
                                et_temp.setText(diagnoseModel.getChineseDiagnosisList().get(0).getAnimalh());
                                etPressure.setText(diagnoseModel.getChineseDiagnosisList().get(0).getSz_mmHg());
                                et_systolic.setText(diagnoseModel.getChineseDiagnosisList().get(0).getSs_mmHg());
                                for (int i = 0; i < diagnoseModel.getChineseDiagnosisList().size(); i++) {
                                    name += diagnoseModel.getChineseDiagnosisList().get(i).getDiagName() + ",";
                                }
                                String substring = name.substring(0, name.length() - 1);
                                tv_diagnose.setText(substring);
                            } else {
                                group_empty.setVisibility(View.VISIBLE);
                                tv_diagnose.setText("");
                                et_height.setText("");
                                et_weight.setText("");
                                et_heartBeat.setText("");
                                et_pulse.setText("");
                                et_mark.setText("");
                                et_temp.setText("");
                                etPressure.setText("");
                                et_systolic.setText("");
                            }
                        }
                    }

                    // No loading indicator is shown for this request, so a failure simply leaves
                    // the screen unchanged.
                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    /**
     * 校验患者是否已完善资料
     */
    private void checkPatientIsWanShanZiLiao() {
        // The server receives the patient id as "patiId", plus "doctorId" only when user info is
        // cached locally.
        Map<String, String> params = new HashMap<>();
        params.put("patiId", patientUserId);
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            params.put("doctorId", userInfo.getDoctorId());
        }
        // Both callbacks hide this indicator before doing anything else.
        showLoading("校验中...");
        Api.getRxbService()
                .checkPatientIsWanShanZiLiao(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }

                    // The add flow continues whenever a result arrives, whatever its code or
                    // content; a failure only hides the loader, so the flow stops there.
                    @Override
                    public void onNext(BaseResult<String> result) {
                        hideLoading();
                        startAddDiagnoseInfoActivityCheck();
                    }
                });
    }

    /**
     * 保存诊断信息
     */
    private void addDocDiagnose() {
        // Set when the cached model has any Chinese or western entries; with no model loaded yet,
        // both checks fail and saving is refused.
        boolean isWestAdd = false;
        if (diagnoseModel != null && ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList())) {
            isWestAdd = true;
        } else if (diagnoseModel != null && ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList())) {
            isWestAdd = true;
        }
        if (!isWestAdd) {
            ToastUtil.showShort(getActivity(), "请输入诊断信息");
            return;
        }
        final String weight = et_weight.getText().toString();
        // Weight is required only for an integer age of 14 or less, e.g. "10" with an empty or
        // spaces-only weight stops here, while "15" or "abc" skips the check; the check trims the
        // text, but the untrimmed text is what gets sent.
        if (StringUtils.isNoEmpty(patientAge) && StringUtils.isInteger(patientAge) && StringUtils.strToInt(patientAge) <= 14) { //是儿童则判断体重是否填写
            if (StringUtils.isEmpty(weight.trim())) {
                showMessage("当前患者为儿童患者体重必填");
                return;
            }
        }
        showLoading("保存中...");
        AddDoctorDiagnoseRequest diagnoseRequest = new AddDoctorDiagnoseRequest();
        // Reads the MMKV copy written in initData, or "" if none is stored.
        diagnoseRequest.setRid(MMKVUtil.getString("rid", ""));

        // These diagnosis fields go out as empty strings; the request carries only the remark and
        // the vital signs.
        diagnoseRequest.setDiagCode("");
        diagnoseRequest.setDiagName("");
        diagnoseRequest.setChineseDiag("");
        diagnoseRequest.setDiagDoctor("");

        diagnoseRequest.setRemark(et_mark.getText().toString());
        diagnoseRequest.setIsconfirm("");

        diagnoseRequest.setDiatype("");

        diagnoseRequest.setWeight(et_weight.getText().toString());
        diagnoseRequest.setAnimalh(et_temp.getText().toString());
        diagnoseRequest.setHeartbeat(et_heartBeat.getText().toString());
        diagnoseRequest.setPulse(et_pulse.getText().toString());
        diagnoseRequest.setSZ_mmHg(etPressure.getText().toString());
        diagnoseRequest.setSS_mmHg(et_systolic.getText().toString());
        diagnoseRequest.setHeight(et_height.getText().toString());

        // getParams converts the request object into what addDocDiagnose sends; the subscription
        // is bound to the lifecycle like the fetch.
        Api.getService().
                addDocDiagnose(diagnoseRequest.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel baseModel) {
                        hideLoading();
                        if (baseModel == null) {
                            return;
                        }
                        // Success is reported only for the OK code; any other code shows the
                        // server's error message.
                        if (NetworkRequestCode.NETWORK_REQUEST_OK_CODE.equals(baseModel.getResultCode())) {
                            ToastUtil.showShort(getActivity(), "保存成功");
                        } else {
                            showMessage(baseModel.getErrorMsg());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }
                });
    }

    /**
     * Tab handler: updates the selection, stored type and names at once from the cached model,
     * then refetches so the vital-sign fields follow the new tab.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_west) {//西医
            isWest = true;
            tvZhongYi.setSelected(false);
            tv_west.setSelected(true);
            MMKVUtil.saveValue(ConstString.DIAGNOSETYPE, ConstString.TYPE_CWEST);
            // When the newly selected list is empty, nothing changes here; the getDiagnose call at
            // the end switches to the empty state.
            if (diagnoseModel != null && ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList())) {
                group_empty.setVisibility(View.GONE);
                String name = "";
                for (int i = 0; i < diagnoseModel.getWestDiagnosisList().size(); i++) {
                    name += diagnoseModel.getWestDiagnosisList().get(i).getDiagName() + ",";
                }
                tv_diagnose.setText(name.substring(0, name.length() - 1));
            }
        } else if (view.getId() == R.id.tv_zhongYi) {//中医
            isWest = false;
            MMKVUtil.saveValue(ConstString.DIAGNOSETYPE, ConstString.TYPE_CHEASE);
            tvZhongYi.setSelected(true);
            tv_west.setSelected(false);
            if (diagnoseModel != null && ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList())) {
                group_empty.setVisibility(View.GONE);
                String name = "";
                for (int i = 0; i < diagnoseModel.getChineseDiagnosisList().size(); i++) {
                    name += diagnoseModel.getChineseDiagnosisList().get(i).getDiagName() + ",";
                }
                tv_diagnose.setText(name.substring(0, name.length() - 1));
            }
        }
      // Runs for both tabs, so every tab click costs one network request.
      getDiagnose();
    }

    /**
     * 弹窗提示儿童的医生诊断录入
     */
    private void showChildPatientDialog(String message) {
        DialogUtils.showMessageDialog(context, "温馨提示", message, null, "知道了", Gravity.CENTER,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startAddDiagnoseInfoActivity();
                    }
                });
    }

    /**
     * 跳转明细界面
     */
    private void startAddDiagnoseListActivity() {
        // Used by the detail link, so no model extra is attached.
        startAddDiagnoseListActivity(null);
    }

    /**
     * 跳转明细界面
     */
    private void startAddDiagnoseListActivity(DiagnoseModel diagnoseModel){
        // The "diagnose" extra is added only for a non-null model; rid is always sent.
        Intent intent = new Intent(getActivity(), AddDiagnoseListActivity.class);
        if (diagnoseModel != null) {
            intent.putExtra("diagnose", diagnoseModel);
        }
        intent.putExtra("rid", rid);
        startActivity(intent);
    }

    /**
     * 验证是否儿童
     */
    private void startAddDiagnoseInfoActivityCheck() {
        // Age bands: up to 6 gets the low-age notice, 7 to 14 the child notice, and both return so
        // that the add flow continues only from the dialog; other ages, empty ages and non-numeric
        // ages go straight through.
        if (StringUtils.isNoEmpty(patientAge) && StringUtils.isInteger(patientAge)) { //患者年龄
            int patientAgeStr = StringUtils.strToInt(patientAge);
            if (patientAgeStr <= 14) {
                if (patientAgeStr<=6){
                    showChildPatientDialog("该患者为（低龄）儿童，需要录入体重、身高、体温等信息");
                }else {
                    showChildPatientDialog("该患者为儿童，需要录入体重、身高、体温等信息");
                }
                return;
            }
        }
        startAddDiagnoseInfoActivity();
    }

    /**
     * 跳转诊断界面
     */
    private void startAddDiagnoseInfoActivity() {
        // The western tab opens the add screen with type "3" and no rid extra; the Chinese tab
        // lets the user choose between types "1" and "2".
        if (isWest) {
            Intent intent = new Intent(context, AddDiagnoseInfoActivity.class);
            intent.putExtra("type", "3");
            startActivity(intent);
        } else {
            initPop(context);
        }
    }

    /**
     * 初始化弹窗选项
     *
     * @param context
     */
    private void initPop(Context context) {
        // A fresh popup is built and shown on every call, inflating pop_add each time.
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.pop_add, null));
        //popupWidth、popupHeight此属性为popupwindow的宽高,可用具体像素值，也可用系统提供的宽高
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //是否获取焦点
        mPopupWindow.setFocusable(true);

        mPopupWindow.setTouchable(true);// 设置PopupWindow可触摸
        mPopupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
        // Shown under tv_detailed, shifted 100 pixels to the left.
        mPopupWindow.showAsDropDown(tv_detailed, -100, 0);
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });

        // Choice one opens the add screen with type "1" and the record id, then closes the popup.
        mPopupWindow.getContentView().findViewById(R.id.tv_add_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddDiagnoseInfoActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("rid", rid);
                startActivity(intent);
                mPopupWindow.dismiss();
            }
        });
        // Choice two opens the add screen with type "2" and the record id, then closes the popup.
        mPopupWindow.getContentView().findViewById(R.id.tv_add_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddDiagnoseInfoActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("rid", rid);
                startActivity(intent);

                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Returns null, so this fragment supplies no message text to the base class.
     */
    @Override
    protected String getMessage() {
        return null;
    }

    /**
     * Returns null, so this fragment creates no presenter and calls its services directly.
     */
    @Override
    public Object newP() {
        return null;
    }

}
