/*
 * Hosts the inspection-sheet page of a consultation: it shows the consultation's diagnoses and
 * vital signs, and a list of inspection prescriptions. Each prescription is edited through its
 * first JianChaProjectDescVos entry and then saved, signed or deleted. Each user action calls a
 * ChecklistTwoPresenter method, and the public *Result methods update the shared lists, then
 * reload or move on to the next step. selectPrescriptionPosition marks the prescription being
 * edited by the item picker, unit popup and quantity edits. signPrescriptionPosition marks the one
 * going through save, real-name check, signature-file lookup and SignatureActivty. New sheets open
 * from a WorkStationAddTypeEvent, and only once diagnoses are loaded.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter.ChecklistTwoAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter.DiagnosisAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.info.DiagnosisItemInfo;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.presenter.ChecklistTwoPresenter;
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

public class ChecklistTwoFragment extends XFragment<ChecklistTwoPresenter> {

    private String TAG = "InspectionTwoFragmentLog";

    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.cl_basic)
    ConstraintLayout cl_basic;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    @BindView(R.id.rv_diagnosisList)
    RecyclerView rv_diagnosisList;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_heartBeat)
    EditText et_heartBeat;
    @BindView(R.id.et_pulse)
    EditText et_pulse;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.et_temp)
    EditText et_temp;
    @BindView(R.id.et_pressure)
    EditText etPressure;
    @BindView(R.id.et_systolic)
    EditText et_systolic;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Shows diagnosisItemList as chips; its click listener acts only on items flagged isAdd.
     */
    private DiagnosisAdapter diagnosisAdapter;//诊断Adapter
    /**
     * Always the same list object handed to checklistAdapter, so it is cleared and refilled in
     * place, never reassigned.
     */
    private List<JianChaProjectResponse> inspectionList = new ArrayList<>();// 处方list
    /**
     * Rebuilt in place by setDiagnosisData; onEvent takes a non-empty list to mean at least one
     * diagnosis has been loaded.
     */
    private List<DiagnosisItemInfo> diagnosisItemList = new ArrayList<>();// 诊断数据

    /**
     * Read from the fragment arguments; getDiagnose skips the request when it is empty.
     */
    private String rid;//接诊id
    /**
     * Kept as a string; only used when it is an integer, to apply the child rules (14 or under, 6
     * or under).
     */
    private String patientAge;//就诊人年龄
    private String patientUserId;//就诊人id
    /**
     * Passed on to InspectionItemSelectActivity only when non-empty.
     */
    private String objOrgId;
    /**
     * Last diagnosis response, possibly null; addDocDiagnose requires it to contain at least one
     * western or Chinese diagnosis.
     */
    private  DiagnoseModel.ResultValueBean diagnoseModel;//诊断列表返回数据

    /**
     * Index into inspectionList read by addOrUpdateDocRecipesDtl, setPackunit and the 102 activity
     * result, so whichever click set it last decides which prescription those writes touch.
     */
    private int selectPrescriptionPosition;//当前选择处方位置
    /**
     * Set only by the sign click and read by saveRecipe, judgeIsRealNameResult and
     * findSignaTrueFileResult.
     */
    private int signPrescriptionPosition;//当前签名处方位置
    private ChecklistTwoAdapter checklistAdapter;
    /**
     * Preset unit labels for the unit popup; each label is stored through the LoginUserInfo
     * constructor and read back with getUserName.
     */
    private List<LoginUserInfo> unitList = new ArrayList<>();
    /**
     * Created lazily on the first unit click and reused afterwards, together with its adapter.
     */
    private PopupWindow popupWindow;
    private PopupWindowListAdapter popupWindowListAdapter;//单位选择Adapter

    @Override
    public ChecklistTwoPresenter newP() {
        return new ChecklistTwoPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            rid = getArguments().getString("rid");
            patientAge = getArguments().getString("patientAge");
            patientUserId = getArguments().getString("patientUserId");
            objOrgId = getArguments().getString("objOrgId");
        }

        setData();
        initRecyclerView();
        initListener();

        addDiagnosisAddView();

        // Shows the spinner up front; stopRefresh is the public way to hide it again.
        srl.setRefreshing(true);
        getData();
    }

    private void setData(){
        // Clearing first means a repeated call leaves one copy of the presets rather than
        // appending a second set.
        if(ListUtils.isNoEmpty(unitList)){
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
        // 诊断
        FlexboxLayoutManager manager = new FlexboxLayoutManager(context);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.CENTER);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        // 添加FlexboxLayoutManager
        rv_diagnosisList.setLayoutManager(manager);
        diagnosisAdapter = new DiagnosisAdapter(context, diagnosisItemList, new DiagnosisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The size check guards against a stale position after the list was rebuilt;
                // ordinary diagnosis chips do nothing on click.
                if (ListUtils.isNoEmpty(diagnosisItemList)) {
                    if (position < diagnosisItemList.size()) {
                        if (diagnosisItemList.get(position).isAdd()) {// 添加诊断
                            startAddDiagnoseInfoActivityCheck();
                        }
                    }
                }
            }
        });
        rv_diagnosisList.setAdapter(diagnosisAdapter);


        // The checklist is a plain vertical list with nested scrolling switched off.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        checklistAdapter = new ChecklistTwoAdapter(context, inspectionList, new ChecklistTwoAdapter.onItemClickListener() {
            @Override
            public void onItemAddClick(View view, int position) {// 新增处方检查
                // Remembers which prescription the picker result at request code 102 should be
                // written into.
                selectPrescriptionPosition = position;
                startInspectionItemSelectActivity();

            }

            @Override
            public void onItemSignClick(View view, int position) {// 保存处方检查
                // The whole signing flow, from saveRecipe through the result callbacks, rereads
                // signPrescriptionPosition at each step. It must not change while that flow
                // runs.
                selectPrescriptionPosition = position;
                signPrescriptionPosition = position;
                // Signing needs a name, unit, quantity and wmId on the first item. Saving a detail
                // in addOrUpdateDocRecipesDtl does not check wmId, so a saved item can still be
                // refused here.
                if (ListUtils.isNoEmpty(inspectionList)) {
                    if (position < inspectionList.size()) {
                        JianChaProjectResponse model = inspectionList.get(position);
                        if (ListUtils.isNoEmpty(model.getJianChaProjectDescVos())){
                            JianChaProjectResponse.JianChaProjectDescVosBean jianChaProjectDescVosBean = model.getJianChaProjectDescVos().get(0);
                            if (StringUtils.isNoEmpty(jianChaProjectDescVosBean.getAdvicename()) && StringUtils.isNoEmpty(jianChaProjectDescVosBean.getPackunit()) &&
                                    StringUtils.isNoEmpty(jianChaProjectDescVosBean.getTotaldose()) && StringUtils.isNoEmpty(jianChaProjectDescVosBean.getWmId())){
                                saveRecipe();
                            }else{
                                showMessage("请添加检查单");
                            }
                        }else{
                            showMessage("请添加检查单");
                        }


                    }
                }

            }

            @Override
            public void onUnitNameClick(View view, int position, String advicename) {
                // 选择单位
                selectPrescriptionPosition = position;
                // rv_diagnosisList only anchors the popup to this window; the popup itself is
                // placed at the bottom centre of the screen.
                showDosageUnitPopupWid(rv_diagnosisList);
            }

            @Override
            public void onNumberNameClick(int position, String dose) {
                // 检查项目数量
                selectPrescriptionPosition = position;
                // A request is sent only when the new quantity is non-empty and differs from the
                // stored one. Stored "1" with entered "1" sends nothing; stored "1" with "2", or
                // an empty stored value with "3", updates the bean and saves it.
                if (ListUtils.isNoEmpty(inspectionList)) {
                    if (position < inspectionList.size()) {
                        JianChaProjectResponse model = inspectionList.get(position);
                        if (ListUtils.isNoEmpty(model.getJianChaProjectDescVos())) {
                            JianChaProjectResponse.JianChaProjectDescVosBean itemBean = model.getJianChaProjectDescVos().get(0);
                            String oldDose = itemBean.getTotaldose();
                            if (StringUtils.isNoEmpty(dose)) {
                                if (StringUtils.isNoEmpty(oldDose)) {
                                    if (!oldDose.equals(dose)) {
                                        itemBean.setTotaldose(dose);
                                        addOrUpdateDocRecipesDtl();
                                    }
                                } else {
                                    itemBean.setTotaldose(dose);
                                    addOrUpdateDocRecipesDtl();
                                }
                            }
                        }
                    }
                }
            }


            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onDeleteClick(View view, int position) {
                if (ListUtils.isNoEmpty(inspectionList)) {
                    if (position < inspectionList.size()) {
                        // Deletion waits for the confirm button. The position is captured at click
                        // time and travels with the request so that deleteRecipeResult can remove
                        // the same row.
                        DialogUtils.showMessageDialog(getActivity(),
                                "提示",
                                "确认删除该检验检查单吗?",
                                "取消",
                                "确认",
                                Gravity.CENTER,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteDocRecipesById(inspectionList.get(position).getPresId(), position);
                                    }
                                });
                    }
                }
            }
        });
        rv_list.setAdapter(checklistAdapter);

    }

    private void initListener() {
        // The label reflects the current state of the basic-info panel: "收起" while it is visible,
        // "展开" while it is hidden.
        tv_show.setText(cl_basic.getVisibility() == View.VISIBLE ? "收起" : "展开");
        tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cl_basic.setVisibility(cl_basic.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tv_show.setText(cl_basic.getVisibility() == View.VISIBLE ? "收起" : "展开");
            }
        });
        // Pull-to-refresh reloads both the diagnoses and the prescription list.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDocDiagnose();
            }
        });
    }


    /**
     * 设置诊断列表数据
     */
    private void setDiagnosisData(DiagnoseModel.ResultValueBean diagnoseModel){
        // Chips are rebuilt with western diagnoses first, then Chinese ones, each shown by
        // diagName. A null model leaves the list empty.
        if (ListUtils.isNoEmpty(diagnosisItemList)){
            diagnosisItemList.clear();
        }
        if (diagnoseModel != null && ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList())){// 西医
            for (DiagnoseModel.ResultValueBean.DiagnosisListBean itemBean : diagnoseModel.getWestDiagnosisList()) {
                diagnosisItemList.add(new DiagnosisItemInfo(itemBean.getDiagName(), 0));
            }
        }
        if (diagnoseModel != null && ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList())){// 中医
            for (DiagnoseModel.ResultValueBean.DiagnosisListBean itemBean : diagnoseModel.getChineseDiagnosisList()) {
                diagnosisItemList.add(new DiagnosisItemInfo(itemBean.getDiagName(), 0));
            }
        }

        addDiagnosisAddView();
    }

    /**
     * 刷新诊断列表
     */
    private void addDiagnosisAddView() {
        // Only tells the adapter the backing list changed; it adds no item itself.
        diagnosisAdapter.notifyDataSetChanged();
    }

    public void stopRefresh() {
        // Safe to call whether or not a refresh is in progress, since it only turns the spinner
        // off when it is on.
        if (srl.isRefreshing()) srl.setRefreshing(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i(TAG, "setUserVisibleHint = " + isVisibleToUser);
        // Reloads the diagnoses each time the page becomes visible to the user; the prescription
        // list is not reloaded here.
        if (isVisibleToUser) {
            getDiagnose();
        }
    }
    private void getData() {
        getDiagnose();
        getRecipe();
    }
    private void getDiagnose(){
        // Without a consultation id there is nothing to query, so the request is skipped silently.
        if(StringUtils.isNoEmpty(rid)){
            getP().getDiagnose(rid);
        }
    }

    private void addDocDiagnose(){
        // Vitals may only be saved once at least one diagnosis exists in the last loaded response.
        boolean isDiagnosis = false;
        if(diagnoseModel != null){
            if(ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList()) || ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList())){
                isDiagnosis = true;
            }
        }
        if(!isDiagnosis){
            ToastUtil.showShort(getActivity(), "请输入诊断信息");
            return;
        }
        String weight = et_weight.getText().toString();
        // Children need a weight. With age "14" and a weight of spaces the save is blocked; with
        // age "15", or an age that is not an integer, a blank weight is allowed.
        if(StringUtils.isNoEmpty(patientAge) && StringUtils.isInteger(patientAge) && StringUtils.strToInt(patientAge) <= 14 &&
        StringUtils.isEmpty(weight.trim())){
            showMessage("当前患者为儿童患者体重必填");
            return;
        }
        // Diagnosis code, name and related fields are sent as empty strings, so this request
        // carries the vital signs and remark.
        AddDoctorDiagnoseRequest request = new AddDoctorDiagnoseRequest();
        request.setRid(rid);
        request.setDiagCode("");//诊断代码
        request.setDiagName("");//诊断名称
        request.setChineseDiag("");//中医证型名称
        request.setDiagDoctor("");//诊断医生
        request.setRemark(et_mark.getText().toString());//备注
        request.setIsconfirm("");//是否确认
        request.setDiatype("");//诊断类型
        // The weight is sent untrimmed, exactly as typed.
        request.setWeight(et_weight.getText().toString());//体重k
        request.setAnimalh(et_temp.getText().toString());//体温
        request.setHeartbeat(et_heartBeat.getText().toString());//心率
        request.setPulse(et_pulse.getText().toString());//脉搏
        request.setSZ_mmHg(etPressure.getText().toString());//舒张压
        request.setSS_mmHg(et_systolic.getText().toString());//收缩压
        request.setHeight(et_height.getText().toString());//身高
        getP().addDocDiagnose(request);
    }

    private void getRecipe(){
        getRecipe(null);
    }

    /**
     * A null id means a plain reload. A non-null id makes getRecipeResult open the item picker for
     * the matching prescription.
     */
    private void getRecipe(String newPrescriptionId){
        LogUtils.i(TAG, "newPrescriptionId = " + newPrescriptionId);
        getP().getRecipe(rid, newPrescriptionId);
    }

    private void newRecipe() {
         // Creates an empty prescription of type "2", the same value sent as chufangType for
         // inspection sheets. Its id comes back through addDocRecipesResult.
         getP().newRecipe(rid, "2");
    }

    // 保存处方明细
    private void addOrUpdateDocRecipesDtl() {
        // Saves the first detail entry of the prescription at selectPrescriptionPosition. It
        // returns without a request or message while the name, unit or quantity is still empty, so
        // the picker, unit popup and quantity edits can each call it freely until all three are
        // set.
        if (ListUtils.isNoEmpty(inspectionList)) {
            if (selectPrescriptionPosition < inspectionList.size()) {
                JianChaProjectResponse model = inspectionList.get(selectPrescriptionPosition);
                if (ListUtils.isNoEmpty(model.getJianChaProjectDescVos())) {
                    JianChaProjectResponse.JianChaProjectDescVosBean bean = model.getJianChaProjectDescVos().get(0);
                    if (bean != null) {
                        LogUtils.i(TAG, "JianChaProjectResponse.JianChaProjectDescVosBean = " + bean.toString());
                        if (TextUtils.isEmpty(bean.getAdvicename())
                                || TextUtils.isEmpty(bean.getPackunit())
                                || TextUtils.isEmpty(bean.getTotaldose())) return;

                        AddOrUpdateInspectionRequest inspectionRequest = new AddOrUpdateInspectionRequest();
                        inspectionRequest.setChufangType("2");// 检查单
                        inspectionRequest.setChufangId(model.getPresId());
                        inspectionRequest.setWmId(bean.getWmId());
                        // The order number is always "1", matching the single detail entry this
                        // page edits per prescription.
                        inspectionRequest.setOrderNo(Integer.toString(1));
                        inspectionRequest.setAdvicename(bean.getAdvicename());
                        inspectionRequest.setPackunit(bean.getPackunit());
                        inspectionRequest.setTotaldose(bean.getTotaldose());
                        inspectionRequest.setTreatid(bean.getTreatid());
                        inspectionRequest.setTreatnewid(bean.getTreatnewid());
                        LogUtils.i(TAG, "AddOrUpdateInspectionRequest = " + inspectionRequest.toString());
                        getP().addOrUpdateDocRecipesDtl(inspectionRequest);
                    } else {
                        showMessage("-16002参数错误");
                    }
                }


            }
        }
    }

    // 保存处方接口
    private void saveRecipe() {
        // Sends only the presId at signPrescriptionPosition; an out-of-range index sends nothing.
        if (ListUtils.isNoEmpty(inspectionList))
            if (signPrescriptionPosition < inspectionList.size())
                getP().saveRecipe(inspectionList.get(signPrescriptionPosition).getPresId());
    }

    // 验证是否实名认证
    private void judgeIsRealName(){
        // The real-name check uses the logged-in user's id and type; without stored user info it
        // asks the user to log in again.
        JudgeIsRealNameRequest request = new JudgeIsRealNameRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if(userInfo != null){
            request.setUserId(userInfo.getUserId());
            request.setUserType(userInfo.getUserType());
            getP().judgeIsRealName(request);
        }else{
            showMessage("参数错误,请重新登录");
        }
    }

    // 删除处方检查
    private void deleteDocRecipesById(String presId, int position){
        // The position is passed through so the delete result can remove the matching local row.
        getP().deleteDocRecipesById(presId, position);
    }


    public void getDiagnoseResult(DiagnoseModel.ResultValueBean data){
        // Vital-sign fields come from the first western diagnosis, or from the first Chinese
        // diagnosis when there is no western one; otherwise they are cleared. Either way the chips
        // are rebuilt afterwards.
        diagnoseModel = data;
        if(diagnoseModel != null){
            if (ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList())) {
                setBasicInformation(diagnoseModel.getWestDiagnosisList().get(0));
            }else if (ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList())) {
                setBasicInformation(diagnoseModel.getChineseDiagnosisList().get(0));
            }else{
                setBasicInformation(null);
            }
        }else{
            setBasicInformation(null);
        }
        setDiagnosisData(diagnoseModel);
    }
    private void setBasicInformation(DiagnoseModel.ResultValueBean.DiagnosisListBean diagnosisListBean){
        // A null entry clears every vital-sign field, so values from a previous load never remain.
        if(diagnosisListBean != null){
            et_height.setText(diagnosisListBean.getHeight());//身高
            et_weight.setText(diagnosisListBean.getWeight());//体重k
            et_heartBeat.setText(diagnosisListBean.getHeartbeat());//心率
            et_pulse.setText(diagnosisListBean.getPulse());//脉搏
            et_mark.setText(diagnosisListBean.getRemark());//备注
            et_temp.setText(diagnosisListBean.getAnimalh());//体温
            etPressure.setText(diagnosisListBean.getSz_mmHg());//舒张压
            et_systolic.setText(diagnosisListBean.getSs_mmHg());//收缩压
        }else{
            et_height.setText("");//身高
            et_weight.setText("");//体重k
            et_heartBeat.setText("");//心率
            et_pulse.setText("");//脉搏
            et_mark.setText("");//备注
            et_temp.setText("");//体温
            etPressure.setText("");//舒张压
            et_systolic.setText("");//收缩压

        }
    }

    public void getRecipeResult(RecipeListModel recipeListModel, String newPrescriptionId){
        LogUtils.i(TAG, "getRecipeResult newPrescriptionId = " + newPrescriptionId);
        // Replaces the list contents. recipeListModel is dereferenced without a null check, so
        // callers must pass a non-null model.
        if(ListUtils.isNoEmpty(inspectionList)){
            inspectionList.clear();
        }
        if(ListUtils.isNoEmpty(recipeListModel.getJianChaProject())){
            inspectionList.addAll(recipeListModel.getJianChaProject());
        }

        checklistAdapter.notifyDataSetChanged();

        // Stops at the first presId equal to the new id, selects it and opens the item picker, so
        // a freshly created sheet goes straight to choosing its item. With no match the list is
        // simply shown.
        if(StringUtils.isNoEmpty(newPrescriptionId)){
            if(ListUtils.isNoEmpty(inspectionList)){
                for(int i = 0; i < inspectionList.size(); i++){
                    if(StringUtils.isNoEmpty(inspectionList.get(i).getPresId())){
                        if(inspectionList.get(i).getPresId().equals(newPrescriptionId)){
                            selectPrescriptionPosition = i;
                            startInspectionItemSelectActivity();
                            return;
                        }
                    }
                }
            }
        }

    }

    // 删除处方后数据刷新
    public void deleteRecipeResult(int position){
        // Removes the row locally instead of reloading. Positions beyond the list are ignored.
        if(ListUtils.isNoEmpty(inspectionList)){
            if(position < inspectionList.size()){
                inspectionList.remove(position);
                checklistAdapter.notifyDataSetChanged();
            }
        }
    }

    public void saveAllDocRecipesResult(){
        // Moves on to the real-name check for the prescription at signPrescriptionPosition.
        judgeIsRealName();
    }

    public void judgeIsRealNameResult(VerificationCodeModel model){
        if(model != null){
            // On success, the signature-file lookup uses the doctor id and the presId of the
            // prescription being signed. A business error instead shows the message and opens
            // VeriCardActivity. A null model ends the flow silently.
            if(!model.isBizError()){
                if(ListUtils.isNoEmpty(inspectionList))
                    if(signPrescriptionPosition < inspectionList.size()){
                        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
                        if(userInfo != null){
                            getP().findSignaTrueFile(userInfo.getDoctorId(), inspectionList.get(signPrescriptionPosition).getPresId());
                        }else{
                            showMessage("参数错误，请重新登录");
                        }
                    }
            }else{
                ToastUtil.showShort(context, model.getResultMsg());
                // 跳转到认证中心
               Router.newIntent(context).to(VeriCardActivity.class).launch();

            }
        }
    }

    public void findSignaTrueFileResult(){
        if(ListUtils.isNoEmpty(inspectionList))
            if(signPrescriptionPosition < inspectionList.size()){
                // Opens signing with the prescription's code and id and business type "2". Request
                // code 201 makes onActivityResult reload the list whatever result the signing
                // screen returns.
                Intent intent = new Intent(context, SignatureActivty.class);
                intent.putExtra("code", inspectionList.get(signPrescriptionPosition).getPresCode());// 签名code
                intent.putExtra("businessId", inspectionList.get(signPrescriptionPosition).getPresId());// 签名id
                intent.putExtra("businessType", "2");// 签名类型
                startActivityForResult(intent, 201);
            }
    }

    public void addDocRecipesResult(NewRecipeModel model){
        // The rid of the returned model is treated as the new prescription id; a null model falls
        // back to a plain reload.
        String newPrescriptionId = null;
        if(model != null){
            newPrescriptionId = model.getRid();
        }
        getRecipe(newPrescriptionId);
    }

    /**
     * 保存处方明细成功回调
     */
    public void addOrUpdateDocRecipesDtlResult() {
        // Reloads so the list shows the saved detail as the server now holds it.
        showMessage("保存成功");
        getRecipe();
    }

    private void startAddDiagnoseInfoActivityCheck(){
        // Age "10" shows the child prompt, age "5" shows the low-age prompt, and age "30" or an
        // age that is not an integer goes straight to AddDiagnoseInfoActivity. For children, the
        // diagnosis screen only opens from the dialog's confirm button.
        if(StringUtils.isNoEmpty(patientAge) && StringUtils.isInteger(patientAge)){
            int ageInt = StringUtils.strToInt(patientAge);
            if(ageInt <= 14){
                String message = "该患者为儿童，需要录入体重、身高、体温等信息";
                if(ageInt <= 6){
                    message = "该患者为（低龄）儿童，需要录入体重、身高、体温等信息";
                }
                showChildPatientDialog(message);
                return;
            }

        }
        startAddDiagnoseInfoActivity();
    }

    private void showChildPatientDialog(String message){
        // The first listener does nothing, so only "知道了" continues to the diagnosis screen.
        DialogUtils.showMessageDialog(context,
                "温馨提示",
                message,
                null,
                "知道了",
                Gravity.CENTER,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startAddDiagnoseInfoActivity();
                    }
                });
    }

    // 开启诊断列表
    private void startAddDiagnoseInfoActivity() {
        // Opens the diagnosis entry screen with type "3" and the consultation id, under request
        // code 20.
        Intent intent = new Intent(context, AddDiagnoseInfoActivity.class);
        intent.putExtra("type", "3");
        intent.putExtra("rid", rid);
        startActivityForResult(intent, 20);
    }

    // 开启检查项目选择
    private void startInspectionItemSelectActivity() {
        Intent intent = new Intent(context, InspectionItemSelectActivity.class);
        // The picked item returns under request code 102 as a serializable extra, which
        // onActivityResult writes into the prescription at selectPrescriptionPosition.
        intent.putExtra("IntentIntegerType", 2);
        if(StringUtils.isNoEmpty(objOrgId)){
            intent.putExtra("objOrgId", objOrgId);
        }
        startActivityForResult(intent, 102);
    }

    /**
     * showDeleteDiagnoseDialog(删除诊断提示)
     *
     * @param diagnoseId
     * @param name
     */
    private void showDeleteDiagnoseDialog(final String diagnoseId, String name) {
        // The delete request runs only from the "删除" button, with the diagnosis id captured when
        // the dialog was built.
        DialogUtils.showMessageDialog(context,
                "温馨提示",
                name,
                "取消",
                "删除",
                Gravity.CENTER,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getP().deleteDiagnose(diagnoseId);
                    }
                });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkStationAddTypeEvent event) {
        // Only add type 5 starts a new inspection sheet, and only after diagnoses have loaded;
        // other add types are ignored here.
        if (event.getAddType() == 5) {
            if (ListUtils.isNoEmpty(diagnosisItemList)) {
                newRecipe();
            } else {
                showMessage("请先添加诊断");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the resultCode test, so returning from signing reloads the list even when
        // signing was cancelled.
        if(requestCode == 201){
            getRecipe();
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 102) {// 检查检验
            if (data != null) {
                JianYanJianChaProjectResponse.ResultBean resultBean = (JianYanJianChaProjectResponse.ResultBean) data.getSerializableExtra("IntentSerializableType");
                if (resultBean != null) {
                    if (ListUtils.isNoEmpty(inspectionList)) {
                        if (selectPrescriptionPosition < inspectionList.size()) {
                            JianChaProjectResponse model = inspectionList.get(selectPrescriptionPosition);
                            // Makes sure the prescription has a first detail entry to write into,
                            // creating the list and one empty bean if needed.
                            if (model.getJianChaProjectDescVos() == null)
                                model.setJianChaProjectDescVos(new ArrayList<>());
                            if (ListUtils.isEmpty(model.getJianChaProjectDescVos())) model.getJianChaProjectDescVos().add(new JianChaProjectResponse.JianChaProjectDescVosBean());

                            if (ListUtils.isNoEmpty(model.getJianChaProjectDescVos())) {
                                JianChaProjectResponse.JianChaProjectDescVosBean bean = model.getJianChaProjectDescVos().get(0);
                                bean.setAdvicename(resultBean.getName());
                                bean.setPackunit(resultBean.getChargeUnit());
                                // Picking an item resets the quantity to "1" and fills name, unit
                                // and codes from the picked item, so addOrUpdateDocRecipesDtl has
                                // every field it checks and sends the save.
                                bean.setTotaldose("1");
                                bean.setTreatid(resultBean.getCode());
                                bean.setTreatnewid(resultBean.getId());
                                addOrUpdateDocRecipesDtl();
                            }

                            checklistAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

        }
    }

    /**
     * 单位选择弹出框
     */
    private void showDosageUnitPopupWid(View view) {
        LogUtils.i(TAG, "showDosageUnitPopupWid()");
        // The popup and its views are built once; later calls reuse them, and unitList is read at
        // click time.
        if (popupWindow == null) {
            View dropdownView = View.inflate(context, R.layout.item_edit_and_list_app, null);
            EditText et_custom = dropdownView.findViewById(R.id.et_custom);
            dropdownView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            dropdownView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                // A custom unit must not be empty; when it is, the popup stays open and shows a
                // prompt.
                @Override
                public void onClick(View view) {
                    String dose = et_custom.getText().toString();
                    if(TextUtils.isEmpty(dose)){
                        showMessage("请输入单位");
                        return;
                    }
                    setPackunit(dose);
                    popupWindow.dismiss();
                }
            });
            RecyclerView rv_list = dropdownView.findViewById(R.id.rv_list);
            rv_list.setLayoutManager(new LinearLayoutManager(context));
            // The popup closes before the chosen preset unit is written to the prescription at
            // selectPrescriptionPosition.
            popupWindowListAdapter = new PopupWindowListAdapter(context, unitList, (itemView, position) -> {
                popupWindow.dismiss();
                if (ListUtils.isNoEmpty(unitList)) {
                    if (position < unitList.size()) {
                        setPackunit(unitList.get(position).getUserName());
                    }
                }
            });
            rv_list.setAdapter(popupWindowListAdapter);


            popupWindow = new PopupWindow(dropdownView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // Every way of closing the popup (cancel, confirm, picking an item, touching outside)
            // ends here and restores the window's full opacity.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    context.getWindow().setAttributes(lp);
                }
            });
        }

        // A second click while the popup is open closes it; otherwise the window is dimmed to half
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

    private void setPackunit(String dose){
        // Updates the unit of the first detail entry and refreshes the list, then tries to save;
        // the save only goes out once the name and quantity are also set.
        if (ListUtils.isNoEmpty(inspectionList)) {
            if(selectPrescriptionPosition < inspectionList.size()){
                JianChaProjectResponse model = inspectionList.get(selectPrescriptionPosition);
                if(ListUtils.isNoEmpty(model.getJianChaProjectDescVos())){
                    JianChaProjectResponse.JianChaProjectDescVosBean bean = model.getJianChaProjectDescVos().get(0);
                    bean.setPackunit(dose);

                    LogUtils.i(TAG, "bean = " + bean.toString());

                    checklistAdapter.notifyDataSetChanged();

                    addOrUpdateDocRecipesDtl();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_two_app;
    }

    @Override
    protected String getMessage() {
        return null;
    }
}
