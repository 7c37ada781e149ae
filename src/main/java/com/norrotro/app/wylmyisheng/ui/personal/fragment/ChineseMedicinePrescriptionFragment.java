/*
 * Loads one consultation's diagnoses, vital signs and prescriptions through the presenter and lets
 * the user edit them in place. initData reads the arguments, wires both lists and calls getData.
 * getData fires four independent requests, and each public ...Result method handles one reply.
 * Most edits send a request and end by calling getRecipe again, which rebuilds the shared list.
 * Signing runs as a chain: validation, a confirm dialog, saveRecipe, then saveAllDocRecipesResult,
 * judgeIsRealNameResult and findSignaTrueFileResult, and finally the signature screen. Because the
 * work is asynchronous, selectPrescriptionPosition and selectAdvisePosition carry the chosen row
 * from a click to the callbacks that answer it.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.adapter.PopupWindowListAdapter;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.ConstString;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.request.AddDoctorDiagnoseRequest;
import com.norrotro.app.wylmyisheng.http.request.JudgeIsRealNameRequest;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;
import com.norrotro.app.wylmyisheng.model.LoginUserInfo;
import com.norrotro.app.wylmyisheng.model.NewRecipeModel;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.model.RecipeMedicineMode;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddDiagnoseInfoActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.PrescriptionTemplateActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.RecipeSearchActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.VeriCardActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateDocRecipesDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.SetDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateChineseDocRecipesRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModelResponse;
import com.norrotro.app.wylmyisheng.ui.personal.event.WorkStationAddTypeEvent;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter.ChineseMedicineAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter.DiagnosisAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.info.DiagnosisItemInfo;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.presenter.ChineseMedicinePresenter;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter calls back into the public methods below. Those methods assume the views bound
 * here already exist.
 */
