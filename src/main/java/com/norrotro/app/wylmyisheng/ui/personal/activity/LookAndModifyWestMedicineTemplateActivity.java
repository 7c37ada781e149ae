/*
 * Shows one saved prescription template, chosen by the presId and recipeType extras, and lets the
 * doctor rename it, add, replace or swipe-delete medicine rows, edit each row's dose unit,
 * frequency and administration route (type "1") or the shared usage, preparation method and
 * amounts (type "5"), then save or delete the whole template. initData checks the extras and wires
 * the views, then getData sends the detail, frequency and dictionary requests through getP(). The
 * public ...Result methods take the loaded data, refill the shared lists and lookup maps, and turn
 * stored codes into display names. The field list is the one model both adapters render, and
 * selectAdvisePosition records which row a picker, popup or child-activity result writes into, so
 * each row handler sets it before opening one. Saving runs a duplicate-name check only when the
 * name was edited, otherwise it updates straight away.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.adapter.PopupWindowListAdapter;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;
import com.norrotro.app.wylmyisheng.model.LoginUserInfo;
import com.norrotro.app.wylmyisheng.model.RateModel;
import com.norrotro.app.wylmyisheng.model.RecipeMedicineMode;
import com.norrotro.app.wylmyisheng.ui.personal.activity.adapter.ChineseMedicineTemplateAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.adapter.WesternMedicineTemplateAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.presenter.WesternMedicineTemplatePresenter;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.CheckDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.FindDocPresModelDtlRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.SetDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateDocPresItemRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.request.UpdateDocPresModelRequest;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModeDtlResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.app.wylmyisheng.view.test.TestRecyclerView;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.MapUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libcore.utils.GsonUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description:查看并修改处方模板
 */

