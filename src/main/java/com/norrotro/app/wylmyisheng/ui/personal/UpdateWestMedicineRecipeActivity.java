/*
 * Shows one prescription picked elsewhere, either Chinese (presType "5") or Western (any other
 * type), and lets the doctor edit its advice items, set Chinese usage, save and sign it, view the
 * signed file and send it into a chat. initData checks the intent extra, records the type in the
 * field and in MMKV under RecipeType, and asks the presenter for the detail.
 * findDocRecipesByIdResult and findWestDocRecipesByIdResult then store the model, write its id to
 * MMKV as recipeId, switch between the signed and unsigned layouts, and rebuild the list adapter.
 * Every child screen is started with request 201, and its return, like a SignatureRefreshEvent,
 * reloads the prescription. Saving goes saveRecipe, then saveAllDocRecipesResult, then signature,
 * and findSignaTrueFileResult opens the signing screen.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ruffian.library.widget.RTextView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.event.SignatureRefreshEvent;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.JudgeIsRealNameRequest;
import com.norrotro.app.wylmyisheng.http.request.SaveAllDocRecipesRequest;
import com.norrotro.app.wylmyisheng.model.ChMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.model.WestMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddWestDoctorAdviseActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.NewChDoctorAdviseActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.SetChieneseUsageActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.VeriCardActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateChineseDocRecipesRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateIsChronicdiseasRequest;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.ChDocAdviseAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.WestDocAdviseAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.presenter.UpdateWestMedicineRecipePresenter;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetChuFangInfoResponse;
import com.norrotro.app.wylmyisheng.ui.tuikit.CustomMessageDraw;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.utils.CalendarUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * @desc 创建UpdateWestMedicineRecipeActivity.java类描述：查看处方
 */
public class UpdateWestMedicineRecipeActivity extends XActivity<UpdateWestMedicineRecipePresenter> {

