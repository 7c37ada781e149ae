/*
 * Edits the inspection and examination orders (prescription type "3") of one visit, identified by
 * rid, together with that visit's vital signs and diagnoses. UI actions call presenter requests
 * through getP(). The public methods under the callback banner take the returned data, refill
 * inspectionList, diagnosisItemList or the specimen cache, and notify the matching adapter. Each
 * edit to a row goes through the index selectPrescriptionPosition into the first detail bean of
 * that row, then through addOrUpdateDocRecipesDtl. The reply to that save reloads the whole list.
 * Signing uses a separate index, signPrescriptionPosition, because it runs through several
 * asynchronous steps.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddDiagnoseInfoActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.InspectionItemSelectActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.VeriCardActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateInspectionRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.JianYanJianChaProjectResponse;
import com.norrotro.app.wylmyisheng.ui.personal.event.WorkStationAddTypeEvent;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter.DiagnosisAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter.InspectionTwoAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.info.DiagnosisItemInfo;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.presenter.InspectionTwoPresenter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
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
 * Presenter-backed fragment; newP supplies the InspectionTwoPresenter that getP() returns for
 * every request below.
 */
public class InspectionTwoFragment extends XFragment<InspectionTwoPresenter> {

    private String TAG = "InspectionTwoFragmentLog";

