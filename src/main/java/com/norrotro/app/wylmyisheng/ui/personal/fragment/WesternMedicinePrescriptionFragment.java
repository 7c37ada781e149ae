/*
 * Runs the Western-medicine prescription screen of one visit, identified by the rid argument. The
 * doctor edits vital signs, diagnoses and the medicine rows of each prescription here. The
 * fragment asks its WesternMedicinePresenter for data, and the presenter calls back the public
 * *Result methods, which refill shared lists and notify the two RecyclerView adapters. Each field
 * edit on a row ends in commitDocAdvise, which sends that one row to the server only once all of
 * its required fields are filled. Pickers, child activities and dialogs finish asynchronously, so
 * they locate their target row through selectPrescriptionPosition and selectAdvisePosition, which
 * are set before each one is opened. Unsaved rows are kept in lastList across reloads and merged
 * back in afterwards.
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
import android.widget.CompoundButton;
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
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.AddDoctorDiagnoseRequest;
import com.norrotro.app.wylmyisheng.http.request.JudgeIsRealNameRequest;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;
import com.norrotro.app.wylmyisheng.model.LoginUserInfo;
import com.norrotro.app.wylmyisheng.model.NewRecipeModel;
import com.norrotro.app.wylmyisheng.model.RateModel;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.model.RecipeMedicineMode;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.ui.home.signature.activity.SignatureActivty;
import com.norrotro.app.wylmyisheng.ui.home.signature.filedisplay.FileDisplayActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.AddDiagnoseInfoActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.MedicationRouteActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.PrescriptionTemplateActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.RecipeSearchActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.VeriCardActivity;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.AddOrUpdateDocRecipesDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.SetDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateIsChronicdiseasRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModelResponse;
import com.norrotro.app.wylmyisheng.ui.personal.event.WorkStationAddTypeEvent;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter.DiagnosisAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.adapter.WesternMedicineAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.info.DiagnosisItemInfo;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.presenter.WesternMedicinePresenter;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.util.CalculationToolUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.util.ToastUtil;
import com.norrotro.libbase.dialog.SetParameterDialog;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.MapUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment whose public methods (getDiagnoseResult, getRecipeResult,
 * addOrUpdateDocRecipesDtlResult and the other *Result methods, plus stopRefresh) are the
 * callbacks its presenter uses. Every list that an adapter or popup displays is a single instance
 * for the fragment's lifetime. Its contents are cleared and refilled in place, which is why the
 * adapters only need notify calls and never a new data set.
 */