    /**
     * Log tag passed to LogUtils for the state traces below.
     */
    private String TAG = "AddWestMedicineRecipeActivityLog";
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerview;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_diagnose_num)
    TextView tv_diagnose_num;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_doctor_name)
    TextView tv_doctor_name;
    @BindView(R.id.iv_look_detial)
    ImageView iv_look_detial;
    @BindView(R.id.tv_look_sign_file)
    TextView tv_look_sign_file;
    @BindView(R.id.tv_sign)
    RTextView tv_sign;
    @BindView(R.id.tv_save)
    RTextView tv_save;
    @BindView(R.id.tv_add)
    RTextView tvAdd;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.group_sign)
    Group group_sign;
    @BindView(R.id.group_unsign)
    Group group_unsign;
    @BindView(R.id.tv_doctor_sign)
    TextView tv_doctor_sign;
    @BindView(R.id.tv_sendSignFile)
    TextView tv_sendSignFile;
    @BindView(R.id.tv_sendSignFile2)
    TextView tv_sendSignFile2;
    @BindView(R.id.tv_usage)
    TextView tv_usage;
    @BindView(R.id.tv_set_used)
    TextView tv_set_used;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.cb_uncheck)
    CheckBox cb_uncheck;
    @BindView(R.id.rb_check)
    RadioButton rb_check;
    @BindView(R.id.rb_uncheck)
    RadioButton rb_uncheck;

    @BindView(R.id.rg_chronic_disease_prescription)
    RadioGroup rg_chronic_disease_prescription;
    /**
     * Edit mode shared by the list and the click handlers: 0 means editable, 1 means signed and
     * read-only, 2 means the prescription is marked invalid. Only initData sets 2, and both result
     * methods keep it, so an invalid prescription stays locked across reloads.
     */
    private int isShowItemDelete = 0;

    private WestDocAdviseAdapter westDocAdviseAdapter;
    private ChDocAdviseAdapter chDocAdviseAdapter;
    /**
     * Latest Chinese prescription detail, null until findDocRecipesByIdResult runs; the add, usage
     * and sign handlers show the parameter-error toast while it is null.
     */
    private ChMedicineRecipeModel resultRecipeValue;
    /**
     * Latest Western prescription detail, null until findWestDocRecipesByIdResult runs;
     * updateISChronicdiseas and sendDataToTuiKitUIActivity check it before resultRecipeValue.
     */
    private WestMedicineRecipeModel westValue;
    /**
     * Id of the loaded prescription, copied from whichever result method ran last and passed to
     * the advice screens as IntentStringType.
     */
    private String prescriptionId;
    /**
     * "1" for Western or "5" for Chinese, fixed in initData; saveRecipe, findSignaTrueFileResult
     * and deleteDocRecipesResult branch on it.
     */
    private String recipeType = "1";
    /**
     * Intent payload giving the prescription id, type, validity flag and chat id; initData closes
     * the screen when it or its presId is missing.
     */
    private GetChuFangInfoResponse chuFangInfoResponse;
    private String orderNo;
    /**
     * Chat conversation id from the intent, used as the target when sending prescription messages.
     */
    private String rid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_west_medicine_recipe;
    }


    /**
     * Sets up the screen for one prescription and starts the first load; the UI stays unfilled
     * until the presenter's detail arrives.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        lRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        chuFangInfoResponse = (GetChuFangInfoResponse) getIntent().getSerializableExtra("IntentSerializableType");
        if (chuFangInfoResponse == null || TextUtils.isEmpty(chuFangInfoResponse.getPresId())) {
            showToast("参数错误");
            finish();
            return;
        }
        rid = chuFangInfoResponse.getRid();
        // An isVaild of "0" locks the screen as mode 2 before any load, so later signed or
        // unsigned results cannot make it editable again.
        if (StringUtils.isNoEmpty(chuFangInfoResponse.getIsVaild())) {
            if ("0".equals(chuFangInfoResponse.getIsVaild())) {
                isShowItemDelete = 2;
            }
        }
        // The type is also written to MMKV because onActivityResult, onMessageEvent and the usage
        // request read it from there rather than from the field.
        if ("5".equals(chuFangInfoResponse.getPresType())) {
            MMKVUtil.saveValue(ConstString.RecipeType, "5");
            recipeType = "5";
            myTitleBar.setMiddleText("修改中药药处方");
            getData();
        } else {
            MMKVUtil.saveValue(ConstString.RecipeType, "1");
            recipeType = "1";
            myTitleBar.setMiddleText("修改西药处方");
            getWestData();
        }
        iv_delete.setVisibility(View.GONE);
        if (getIntent().hasExtra("num")) {
            tv_title.setText(String.format("处方%s:", 1));
        } else {
            tv_title.setText("处方1:");
        }
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveRecipe();
            }
        });
        iv_look_detial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookSignFile();
            }
        });
        tv_look_sign_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookSignFile();
            }
        });
        tv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signature();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel listener is left empty so the dialog just closes; only the confirm
                // listener deletes the whole prescription.
                DialogUtils.showCommonDialog(context, "确认删除该处方吗?", "取消"
                        , "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteRecipe();
                            }

                        });
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the advice screen that matches the type, and only once the detail has loaded,
        // since both launches read ids from the loaded model.
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("5".equals(chuFangInfoResponse.getPresType())) {
                    if (resultRecipeValue != null) {
                        startNewChDoctorAdviseActivity();
                    } else {
                        showErrorToast();
                    }
                } else {
                    if (westValue != null) {
                        startAddWestDoctorAdviseActivity();
                    } else {
                        showErrorToast();
                    }
                }
            }
        });

        tv_set_used.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First-time usage entry: opens the usage screen with just the prescription id,
                // with no existing values.
                if (resultRecipeValue != null) {
                    Intent intent = new Intent(context, SetChieneseUsageActivity.class);
                    intent.putExtra("rid", resultRecipeValue.getPresId());
                    startActivityForResult(intent, 201);
                } else {
                    showErrorToast();
                }
            }
        });
        // Editing existing usage works only in mode 0. The current usage values are packed into a
        // request object so the usage screen opens prefilled.
        tv_usage.setOnClickListener(v -> {
            if (isShowItemDelete == 0) {
                if (resultRecipeValue != null) {
                    UpdateChineseDocRecipesRequest updateChineseDocRecipesRequest = new UpdateChineseDocRecipesRequest();
                    updateChineseDocRecipesRequest.setChufangId(resultRecipeValue.getPresId());
                    // The type comes from MMKV with "0" as the default when nothing was stored;
                    // initData always stores "1" or "5" first.
                    updateChineseDocRecipesRequest.setChufangType(MMKVUtil.getString(ConstString.RecipeType, "0"));
                    // Whole-number doses are shown without a decimal: a dose of 7.0 gives an int
                    // that compares equal, so "7" is sent, while 7.5 can never equal an int and
                    // stays "7.5". The same rule applies to dosepd below.
                    int dose1 = CalendarUtils.doubleToInt(resultRecipeValue.getDose());
                    String dose;
                    if (dose1 == resultRecipeValue.getDose()) {
                        dose = String.valueOf(dose1);
                    } else {
                        dose = String.valueOf(resultRecipeValue.getDose());
                    }
                    int dosepd1 = CalendarUtils.doubleToInt(resultRecipeValue.getDosepd());
                    String dosepd;
                    if (dosepd1 == resultRecipeValue.getDosepd()) {
                        dosepd = String.valueOf(dosepd1);
                    } else {
                        dosepd = String.valueOf(resultRecipeValue.getDosepd());
                    }
                    updateChineseDocRecipesRequest.setDose(dose);
                    updateChineseDocRecipesRequest.setPartsometimestaking(resultRecipeValue.getPartsometimestaking());
                    updateChineseDocRecipesRequest.setDosepd(dosepd);
                    updateChineseDocRecipesRequest.setTcmPreparationId(resultRecipeValue.getTcmPreparationId());
                    updateChineseDocRecipesRequest.setTcmPreparation(resultRecipeValue.getTcmPreparation());
                    updateChineseDocRecipesRequest.setTcmUsageId(resultRecipeValue.getTcmUsageId());
                    updateChineseDocRecipesRequest.setTcmUsage(resultRecipeValue.getTcmUsage());
                    Intent intent = new Intent(context, SetChieneseUsageActivity.class);
                    intent.putExtra("rid", resultRecipeValue.getPresId());
                    intent.putExtra("IntentSerializableType", updateChineseDocRecipesRequest);
                    startActivityForResult(intent, 201);
                } else {
                    showErrorToast();
                }
            }
        });
        tv_sendSignFile.setOnClickListener(v -> {
            sendDataToTuiKitUIActivity();
        });
        // Sends the text form of a fresh, unfilled CustomMessageData to the conversation rid, with
        // no prescription fields set.
        tv_sendSignFile2.setOnClickListener(v -> {
            CustomMessageDraw.CustomMessageData customMessageData = new CustomMessageDraw.CustomMessageData();
            String data = customMessageData.toString();
            MTuiUtils.sendMessage(MTuiUtils.createTextMessage(data), rid);
        });
        setCheckListener();
    }

    /**
     * Applies the mode-2 lock to the chronic-disease radios and attaches the listener that saves
     * each choice to the server. chronicDiseasePrescription calls it again after setting the
     * loaded value, so the lock is applied again each time.
     */
    private void setCheckListener() {
        LogUtils.i(TAG, "isShowItemDelete = " + isShowItemDelete);
        if (isShowItemDelete == 2) {
            for (int i = 0; i < rg_chronic_disease_prescription.getChildCount(); i++) {
                rg_chronic_disease_prescription.getChildAt(i).setEnabled(false);
            }
        }
        // OnCheckedChangeListener also fires for programmatic changes, so
        // chronicDiseasePrescription detaches it while it sets the loaded flag.
        rg_chronic_disease_prescription.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            LogUtils.i(TAG, "checkedId");
            // Only the two known radio ids send an update; any other id is ignored.
            switch (checkedId) {
                case R.id.rb_check:
                    updateISChronicdiseas("1");
                    break;
                case R.id.rb_uncheck:
                    updateISChronicdiseas("0");
                    break;
            }
        });
        cb_check.setOnCheckedChangeListener((compoundButton, b) -> {
        });
        cb_uncheck.setOnCheckedChangeListener((compoundButton, b) -> {
        });
    }

    /**
     * Starts identity verification for signing. The user id and type come from shared preferences,
     * with literal fallback strings when unset, and the request is written to the local log under
     * "dmz_041" before the presenter call.
     */
    private void signature() {
        showLoading("正在验证身份...");
        String doctorId =
                (String) SPUtils.get(context, "key_userId", "userId");
        String doctorTypeName =
                (String) SPUtils.get(context, "key_userType", "userType");
        JudgeIsRealNameRequest judgeIsRealNameRequest = new JudgeIsRealNameRequest();
        judgeIsRealNameRequest.setUserId(doctorId);
        judgeIsRealNameRequest.setUserType(doctorTypeName);
        FileSaveUserInfo.saveLocalLog(context, judgeIsRealNameRequest.toString(), "dmz_041");
        getP().signature(judgeIsRealNameRequest);
    }

    /**
     * Asks the presenter for the signature file; lookSignFileResult decides which file, if any, to
     * open.
     */
    private void lookSignFile() {
        getP().lookSignFile();
    }


    /**
     * Refuses to save until the detail has loaded and it has at least one advice item; "请新增医嘱"
     * asks the doctor to add advice first. The saved id is the recipeId that the result methods
     * wrote to MMKV.
     */
    private void saveRecipe() {
        if ("1".equals(recipeType)) {
            if (westValue == null) {
                showErrorToast();
                return;
            } else {
                if (westValue.getWesternMedicineList().size() < 1) {
                    ToastUtil.showShort(context, "请新增医嘱");
                    return;
                }
            }
        } else {
            if (resultRecipeValue == null) {
                showErrorToast();
                return;
            } else {
                if (resultRecipeValue.getChineseMedicineList().size() < 1) {
                    ToastUtil.showShort(context, "请新增医嘱");
                    return;
                }
            }
        }
        // The request is logged locally under "dmz_04" before the presenter saves by the same MMKV
        // recipe id.
        saveLocalLog();
        getP().saveAllDocRecipes(MMKVUtil.getString(DocInfoConst.recipeId));
    }

    /**
     * Builds a save request only for its text form; the presenter call in saveRecipe receives just
     * the id, not this object.
     */
    private void saveLocalLog() {
        SaveAllDocRecipesRequest saveAllDocRecipesRequest = new SaveAllDocRecipesRequest();
        saveAllDocRecipesRequest.setId(MMKVUtil.getString(DocInfoConst.recipeId));
        FileSaveUserInfo.saveLocalLog(context, saveAllDocRecipesRequest.toString(), "dmz_04");
    }

    /**
     * Reloads on a SignatureRefreshEvent whose refresh flag is true. The type comes from MMKV, so
     * any value other than "1" reloads as Chinese.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignatureRefreshEvent signatureRefreshEvent) {
        XLog.e("shuaxin");
        if (signatureRefreshEvent != null) {
            if (signatureRefreshEvent.refresh) {
                if ("1".equals(MMKVUtil.getString(ConstString.RecipeType))) {
                    getWestData();
                } else {
                    getData();
                }
            }
        }
    }


    /**
     * Loads the Chinese detail by the intent's presId with type "5"; the detail is handled by
     * findDocRecipesByIdResult.
     */
    private void getData() {
        getP().findDocRecipesById(chuFangInfoResponse.getPresId(), "5");
    }

    /**
     * Loads the Western detail by the intent's presId with type "1"; the detail is handled by
     * findWestDocRecipesByIdResult.
     */
    private void getWestData() {
        getP().findWestDocRecipesById(chuFangInfoResponse.getPresId(), "1");
    }

    /**
     * Deletes a single advice item by its cmId or wmId; deleteDocRecipesResult then reloads the
     * prescription.
     */
    private void deleteAdvise(String advise) {
        getP().deleteDocRecipesDtlById(advise);
    }


    @Override
    protected void setSettings() {

    }

    /**
     * Adds a Chinese advice item. count is the number of items now listed, or 0 before any adapter
     * exists, so the next screen knows how many the prescription already holds.
     */
    private void startNewChDoctorAdviseActivity() {
        Intent intent = new Intent(context, NewChDoctorAdviseActivity.class);
        intent.putExtra("rid", resultRecipeValue.getPresId());
        intent.putExtra("count", chDocAdviseAdapter == null ? 0 : chDocAdviseAdapter.getDataList().size());
        intent.putExtra("IntentStringType", prescriptionId);
        intent.putExtra("recipeType", recipeType);
        startActivityForResult(intent, 201);
    }

    /**
     * Same launch as startNewChDoctorAdviseActivity, but with the chosen item attached as
     * IntentSerializableType so the screen opens in edit mode; a null item gives a plain add.
     */
    private void startNewChDoctorAdviseActivityEdit(ChMedicineRecipeModel.ChineseMedicineListBean chineseMedicineListBean) {
        Intent intent = new Intent(context, NewChDoctorAdviseActivity.class);
        if (chineseMedicineListBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("IntentSerializableType", chineseMedicineListBean);
            intent.putExtras(bundle);
        }
        intent.putExtra("rid", resultRecipeValue.getPresId());
        intent.putExtra("count", chDocAdviseAdapter == null ? 0 : chDocAdviseAdapter.getDataList().size());
        intent.putExtra("IntentStringType", prescriptionId);
        intent.putExtra("recipeType", recipeType);
        startActivityForResult(intent, 201);
    }

    /**
     * Collects the names of the Western medicines already listed, skipping empty names, and passes
     * them to the add screen; with no adapter or an empty list it passes null.
     */
    private void startAddWestDoctorAdviseActivity() {
        if (westDocAdviseAdapter == null || !ListUtils.isNoEmpty(westDocAdviseAdapter.getDataList())) {
            startAddWestDoctorAdviseActivity(null);
        } else {
            ArrayList<String> medicinesName = new ArrayList<>();
            for (WestMedicineRecipeModel.WesternMedicineListBean doctorRecipeInfoListBean : westDocAdviseAdapter.getDataList()) {
                if (StringUtils.isNoEmpty(doctorRecipeInfoListBean.getAdvicename())) {
                    medicinesName.add(doctorRecipeInfoListBean.getAdvicename());
                }
            }
            startAddWestDoctorAdviseActivity(medicinesName);
        }
    }

    /**
     * The name list is attached only when it is non-empty, so the add screen gets either a real
     * list or no IntentStringListType extra at all.
     */
    private void startAddWestDoctorAdviseActivity(ArrayList<String> medicinesName) {
        Intent intent = new Intent(context, AddWestDoctorAdviseActivity.class);
        if (ListUtils.isNoEmpty(medicinesName)) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("IntentStringListType", medicinesName);
            intent.putExtras(bundle);
        }
        intent.putExtra("IntentStringType", prescriptionId);
        intent.putExtra("recipeType", recipeType);
        startActivityForResult(intent, 201);
    }

    /**
     * Opens the Western advice screen with one existing item attached, so it edits that item
     * rather than adding a new one.
     */
    private void startAddWestDoctorAdviseActivityEdit(WestMedicineRecipeModel.WesternMedicineListBean westernMedicineListBean) {
        Intent intent = new Intent(context, AddWestDoctorAdviseActivity.class);
        if (westernMedicineListBean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("IntentSerializableType", westernMedicineListBean);
            intent.putExtras(bundle);
        }
        intent.putExtra("IntentStringType", prescriptionId);
        intent.putExtra("recipeType", recipeType);
        startActivityForResult(intent, 201);
    }

    /**
     * Every launch in this screen uses 201, so any return from those screens, whatever its result
     * code, changes the save button text to "签名" and reloads the prescription with the type stored
     * in MMKV.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 201) {
            tv_save.setText("签名");
            if ("1".equals(MMKVUtil.getString(ConstString.RecipeType))) {
                getWestData();
            } else {
                getData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 绑定西药处方
    private void bindRecipe() {
        RecipeListModel.WestPrescriptionBean westPrescriptionBean = (RecipeListModel.WestPrescriptionBean) getIntent().getSerializableExtra("WestRecipe");
        tv_diagnose_num.setText(westPrescriptionBean.getPresCode());
        tv_time.setText(westPrescriptionBean.getCreateDate());
        tv_doctor_name.setText((String) SPUtils.get(context, "key_doctorName", ""));
    }

    // 绑定中药处方
    private void bindChRecipe() {
        RecipeListModel.ChinesePrescriptionBean chinesePrescriptionBean = (RecipeListModel.ChinesePrescriptionBean) getIntent().getSerializableExtra("ChRecipe");
        tv_diagnose_num.setText(chinesePrescriptionBean.getPresCode());
        tv_time.setText(chinesePrescriptionBean.getCreateDate());
        tv_doctor_name.setText((String) SPUtils.get(context, "key_doctorName", ""));
    }

    /**
     * Deletes the whole prescription by the recipeId that the last load wrote to MMKV.
     */
    private void deleteRecipe() {
        getP().deleteRecipe(MMKVUtil.getString(DocInfoConst.recipeId));
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }


    @Override
    public UpdateWestMedicineRecipePresenter newP() {
        return new UpdateWestMedicineRecipePresenter();
    }

    @Override
    protected String getMessage() {
        return "加载中";
    }


    /**
     * Opens the signing screen for the loaded prescription with businessType "2" and its code and
     * id. The Western launch uses 201, so returning from it reloads through onActivityResult.
     */
    public void findSignaTrueFileResult() {
        if ("1".equals(recipeType)) {
            if (westValue != null) {
                Intent intent = new Intent(context, SignatureActivty.class);
                intent.putExtra("code", westValue.getPresCode());
                intent.putExtra("businessId", westValue.getPresId());
                intent.putExtra("businessType", "2");
                startActivityForResult(intent, 201);
            } else {
                showErrorToast();
            }
        } else {
            if (resultRecipeValue != null) {
                Intent intent = new Intent(context, SignatureActivty.class);
                intent.putExtra("code", resultRecipeValue.getPresCode());
                intent.putExtra("businessId", resultRecipeValue.getPresId());
                intent.putExtra("businessType", "2");
                startActivityForResult(intent, 202);
            } else {
                showErrorToast();
            }
        }
    }

    /**
     * Shows the loaded chronic-disease flag: "1" checks rb_check, any other non-empty value checks
     * rb_uncheck. An empty code leaves the radios as they are, and the listener stays attached.
     */
    private void chronicDiseasePrescription(String diseaseCode) {
        if (StringUtils.isNoEmpty(diseaseCode)) {
            rg_chronic_disease_prescription.setOnCheckedChangeListener(null);
            if ("1".equals(diseaseCode)) {
                rb_check.setChecked(true);
                rb_uncheck.setChecked(false);
            } else {
                rb_check.setChecked(false);
                rb_uncheck.setChecked(true);
            }
            setCheckListener();
        }
    }

    /**
     * Saves the chronic-disease flag ("1" or "0") against the Western id if one is loaded,
     * otherwise the Chinese id; with neither loaded the request goes out with no id.
     */
    private void updateISChronicdiseas(String isChronicdiseas) {
        UpdateIsChronicdiseasRequest updateIsChronicdiseasRequest = new UpdateIsChronicdiseasRequest();
        updateIsChronicdiseasRequest.setIsChronicdiseas(isChronicdiseas);
        if (westValue != null) {
            updateIsChronicdiseasRequest.setId(westValue.getPresId());
        } else if (resultRecipeValue != null) {
            updateIsChronicdiseasRequest.setId(resultRecipeValue.getPresId());
        }
        getP().updateISChronicdiseas(updateIsChronicdiseasRequest);
    }

    /**
     * Applies a loaded Chinese prescription. A null model only clears the field, which turns the
     * action buttons back into the parameter-error toast. A signed model ("1") gives read-only
     * mode 1 and hides add, save and sign; an unsigned one gives mode 0, unless the prescription
     * is locked as 2.
     */
    public void findDocRecipesByIdResult(ChMedicineRecipeModel resultRecipeValue) {
        this.resultRecipeValue = resultRecipeValue;
        if (resultRecipeValue != null) {
            prescriptionId = resultRecipeValue.getPresId();
            tv_diagnose_num.setText(this.resultRecipeValue.getPresCode());
            tv_time.setText(this.resultRecipeValue.getCreateDate());
            MMKVUtil.saveValue(DocInfoConst.recipeId, resultRecipeValue.getPresId());
            LogUtils.i(TAG, "resultRecipeValue.getIsSignaTrue() = " + this.resultRecipeValue.getIsSignaTrue());
            if ("1".equals(this.resultRecipeValue.getIsSignaTrue())) {
                if (isShowItemDelete != 2) {
                    isShowItemDelete = 1;
                }
                tvAdd.setVisibility(View.GONE);
                tv_save.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
                group_sign.setVisibility(View.VISIBLE);
                group_unsign.setVisibility(View.GONE);
                myTitleBar.setMiddleText("查看中药处方");
                setSendSignFileVisibility(true);
            } else {
                if (isShowItemDelete != 2) {
                    isShowItemDelete = 0;
                }
                myTitleBar.setMiddleText("修改中药处方");
                group_sign.setVisibility(View.GONE);
                setSendSignFileVisibility(false);

                group_unsign.setVisibility(View.VISIBLE);
            }
            chronicDiseasePrescription(this.resultRecipeValue.getIsChronicdiseas());
            tv_doctor_sign.setText(this.resultRecipeValue.getDoctorName());
            tv_doctor_name.setText(this.resultRecipeValue.getDoctorName());
            LogUtils.i(TAG, "tv_sendSignFile = " + tv_sendSignFile.getVisibility());


            // The list is built only when the intent type is "5", so a Chinese result shown for
            // another type fills the header but no list.
            if ("5".equals(chuFangInfoResponse.getPresType())) {
                chDocAdviseAdapter = new ChDocAdviseAdapter(context);
                LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(chDocAdviseAdapter);

                lRecyclerview.setAdapter(mLRecyclerViewAdapter);
                // 设置Item点击事件
                chDocAdviseAdapter.setOnAdviseItemClickListener(new ChDocAdviseAdapter.OnAdviseItemClickListener() {
                    @Override
                    public void onDelete(View view, int position) {
                        // 弹出删除Dialog
                        DialogUtils.showCommonDialog(context, "确认删除该医嘱吗?", "取消"
                                , "确认", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The item is read by position when the dialog is
                                        // confirmed, not when delete is tapped, so it uses the
                                        // adapter's current list.
                                        String advise = chDocAdviseAdapter.getDataList().get(position).getCmId();
                                        deleteAdvise(advise);
                                    }
                                });

                    }

                    @Override
                    public void onEdit(View view, int position) {
                        ChMedicineRecipeModel.ChineseMedicineListBean chineseMedicineListBean = chDocAdviseAdapter.getDataList().get(position);
                        startNewChDoctorAdviseActivityEdit(chineseMedicineListBean);
                    }
                });

                // Item delete buttons are shown only in mode 0; signed (1) and invalid (2)
                // prescriptions list their items without them.
                for (ChMedicineRecipeModel.ChineseMedicineListBean recipeInfoListBean : this.resultRecipeValue.getChineseMedicineList()) {
                    recipeInfoListBean.setShowDelete(isShowItemDelete == 0);
                }
                chDocAdviseAdapter.setDataList(this.resultRecipeValue.getChineseMedicineList());
                lRecyclerview.setPullRefreshEnabled(false);
                lRecyclerview.setLoadMoreEnabled(false);
                lRecyclerview.setVisibility(View.VISIBLE);

                if (this.resultRecipeValue.getChineseMedicineList().size() > 0) {
                    tv_empty.setVisibility(View.GONE);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                }

                // With items present but no usage yet, the set-usage button is offered. Once a
                // usage id exists, the usage summary replaces it, for example "共7剂, …,每日1剂, 分2次服用"
                // for dose 7.0 and dosepd 1.0. With no items and no usage, neither view is changed
                // here.
                if (this.resultRecipeValue.getChineseMedicineList().size() > 0 && this.resultRecipeValue.getTcmUsageId() == null) {
                    tv_set_used.setVisibility(View.VISIBLE);
                } else if (this.resultRecipeValue.getTcmUsageId() != null) {
                    tv_set_used.setVisibility(View.GONE);
                    tv_usage.setVisibility(View.VISIBLE);
                    int dose1 = CalendarUtils.doubleToInt(this.resultRecipeValue.getDose());
                    String dose;
                    if (dose1 == this.resultRecipeValue.getDose()) {
                        dose = String.valueOf(dose1);
                    } else {
                        dose = String.valueOf(this.resultRecipeValue.getDose());
                    }
                    int dosepd1 = CalendarUtils.doubleToInt(this.resultRecipeValue.getDosepd());
                    String dosepd;
                    if (dosepd1 == this.resultRecipeValue.getDosepd()) {
                        dosepd = String.valueOf(dosepd1);
                    } else {
                        dosepd = String.valueOf(this.resultRecipeValue.getDosepd());
                    }
                    tv_usage.setText(String.format("共%s剂, %s,%s,每日%s剂, 分%s次服用", dose, this.resultRecipeValue.getTcmPreparation(), this.resultRecipeValue.getTcmUsage(), dosepd, this.resultRecipeValue.getPartsometimestaking()));

                }
            }
        }
    }

    /**
     * Western counterpart of findDocRecipesByIdResult, with the same mode rules. The signed-by
     * label comes from the doctor name stored in MMKV, while the header name comes from the model.
     */
    public void findWestDocRecipesByIdResult(WestMedicineRecipeModel resultRecipeValue) {
        this.westValue = resultRecipeValue;
        if (resultRecipeValue != null) {
            prescriptionId = resultRecipeValue.getPresId();
            tv_diagnose_num.setText(this.westValue.getPresCode());
            tv_time.setText(this.westValue.getCreateDate());
            MMKVUtil.saveValue(DocInfoConst.recipeId, resultRecipeValue.getPresId());
            if ("1".equals(this.westValue.getIsSignaTrue())) {
                if (isShowItemDelete != 2) {
                    isShowItemDelete = 1;
                }
                tvAdd.setVisibility(View.GONE);
                tv_save.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
                group_sign.setVisibility(View.VISIBLE);
                setSendSignFileVisibility(true);
                group_unsign.setVisibility(View.GONE);
            } else {
                if (isShowItemDelete != 2) {
                    isShowItemDelete = 0;
                }
                setSendSignFileVisibility(false);

                group_sign.setVisibility(View.GONE);
                group_unsign.setVisibility(View.VISIBLE);
            }
            chronicDiseasePrescription(this.westValue.getIsChronicdiseas());
            group_sign.requestLayout();
            tv_doctor_sign.setText(MMKVUtil.getString(DocInfoConst.doctorName));
            tv_doctor_name.setText(this.westValue.getDoctorName());
            LogUtils.i(TAG, "tv_sendSignFile = " + tv_sendSignFile.getVisibility());
            // A new adapter is made on every load, so the click listeners always refer to the list
            // that was just loaded.
            westDocAdviseAdapter = new WestDocAdviseAdapter(context);
            westDocAdviseAdapter.setOnAdviseItemClickListener(new WestDocAdviseAdapter.OnAdviseItemClickListener() {
                @Override
                public void onDelete(View view, int position) {
                    DialogUtils.showCommonDialog(context, "确认删除该医嘱吗?", "取消"
                            , "确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String advise = westDocAdviseAdapter.getDataList().get(position).getWmId();
                                    deleteAdvise(advise);
                                }
                            });
                }

                @Override
                public void onEdit(View view, int position) {
                    WestMedicineRecipeModel.WesternMedicineListBean westernMedicineListBean = westDocAdviseAdapter.getDataList().get(position);
                    startAddWestDoctorAdviseActivityEdit(westernMedicineListBean);
                }
            });
            lRecyclerview.setAdapter(new LRecyclerViewAdapter(westDocAdviseAdapter));
            lRecyclerview.setVisibility(View.VISIBLE);
            lRecyclerview.setPullRefreshEnabled(false);
            lRecyclerview.setLoadMoreEnabled(false);
            // Delete buttons are flagged per item before the list is handed to the adapter, so
            // they show only in mode 0.
            for (WestMedicineRecipeModel.WesternMedicineListBean recipeInfoListBean : this.westValue.getWesternMedicineList()) {
                recipeInfoListBean.setShowDelete(isShowItemDelete == 0);
            }
            westDocAdviseAdapter.setDataList(this.westValue.getWesternMedicineList());
            if (this.westValue.getWesternMedicineList().size() > 0) {
                tv_empty.setVisibility(View.GONE);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setSendSignFileVisibility(boolean isVisibility) {
    }

    /**
     * After an advice item is deleted, reloads the prescription for the type fixed in initData.
     */
    public void deleteDocRecipesResult() {
        if ("1".equals(recipeType)) {
            getWestData();
        } else {
            getData();
        }
    }

    public void stopRefresh() {
    }

    /**
     * A successful save leads straight into identity verification for signing.
     */
    public void saveAllDocRecipesResult() {
        signature();
    }

    /**
     * Both paths empty means nothing has been generated yet, so the doctor is asked to save first.
     * With only the unsigned filePath set, that file opens with its business code, id and type.
     * Once signaFilePath exists, the signed file opens instead. Both paths are relative to
     * Api.Wylm_SingaTrueServer.
     */
    public void lookSignFileResult(SignFileModel signFileModel) {
        if (TextUtils.isEmpty(signFileModel.getFilePath()) && TextUtils.isEmpty(signFileModel.getSignaFilePath())) {
            showToast("请先保存处方");
        } else if (TextUtils.isEmpty(signFileModel.getSignaFilePath())) {
            FileDisplayActivity.actionStart(context, Api.Wylm_SingaTrueServer + signFileModel.getFilePath(), "电子签名", signFileModel.getBusinessCode(), signFileModel.getBusinessId(), signFileModel.getBusinessType());
        } else {
            FileDisplayActivity.actionStartWithoutS(context, Api.Wylm_SingaTrueServer + signFileModel.getSignaFilePath(), "电子签名");
        }
    }

    //实名认证
    public void startVeriCardActivity() {
        // Opens the identity-card verification screen through the Router.
        Router.newIntent(context).to(VeriCardActivity.class).launch();
    }


    /**
     * 组装自定义消息数据并进入聊天页面
     */
    private void sendDataToTuiKitUIActivity() {
        CustomMessageDraw.CustomMessageData customMessageData = new CustomMessageDraw.CustomMessageData();
        customMessageData.setRid(rid);
        if (westValue != null) {
            customMessageData.setId(westValue.getPresId());
            customMessageData.setPresId(westValue.getPresId());
            List<WestMedicineRecipeModel.WesternMedicineListBean> westernMedicineListBeanList = westValue.getWesternMedicineList();
            if (ListUtils.isNoEmpty(westernMedicineListBeanList)) {
                StringBuilder stringBuilder = new StringBuilder();
                WestMedicineRecipeModel.WesternMedicineListBean medicineRecipeListBean;
                // The loop runs from 1 to size and reads get(i - 1), so each item is visited once
                // in list order.
                for (int i = 1; i <= westernMedicineListBeanList.size(); i++) {
                    medicineRecipeListBean = westernMedicineListBeanList.get(i - 1);
                    stringBuilder.append("药品名称：").append(medicineRecipeListBean.getAdvicename()).append("\n");
                    stringBuilder.append("规格：").append(medicineRecipeListBean.getSpec()).append("\n");
                    stringBuilder.append("用法：").append(medicineRecipeListBean.getEachdose() + medicineRecipeListBean.getDoseunit() + "  " + medicineRecipeListBean.getFrequency() + medicineRecipeListBean.getDaytime() + "天  " + medicineRecipeListBean.getTotaldose() + medicineRecipeListBean.getPackunit()).append("\n");

                }
                customMessageData.setMessage(stringBuilder.toString());
            }
        } else {
            if (resultRecipeValue != null) {
                customMessageData.setId(resultRecipeValue.getPresId());
                customMessageData.setPresId(resultRecipeValue.getPresId());
                List<ChMedicineRecipeModel.ChineseMedicineListBean> westernMedicineListBeanList = resultRecipeValue.getChineseMedicineList();

                if (ListUtils.isNoEmpty(westernMedicineListBeanList)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    ChMedicineRecipeModel.ChineseMedicineListBean medicineRecipeListBean;
                    for (int i = 1; i <= westernMedicineListBeanList.size(); i++) {
                        medicineRecipeListBean = westernMedicineListBeanList.get(i - 1);
                        stringBuilder.append("药品名称：").append(medicineRecipeListBean.getAdvicename()).append("\n");
                        stringBuilder.append("规格:").append(medicineRecipeListBean.getPackunit()).append("\n");
                    }
                    int dose1 = CalendarUtils.doubleToInt(resultRecipeValue.getDose());
                    String dose;
                    if (dose1 == resultRecipeValue.getDose()) {
                        dose = String.valueOf(dose1);
                    } else {
                        dose = String.valueOf(resultRecipeValue.getDose());
                    }
                    int dosepd1 = CalendarUtils.doubleToInt(resultRecipeValue.getDosepd());
                    String dosepd;
                    if (dosepd1 == resultRecipeValue.getDosepd()) {
                        dosepd = String.valueOf(dosepd1);
                    } else {
                        dosepd = String.valueOf(resultRecipeValue.getDosepd());
                    }
                    stringBuilder.append(String.format("共%s剂, %s,%s,每日%s剂, 分%s次服用", dose, resultRecipeValue.getTcmPreparation(), resultRecipeValue.getTcmUsage(), dosepd, resultRecipeValue.getPartsometimestaking()));
                    customMessageData.setMessage(stringBuilder.toString());
                }
            }
        }
        // The card title is the doctor's organisation name when one is stored; otherwise it stays
        // unset.
        MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
        if (doctorOrgListBean != null) {
            customMessageData.setTitle(doctorOrgListBean.getOrgName());
        }
        // Opens the chat for rid and passes the assembled message in its text form.
        MTuiUtils.startTuiKitUIActivity(context, rid, orderNo, customMessageData.toString());
    }

    /**
     * "参数错误" is the same toast initData shows, used here when an action needs a detail that has
     * not loaded.
     */
    private void showErrorToast() {
        showToast("参数错误");
    }
}