public class LookAndModifyWestMedicineTemplateActivity extends XActivity<WesternMedicineTemplatePresenter> {
    /**
     * Used only as the tag for log output.
     */
    private String TAG = "LookAndModifyWestMedicineTemplateActivityLog";
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.et_templateName)
    EditText et_templateName;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.rv_list)
    TestRecyclerView rv_list;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    /**
     * Only one of the two adapters is ever created, chosen by recipeType in initRecyclerView; the
     * other stays null, which is why notifyAdapter null-checks both.
     */
    private WesternMedicineTemplateAdapter westernMedicineTemplateAdapter;
    private ChineseMedicineTemplateAdapter chineseMedicineTemplateAdapter;
    @BindView(R.id.tv_AddDoctorsOrder)
    TextView tv_AddDoctorsOrder;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Container for the Chinese-medicine fields below: hidden for recipe type "1", shown for type
     * "5".
     */
    @BindView(R.id.ll_usage)
    View ll_usage;
    /**
     * Total dose of a type "5" recipe; updateDocPresModel parses its text with
     * StringUtils.strToInt and sends it as dose.
     */
    @BindView(R.id.tv_total)
    EditText tv_total;

    @BindView(R.id.tv_singleDoseName)
    EditText tv_singleDoseName;//单次服药量
    @BindView(R.id.iv_ManufacturingMethod)
    ImageView iv_ManufacturingMethod;
    @BindView(R.id.tv_ManufacturingMethod)
    TextView tv_ManufacturingMethod;//制作方法
    @BindView(R.id.iv_usage)
    ImageView iv_usage;
    @BindView(R.id.tv_usage)
    TextView tv_usage;//用法

    /**
     * Parsed with StringUtils.strToInt on save and sent as partsometimestaking; filled from the
     * same field of the detail response.
     */
    @BindView(R.id.tv_daysName)
    EditText tv_daysName;//天数
    /**
     * Either "1" or "5" in every branch of this class; any other non-empty value passes the check
     * in initData but creates no adapter and sends only the detail request.
     */
    private String recipeType;
    /**
     * Tells the shared picker in initUsagePicker which fields of modeDtlResponse the chosen item
     * writes; both Chinese click listeners set it before opening the picker.
     */
    private String selectType = "2015121000006";// 2015121000006	给药途经（默认） ，	4101001 用药方法 ，	4101000 制作方法

    /**
     * Read from the "IntentStringType" extra and used for the detail request, whereas deletion and
     * update take the id from modeDtlResponse.getPresId().
     */
    private String presId;
    /**
     * Last detail response, or null before the first one arrives; it also carries the Chinese
     * usage and preparation ids and names that initUsagePicker edits in place and
     * updateDocPresModel reads back, and delete and update show 参数错误 while it is null.
     */
    private FindDocPresModeDtlResponse modeDtlResponse;
    /**
     * The name as last loaded or saved; the save handler compares the edited name with it to
     * decide whether a duplicate-name check is needed.
     */
    private String templateName;
    /**
     * Frequency options in the order received, shown by initFrequencyPicker; picker indices map
     * straight onto this list.
     */
    private ArrayList<RateModel> stationItems = new ArrayList<>();
    /**
     * Same frequency items keyed by code, so setTvFrequency can turn a row's stored frequency code
     * into its display name.
     */
    private Map<String, RateModel> stationMap = new HashMap<>();

    private final String ROUTE_TYPE = "2015121000006";
    private final String USAGE_TYPE = "4101001";//用药方法
    private final String MANUFACTURING_METHOD_TYPE = "4101000";//制作方法
    /**
     * Item set the usage picker currently shows, rebuilt on each click from usageList or
     * manufacturingMethodList with empty-named entries dropped, so the picker index selects the
     * matching item.
     */
    private ArrayList<DrugUsageModel.ResultValueBean> usageItems = new ArrayList<>();
    /**
     * Route dictionary as received; onUsageNameClick re-requests it while it is empty.
     */
    private List<DrugUsageModel.ResultValueBean> medidictUsageList = new ArrayList<>();
    /**
     * Route entries keyed by id, letting setTvDruguseroad resolve a row's druguseroad id into its
     * name.
     */
    private Map<String, DrugUsageModel.ResultValueBean> medidictUsageMap = new HashMap<>();
    private List<DrugUsageModel.ResultValueBean> usageList = new ArrayList<>();// 使用方法，用药方法，用药方式
    private List<DrugUsageModel.ResultValueBean> manufacturingMethodList = new ArrayList<>();// 制作方法

    /**
     * Rows shown by the adapter, which gets this same instance, so every load refills it in place
     * with clear and addAll rather than replacing it, and each change is followed by
     * notifyAdapter.
     */
    private List<FindDocPresModeDtlResponse.MedicineVosBean> list = new ArrayList<>();
    /**
     * Index into list of the row being edited; each use rechecks it against list.size() because
     * rows can be deleted while a picker or child activity is open.
     */
    private int selectAdvisePosition;
    /**
     * Applied only to recipe type "1" when the add button appends a row.
     */
    private final int MAX = 5;//最大处方药品数量
    /**
     * Mirrors the advicename of the rows and is used to refuse a drug already in the template; it
     * is rebuilt on load, loses a name when its row is deleted, and swaps names when a row's drug
     * is replaced.
     */
    private ArrayList<String> adviceNameList = new ArrayList<>();//已添加药品的名称列表

    /**
     * Created on the first dose-unit click and reused afterwards; popupWindowListAdapter is
     * created at the same time.
     */
    private PopupWindow popupWindow;
    private PopupWindowListAdapter popupWindowListAdapter;

    /**
     * Dose-unit options of the row last clicked, wrapped in LoginUserInfo so
     * PopupWindowListAdapter can list them; the chosen text is read back with getUserName, and
     * since the adapter holds this instance, refilling it plus a notify updates the popup.
     */
    private List<LoginUserInfo> unitList = new ArrayList<>();//用药剂量

    @Override
    public WesternMedicineTemplatePresenter newP() {
        return new WesternMedicineTemplatePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_modify_west_template_app;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The three extras come from the starting Intent: the current name, the template id under
        // "IntentStringType", and the recipe type.
        templateName = getIntent().getStringExtra("templateName");
        presId = getIntent().getStringExtra("IntentStringType");
        recipeType = getIntent().getStringExtra("recipeType");
        // Without an id or type nothing can be loaded, so the screen closes before any view setup,
        // and the later recipeType.equals calls never run on a null value.
        if (TextUtils.isEmpty(presId) || TextUtils.isEmpty(recipeType)) {
            showToast("-5001 参数错误");
            finish();
            return;
        }
        if (recipeType.equals("1")) {//西药
            ll_usage.setVisibility(View.GONE);
        } else if (recipeType.equals("5")) {//中药
            ll_usage.setVisibility(View.VISIBLE);
        }

        // A missing name becomes "" so the save handler compares the edited name against an empty
        // string instead of null.
        if (TextUtils.isEmpty(templateName)) {
            templateName = "";
        }
        et_templateName.setText(templateName);

        // initRecyclerView reads recipeType to pick the adapter, and getData runs last, once the
        // adapter, the listeners and the refresh layout are in place.
        initRecyclerView();
        initListener();

        getData();

    }

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // Each row gets a single right-side 删除 item, full row height and 170 wide; any tap on it
        // is handled by ItemMenuClick, which removes that row.
        rv_list.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem addItem = new SwipeMenuItem(context)
                        .setText("删除")
                        .setBackgroundColor(Color.parseColor("#ff3d39"))
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(170);
                rightMenu.addMenuItem(addItem);
            }
        });
        rv_list.setOnItemMenuClickListener(new ItemMenuClick());
        // Type "1" rows get the editable western layout with unit, frequency and route callbacks;
        // type "5" rows get the Chinese adapter, where only the drug name is clickable.
        if (recipeType.equals("1")) {//西药
            initWesternAdapter();
        } else if (recipeType.equals("5")) {//中药
            initChineseAdapter();
        }
    }

    private void initWesternAdapter() {
        westernMedicineTemplateAdapter = new WesternMedicineTemplateAdapter(
                context, list,
                new WesternMedicineTemplateAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                    }

                    // Builds the dose-unit choices from the row's doseunitList; if that list is
                    // empty it is first seeded with the row's current doseunit, so a loaded row
                    // with doseunit "mg" and no list offers one entry, "mg". With neither, no
                    // popup opens and only a log line is written.
                    @Override
                    public void onDoseUnitClick(View view, int position) {
                        selectAdvisePosition = position;
                        if (ListUtils.isNoEmpty(list) && selectAdvisePosition < list.size()) {
                            FindDocPresModeDtlResponse.MedicineVosBean bean = list.get(position);
                            LogUtils.i(TAG, "onDoseUnitClick() = " + bean.toString());
                            if (ListUtils.isEmpty(bean.getDoseunitList())) {
                                bean.setDoseunitList(new ArrayList<>());
                                if (StringUtils.isNoEmpty(bean.getDoseunit())) {
                                    bean.getDoseunitList().add(bean.getDoseunit());
                                }
                            }
                            if (ListUtils.isNoEmpty(bean.getDoseunitList())) {
                                // Cleared before refilling so the choices of a previously clicked
                                // row do not carry over.
                                if (ListUtils.isNoEmpty(unitList)) {
                                    unitList.clear();
                                }
                                for (String str : bean.getDoseunitList()) {
                                    if (StringUtils.isNoEmpty(str)) {
                                        unitList.add(new LoginUserInfo(str));
                                    }
                                }
                                // Still null on the very first click, because
                                // showDosageUnitPopupWid builds the adapter over unitList when it
                                // creates the popup.
                                if (popupWindowListAdapter != null) {
                                    popupWindowListAdapter.notifyDataSetChanged();
                                }
                                // The template-name field only serves as the window token for
                                // showAtLocation; the popup is placed at the bottom of the window.
                                showDosageUnitPopupWid(et_templateName);
                            } else {
                                LogUtils.i(TAG, "bean.getDoseunitList() == null");
                            }
                        }
                    }

                    @Override
                    public void onDrugNameClick(View view, int position) {
                        selectAdvisePosition = position;
                        startRecipeSearchActivity();
                    }

                    // Opens the picker only when frequencies are already loaded; otherwise it just
                    // requests them again, and the doctor has to tap once more after
                    // findTreatfreqListResult has filled stationItems.
                    @Override
                    public void onFrequencyNameClick(View view, int position) {
                        selectAdvisePosition = position;
                        if (ListUtils.isNoEmpty(stationItems)) {
                            initFrequencyPicker();
                        } else {
                            findTreatfreqList();
                        }
                    }

                    // The chosen route comes back through onActivityResult with request code 12
                    // and is written into the row at selectAdvisePosition; the route dictionary is
                    // re-requested here if still empty so setTvDruguseroad can name rows later.
                    @Override
                    public void onUsageNameClick(View view, int position) {
                        selectAdvisePosition = position;
                        startMedicationRouteActivity();

                        if (ListUtils.isEmpty(medidictUsageList)) {
                            findMedidictUsage(ROUTE_TYPE);
                        }
                    }
                });
        rv_list.setAdapter(westernMedicineTemplateAdapter);
    }

    private void initChineseAdapter() {
        chineseMedicineTemplateAdapter = new ChineseMedicineTemplateAdapter(
                context, list,
                new ChineseMedicineTemplateAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                    }

                    // Chinese rows do nothing when the usage is clicked; only the drug name opens
                    // the search.
                    @Override
                    public void onUsageNameClick(View view, int position) {

                    }

                    @Override
                    public void onDrugNameClick(View view, int position) {
                        selectAdvisePosition = position;
                        startRecipeSearchActivity();
                    }
                });
        rv_list.setAdapter(chineseMedicineTemplateAdapter);
    }

    /**
     * Refreshes whichever adapter exists; safe to call from any result method regardless of recipe
     * type.
     */
    private void notifyAdapter() {
        if (westernMedicineTemplateAdapter != null) {
            westernMedicineTemplateAdapter.notifyDataSetChanged();
        }
        if (chineseMedicineTemplateAdapter != null) {
            chineseMedicineTemplateAdapter.notifyDataSetChanged();
        }
    }

    private void initListener() {
        // The right text of the title bar deletes the whole template, after the confirmation in
        // showDeleteModuleDialog.
        myTitleBar.setRightText("删除");
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteModuleDialog();
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_templateName.setText("");
            }
        });

        // Pull-to-refresh repeats the full load, including the dictionaries.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Appends an empty row, selects it and opens the drug search to fill it; type "1" stops at
        // MAX, so with 5 rows the tap only shows a toast, while type "5" has no cap. A row left
        // without a drug stays in the list, but updateDocPresModel leaves rows with an empty
        // advicename out of the save request.
        tv_AddDoctorsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recipeType.equals("1")) {//西药/中成药
                    if (list.size() >= MAX) {
                        LogUtils.i(TAG, "药品数量超过" + MAX);
                        showToast("西药处方药品最大数量为" + MAX);
                        return;
                    }
                    list.add(new FindDocPresModeDtlResponse.MedicineVosBean());
                } else if (recipeType.equals("5")) {//中药，无限添加
                    list.add(new FindDocPresModeDtlResponse.MedicineVosBean());
                }

                notifyAdapter();
                // The new row is the last one, so its index is list.size() - 1, for example 2
                // after growing from two rows to three.
                selectAdvisePosition = list.size() - 1;
                startRecipeSearchActivity();
            }
        });

        // Opens the picker over the preparation-method dictionary; if that dictionary is not
        // loaded or every entry's name is empty, nothing opens.
        tv_ManufacturingMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = MANUFACTURING_METHOD_TYPE;
                if (ListUtils.isNoEmpty(usageItems)) {
                    usageItems.clear();
                }
                if (ListUtils.isNoEmpty(manufacturingMethodList)) {
                    for (DrugUsageModel.ResultValueBean valueBean : manufacturingMethodList) {
                        if (StringUtils.isNoEmpty(valueBean.getNhName())) {
                            usageItems.add(valueBean);
                        }
                    }
                }
                if (ListUtils.isNoEmpty(usageItems)) {
                    initUsagePicker();
                }
            }
        });
        // Same flow as the preparation method, but over usageList and with selectType set to the
        // usage type.
        tv_usage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = USAGE_TYPE;
                if (ListUtils.isNoEmpty(usageItems)) {
                    usageItems.clear();
                }
                if (ListUtils.isNoEmpty(usageList)) {
                    for (DrugUsageModel.ResultValueBean valueBean : usageList) {
                        if (StringUtils.isNoEmpty(valueBean.getNhName())) {
                            usageItems.add(valueBean);
                        }
                    }
                }
                if (ListUtils.isNoEmpty(usageItems)) {
                    initUsagePicker();
                }
            }
        });

        // Saving needs at least one row and a non-empty trimmed name; an unchanged name goes
        // straight to updateDocPresModel, while a changed one is first checked with the server.
        // Example: loaded as "A" and edited to "A " trims to "A", so no check is made.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtils.isNoEmpty(list)) {
                    String presName = et_templateName.getText().toString().trim();
                    if (StringUtils.isNoEmpty(presName)) {
                        if (presName.equals(templateName)) {
                            updateDocPresModel();
                        } else {
                            checkDocPresModel(presName);
                        }
                    } else {
                        showToast("名称不可为空");
                    }
                } else {
                    showToast("请先添加医嘱");
                }
            }
        });
    }

    /**
     * Hides the indicator only when it is showing, so calling it while not refreshing is harmless.
     */
    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * Type "1" loads the detail, the frequency list and the route dictionary; type "5" loads the
     * detail plus the usage and preparation dictionaries. Route names are resolved both when the
     * detail and when the route dictionary arrives, while frequency names are resolved only when
     * the detail arrives, using whatever stationMap holds at that moment.
     */
    private void getData() {
        srl.setRefreshing(true);
        findDocPresModelDtl();
        if (recipeType.equals("1")) {//西药
            findTreatfreqList();
            findMedidictUsage(ROUTE_TYPE);
        } else if (recipeType.equals("5")) {//中药
            findMedidictUsage(USAGE_TYPE);
            findMedidictUsage(MANUFACTURING_METHOD_TYPE);
        }
    }

    private void findDocPresModelDtl() {
        FindDocPresModelDtlRequest request = new FindDocPresModelDtlRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        // When no user info is saved, the request goes out without a doctor id.
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresId(presId);
        getP().findDocPresModelDtl(request);
    }

    /**
     * Refills list and adviceNameList from the response for the current recipe type; a null
     * response leaves both empty and still refreshes the adapter. For type "5" the shared fields
     * are filled by setChineseMedicineInfo, and for both types codes are then turned into names.
     */
    public void findDocPresModelDtlResult(FindDocPresModeDtlResponse dtlResponse) {
        modeDtlResponse = dtlResponse;
        // Emptied in place, not replaced, because the adapter holds this same list.
        if (ListUtils.isNoEmpty(list)) {
            list.clear();
        }
        if (ListUtils.isNoEmpty(adviceNameList)) {
            adviceNameList.clear();
        }
        if (dtlResponse != null) {
            if (recipeType.equals("1")) {//西药/中成药
                if (ListUtils.isNoEmpty(dtlResponse.getWesternMedicineVos())) {
                    list.addAll(dtlResponse.getWesternMedicineVos());
                    for (FindDocPresModeDtlResponse.MedicineVosBean bean : dtlResponse.getWesternMedicineVos()) {
                        if (StringUtils.isNoEmpty(bean.getAdvicename())) {
                            adviceNameList.add(bean.getAdvicename());
                        }
                    }
                }
            } else if (recipeType.equals("5")) {//中药
                if (ListUtils.isNoEmpty(dtlResponse.getChineseMedicineVos())) {
                    list.addAll(dtlResponse.getChineseMedicineVos());
                    for (FindDocPresModeDtlResponse.MedicineVosBean bean : dtlResponse.getChineseMedicineVos()) {
                        if (StringUtils.isNoEmpty(bean.getAdvicename())) {
                            adviceNameList.add(bean.getAdvicename());
                        }
                    }
                }
                setChineseMedicineInfo();
            }
            setTvFrequency();
            setTvDruguseroad();
        }
        notifyAdapter();
    }

    /**
     * Asks whether another template already uses presName; the request's presType is 0 for recipe
     * type "1" and 1 for type "5".
     */
    private void checkDocPresModel(String presName) {
        CheckDocPresModelRequest request = new CheckDocPresModelRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresName(presName);
        if ("1".equals(recipeType)) {//1:西药
            request.setPresType(0);
        } else if ("5".equals(recipeType)) {//5:中药
            request.setPresType(1);
        }
        getP().checkDocPresModel(request);
    }

    /**
     * Sends the name and, only when the list has rows, this template's id as rid.
     */
    private void setDocPresModel(String presName) {
        SetDocPresModelRequest request = new SetDocPresModelRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        request.setPresName(presName);
        if (ListUtils.isNoEmpty(list)) {
            request.setRid(presId);
        }
        getP().setDocPresModel(request);
    }

    private void findTreatfreqList() {
        getP().findTreatfreqList();
    }

    private void findMedidictUsage(String type) {
        getP().findMedidictUsage(type);
    }

    /**
     * Deletes the template by the id from the loaded response, so it reports 参数错误 until the detail
     * has arrived.
     */
    private void deleteDocPresModel() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null && modeDtlResponse != null) {
            getP().deleteDocPresModel(userInfo.getDoctorId(), modeDtlResponse.getPresId());
        } else {
            showToast("参数错误");
        }
    }

    /**
     * Removes a row locally at once; only rows that carry a server id (wmId for type "1", cmId for
     * type "5") also trigger a server delete, while rows added and not yet saved disappear locally
     * only.
     */
    private void deleteDocPresModelDtl(int position) {
        if (ListUtils.isNoEmpty(list) && position < list.size()) {
            FindDocPresModeDtlResponse.MedicineVosBean bean = list.get(position);
            if (bean != null) {
                if (recipeType.equals("1")) {//西药/中成药
                    if (StringUtils.isNoEmpty(bean.getWmId())) {
                        deleteDocPresModelDtl(bean.getWmId());
                    }
                    adviceNameList.remove(bean.getAdvicename());
                    list.remove(position);
                    notifyAdapter();
                } else if (recipeType.equals("5")) {//中药
                    if (StringUtils.isNoEmpty(bean.getCmId())) {
                        deleteDocPresModelDtl(bean.getCmId());
                    }
                    adviceNameList.remove(bean.getAdvicename());
                    list.remove(position);
                    notifyAdapter();
                }
            } else {
                showToast("参数错误");
            }
        }
    }

    /**
     * Despite the parameter name, type "5" rows pass their cmId here too.
     */
    private void deleteDocPresModelDtl(String wmId) {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            getP().deleteDocPresModelDtl(userInfo.getDoctorId(), wmId);
        } else {
            showToast("参数错误");
        }
    }

    /**
     * Sends the whole current state of the template: the edited name and one item per row that has
     * a drug name. Type "1" items carry per-row dose, frequency and route, with eachdose and
     * totaldose passed through StringUtils.formatCheck(..., 0). Type "5" adds the shared amounts
     * parsed from the edit texts and the usage and preparation ids kept in modeDtlResponse.
     */
    private void updateDocPresModel() {
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null && modeDtlResponse != null) {
            // This local shadows the templateName field; the field itself changes only in
            // updateDocPresModelResult, after the server confirms.
            String templateName = et_templateName.getText().toString().trim();

            UpdateDocPresModelRequest request = new UpdateDocPresModelRequest();
            request.setDoctorId(userInfo.getDoctorId());
            request.setPresId(modeDtlResponse.getPresId());
            request.setPresName(templateName);
            if (recipeType.equals("1")) {//西药
                List<UpdateDocPresItemRequest> wmList = new ArrayList<>();
                for (FindDocPresModeDtlResponse.MedicineVosBean bean : list) {
                    if (StringUtils.isNoEmpty(bean.getAdvicename())) {
                        UpdateDocPresItemRequest itemRequest = new UpdateDocPresItemRequest();

                        itemRequest.setWmId(bean.getWmId());
                        itemRequest.setOrderNo(bean.getOrderNo());

                        itemRequest.setAdvicename(bean.getAdvicename());
                        itemRequest.setEachdose(StringUtils.formatCheck(bean.getEachdose(), 0));
                        itemRequest.setTotaldose(StringUtils.formatCheck(bean.getTotaldose(), 0));
                        itemRequest.setDoseunit(bean.getDoseunit());
                        itemRequest.setDaytime(bean.getDaytime());
                        itemRequest.setFrequency(bean.getFrequency());
                        itemRequest.setTreatid(bean.getTreatid());

                        itemRequest.setDruguseroad(bean.getDruguseroad());
                        itemRequest.setPolst(bean.getPolst());

                        itemRequest.setPackunit(bean.getPackunit());

                        itemRequest.setSpec(bean.getSpec());

                        wmList.add(itemRequest);
                    }
                }
                request.setDrugInfoList(wmList);//请求处方明细集合
            } else if (recipeType.equals("5")) {//中药
                List<UpdateDocPresItemRequest> cmList = new ArrayList<>();
                for (FindDocPresModeDtlResponse.MedicineVosBean bean : list) {
                    if (StringUtils.isNoEmpty(bean.getAdvicename())) {
                        UpdateDocPresItemRequest itemRequest = new UpdateDocPresItemRequest();
                        itemRequest.setCmId(bean.getWmId());
                        itemRequest.setOrderNo(bean.getOrderNo());

                        itemRequest.setAdvicename(bean.getAdvicename());

                        itemRequest.setTotaldose(bean.getTotaldose());

                        itemRequest.setTreatid(bean.getTreatid());

                        itemRequest.setPolst(bean.getPolst());

                        itemRequest.setPackunit(bean.getPackunit());

                        itemRequest.setSpec(bean.getSpec());

                        cmList.add(itemRequest);
                    }
                }
                request.setDrugInfoList(cmList);//请求处方明细集合

                // Read as text and converted with StringUtils.strToInt only when set on the
                // request below.
                String totaldose = tv_total.getText().toString();//总剂量

                String polst = tv_singleDoseName.getText().toString();//每次用量

                request.setPartsometimestaking(StringUtils.strToInt(tv_daysName.getText().toString()));//剂数
                request.setDose(StringUtils.strToInt(totaldose));
                request.setDosepd(StringUtils.strToInt(polst));

                // These ids are whatever initUsagePicker last wrote into the response, or the
                // loaded values if the pickers were not used.
                request.setTcmPreparationId(modeDtlResponse.getTcmPreparationId());//制作方式id
                request.setTcmUsageId(modeDtlResponse.getTcmUsageId());//用法id
            }
            LogUtils.i(TAG, "UpdateDocPresModelRequest = " + request.toString());
            getP().updateDocPresModel(request);
        } else {
            showToast("参数错误");
        }
    }

    // 删除处方模板
    private void showDeleteModuleDialog() {
        // Only the 是 button has a listener; 否 gets null.
        DialogUtils.showMessageDialog(context, "删除", "是否删除处方模板？", "否", "是", Gravity.CENTER, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDocPresModel();
            }
        });
    }

    /**
     * Both outcomes end in updateDocPresModel on this same template: directly when has is true,
     * otherwise after the doctor confirms replacing.
     */
    public void checkDocPresModelResult(boolean has, String presName) {
        if (has) {//没有重复
            updateDocPresModel();
        } else {
            DialogUtils.showMessageDialog(context, "提示", presName + "处方模板已存在，是否要替换？", "否", "是", Gravity.CENTER, null,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateDocPresModel();
                        }
                    });
        }
    }

    /**
     * Reloads the detail and the dictionaries after a template has been set.
     */
    public void setDocPresModelResult() {
        getData();
    }

    /**
     * Replaces the frequency options; items without a code stay selectable in the picker but are
     * missing from stationMap, so a stored code cannot resolve to them.
     */
    public void findTreatfreqListResult(List<RateModel> items) {
        if (ListUtils.isNoEmpty(stationItems)) {
            stationItems.clear();
        }
        if (MapUtils.isNoEmpty(stationMap)) {
            stationMap.clear();
        }
        if (ListUtils.isNoEmpty(items)) {
            stationItems.addAll(items);
            for (RateModel rateModel : stationItems) {
                if (StringUtils.isNoEmpty(rateModel.getCode())) {
                    stationMap.put(rateModel.getCode(), rateModel);
                }
            }
        }
    }

    /**
     * Routes each dictionary response by its type, and a type matching none of the three constants
     * is ignored. Only the route dictionary triggers a name refresh of the rows; usage and
     * preparation lists are just stored for the pickers.
     */
    public void findMedidictUsageResult(String type, List<DrugUsageModel.ResultValueBean> items) {
        if (type.equals(ROUTE_TYPE)) {//2015121000006	给药途经（默认） ，
            if (ListUtils.isNoEmpty(medidictUsageList)) {
                medidictUsageList.clear();
            }
            if (MapUtils.isNoEmpty(medidictUsageMap)) {
                medidictUsageMap.clear();
            }
            if (ListUtils.isNoEmpty(items)) {
                medidictUsageList.addAll(items);
                for (DrugUsageModel.ResultValueBean bean : items) {
                    if (StringUtils.isNoEmpty(bean.getId())) {
                        medidictUsageMap.put(bean.getId(), bean);
                    }
                }
            }
            setTvDruguseroad();
        } else if (type.equals(USAGE_TYPE)) {//4101001 用药方法
            if (ListUtils.isNoEmpty(usageList)) {
                usageList.clear();
            }
            if (ListUtils.isNoEmpty(items)) {
                usageList.addAll(items);
            }
        } else if (type.equals(MANUFACTURING_METHOD_TYPE)) {//4101000 制作方法
            if (ListUtils.isNoEmpty(manufacturingMethodList)) {
                manufacturingMethodList.clear();
            }
            if (ListUtils.isNoEmpty(items)) {
                manufacturingMethodList.addAll(items);
            }
        }
    }

    /**
     * Copies the shared type "5" values from the response into the edit fields; a dose or dosepd
     * of zero or less shows as empty, so a dose of 7 shows "7" and 0 shows "".
     */
    private void setChineseMedicineInfo() {
        if (modeDtlResponse != null) {
            if (modeDtlResponse.getDose() > 0) {
                tv_total.setText(String.valueOf(modeDtlResponse.getDose()));
            } else {
                tv_total.setText("");
            }
            //制作方法
            tv_ManufacturingMethod.setText(modeDtlResponse.getTcmPreparation());
            //用法
            tv_usage.setText(modeDtlResponse.getTcmUsage());

            if (modeDtlResponse.getDosepd() > 0) {
                tv_singleDoseName.setText(String.valueOf(modeDtlResponse.getDosepd()));
            } else {
                tv_singleDoseName.setText("");
            }
            tv_daysName.setText(StringUtils.formatCheck(modeDtlResponse.getPartsometimestaking(), 0));
        }
    }

    /**
     * Sets each row's frequency name from stationMap by its code; a code missing from the map
     * keeps the row's current name and logs the whole map as JSON. Nothing happens while the map
     * or the list is empty.
     */
    private void setTvFrequency() {
        if (MapUtils.isNoEmpty(stationMap) && ListUtils.isNoEmpty(list)) {
            for (FindDocPresModeDtlResponse.MedicineVosBean bean : list) {
                if (StringUtils.isNoEmpty(bean.getFrequency())) {
                    RateModel rateModel = stationMap.get(bean.getFrequency());
                    if (rateModel != null) {
                        bean.setFrequencyName(rateModel.getName());
                    } else {
                        LogUtils.i(TAG, "rateModel == null, bean.getFrequency() = " + bean.getFrequency() + " stationMap = " + GsonUtils.toJson(stationMap));
                    }
                }
            }
            notifyAdapter();
        }
    }

    /**
     * Works like setTvFrequency, but keyed by the route id, and an id with no match is skipped
     * without logging.
     */
    private void setTvDruguseroad() {
        if (MapUtils.isNoEmpty(medidictUsageMap) && ListUtils.isNoEmpty(list)) {
            for (FindDocPresModeDtlResponse.MedicineVosBean bean : list) {
                if (StringUtils.isNoEmpty(bean.getDruguseroad())) {//给药途径
                    DrugUsageModel.ResultValueBean valueBean = medidictUsageMap.get(bean.getDruguseroad());//给药途径名称
                    if (valueBean != null) {
                        bean.setDruguseroadName(valueBean.getNhName());
                    }
                }
            }
            notifyAdapter();
        }
    }

    public void deleteDocPresModelResult() {
        showToast("删除成功");
        // RESULT_OK is set before finishing, so the activity that started this screen receives an
        // OK result.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only shows a toast; the row was already removed locally in deleteDocPresModelDtl.
     */
    public void deleteDocPresModelDtlResult() {
        showToast("删除成功");
    }

    public void updateDocPresModelResult() {
        showToast("修改成功");
        // The saved name becomes the new baseline, so saving again under it skips the duplicate
        // check.
        templateName = et_templateName.getText().toString().trim();
        // Only the detail is reloaded here; the dictionaries and frequency list keep their current
        // contents.
        srl.setRefreshing(true);
        findDocPresModelDtl();
    }


    // 选择频率
    private void initFrequencyPicker() {
        // The chosen frequency's code and name are written into the row at selectAdvisePosition;
        // both indices are checked first because the lists can change while the picker is open.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (ListUtils.isNoEmpty(stationItems) && options1 < stationItems.size()) {
                    RateModel rateModel = stationItems.get(options1);
                    if (ListUtils.isNoEmpty(list) && selectAdvisePosition < list.size()) {
                        FindDocPresModeDtlResponse.MedicineVosBean bean = list.get(selectAdvisePosition);
                        bean.setFrequency(rateModel.getCode());
                        bean.setFrequencyName(rateModel.getName());
                    }
                    notifyAdapter();
                }
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 1)
                .setBgColor(0xFFFFFFFF)
                .setTextColorCenter(0xFFCCCCCC)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                }).build();
        // The picker shows stationItems directly, so options1 in the listener above is an index
        // into that list.
        pvOptions.setPicker(stationItems);
        pvOptions.show();
    }

    // 选择用药方法或制作方法
    private void initUsagePicker() {
        // Unlike the frequency picker, the choice is written into modeDtlResponse and the matching
        // text view rather than into a row, and nothing happens while modeDtlResponse is null.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (modeDtlResponse != null && ListUtils.isNoEmpty(usageItems) && options1 < usageItems.size()) {
                    DrugUsageModel.ResultValueBean resultValueBean = usageItems.get(options1);
                    if (selectType.equals(USAGE_TYPE)) {
                        modeDtlResponse.setTcmUsageId(resultValueBean.getId());
                        modeDtlResponse.setTcmUsage(resultValueBean.getNhName());
                        tv_usage.setText(modeDtlResponse.getTcmUsage());
                    } else if (selectType.equals(MANUFACTURING_METHOD_TYPE)) {
                        modeDtlResponse.setTcmPreparationId(resultValueBean.getId());//制作方式id
                        modeDtlResponse.setTcmPreparation(resultValueBean.getNhName());//制作方式
                        tv_ManufacturingMethod.setText(modeDtlResponse.getTcmPreparation());
                    }
                }
            }
        })
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 1)
                .setBgColor(0xFFFFFFFF)
                .setTextColorCenter(0xFFCCCCCC)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int i, int i1, int i2) {

                    }
                }).build();
        pvOptions.setPicker(usageItems);
        pvOptions.show();
    }

    /**
     * Request code 12 marks a route result in onActivityResult.
     */
    private void startMedicationRouteActivity() {
        Intent intent = new Intent(context, MedicationRouteActivity.class);
        startActivityForResult(intent, 12);
    }

    /**
     * Request code 11 marks a drug result; the recipe type is passed on as the integer extra
     * IntentIntegerType (1 or 5).
     */
    private void startRecipeSearchActivity() {
        Intent intent = new Intent(context, RecipeSearchActivity.class);
        if (recipeType.equals("1")) {//西药/中成药
            intent.putExtra("IntentIntegerType", 1);
        } else if (recipeType.equals("5")) {//中药
            intent.putExtra("IntentIntegerType", 5);
        }
        startActivityForResult(intent, 11);
    }

    /**
     * Builds the popup once, then toggles it: a call while it is showing dismisses it, and
     * otherwise the window is dimmed to 0.5 alpha and the popup opens at the bottom; the dismiss
     * listener puts the alpha back to 1.
     */
    private void showDosageUnitPopupWid(View attachedView) {
        LogUtils.i(TAG, "showDosageUnitPopupWid()");
        if (popupWindow == null) {
            View contentView = View.inflate(context, R.layout.item_list, null);
            TextView tv_title = contentView.findViewById(R.id.tv_title);
            tv_title.setText("剂量单位");

            RecyclerView rv_list = contentView.findViewById(R.id.rv_list);
            rv_list.setLayoutManager(new LinearLayoutManager(context));
            // The popup is dismissed first, then the chosen unit is written into the row at
            // selectAdvisePosition, with both indices rechecked.
            popupWindowListAdapter = new PopupWindowListAdapter(context, unitList, (itemView, position) -> {
                popupWindow.dismiss();
                if (ListUtils.isNoEmpty(unitList) && position < unitList.size()) {

                    if (ListUtils.isNoEmpty(list) && selectAdvisePosition < list.size()) {
                        FindDocPresModeDtlResponse.MedicineVosBean bean = list.get(selectAdvisePosition);
                        bean.setDoseunit(unitList.get(position).getUserName());
                        LogUtils.i(TAG, "bean = " + bean.toString());
                        LogUtils.i(TAG, "list.get(selectAdvisePosition) = " + list.get(selectAdvisePosition).toString());
                        notifyAdapter();
                    }
                }
            });
            rv_list.setAdapter(popupWindowListAdapter);

            popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // Set together with setOutsideTouchable so a tap outside the popup dismisses it, which
            // also restores the window alpha through the dismiss listener.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                    lp.alpha = 1f;
                    context.getWindow().setAttributes(lp);
                }
            });
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = 0.5f;
            context.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(attachedView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so the row keeps its previous values; a new row added with
        // no drug chosen stays empty.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                DrugUsageModel.ResultValueBean valueBean = (DrugUsageModel.ResultValueBean) data.getSerializableExtra("recipe");
                if (valueBean != null) {
                    if (ListUtils.isNoEmpty(list) && selectAdvisePosition < list.size()) {
                        FindDocPresModeDtlResponse.MedicineVosBean bean = list.get(selectAdvisePosition);
                        bean.setDruguseroad(valueBean.getId());
                        bean.setDruguseroadName(valueBean.getNhName());
                        notifyAdapter();
                    }
                }
            } else if (requestCode == 11) {
                if (data != null) {
                    RecipeMedicineMode.ResultValueBean.ResultBean adviseDrug = (RecipeMedicineMode.ResultValueBean.ResultBean) data.getSerializableExtra("recipe");
                    if (adviseDrug != null) {
                        LogUtils.i(TAG, "adviseDrug = " + adviseDrug.toString());
                        // A name already in adviceNameList is refused, including the drug the
                        // selected row already holds; picking that same drug again only shows the
                        // toast and leaves the row unchanged.
                        if (ListUtils.isNoEmpty(adviceNameList) && adviceNameList.contains(adviseDrug.getMediname())) {
                            showToast("此药品已添加");
                            return;
                        }
                        if (ListUtils.isNoEmpty(list) && selectAdvisePosition < list.size()) {
                            FindDocPresModeDtlResponse.MedicineVosBean bean = list.get(selectAdvisePosition);
                            // The old name is removed before the new one is added, keeping
                            // adviceNameList in step with the rows when a drug is replaced.
                            adviceNameList.remove(bean.getAdvicename());
                            bean.setAdvicename(adviseDrug.getMediname());//通用名称
                            bean.setTreatid(adviseDrug.getMedicode());//药品编号
                            bean.setSpec(adviseDrug.getMedispec());//规格（每片剂量）
                            bean.setDoseunit(adviseDrug.getDoseunit());//服药量单位1
                            bean.setPackunit(adviseDrug.getOtpaunit());//西药库存使用单位

                            // The unit choices are rebuilt from the chosen drug: doseunit first,
                            // then calcunit, skipping empty ones, and onDoseUnitClick later offers
                            // them in the popup.
                            if (ListUtils.isEmpty(bean.getDoseunitList())) {
                                bean.setDoseunitList(new ArrayList<>());
                            }
                            bean.getDoseunitList().clear();
                            if (StringUtils.isNoEmpty(adviseDrug.getDoseunit())) {
                                bean.getDoseunitList().add(adviseDrug.getDoseunit());//加入服药量单位1
                            }
                            if (StringUtils.isNoEmpty(adviseDrug.getCalcunit())) {
                                bean.getDoseunitList().add(adviseDrug.getCalcunit());//加入计算单位
                            }
                            adviceNameList.add(bean.getAdvicename());
                            notifyAdapter();
                        }
                    }
                }
            }
        }
    }

    /**
     * Swipe-menu handler: whichever menu item was tapped, it closes the menu and deletes the row
     * at the tapped adapter position.
     */
    public class ItemMenuClick implements OnItemMenuClickListener {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            menuBridge.closeMenu();
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Position：
            int menuPosition = menuBridge.getPosition();

            LogUtils.i(TAG, "direction = " + direction);
            LogUtils.i(TAG, "menuPosition = " + menuPosition);
            LogUtils.i(TAG, "position = " + position);
            // Bounds check against list, because the tapped position can fall outside it once rows
            // have been removed.
            if (ListUtils.isNoEmpty(list) && adapterPosition < list.size()) {
                deleteDocPresModelDtl(adapterPosition);
            }
        }
    }
}