public class WesternMedicinePrescriptionFragment extends XFragment<WesternMedicinePresenter> {
    /**
     * Toggles the visibility of cl_basic, the block that holds the vital-sign inputs, and its own
     * label shows the action the next tap will perform.
     */
    @BindView(R.id.tv_show)
    TextView tv_show;
    @BindView(R.id.cl_basic)
    ConstraintLayout cl_basic;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_diagnosisList)
    RecyclerView rv_diagnosisList;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * The remark field; setBasicInformation fills it from the first diagnosis and addDocDiagnose
     * sends it back as the request remark.
     */
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_temp)
    EditText et_temp;
    @BindView(R.id.et_heartBeat)
    EditText et_heartBeat;
    @BindView(R.id.et_pulse)
    EditText et_pulse;
    /**
     * The value of this field is sent as SS_mmHg and is filled from getSs_mmHg, so it pairs with
     * the systolic value.
     */
    @BindView(R.id.et_systolic)
    EditText et_systolic;
    /**
     * Despite its name, this field carries the diastolic value: it is sent as SZ_mmHg and is
     * filled from getSz_mmHg.
     */
    @BindView(R.id.et_pressure)
    EditText etPressure;
    /**
     * Tapping this opens PrescriptionTemplateActivity directly, with request code 100, without
     * first checking whether any templates exist.
     */
    @BindView(R.id.tv_prescriptionModule)
    TextView tv_prescriptionModule;

    /**
     * Built over listdata in initRecyclerView and reports every row action back through the
     * callbacks defined there, each identified by a prescription index and a row index.
     */
    private WesternMedicineAdapter westernMedicineAdapter;
    /**
     * Backing list of westernMedicineAdapter; getRecipeResult replaces its contents with the
     * server's Western prescriptions. It must stay the same instance because the adapter holds a
     * reference to it.
     */
    private List<RecipeListModel.WestPrescriptionBean> listdata = new ArrayList<>();
    private String TAG = "WesternMedicinePrescriptionFragmentLog";
    /**
     * Visit record passed in through the arguments under "IntentSerializableType"; only its
     * getObjOrgId is read, in startRecipeSearchActivity, and it stays null when no arguments were
     * given.
     */
    private FindDoctorTreatRecordModelResponse bean;
    /**
     * Visit id sent with every diagnosis and recipe request, and handed to the template,
     * diagnosis-entry and MMKV storage paths.
     */
    private String rid;
    /**
     * Kept as text; the child-patient rules run only when it parses as an integer, so an empty or
     * non-numeric age skips them entirely.
     */
    private String patientAge;
    private String patientUserId;
    /**
     * Filled by getRecipe(String) just before a reload with every prescription that has a named
     * but unsaved row (no wmId). getRecipeResult merges those rows back so typed-in medicines
     * survive the refresh.
     */
    private List<RecipeListModel.WestPrescriptionBean> lastList = new ArrayList<>();//最后一次处方
    /**
     * Per-prescription row cap, checked by onItemAddClick and addLastPrescription; with 5 rows
     * already present a new row is only logged and not added.
     */
    private final int MAX = 5;//药品最大数量

    @Override
    public int getLayoutId() {
        return R.layout.fragment_western_medicine_prescription;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public WesternMedicinePresenter newP() {
        return new WesternMedicinePresenter();
    }

    /**
     * Order matters: initRecyclerView must run before addDiagnosisAddView, because that method
     * calls notifyDataSetChanged on diagnosisAdapter, which does not exist before then. The
     * spinner is switched on before getData so the first load shows progress; stopRefresh is the
     * public way to switch it off.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        LogUtils.i(TAG, "initData()");
        if (getArguments() != null) {
            bean = (FindDoctorTreatRecordModelResponse) getArguments().getSerializable("IntentSerializableType");
            rid = getArguments().getString("rid");
            patientAge = getArguments().getString("patientAge");
            patientUserId = getArguments().getString("patientUserId");
        }
        initRecyclerView();
        initListener();
        addDiagnosisAddView();
        srl.setRefreshing(true);
        getData();
    }

    /**
     * Adapter for the diagnosis chips, created in initRecyclerView over diagnosisItemList.
     */
    private DiagnosisAdapter diagnosisAdapter;
    /**
     * Holds the Western diagnoses from the last getDiagnoseResult, in server order, followed by
     * one "add" tile when there is room for it.
     */
    private List<DiagnosisItemInfo> diagnosisItemList = new ArrayList<>();
    /**
     * The "add" tile is appended only while the list is shorter than this. With 4 diagnoses the
     * list has 5 entries including the tile; with 5 diagnoses there is no tile and no way to add
     * more from this screen.
     */
    private final int MAX_DIAGNOSIS = 5;//诊断最大数量

    /**
     * Lays out the diagnosis chips in wrapping rows with a flexbox manager and the prescription
     * cards in a vertical list. All prescription card actions are wired here as adapter callbacks.
     */
    private void initRecyclerView() {

        // 设置布局管理器
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        //设置主轴排列方式
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置子项在主轴的排列方式
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //设置子项的交叉轴对齐方式
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        //设置所有子项在主轴上的对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_diagnosisList.setLayoutManager(flexboxLayoutManager);
        // A tap on the tile flagged isAdd starts the add-diagnosis check. A tap on any other chip
        // asks to delete that diagnosis, but only while listdata is empty: once any prescription
        // exists, diagnoses cannot be removed from here.
        diagnosisAdapter = new DiagnosisAdapter(context, this.diagnosisItemList, new DiagnosisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                if (ListUtils.isNoEmpty(diagnosisItemList) && position < diagnosisItemList.size()) {
                    if (diagnosisItemList.get(position).isAdd()) {
                        startAddDiagnoseInfoActivityCheck();
                    } else {
                        if (ListUtils.isNoEmpty(listdata)) {
                            showMessage("已添加处方，不可以删除诊断");
                        } else {
                            showDeleteDiagnoseDialog(diagnosisItemList.get(position).getId(), "是否删除\"" + diagnosisItemList.get(position).getName() + "\"诊断");
                        }
                    }
                }
            }
        });
        rv_diagnosisList.setAdapter(diagnosisAdapter);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // Each callback gets the prescription index (position) and, for row actions, the row index
        // (itemPosition). Every callback re-checks both indexes against listdata before touching
        // data, because the list can be replaced by a reload while a dialog or activity is open.
        westernMedicineAdapter = new WesternMedicineAdapter(context, listdata, new WesternMedicineAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(View v, int position) {
                DialogUtils.showCommonDialog(getActivity(), "确认删除该处方吗?", "取消", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                            RecipeListModel.WestPrescriptionBean chineseMedicineListBean = listdata.get(position);
                            deleteRecipe(chineseMedicineListBean.getPresId(), position);
                        }
                    }
                });
            }

            // Rows of a prescription whose isSignaTrue is "1" cannot be deleted. A row with a wmId
            // is deleted on the server through deleteAdvise. A row without one was never saved, so
            // only the success message is shown. This method does not remove the row from listdata
            // itself.
            @Override
            public void onItemDeleteClick(int position, int itemPosition) {
                LogUtils.i(TAG, "position = " + position + " itemPosition = " + itemPosition);
                LogUtils.i(TAG, "list.get(position) = " + listdata.get(position).toString());
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    if ("1".equals(listdata.get(position).getIsSignaTrue())) {
                        showMessage("处方已签名");
                    } else {
                        if (ListUtils.isNoEmpty(listdata.get(position).getWesternMedicineList())) {
                            if (itemPosition < listdata.get(position).getWesternMedicineList().size()) {
                                String wmId = listdata.get(position).getWesternMedicineList().get(itemPosition).getWmId();
                                if (StringUtils.isNoEmpty(wmId)) {
                                    deleteAdvise(wmId);
                                } else {
                                    showMessage("删除成功");
                                }
                            }
                        }
                    }
                }
            }

            // Appends a blank row to the tapped prescription. When the prescription has no row
            // list yet, one is created. Once the list holds MAX rows nothing is added and the cap
            // is only logged. The whole adapter is refreshed because the card height changes.
            @Override
            public void onItemAddClick(View v, int position) {
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    if (ListUtils.isNoEmpty(listdata.get(position).getWesternMedicineList())) {
                        if (listdata.get(position).getWesternMedicineList().size() < MAX) {
                            listdata.get(position).getWesternMedicineList().add(new RecipeListModel.ChineseMedicineListBean());
                        } else {
                            LogUtils.i(TAG, "药品数量超过5");
                        }
                    } else {
                        listdata.get(position).setWesternMedicineList(new ArrayList<>());
                        listdata.get(position).getWesternMedicineList().add(new RecipeListModel.ChineseMedicineListBean());
                    }
                    westernMedicineAdapter.notifyDataSetChanged();
                }
            }

            // Before signing, every row must be saved, meaning it has a wmId. The loop stops at
            // the first unsaved row and names its first missing field, in the order: drug, usage,
            // frequency, single dose, unit, days, total. If all fields are present but the row is
            // still unsaved, it asks the doctor to check the save. The selected index is stored
            // first because saveRecipe reads it later.
            @Override
            public void onItemSignClick(View v, int position) {
                selectPrescriptionPosition = position;
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    if (ListUtils.isNoEmpty(listdata.get(position).getWesternMedicineList())) {
                        boolean isSave = true;
                        for (RecipeListModel.ChineseMedicineListBean chineseMedicineListBean : listdata.get(position).getWesternMedicineList()) {
                            if (StringUtils.isEmpty(chineseMedicineListBean.getWmId())) {
                                isSave = false;
                                if (TextUtils.isEmpty(chineseMedicineListBean.getAdvicename())) {
                                    showMessage("请添加药品");
                                } else if (TextUtils.isEmpty(chineseMedicineListBean.getDruguseroad())) {
                                    showMessage("请添加用法");
                                } else if (TextUtils.isEmpty(chineseMedicineListBean.getFrequency())) {
                                    showMessage("请添加频率");
                                } else if (TextUtils.isEmpty(chineseMedicineListBean.getEachdose())) {
                                    showMessage("请添加单次用量");
                                } else if (TextUtils.isEmpty(chineseMedicineListBean.getDoseunit())) {
                                    showMessage("请添加药品单位");
                                } else if (chineseMedicineListBean.getDaytime() <= 0) {
                                    showMessage("请添加用药天数");
                                } else if (TextUtils.isEmpty(chineseMedicineListBean.getTotaldose())) {
                                    showMessage("请添加用药总量");
                                } else {
                                    showMessage("请检查医嘱是否保存成功");
                                }
                                break;
                            }
                        }
                        if (isSave) {
                            showSignHintDialog();
                        }
                    } else {
                        showMessage("请添加医嘱");
                    }
                }
            }

            // A template can be made only when at least one row of the prescription has been saved
            // (has a wmId). Unsaved rows alone, or an empty list, give the same "add an order"
            // message.
            @Override
            public void onSetAsTemplateClick(View v, int position) {
                selectPrescriptionPosition = position;
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    if (ListUtils.isNoEmpty(listdata.get(position).getWesternMedicineList())) {
                        boolean isSave = false;
                        for (RecipeListModel.ChineseMedicineListBean chineseMedicineListBean : listdata.get(position).getWesternMedicineList()) {
                            if (StringUtils.isNoEmpty(chineseMedicineListBean.getWmId())) {
                                isSave = true;
                                break;
                            }
                        }
                        if (isSave) {
                            showSavePrescriptionDialog();
                        } else {
                            showMessage("请添加医嘱");
                        }
                    } else {
                        showMessage("请添加医嘱");
                    }
                }
            }

            // Only signed prescriptions ("1") open their signature file; the false flag makes
            // findSignaTrueFileResult show the file instead of starting a new signing.
            @Override
            public void onLookSignFile(View v, int position) {
                selectPrescriptionPosition = position;
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    if ("1".equals(listdata.get(position).getIsSignaTrue())) {
                        findSignaTrueFile(false);
                    }
                }
            }

            // The switch state is sent as "1" for checked and "0" for unchecked;
            // updateISChronicdiseasResult then reloads the prescriptions so the card reflects the
            // server value.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position) {
                LogUtils.i(TAG, "onCheckedChanged() = " + position + " " + isChecked);
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    RecipeListModel.WestPrescriptionBean westPrescriptionBean = listdata.get(position);
                    updateISChronicdiseas(westPrescriptionBean, isChecked ? "1" : "0");
                }
            }

            // Opens drug search with request code 11; onActivityResult fills the selected row with
            // the chosen drug.
            @Override
            public void onDrugNameClick(View v, int position, int itemPosition) {
                setSelectPosition("onDrugNameClick", position, itemPosition);
                startRecipeSearchActivity();
            }

            // Opens the route picker with request code 12. If the usage dictionary is still empty,
            // it is fetched again in parallel so name lookups have data later.
            @Override
            public void onUsageNameClick(View v, int position, int itemPosition) {
                setSelectPosition("onUsageNameClick", position, itemPosition);
                startMedicationRouteActivity();
                if (ListUtils.isEmpty(medidictUsageList)) {
                    findMedidictUsage();
                }
            }

            // Opens the frequency picker only when the option list is already loaded. Otherwise it
            // just requests the list, and findTreatfreqListResult only stores it, so the picker
            // opens on a later tap.
            @Override
            public void onFrequencyNameClick(View v, int position, int itemPosition) {
                setSelectPosition("onFrequencyNameClick", position, itemPosition);
                if (ListUtils.isNoEmpty(stationItems)) {
                    initStationsPicker();
                } else {
                    findTreatfreqList();
                }
            }

            // Fills unitList with the row's allowed units and shows the bottom popup. A row with
            // no unit list gets one seeded from its current doseunit, so a drug picked before this
            // list existed still offers its own unit. When nothing is available, the "unit empty"
            // message is shown.
            @Override
            public void onDoseUnitClick(View v, int position, int itemPosition) {
                setSelectPosition("onDoseUnitClick", position, itemPosition);
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    if (ListUtils.isNoEmpty(listdata.get(position).getWesternMedicineList())) {
                        if (itemPosition < listdata.get(position).getWesternMedicineList().size()) {
                            RecipeListModel.ChineseMedicineListBean bean = listdata.get(position).getWesternMedicineList().get(itemPosition);
                            LogUtils.i(TAG, "onDoseUnitClick() = " + bean.toString());
                            if (ListUtils.isEmpty(bean.getDoseunitList())) {
                                bean.setDoseunitList(new ArrayList<>());
                                if (StringUtils.isNoEmpty(bean.getDoseunit())) {
                                    bean.getDoseunitList().add(bean.getDoseunit());
                                }
                            }
                            if (ListUtils.isNoEmpty(bean.getDoseunitList())) {
                                if (ListUtils.isNoEmpty(unitList)) {
                                    // unitList is the same list the popup adapter displays, so it
                                    // is cleared and refilled in place and then notified, instead
                                    // of being replaced.
                                    unitList.clear();
                                }
                                for (String unit : bean.getDoseunitList()) {
                                    if (StringUtils.isNoEmpty(unit)) {
                                        unitList.add(new LoginUserInfo(unit));
                                    }
                                }
                                if (popupWindowListAdapter != null) {
                                    popupWindowListAdapter.notifyDataSetChanged();
                                }
                                showDosageUnitPopupWid(rv_diagnosisList);
                            } else {
                                showMessage("该药品单位为空");
                                LogUtils.i(TAG, "bean.getDoseunitList() == null");
                            }
                        }
                    }
                }
            }

            // Commits only when the new dose is non-empty and differs from the stored one. An
            // empty stored dose always accepts a new value. For example, "1" to "2" commits, while
            // "2" to "2" or "2" to "" does nothing.
            @Override
            public void onSingleDoseNameClick(int position, int itemPosition, String newEachdose) {
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    if (ListUtils.isNoEmpty(listdata.get(position).getWesternMedicineList())) {
                        if (itemPosition < listdata.get(position).getWesternMedicineList().size()) {
                            String eachdose = listdata.get(position).getWesternMedicineList().get(itemPosition).getEachdose();
                            if (StringUtils.isNoEmpty(newEachdose)) {
                                if (StringUtils.isNoEmpty(eachdose)) {
                                    if (!eachdose.equals(newEachdose)) {
                                        listdata.get(position).getWesternMedicineList().get(itemPosition).setEachdose(newEachdose);
                                        commitDocAdvise(false, position, itemPosition);
                                    }
                                } else {
                                    listdata.get(position).getWesternMedicineList().get(itemPosition).setEachdose(newEachdose);
                                    commitDocAdvise(false, position, itemPosition);
                                }
                            }
                        }
                    }
                }
            }

            // The new day count must parse as an integer greater than 0. A stored 0 means unset,
            // so any positive value is accepted. For example, "7" over 5 commits, "7" over 7 does
            // nothing, and "0" or "abc" are ignored.
            @Override
            public void onDaysNameClick(int position, int itemPosition, String newDaytime) {
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    if (ListUtils.isNoEmpty(listdata.get(position).getWesternMedicineList())) {
                        if (itemPosition < listdata.get(position).getWesternMedicineList().size()) {
                            int daytime = listdata.get(position).getWesternMedicineList().get(itemPosition).getDaytime();
                            if (StringUtils.isInteger(newDaytime)) {
                                int strToInt = StringUtils.strToInt(newDaytime);
                                if (strToInt > 0) {
                                    if (daytime != 0) {
                                        if (strToInt != daytime) {
                                            listdata.get(position).getWesternMedicineList().get(itemPosition).setDaytime(strToInt);
                                            commitDocAdvise(false, position, itemPosition);
                                        }
                                    } else {
                                        listdata.get(position).getWesternMedicineList().get(itemPosition).setDaytime(strToInt);
                                        commitDocAdvise(false, position, itemPosition);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Same change rule as the single dose: the typed total is kept only when non-empty and
            // different, and then the row is committed. This value goes into totaldose, which
            // commitDocAdvise prefers over the computed drugTotal.
            @Override
            public void onTotalNameClick(int position, int itemPosition, String newTotaldose) {
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    if (ListUtils.isNoEmpty(listdata.get(position).getWesternMedicineList())) {
                        if (itemPosition < listdata.get(position).getWesternMedicineList().size()) {
                            String totaldose = listdata.get(position).getWesternMedicineList().get(itemPosition).getTotaldose();
                            if (StringUtils.isNoEmpty(newTotaldose)) {
                                if (StringUtils.isNoEmpty(totaldose)) {
                                    if (!totaldose.equals(newTotaldose)) {
                                        listdata.get(position).getWesternMedicineList().get(itemPosition).setTotaldose(newTotaldose);
                                        commitDocAdvise(false, position, itemPosition);
                                    }
                                } else {
                                    listdata.get(position).getWesternMedicineList().get(itemPosition).setTotaldose(newTotaldose);
                                    commitDocAdvise(false, position, itemPosition);
                                }
                            }
                        }
                    }
                }
            }

            // Same change rule for the free-text doctor's note (polst). Clearing the text to empty
            // is ignored, so the old note stays.
            @Override
            public void onDoctorOrderClick(int position, int itemPosition, String newPolst) {
                if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
                    if (ListUtils.isNoEmpty(listdata.get(position).getWesternMedicineList())) {
                        if (itemPosition < listdata.get(position).getWesternMedicineList().size()) {
                            String polst = listdata.get(position).getWesternMedicineList().get(itemPosition).getPolst();
                            if (StringUtils.isNoEmpty(newPolst)) {
                                if (StringUtils.isNoEmpty(polst)) {
                                    if (!polst.equals(newPolst)) {
                                        listdata.get(position).getWesternMedicineList().get(itemPosition).setPolst(newPolst);
                                        commitDocAdvise(false, position, itemPosition);
                                    }
                                } else {
                                    listdata.get(position).getWesternMedicineList().get(itemPosition).setPolst(newPolst);
                                    commitDocAdvise(false, position, itemPosition);
                                }
                            }
                        }
                    }
                }
            }

            // Whole-card taps have no action.
            @Override
            public void onItemClick(View v, int position) {

            }
        });
        rv_list.setAdapter(westernMedicineAdapter);
    }

    /**
     * Created once, the first time showDosageUnitPopupWid runs, and reused afterwards.
     */
    private PopupWindow popupWindow;

    //选中药品、用法或频率的位置
    private int selectPrescriptionPosition;
    /**
     * Together with selectPrescriptionPosition, this identifies the row that the next async result
     * (activity result, picker, popup, sign or template flow) applies to. There is only one pair,
     * so a new selection overwrites the previous one.
     */
    private int selectAdvisePosition;

    /**
     * The parameter named TAG shadows the field of the same name. The log therefore uses the outer
     * field as its tag and the parameter as a label naming the caller.
     */
    private void setSelectPosition(String TAG, int position, int itemPosition) {
        selectPrescriptionPosition = position;
        selectAdvisePosition = itemPosition;
        LogUtils.i(WesternMedicinePrescriptionFragment.this.TAG, TAG + " selectPrescriptionPosition = " + selectPrescriptionPosition + " selectAdvisePosition = " + selectAdvisePosition);
    }


    /**
     * Null until the first dose-unit popup is built, which is why onDoseUnitClick checks it before
     * notifying.
     */
    private PopupWindowListAdapter popupWindowListAdapter;

    /**
     * Wires the expand/collapse toggle, pull-to-refresh, save of basic information, and the
     * template button. The toggle's label is set from cl_basic's starting visibility so text and
     * state agree from the first frame.
     */
    private void initListener() {
        tv_show.setText(cl_basic.getVisibility() == View.VISIBLE ? "收起" : "展开");
        tv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cl_basic.setVisibility(cl_basic.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                tv_show.setText(cl_basic.getVisibility() == View.VISIBLE ? "收起" : "展开");
            }
        });
        //下拉刷新
        this.srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads diagnoses, prescriptions and both lookup lists through
                // getData.
                getData();

            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDocDiagnose();
            }
        });
        tv_prescriptionModule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPrescriptionTemplateActivity();
            }
        });
    }

    /**
     * Route dictionary. The map is keyed by id so a row's druguseroad id can be turned into its
     * display name in setTvDruguseroad.
     */
    private List<DrugUsageModel.ResultValueBean> medidictUsageList = new ArrayList<>();
    private Map<String, DrugUsageModel.ResultValueBean> medidictUsageMap = new HashMap<>();

    /**
     * Last diagnosis result. It may be null before the first load, and addDocDiagnose refuses to
     * save while it holds no diagnosis of either kind.
     */
    private DiagnoseModel.ResultValueBean diagnoseModel;
    /**
     * Frequency options in server order, used by the picker by index. stationMap indexes the same
     * entries by code for name lookups.
     */
    private ArrayList<RateModel> stationItems = new ArrayList<>();
    private Map<String, RateModel> stationMap = new HashMap<>();

    /**
     * Rebuilds the chips from the Western diagnosis list only. Chinese diagnoses can fill the
     * vital signs in getDiagnoseResult but never appear as chips. Each chip carries its diagnosis
     * id for deletion, and the tile is re-added at the end.
     */
    private void setDiagnosisData(DiagnoseModel.ResultValueBean bean) {
        if (ListUtils.isNoEmpty(diagnosisItemList)) {
            diagnosisItemList.clear();
        }
        if (bean != null && ListUtils.isNoEmpty(bean.getWestDiagnosisList())) {
            for (DiagnoseModel.ResultValueBean.DiagnosisListBean item : bean.getWestDiagnosisList()) {
                diagnosisItemList.add(new DiagnosisItemInfo(item.getDiagName(), item.getDiagId(), R.mipmap.icon_operation_failed));
            }
        }
        addDiagnosisAddView();
    }

    /**
     * For example, 3 diagnoses become 4 entries (3 chips and the tile), and 5 diagnoses stay at 5
     * with no tile. The adapter is notified in both cases.
     */
    private void addDiagnosisAddView() {
        if (diagnosisItemList.size() < MAX_DIAGNOSIS) {
            DiagnosisItemInfo dddd = new DiagnosisItemInfo("添加诊断", R.mipmap.icon_add_gray);
            dddd.setAdd(true);
            diagnosisItemList.add(dddd);
        }
        diagnosisAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the spinner off only if it is currently on, so repeated calls from several finishing
     * requests are harmless.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    //判断输入的信息是否跟原信息相对应
    private boolean isCommonAdvise() {
        // Compares the selected row in listdata with the row at the same indexes in the last
        // recipeListModel. It checks single dose, then days, then total. The first field that is
        // set and different is copied onto the stored row and committed, and true is returned. So
        // at most one field is handled per call. False means no change, or that an index is out of
        // range, which is only logged.
        if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
            if (ListUtils.isNoEmpty(listdata.get(selectPrescriptionPosition).getWesternMedicineList()) && selectAdvisePosition < listdata.get(selectPrescriptionPosition).getWesternMedicineList().size()) {
                RecipeListModel.ChineseMedicineListBean bean = listdata.get(selectPrescriptionPosition).getWesternMedicineList().get(selectAdvisePosition);
                if (recipeListModel != null) {
                    if (ListUtils.isNoEmpty(recipeListModel.getWestPrescription()) && selectPrescriptionPosition < recipeListModel.getWestPrescription().size()) {
                        if (ListUtils.isNoEmpty(recipeListModel.getWestPrescription().get(selectPrescriptionPosition).getWesternMedicineList()) && selectAdvisePosition < recipeListModel.getWestPrescription().get(selectPrescriptionPosition).getWesternMedicineList().size()) {
                            RecipeListModel.ChineseMedicineListBean oldBean = recipeListModel.getWestPrescription().get(selectPrescriptionPosition).getWesternMedicineList().get(selectAdvisePosition);
                            LogUtils.i(TAG, "bean.getEachdose() = " + bean.getEachdose() + " oldBean.getEachdose() = " + oldBean.getEachdose());
                            LogUtils.i(TAG, "bean.getDaytime() = " + bean.getDaytime() + " oldBean.getDaytime() = " + oldBean.getDaytime());
                            LogUtils.i(TAG, "bean.getTotaldose() = " + bean.getTotaldose() + " oldBean.getTotaldose() = " + oldBean.getTotaldose());
                            if (StringUtils.isNoEmpty(bean.getEachdose()) && !bean.getEachdose().equals(oldBean.getEachdose())) {
                                oldBean.setEachdose(bean.getEachdose());
                                commitDocAdvise(false, selectPrescriptionPosition, selectAdvisePosition);
                                return true;
                            } else if (bean.getDaytime() != 0 && bean.getDaytime() != oldBean.getDaytime()) {
                                oldBean.setDaytime(bean.getDaytime());
                                commitDocAdvise(false, selectPrescriptionPosition, selectAdvisePosition);
                                return true;
                            } else if (StringUtils.isNoEmpty(bean.getTotaldose()) && !bean.getTotaldose().equals(oldBean.getTotaldose())) {
                                oldBean.setTotaldose(bean.getTotaldose());
                                commitDocAdvise(false, selectPrescriptionPosition, selectAdvisePosition);
                                return true;
                            }
                        } else {
                            LogUtils.i(TAG, "1、selectAdvisePosition > recipeListModel.getWestPrescription().get(selectPrescriptionPosition).getWesternMedicineList() recipeListModel.getWestPrescription().get(selectPrescriptionPosition).getWesternMedicineList() = " + recipeListModel.getWestPrescription().get(selectPrescriptionPosition).getWesternMedicineList().size());
                        }
                    } else {
                        LogUtils.i(TAG, "2、selectPrescriptionPosition > recipeListModel.getWestPrescription().size()  recipeListModel.getWestPrescription().size() = " + recipeListModel.getWestPrescription().size());
                    }
                } else {
                    LogUtils.i(TAG, "2、recipeListModel == null.");
                }
            } else {
                LogUtils.i(TAG, "1、selectAdvisePosition > list.get(selectPrescriptionPosition).getWesternMedicineList() selectAdvisePosition = " + selectAdvisePosition + " list.get(selectPrescriptionPosition).getWesternMedicineList() = " + listdata.get(selectPrescriptionPosition).getWesternMedicineList().size());
            }
        } else {
            LogUtils.i(TAG, "1、selectPrescriptionPosition > list.size() selectPrescriptionPosition = " + selectPrescriptionPosition + " list.size() = " + listdata.size());
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Sends four presenter requests, reloading both lookup lists on every refresh as well as
        // the diagnoses and prescriptions.
        getDiagnose();
        getRecipe();
        findTreatfreqList();
        findMedidictUsage();
    }

    /**
     * 获取诊断对象
     */
    private void getDiagnose() {
        getP().getDiagnose(rid);
    }

    /**
     * 新增或编辑出诊诊断
     */
    private void addDocDiagnose() {
        // Saves the vital signs and remark for the visit. It requires at least one Chinese or
        // Western diagnosis. A patient whose age parses to 14 or less must have a non-blank
        // weight: age "10" with weight "  " stops with a message, while age "abc" skips the check.
        // The code and name fields of the diagnosis are sent as empty strings, so this save
        // carries only what the form holds.
        boolean hasDiagnose = diagnoseModel != null && (ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList()) || ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList()));
        if (hasDiagnose) {
            String weight = et_weight.getText().toString();
            if (StringUtils.isNoEmpty(patientAge) && (StringUtils.isInteger(patientAge) && StringUtils.strToInt(patientAge) <= 14) && StringUtils.isEmpty(weight.trim())) {
                showMessage("当前患者为儿童患者体重必填");
                return;
            }
            AddDoctorDiagnoseRequest request = new AddDoctorDiagnoseRequest();
            request.setRid(rid);
            request.setDiagCode("");//外部编码
            request.setDiagName("");//诊断名称
            request.setChineseDiag("");//中医诊断名称
            request.setDiagDoctor("");
            request.setRemark(et_mark.getText().toString());//备注
            request.setIsconfirm("");
            request.setDiatype("");
            request.setWeight(et_weight.getText().toString());//体重
            request.setAnimalh(et_temp.getText().toString());//体温
            request.setHeartbeat(et_heartBeat.getText().toString());//心跳
            request.setPulse(et_pulse.getText().toString());//脉搏
            request.setSZ_mmHg(etPressure.getText().toString());//舒张压
            request.setSS_mmHg(et_systolic.getText().toString());//收缩压
            request.setHeight(et_height.getText().toString());//身高
            getP().addDocDiagnose(request);
        } else {
            ToastUtil.showShort(getActivity(), "请输入诊断信息");
        }
    }

    /**
     * 获取处方列表
     */
    private void getRecipe(String newPrescriptionId) {
        // Before reloading, it records which prescriptions have a row with a drug name but no
        // wmId, that is, picked but not yet committed. Those prescriptions go into lastList so
        // getRecipeResult can restore the rows. The flag is reset after each prescription so one
        // card's pending row does not mark the next. A non-null newPrescriptionId is passed
        // through to the presenter.
        if (ListUtils.isNoEmpty(lastList)) {
            lastList.clear();
        }
        if (ListUtils.isNoEmpty(listdata)) {
            boolean hasAddMedicine = false;
            for (RecipeListModel.WestPrescriptionBean bean : listdata) {
                if (ListUtils.isNoEmpty(bean.getWesternMedicineList())) {
                    if (ListUtils.isNoEmpty(bean.getWesternMedicineList())) {
                        for (RecipeListModel.ChineseMedicineListBean sss : bean.getWesternMedicineList()) {
                            if (StringUtils.isEmpty(sss.getWmId()) && StringUtils.isNoEmpty(sss.getAdvicename())) {
                                hasAddMedicine = true;
                                break;
                            }
                        }
                    }
                    if (hasAddMedicine) {
                        lastList.add(bean);
                        hasAddMedicine = false;
                    }
                }
            }
        }

        getP().getRecipe(rid, newPrescriptionId);
    }

    /**
     * Reload without naming a new prescription.
     */
    private void getRecipe() {
        getRecipe(null);
    }

    /**
     * 创建处方
     */
    private void newRecipe() {
        // Creates a blank prescription of type "1", the same value this screen uses for Western
        // medicine when opening templates; the result arrives in addDocRecipesResult.
        getP().newRecipe(rid, String.valueOf(1));
    }

    /**
     * 根据模板查询
     */
    private void findDocPresModel() {
        // Asks for the doctor's templates of type 0, ten per page. findDocPresModelResult uses the
        // answer only to choose between opening the template list and creating a blank
        // prescription. The doctor id is left unset when no user info is stored.
        FindDocPresModelRequest request = new FindDocPresModelRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresType(0);
        request.setPage(currentPage);
        request.setRows(10);
        getP().findDocPresModel(request);
    }

    /**
     * 删除处方
     */
    private void deleteRecipe(String perId, int position) {
        // The position is passed along so deleteRecipeResult knows which local card to remove.
        getP().deleteRecipe(perId, position);
    }

    /**
     * 删除医嘱
     */
    private void deleteAdvise(String wmId) {
        // Deletes one saved row by its wmId; deleteAdviseResult shows the success message.
        getP().deleteAdvise(wmId);
    }

    /**
     * 获取频率列表
     */
    private void findTreatfreqList() {
        getP().findTreatfreqList();
    }

    /**
     * 查询用法
     */
    private void findMedidictUsage() {
        getP().findMedidictUsage();
    }

    /**
     * 提示保存对话框
     */
    private void showSignHintDialog() {
        // Signing locks the prescription, so a confirmation is shown first; only the confirm
        // button proceeds to saveRecipe.
        DialogUtils.showMessageDialog(context, "提示", "处方签名后无法修改，请您再次确认处方用法、用量及药品总量。", "取消", "确定", Gravity.CENTER, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存数据
                saveRecipe();
            }
        });
    }

    /**
     * First step of the signing chain: saveRecipe, then saveAllDocRecipesResult, judgeIsRealName,
     * judgeIsRealNameResult, findSignaTrueFile(true), findSignaTrueFileResult and SignatureActivty
     * (request 201). onActivityResult then reloads the prescriptions.
     */
    private void saveRecipe() {
        if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
            getP().saveRecipe(listdata.get(selectPrescriptionPosition).getPresId());
        }
    }

    /**
     * 判断用户是否实名认证
     */
    private void judgeIsRealName() {
        // Without stored user info, no request is sent and the doctor is asked to log in again.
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
     * 总量计算
     *
     * @param position
     */
    private void getTotal(int position, int itemPosition) {
        // Computes the suggested pack count for one row. It needs a dose, unit, frequency and days
        // above 0. The dose is multiplied by a frequency factor from CalculationToolUtils, which
        // also receives the days. The result is divided by dosefactor when the row's unit is the
        // drug's own dose unit, then by otpapack, and finally rounded up. For example, with a
        // factor of 6 and dose "2", the value is 12; with dosefactor "4" it becomes 3; with
        // otpapack "2" it becomes 1.5, which rounds to 2. The result goes into drugTotal, not
        // totaldose.
        LogUtils.i(TAG, "getTotal() selectPrescriptionPosition = " + position + " selectAdvisePosition = " + itemPosition);
        float totalDrug;
        if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
            RecipeListModel.WestPrescriptionBean westPrescriptionBean = listdata.get(position);
            if (ListUtils.isNoEmpty(westPrescriptionBean.getWesternMedicineList()) && itemPosition < westPrescriptionBean.getWesternMedicineList().size()) {
                RecipeListModel.ChineseMedicineListBean westernMedicineListBean = westPrescriptionBean.getWesternMedicineList().get(itemPosition);
                if (westernMedicineListBean != null) {
                    if (!TextUtils.isEmpty(westernMedicineListBean.getEachdose())
                            && !TextUtils.isEmpty(westernMedicineListBean.getDoseunit())
                            && !TextUtils.isEmpty(westernMedicineListBean.getFrequency())
                            && westernMedicineListBean.getDaytime() > 0) {
                        float drugEachdose = StringUtils.strToFloat(westernMedicineListBean.getEachdose());
                        LogUtils.i(TAG, "getTotal() drugEachdose = " + drugEachdose);
                        float frequency = getDrugFrequency(westernMedicineListBean);
                        totalDrug = drugEachdose * frequency;
                        LogUtils.i(TAG, "getTotal() 1 totalDrug = " + totalDrug);
                        totalDrug = getDrugDoseUnit(westernMedicineListBean, totalDrug);
                        LogUtils.i(TAG, "getTotal() 2 totalDrug = " + totalDrug);
                        if (StringUtils.isNoEmpty(westernMedicineListBean.getOtpapack())) {
                            totalDrug = totalDrug / StringUtils.strToFloat(westernMedicineListBean.getOtpapack());
                        }
                        // 向上取整
                        int total = (int) (totalDrug / 1);
                        total = total < totalDrug ? total + 1 : total;
                        westernMedicineListBean.setDrugTotal(String.valueOf(total));
                        // Only the card at this prescription index is redrawn, because drugTotal
                        // belongs to one of its rows.
                        westernMedicineAdapter.notifyItemChanged(position);
                        LogUtils.i(TAG, "getTotal() total = " + total);
                    }
                }
            }
        }
    }

    /**
     * 计算药品单位
     *
     * @param westernMedicineListBean
     * @param totalDrug
     */
    private float getDrugDoseUnit(RecipeListModel.ChineseMedicineListBean westernMedicineListBean, float totalDrug) {
        // Converts to dosefactor units only when a drug dose unit is recorded, the row's chosen
        // unit equals it, and dosefactor is set. Otherwise the value is returned unchanged. The
        // caller has already checked that doseunit is non-empty, so the equals call has a
        // receiver.
        LogUtils.i(TAG, "getDrugDoseUnit() DrugDoseUnit = " + westernMedicineListBean.getDrugDoseUnit());
        if (StringUtils.isNoEmpty(westernMedicineListBean.getDrugDoseUnit())) {
            if (westernMedicineListBean.getDoseunit().equals(westernMedicineListBean.getDrugDoseUnit())) {
                LogUtils.i(TAG, "getDrugDoseUnit() getDosefactor = " + westernMedicineListBean.getDosefactor());
                if (StringUtils.isNoEmpty(westernMedicineListBean.getDosefactor())) {
                    totalDrug = totalDrug / StringUtils.strToFloat(westernMedicineListBean.getDosefactor());
                }
            }
        }
        return totalDrug;
    }

    /**
     * 计算频率
     */
    private float getDrugFrequency(RecipeListModel.ChineseMedicineListBean westernMedicineListBean) {
        // The factor depends on both the frequency code and the day count, and is computed by
        // CalculationToolUtils.
        float frequency = CalculationToolUtils.getFrequency(westernMedicineListBean.getFrequency(), westernMedicineListBean.getDaytime());
        LogUtils.i(TAG, "getDrugFrequency() frequency = " + frequency);
        return frequency;
    }

    /**
     * 设置医嘱
     *
     * @param selectPrescriptionPosition
     * @param selectAdvisePosition
     */
    private void commitDocAdvise(boolean isSave, int selectPrescriptionPosition, int selectAdvisePosition) {
        // Sends one row to the server. Signed prescriptions are skipped without a message. The
        // total is recomputed before validation, so a computed drugTotal can satisfy the total
        // requirement. isSave is passed through to addOrUpdateDocRecipesDtlResult, where true
        // causes a reload; every call in this class passes false.
        LogUtils.i(TAG, "commitDocAdvise() selectPrescriptionPosition = " + selectPrescriptionPosition + " selectAdvisePosition = " + selectAdvisePosition);
        if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
            RecipeListModel.WestPrescriptionBean westPrescriptionBean = listdata.get(selectPrescriptionPosition);
            if (StringUtils.isNoEmpty(westPrescriptionBean.getIsSignaTrue()) && "1".equals(westPrescriptionBean.getIsSignaTrue())) {
                return;
            }
            AddOrUpdateDocRecipesDtlRequest request = new AddOrUpdateDocRecipesDtlRequest();
            request.setChufangId(westPrescriptionBean.getPresId());
            request.setChufangType(String.valueOf(1));
            if (ListUtils.isNoEmpty(westPrescriptionBean.getWesternMedicineList()) && selectAdvisePosition < westPrescriptionBean.getWesternMedicineList().size()) {
                RecipeListModel.ChineseMedicineListBean westernMedicineListBean = westPrescriptionBean.getWesternMedicineList().get(selectAdvisePosition);
                if (westernMedicineListBean != null) {
                    request.setWmId(westernMedicineListBean.getWmId());
                    request.setAdvicename(westernMedicineListBean.getAdvicename());
                    request.setTreatid(westernMedicineListBean.getTreatid());
                    request.setTreatnewid(westernMedicineListBean.getTreatnewid());
                    request.setSpec(westernMedicineListBean.getSpec());
                    // Must run before the completeness check below, because it fills drugTotal,
                    // which that check accepts in place of a typed totaldose.
                    getTotal(selectPrescriptionPosition, selectAdvisePosition);
                    LogUtils.i(TAG, "westernMedicineListBean = " + westernMedicineListBean.toString());
                    // The row's wmId is copied into the request above, so an already-saved row is
                    // sent with its id.
                    request.setOrderNo("0");
                    //用法，频率，每次用量，天数，总量，是否必输项
                    if (TextUtils.isEmpty(westernMedicineListBean.getEachdose())
                            || TextUtils.isEmpty(westernMedicineListBean.getTotaldose()) && TextUtils.isEmpty(westernMedicineListBean.getDrugTotal())
                            || TextUtils.isEmpty(westernMedicineListBean.getDoseunit())
                            || westernMedicineListBean.getDaytime() <= 0
                            || TextUtils.isEmpty(westernMedicineListBean.getFrequency())
                            || TextUtils.isEmpty(westernMedicineListBean.getDruguseroad())
                            || TextUtils.isEmpty(westernMedicineListBean.getPackunit())) {
                        // Returns silently when the row is incomplete, so partial edits stay local
                        // until every field is filled. Because && binds tighter than ||, the total
                        // clause fails only when totaldose and drugTotal are both empty. A row
                        // missing only its package unit is also held back.
                        return;
                    }

                    request.setEachdose(westernMedicineListBean.getEachdose());//单次用量
                    if (StringUtils.isNoEmpty(westernMedicineListBean.getTotaldose())) {
                        request.setTotaldose(westernMedicineListBean.getTotaldose());//总量
                    } else if (StringUtils.isNoEmpty(westernMedicineListBean.getDrugTotal())) {
                        request.setTotaldose(westernMedicineListBean.getDrugTotal());//总量
                    }
                    request.setDoseunit(westernMedicineListBean.getDoseunit());//用量单位
                    request.setDaytime(String.valueOf(westernMedicineListBean.getDaytime()));//用药天数
                    request.setFrequency(westernMedicineListBean.getFrequency());//频率
                    request.setFrequencyName(westernMedicineListBean.getFrequencyName());//频率名称
                    request.setDruguseroad(westernMedicineListBean.getDruguseroad());//用法
                    request.setDruguseroadName(westernMedicineListBean.getDruguseroadName());//用法名称
                    request.setPolst(westernMedicineListBean.getPolst());//医嘱
                    request.setPackunit(westernMedicineListBean.getPackunit());//包装单位
                    LogUtils.i(TAG, "AddOrUpdateDocRecipesDtlRequest = " + request.toString());
                    getP().commitDocAdvise(isSave, request, selectPrescriptionPosition, selectAdvisePosition);
                } else {
                    // Reached only when the row object itself is null.
                    showMessage("-6002参数错误");
                }
            }
        }
    }

    /**
     * Vital signs come from the first Western diagnosis, or from the first Chinese one if there
     * are no Western diagnoses; otherwise the fields are cleared. The chips are always rebuilt
     * from Western diagnoses only. A null result clears both.
     */
    public void getDiagnoseResult(DiagnoseModel.ResultValueBean resultModel) {
        this.diagnoseModel = resultModel;
        if (diagnoseModel != null) {
            if (ListUtils.isNoEmpty(diagnoseModel.getWestDiagnosisList())) {
                setBasicInformation(diagnoseModel.getWestDiagnosisList().get(0));
            } else if (ListUtils.isNoEmpty(diagnoseModel.getChineseDiagnosisList())) {
                setBasicInformation(diagnoseModel.getChineseDiagnosisList().get(0));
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
     * @param diagnosisListBean
     */
    private void setBasicInformation(DiagnoseModel.ResultValueBean.DiagnosisListBean diagnosisListBean) {
        // With null, every input is set to empty text, so values from an earlier visit or load do
        // not remain on screen.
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
     * Finds the reloaded prescription with the same presId and appends only rows that have a name
     * but no wmId. Rows the server already returns are therefore not duplicated. The MAX cap still
     * applies: a card with 4 rows and two pending ones gains one row, and the other is only
     * logged.
     */
    private void addLastPrescription(RecipeListModel.WestPrescriptionBean WestPrescriptionBean) {
        if (WestPrescriptionBean != null && !StringUtils.isEmpty(WestPrescriptionBean.getRid()) && ListUtils.isNoEmpty(listdata)) {
            for (RecipeListModel.WestPrescriptionBean oldBean : listdata) {
                if (StringUtils.isNoEmpty(oldBean.getPresId()) && WestPrescriptionBean.getPresId().equals(oldBean.getPresId())) {
                    if (ListUtils.isEmpty(oldBean.getWesternMedicineList())) {
                        oldBean.setWesternMedicineList(new ArrayList<>());
                    }
                    if (ListUtils.isNoEmpty(WestPrescriptionBean.getWesternMedicineList())) {
                        for (RecipeListModel.ChineseMedicineListBean ss : WestPrescriptionBean.getWesternMedicineList()) {
                            if (StringUtils.isEmpty(ss.getWmId()) && StringUtils.isNoEmpty(ss.getAdvicename())) {
                                if (oldBean.getWesternMedicineList().size() < MAX) {
                                    oldBean.getWesternMedicineList().add(ss);
                                } else {
                                    LogUtils.i(TAG, "药品数量超过5");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Last prescription response, kept so isCommonAdvise can compare edited rows with it.
     */
    private RecipeListModel recipeListModel;

    /**
     * Replaces listdata with the server's Western prescriptions, re-attaches the pending rows from
     * lastList, rebuilds adviceNameList from every named row, and gives each prescription with no
     * rows one blank row so its card has something to edit. resultModel must be non-null, because
     * its toString is logged first. newPrescriptionId is only logged here.
     */
    public void getRecipeResult(RecipeListModel resultModel, String newPrescriptionId) {
        this.recipeListModel = resultModel;
        LogUtils.i(TAG, "recipeListModel = " + recipeListModel.toString());
        LogUtils.i(TAG, "newPrescriptionId = " + newPrescriptionId);
        if (ListUtils.isNoEmpty(listdata)) {
            listdata.clear();
        }

        if (ListUtils.isNoEmpty(resultModel.getWestPrescription())) {
            listdata.addAll(resultModel.getWestPrescription());

            if (ListUtils.isNoEmpty(lastList)) {
                boolean hasAddMedicine = false;
                for (RecipeListModel.WestPrescriptionBean bean : lastList) {
                    if (ListUtils.isNoEmpty(bean.getWesternMedicineList())) {
                        if (ListUtils.isNoEmpty(bean.getWesternMedicineList())) {
                            for (RecipeListModel.ChineseMedicineListBean sss : bean.getWesternMedicineList()) {
                                if (StringUtils.isEmpty(sss.getWmId()) && StringUtils.isNoEmpty(sss.getAdvicename())) {
                                    hasAddMedicine = true;
                                    break;
                                }
                            }
                        }
                        if (hasAddMedicine) {
                            addLastPrescription(bean);
                            hasAddMedicine = false;
                        }
                    }
                }
            }

            if (ListUtils.isNoEmpty(adviceNameList)) {
                adviceNameList.clear();
            }
            for (RecipeListModel.WestPrescriptionBean bean : listdata) {
                if (ListUtils.isNoEmpty(bean.getWesternMedicineList())) {
                    for (RecipeListModel.ChineseMedicineListBean sss : bean.getWesternMedicineList()) {
                        if (StringUtils.isNoEmpty(sss.getAdvicename())) {
                            adviceNameList.add(sss.getAdvicename());
                        }
                    }
                }
                if (ListUtils.isEmpty(bean.getWesternMedicineList())) {
                    bean.setWesternMedicineList(new ArrayList<>());
                    //添加一个空
                    bean.getWesternMedicineList().add(new RecipeListModel.ChineseMedicineListBean());
                }
            }
        }
        westernMedicineAdapter.notifyDataSetChanged();
    }

    /**
     * Deletions change the chip list, so the diagnoses are fetched again instead of edited
     * locally.
     */
    public void deleteDocDiagnoseResult() {
        getDiagnose();
    }

    /**
     * Removes the card locally by index without reloading. The success message is shown even when
     * the index no longer fits the list.
     */
    public void deleteRecipeResult(int position) {
        if (ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
            listdata.remove(position);
            westernMedicineAdapter.notifyDataSetChanged();
        }
        showMessage("删除成功");
    }

    public void deleteAdviseResult() {
        showMessage("删除成功");
    }

    /**
     * Replaces the frequency options. Entries without a code stay selectable in the picker but
     * cannot be found by code in stationMap. The adapter is refreshed so frequency labels can
     * update.
     */
    public void findTreatfreqListResult(List<RateModel> results) {
        if (ListUtils.isNoEmpty(stationItems)) {
            stationItems.clear();
        }
        if (MapUtils.isNoEmpty(stationMap)) {
            stationMap.clear();
        }
        if (ListUtils.isNoEmpty(results)) {
            stationItems.addAll(results);
            for (RateModel item : stationItems) {
                if (StringUtils.isNoEmpty(item.getCode())) {
                    stationMap.put(item.getCode(), item);
                }
            }
        }
        westernMedicineAdapter.notifyDataSetChanged();

    }

    /**
     * Replaces the route dictionary. Only entries with a non-empty id go into the lookup map.
     */
    public void findMedidictUsageResult(List<DrugUsageModel.ResultValueBean> resultModel) {
        if (ListUtils.isNoEmpty(medidictUsageList)) {
            medidictUsageList.clear();
        }
        if (MapUtils.isNoEmpty(medidictUsageMap)) {
            medidictUsageMap.clear();
        }
        if (ListUtils.isNoEmpty(resultModel)) {
            medidictUsageList.addAll(resultModel);
            for (DrugUsageModel.ResultValueBean item : resultModel) {
                if (StringUtils.isNoEmpty(item.getId())) {
                    medidictUsageMap.put(item.getId(), item);
                }
            }
        }
        westernMedicineAdapter.notifyDataSetChanged();

    }

    /**
     * Names of all drugs currently on the screen, rebuilt on each getRecipeResult.
     */
    private ArrayList<String> adviceNameList = new ArrayList<>();//药品名称

    /**
     * Stores the server's wmId on the committed row. The row then counts as saved for signing and
     * template checks, and later commits send that id. A blank wmId or an index that no longer
     * fits changes nothing. The success message is shown in every case.
     */
    public void addOrUpdateDocRecipesDtlResult(String wmId, boolean isSave, AddOrUpdateDocRecipesDtlRequest request, int position, int itemPosition) {
        showMessage("修改成功");
        if (StringUtils.isNoEmpty(wmId) && ListUtils.isNoEmpty(listdata) && position < listdata.size()) {
            RecipeListModel.WestPrescriptionBean westPrescriptionBean = listdata.get(position);
            if (ListUtils.isNoEmpty(westPrescriptionBean.getWesternMedicineList()) && itemPosition < westPrescriptionBean.getWesternMedicineList().size()) {
                RecipeListModel.ChineseMedicineListBean westernMedicineListBean = westPrescriptionBean.getWesternMedicineList().get(itemPosition);
                westernMedicineListBean.setWmId(wmId);
            }
        }
        if (isSave) {
            getRecipe();
        }
    }

    /**
     * Options shown in the dose-unit popup. Each unit string is wrapped in a LoginUserInfo through
     * its constructor and read back with getUserName.
     */
    private List<LoginUserInfo> unitList = new ArrayList<>();

    /**
     * A saved prescription continues the signing chain by checking real-name status.
     */
    public void saveAllDocRecipesResult() {
        judgeIsRealName();
    }

    /**
     * 判断用户是否认证结果回调
     *
     * @param resultModel
     */
    public void judgeIsRealNameResult(VerificationCodeModel resultModel) {
        // A null result does nothing. No business error means the doctor is verified, so the
        // signature file is fetched in signing mode. Otherwise the server message is shown and the
        // verification screen opens.
        if (resultModel != null) {
            if (!resultModel.isBizError()) {
                //已认证
                findSignaTrueFile(true);
            } else {
                ToastUtil.showShort(context, resultModel.getResultMsg());
                //跳转实名认证
                Router.newIntent(context).to(VeriCardActivity.class).launch();
            }
        }
    }

    /**
     * 获取签名文件
     */
    private void findSignaTrueFile(boolean isSigned) {
        // isSigned is only passed through: true leads to a new signature, false to viewing the
        // existing file. The target is the prescription at selectPrescriptionPosition.
        if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
            UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
            if (userInfo != null) {
                getP().findSignaTrueFile(userInfo.getDoctorId(), listdata.get(selectPrescriptionPosition).getPresId(), isSigned);
            } else {
                showMessage("参数错误，请重新登录");
            }
        }


    }

    /**
     * 设置是否慢性病处方
     *
     * @param westPrescriptionBean
     * @param isChronicdiseas
     */
    private void updateISChronicdiseas(RecipeListModel.WestPrescriptionBean westPrescriptionBean, String isChronicdiseas) {
        // Sends the prescription's presId with "1" or "0" from the switch.
        UpdateIsChronicdiseasRequest request = new UpdateIsChronicdiseasRequest();
        request.setIsChronicdiseas(isChronicdiseas);
        request.setId(westPrescriptionBean.getPresId());
        getP().updateISChronicdiseas(request);
    }

    /**
     * Reloads so the switch and prescription data match the server.
     */
    public void updateISChronicdiseasResult() {
        getRecipe();
    }

    /**
     * 签名文件回调
     *
     * @param isSigned
     * @param resultModel
     */
    public void findSignaTrueFileResult(boolean isSigned, SignFileModel resultModel) {
        // In signing mode, a file path must exist before SignatureActivty opens with the
        // prescription code and id, business type "2" and request code 201. In viewing mode,
        // signaFilePath is preferred over filePath, and either is appended to
        // Api.Wylm_SingaTrueServer to form the address shown. With neither path, the doctor is
        // asked to save the prescription first.
        if (isSigned) {
            if (resultModel != null && !TextUtils.isEmpty(resultModel.getFilePath())) {
                if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
                    Intent intent = new Intent(context, SignatureActivty.class);
                    intent.putExtra("code", listdata.get(selectPrescriptionPosition).getPresCode());
                    intent.putExtra("businessId", listdata.get(selectPrescriptionPosition).getPresId());
                    intent.putExtra("businessType", "2");
                    startActivityForResult(intent, 201);
                }
            } else {
                showMessage("请先保存处方");
            }
        } else {
            if (StringUtils.isNoEmpty(resultModel.getSignaFilePath())) {
                FileDisplayActivity.actionStartWithoutS(context, Api.Wylm_SingaTrueServer + resultModel.getSignaFilePath(), "电子签名");
            } else if (StringUtils.isNoEmpty(resultModel.getFilePath())) {
                FileDisplayActivity.actionStartWithoutS(context, Api.Wylm_SingaTrueServer + resultModel.getFilePath(), "电子签名");
            } else {
                showMessage("请先保存处方");
            }
        }
    }

    /**
     * Fills each row's frequency display name by looking up its frequency code in stationMap;
     * codes not in the map keep their old name.
     */
    private void setTvFrequency() {
        if (MapUtils.isNoEmpty(stationMap) && ListUtils.isNoEmpty(listdata)) {

            for (RecipeListModel.WestPrescriptionBean ADLmodel : listdata) {
                List<RecipeListModel.ChineseMedicineListBean> advicelist = ADLmodel.getWesternMedicineList();
                if (ListUtils.isNoEmpty(advicelist)) {
                    for (RecipeListModel.ChineseMedicineListBean item : advicelist) {
                        if (StringUtils.isNoEmpty(item.getFrequency())) {
                            RateModel resultBean = stationMap.get(item.getFrequency());
                            if (resultBean != null) {
                                item.setFrequencyName(resultBean.getName());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills route display names from medidictUsageMap by the row's druguseroad id. Only rows with
     * a non-empty frequency are looked up.
     */
    private void setTvDruguseroad() {
        if (MapUtils.isNoEmpty(medidictUsageMap) && ListUtils.isNoEmpty(listdata)) {

            for (RecipeListModel.WestPrescriptionBean ADLmodel : listdata) {
                List<RecipeListModel.ChineseMedicineListBean> advicelist = ADLmodel.getWesternMedicineList();
                if (ListUtils.isNoEmpty(advicelist)) {
                    for (RecipeListModel.ChineseMedicineListBean item : advicelist) {
                        if (StringUtils.isNoEmpty(item.getFrequency())) {
                            DrugUsageModel.ResultValueBean resultBean = medidictUsageMap.get(item.getDruguseroad());
                            if (resultBean != null) {
                                item.setDruguseroadName(resultBean.getNhName());
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * 选择药品
     */
    private void startRecipeSearchActivity() {
        // The integer extra 1 selects Western drugs, and the visit's organisation id is added when
        // the visit record is present.
        Intent intent = new Intent(context, RecipeSearchActivity.class);
        intent.putExtra("IntentIntegerType", 1);//西药
        if (bean != null) {
            intent.putExtra("IntentStringType", bean.getObjOrgId());
        }
        startActivityForResult(intent, 11);
    }

    /**
     * 用药执行的医嘱--途径
     */
    private void startMedicationRouteActivity() {
        // The chosen route comes back in onActivityResult under request code 12.
        Intent intent = new Intent(context, MedicationRouteActivity.class);
        startActivityForResult(intent, 12);
    }

    private void startPrescriptionTemplateActivity() {
        // Request code 100 shares the reload branch with signing (201) in onActivityResult, which
        // passes along any "newPrescriptionId" extra.
        Intent intent = new Intent(context, PrescriptionTemplateActivity.class);
        intent.putExtra("recipeType", String.valueOf(1));//1:西药
        intent.putExtra("rid", rid);
        startActivityForResult(intent, 100);
    }

    /**
     * A new picker is built on every call over stationItems. Confirming copies the chosen code and
     * name onto the selected row and commits it. The commit is attempted even when the row index
     * no longer fits, because commitDocAdvise checks the indexes itself.
     */
    private void initStationsPicker() {
        OptionsPickerView stationsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {//确定
                if (ListUtils.isNoEmpty(stationItems) && options1 < stationItems.size()) {
                    RateModel rateModel = stationItems.get(options1);
                    LogUtils.i(TAG, "RateModel = " + rateModel.toString());
                    if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
                        if (ListUtils.isNoEmpty(listdata.get(selectPrescriptionPosition).getWesternMedicineList())) {
                            if (selectAdvisePosition < listdata.get(selectPrescriptionPosition).getWesternMedicineList().size()) {
                                RecipeListModel.ChineseMedicineListBean bean = listdata.get(selectPrescriptionPosition).getWesternMedicineList().get(selectAdvisePosition);
                                bean.setFrequency(rateModel.getCode());
                                bean.setFrequencyName(rateModel.getName());
                                LogUtils.i(TAG, "initStationsPicker selectPrescriptionPosition = " + selectPrescriptionPosition + " selectAdvisePosition = " + selectAdvisePosition);
                                LogUtils.i(TAG, "initStationsPicker RecipeListModel.ChineseMedicineListBean = " + listdata.get(selectPrescriptionPosition).getWesternMedicineList().get(selectAdvisePosition).toString());
                            } else {
                                LogUtils.i(TAG, "药品数量超过5");
                            }
                        }
                        westernMedicineAdapter.notifyDataSetChanged();
                    }
                    commitDocAdvise(false, selectPrescriptionPosition, selectAdvisePosition);
                }
            }
        }).setContentTextSize(20).setDividerColor(Color.LTGRAY).setSelectOptions(0, 1).setBgColor(Color.WHITE).setTextColorCenter(Color.LTGRAY).isRestoreItem(true).isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setOutSideColor(0x00000000) //设置外部遮罩颜色
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {

                    @Override
                    public void onOptionsSelectChanged(int options1, int option2, int options3) {

                    }
                }).build();
        stationsPickerView.setPicker(stationItems);
        stationsPickerView.show();
    }

    /**
     * Holds the template-name dialog so its buttons can dismiss it.
     */
    private AlertDialog dialog;

    /**
     * 显示保存处方为模板对话框
     */
    private void showSavePrescriptionDialog() {
        // The template name is limited to 8 characters and trimmed. The dialog closes before
        // validation, so an empty name shows a message and must be retyped in a new dialog.
        AlertDialog.Builder dialog_user = new AlertDialog.Builder(context);
        View view = View.inflate(context, R.layout.dialog_edit, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("保存模板");
        EditText et_pwd = view.findViewById(R.id.et_pwd);
        et_pwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        et_pwd.setHint("请输入模板名称");
        TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(v -> dialog.dismiss());
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(v -> {
            dialog.dismiss();
            String templateName = et_pwd.getText().toString().trim();
            if (StringUtils.isNoEmpty(templateName)) {
                checkDocPresModel(templateName);
            } else {
                showMessage("请输入模板名称");
            }
        });
        dialog_user.setView(view);
        dialog = dialog_user.show();
    }

    //保存我的处方模板
    private void checkDocPresModel(String modelName) {
        // Asks whether a type-0 template with this name exists before saving;
        // checkDocPresModelResult receives the answer.
        CheckDocPresModelRequest request = new CheckDocPresModelRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresName(modelName);
        request.setPresType(0);
        getP().checkDocPresModel(request);
    }

    /**
     * When code is true, the template is saved at once. Otherwise the doctor is asked whether to
     * replace the existing one. message is used both in that prompt and as the template name
     * passed to setDocPresModel.
     */
    public void checkDocPresModelResult(boolean code, String message) {
        if (code) {
            setDocPresModel(message);
        } else {
            DialogUtils.showMessageDialog(context, "提示", message + "处方模板已存在，是否要替换？", "否", "是", Gravity.CENTER, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setDocPresModel(message);
                }
            });
        }
    }

    /**
     * The request's rid is set to the selected prescription's presId. When the index no longer
     * fits, the request is sent without it.
     */
    private void setDocPresModel(String modelName) {
        SetDocPresModelRequest request = new SetDocPresModelRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresName(modelName);
        if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
            request.setRid(listdata.get(selectPrescriptionPosition).getPresId());
        }
        getP().setDocPresModel(request);
    }

    /**
     * Reloads the prescriptions after the template is saved.
     */
    public void setDocPresModelResult() {
        getRecipe();
    }

    /**
     * A null result shows a failure message but still reloads, passing a null id.
     */
    public void addDocRecipesResult(NewRecipeModel resultModel) {
        String newId = null;
        if (resultModel == null) {
            showMessage("创建处方失败，请重新创建");
        } else {
            newId = resultModel.getRid();
        }
        getRecipe(newId);
    }


    /**
     * Existing templates lead to the template list; with none, a blank prescription is created
     * directly.
     */
    public void findDocPresModelResult(FindDocPresModelResponse resultModel) {
        if (resultModel != null && !ListUtils.isEmpty(resultModel.getResult())) {
            startPrescriptionTemplateActivity();
        } else {
            newRecipe();
        }
    }

    /**
     * Sets the single dose, days and total of the selected row in one step and commits it. Days go
     * through strToInt, so the row holds an integer.
     */
    private void showSetParameterDialog(String title, String eachdose, String days, String total) {
        SetParameterDialog setParameterDialog = new SetParameterDialog(context);
        if (StringUtils.isNoEmpty(title)) {
            setParameterDialog.setTitle(title);
        }
        setParameterDialog.setSingleDose(eachdose);
        setParameterDialog.setDays(days);
        setParameterDialog.setTotal(total);
        setParameterDialog.setCancelable(true);
        setParameterDialog.setConfirmOnClickListener(new SetParameterDialog.OnConfirmOnClickListener() {
            @Override
            public void onConfirm(String singleDose, String days, String total) {
                if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
                    if (ListUtils.isNoEmpty(listdata.get(selectPrescriptionPosition).getWesternMedicineList()) && selectAdvisePosition < listdata.get(selectPrescriptionPosition).getWesternMedicineList().size()) {
                        RecipeListModel.ChineseMedicineListBean bean = listdata.get(selectPrescriptionPosition).getWesternMedicineList().get(selectAdvisePosition);
                        bean.setEachdose(singleDose);//单次用量
                        bean.setDaytime(StringUtils.strToInt(days));//天数
                        bean.setTotaldose(total);//总量
                        commitDocAdvise(false, selectPrescriptionPosition, selectAdvisePosition);
                    }
                }
            }
        });
        setParameterDialog.show();
    }

    /**
     * Reacts only to add type 2 (new prescription). It needs more than one chip: with no diagnoses
     * the list holds only the add tile (size 1), so one real diagnosis is required first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WorkStationAddTypeEvent event) {
        if (event.getAddType() == 2) {
            LogUtils.i(TAG, "diagnosisItemList = " + diagnosisItemList);
            if (ListUtils.isNoEmpty(diagnosisItemList) && diagnosisItemList.size() > 1) {
                findDocPresModel();
            } else {
                showMessage("请先添加诊断");
            }
        }
    }

    /**
     * Drug (11), route (12) and diagnosis (20) results are applied only on RESULT_OK. The signing
     * (201) and template (100) returns reload the prescriptions whatever the result code, with any
     * "newPrescriptionId" the returning screen supplied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 返回码为-1表示成功
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 11:
                    //拿到服务器需要的数据
                    if (data != null) {
                        // A drug name already on the same prescription is rejected before anything
                        // changes. Otherwise the selected row takes the drug's identifiers, spec,
                        // dose unit and package unit. Its unit list is rebuilt from the dose unit
                        // and then the calculation unit, and the conversion factors used by
                        // getTotal are stored. The row is then committed.
                        RecipeMedicineMode.ResultValueBean.ResultBean bean = (RecipeMedicineMode.ResultValueBean.ResultBean) data.getSerializableExtra("recipe");
                        if (bean != null) {
                            if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
                                if (ListUtils.isNoEmpty(listdata.get(selectPrescriptionPosition).getWesternMedicineList())) {
                                    List<RecipeListModel.ChineseMedicineListBean> prescriptionAdvise = listdata.get(selectPrescriptionPosition).getWesternMedicineList();
                                    for (RecipeListModel.ChineseMedicineListBean ss : prescriptionAdvise) {
                                        if (StringUtils.isNoEmpty(ss.getAdvicename()) && ss.getAdvicename().equals(bean.getMediname())) {
                                            showMessage("该处方已添加此药品");
                                            return;
                                        }
                                    }
                                    if (selectAdvisePosition < prescriptionAdvise.size()) {
                                        RecipeListModel.ChineseMedicineListBean bean2 = listdata.get(selectPrescriptionPosition).getWesternMedicineList().get(selectAdvisePosition);
                                        bean2.setAdvicename(bean.getMediname());
                                        bean2.setTreatid(bean.getMedicode());
                                        bean2.setTreatnewid(bean.getMedichemid());
                                        bean2.setSpec(bean.getMedispec());
                                        bean2.setDoseunit(bean.getDoseunit());
                                        bean2.setPackunit(bean.getOtpaunit());
                                        if (ListUtils.isEmpty(bean2.getDoseunitList())) {
                                            bean2.setDoseunitList(new ArrayList<>());
                                        }
                                        // Cleared so units from a previously chosen drug do not
                                        // remain selectable.
                                        bean2.getDoseunitList().clear();
                                        if (StringUtils.isNoEmpty(bean.getDoseunit())) {
                                            bean2.getDoseunitList().add(bean.getDoseunit());
                                            bean2.setDrugDoseUnit(bean.getDoseunit());
                                        }
                                        if (StringUtils.isNoEmpty(bean.getCalcunit())) {
                                            bean2.getDoseunitList().add(bean.getCalcunit());
                                            bean2.setDrugPackUnit(bean.getCalcunit());
                                        }
                                        bean2.setDosefactor(bean.getDosefactor());
                                        bean2.setOtpapack(bean.getOtpapack());
                                    } else {
                                        LogUtils.i(TAG, "药品数量超过5");
                                    }

                                }
                                westernMedicineAdapter.notifyDataSetChanged();
                            }
                            commitDocAdvise(false, selectPrescriptionPosition, selectAdvisePosition);
                        }
                    }
                    break;
                case 12:
                    //拿到服务器需要的数据
                    DrugUsageModel.ResultValueBean bean = (DrugUsageModel.ResultValueBean) data.getSerializableExtra("recipe");
                    // Stores the chosen route's id and display name on the selected row and
                    // commits it.
                    if (bean != null) {
                        if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
                            if (ListUtils.isNoEmpty(listdata.get(selectPrescriptionPosition).getWesternMedicineList())) {
                                if (selectAdvisePosition < listdata.get(selectPrescriptionPosition).getWesternMedicineList().size()) {
                                    RecipeListModel.ChineseMedicineListBean bean2 = listdata.get(selectPrescriptionPosition).getWesternMedicineList().get(selectAdvisePosition);
                                    bean2.setDruguseroad(bean.getId());
                                    bean2.setDruguseroadName(bean.getNhName());
                                } else {
                                    LogUtils.i(TAG, "药品数量超过5");
                                }
                            }
                            westernMedicineAdapter.notifyDataSetChanged();
                        }
                        commitDocAdvise(false, selectPrescriptionPosition, selectAdvisePosition);
                    }
                    break;
                case 20://添加诊断
                    // A diagnosis was added, so the chips are refreshed from the server.
                    getDiagnose();
                    break;
            }
        }
        if (requestCode == 201 || requestCode == 100) {
            getRecipe(data != null ? data.getStringExtra("newPrescriptionId") : null);
        }
    }

    /**
     * 添加诊断
     */
    private void startAddDiagnoseInfoActivityCheck() {
        // When the age parses to 6 or less, the low-age child message is shown; from 7 to 14 the
        // general child message is shown. Both continue to the entry screen only after the doctor
        // acknowledges. Older or non-numeric ages go straight to it.
        if (StringUtils.isNoEmpty(patientAge) && StringUtils.isInteger(patientAge)) {
            int s = StringUtils.strToInt(patientAge);
            if (s <= 14) {
                if (s <= 6) {
                    showChildPatientDialog("该患者为（低龄）儿童，需要录入体重、身高、体温等信息");
                } else {
                    showChildPatientDialog("该患者为儿童，需要录入体重、身高、体温等信息");
                }
            } else {
                startAddDiagnoseInfoActivity();
            }
        } else {
            startAddDiagnoseInfoActivity();
        }
    }

    /**
     * 儿童患者提示
     *
     * @param msg
     */
    private void showChildPatientDialog(String msg) {
        // Only the "知道了" button continues to the diagnosis entry screen; the other handler does
        // nothing.
        DialogUtils.showMessageDialog(context, "温馨提示", msg, null, "知道了", Gravity.CENTER, new View.OnClickListener() {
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
     * 添加诊断
     */
    private void startAddDiagnoseInfoActivity() {
        // The visit id and diagnosis type are both stored in MMKV and passed as extras. Request
        // code 20 makes onActivityResult reload the diagnoses.
        MMKVUtil.saveValue("rid", rid);
        MMKVUtil.saveValue(ConstString.DIAGNOSETYPE, ConstString.TYPE_CWEST);
        Intent intent = new Intent(context, AddDiagnoseInfoActivity.class);
        intent.putExtra("type", "3");
        intent.putExtra("rid", rid);
        intent.putExtra(ConstString.DIAGNOSETYPE, ConstString.TYPE_CWEST);
        startActivityForResult(intent, 20);
    }

    /**
     * 删除诊断
     */
    private void showDeleteDiagnoseDialog(String diagnoseId, String msg) {
        // Deletion runs through the presenter only after the doctor confirms; cancel does nothing.
        DialogUtils.showMessageDialog(context, "温馨提示", msg, "取消", "删除", Gravity.CENTER, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getP().deleteDiagnose(diagnoseId);
            }
        });
    }

    /**
     * 显示剂量单位列表
     *
     * @param parent
     */
    private void showDosageUnitPopupWid(View parent) {
        // On the first call it builds the popup over unitList. Later calls toggle it: a visible
        // popup is dismissed, otherwise the window is dimmed to half opacity and the popup opens
        // at the bottom. The dismiss listener restores full opacity, so every way of closing the
        // popup undoes the dimming.
        LogUtils.i(TAG, "showDosageUnitPopupWid()");
        if (popupWindow == null) {
            View contentView = View.inflate(context, R.layout.item_list, null);
            TextView tv_title = contentView.findViewById(R.id.tv_title);
            tv_title.setText("剂量单位");
            RecyclerView recyclerview = contentView.findViewById(R.id.rv_list);

            recyclerview.setLayoutManager(new LinearLayoutManager(context));
            // Picking a unit closes the popup, sets it as the selected row's doseunit, refreshes
            // the list and commits the row. Because the unit affects the dosefactor division in
            // getTotal, the committed total can change.
            recyclerview.setAdapter(popupWindowListAdapter = new PopupWindowListAdapter(context, unitList, (itemView, position) -> {
                popupWindow.dismiss();
                if (ListUtils.isNoEmpty(unitList) && position < unitList.size()) {
                    if (ListUtils.isNoEmpty(listdata) && selectPrescriptionPosition < listdata.size()) {
                        if (ListUtils.isNoEmpty(listdata.get(selectPrescriptionPosition).getWesternMedicineList()) && selectAdvisePosition < listdata.get(selectPrescriptionPosition).getWesternMedicineList().size()) {
                            RecipeListModel.ChineseMedicineListBean bean = listdata.get(selectPrescriptionPosition).getWesternMedicineList().get(selectAdvisePosition);
                            bean.setDoseunit(unitList.get(position).getUserName());
                            LogUtils.i(TAG, "bean = " + bean.toString());
                            LogUtils.i(TAG, "list.get(selectPrescriptionPosition).getWesternMedicineList().get(selectAdvisePosition) = " + listdata.get(selectPrescriptionPosition).getWesternMedicineList().get(selectAdvisePosition).toString());
                            westernMedicineAdapter.notifyDataSetChanged();
                            commitDocAdvise(false, selectPrescriptionPosition, selectAdvisePosition);
                        }
                    }
                }
            }));
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置点击窗口外边窗口消失
            popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that touches outside the popup can dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            //添加状态监听
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
                    layoutParams.alpha = 1f;
                    context.getWindow().setAttributes(layoutParams);
                }
            });
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            //设置屏幕的背景透明度
            WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
            layoutParams.alpha = 0.5f;
            context.getWindow().setAttributes(layoutParams);
            popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }
}
