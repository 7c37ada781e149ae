/*
 * Lets a doctor pick patients for a task from a paged, searchable list of their patients,
 * optionally filtered by a crowd category chosen in a popup grid. getData builds each request from
 * the search text, the stored user, currentPage, pageSize and the applied category, and results
 * arrive through the public getPatFamilyDoctorShipListResult and getCrowdCategoryListResult
 * methods. Rows whose patient appears in the list passed in with the starting intent come back
 * pre-checked, with their selectable flag copied from that list. The select-all box, the row
 * checkboxes and the save label all work from myPatientList and isAllSelect. Saving returns the
 * checked, selectable rows as the activity result.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.ClassificationAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.code.ClassificationInfo;
import com.norrotro.app.wylmyisheng.ui.patient.info.SelectPatientInfo;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetPatFamilyDoctorShipListRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.adapter.SelectPatientAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.task.prestener.AddTaskSelectPatientPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.SelectDoctorTaskByIdResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AddTaskSelectPatientActivity extends XActivity<AddTaskSelectPatientPresenter> {

    private String TAG = "AddTaskSelectPatientActivityLog";

    @BindView(R.id.et_searchName)
    EditText et_searchName;
    @BindView(R.id.iv_delete)
    View iv_delete;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_classification)
    TextView tv_classification;
    @BindView(R.id.tv_clear)
    TextView tv_clear;
    @BindView(R.id.ll_menu)
    View ll_menu;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    /**
     * Adapter for the category grid inside the popup; it is created together with the popup on
     * first display, so it stays null until then, and the clear and category-result handlers check
     * for that.
     */
    private ClassificationAdapter classificationAdapter;
    private PopupWindow popupWindow;//分类

    /**
     * The category actually applied to queries; getData sends its id only when it is non-null, and
     * it changes only when the popup's confirm button or the clear button is pressed.
     */
    private ClassificationInfo classificationInfo;
    private ClassificationInfo selectClassificationInfo;//popWindow选中的分类
    /**
     * Category choices for the popup, rebuilt by getCrowdCategoryListResult with an all-categories
     * entry at index 0; the clear handler relies on that index.
     */
    private List<ClassificationInfo> classificationList = new ArrayList<>();

    /**
     * Text colors for the category label, resolved once in initView: color_328afc when the applied
     * category has a non-empty id, color_333 otherwise.
     */
    private int color333;
    private int color_328afc;

    //分页
    private int pageSize = 10;
    /**
     * Every row loaded since the last page-1 load, in order; it is the same list object the row
     * adapter was built on, so changes show after notifyDataSetChanged.
     */
    private List<GetPatFamilyDoctorShipListResponse.ResultBean> myPatientList = new ArrayList<>();
    private SelectPatientAdapter selectPatientAdapter;
    //全选
    private boolean isAllSelect = false;
    //常用患者
    private ArrayList<SelectPatientInfo> selectPatientList;
    /**
     * Moves to 2 when the fetch starts and back to 0 when its result is handled; a category tap
     * while the list is empty sets 1 so that result opens the popup.
     */
    private int isShowClassification = 0;//0 不操作， 1 获取后显示分类， 2 正在获取分类

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_task_select_patient;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public AddTaskSelectPatientPresenter newP() {
        return new AddTaskSelectPatientPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Patients passed in by the caller; rows whose patUserId matches one of their userIds are
        // pre-checked as pages arrive. The returned selection uses the same extra key.
        selectPatientList = (ArrayList<SelectPatientInfo>) getIntent().getSerializableExtra("IntentSerializableListType");

        // Colors, listeners and the list adapter must all be in place before the first load,
        // because its result updates the label and notifies the adapter.
        initView();
        initListener();
        initRecyclerView();

        // Starts the list's refresh, whose listener resets currentPage to 1 and requests the first
        // page.
        rv_list.refresh();
    }

    private void initView() {
        color333 = getResources().getColor(R.color.color_333);
        color_328afc = getResources().getColor(R.color.color_328afc);
    }

    private void initListener() {
        //清空
        iv_delete.setOnClickListener(view -> {
            // Only clears the box; the list is not reloaded until search is tapped.
            et_searchName.setText("");
        });

        //搜索
        tv_search.setOnClickListener(view -> {
            // Search goes through the refresh path, so it always restarts at page 1 with the
            // current text and category.
            rv_list.refresh();
        });

        //清空
        tv_clear.setOnClickListener(view -> {
            // Resets the filter to the all-categories entry at index 0 and applies it at once,
            // unlike a popup tap, which only marks a pending choice; nothing happens if categories
            // were never loaded.
            if (ListUtils.isNoEmpty(classificationList)) {
                for (int i = 0; i < classificationList.size(); i++) {
                    classificationList.get(i).setSelect(false);
                }
                classificationList.get(0).setSelect(true);
                classificationInfo = classificationList.get(0);
                selectClassificationInfo = classificationInfo;
                if (classificationAdapter != null) {
                    classificationAdapter.notifyDataSetChanged();
                }
                if (classificationInfo != null) {
                    if (StringUtils.isNoEmpty(classificationInfo.getId())) {
                        tv_classification.setTextColor(color_328afc);
                    } else {
                        tv_classification.setTextColor(color333);
                    }
                }

                // Page-1 load with the end-of-list flag cleared, so the result handler replaces
                // rows instead of appending them.
                currentPage = 1;
                rv_list.setNoMore(false);
                getData();
            }
        });

        //选择人群分类
        tv_classification.setOnClickListener(v -> {
            // With no categories yet, the first tap starts the fetch and then sets state 1 so the
            // popup opens when the result arrives: state 0, getCrowdCategoryList sets 2, this
            // branch sets 1, and the result shows the popup and resets to 0. A tap while a fetch
            // is running (state 2) just sets 1 without a second request.
            if (ListUtils.isNoEmpty(classificationList)) {
                showClassificationPopWindow(context, ll_menu);
            } else {
                if (isShowClassification == 0) {
                    getCrowdCategoryList();
                }
                isShowClassification = 1;
            }
        });

        //设置
        tv_save.setOnClickListener(v -> {
            Intent intent = new Intent();
            ArrayList<SelectDoctorTaskByIdResponse> okSelectPatientList = new ArrayList<>();
            // Only rows that are both checked and selectable are returned, so pre-checked rows
            // marked not selectable stay out of the result; age is computed from the birthday and
            // gender goes into the sex field.
            if (ListUtils.isNoEmpty(myPatientList)) {
                for (GetPatFamilyDoctorShipListResponse.ResultBean patientInfo : myPatientList) {
                    if (patientInfo.isCheck() && patientInfo.isCanSelect()) {
                        SelectDoctorTaskByIdResponse selectPatientInfo = new SelectDoctorTaskByIdResponse();
                        selectPatientInfo.setId(patientInfo.getId());
                        selectPatientInfo.setPatUserId(patientInfo.getPatUserId());
                        selectPatientInfo.setPatientName(patientInfo.getPatientName());
                        selectPatientInfo.setPatientAge(StringUtils.getAge(patientInfo.getPatientBirthday()));
                        selectPatientInfo.setPatientSex(patientInfo.getPatientGender());
                        selectPatientInfo.setPatientPhotoUrl(patientInfo.getPatientPhotoUrl());
                        okSelectPatientList.add(selectPatientInfo);
                    }
                }
            }

            // An empty selection keeps the activity open with a toast instead of returning an
            // empty list.
            if (ListUtils.isNoEmpty(okSelectPatientList)) {
                intent.putExtra("IntentSerializableListType", okSelectPatientList);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showToast("请选择患者");
            }

        });

        //全选
        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                LogUtils.i(TAG, "isChecked = " + isChecked);
                // The guard matters because the row callback calls cb_check.setChecked after it
                // has already updated isAllSelect, so that programmatic change arrives here with
                // equal values and does not toggle every row again.
                if (isAllSelect != isChecked) {
                    isAllSelect = isChecked;
                    int selectNumber = 0;
                    if (ListUtils.isNoEmpty(myPatientList)) {
                        for (GetPatFamilyDoctorShipListResponse.ResultBean patientInfo : myPatientList) {
                            //注意这里只是选中可以被选择的数据
                            if (patientInfo.isCanSelect()) {
                                // Unselectable rows keep their check state, and when unchecking,
                                // selectNumber stays 0, so the label reads zero even if
                                // unselectable rows remain checked.
                                patientInfo.setCheck(isChecked);
                                if (isChecked) {
                                    selectNumber++;
                                }
                            }
                        }
                        selectPatientAdapter.notifyDataSetChanged();
                    }
                    setSaveText(selectNumber);
                }
            }
        });
    }

    private void initRecyclerView() {
        selectPatientAdapter = new SelectPatientAdapter(context, myPatientList, new SelectPatientAdapter.onItemClickListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int position) {
                if (ListUtils.isNoEmpty(myPatientList)) {
                    // Recounts from scratch on every row change: all-selected is true only if
                    // every loaded row is checked, unselectable ones included, while the count
                    // covers only checked rows that are selectable. For example, three rows with
                    // two checked and selectable plus one unchecked give a count of 2 and
                    // all-selected false.
                    boolean isAllSelectTemp = true;
                    int selectNumber = 0;
                    Iterator<GetPatFamilyDoctorShipListResponse.ResultBean> iterator = myPatientList.iterator();
                    while (iterator.hasNext()) {
                        GetPatFamilyDoctorShipListResponse.ResultBean selectPatientInfo = iterator.next();
                        if (!selectPatientInfo.isCheck()) {
                            isAllSelectTemp = false;
                        } else {
                            if (selectPatientInfo.isCanSelect()) {
                                selectNumber++;
                            }
                        }
                    }
                    if (isAllSelect != isAllSelectTemp) {
                        isAllSelect = isAllSelectTemp;
                        cb_check.setChecked(isAllSelect);
                    }

                    setSaveText(selectNumber);
                }
            }

            @Override
            public void onItemClick(View view, int position) {

            }
        });
        //分页
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        // The row adapter is wrapped in LRecyclerViewAdapter so the list's refresh and load-more
        // features work over it; notifyDataSetChanged is still called on the inner adapter.
        rv_list.setAdapter(new LRecyclerViewAdapter(selectPatientAdapter));
        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances to the next page and appends it; the result handler marks the end once
                // a page comes back shorter than pageSize.
                ++currentPage;
                getData();
            }
        });
        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                rv_list.setNoMore(false);
                getData();
            }
        });
        rv_list.setFooterViewHint("加载中...", "没有更多了", "无网络连接");
    }

    private void setSaveText(int selectNumber) {
        // For example, 3 selected gives "(已选择3人)设置"; the count is supplied by the caller, not
        // recomputed here.
        tv_save.setText(String.format("(已选择%d人)设置", selectNumber));
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // Ends the refresh or load-more indicator, passing pageSize to the list as the page size.
        rv_list.refreshComplete(pageSize);
    }

    private void showClassificationPopWindow(Context mContext, View v) {
        // The popup, its grid and its adapter are built once on first display and reused, so later
        // category reloads reach it only through notifyDataSetChanged on the same list.
        if (popupWindow == null) {
            View popupView = LayoutInflater.from(mContext).inflate(R.layout.item_my_patient_classification2, null, false);
            RecyclerView recyclerView = popupView.findViewById(R.id.rv_list);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            setPopWindowRecyclerView(recyclerView);
            //popupWindow的确定
            popupView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm applies the pending grid choice as the query filter, recolors the
                    // label by whether the category has an id, and reloads from page 1.
                    popupWindow.dismiss();
                    classificationInfo = selectClassificationInfo;
                    if (classificationInfo != null) {
                        if (StringUtils.isNoEmpty(classificationInfo.getId())) {
                            tv_classification.setTextColor(color_328afc);
                        } else {
                            tv_classification.setTextColor(color333);
                        }
                    }
                    currentPage = 1;
                    rv_list.setNoMore(false);
                    getData();
                }
            });

            //popupWindow的灰色部分
            popupView.findViewById(R.id.view).setOnClickListener(view -> {
                // Tapping the shaded area only closes the popup, so the query filter in
                // classificationInfo stays as it was.
                popupWindow.dismiss();
            });
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);

            // 这个是为了点击“返回Back” 也能使其消失，并且并不会影响你的背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
        // Each call toggles: a visible popup is closed, otherwise it drops down below ll_menu.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(v);
        }
    }

    private void setPopWindowRecyclerView(RecyclerView rv) {
        classificationAdapter = new ClassificationAdapter(context, classificationList, new ClassificationAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The bounds check ignores positions past the current list; exactly one entry ends
                // up marked, and it is held as pending until confirm.
                if (ListUtils.isNoEmpty(classificationList) && position < classificationList.size()) {
                    for (int i = 0; i < classificationList.size(); i++) {
                        classificationList.get(i).setSelect(false);
                    }
                    classificationList.get(position).setSelect(true);
                    selectClassificationInfo = classificationList.get(position);
                    classificationAdapter.notifyDataSetChanged();
                }
            }
        });
        rv.setAdapter(classificationAdapter);
    }
    /**************************************数据获取************************************************/

    private void getData() {
        // Every load, first page or next, is rebuilt from current state: the trimmed search text,
        // the stored user's id when available, isDelete 0, currentPage, pageSize and the applied
        // category id.
        GetPatFamilyDoctorShipListRequest request = new GetPatFamilyDoctorShipListRequest();
        //获取搜索关键字
        String name = et_searchName.getText().toString().trim();

        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());
        }
        request.setIsDelete(0);
        request.setPatientName(name);
        request.setPageNum(currentPage);
        request.setPageSize(pageSize);

        if (classificationInfo != null) {
            request.setCrowdCategoryId(classificationInfo.getId());
        }

        getP().getPatFamilyDoctorShipList(request);
    }

    /**
     * 人群分类列表
     */
    private void getCrowdCategoryList() {
        isShowClassification = 2;
        getP().getCrowdCategoryList();
    }

    //更新高亮显示
    private boolean updateSelectPatientData(GetPatFamilyDoctorShipListResponse.ResultBean myPatientInfo) {
        // Returns true and marks the row checked, copying canSelect from the matching passed-in
        // patient, when the row's patUserId equals a non-empty userId in selectPatientList; the
        // first match wins. A null row, an empty patUserId or no match returns false and leaves
        // the row unchanged. Callers must make sure selectPatientList is not null.
        if (myPatientInfo != null && StringUtils.isNoEmpty(myPatientInfo.getPatUserId())) {
            for (SelectPatientInfo selectPatientInfo : selectPatientList) {
                if (StringUtils.isNoEmpty(selectPatientInfo.getUserId()) &&
                        selectPatientInfo.getUserId().equals(myPatientInfo.getPatUserId())) {
                    myPatientInfo.setCheck(true);
                    myPatientInfo.setCanSelect(selectPatientInfo.isCanSelect());
                    return true;
                }
            }
        }
        return false;
    }

    /*****************************************数据返回*********************************************/

    /**
     * 查询主动关注医生的患者列表(分页)返回
     *
     * @param response
     */
    public void getPatFamilyDoctorShipListResult(GetPatFamilyDoctorShipListResponse response) {
        List<GetPatFamilyDoctorShipListResponse.ResultBean> resultList = response.getResult();
        // A short or empty page means there is nothing further: with pageSize 10, page 3 returning
        // 4 rows sets no-more and shows the toast, while a short page 1 sets no-more silently.
        if (ListUtils.isEmpty(resultList) || resultList.size() < pageSize) {
            if (currentPage > 1) {
                showToast("没有更多了");
            }
            rv_list.setNoMore(true);
        }
        if (currentPage == 1) {
            if (ListUtils.isNoEmpty(myPatientList)) {
                myPatientList.clear();
            }
        }
        if (ListUtils.isNoEmpty(resultList)) {
            //常用组团成员是否选中
            if (ListUtils.isNoEmpty(selectPatientList)) {
                // This count covers the checked rows already loaded plus this response's matches,
                // and it replaces the label text.
                int selectNumber = 0;
                for (GetPatFamilyDoctorShipListResponse.ResultBean loadedInfo : myPatientList) {
                    if (loadedInfo.isCheck() && loadedInfo.isCanSelect()) {
                        selectNumber++;
                    }
                }
                for (GetPatFamilyDoctorShipListResponse.ResultBean responseInfo : resultList) {
                    // Matching runs before these rows are added to myPatientList, so the counting
                    // loop above sees only earlier pages.
                    boolean isSelect = updateSelectPatientData(responseInfo);
                    //更新自由选择
                    if (isSelect && responseInfo.isCanSelect()) {
                        selectNumber++;
                    }
                }
                setSaveText(selectNumber);
            }

            myPatientList.addAll(resultList);
        }

        if (selectPatientAdapter != null) {
            selectPatientAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 症群列表返回
     */
    public void getCrowdCategoryListResult(List<CrowdCategoryResponse> crowdCategoryList) {

        // Rebuilds the category list in place, since the popup's adapter holds this same list
        // object.
        if (ListUtils.isNoEmpty(classificationList)) {
            classificationList.clear();
        }
        // The all-categories entry is always first and starts selected; the clear button depends
        // on it being at index 0.
        ClassificationInfo classificationInfo = new ClassificationInfo("全部", true, true);
        classificationList.add(classificationInfo);

        if (ListUtils.isNoEmpty(crowdCategoryList)) {
            ClassificationInfo info;
            for (CrowdCategoryResponse crowdCategoryInfo : crowdCategoryList) {
                // Categories lacking a name or an id are dropped; the label is the name followed
                // by the short name in parentheses, so name A and short name B give "A (B)".
                if (StringUtils.isNoEmpty(crowdCategoryInfo.getName()) &&
                        StringUtils.isNoEmpty(crowdCategoryInfo.getId())) {
                    info = new ClassificationInfo(crowdCategoryInfo.getName() + " (" + crowdCategoryInfo.getShortName() + ")", false, true, crowdCategoryInfo.getId());
                    classificationList.add(info);
                }
            }
        }

        if (classificationAdapter != null) {
            classificationAdapter.notifyDataSetChanged();
        }

        // Opens the popup only if the user tapped while the list was empty; the state then returns
        // to 0 either way.
        if (isShowClassification == 1) {
            showClassificationPopWindow(context, ll_menu);
        }
        isShowClassification = 0;
    }
}
