/*
 * Screen for adding or editing one Chinese-medicine line of a prescription. initData needs a
 * prescription ID in the intent. With an existing entry it fills the form from that entry;
 * otherwise it opens the drug search at once, and the picked drug comes back through
 * onActivityResult into adviseDrug. On save, commitDocAdvise builds one request from the picked
 * drug or the edited entry plus the form fields and sends it. On success it broadcasts a short
 * summary over EventBus and closes with result code 202.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allen.library.SuperButton;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.ChMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.model.RecipeMedicineMode;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateDocRecipesDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.event.UpdateDiagnoseInfoEvent;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 中药处方
 */
public class NewChDoctorAdviseActivity extends XActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_standard)
    TextView tv_standard;
    @BindView(R.id.et_advise)
    EditText et_advise;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_unit)
    EditText tv_unit;
    @BindView(R.id.et_num)
    TextView et_num;
    @BindView(R.id.tv_save)
    SuperButton tv_save;
    private String TAG = "NewChDoctorAdviseActivityLog";

    /**
     * Drug chosen in the search screen during this session. It stays null until onActivityResult
     * receives a RESULT_OK reply, and when set it outranks the edited entry on save.
     */
    private RecipeMedicineMode.ResultValueBean.ResultBean adviseDrug;
    /**
     * Entry being edited, passed in under IntentSerializableType; null when a new line is being
     * added. Its cmId is sent as wmId on save.
     */
    private ChMedicineRecipeModel.ChineseMedicineListBean chineseMedicineListBean;
    private ArrayList<String> adviceNameList;
    private String recipeType;

    /**
     * Sent as chufangId with every save; initData refuses to open the screen without it.
     */
    private String prescriptionId;

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_china_doctor_advise;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        prescriptionId = getIntent().getStringExtra("IntentStringType");//处方ID
        recipeType = getIntent().getStringExtra("recipeType");
        Bundle b = getIntent().getExtras();
        if (b != null) {
            adviceNameList = b.getStringArrayList("IntentStringListType");
            chineseMedicineListBean = (ChMedicineRecipeModel.ChineseMedicineListBean) b.getSerializable("IntentSerializableType");
        }

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string. The return
        // keeps the rest of setup from running on a finishing screen.
        if (TextUtils.isEmpty(prescriptionId)) {
            showToast("-7001 参数错误");
            finish();
            return;
        }

        // Listeners go on first, so the text watcher already sees the advice text that
        // setChineseData writes. With no entry to edit there is nothing to show, so the search
        // screen opens straight away.
        initEvent();
        if (chineseMedicineListBean != null) {
            setChineseData();
        } else {
            startRecipeSearchActivity();
        }
    }

    private void initEvent() {
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRecipeSearchActivity();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitDocAdvise();
            }
        });

        et_advise.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is recomputed from the whole text on each edit; for example, 12
                // characters show as "12/100".
                tv_number.setText(et_advise.getText().length() + "/100");
            }
        });
    }

    /**
     * Copies the edited entry into the form: name, unit, total dose and advice. The spec field is
     * not set here and adviseDrug stays null, so a save without a new pick takes the edit branch
     * of commitDocAdvise.
     */
    private void setChineseData() {
        if (chineseMedicineListBean != null) {
            tv_name.setText(chineseMedicineListBean.getAdvicename());
            tv_unit.setText(chineseMedicineListBean.getPackunit());
            et_num.setText(chineseMedicineListBean.getTotaldose());
            et_advise.setText(chineseMedicineListBean.getPolst());
            tv_number.setText(et_advise.getText().toString().length() + "/100");
        }
    }

    /**
     * Request code 103 and the integer extra 5 go to RecipeSearchActivity; the picked drug returns
     * under the extra "recipe".
     */
    private void startRecipeSearchActivity() {
        Intent it = new Intent(context, RecipeSearchActivity.class);
        it.putExtra("IntentIntegerType", 5);
        startActivityForResult(it, 103);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //为了获取返回的数据
        if (resultCode == RESULT_OK) {
            // Any RESULT_OK reply is read as a drug pick, whatever its request code, and it
            // replaces an earlier pick. The reply must carry a "recipe" extra: a missing one
            // leaves adviseDrug null, and the next line throws.
            adviseDrug = (RecipeMedicineMode.ResultValueBean.ResultBean) data.getSerializableExtra("recipe");
            tv_name.setText(adviseDrug.getMediname());
            tv_standard.setText(adviseDrug.getMedispec());//规格
            tv_unit.setText(adviseDrug.getOtpaunit());

            //修为可编辑
            if (StringUtils.isNoEmpty(tv_unit.getText().toString().trim())) {
                // A unit supplied by the drug is locked against touch focus, while an empty one
                // stays open to touch input.
                tv_unit.setFocusableInTouchMode(false);
            } else {
                tv_unit.setFocusableInTouchMode(true);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Validates, builds and sends one add-or-update request. Name and quantity must be non-empty,
     * or the save stops with a toast before anything is sent.
     */
    private void commitDocAdvise() {
        if (TextUtils.isEmpty(tv_name.getText().toString())) {
            showToast("请输入药品名称");
            return;
        }
        if (TextUtils.isEmpty(et_num.getText().toString())) {
            showToast("请输入药品数量");
            return;
        }

        AddOrUpdateDocRecipesDtlRequest request = new AddOrUpdateDocRecipesDtlRequest();
        request.setChufangId(prescriptionId);
        request.setChufangType(recipeType);
        // A drug picked in this session takes precedence over the entry being edited. wmId is set
        // whenever an existing entry is edited, so a re-picked drug updates that entry.
        if (this.adviseDrug != null) {
            // All four values the request takes from the picked drug must be present; one empty
            // value stops the save before anything is sent.
            if (TextUtils.isEmpty(this.adviseDrug.getMediname()) ||
                    TextUtils.isEmpty(this.adviseDrug.getDoseunit()) ||
                    TextUtils.isEmpty(this.adviseDrug.getOtpaunit()) ||
                    TextUtils.isEmpty(this.adviseDrug.getMedicode())) {
                showToast("药品参数不齐全，请联系管理员");
                return;
            }
            if (this.chineseMedicineListBean != null) {
                request.setWmId(chineseMedicineListBean.getCmId());
            }
            // From a picked drug, eachdose takes its doseunit, both doseunit and packunit take its
            // otpaunit, and treatid takes its medicode.
            request.setAdvicename(this.adviseDrug.getMediname());
            request.setEachdose(this.adviseDrug.getDoseunit());
            request.setDoseunit(this.adviseDrug.getOtpaunit());
            request.setTreatid(this.adviseDrug.getMedicode());
            request.setPackunit(this.adviseDrug.getOtpaunit());
        } else if (this.chineseMedicineListBean != null) {

            // Re-saving an entry without a new pick reuses its stored name, treatid and packunit,
            // sends eachdose empty and uses packunit for doseunit as well.
            request.setWmId(chineseMedicineListBean.getCmId());
            request.setAdvicename(chineseMedicineListBean.getAdvicename());
            request.setEachdose("");//剂数

            request.setDoseunit(chineseMedicineListBean.getPackunit());//包装单位
            request.setTreatid(chineseMedicineListBean.getTreatid());
            request.setPackunit(chineseMedicineListBean.getPackunit());//包装单位
        }
        // These fields are set on every path: the order number is fixed at "1", quantity and
        // advice come from the form, and daytime, frequency and route are sent empty.
        request.setOrderNo("1");
        request.setTotaldose(et_num.getText().toString());//数量
        request.setDaytime("");
        request.setFrequency("");

        request.setDruguseroad("");//用法
        request.setPolst(et_advise.getText().toString());//医嘱
        // tv_standard is filled only by a drug pick, so in the edit path it holds whatever the
        // layout shows.
        request.setSpec(tv_standard.getText().toString());//规格

        LogUtils.i(TAG, "AddOrUpdateDocRecipesDtlRequest = " + request.toString());
        // bindToLifecycle ties the call to this screen, so the callbacks are not delivered once it
        // is destroyed. onFail shows a toast, and the screen stays open with its input.
        Api.getService().addOrUpdateDocRecipesDtl(request.getParams())
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(this.<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showToast("保存失败");
                    }

                    @Override
                    public void onNext(BaseResult<String> response) {
                        // A null body ends here without posting an event or closing the screen.
                        if (response == null)
                            return;
                        UpdateDiagnoseInfoEvent event = new UpdateDiagnoseInfoEvent();
                        // Summary text for listeners; for example, name N and spec S give
                        // "药品名称:N\n规格:S\n". request is read from the enclosing method because it
                        // is effectively final.
                        event.setPrescriptionInfo("药品名称:" + request.getAdvicename() + "\n规格:" + request.getSpec() + "\n");
                        EventBus.getDefault().post(event);

                        Intent intent = new Intent();
                        // adviseDrug is null when an entry was re-saved without a new pick, so the
                        // caller can receive code 202 with no drug attached.
                        intent.putExtra("drug", adviseDrug);
                        setResult(202, intent);
                        finish();
                    }
                });
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }
}
