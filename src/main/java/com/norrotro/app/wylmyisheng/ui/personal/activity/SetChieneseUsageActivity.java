/*
 * Lets the user set how a Chinese-medicine prescription is prepared and taken, then saves it and
 * closes with result code 202. Fields are prefilled from a request object passed in the intent,
 * and initEvent wires the listeners. Tapping the method field, or Enter in the total-dose field,
 * fetches the list for "4101000" and opens the method picker. Picking a method fetches "4101001"
 * and opens the usage picker, and picking a usage moves focus to the daily-dose field. On save,
 * commitDocAdvise checks the inputs, takes codes from the picks or else from the incoming request,
 * and posts the request.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allen.library.SuperButton;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateChineseDocRecipesRequest;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 中药用法设置
 */
public class SetChieneseUsageActivity extends XActivity {

    /**
     * Used only as the tag for the Enter-key log line.
     */
    private String TAG = "SetChieneseUsageActivityLog";

    @BindView(R.id.tv_save)
    SuperButton tvSave;

    @BindView(R.id.tv_method)
    TextView tv_method;
    @BindView(R.id.et_num)
    TextView et_num;

    @BindView(R.id.et_usage_num)
    EditText et_usage_num;
    @BindView(R.id.tv_total)
    EditText tv_total;
    @BindView(R.id.et_times_num)
    EditText et_times_num;

    /**
     * Shared by both pickers; each init method replaces it with a newly built picker.
     */
    private OptionsPickerView<DrugUsageModel.ResultValueBean> pvOptions;
    /**
     * Filled by getData for "4101000" with only the entries that have a non-empty name, and
     * cleared before each refill.
     */
    private ArrayList<DrugUsageModel.ResultValueBean> methodItems = new ArrayList<>();
    private ArrayList<DrugUsageModel.ResultValueBean> usageItems = new ArrayList<>();
    /**
     * Set by the method picker and null until a pick; when set, commitDocAdvise uses its id ahead
     * of the request's preparation id.
     */
    private DrugUsageModel.ResultValueBean method;
    /**
     * Set by the usage picker; when set, commitDocAdvise uses its id ahead of the request's usage
     * id.
     */
    private DrugUsageModel.ResultValueBean texNum;

    /**
     * Comes from the intent, or is created at save time if absent; the same object is updated and
     * sent as the payload.
     */
    private UpdateChineseDocRecipesRequest request;

    @Override
    protected boolean IsActivity() {
        return true;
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
        return R.layout.activity_set_ch_usage;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the extra is missing, request stays null, the fields stay empty, and saving requires
        // both pickers to have been used.
        request =( UpdateChineseDocRecipesRequest) getIntent().getSerializableExtra("IntentSerializableType");
        if (request != null){
            tv_total.setText(request.getDose());
            et_usage_num.setText(request.getDosepd());
            et_times_num.setText(request.getPartsometimestaking());
            tv_method.setText(request.getTcmPreparation());
            et_num.setText(request.getTcmUsage());
        }
        initEvent();
    }

