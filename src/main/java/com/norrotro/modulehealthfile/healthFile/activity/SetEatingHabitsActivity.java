/*
 * Shows an editing screen for four groups of eating-habit choices and saves the chosen codes for
 * one patient. The presenter issues four dictionary requests and hands each result back through
 * selectDictBaseResult. That method rebuilds the matching item list and marks entries already held
 * in the passed-in general-info record. The title bar's right text gathers the selected codes of
 * each list into the shared request and saves it through the presenter. insertGeneralInfoResult
 * then closes the screen, while the finish override asks for confirmation whenever isChangeParams
 * is still set.
 */
package com.norrotro.modulehealthfile.healthFile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.SetEatingHabitsPresenter;
import com.norrotro.modulehealthfile.healthFile.adapter.HealthTextAdapter;
import com.norrotro.modulehealthfile.healthFile.bean.CommonSymptomsTypeBean;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertGeneralInfoRequest;
import com.norrotro.modulehealthfile.healthFile.response.CommonSymptomsItemResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 饮食习惯
public class SetEatingHabitsActivity extends MBaseActivity<SetEatingHabitsPresenter> implements View.OnClickListener {
    /**
     * Tag used only for the log line written before saving.
     */
    private String TAG = "SetDrinkingStatusActivityLog";

    private String patientId;//患者id
    /**
     * Read from the intent; when false, no click listeners are attached, the title bar's save text
     * is cleared and each adapter receives false.
     */
    private boolean isCanEdit = true; //是否可以编辑
    /**
     * Holds only the most recent dictionary response, because selectDictBaseResult replaces its
     * contents on every call.
     */
    private List<SelectDictBaseResponse> dictList = new ArrayList<>();
    /**
     * One request object, reused for the whole screen; each save fills its fields and sends it.
     */
    private InsertGeneralInfoRequest request = new InsertGeneralInfoRequest();
    /**
     * Dirty flag. Item clicks set it, and so does any non-empty selection at save time. finish()
     * reads it to decide whether to show the leave-without-saving dialog, and a successful save
     * clears it.
     */
    private boolean isChangeParams = false; //是否有修改信息
    private SelectGeneralInfoResponse generalInfoResponse;
    /**
     * Values taken from the passed-in record by splitting on semicolons. They are matched against
     * dictionary names to preselect items; each stays null when the record has no value for its
     * group.
     */
    private List<String> selectType1;
    private List<String> selectType2;
    private List<String> selectType3;
    private List<String> selectType4;

    private RecyclerView rv_list1;
    private HealthTextAdapter healthTextAdapter1;
    /**
     * Backing list for the first adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private List<CommonSymptomsItemResponse> textList1 = new ArrayList<>();

    private EditText et_numberOfSmoking;
    private EditText et_WineTypes;
    private RecyclerView rv_list2;
    private HealthTextAdapter healthTextAdapter2;
    private List<CommonSymptomsItemResponse> textList2 = new ArrayList<>();

    private RecyclerView rv_list3;
    private HealthTextAdapter healthTextAdapter3;
    private List<CommonSymptomsItemResponse> textList3 = new ArrayList<>();

    private RecyclerView rv_list4;
    private HealthTextAdapter healthTextAdapter4;
    private List<CommonSymptomsItemResponse> textList4 = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_eating_habits;
    }

    @Override
    public SetEatingHabitsPresenter newP() {
        return new SetEatingHabitsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only patientId is required. The edit flag defaults to true, and the general-info record
        // may be null, which leaves every group unselected.
        patientId = getIntent().getStringExtra("patientId");
        isCanEdit = getIntent().getBooleanExtra("IntentBooleanType", true);
        generalInfoResponse = (SelectGeneralInfoResponse)getIntent().getSerializableExtra("IntentSerializableType");

        // Finishing here happens before any view is set up; since isChangeParams is still false,
        // the finish override closes straight away.
        if (TextUtils.isEmpty(patientId)) {
            showToast("-13001参数错误");
            finish();
            return;
        }
        initView();
        initRecyclerView1();
        initRecyclerView2();
        initRecyclerView3();
        initRecyclerView4();
        // Read-only mode skips the click listeners but still builds the lists and loads data, so
        // existing values stay visible.
        if (isCanEdit) {
            initListener();
        }
        // Both text fields stay non-focusable in every mode; they only display the titles picked
        // in the lists below them.
        initFocusable();
        setData();
    }

    /**
     * Set only by the dialog's confirm button, so the next finish() closes without asking again.
     */
    private boolean isFinish = false;