public class ChineseMedicinePrescriptionFragment extends XFragment<ChineseMedicinePresenter> {
    private String TAG = "ChineseMedicinePrescriptionFragmentLog";
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.tv_show)
    TextView tv_show;                                                   //基础信息  展示  隐藏
    @BindView(R.id.cl_basic)
    ConstraintLayout cl_basic;
    @BindView(R.id.rv_diagnosisList)
    RecyclerView rv_diagnosisList;                                      //中医诊断 RecyclerView

    @BindView(R.id.et_height)
    EditText et_height;                                                 //身高
    @BindView(R.id.et_weight)
    EditText et_weight;                                                 //体重
    @BindView(R.id.et_temp)
    EditText et_temp;                                                   //体温
    @BindView(R.id.et_systolic)
    EditText et_systolic;                                               //收缩压
    @BindView(R.id.et_pressure)
    EditText etPressure;                                                //舒张压
    @BindView(R.id.et_pulse)
    EditText et_pulse;                                                  //脉搏
    @BindView(R.id.et_heartBeat)
    EditText et_heartBeat;                                              //心跳
    @BindView(R.id.et_mark)
    EditText et_mark;                                                   //备注

    @BindView(R.id.rv_list)
    RecyclerView rv_list;                                               //中药处方
    /**
     * Holds prescriptions that contain a medicine row with a name but no cmId, meaning the row was
     * picked but never saved. The snapshot is taken in getRecipe just before a re-fetch, and
     * getRecipeResult merges those rows back into the fresh data. It stores references to the old
     * beans, so clearing list later does not empty it.
     */
    private List<RecipeListModel.ChinesePrescriptionBean> lastList = new ArrayList<>();          //上一次中药处方
    /**
     * The same instance is handed to chineseMedicineAdapter, so it is only ever mutated in place,
     * never reassigned. Every change must be followed by notifyDataSetChanged.
     */
    private List<RecipeListModel.ChinesePrescriptionBean> list = new ArrayList<>();              //中药处方
    @BindView(R.id.tv_save)
    TextView tv_save;                                                   //保存

    /**
     * Holds the real diagnoses, followed by one "add" tile while there are fewer than
     * MAX_DIAGNOSIS entries. The item-click handler and onEvent both depend on the tile sitting at
     * the end.
     */
    private List<DiagnosisItemInfo> diagnosisItemList = new ArrayList<>();//中医诊断
    private DiagnosisAdapter diagnosisAdapter;
    private ChineseMedicineAdapter chineseMedicineAdapter;

    /**
     * Comes from the "IntentSerializableType" argument. It is read only to pass getObjOrgId to the
     * medicine search, and it may stay null.
     */
    private FindDoctorTreatRecordModelResponse bean;
    private String rid;
    private String patientAge;                                          //年龄
    private String patientUserId;                                       //用户id

    /**
     * Holds the last reply from getDiagnose. addDocDiagnose refuses to save unless this holds at
     * least one Chinese or Western diagnosis.
     */
    private DiagnoseModel.ResultValueBean diagnoseModel;
    private RecipeListModel recipeListModel;
    /**
     * Set by adapter callbacks before an asynchronous call and read again in the reply. It
     * therefore refers to whatever prescription sits at that index when the reply arrives.
     */
    private int selectPrescriptionPosition;//选中的中药处方
    private int selectAdvisePosition;//选中的中药处方里的药

    private PopupWindow popupWindow;
    private PopupWindowListAdapter popupWindowListAdapter;
    /**
     * Kept as a field so the button lambdas in showSavePrescriptionDialog can dismiss it. It is
     * assigned from builder.show() after those lambdas are created.
     */
    private AlertDialog dialog;

    /**
     * With five real diagnoses no add tile is appended, so the chip list then holds exactly five
     * items.
     */
    private final int MAX_DIAGNOSIS = 5;//最多展示5条中医诊断

    /**
     * 用法明细
     */
    private final String USAGE_TYPE = "4101001";                        //用法明细
    /**
     * 制法
     */
    private final String MANUFACTURING_METHOD_TYPE = "4101000";         //制法
    /**
     * Tells the picker which dictionary filled stationItems, and so which pair of prescription
     * fields a selection writes.
     */
    private String selectType = USAGE_TYPE;

    /**
     * 中药剂型 中药用法 用法明细 集合
     */
    private ArrayList<DrugUsageModel.ResultValueBean> stationItems = new ArrayList<>();

    /**
     * 中药用法明细 集合
     */
    private List<DrugUsageModel.ResultValueBean> medidictUsageList = new ArrayList<>();

    /**
     * 中药制法 集合
     */
    private List<DrugUsageModel.ResultValueBean> manufacturingMethodList = new ArrayList<>();

    /**
     * Set just before the update request and cleared in updateChineseDocRecipesResult. While it is
     * true, further calls to updateChineseDocRecipes return without sending, and the change is not
     * queued.
     */
    private boolean isSaveChineseDocRecipes = false;//true 正在修改

    /**
     * Holds the two choices in the diagnose-type popup. The second value of each entry is passed
     * as the "type" extra to AddDiagnoseInfoActivity.
     */
    private List<LoginUserInfo> unitList = new ArrayList<>();
    /**
     * Equals Integer.MAX_VALUE, so the size guards that use it only stop an add once a list
     * already holds that many rows.
     */
    private final int MAX = 2147483647;
    
    @Override
    public ChineseMedicinePresenter newP() {
        return new ChineseMedicinePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chinese_medicine_prescription;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtils.i(TAG, "initData()");
        // Without arguments, rid and patientAge stay null. Requests are then sent with a null rid,
        // and the child-age checks are skipped.
        if (getArguments() != null) {
            bean = (FindDoctorTreatRecordModelResponse) getArguments().getSerializable("IntentSerializableType");
            rid = getArguments().getString("rid");
            patientAge = getArguments().getString("patientAge");
            patientUserId = getArguments().getString("patientUserId");
        }
        // Clearing first keeps a repeated initData from adding the two popup entries twice.
        if (ListUtils.isNoEmpty(unitList)) {
            unitList.clear();
        }
        unitList.add(new LoginUserInfo("中医证型", "2"));
        unitList.add(new LoginUserInfo("中医诊断", "1"));
        initRecyclerView();
        initListener();
        addDiagnosisAddView();
        // The spinner is shown up front and stays until stopRefresh hides it.
        srl.setRefreshing(true);
        getData();
    }

    private void initRecyclerView() {
        // Diagnosis chips wrap into left-aligned rows and are centred vertically within each row.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.CENTER);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rv_diagnosisList.setLayoutManager(manager);
        diagnosisAdapter = new DiagnosisAdapter(context, diagnosisItemList, new DiagnosisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rejects a stale position, for example a click that lands after the list was
                // rebuilt by a reply.
                if (!ListUtils.isNoEmpty(diagnosisItemList) || position >= diagnosisItemList.size()) {
                    return;
                }
                // The add tile goes through the child-age check and then the type popup. A real
                // diagnosis may only be deleted while no prescription exists.
                if (diagnosisItemList.get(position).isAdd()) {
                    startAddDiagnoseInfoActivityCheck();
                } else {
                    if (ListUtils.isNoEmpty(list)) {
                        showMessage("已添加处方，不可以删除诊断");
                        return;
                    }
                    showDeleteDiagnoseDialog(diagnosisItemList.get(position).getId(), "是否删除\""+diagnosisItemList.get(position).getName()+"\"诊断");
                }
            }
        });
        rv_diagnosisList.setAdapter(diagnosisAdapter);

        // Nested scrolling is turned off so the outer container scrolls the whole page instead of
        // this list.
        rv_list.setNestedScrollingEnabled(false);//禁止滑动
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        chineseMedicineAdapter = new ChineseMedicineAdapter(context, list, new ChineseMedicineAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onDeleteClick(View view, int position) {
                // The cancel listener does nothing. Position is checked again when "confirm" is
                // tapped, because the list may have changed while the dialog was open.
                DialogUtils.showCommonDialog(getActivity(), "确认删除该处方吗?", "取消", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ListUtils.isNoEmpty(list) && position < list.size()) {
                            RecipeListModel.ChinesePrescriptionBean chinesePrescriptionBean = list.get(position);
                            // The position is passed along so deleteRecipeResult can remove the
                            // same index once the server confirms.
                            deleteRecipe(chinesePrescriptionBean.getPresId(), position);
                        }
                    }
                });
            }

            @Override
            public void onItemDeleteClick(int position, int itemPosition) {
                LogUtils.i(TAG, "position = " + position + " itemPosition = " + itemPosition);
                LogUtils.i(TAG, "list.get(position) = " + list.get(position).toString());
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    // An isSignaTrue value of "1" blocks editing. A row with a cmId is deleted on
                    // the server. A row without one was never saved, so no request is sent and
                    // only the message is shown.
                    if ("1".equals(list.get(position).getIsSignaTrue())) {
                        showMessage("处方已签名");
                    } else {
                        if (ListUtils.isNoEmpty(list.get(position).getChineseMedicineList())) {
                            if (itemPosition < list.get(position).getChineseMedicineList().size()) {
                                String cmId = list.get(position).getChineseMedicineList().get(itemPosition).getCmId();
                                if (StringUtils.isNoEmpty(cmId)) {
                                    deleteAdvise(cmId);
                                } else {
                                    showMessage("删除成功");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemAddClick(View view, int position) {
                // Appends one blank medicine row for the user to fill in. A null or empty row list
                // is replaced by a new list holding that single blank row.
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    if (ListUtils.isNoEmpty(list.get(position).getChineseMedicineList())) {
                        if (list.get(position).getChineseMedicineList().size() < MAX) {
                            list.get(position).getChineseMedicineList().add(new RecipeListModel.ChineseMedicineListBean());
                        }else {
                            LogUtils.i(TAG,"药品数量超过"+MAX);
                        }
                    } else {
                        list.get(position).setChineseMedicineList(new ArrayList<RecipeListModel.ChineseMedicineListBean>());
                        list.get(position).getChineseMedicineList().add(new RecipeListModel.ChineseMedicineListBean());
                    }
                    chineseMedicineAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemSignClick(View view, int position) {
                // Stored for saveRecipe, judgeIsRealNameResult and findSignaTrueFileResult, which
                // run later in the signing chain.
                selectPrescriptionPosition = position;
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    if (ListUtils.isNoEmpty(list.get(position).getChineseMedicineList())) {
                        boolean isDrug=false;//处方中是否添加药品
                        // Only the first row that has a cmId is checked, and the loop stops there.
                        // For example, with rows [no cmId] and [cmId, totaldose empty], the result
                        // is "请添加数量". With [cmId A complete] and [cmId B without unit], the check
                        // passes because B is never reached.
                        for (RecipeListModel.ChineseMedicineListBean chineseMedicineListBean :list.get(position).getChineseMedicineList()){
                            if (StringUtils.isNoEmpty(chineseMedicineListBean.getCmId())){
                                isDrug=true;
                                if (TextUtils.isEmpty(chineseMedicineListBean.getAdvicename())) {
                                    showMessage("请添加药品");
                                    return;
                                } else if (TextUtils.isEmpty(chineseMedicineListBean.getTotaldose())) {
                                    showMessage("请添加数量");
                                    return;
                                } else if (TextUtils.isEmpty(chineseMedicineListBean.getPackunit())) {
                                    showMessage("请添加单位");
                                    return;
                                }
                                break;
                            }
                        }
                        // Next come the prescription-level rules: partsometimestaking,
                        // tcmPreparationId and tcmUsageId must be non-empty, and dose and dosepd
                        // must be above zero. Every failure shows the same message, and only a
                        // full pass opens the signing confirmation.
                        if (isDrug){
                            RecipeListModel.ChinesePrescriptionBean prescriptionBean=list.get(position);
                            if (TextUtils.isEmpty(prescriptionBean.getPartsometimestaking())) {
                                showMessage("请添加中药用法");
                            }else if (TextUtils.isEmpty(prescriptionBean.getTcmPreparationId())) {
                                showMessage("请添加中药用法");
                            }else if (TextUtils.isEmpty(prescriptionBean.getTcmUsageId())) {
                                showMessage("请添加中药用法");
                            }else if(prescriptionBean.getDose()<=0) {
                                showMessage("请添加中药用法");
                            }else if (prescriptionBean.getDosepd()<=0) {
                                showMessage("请添加中药用法");
                            }else {
                                showSignHintDialog();
                            }
                        }else {
                            showMessage("请添加医嘱");
                        }
                    }else {
                        showMessage("请添加医嘱");
                    }
                }
            }

            @Override
            public void onSetAsTemplateClick(View view, int position) {
                // Saving as a template needs only one saved row (one with a cmId). It does not
                // check quantities or usage fields.
                selectPrescriptionPosition = position;
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    if (ListUtils.isNoEmpty(list.get(position).getChineseMedicineList())) {
                        boolean isDrug=false;//处方中是否添加药品
                        for (RecipeListModel.ChineseMedicineListBean chineseMedicineListBean :list.get(position).getChineseMedicineList()){
                            if (StringUtils.isNoEmpty(chineseMedicineListBean.getCmId())){
                                isDrug=true;
                                break;
                            }
                        }
                        if (isDrug){
                            showSavePrescriptionDialog();
                        }else {
                            showMessage("请添加医嘱");
                        }
                    }else {
                        showMessage("请添加医嘱");
                    }
                }
            }

            @Override
            public void onDrugNameClick(View view, int position, int itemPosition) {
                // Both indices are stored because the picked medicine comes back in
                // onActivityResult under request code 11.
                selectPrescriptionPosition=position;
                selectAdvisePosition=itemPosition;
                startRecipeSearchActivity();
            }

            @Override
            public void onManufacturingMethod(View view, int position) {//制法
                selectPrescriptionPosition=position;
                // stationItems is rebuilt from the preparation dictionary and skips entries with a
                // blank nhName. The picker only opens if at least one entry remains.
                selectType = MANUFACTURING_METHOD_TYPE;
                if (ListUtils.isNoEmpty(stationItems)) {
                    stationItems.clear();
                }
                if (ListUtils.isNoEmpty(manufacturingMethodList)) {
                    for (DrugUsageModel.ResultValueBean bean : manufacturingMethodList) {
                        if (StringUtils.isNoEmpty(bean.getNhName())) {
                            stationItems.add(bean);
                        }
                    }
                }
                if (ListUtils.isNoEmpty(stationItems)) {
                    initStationsPicker();
                }
            }

            @Override
            public void onUsageClick(View view,int position) {//明细
                selectPrescriptionPosition=position;
                // Works like the preparation picker, but fills stationItems from the usage
                // dictionary.
                selectType = USAGE_TYPE;
                if (ListUtils.isNoEmpty(stationItems)) {
                    stationItems.clear();
                }
                if (ListUtils.isNoEmpty(medidictUsageList)) {
                    for (DrugUsageModel.ResultValueBean bean : medidictUsageList) {
                        if (StringUtils.isNoEmpty(bean.getNhName())) {
                            stationItems.add(bean);
                        }
                    }
                }
                if (ListUtils.isNoEmpty(stationItems)) {
                    initStationsPicker();
                }
            }

            @Override
            public void onSingleDoseNameClick(int position, int itemPosition, String totalDose) {
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    if (ListUtils.isNoEmpty(list.get(position).getChineseMedicineList())) {
                        if (itemPosition < list.get(position).getChineseMedicineList().size()) {
                            String oldTotaldose = list.get(position).getChineseMedicineList().get(itemPosition).getTotaldose();
                            if (StringUtils.isNoEmpty(totalDose)) {
                                if (StringUtils.isNoEmpty(oldTotaldose)) {
                                    if (!oldTotaldose.equals(totalDose)) {
                                        list.get(position).getChineseMedicineList().get(itemPosition).setTotaldose(totalDose);
                                        commitDocAdvise(false,position,itemPosition);
                                    }
                                }else {
                                    list.get(position).getChineseMedicineList().get(itemPosition).setTotaldose(totalDose);
                                    commitDocAdvise(false,position,itemPosition);
                                }
                            }
                        }
                    }
                }
            }



            @Override
            public void onDaysNameClick(int position,int itemPosition, String packUnit) {
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    if (ListUtils.isNoEmpty(list.get(position).getChineseMedicineList())) {
                        if (itemPosition < list.get(position).getChineseMedicineList().size()) {
                            String oldPackunit = list.get(position).getChineseMedicineList().get(itemPosition).getPackunit();
                            if (StringUtils.isNoEmpty(packUnit)) {
                                if (StringUtils.isNoEmpty(oldPackunit)) {
                                    if (!oldPackunit.equals(packUnit)) {
                                        list.get(position).getChineseMedicineList().get(itemPosition).setPackunit(packUnit);
                                        commitDocAdvise(false,position,itemPosition);
                                    }
                                }else {
                                    list.get(position).getChineseMedicineList().get(itemPosition).setPackunit(packUnit);
                                    commitDocAdvise(false,position,itemPosition);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onTotalNameClick(int position,String total) {
                selectPrescriptionPosition=position;
                if (ListUtils.isNoEmpty(list) && selectPrescriptionPosition < list.size()) {
                    RecipeListModel.ChinesePrescriptionBean chinesePrescriptionBean = list.get(selectPrescriptionPosition);
                    double dose = chinesePrescriptionBean.getDose();
                    int i=StringUtils.strToInt(total);
                    LogUtils.i(TAG, "dose = " + dose + " i = " + i);
                    if (dose!=i){
                        chinesePrescriptionBean.setDose(i);
                        updateChineseDocRecipes();
                    }
                }
            }

            @Override
            public void onDailyNameClick(int position, String dailyText) {
                selectPrescriptionPosition=position;
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    RecipeListModel.ChinesePrescriptionBean chinesePrescriptionBean = list.get(selectPrescriptionPosition);
                    double dosepd = chinesePrescriptionBean.getDosepd();
                    int i=StringUtils.strToInt(dailyText);
                    LogUtils.i(TAG, "dosepd = " + dosepd + " i = " + i);
                    if (dosepd!=i){
                        chinesePrescriptionBean.setDosepd(StringUtils.strToInt(dailyText));
                        updateChineseDocRecipes();
                    }
                }
            }

            @Override
            public void onFrequencyNameClick(int position,String frequency) {
                selectPrescriptionPosition=position;
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    RecipeListModel.ChinesePrescriptionBean chinesePrescriptionBean = list.get(selectPrescriptionPosition);
                    String partsometimestaking = chinesePrescriptionBean.getPartsometimestaking();
                    if (StringUtils.isNoEmpty(frequency)) {
                        if (StringUtils.isNoEmpty(partsometimestaking)) {
                            if (!partsometimestaking.equals(frequency)) {
                                chinesePrescriptionBean.setPartsometimestaking(frequency);
                                updateChineseDocRecipes();
                            }
                        }else {
                            chinesePrescriptionBean.setPartsometimestaking(frequency);
                            updateChineseDocRecipes();
                        }
                    }
                }
            }
        });
        rv_list.setAdapter(chineseMedicineAdapter);
    }

    private void initListener() {
        // The label starts in sync with the panel's visibility, and each tap flips both together.
        tv_show.setText(cl_basic.getVisibility()==View.VISIBLE?"收起":"展开");
        tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_basic.setVisibility(cl_basic.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tv_show.setText(cl_basic.getVisibility()==View.VISIBLE?"收起":"展开");
            }
        });

        // Pull-to-refresh repeats all four loads from getData.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // The save button saves only the diagnosis and vital-signs form. Prescription rows are
        // saved by their own edit callbacks.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDocDiagnose();
            }
        });
    }

    /**
     * 中医诊断
     *
     * @param resultValueBean
     */
    private void setDiagnosisData(DiagnoseModel.ResultValueBean resultValueBean) {
        if (ListUtils.isNoEmpty(diagnosisItemList)) {
            diagnosisItemList.clear();
        }
        if (resultValueBean != null && ListUtils.isNoEmpty(resultValueBean.getChineseDiagnosisList())) {
            for (DiagnoseModel.ResultValueBean.DiagnosisListBean diagnosisListBean : resultValueBean.getChineseDiagnosisList()) {
                diagnosisItemList.add(new DiagnosisItemInfo(diagnosisListBean.getDiagName(), diagnosisListBean.getDiagId(), R.mipmap.icon_operation_failed));
            }
        }
        addDiagnosisAddView();
    }

    private void addDiagnosisAddView() {
        // For example, with four diagnoses the tile is added and the list holds five items. With
        // five diagnoses no tile is added.
        if (diagnosisItemList.size() < MAX_DIAGNOSIS) {
            DiagnosisItemInfo diagnosisItemInfo = new DiagnosisItemInfo("添加诊断", R.mipmap.icon_add_gray);
            diagnosisItemInfo.setAdd(true);
            diagnosisItemList.add(diagnosisItemInfo);
        }
        diagnosisAdapter.notifyDataSetChanged();
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    /**
     * The four requests run independently, and their replies may arrive in any order, each handled
     * by its own ...Result method.
     */
    private void getData() {
        getDiagnose();
        getRecipe();
        findMedidictUsage(USAGE_TYPE);//用法明细
        findMedidictUsage(MANUFACTURING_METHOD_TYPE);//制法
    }

    /**
     * 获取中医诊断
     */
    private void getDiagnose() {
        getP().getDiagnose(rid);
    }

    /**
     * 保存诊断
     */
    private void addDocDiagnose() {
        // Saving needs at least one diagnosis of either kind from the last getDiagnose reply.
        boolean isDiagnosis = diagnoseModel != null && (ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList()) || ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList()));
        if (!isDiagnosis) {
            ToastUtil.showShort(getActivity(), "请输入诊断信息");
            return;
        }
        String weight = et_weight.getText().toString();
        // Weight is required only when patientAge is an integer of 14 or less. For example, age
        // "9" with a blank weight stops here, while age "abc" skips the check.
        if (StringUtils.isNoEmpty(patientAge) && StringUtils.isInteger(patientAge) && StringUtils.strToInt(patientAge) <= 14 && StringUtils.isEmpty(weight.trim())) {
            showMessage("当前患者为儿童患者体重必填");
            return;
        }
        AddDoctorDiagnoseRequest request = new AddDoctorDiagnoseRequest();
        request.setRid(rid);
        // The diagnosis fields are sent as empty strings. Only rid, the remark and the vital signs
        // carry values from this form.
        request.setDiagCode("");
        request.setDiagName("");
        request.setChineseDiag("");
        request.setDiagDoctor("");
        request.setRemark(et_mark.getText().toString());
        request.setIsconfirm("");
        request.setDiatype("");
        request.setWeight(et_weight.getText().toString());
        request.setAnimalh(et_temp.getText().toString());
        request.setHeartbeat(et_heartBeat.getText().toString());
        request.setPulse(et_pulse.getText().toString());
        // SZ_mmHg takes its value from etPressure and SS_mmHg from et_systolic.
        request.setSZ_mmHg(etPressure.getText().toString());
        request.setSS_mmHg(et_systolic.getText().toString());
        request.setHeight(et_height.getText().toString());
        getP().addDocDiagnose(request);
    }


    /**
     * 获取处方医嘱
     *
     * @param newPrescriptionId 新建的处方id
     */
    private void getRecipe(String newPrescriptionId) {
        if (ListUtils.isNoEmpty(lastList)) {
            lastList.clear();
        }
        if (ListUtils.isNoEmpty(list)) {
            for (RecipeListModel.ChinesePrescriptionBean bean : list) {
                if (ListUtils.isNoEmpty(bean.getChineseMedicineList())) {
                    boolean isMedicationAdvice = false;
                    if (ListUtils.isNoEmpty(bean.getChineseMedicineList())) {
                        for (RecipeListModel.ChineseMedicineListBean chineseMedicineListBean : bean.getChineseMedicineList()) {
                            if (StringUtils.isEmpty(chineseMedicineListBean.getCmId()) && StringUtils.isNoEmpty(chineseMedicineListBean.getAdvicename())) {
                                isMedicationAdvice = true;
                                break;
                            }
                        }
                    }
                    if (isMedicationAdvice) {
                        lastList.add(bean);
                    }
                }
            }
        }
        // newPrescriptionId is passed through unchanged to getRecipeResult.
        getP().getRecipe(rid, newPrescriptionId);
    }

    /**
     * 获取处方医嘱
     */
    private void getRecipe() {
        getRecipe(null);
    }

    /**
     * 新建处方
     */
    private void newRecipe() {
        // Uses the same prescription type value "5" that the other prescription requests send.
        getP().newRecipe(rid, String.valueOf(5));
    }

    /**
     * 处方模板列表
     */
    private void findDocPresModel() {
        // Asks for page currentPage with 10 rows. findDocPresModelResult only checks whether any
        // templates came back.
        FindDocPresModelRequest request = new FindDocPresModelRequest();
        final UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresType(1);
        request.setPage(currentPage);
        request.setRows(10);
        getP().findDocPresModel(request);
    }

    /**
     * 删除处方
     */
    private void deleteRecipe(String presId, int position) {
        // The position travels with the request so the reply removes the matching row.
        getP().deleteRecipe(presId, position);
    }

    /**
     * 删除医嘱
     */
    private void deleteAdvise(String cmId) {
        getP().deleteAdvise(cmId);
    }

    /**
     * 查询中药用法/药品制法
     */
    private void findMedidictUsage(String usageType) {
        getP().findMedidictUsage(usageType);
    }

    /**
     * 保存提示
     */
    private void showSignHintDialog() {
        // Cancel has no listener. Confirming continues with saveRecipe.
        DialogUtils.showMessageDialog(context,"提示","处方签名后无法修改，请您再次确认处方用法、用量及药品总量。","取消","确定",
                Gravity.CENTER,null, v -> saveRecipe());
    }

    private void saveRecipe() {
        if (ListUtils.isNoEmpty(list) && selectPrescriptionPosition < list.size()) {
            // The reply continues the chain in saveAllDocRecipesResult, which starts the real-name
            // check.
            getP().saveRecipe(list.get(selectPrescriptionPosition).getPresId());
        }
    }

    /**
     * 签名验证
     */
    private void judgeIsRealName() {
        // Without stored user info the chain stops here with a message, and no request is sent.
        JudgeIsRealNameRequest request = new JudgeIsRealNameRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setUserId(userInfo.getUserId());
            request.setUserType(userInfo.getUserType());
            getP().judgeIsRealName(request);
        } else {
            showMessage("参数错误,请重新登录");
        }
    }

    /**
     * 保存处方
     * @param isRecipeSearchActivity 是否是药品查询页面返回的
     */
    private void commitDocAdvise(boolean isRecipeSearchActivity,int selectPrescriptionPosition,int selectAdvisePosition) {
        LogUtils.i(TAG,"commitDocAdvise() selectPrescriptionPosition = "+selectPrescriptionPosition+" selectAdvisePosition = "+selectAdvisePosition);
        if (ListUtils.isNoEmpty(list) && selectPrescriptionPosition < list.size()) {
            RecipeListModel.ChinesePrescriptionBean recipeData = list.get(selectPrescriptionPosition);
            AddOrUpdateDocRecipesDtlRequest addOrUpdateDocRecipesDtlRequest = new AddOrUpdateDocRecipesDtlRequest();
            addOrUpdateDocRecipesDtlRequest.setChufangId(recipeData.getPresId());
            addOrUpdateDocRecipesDtlRequest.setChufangType(String.valueOf(5));
            if (ListUtils.isNoEmpty(recipeData.getChineseMedicineList())) {
                if (selectAdvisePosition < recipeData.getChineseMedicineList().size()) {
                    RecipeListModel.ChineseMedicineListBean chineseMedicineListBean = recipeData.getChineseMedicineList().get(selectAdvisePosition);
                    if (chineseMedicineListBean != null) {
                        addOrUpdateDocRecipesDtlRequest.setWmId(chineseMedicineListBean.getCmId());
                        addOrUpdateDocRecipesDtlRequest.setAdvicename(chineseMedicineListBean.getAdvicename());
                        addOrUpdateDocRecipesDtlRequest.setTreatid(chineseMedicineListBean.getTreatid());
                        addOrUpdateDocRecipesDtlRequest.setTreatnewid(chineseMedicineListBean.getTreatnewid());
                        addOrUpdateDocRecipesDtlRequest.setSpec(chineseMedicineListBean.getSpec());
                        LogUtils.i(TAG,"westernMedicineListBean = "+chineseMedicineListBean.toString());
                        addOrUpdateDocRecipesDtlRequest.setOrderNo("0");
                        // Nothing is sent while the quantity or the unit is empty. For example, a
                        // medicine just picked from search has a unit but usually no quantity, so
                        // the first save happens when the quantity is entered.
                        if (TextUtils.isEmpty(chineseMedicineListBean.getTotaldose())) {
                            return;
                        } else if (TextUtils.isEmpty(chineseMedicineListBean.getPackunit())) {
                            return;
                        }else {
                            addOrUpdateDocRecipesDtlRequest.setTotaldose(chineseMedicineListBean.getTotaldose());
                            addOrUpdateDocRecipesDtlRequest.setPolst(chineseMedicineListBean.getPolst());
                            addOrUpdateDocRecipesDtlRequest.setPackunit(chineseMedicineListBean.getPackunit());
                        }
                        LogUtils.i(TAG,"AddOrUpdateDocRecipesDtlRequest = "+addOrUpdateDocRecipesDtlRequest.toString());
                        getP().commitDocAdvise(isRecipeSearchActivity,addOrUpdateDocRecipesDtlRequest,selectPrescriptionPosition,selectAdvisePosition);
                    } else {
                        showMessage("-6002参数错误");
                    }
                }
            }

        }
    }

    /**
     * 修改中药处方信息
     */
    private void updateChineseDocRecipes() {
        // An update already in flight causes this call to be dropped.
        if (isSaveChineseDocRecipes){
            return;
        }
        if (ListUtils.isNoEmpty(list) && selectPrescriptionPosition < list.size()) {
            RecipeListModel.ChinesePrescriptionBean prescriptionBean = list.get(selectPrescriptionPosition);
            LogUtils.i(TAG, "prescriptionBean = " + prescriptionBean.toString());
            // All five fields must be filled before anything is sent, and a missing one returns
            // silently. For example, choosing a usage while the preparation is still empty keeps
            // the change local only.
            if (TextUtils.isEmpty(prescriptionBean.getPartsometimestaking())) {
                return;
            }else if (TextUtils.isEmpty(prescriptionBean.getTcmPreparationId())) {
                return;
            }else if (TextUtils.isEmpty(prescriptionBean.getTcmUsageId())) {
                return;
            }else if(prescriptionBean.getDose()<=0) {
                return;
            }else if (prescriptionBean.getDosepd()<=0) {
                return;
            }
            UpdateChineseDocRecipesRequest request = new UpdateChineseDocRecipesRequest();
            request.setChufangId(prescriptionBean.getPresId());
            request.setChufangType(String.valueOf(5));
            request.setDose(String.valueOf(prescriptionBean.getDose()));
            request.setPartsometimestaking(prescriptionBean.getPartsometimestaking());
            request.setDosepd(String.valueOf(prescriptionBean.getDosepd()));
            request.setTcmPreparationId(prescriptionBean.getTcmPreparationId());
            request.setTcmUsageId(prescriptionBean.getTcmUsageId());
            LogUtils.i(TAG, "UpdateChineseDocRecipesRequest = " + request.toString());
            // The flag is set only after validation passes, so a rejected call never leaves it
            // stuck at true.
            isSaveChineseDocRecipes = true;
            getP().updateChineseDocRecipes(request);

        }
    }




    /*****************************************网络请求回调********************************************/
    public void getDiagnoseResult(DiagnoseModel.ResultValueBean resultValueBean) {
        diagnoseModel = resultValueBean;
        if (diagnoseModel!=null){
            if(ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList())){
                setBasicInformation(diagnoseModel.getChineseDiagnosisList().get(0));
            }else if (ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList())) {
                setBasicInformation(diagnoseModel.getWestDiagnosisList().get(0));
            } else {
                setBasicInformation(null);
            }
        } else {
            setBasicInformation(null);
        }
        setDiagnosisData(diagnoseModel);
    }

    /**
     * 设置基础信息
     *
     * @param chineseBean
     */
    private void setBasicInformation(DiagnoseModel.ResultValueBean.DiagnosisListBean chineseBean) {
        if (chineseBean!=null){
            et_height.setText(chineseBean.getHeight());
            et_weight.setText(chineseBean.getWeight());
            et_heartBeat.setText(chineseBean.getHeartbeat());
            et_pulse.setText(chineseBean.getPulse());
            et_mark.setText(chineseBean.getRemark());
            et_temp.setText(chineseBean.getAnimalh());
            etPressure.setText(chineseBean.getSz_mmHg());
            et_systolic.setText(chineseBean.getSs_mmHg());
        } else {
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

    /**
     * 添加上一次处方到当前处方中
     * @param lastBean
     */
    private void addLastPrescription(RecipeListModel.ChinesePrescriptionBean lastBean) {
        // Returns unless the snapshot bean has a rid and the fresh list is non-empty.
        if (lastBean == null || StringUtils.isEmpty(lastBean.getRid()) || !ListUtils.isNoEmpty(list)) {
            return;
        }
        // Matches prescriptions by presId and appends the snapshot rows that have a name but no
        // cmId to the fresh bean. Rows with a cmId are skipped because the server copy already has
        // them.
        for (RecipeListModel.ChinesePrescriptionBean prescriptionBean : list) {
            if (StringUtils.isNoEmpty(prescriptionBean.getPresId()) && lastBean.getPresId().equals(prescriptionBean.getPresId())) {
                if (ListUtils.isEmpty(prescriptionBean.getChineseMedicineList())){
                    prescriptionBean.setChineseMedicineList(new ArrayList<RecipeListModel.ChineseMedicineListBean>());
                }
                if (ListUtils.isNoEmpty(lastBean.getChineseMedicineList())){
                    for (RecipeListModel.ChineseMedicineListBean lastChineseMedicineBean :lastBean.getChineseMedicineList()){
                        if (StringUtils.isEmpty(lastChineseMedicineBean.getCmId())&&StringUtils.isNoEmpty(lastChineseMedicineBean.getAdvicename())){
                            if (prescriptionBean.getChineseMedicineList().size()<MAX){
                                prescriptionBean.getChineseMedicineList().add(lastChineseMedicineBean);
                            }else {
                                LogUtils.i(TAG,"药品数量超过"+MAX);
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Replaces list with the server's prescriptions, merges back unsaved rows from lastList, and
     * gives any prescription without rows one blank row. For example, if the old prescription P
     * had saved row A and unsaved row B, and the server returns P with only A, P ends with A then
     * B. If the server returns none, the list stays empty.
     */
    public void getRecipeResult(RecipeListModel recipeListModel, String newPrescriptionId) {
        this.recipeListModel = recipeListModel;
        LogUtils.i(TAG, "recipeListModel = " + this.recipeListModel.toString());
        LogUtils.i(TAG, "newPrescriptionId = " + newPrescriptionId);

        if (ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        if (ListUtils.isNoEmpty(recipeListModel.getChinesePrescription())) {
            list.addAll(recipeListModel.getChinesePrescription());
            //添加上次处方
            if (ListUtils.isNoEmpty(lastList)) {
                for (RecipeListModel.ChinesePrescriptionBean bean : lastList) {
                    if (ListUtils.isNoEmpty(bean.getChineseMedicineList())) {
                        boolean isMedicationAdvice = false;
                        for (RecipeListModel.ChineseMedicineListBean chineseMedicineListBean : bean.getChineseMedicineList()) {
                            if (StringUtils.isEmpty(chineseMedicineListBean.getCmId()) && StringUtils.isNoEmpty(chineseMedicineListBean.getAdvicename())) {
                                isMedicationAdvice = true;
                                break;
                            }
                        }
                        if (isMedicationAdvice) {
                            addLastPrescription(bean);
                        }
                    }
                }
            }
            // The blank row gives a prescription with no medicines a row to type into.
            for (RecipeListModel.ChinesePrescriptionBean bean : list) {
                if (ListUtils.isEmpty(bean.getChineseMedicineList())){
                    bean.setChineseMedicineList(new ArrayList<RecipeListModel.ChineseMedicineListBean>());
                    bean.getChineseMedicineList().add(new RecipeListModel.ChineseMedicineListBean());
                }
            }

        }
        chineseMedicineAdapter.notifyDataSetChanged();
    }

    /**
     * Re-fetches so the chips and vitals form reflect the deletion.
     */
    public void deleteDocDiagnoseResult() {
        getDiagnose();
    }

    /**
     * Removes the row at the index captured when delete was clicked. The message is shown even if
     * that index is no longer valid.
     */
    public void deleteRecipeResult(int position) {
        if (ListUtils.isNoEmpty(list) && position < list.size()) {
            list.remove(position);
            chineseMedicineAdapter.notifyDataSetChanged();
        }
        showMessage("删除成功");
    }

    public void deleteAdviseResult() {
        showMessage("删除成功");
    }

    /**
     * The parameter named list shadows the field. Replies are sorted by type into one of the two
     * caches, and any other type is ignored.
     */
    public void findMedidictUsageResult(String type, List<DrugUsageModel.ResultValueBean> list) {
        if (type.equals(USAGE_TYPE)) {//明细
            if (ListUtils.isNoEmpty(medidictUsageList)) {
                medidictUsageList.clear();
            }
            if (ListUtils.isNoEmpty(list)) {
                medidictUsageList.addAll(list);
            }
        } else if (type.equals(MANUFACTURING_METHOD_TYPE)) {//制法
            if (ListUtils.isNoEmpty(manufacturingMethodList)) {
                manufacturingMethodList.clear();
            }
            if (ListUtils.isNoEmpty(list)) {
                manufacturingMethodList.addAll(list);
            }
        }
    }

    /**
     * Clears the in-flight flag first so later edits can be sent, then re-fetches so the list
     * shows the server's values.
     */
    public void updateChineseDocRecipesResult(boolean isDiseaseType) {
        isSaveChineseDocRecipes=false;
        if (isDiseaseType) {
            showMessage("修改成功");
        }
        getRecipe();
    }

    /**
     * 添加/修改医嘱明细
     *
     * @param isRecipeSearchActivity 是否是查询页面跳转回的
     */
    public void addOrUpdateDocRecipesDtlResult(String wmId, boolean isRecipeSearchActivity, AddOrUpdateDocRecipesDtlRequest request,int selectPrescriptionPosition,int selectAdvisePosition) {
        // The returned id is written into the row. That row then counts as saved, so the next
        // getRecipe does not merge it back from lastList, and later edits update it instead of
        // adding a duplicate.
        showMessage("修改成功");
        if (StringUtils.isNoEmpty(wmId) && ListUtils.isNoEmpty(list) && selectPrescriptionPosition < list.size()) {
            RecipeListModel.ChinesePrescriptionBean westernBean = list.get(selectPrescriptionPosition);
            if (ListUtils.isNoEmpty(westernBean.getChineseMedicineList()) && selectAdvisePosition < westernBean.getChineseMedicineList().size()) {
                westernBean.getChineseMedicineList().get(selectAdvisePosition).setCmId(wmId);
            }
        }
        getRecipe();
    }

    /**
     * 签名
     */
    public void saveAllDocRecipesResult() {
        judgeIsRealName();
    }

    /**
     * 签名验证回调
     *
     * @param verificationCodeModel
     */
    public void judgeIsRealNameResult(VerificationCodeModel verificationCodeModel) {
        if (verificationCodeModel != null) {
            if (!verificationCodeModel.isBizError()) {
                if (ListUtils.isNoEmpty(list) && selectPrescriptionPosition < list.size()) {
                    final UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
                    if (userInfo != null) {
                        getP().findSignaTrueFile(userInfo.getDoctorId(), list.get(selectPrescriptionPosition).getPresId());
                    } else {
                        showMessage("参数错误，请重新登录");
                    }
                }
            } else {
                ToastUtil.showShort(context, verificationCodeModel.getResultMsg());
                Router.newIntent(context).to(VeriCardActivity.class).launch();
            }
        }
    }

    /**
     * 获取处方签名数量
     */
    public void findSignaTrueFileResult() {
        if (ListUtils.isNoEmpty(list) && selectPrescriptionPosition < list.size()) {
            Intent intent = new Intent(context, SignatureActivty.class);
            intent.putExtra("code", list.get(selectPrescriptionPosition).getPresCode());
            intent.putExtra("businessId", list.get(selectPrescriptionPosition).getPresId());
            intent.putExtra("businessType", "2");
            startActivityForResult(intent, 201);
        }
    }


    /**************************************************************************************************/
    private void startRecipeSearchActivity() {
        Intent intent = new Intent(context, RecipeSearchActivity.class);
        intent.putExtra("IntentIntegerType", 5);
        if (bean != null) {
            intent.putExtra("IntentStringType", bean.getObjOrgId());
        }
        startActivityForResult(intent, 11);
    }

    /**
     * Request code 100 makes onActivityResult re-fetch, passing on any newPrescriptionId extra.
     */
    private void startPrescriptionTemplateActivity() {
        Intent intent = new Intent(context, PrescriptionTemplateActivity.class);
        intent.putExtra("recipeType", String.valueOf(5));
        intent.putExtra("rid", rid);
        startActivityForResult(intent, 100);
    }

    /**
     * 初始化中药剂型
     */
    private void initStationsPicker() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (ListUtils.isNoEmpty(stationItems) && options1 < stationItems.size()) {
                    DrugUsageModel.ResultValueBean bean = stationItems.get(options1);
                    if (ListUtils.isNoEmpty(list) && selectPrescriptionPosition< list.size()){
                        RecipeListModel.ChinesePrescriptionBean chinesePrescriptionBean=list.get(selectPrescriptionPosition);
                        if (selectType.equals(USAGE_TYPE)) {//明细
                            chinesePrescriptionBean.setTcmUsageId(bean.getId());
                            chinesePrescriptionBean.setTcmUsage(bean.getNhName());
                        } else if (selectType.equals(MANUFACTURING_METHOD_TYPE)) {//制法
                            chinesePrescriptionBean.setTcmPreparationId(bean.getId());
                            chinesePrescriptionBean.setTcmPreparation(bean.getNhName());
                        }
                        chineseMedicineAdapter.notifyDataSetChanged();
                    }
                    // Runs even when the selected index is out of range, but
                    // updateChineseDocRecipes still sends nothing unless all five prescription
                    // fields are filled.
                    updateChineseDocRecipes();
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
                })
                .build();
        pickerView.setPicker(stationItems);
        pickerView.show();
    }


    /**
     * 是否保存为模板
     */
    private void showSavePrescriptionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_edit, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("保存模板");
        final EditText et_pwd = view.findViewById(R.id.et_pwd);
        et_pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        et_pwd.setHint("请输入模板名称");
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            dialog.dismiss();
            String s2 = et_pwd.getText().toString().trim();
            if (StringUtils.isNoEmpty(s2)) {
                checkDocPresModel(s2);
            } else {
                showMessage("请输入模板名称");
            }
        });
        builder.setView(view);
        dialog = builder.show();
    }

    /**
     * 模板校验
     */
    private void checkDocPresModel(String modelName) {
        CheckDocPresModelRequest request = new CheckDocPresModelRequest();
        final UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresName(modelName);
        request.setPresType(1);
        getP().checkDocPresModel(request);
    }

    /**
     * When the name is new, the template is saved straight away. Otherwise the user must confirm
     * the overwrite, and "否" does nothing.
     */
    public void checkDocPresModelResult(boolean isDiseaseType, String modelName) {
        if (isDiseaseType) {//模板名称不存在，可直接添加
            setDocPresModel(modelName);
        } else {//模板名称已存在，需要是否替换
            DialogUtils.showMessageDialog(context, "提示", modelName + "处方模板已存在，是否要替换？",
                    "否", "是",
                    Gravity.CENTER, null, v -> setDocPresModel(modelName));
        }

    }

    /**
     * 处方模板设置
     */
    private void setDocPresModel(String modelName) {
        SetDocPresModelRequest request = new SetDocPresModelRequest();
        final UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresName(modelName);
        if (ListUtils.isNoEmpty(list) && selectPrescriptionPosition < list.size()) {
            request.setRid(list.get(selectPrescriptionPosition).getPresId());
        }
        getP().setDocPresModel(request);
    }

    /**
     * Re-fetches after the template is saved.
     */
    public void setDocPresModelResult() {
        getRecipe();
    }

    /**
     * 新建处方回调
     */
    public void addDocRecipesResult(NewRecipeModel newRecipeModel) {
        String newRid = null;
        if (newRecipeModel == null) {
            showMessage("创建处方失败，请重新创建");
        } else {
            newRid = newRecipeModel.getRid();
        }
        getRecipe(newRid);
    }

    /**
     * 处方模板列表
     */
    public void findDocPresModelResult(FindDocPresModelResponse result) {
        if (result == null || ListUtils.isEmpty(result.getResult())) {//无处方模版
            newRecipe();
        } else {//有处方模版
            startPrescriptionTemplateActivity();
        }
    }

    /*************************************************EventBus********************************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkStationAddTypeEvent event) {
        if (event.getAddType()==3) {
            if (!ListUtils.isNoEmpty(diagnosisItemList) || diagnosisItemList.size() <= 1) {
                showMessage("请先添加诊断");
                return;
            }
            findDocPresModel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                getDiagnose();
            } else if (requestCode == 11) {
                if (data != null) {
                    RecipeMedicineMode.ResultValueBean.ResultBean resultBean = (RecipeMedicineMode.ResultValueBean.ResultBean) data.getSerializableExtra("recipe");
                    if (resultBean != null) {
                        if (ListUtils.isNoEmpty(list) && selectPrescriptionPosition < list.size()) {
                            if (ListUtils.isNoEmpty(list.get(selectPrescriptionPosition).getChineseMedicineList())) {
                                List<RecipeListModel.ChineseMedicineListBean> chineseMedicineList = list.get(selectPrescriptionPosition).getChineseMedicineList();
                                // Names are compared exactly across the whole prescription.
                                // Picking a medicine whose name is already on any row stops here
                                // and changes nothing.
                                for (RecipeListModel.ChineseMedicineListBean bean :chineseMedicineList){
                                   if (StringUtils.isNoEmpty(bean.getAdvicename())){
                                       if (bean.getAdvicename().equals(resultBean.getMediname())){
                                           showMessage("该处方已添加此药品");
                                           return;
                                       }
                                   }
                                }
                                // The unit is filled from doseunit, the same value as eachdose, so
                                // after a pick only the quantity is still missing before
                                // commitDocAdvise will send.
                                if (selectAdvisePosition < chineseMedicineList.size()) {
                                    RecipeListModel.ChineseMedicineListBean chineseMedicineListBean = chineseMedicineList.get(selectAdvisePosition);
                                    chineseMedicineListBean.setAdvicename(resultBean.getMediname());
                                    chineseMedicineListBean.setTreatid(resultBean.getMedicode());
                                    chineseMedicineListBean.setTreatnewid(resultBean.getMedichemid());
                                    chineseMedicineListBean.setEachdose(resultBean.getDoseunit());
                                    chineseMedicineListBean.setDoseunit(resultBean.getOtpaunit());
                                    chineseMedicineListBean.setPackunit(resultBean.getDoseunit());
                                    chineseMedicineListBean.setSpec(resultBean.getMedispec());

                                    LogUtils.i(TAG, "requestCode == 11 chineseMedicineListBean = " + chineseMedicineListBean);
                                }else {
                                    LogUtils.i(TAG,"药品数量超过"+MAX);
                                }
                            }
                            chineseMedicineAdapter.notifyDataSetChanged();
                        }
                        // Runs after the pick, but commitDocAdvise returns without sending until
                        // the row also has a quantity.
                        commitDocAdvise(true,selectPrescriptionPosition,selectAdvisePosition);
                    }
                }

            }
        }

        // A newPrescriptionId extra, if present, is passed through getRecipe to getRecipeResult.
        if (requestCode == 201 || requestCode == 100) {
            String newPrescriptionId = null;
            if (data != null) {
                newPrescriptionId = data.getStringExtra("newPrescriptionId");
            }
            getRecipe(newPrescriptionId);
        }
    }


    /**
     * An integer age of 6 or less gets the low-age warning, and 7 to 14 the general child warning.
     * For example, "5" shows the first message and "12" the second. A missing, non-integer or
     * older age goes straight to the type popup.
     */
    private void startAddDiagnoseInfoActivityCheck() {
        int age = 0;
        String msg = null;
        if (StringUtils.isNoEmpty(patientAge) && StringUtils.isInteger(patientAge)) {
            age = StringUtils.strToInt(patientAge);
            if (age <= 14) {
                if (age <= 6) {
                    msg = "该患者为（低龄）儿童，需要录入体重、身高、体温等信息";
                } else {
                    msg = "该患者为儿童，需要录入体重、身高、体温等信息";
                }
                showChildPatientDialog(msg);
            } else {
                startAddDiagnoseInfoActivity();
            }
        } else {
            startAddDiagnoseInfoActivity();
        }
    }

    /**
     * 儿童提示
     *
     * @param msg
     */
    private void showChildPatientDialog(String msg) {
        DialogUtils.showMessageDialog(context, "温馨提示", msg, null, "知道了",
                Gravity.CENTER, new View.OnClickListener() {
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
     * 启动选择诊断页面
     */
    private void startAddDiagnoseInfoActivity() {
        showDiagnoseTypePopupWid(rv_diagnosisList);
    }

    /**
     * 删除诊断弹框提示
     *
     * @param diagnoseId
     * @param msg
     */
    private void showDeleteDiagnoseDialog(String diagnoseId, String msg) {
        DialogUtils.showMessageDialog(context, "温馨提示", msg, "取消", "删除", Gravity.CENTER,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, v -> {
                    ChineseMedicinePresenter presenter = getP();
                    presenter.deleteDiagnose(diagnoseId);
                });
    }

    private void showDiagnoseTypePopupWid(View view) {
        LogUtils.i(TAG, "showDosageUnitPopupWid()");
        // The popup is built once and reused. Its item handler reads popupWindow only when
        // clicked, after the field has been assigned below.
        if (popupWindow == null) {
            View itemPop = View.inflate(context, R.layout.item_list, null);
            TextView tv_title = itemPop.findViewById(R.id.tv_title);
            tv_title.setText("请选择");
            RecyclerView rv_list = itemPop.findViewById(R.id.rv_list);
            rv_list.setLayoutManager(new LinearLayoutManager(context));
            popupWindowListAdapter = new PopupWindowListAdapter(context, unitList, (itemView, position) -> {
                popupWindow.dismiss();
                if (ListUtils.isNoEmpty(unitList) && position < unitList.size()) {
                    Intent intent=new Intent(context, AddDiagnoseInfoActivity.class);
                    // The second value of the chosen entry ("2" or "1") becomes "type". The result
                    // returns under request code 20 and triggers a diagnosis re-fetch.
                    intent.putExtra("type", unitList.get(position).getPsw());
                    intent.putExtra("rid", rid );
                    intent.putExtra(ConstString.DIAGNOSETYPE, ConstString.TYPE_CHEASE);
                    startActivityForResult(intent,20);
                }
            });
            rv_list.setAdapter(popupWindowListAdapter);
            popupWindow = new PopupWindow(itemPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // Together with setOutsideTouchable, a background lets taps outside the popup close
            // it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Restores full window opacity on every dismissal, undoing the dimming applied
                    // when the popup is shown.
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    context.getWindow().setAttributes(lp);
                }
            });
        }
        // Calling while the popup is showing closes it. Otherwise the window is dimmed to half
        // opacity and the popup opens at the bottom.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 0.5f;
            context.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

}
