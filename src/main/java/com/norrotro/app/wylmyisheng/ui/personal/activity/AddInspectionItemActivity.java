/*
 * Lets the user pick or view one inspection item on a prescription and save it. initData reads the
 * intent extras and closes at once if the prescription id is missing. In edit mode it opens
 * InspectionItemSelectActivity straight away with request code 102. onActivityResult fills the
 * name, unit and number fields from the chosen item and keeps that item in resultBean. Save checks
 * the three fields, builds an AddOrUpdateInspectionRequest and passes it to the presenter.
 * addOrUpdateDocRecipesDtlResult then returns RESULT_OK and closes.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.personal.activity.presenter.AddInspectionItemPresenter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateInspectionRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.JianYanJianChaProjectResponse;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

/**
 * 添加检验项目
 */
public class AddInspectionItemActivity extends XActivity<AddInspectionItemPresenter> {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_unit)
    EditText et_unit;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_save)
    TextView tv_save;
    private int addType;//项目类型，决定处方类型
    /**
     * Item passed in through the intent; may be null. When present it gives the starting field
     * values and the fallback treatid.
     */
    private JianChaProjectResponse.JianChaProjectDescVosBean bean;
    /**
     * Set only by a successful selection result, so it stays null until the user picks an item.
     */
    private JianYanJianChaProjectResponse.ResultBean resultBean;
    private String chuFangId;//处方id
    private int orderNo;//序列号
    private String chuFangType;//处方类型
    private String TAG = "AddInspectionItemActivityLog";

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_inspection_item;
    }

    @Override
    public AddInspectionItemPresenter newP() {
        return new AddInspectionItemPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras fall back to defaults: addType 1, orderNo 1 and edit mode true.
        addType = getIntent().getIntExtra("IntentIntegerType", 1);
        orderNo = getIntent().getIntExtra("orderNo", 1);
        boolean isUpdate = getIntent().getBooleanExtra("IntentBooleanType", true);//true是编辑 false是查看
        bean = (JianChaProjectResponse.JianChaProjectDescVosBean) getIntent().getSerializableExtra("IntentSerializableType");
        chuFangId = getIntent().getStringExtra("chufangId");
        // The return is needed: without it the rest of setup would still run on an activity that
        // is already finishing.
        if (StringUtils.isEmpty(chuFangId)) {
            showToast("参数错误");
            finish();
            return;
        }
        // The name can never be typed. In edit mode it changes only through the selection screen
        // that a tap on it opens.
        et_name.setFocusableInTouchMode(false);

        if (isUpdate) {
            tv_save.setVisibility(View.VISIBLE);
            et_name.setOnClickListener(v -> startInspectionItemSelectActivity());
            // In edit mode the selector opens as soon as the screen appears, so the user picks an
            // item first.
            startInspectionItemSelectActivity();
        } else {
            // In view mode no field is editable, and hiding save means the request is never sent.
            et_unit.setFocusableInTouchMode(false);
            et_number.setFocusableInTouchMode(false);
            tv_save.setVisibility(View.GONE);
        }

        //由项目类型得出处方类型
        if (addType == 1) {
            chuFangType = "3";
        } else if (addType == 2) {
            chuFangType = "2";
        }
        // This runs after the selector is launched, so a later selection result overwrites these
        // values.
        if (bean != null) {
            et_name.setText(bean.getAdvicename());
            et_unit.setText(bean.getPackunit());
            et_number.setText(bean.getTotaldose());
        }
        tv_save.setOnClickListener(v -> addOrUpdateDocRecipesDtl());
    }

    private void startInspectionItemSelectActivity() {
        Intent intent = new Intent(context, InspectionItemSelectActivity.class);
        intent.putExtra("IntentIntegerType", addType);
        // The request code 102 must match the check in onActivityResult, or the choice is ignored.
        startActivityForResult(intent, 102);
    }

    @Override
    protected String getMessage() {
        return null;
    }

    /**
     * 保存项目,编辑时候才有
     */
    private void addOrUpdateDocRecipesDtl() {
        String name = et_name.getText().toString();
        String unit = et_unit.getText().toString();
        String number = et_number.getText().toString();
        // The fields are checked in order, and only the first empty one is reported. Whitespace
        // counts as filled.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入名称");
            return;
        }
        if (TextUtils.isEmpty(unit)) {
            showToast("请输入单位");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            showToast("请输入数量");
            return;
        }

        AddOrUpdateInspectionRequest request = new AddOrUpdateInspectionRequest();
        request.setChufangType(chuFangType);
        request.setChufangId(chuFangId);
        // The order number is sent as a string, for example 3 becomes "3".
        request.setOrderNo(Integer.toString(orderNo));
        request.setAdvicename(name);
        request.setPackunit(unit);
        request.setTotaldose(number);
        //优先使用新选择的项目编号
        if (resultBean != null) {
            request.setTreatid(resultBean.getCode());
        } else if (bean != null) {
            request.setTreatid(bean.getTreatid());
        }
        LogUtils.i(TAG, "AddOrUpdateInspectionRequest = " + request.toString());
        getP().addOrUpdateDocRecipesDtl(request);
    }

    public void addOrUpdateDocRecipesDtlResult() {
        ToastUtil.showShort(context, "保存成功");
        // RESULT_OK lets the screen that started this one know that a save succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i(TAG, "requestCode = " + requestCode + " resultCode = " + resultCode);
        // Cancelled results and results for other request codes leave the fields and resultBean
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 102) {
            if (data != null) {
                resultBean = (JianYanJianChaProjectResponse.ResultBean) data.getSerializableExtra("IntentSerializableType");
                if (resultBean != null) {
                    et_name.setText(resultBean.getName());
                    et_unit.setText(resultBean.getChargeUnit());
                    // Each new selection resets the quantity to "1" and discards any earlier edit.
                    et_number.setText("1");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