    private void initView() {
        MyTitleBar myTitleBar = findViewById(R.id.myTitleBar);
        rv_list1 = findViewById(R.id.rv_list1);

        et_numberOfSmoking = findViewById(R.id.et_numberOfSmoking);
        rv_list2 = findViewById(R.id.rv_list2);

        rv_list3 = findViewById(R.id.rv_list3);

        et_WineTypes = findViewById(R.id.et_WineTypes);
        rv_list4 = findViewById(R.id.rv_list4);

        // The save handler is attached only in edit mode; otherwise the right title text is
        // blanked so no save action is offered.
        if (isCanEdit) {
            myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joins the codes of the selected items with commas and then drops the
                    // trailing comma. For example, selected codes 01 and 03 give "01,03," and then
                    // "01,03".
                    StringBuilder builder1 = new StringBuilder();
                    if (ListUtils.isNoEmpty(textList1)) {
                        for (CommonSymptomsItemResponse response : textList1) {
                            if (response.isSelect()) {
                                builder1.append(response.getCode());
                                builder1.append(",");
                            }
                        }
                    }

                    String str1 = builder1.toString();
                    if (str1.endsWith(",") ) {
                        str1 = str1.substring(0, str1.length()-1);
                    }
                    // Any non-empty selection marks the screen as changed. As a result, pressing
                    // save with existing selections always sends a request even if nothing was
                    // touched.
                    if (StringUtils.isNoEmpty(str1)) {
                        isChangeParams = true;
                    }
                    // Set even when empty, so clearing every item in this group saves an empty
                    // string.
                    request.setEatStructrure(str1);

                    StringBuilder builder2 = new StringBuilder();
                    if (ListUtils.isNoEmpty(textList2)) {
                        for (CommonSymptomsItemResponse response : textList2) {
                            if (response.isSelect()) {
                                builder2.append(response.getCode());
                                builder2.append(",");
                            }
                        }
                    }

                    String str2 = builder2.toString();
                    if (str2.endsWith(",") ) {
                        str2 = str2.substring(0, str2.length()-1);
                    }
                    if (StringUtils.isNoEmpty(str2)) {
                        isChangeParams = true;
                    }
                    request.setEatHabits(str2);


                    // Single-choice group. If several items were marked, the last one in list
                    // order wins. If none is marked, eatGrease is left at whatever the reused
                    // request already held.
                    if (ListUtils.isNoEmpty(textList3)) {
                        for (CommonSymptomsItemResponse response : textList3) {
                            if (response.isSelect()) {
                                isChangeParams = true;
                                request.setEatGrease(response.getCode());
                            }
                        }
                    }

                    StringBuilder builder4 = new StringBuilder();
                    if (ListUtils.isNoEmpty(textList4)) {
                        for (CommonSymptomsItemResponse response : textList4) {
                            if (response.isSelect()) {
                                builder4.append(response.getCode());
                                builder4.append(",");
                            }
                        }
                    }

                    String str4 = builder4.toString();
                    if (str4.endsWith(",") ) {
                        str4 = str4.substring(0, str4.length()-1);
                    }
                    if (StringUtils.isNoEmpty(str4)) {
                        isChangeParams = true;
                    }
                    request.setEatType(str4);
                    // The patient id is set on every save, so the request always names the patient
                    // passed in the intent.
                    request.setPatientId(patientId);
                    // With nothing selected and no clicks made, no request is sent; the toast is
                    // shown and finish() closes at once because the flag is false.
                    if (isChangeParams) {
                        insertGeneralInfo(request);
                    } else {
                        showToast("保存成功");
                        finish();
                    }
                }
            });
        } else {
            myTitleBar.setRightText("");
        }
    }

    private void initRecyclerView1() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //设置主轴排列方式
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置弹性布局方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置子项在副轴上的对齐方式
        layoutManager.setAlignItems(AlignItems.CENTER);
        //设置子项在主轴上的对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_list1.setLayoutManager(layoutManager);
        // Multi-select group whose selection lives in the item objects; the click callback only
        // records that something changed.
        healthTextAdapter1 = new HealthTextAdapter(context, textList1, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                isChangeParams = true;
            }
        });
        rv_list1.setAdapter(healthTextAdapter1);
    }

    private void initRecyclerView2() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //设置主轴排列方式
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置弹性布局方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置子项在副轴上的对齐方式
        layoutManager.setAlignItems(AlignItems.CENTER);
        //设置子项在主轴上的对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_list2.setLayoutManager(layoutManager);
        healthTextAdapter2 = new HealthTextAdapter(context, textList2, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // After a click, the titles of the items currently marked selected are joined with
                // commas into the habits text field, e.g. titles X and Y give "X,Y".
                if (ListUtils.isNoEmpty(textList2)) {
                    StringBuilder builder = new StringBuilder();
                    for (CommonSymptomsItemResponse response : textList2) {
                        if (response.isSelect()) {
                            builder.append(response.getTitle());
                            builder.append(",");
                        }
                    }

                    String str = builder.toString();
                    if (str.endsWith(",") ) {
                        str = str.substring(0, str.length()-1);
                    }
                    et_numberOfSmoking.setText(str);
                    isChangeParams = true;
                }
            }
        });
        rv_list2.setAdapter(healthTextAdapter2);
    }

    private void initRecyclerView3() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //设置主轴排列方式
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置弹性布局方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置子项在副轴上的对齐方式
        layoutManager.setAlignItems(AlignItems.CENTER);
        //设置子项在主轴上的对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_list3.setLayoutManager(layoutManager);
        // Single-choice group: clearing every flag and then marking the clicked position keeps
        // exactly one item selected.
        healthTextAdapter3 = new HealthTextAdapter(context, textList3, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(textList3)) {
                    // Ignores positions past the end of the list, which can occur if the list was
                    // rebuilt between layout and click.
                    if (position < textList3.size()) {
                        for (CommonSymptomsItemResponse selectDictBaseResponse : textList3) {
                            selectDictBaseResponse.setSelect(false);
                        }

                        textList3.get(position).setSelect(true);
                        // A full refresh is needed because the previously selected row elsewhere
                        // in the list also changed.
                        healthTextAdapter3.notifyDataSetChanged();
                        isChangeParams = true;
                    }
                }
            }
        });
        rv_list3.setAdapter(healthTextAdapter3);
    }

    private void initRecyclerView4() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //设置主轴排列方式
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //设置弹性布局方向
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //设置子项在副轴上的对齐方式
        layoutManager.setAlignItems(AlignItems.CENTER);
        //设置子项在主轴上的对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_list4.setLayoutManager(layoutManager);
        // Same title-joining as the second group, but the result is written to the eat-type text
        // field.
        healthTextAdapter4 = new HealthTextAdapter(context, textList4, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(textList4)) {
                    StringBuilder builder = new StringBuilder();
                    for (CommonSymptomsItemResponse response : textList4) {
                        if (response.isSelect()) {
                            builder.append(response.getTitle());
                            builder.append(",");
                        }
                    }

                    String str = builder.toString();
                    if (str.endsWith(",") ) {
                        str = str.substring(0, str.length()-1);
                    }
                    et_WineTypes.setText(str);
                    isChangeParams = true;
                }
            }
        });
        rv_list4.setAdapter(healthTextAdapter4);
    }

    /**
     * Rebuilds the first list from dictList. Each entry is built from the dictionary name, the
     * dictionary code, and a flag that is true when selectType1 contains that name. The adapter is
     * then refreshed.
     */
    private void setRecyclerViewData1() {
        if (ListUtils.isNoEmpty(textList1)) {
            textList1.clear();
        }

        // When the dictionary result is empty, the list stays empty and the adapter shows no
        // items.
        if (ListUtils.isNoEmpty(dictList)) {
            for (SelectDictBaseResponse response : dictList) {
                boolean isSelect = false;
                if (ListUtils.isNoEmpty(selectType1)) {
                    isSelect = selectType1.contains(response.getNhName());
                }
                textList1.add(new CommonSymptomsItemResponse(response.getNhName(), response.getNhCode(), isSelect));
            }
        }
        healthTextAdapter1.notifyDataSetChanged();
    }

    /**
     * Same rebuild as the first group, using selectType2 and the second adapter.
     */
    private void setRecyclerViewData2() {
        if (ListUtils.isNoEmpty(textList2)) {
            textList2.clear();
        }

        if (ListUtils.isNoEmpty(dictList)) {
            for (SelectDictBaseResponse response : dictList) {
                boolean isSelect = false;
                if (ListUtils.isNoEmpty(selectType2)) {
                    isSelect = selectType2.contains(response.getNhName());
                }
                textList2.add(new CommonSymptomsItemResponse(response.getNhName(), response.getNhCode(), isSelect));
            }
        }
        healthTextAdapter2.notifyDataSetChanged();
    }

    /**
     * Same rebuild, using selectType3. If the stored value held several names, several items start
     * selected until the first click.
     */
    private void setRecyclerViewData3() {
        if (ListUtils.isNoEmpty(textList3)) {
            textList3.clear();
        }

        if (ListUtils.isNoEmpty(dictList)) {
            for (SelectDictBaseResponse response : dictList) {
                boolean isSelect = false;
                if (ListUtils.isNoEmpty(selectType3)) {
                    isSelect = selectType3.contains(response.getNhName());
                }
                textList3.add(new CommonSymptomsItemResponse(response.getNhName(), response.getNhCode(), isSelect));
            }
        }
        healthTextAdapter3.notifyDataSetChanged();
    }

    /**
     * Same rebuild, using selectType4 and the fourth adapter.
     */
    private void setRecyclerViewData4() {
        if (ListUtils.isNoEmpty(textList4)) {
            textList4.clear();
        }

        if (ListUtils.isNoEmpty(dictList)) {
            for (SelectDictBaseResponse response : dictList) {
                boolean isSelect = false;
                if (ListUtils.isNoEmpty(selectType4)) {
                    isSelect = selectType4.contains(response.getNhName());
                }
                textList4.add(new CommonSymptomsItemResponse(response.getNhName(), response.getNhCode(), isSelect));
            }
        }
        healthTextAdapter4.notifyDataSetChanged();
    }

    /**
     * Only the two text fields get listeners; a tap on either one either refreshes its list or
     * reloads that list's dictionary.
     */
    private void initListener() {
        et_numberOfSmoking.setOnClickListener(this);
        et_WineTypes.setOnClickListener(this);
    }

    private void initFocusable() {
        et_numberOfSmoking.setFocusable(false);
        et_WineTypes.setFocusable(false);
    }


    /**
     * Issues the four dictionary requests, each tagged with a type constant that
     * selectDictBaseResult uses to pick which list to rebuild.
     */
    private void setData() {
        selectDictBase("health_records_eat_structure", CommonSymptomsTypeBean.GENERAL_EAT_STRUCTURE_TYPE); //就餐结构
        selectDictBase("health_records_eat_habits", CommonSymptomsTypeBean.GENERAL_EAT_HABITS_TYPE); //饮食习惯
        selectDictBase("health_records_eat_grease", CommonSymptomsTypeBean.GENERAL_EAT_GREASE_TYPE); //油腻食物
        selectDictBase("health_records_eat_type", CommonSymptomsTypeBean.GENERAL_EAT_TYPE_TYPE);


        // Stored values are split on semicolons. For example, "a;b" becomes the names a and b,
        // which are later matched against dictionary names.
        if (generalInfoResponse != null) {
            if (StringUtils.isNoEmpty(generalInfoResponse.getEatStructrure())) {
                selectType1 = Arrays.asList(generalInfoResponse.getEatStructrure().split(";"));
            }
            if (StringUtils.isNoEmpty(generalInfoResponse.getEatHabits())) {
                // The raw stored text is shown as-is in the text field, semicolons included, until
                // an item click rewrites it with commas.
                et_numberOfSmoking.setText(generalInfoResponse.getEatHabits());
                selectType2 = Arrays.asList(generalInfoResponse.getEatHabits().split(";"));
            }
            if (StringUtils.isNoEmpty(generalInfoResponse.getEatGrease())) {
                selectType3 = Arrays.asList(generalInfoResponse.getEatGrease().split(";"));
            }
            if (StringUtils.isNoEmpty(generalInfoResponse.getEatType())) {
                et_WineTypes.setText(generalInfoResponse.getEatType());
                selectType4 = Arrays.asList(generalInfoResponse.getEatType().split(";"));
            }
        }
    }

    public void stopRefresh() {
        hideLoading();
    }

    /**
     * Logs the request and passes it to the presenter. The reply is expected through
     * insertGeneralInfoResult.
     */
    private void insertGeneralInfo(InsertGeneralInfoRequest request) {
        LogUtils.i(TAG, "InsertGeneralInfoRequest = " + request.toString());
        getP().insertGeneralInfo(request);
    }

    /**
     * Called after a successful save. Clearing the flag first lets the following finish() close
     * without the unsaved-changes dialog. The RESULT_OK lets the caller know to refresh.
     */
    public void insertGeneralInfoResult() {
        isChangeParams = false;
        showLoading("保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        // If the list is already filled, it is only redrawn; if it is empty, the dictionary for
        // that group is requested again.
        if (v.getId() == R.id.et_WineTypes) {
            if (ListUtils.isNoEmpty(textList4)) {
                healthTextAdapter4.notifyDataSetChanged();
            } else {
                selectDictBase("health_records_eat_type", CommonSymptomsTypeBean.GENERAL_EAT_TYPE_TYPE);
            }
        } else if (v.getId() == R.id.et_numberOfSmoking) {
            if (ListUtils.isNoEmpty(textList2)) {
                healthTextAdapter2.notifyDataSetChanged();
            } else {
                selectDictBase("health_records_eat_habits", CommonSymptomsTypeBean.GENERAL_EAT_HABITS_TYPE); //饮食习惯
            }
        }
    }

    /**
     * Thin pass-through; the presenter performs the lookup and reports back through
     * selectDictBaseResult.
     */
    private void selectDictBase(String parentNhCode, int dictType) {
        getP().selectDictBase(parentNhCode, dictType);
    }

    /**
     * datalist must not be null, since ArrayList.addAll throws NullPointerException for a null
     * argument. Any dictType other than the four constants replaces dictList but rebuilds no list.
     */
    public void selectDictBaseResult( int dictType, List<SelectDictBaseResponse> datalist) {
        if (ListUtils.isNoEmpty(dictList)) {
            dictList.clear();
        }
        dictList.addAll(datalist);

        // Each result rebuilds only its own group from the dictList it just stored. The four
        // groups therefore never read each other's dictionary.
        if (dictType == CommonSymptomsTypeBean.GENERAL_EAT_STRUCTURE_TYPE) {
            setRecyclerViewData1();
        } else if (dictType == CommonSymptomsTypeBean.GENERAL_EAT_HABITS_TYPE) {
            setRecyclerViewData2();
        } else if (dictType == CommonSymptomsTypeBean.GENERAL_EAT_GREASE_TYPE) {
            setRecyclerViewData3();
        } else if (dictType == CommonSymptomsTypeBean.GENERAL_EAT_TYPE_TYPE) {
            setRecyclerViewData4();
        }
    }

    @Override
    protected void setSettings() {

    }

    /**
     * Exposes the dirty flag that finish() uses to decide between closing and asking.
     */
    public boolean isModify() {
        return isChangeParams;
    }

    /**
     * The dialog's first button passes a null listener, so it only dismisses and editing
     * continues. The confirm button sets isFinish and finishes again.
     */
    private void showMessageDialog() {
        DialogUtils.showMessageDialog(context, "提示",
                "信息尚未保存，是否退出？", "继续编辑", "确认退出", Gravity.CENTER,
                null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isFinish = true;
                            finish();
                        }
                    });
    }



    /**
     * Every close path goes through here, including the early exit in initData and the closes
     * after saving.
     */
    @Override
    public void finish() {
        // Checked first so that a confirmed exit skips the dirty check and closes even with
        // unsaved changes.
        if (isFinish) {
            super.finish();
        } else {
            // With unsaved changes, the dialog is shown and the activity stays open.
            if (isModify()) {
                showMessageDialog();
            } else {
                super.finish();
            }
        }

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected String getMessage() {
        return null;
    }

}