    /**
     * Panel of vital-sign inputs that tv_show collapses and expands.
     */
    @BindView(R.id.cl_basic)
    ConstraintLayout cl_basic;
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_heartBeat)
    EditText et_heartBeat;
    @BindView(R.id.et_pulse)
    EditText et_pulse;
    @BindView(R.id.et_systolic)
    EditText et_systolic;
    /**
     * Bound to et_pressure and sent as SZ_mmHg, while et_systolic is sent as SS_mmHg;
     * setBasicInformation fills both from the same pair of fields.
     */
    @BindView(R.id.et_pressure)
    EditText etPressure;
    @BindView(R.id.et_temp)
    EditText et_temp;
    @BindView(R.id.et_mark)
    EditText et_mark;

    /**
     * Diagnosis chips in a wrapping flexbox; it is also the anchor view passed to the unit popup.
     */
    @BindView(R.id.rv_diagnosisList)
    RecyclerView rv_diagnosisList;
    /**
     * Inspection prescription rows, backed by inspectionList through inspectionTwoAdapter.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Visit id read from the arguments. While it is null or empty, getDiagnose sends nothing, but
     * getRecipe and newRecipe still pass it on.
     */
    private String rid;
    /**
     * Age as text; when it parses as an integer of 14 or less, the child rules in addDocDiagnose
     * and startAddDiagnoseInfoActivityCheck apply.
     */
    private String patientAge;
    /**
     * Same list instance as the one given to inspectionTwoAdapter, so it is cleared and refilled
     * in place rather than replaced.
     */
    private List<JianChaProjectResponse> inspectionList = new ArrayList<>();
    private InspectionTwoAdapter inspectionTwoAdapter;
    private DiagnosisAdapter diagnosisAdapter;
    /**
     * Backing list of diagnosisAdapter; onEvent refuses to create a prescription while it is
     * empty.
     */
    private List<DiagnosisItemInfo> diagnosisItemList = new ArrayList<>();
    /**
     * Row currently being edited. It is read later by the 102 activity result, the specimen picker
     * and the unit popup, so it must still point at the same row when those callbacks fire.
     */
    private int selectPrescriptionPosition;
    /**
     * Row being signed; set only by onItemSignClick and read by every step of the signing chain.
     */
    private int signPrescriptionPosition;
    /**
     * Built on first use in showDosageUnitPopupWid and reused afterwards, together with its
     * adapter.
     */
    private PopupWindow popupWindow;
    private PopupWindowListAdapter popupWindowListAdapter;
    private String patientUserId;
    private String objOrgId;
    /**
     * Specimens from specimenList that have a non-empty NhName. The picker shows exactly this
     * list, so a picker index is an index into it.
     */
    private ArrayList<DrugUsageModel.ResultValueBean> stationItems = new ArrayList<>();
    /**
     * Raw specimen cache from findMedidictUsageResult; while it is empty, a specimen tap triggers
     * a fetch instead of opening the picker.
     */
    private List<DrugUsageModel.ResultValueBean> specimenList = new ArrayList<>();
    /**
     * Records that a specimen tap arrived before the cache was filled, so that the next non-empty
     * result opens the picker once.
     */
    private boolean isSpecimenClick = false;
    /**
     * Last diagnosis reply; addDocDiagnose reads it to decide whether any diagnosis exists.
     */
    private DiagnoseModel.ResultValueBean diagnoseModel;
    private boolean isInitView = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_two_app;
    }

    @Override
    public InspectionTwoPresenter newP() {
        return new InspectionTwoPresenter();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are read before anything else, because getData and the child checks depend on
        // rid and patientAge.
        if (getArguments() != null) {
            rid = getArguments().getString("rid");
            patientAge = getArguments().getString("patientAge");
            patientUserId = getArguments().getString("patientUserId");
            objOrgId = getArguments().getString("objOrgId");
        }
        setData();
        // initRecyclerView must run before addDiagnosisAddView, which calls notifyDataSetChanged
        // on diagnosisAdapter and needs it to exist already.
        initRecyclerView();
        initListener();
        addDiagnosisAddView();
        // The spinner is turned on by hand for the first load; stopRefresh turns it off.
        srl.setRefreshing(true);
        getData();
    }

    /**
     * Unit labels for the unit popup. LoginUserInfo serves only as a holder here, and the label is
     * read back through getUserName when a row is tapped.
     */
    private List<LoginUserInfo> unitList = new ArrayList<>();

    private void setData() {
        // Clearing first keeps a second call from appending the labels again.
        if(ListUtils.isNoEmpty(unitList)) {
            unitList.clear();
        }
        unitList.add(new LoginUserInfo("每人次"));
        unitList.add(new LoginUserInfo("每小时"));
        unitList.add(new LoginUserInfo("每个部位"));
        unitList.add(new LoginUserInfo("每个脏器"));
        unitList.add(new LoginUserInfo("每个关节"));
        unitList.add(new LoginUserInfo("单侧"));
        unitList.add(new LoginUserInfo("每条神经"));
        unitList.add(new LoginUserInfo("每根血管"));
        unitList.add(new LoginUserInfo("每个体位"));
        unitList.add(new LoginUserInfo("每个视野"));
        unitList.add(new LoginUserInfo("每个标本"));
        unitList.add(new LoginUserInfo("每种细菌"));
        unitList.add(new LoginUserInfo("每个取材部位"));
        unitList.add(new LoginUserInfo("每个抗原"));
        unitList.add(new LoginUserInfo("每种病毒"));
        unitList.add(new LoginUserInfo("每个抗体"));
        unitList.add(new LoginUserInfo("每个亚型"));
        unitList.add(new LoginUserInfo("每种抗原"));
        unitList.add(new LoginUserInfo("每种染色"));
        unitList.add(new LoginUserInfo("每个取材部位"));
        unitList.add(new LoginUserInfo("每种病毒"));
        unitList.add(new LoginUserInfo("每个蜡块"));
        unitList.add(new LoginUserInfo("每种药物"));
        unitList.add(new LoginUserInfo("每U/ml"));
        unitList.add(new LoginUserInfo("每肢，每指，每趾头"));
        unitList.add(new LoginUserInfo("每个标本，每种染色"));
        unitList.add(new LoginUserInfo("每例"));
        unitList.add(new LoginUserInfo("每个方法"));
        unitList.add(new LoginUserInfo("每种细菌"));
        unitList.add(new LoginUserInfo("每二根血管"));
        unitList.add(new LoginUserInfo("每半小时"));
        unitList.add(new LoginUserInfo("单肢"));
        unitList.add(new LoginUserInfo("每区"));
        unitList.add(new LoginUserInfo("每片"));
        unitList.add(new LoginUserInfo("每牙"));
        unitList.add(new LoginUserInfo("每根管"));
        unitList.add(new LoginUserInfo("每条肌肉"));
        unitList.add(new LoginUserInfo("每条神经"));
        unitList.add(new LoginUserInfo("每片数"));
        unitList.add(new LoginUserInfo("每试验项目"));
        unitList.add(new LoginUserInfo("每日"));
        unitList.add(new LoginUserInfo("每监测项目"));
        unitList.add(new LoginUserInfo("每种"));
        unitList.add(new LoginUserInfo("每个斑贴"));
        unitList.add(new LoginUserInfo("每单位"));
        unitList.add(new LoginUserInfo("每治疗量"));
        unitList.add(new LoginUserInfo("每袋"));
        unitList.add(new LoginUserInfo("每组"));
        unitList.add(new LoginUserInfo("每个位点"));
        unitList.add(new LoginUserInfo("每张切片"));
    }

    private void initRecyclerView() {
        // Wrapping row layout, so diagnosis chips flow left to right and move to a new line when
        // one is full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_diagnosisList.setLayoutManager(flexboxLayoutManager);

        diagnosisAdapter = new DiagnosisAdapter(context, diagnosisItemList,
                new DiagnosisAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int position) {
                        // 诊断添加按钮
                        if (ListUtils.isNoEmpty(diagnosisItemList)
                                && position < diagnosisItemList.size()
                                && diagnosisItemList.get(position).isAdd()) {
                            startAddDiagnoseInfoActivityCheck();
                        }
                    }
                });
        rv_diagnosisList.setAdapter(diagnosisAdapter);

        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // Every row callback below stores its position first, because the work it starts finishes
        // in a later callback that reads selectPrescriptionPosition.
        inspectionTwoAdapter = new InspectionTwoAdapter(context, inspectionList, new InspectionTwoAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemAddClick(View view, int position) {
                // The picked item comes back as request 102 in onActivityResult and is written
                // into this row.
                selectPrescriptionPosition = position;
                startInspectionItemSelectActivity();
            }

            @Override
            public void onItemSpecimenClick(View view, int position) {
                selectPrescriptionPosition = position;
                // The filtered list is rebuilt from the cache on every tap, so it reflects the
                // latest findMedidictUsageResult.
                if (ListUtils.isNoEmpty(stationItems)) {
                    stationItems.clear();
                }
                if (ListUtils.isNoEmpty(specimenList)) {
                    for (DrugUsageModel.ResultValueBean resultValueBean : specimenList) {
                        if (StringUtils.isNoEmpty(resultValueBean.getNhName())) {
                            stationItems.add(resultValueBean);
                        }
                    }
                } else {
                    // 点击的时候但是目前未取到后台数据，重新请求数据
                    isSpecimenClick = true;
                    findMedidictUsage();
                }
                // With an empty cache, stationItems is empty here, so the picker is opened later
                // by findMedidictUsageResult instead.
                if (ListUtils.isNoEmpty(stationItems)) {
                    initStationsPicker();
                }
            }

            @Override
            public void onUnitNameClick(View view, int position, String dose) {
                selectPrescriptionPosition = position;
                // The popup is placed at the bottom of the window, so the anchor view only has to
                // be attached to that window.
                showDosageUnitPopupWid(rv_diagnosisList);
            }

            @Override
            public void onNumberNameClick(int position, String dose) {
                selectPrescriptionPosition = position;
                // An update is sent only for a non-empty dose that differs from the stored one.
                // For example, stored "1" and entered "2" saves "2", while entered "1" sends
                // nothing. If nothing is stored yet, any non-empty dose is saved.
                if (ListUtils.isNoEmpty(inspectionList) && selectPrescriptionPosition < inspectionList.size()) {
                    JianChaProjectResponse jianChaProjectResponse = inspectionList.get(selectPrescriptionPosition);
                    if (ListUtils.isNoEmpty(jianChaProjectResponse.getJianYanProjectDescVos())) {
                        JianChaProjectResponse.JianChaProjectDescVosBean jianChaProjectDescVosBean = jianChaProjectResponse.getJianYanProjectDescVos().get(0);
                        String totaldose = jianChaProjectDescVosBean.getTotaldose();
                        if (StringUtils.isNoEmpty(dose)) {
                            if(StringUtils.isNoEmpty(totaldose)) {
                                if(!totaldose.equals(dose)) {
                                    jianChaProjectDescVosBean.setTotaldose(dose);
                                    addOrUpdateDocRecipesDtl();
                                }
                            } else {
                                jianChaProjectDescVosBean.setTotaldose(dose);
                                addOrUpdateDocRecipesDtl();
                            }
                        }
                    }
                }
            }

            @Override
            public void onDeleteClick(View view, int position) {
                if (ListUtils.isNoEmpty(inspectionList) && position < inspectionList.size()) {
                    // Deletion happens only after the confirm button. The row's presId and its
                    // position both go to the presenter, and deleteRecipeResult later removes the
                    // entry at that position.
                    DialogUtils.showMessageDialog(getActivity(), "提示", "确认删除该检验检查单吗?", "取消", "确认", Gravity.CENTER,
                            new View.OnClickListener() {

                                @Override
                                public void onClick(View view) {

                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deleteDocRecipesById(inspectionList.get(position).getPresId(), position);
                                }
                            });
                }
            }

            // Signing runs as a chain: saveRecipe, then saveAllDocRecipesResult, judgeIsRealName,
            // judgeIsRealNameResult, findSignaTrueFileResult and SignatureActivty with request
            // code 201. Each step reads signPrescriptionPosition, so it must stay unchanged
            // until the chain ends.
            @Override
            public void onItemSignClick(View view, int position) {
                // Both indexes are set, so later edits of other rows during signing change only
                // selectPrescriptionPosition.
                selectPrescriptionPosition = position;
                signPrescriptionPosition = position;
                if (ListUtils.isNoEmpty(inspectionList) && position < inspectionList.size()) {
                    JianChaProjectResponse jianChaProjectResponse = inspectionList.get(selectPrescriptionPosition);
                    if (ListUtils.isNoEmpty(jianChaProjectResponse.getJianYanProjectDescVos())) {
                        JianChaProjectResponse.JianChaProjectDescVosBean jianChaProjectDescVosBean = jianChaProjectResponse.getJianYanProjectDescVos().get(0);
                        // Signing needs an item name, a unit, a quantity and a wmId on the first
                        // detail bean; the sample is not checked at this point.
                        if(StringUtils.isNoEmpty(jianChaProjectDescVosBean.getAdvicename())
                                && StringUtils.isNoEmpty(jianChaProjectDescVosBean.getPackunit())
                                && StringUtils.isNoEmpty(jianChaProjectDescVosBean.getTotaldose())
                                && StringUtils.isNoEmpty(jianChaProjectDescVosBean.getWmId())) {
                            saveRecipe();
                        } else {
                            showMessage("请添加检验单");
                        }
                    } else {
                        showMessage("请添加检验单");
                    }
                }
            }
        });
        rv_list.setAdapter(inspectionTwoAdapter);

    }

    private void initListener() {
        // The label is taken from the panel's current visibility, so it matches whatever
        // visibility the layout starts with.
        tv_show.setText(cl_basic.getVisibility() == View.VISIBLE ? "收起" : "展开");
        tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_basic.setVisibility(cl_basic.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tv_show.setText(cl_basic.getVisibility() == View.VISIBLE ? "收起" : "展开");
            }
        });
        // Pull-to-refresh reloads both the diagnosis and the prescription list.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // 保存
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save submits the diagnosis record together with the vital signs typed above.
                addDocDiagnose(); // 绑定诊断
            }
        });
    }

    private void setDiagnosisData(DiagnoseModel.ResultValueBean diagnoseModel) {
        // Chips are rebuilt from scratch: western diagnoses first, then Chinese ones, each made
        // from its name.
        if (ListUtils.isNoEmpty(diagnosisItemList)) {
            diagnosisItemList.clear();
        }
        if (diagnoseModel != null && ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList())) {
            for (DiagnoseModel.ResultValueBean.DiagnosisListBean diagnosisListBean : diagnoseModel.getWestDiagnosisList()) {
                diagnosisItemList.add(new DiagnosisItemInfo(diagnosisListBean.getDiagName(), 0));
            }
        }
        if (diagnoseModel != null && ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList())) {
            for (DiagnoseModel.ResultValueBean.DiagnosisListBean diagnosisListBean : diagnoseModel.getChineseDiagnosisList()) {
                diagnosisItemList.add(new DiagnosisItemInfo(diagnosisListBean.getDiagName(), 0));
            }
        }
        addDiagnosisAddView();
    }

    private void addDiagnosisAddView() {
        // Only refreshes the adapter; it adds no item to the list itself.
        diagnosisAdapter.notifyDataSetChanged();
    }

    /**
     * Turns off the spinner only if it is showing, so it can be called after any reply.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * The diagnosis is fetched again each time the fragment becomes visible. If this runs before
     * initData, rid is still null and getDiagnose sends nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i(TAG, "setUserVisibleHint = " + isVisibleToUser);
        if (isVisibleToUser) {
            getDiagnose();
        }
    }

    /**
     * Diagnosis and prescriptions are requested separately, and each reply updates its own part of
     * the screen.
     */
    private void getData() {
        getDiagnose(); // 诊断信息
        getRecipe();
    }

    /**
     * 获取诊断信息
     */
    private void getDiagnose() {
        if (StringUtils.isNoEmpty(rid)) {
            getP().getDiagnose(rid);
        }
    }

    /**
     * 添加诊断
     */
    private void addDocDiagnose() {
        // At least one western or Chinese diagnosis must exist in the last loaded model before
        // saving.
        boolean result = false;
        if (diagnoseModel != null) {
            if (ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList())
                    || ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList())) {
                result = true;
            }
        }
        if (!result) {
            ToastUtil.showShort(getActivity(), "请输入诊断信息");
            return;
        }
        String weight = et_weight.getText().toString();
        // Weight becomes required for children. For example, age "10" with weight "  " trims to
        // empty and stops here, while age "15" or a non-numeric age skips the check.
        if (StringUtils.isNoEmpty(patientAge) && StringUtils.isInteger(patientAge) && StringUtils.strToInt(patientAge) <= 14) {
            if(StringUtils.isEmpty(weight.trim())) {
                showMessage("当前患者为儿童患者体重必填");
                return;
            }
        }
        // Diagnosis code, name and related fields are sent empty; the request carries the visit
        // id, the remark and the raw text of each vital-sign field, which is not validated.
        AddDoctorDiagnoseRequest request = new AddDoctorDiagnoseRequest();
        request.setRid(rid);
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
        request.setSZ_mmHg(etPressure.getText().toString());
        request.setSS_mmHg(et_systolic.getText().toString());
        request.setHeight(et_height.getText().toString());
        getP().addDocDiagnose(request);
    }

    /**
     * 获取医嘱
     */
    private void getRecipe() {
        getRecipe(null);
    }

    /**
     * 获取医嘱
     * @param newPrescriptionId 新建的处方id
     */
    private void getRecipe(String newPrescriptionId) {
        LogUtils.i(TAG, "newPrescriptionId = " + newPrescriptionId);
        getP().getRecipe(rid, newPrescriptionId);
    }

    /**
     * 新建处方
     */
    private void newRecipe() {
        // Prescription type "3", the same value sent as chufangType in addOrUpdateDocRecipesDtl.
        getP().newRecipe(rid, "3");
    }

    /**
     * 更新处方详情：写入表之前,判断能是否为空（是否有默认值）
     */
    private void addOrUpdateDocRecipesDtl() {
        // Only the first detail bean of the selected row is saved, which is why orderNo is always
        // "1".
        if (ListUtils.isNoEmpty(inspectionList) && selectPrescriptionPosition < inspectionList.size()) {
            JianChaProjectResponse tempDataModel = inspectionList.get(selectPrescriptionPosition);
            if (ListUtils.isNoEmpty(tempDataModel.getJianYanProjectDescVos())) {
                JianChaProjectResponse.JianChaProjectDescVosBean jianChaProjectDescVosBean = tempDataModel.getJianYanProjectDescVos().get(0);
                if (jianChaProjectDescVosBean != null) {
                    LogUtils.i(TAG, "JianChaProjectResponse.JianChaProjectDescVosBean = " + jianChaProjectDescVosBean.toString());
                    // 获取特检项目详情数据有没有值，一定要传的数据
                    if (TextUtils.isEmpty(jianChaProjectDescVosBean.getAdvicename()) || TextUtils.isEmpty(jianChaProjectDescVosBean.getPackunit()) || TextUtils.isEmpty(jianChaProjectDescVosBean.getTotaldose()) || TextUtils.isEmpty(jianChaProjectDescVosBean.getSample())) {
                        return;
                    }
                    AddOrUpdateInspectionRequest addOrUpdateInspectionRequest = new AddOrUpdateInspectionRequest();
                    addOrUpdateInspectionRequest.setChufangType("3");
                    // The row's presId ties the detail to its prescription.
                    addOrUpdateInspectionRequest.setChufangId(tempDataModel.getPresId());
                    addOrUpdateInspectionRequest.setWmId(jianChaProjectDescVosBean.getWmId());
                    addOrUpdateInspectionRequest.setOrderNo(Integer.toString(1));
                    addOrUpdateInspectionRequest.setAdvicename(jianChaProjectDescVosBean.getAdvicename());
                    addOrUpdateInspectionRequest.setPackunit(jianChaProjectDescVosBean.getPackunit());
                    addOrUpdateInspectionRequest.setTotaldose(jianChaProjectDescVosBean.getTotaldose());
                    addOrUpdateInspectionRequest.setTreatid(jianChaProjectDescVosBean.getTreatid());
                    addOrUpdateInspectionRequest.setTreatnewid(jianChaProjectDescVosBean.getTreatnewid());
                    addOrUpdateInspectionRequest.setSample(jianChaProjectDescVosBean.getSample());
                    LogUtils.i(TAG, "AddOrUpdateInspectionRequest = " + addOrUpdateInspectionRequest.toString());
                    getP().addOrUpdateDocRecipesDtl(addOrUpdateInspectionRequest);
                }else {
                    showMessage("-16002参数错误");
                }
            }
        }
    }

    /**
     * 获取标本列表
     */
    private void findMedidictUsage() {
        getP().findMedidictUsage();
    }

    /**
     * 保存处方
     */
    private void saveRecipe() {
        // Uses the signing index rather than the edit index, so row edits during the chain do not
        // change which prescription is saved.
        if (ListUtils.isNoEmpty(inspectionList) && signPrescriptionPosition < inspectionList.size()) {
            getP().saveRecipe(inspectionList.get(signPrescriptionPosition).getPresId());
        }
    }

    /**
     * 判断是否已经实名
     */
    private void judgeIsRealName() {
        JudgeIsRealNameRequest judgeIsRealNameRequest = new JudgeIsRealNameRequest();
        // User id and type come from the stored login info; without it the chain stops with a
        // re-login message.
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if(userInfo != null) {
            judgeIsRealNameRequest.setUserId(userInfo.getUserId());
            judgeIsRealNameRequest.setUserType(userInfo.getUserType());
            getP().judgeIsRealName(judgeIsRealNameRequest);
        } else {
            showMessage("参数错误,请重新登录");
        }
    }

    /**
     * 删除处方
     */
    private void deleteDocRecipesById(String id, int position) {
        getP().deleteDocRecipesById(id, position);
    }

    /*************************************    ↓↓↓↓↓回调数据↓↓        *************************************/
    /**
     * 获取诊断返回数据
     *
     * @param diagnoseModel
     */
    public void getDiagnoseResult(DiagnoseModel.ResultValueBean diagnoseModel) {
        this.diagnoseModel = diagnoseModel;
        if (this.diagnoseModel != null) {
            if (ListUtils.isNoEmpty(this.diagnoseModel.getWestDiagnosisList())) {
                setBasicInformation(this.diagnoseModel.getWestDiagnosisList().get(0));
            } else if (ListUtils.isNoEmpty(this.diagnoseModel.getChineseDiagnosisList())) {
                setBasicInformation(this.diagnoseModel.getChineseDiagnosisList().get(0));
            } else {
                setBasicInformation(null);
            }
        } else {
            setBasicInformation(null);
        }
        // The chips are rebuilt from the same model after the vital-sign fields are filled.
        setDiagnosisData(this.diagnoseModel);
    }

    private void setBasicInformation(DiagnoseModel.ResultValueBean.DiagnosisListBean diagnosisListBean) {
        // A null bean clears every field, so values from an earlier visit or an earlier reply are
        // not left on screen.
        if (diagnosisListBean != null) {
            et_height.setText(diagnosisListBean.getHeight());
            et_weight.setText(diagnosisListBean.getWeight());
            et_heartBeat.setText(diagnosisListBean.getHeartbeat());
            et_pulse.setText(diagnosisListBean.getPulse());
            et_mark.setText(diagnosisListBean.getRemark());
            et_temp.setText(diagnosisListBean.getAnimalh());
            etPressure.setText(diagnosisListBean.getSz_mmHg());
            et_systolic.setText(diagnosisListBean.getSs_mmHg());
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
     * 获取医嘱
     */
    public void getRecipeResult(RecipeListModel recipeListModel, String newPrescriptionId) {
        LogUtils.i(TAG, "getRecipeResult newPrescriptionId = " + newPrescriptionId);
        // The list is refilled in place, and any local edits not yet saved are replaced by the
        // returned rows.
        if (ListUtils.isNoEmpty(inspectionList)) {
            inspectionList.clear();
        }
        if (ListUtils.isNoEmpty(recipeListModel.getJianYanProject())) {
            inspectionList.addAll(recipeListModel.getJianYanProject());
        }
        inspectionTwoAdapter.notifyDataSetChanged();
        // After a new prescription has been created, the first row whose presId equals the
        // returned id is selected and the item picker opens for it.
        if(StringUtils.isNoEmpty(newPrescriptionId) && ListUtils.isNoEmpty(inspectionList)) {
            // 说明是刚创建的处方，但是这个函数有两种用法：根据新返回的处方id和不带处方id编辑医嘱数据
            for (int i = 0; i < inspectionList.size();i++) {
                if (StringUtils.isNoEmpty(inspectionList.get(i).getPresId()) && inspectionList.get(i).getPresId().equals(newPrescriptionId)) {
                    selectPrescriptionPosition = i;
                    startInspectionItemSelectActivity();
                    break;
                }
            }
        }
    }

    /**
     * 删除医嘱
     */
    public void deleteRecipeResult(int position) {
        // The bounds check covers a list that has shrunk since the delete was confirmed.
        if (ListUtils.isNoEmpty(inspectionList) && position < inspectionList.size()) {
            inspectionList.remove(position);
            inspectionTwoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 保存所有的医嘱
     */
    public void saveAllDocRecipesResult() {
        judgeIsRealName();
    }

    public void judgeIsRealNameResult(VerificationCodeModel verificationCodeModel) {
        if(verificationCodeModel != null) {
            // A business error means the user has not passed real-name verification: the chain
            // stops and the verification screen opens.
            if(!verificationCodeModel.isBizError()) {
                if(ListUtils.isNoEmpty(inspectionList) && signPrescriptionPosition < inspectionList.size()) {
                    UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
                    if(userInfo != null) {
                        // The signature lookup uses the doctor id and the presId of the row being
                        // signed.
                        getP().findSignaTrueFile(userInfo.getDoctorId(), inspectionList.get(signPrescriptionPosition).getPresId());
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
     * 查找签名文件，跳转签名页面
     */
    public void findSignaTrueFileResult() {
        // Opens the signature screen with the row's code and id, business type "2"; request 201
        // reloads the list when it returns.
        if (ListUtils.isNoEmpty(inspectionList) && signPrescriptionPosition < inspectionList.size()) {
            Intent intent = new Intent(context, SignatureActivty.class);
            intent.putExtra("code", inspectionList.get(signPrescriptionPosition).getPresCode());
            intent.putExtra("businessId", inspectionList.get(signPrescriptionPosition).getPresId());
            intent.putExtra("businessType", "2");
            startActivityForResult(intent, 201);
        }
    }

    /**
     * 新建处方(返回新建的处方ID)
     */
    public void addDocRecipesResult(NewRecipeModel newRecipeModel) {
        // A null reply still triggers a plain reload, because the id passed on is then null.
        getRecipe(null != newRecipeModel ? newRecipeModel.getRid() : null);
    }

    /**
     * 写入处方详情
     */
    public void addOrUpdateDocRecipesDtlResult() {
        // Reloading after each saved detail brings the rows in line with the stored data.
        showMessage("保存成功");
        getRecipe();
    }

    /**
     * 获取标本列表
     */
    public void findMedidictUsageResult(List<DrugUsageModel.ResultValueBean> list) {
        // When the reply is empty, specimenList stays cleared, stationItems is left as it was, and
        // isSpecimenClick stays set, so a later non-empty reply still opens the picker.
        if (ListUtils.isNoEmpty(specimenList)) {
            specimenList.clear();
        }
        if (ListUtils.isNoEmpty(list)) {
            specimenList.addAll(list);
            stationItems.clear();
            for (DrugUsageModel.ResultValueBean resultValueBean : specimenList) {
                if (StringUtils.isNoEmpty(resultValueBean.getNhName())) {
                    stationItems.add(resultValueBean);
                }
            }
            // The flag is cleared before the picker opens, so one tap opens it at most once.
            if (isSpecimenClick) {
                isSpecimenClick = false;
                if (ListUtils.isNoEmpty(stationItems)) {
                    initStationsPicker();
                }
            }
        }
    }

    /*************************************    ↓↓↓↓↓跳转        *************************************/

    private void startAddDiagnoseInfoActivityCheck() {
        // Ages 14 and under see a notice first. For example, "5" gets the younger-child text, "10"
        // gets the child text, and "30", a non-numeric age or an empty age opens the editor
        // directly.
        if (StringUtils.isNoEmpty(patientAge)) {
            if (StringUtils.isInteger(patientAge)) {
                int age = StringUtils.strToInt(patientAge);
                if (age <= 14) {
                    String tips = age <= 6 ? "该患者为（低龄）儿童，需要录入体重、身高、体温等信息" : "该患者为儿童，需要录入体重、身高、体温等信息";
                    showChildPatientDialog(tips);
                } else {
                    startAddDiagnoseInfoActivity();
                }
            } else {
                startAddDiagnoseInfoActivity();
            }
        } else {
            startAddDiagnoseInfoActivity();
        }
    }

    private void showChildPatientDialog(String tips) {
        // Only the confirm button text is given; its handler opens the diagnosis editor after the
        // notice.
        DialogUtils.showMessageDialog(context, "温馨提示", tips,
                null, "知道了", Gravity.CENTER, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, view -> startAddDiagnoseInfoActivity());
    }

    /**
     * 开启诊断信息页面
     */
    private void startAddDiagnoseInfoActivity() {
        // Diagnosis editor for type "3", launched with request code 20 for this visit.
        Intent intent = new Intent(context, AddDiagnoseInfoActivity.class);
        intent.putExtra("type", "3");
        intent.putExtra("rid", rid);
        startActivityForResult(intent, 20);
    }

    /**
     * 检验检查选择页面
     */
    private void startInspectionItemSelectActivity() {
        // The organization id is added only when it is present; the chosen item returns as request
        // 102 under IntentSerializableType.
        Intent intent = new Intent(context, InspectionItemSelectActivity.class);
        intent.putExtra("IntentIntegerType", 1);
        if (StringUtils.isNoEmpty(objOrgId)) {
            intent.putExtra("objOrgId", objOrgId);
        }
        startActivityForResult(intent, 102);
    }

    /**
     * 显示删除诊断弹出框
     */
    private void showDeleteDiagnoseDialog(String diagIds, String diagName) {
        // The diagnosis name is shown as the message, and confirming asks the presenter to delete
        // by diagIds.
        DialogUtils.showMessageDialog(context, "温馨提示", diagName, "取消", "删除", Gravity.CENTER, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, view -> {
            getP().deleteDiagnose(diagIds);
        });
    }

    /**
     * A new single-column picker is built on every call from the current stationItems, so its
     * positions match that list.
     */
    private void initStationsPicker() {
        //条件选择器初始化，自定义布局
        OptionsPickerView pvStationsOptions = new OptionsPickerBuilder(context,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The chosen specimen name becomes the sample of the first detail bean of
                        // the edited row, and then a save is attempted.
                        if (ListUtils.isNoEmpty(stationItems) && options1 < stationItems.size()) {
                            DrugUsageModel.ResultValueBean resultValueBean = stationItems.get(options1);
                            if (ListUtils.isNoEmpty(inspectionList) && selectPrescriptionPosition < inspectionList.size()) {
                                JianChaProjectResponse jianChaProjectResponse = inspectionList.get(selectPrescriptionPosition);
                                if (ListUtils.isNoEmpty(jianChaProjectResponse.getJianYanProjectDescVos())) {
                                    JianChaProjectResponse.JianChaProjectDescVosBean jianChaProjectDescVosBean = jianChaProjectResponse.getJianYanProjectDescVos().get(0);
                                    jianChaProjectDescVosBean.setSample(resultValueBean.getNhName());
                                    inspectionTwoAdapter.notifyDataSetChanged();
                                }
                            }
                            addOrUpdateDocRecipesDtl();
                        }
                    }
                })
                .setContentTextSize(20)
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
                }).build();

        pvStationsOptions.setPicker(stationItems);
        pvStationsOptions.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before resultCode, so the list reloads after signing even when the signature
        // screen is cancelled.
        if (requestCode == 201) {
            getRecipe();
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102:    // 选择检验检查项目
                    if (data != null) {
                        JianYanJianChaProjectResponse.ResultBean resultBean = (JianYanJianChaProjectResponse.ResultBean) data.getSerializableExtra("IntentSerializableType");
                        if (resultBean != null) {
                            if (ListUtils.isNoEmpty(inspectionList) && selectPrescriptionPosition < inspectionList.size()) {
                                JianChaProjectResponse tempDataModel = inspectionList.get(selectPrescriptionPosition);
                                // A row without details gets one empty bean, so that a first item
                                // can be written into it.
                                if (tempDataModel.getJianYanProjectDescVos() == null) {
                                    tempDataModel.setJianYanProjectDescVos(new ArrayList<>());
                                }
                                if (ListUtils.isEmpty(tempDataModel.getJianYanProjectDescVos())) {
                                    tempDataModel.getJianYanProjectDescVos().add(new JianChaProjectResponse.JianChaProjectDescVosBean());
                                }
                                if (ListUtils.isNoEmpty(tempDataModel.getJianYanProjectDescVos())) {
                                    JianChaProjectResponse.JianChaProjectDescVosBean jianChaProjectDescVosBean = tempDataModel.getJianYanProjectDescVos().get(0);
                                    jianChaProjectDescVosBean.setAdvicename(resultBean.getName());
                                    jianChaProjectDescVosBean.setPackunit(resultBean.getChargeUnit());
                                    // Quantity defaults to "1" for a newly chosen item; the save
                                    // still waits until a sample is set.
                                    jianChaProjectDescVosBean.setTotaldose("1");
                                    jianChaProjectDescVosBean.setTreatid(resultBean.getCode());
                                    jianChaProjectDescVosBean.setTreatnewid(resultBean.getId());
                                    addOrUpdateDocRecipesDtl();
                                }
                                // Refreshes the row even when the save above returned without
                                // sending.
                                inspectionTwoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs on the main thread because it touches the UI. Add type 4 creates a new prescription,
     * and getRecipeResult then opens the item picker for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkStationAddTypeEvent event) {
        if (event.getAddType() == 4) {  // 添加处方
            if (ListUtils.isNoEmpty(diagnosisItemList)) {
                newRecipe();
            } else {
                showMessage("请先添加诊断");
            }
        }
    }

    private void showDosageUnitPopupWid(View view) {
        LogUtils.i(TAG, "showDosageUnitPopupWid()");
        // The popup and its listeners are created once; later calls only show or hide it.
        if (popupWindow == null) {
            View contentView = View.inflate(context, R.layout.item_edit_and_list_app, null);
            EditText et_custom = contentView.findViewById(R.id.et_custom);
            // 点击空白处弹出框消失
            contentView.findViewById(R.id.v_view).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            // 取消
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            // 确认
            contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tamp = et_custom.getText().toString();
                    // A custom unit must not be empty; any non-empty text is accepted as it is.
                    if (TextUtils.isEmpty(tamp)) {
                        showMessage("请输入单位");
                        return;
                    }
                    setPackunit(tamp);
                    popupWindow.dismiss();
                }
            });
            RecyclerView rv_list = contentView.findViewById(R.id.rv_list);
            rv_list.setLayoutManager(new LinearLayoutManager(context));
            popupWindowListAdapter = new PopupWindowListAdapter(context, unitList, (itemView, position) -> {
                // 选中之后把弹出框关闭
                popupWindow.dismiss();
                if (ListUtils.isNoEmpty(unitList) && position < unitList.size()) {
                    setPackunit(unitList.get(position).getUserName());
                }
            });
            rv_list.setAdapter(popupWindowListAdapter);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);// 点击框外可将其消失
            // A background drawable lets outside touches dismiss the popup together with
            // setOutsideTouchable.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // 关闭时恢复窗口透明度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Undoes the 0.5 dimming applied when the popup is shown.
                    WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
                    layoutParams.alpha = 1.0f;
                    context.getWindow().setAttributes(layoutParams);
                }
            });
        }
        // Each call toggles the popup: a call while it is showing hides it.
        if(popupWindow.isShowing()) {
            // 隐藏弹层
            popupWindow.dismiss();
        } else {
            // 显示弹层
            WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
            // The window behind is dimmed to half opacity while the popup is open.
            layoutParams.alpha = 0.5f;
            context.getWindow().setAttributes(layoutParams);
            popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void setPackunit(String packunit) {
        // Writes the unit into the first detail bean of the edited row and then tries to save. The
        // save is skipped until name, quantity and sample are also set.
        if (ListUtils.isNoEmpty(inspectionList) && selectPrescriptionPosition < inspectionList.size()) {
            JianChaProjectResponse tempDataModel = inspectionList.get(selectPrescriptionPosition);
            if (ListUtils.isNoEmpty(tempDataModel.getJianYanProjectDescVos())) {
                JianChaProjectResponse.JianChaProjectDescVosBean jianChaProjectDescVosBean = tempDataModel.getJianYanProjectDescVos().get(0);
                jianChaProjectDescVosBean.setPackunit(packunit);
                LogUtils.i(TAG, "bean = " + jianChaProjectDescVosBean.toString());
                inspectionTwoAdapter.notifyDataSetChanged();
                addOrUpdateDocRecipesDtl();
            }
        }
    }
}