    private void initEvent() {
        // The key listener fires on both key-down and key-up. Work runs only on ACTION_UP so one
        // press opens one picker. Returning false still lets the field handle the key itself.
        tv_total.setOnKeyListener((view, keyCode, event) -> {
            //修改回车键功能
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    clearFocus(et_usage_num);
                    closeInputMethod();
                    getFocus(tv_method);
                    getData("4101000");
                }
                LogUtils.i(TAG,"event.getAction() = "+event.getAction());
            }
            return false;
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitDocAdvise();
            }
        });
        tv_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("4101000");
            }
        });
        et_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData("4101001");
            }
        });
    }

    /**
     * 提交医嘱
     */
    private void commitDocAdvise() {
        // Checks run in this order: daily doses, total doses, times. The first empty field shows a
        // toast and stops. The text is not checked for being a number.
        if (TextUtils.isEmpty(et_usage_num.getText().toString())){
            ToastUtil.showShort(this,"请输入每日剂数");
            return;
        }
        if (TextUtils.isEmpty(tv_total.getText().toString())){
            ToastUtil.showShort(this,"请输入总剂数");
            return;
        }
        if (TextUtils.isEmpty(et_times_num.getText().toString())){
            ToastUtil.showShort(this,"请输入次数");
            return;
        }
        String rid = getIntent().getStringExtra("rid");
        // Each code comes from the fresh pick first, then from the incoming request. Only when
        // both are absent does it toast and stop, so with a request present the stored id is sent
        // even if it is null.
        String methodCode = null;
        if (method!=null){
            methodCode = method.getId();
        }else if(request!=null){
            methodCode = request.getTcmPreparationId();
        }else {
            showToast("请选择制法");
            return;
        }
        String usageCode = null;
        if (texNum != null){
            usageCode = texNum.getId();
        }else if(request!=null){
            usageCode = request.getTcmUsageId();
        }else {
            showToast("请选择用法");
            return;
        }
        if (request == null){
            request = new UpdateChineseDocRecipesRequest();
        }
        request.setChufangId(rid);
        // The recipe type comes from MMKV storage and falls back to "0" when nothing is stored.
        request.setChufangType(MMKVUtil.getString(ConstString.RecipeType, "0"));
        request.setDose(tv_total.getText().toString());
        request.setPartsometimestaking(et_times_num.getText().toString());
        request.setDosepd(et_usage_num.getText().toString());
        request.setTcmPreparationId(methodCode);
        request.setTcmUsageId(usageCode);
        // The request is sent as the map from getParams(). The composed transformers apply the API
        // result handling, the threading and a binding to this activity's lifecycle.
        Api.getService().updateChineseDocRecipes(request.getParams())
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    public void onNext(BaseModel result) {
                        // A null result leaves the screen open without setting a result.
                        if (result == null) {
                            return;
                        }
                        // Result code 202 with an empty intent is the only signal the caller gets
                        // that the save went through.
                        Intent mIntent = new Intent();
                        // 设置结果，并进行传送
                        setResult(202, mIntent);
                        finish();
                    }

                    // The failure handler does nothing, so the screen simply stays open.
                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Builds a new picker over methodItems each time a method list arrives. options1 is checked
     * against the list size because the list can be empty, and then only the error toast shows.
     */
    private void initMethodPicker() {
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (ListUtils.isNoEmpty(methodItems) &&options1<methodItems.size()) {
                    method = methodItems.get(options1);
                    String pickerName = method.getNhName();
                    tv_method.setText(pickerName);
                    // Choosing a method at once fetches the usage list, which chains straight into
                    // the usage picker.
                    getData("4101001");
                }else {
                    showToast("参数错误");
                }
            }
        }).setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }) .build();
        pvOptions.setPicker(methodItems);
        pvOptions.show();
    }

    /**
     * Same as initMethodPicker, but the list is usageItems and the picked item is stored in
     * texNum.
     */
    private void initUsagePicker() {
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (ListUtils.isNoEmpty(usageItems) &&options1<usageItems.size()) {
                    texNum = usageItems.get(options1);
                    String num = texNum.getNhName();
                    et_num.setText(num);
                    // After a usage is chosen, input moves to the daily-dose field with the
                    // keyboard forced open.
                    showSoftInputFromWindow(context,et_usage_num);
                }else {
                    showToast("参数错误");
                }
            }
        }).setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                }) .build();
        pvOptions.setPicker(usageItems);
        pvOptions.show();
    }

    /**
     * Fetches a lookup list for code, passing an empty second argument. The response is routed by
     * code: "4101000" refills the method list and opens its picker, and any other code refills the
     * usage list. Every response that is not null opens a picker, even when the filtered list is
     * empty.
     */
    private void getData(String code) {
        Api.getService().findMedidictUsage(code,"")
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.<BaseResult<List<DrugUsageModel.ResultValueBean>>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<List<DrugUsageModel.ResultValueBean>>>() {
                    @Override
                    public void onNext(BaseResult<List<DrugUsageModel.ResultValueBean>> result) {
                        if (result == null) {
                            return;
                        }
                        if ("4101000".equals(code)){
                            // Clearing before refilling keeps repeated fetches from adding
                            // duplicates.
                            if(ListUtils.isNoEmpty(methodItems)){
                                methodItems.clear();
                            }
                            if(ListUtils.isNoEmpty(result.getResultValue())){
                                for (DrugUsageModel.ResultValueBean resultValueBean : result.getResultValue()) {
                                    // Entries without a name are dropped because the pickers
                                    // display the name.
                                    if (StringUtils.isNoEmpty(resultValueBean.getNhName()))
                                        methodItems.add(resultValueBean);
                                }
                            }
                            initMethodPicker();
                        }else {
                            if(ListUtils.isNoEmpty(usageItems)){
                                usageItems.clear();
                            }
                            if(ListUtils.isNoEmpty(result.getResultValue())){
                                for (DrugUsageModel.ResultValueBean resultValueBean : result.getResultValue()) {
                                    if (StringUtils.isNoEmpty(resultValueBean.getNhName()))
                                        usageItems.add(resultValueBean);
                                }
                            }
                            initUsagePicker();
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }



    /**
     * Makes the view focusable, also in touch mode, so requestFocus can succeed on a view that is
     * not focusable by default, such as the method TextView.
     */
    private void getFocus(View v1){
        v1.setFocusable(true);
        v1.setFocusableInTouchMode(true);
        v1.requestFocus();
    }

    private void clearFocus(View v1){
        v1.clearFocus();
    }

    /**
     * Focuses the field, then sets the window's soft-input mode to always visible, then asks the
     * base helper to show the input method for it.
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        getFocus(editText);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        showInputMethod(editText);
    }
}
