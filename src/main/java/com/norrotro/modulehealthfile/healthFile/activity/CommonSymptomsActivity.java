/*
 * Shows and edits one patient's questionnaire for one of four chronic diseases, picked by an
 * intent integer, using yes/no toggles, two single-choice pickers, a month picker and six
 * multi-select chip lists. initData checks the patient id, binds views and adapters, then calls
 * getData, which requests the saved record and eight server dictionaries. Answers come back
 * through the public selectDictBaseResult and select…Result methods, and both paths rebuild the
 * chip lists from dictList and savedNames, so they may arrive in either order. Every edit writes
 * into all four request objects and sets isChangeParams. The title-bar button fills the request
 * for the current type with chip codes and level and frequency codes, and finish asks before
 * closing with unsaved changes.
 */
package com.norrotro.modulehealthfile.healthFile.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.norrotro.libbase.base.MBaseActivity;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.presenter.CommonSymptomsAcPresenter;
import com.norrotro.modulehealthfile.healthFile.activity.request.InsertCoronaryRequest;
import com.norrotro.modulehealthfile.healthFile.activity.request.InsertDiabetesRequest;
import com.norrotro.modulehealthfile.healthFile.activity.request.InsertHyperlipidemiaRequest;
import com.norrotro.modulehealthfile.healthFile.activity.request.InsertHypertensionRequest;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectCoronaryResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectDiabetesResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectHyperlipidemiaResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectHypertensionResponse;
import com.norrotro.modulehealthfile.healthFile.adapter.HealthTextAdapter;
import com.norrotro.modulehealthfile.healthFile.bean.CommonSymptomsTypeBean;
import com.norrotro.modulehealthfile.healthFile.response.CommonSymptomsItemResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description 常用的症状列表性质的Activitiy
 */
public class CommonSymptomsActivity extends MBaseActivity<CommonSymptomsAcPresenter> implements View.OnClickListener {

    private MyTitleBar myTitleBar;
    /**
     * Block whose visibility follows question 3: shown only when the diagnosis answer is "1", and
     * hidden for "0" or for no answer, both on load and on tap.
     */
    private View ll_other;
    /**
     * Pull-to-refresh wrapper. getData turns its spinner on, a pull reruns getData, and
     * stopRefresh is the public way to turn the spinner off again.
     */
    private SwipeRefreshLayout srl;

    /**
     * Question titles. setData1 fills them, some by disease type, and setView2, setView12,
     * setView13 and setView14 hide or show titles 2, 12, 13 and 14 together with their fields and
     * chip lists.
     */
    private TextView tv_title1, tv_title2, tv_title3, tv_title4, tv_title5, tv_title6, tv_title7, tv_title8, tv_title9, tv_title10;
    private TextView tv_title11, tv_title12, tv_title13, tv_title14;
    // 1.是否了解该疾病：1是，0否
    private TextView rb_have1, rb_no1;
    //2.请选择了解的途径
    private EditText et_content2;
    /**
     * Chip list for question 2. setRecyclerViewData2 clears and refills textList2 in place rather
     * than assigning a new list, then notifies the adapter that was built over it.
     */
    private RecyclerView rv_list2;
    private HealthTextAdapter healthTextAdapter2;
    /**
     * Each multi-select question keeps three lists. textList holds the chips the adapter shows,
     * dictList holds the server dictionary, and savedNames holds the saved values used
     * to pre-tick chips by name. The other questions follow the same pattern.
     */
    private List<CommonSymptomsItemResponse> textList2 = new ArrayList<>();
    /**
     * Filled only by selectDictBaseResult. A tap on et_content2 requests it again while it is
     * still empty.
     */
    private List<SelectDictBaseResponse> dictList2 = new ArrayList<>();
    /**
     * Replaced in the select…Result handlers by Arrays.asList over the saved text split on ";",
     * and only read after that, when chips are rebuilt.
     */
    private List<String> savedNames2 = new ArrayList<>();

    //3.是否确诊：1是，0否
    private TextView rb_have3, rb_no3;

    //4.级别
    private EditText et_content4;
    /**
     * Level dictionary. It is never shown as chips: setContentData4 reads it to fill the picker,
     * and dictCode reads it at submit to turn the shown name back into a code.
     */
    private List<SelectDictBaseResponse> dictList4 = new ArrayList<>();

    //5.首次确认时间
    private EditText et_content5;


    //6.请选择症状（多选）
    private EditText et_content6;
    /**
     * Chip list for question 6, handled exactly like question 2 through setRecyclerViewData6 and
     * its adapter.
     */
    private RecyclerView rv_list6;
    private HealthTextAdapter healthTextAdapter6;
    private List<CommonSymptomsItemResponse> textList6 = new ArrayList<>();
    private List<SelectDictBaseResponse> dictList6 = new ArrayList<>();
    private List<String> savedNames6 = new ArrayList<>();

    //7.请选择并发症
    private EditText et_content7;
    /**
     * Chip list for question 7, complications, handled like question 2.
     */
    private RecyclerView rv_list7;
    private HealthTextAdapter healthTextAdapter7;
    private List<CommonSymptomsItemResponse> textList7 = new ArrayList<>();
    private List<SelectDictBaseResponse> dictList7 = new ArrayList<>();
    private List<String> savedNames7 = new ArrayList<>();

    //8.对治疗是否有信心：1有，0无
    private TextView rb_have8, rb_no8;

    //9.定期检查频率
    private EditText et_content9;
    /**
     * Frequency dictionary. Like dictList4, it feeds only the picker through setContentData9 and
     * the name-to-code lookup in dictCode.
     */
    private List<SelectDictBaseResponse> dictList9 = new ArrayList<>();

    //10.是否采取措施控制疾病：1是，0否
    private TextView rb_have10, rb_no10;

    //11.是否服药：1是，0否
    private TextView rb_have11, rb_no11;

    //12.请选择服药种类（多选）
    private EditText et_content12;
    /**
     * Chip list for question 12, medicine types. It is shown only while question 11 is answered
     * "1".
     */
    private RecyclerView rv_list12;
    private HealthTextAdapter healthTextAdapter12;
    private List<CommonSymptomsItemResponse> textList12 = new ArrayList<>();
    private List<SelectDictBaseResponse> dictList12 = new ArrayList<>();
    private List<String> savedNames12 = new ArrayList<>();

    //13.不服用的原因
    private EditText et_content13;
    /**
     * Chip list for question 13, reasons for not taking medicine. It is shown only while question
     * 11 is answered "0".
     */
    private RecyclerView rv_list13;
    private HealthTextAdapter healthTextAdapter13;
    private List<CommonSymptomsItemResponse> textList13 = new ArrayList<>();
    private List<SelectDictBaseResponse> dictList13 = new ArrayList<>();
    private List<String> savedNames13 = new ArrayList<>();


    //14.请选择采取哪些非药物治疗
    private EditText et_content14;
    /**
     * Chip list for question 14, non-drug treatment. It is shown for either answer to question 11
     * and hidden when there is no answer.
     */
    private RecyclerView rv_list14;
    private HealthTextAdapter healthTextAdapter14;
    private List<CommonSymptomsItemResponse> textList14 = new ArrayList<>();
    private List<SelectDictBaseResponse> dictList14 = new ArrayList<>();
    private List<String> savedNames14 = new ArrayList<>();

    //是否可编辑（默认编辑）
    private boolean isCanEdit = true;

    /**
     * Required. initData closes the screen when it is empty, and each submit copies it into the
     * request.
     */
    private String patientId;

    /**
     * One request object per disease type lives for the whole screen, and the setters below fill
     * all four. Loading a record also copies its yes/no answers and start time into the request of
     * its type, and each submit sets the level and frequency codes from the names shown. They
     * therefore carry the patient id, the six chip lists, and the loaded or changed answers.
     */
    private InsertHypertensionRequest hypertensionRequest = new InsertHypertensionRequest();
    private InsertDiabetesRequest diabetesRequest = new InsertDiabetesRequest();
    private InsertHyperlipidemiaRequest hyperlipidemiaRequest = new InsertHyperlipidemiaRequest();
    private InsertCoronaryRequest coronaryRequest = new InsertCoronaryRequest();

    /**
     * Rebuilt by initTypePicker on every open of the level or frequency picker, so it always shows
     * the current typeItems.
     */
    private OptionsPickerView pvOptions;

    /**
     * Dirty flag. Yes/no taps, picker choices, chip taps and any getSelectData call that finds a
     * tick set it, and a successful save clears it. finish reads it through isModify to decide
     * whether to warn, and insertHypertension reads it to decide whether to send.
     */
    private boolean isChangeParams = false;

    /**
     * Names shown by the single-choice picker. Questions 4 and 9 share it, and it is refilled in
     * dictionary order before each show, so picker index i matches item i of the dictionary that
     * filled it.
     */
    private ArrayList<String> typeItems = new ArrayList<>();

    //类型；1高血压,2糖尿病,3冠心病,4高血脂
    private int symptomType;

    //当前选择的字典分组，决定选择器结果写入哪一项
    private int selectType;

    /**
     * Set only by the confirm button of the unsaved-changes dialog, so that the second finish call
     * closes without asking again.
     */
    private boolean isFinish = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_symptoms;
    }

    @Override
    public CommonSymptomsAcPresenter newP() {
        return new CommonSymptomsAcPresenter();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    /**
     * Missing extras default to hypertension and to editable. The setup order matters: views come
     * first because setData1 and the adapters use them, listeners are added only when editable,
     * and adapters must exist before getData because every result callback notifies them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        symptomType = getIntent().getIntExtra("IntentIntegerType", CommonSymptomsTypeBean.SYMPTOM_HYPERTENSION_TYPE);
        patientId = getIntent().getStringExtra("patientId");
        isCanEdit = getIntent().getBooleanExtra("IntentBooleanType", true);

        // An empty patient id ends the screen before anything is loaded. isChangeParams is still
        // false at this point, so the overridden finish closes without the dialog.
        if (TextUtils.isEmpty(patientId)) {
            showToast("-14001参数错误");
            finish();
            return;
        }

        initView();
        setData1();
        // Read-only mode skips every click listener, so the yes/no buttons and picker fields stay
        // inert. The chip adapters get isCanEdit separately.
        if (isCanEdit) {
            initListener();
        }

        initRecyclerView2();
        initRecyclerView6();
        initRecyclerView7();
        initRecyclerView12();
        initRecyclerView13();
        initRecyclerView14();

        // Question 2 waits for a "yes" to question 1, and questions 12 to 14 wait for an answer to
        // question 11. onClick and the select…Result handlers show them again.
        setView2(View.GONE);

        setView12(View.GONE);
        setView13(View.GONE);
        setView14(View.GONE);

        // Starts the first load. Pull-to-refresh calls the same method later.
        getData();
    }

    /**
     * Binds every view, then sets up the save button and refresh. The picker and chip text fields
     * are made unfocusable, so a tap reaches onClick as a click instead of starting text entry.
     */
    private void initView() {
        myTitleBar = findViewById(R.id.myTitleBar);
        ll_other = findViewById(R.id.ll_other);
        srl = findViewById(R.id.srl);
        tv_title1 = findViewById(R.id.tv_title1);
        tv_title2 = findViewById(R.id.tv_title2);
        tv_title3 = findViewById(R.id.tv_title3);
        tv_title4 = findViewById(R.id.tv_title4);
        tv_title5 = findViewById(R.id.tv_title5);
        tv_title6 = findViewById(R.id.tv_title6);
        tv_title7 = findViewById(R.id.tv_title7);
        tv_title8 = findViewById(R.id.tv_title8);
        tv_title9 = findViewById(R.id.tv_title9);
        tv_title10 = findViewById(R.id.tv_title10);
        tv_title11 = findViewById(R.id.tv_title11);
        tv_title12 = findViewById(R.id.tv_title12);
        tv_title13 = findViewById(R.id.tv_title13);
        tv_title14 = findViewById(R.id.tv_title14);
        rb_have1 = findViewById(R.id.rb_have1);
        rb_no1 = findViewById(R.id.rb_no1);
        rb_have3 = findViewById(R.id.rb_have3);
        rb_no3 = findViewById(R.id.rb_no3);
        rb_have8 = findViewById(R.id.rb_have8);
        rb_no8 = findViewById(R.id.rb_no8);
        rb_have10 = findViewById(R.id.rb_have10);
        rb_no10 = findViewById(R.id.rb_no10);
        rb_have11 = findViewById(R.id.rb_have11);
        rb_no11 = findViewById(R.id.rb_no11);
        et_content2 = findViewById(R.id.et_content2);
        et_content2.setFocusable(false);
        et_content4 = findViewById(R.id.et_content4);
        et_content4.setFocusable(false);
        et_content5 = findViewById(R.id.et_content5);
        et_content5.setFocusable(false);
        et_content6 = findViewById(R.id.et_content6);
        et_content6.setFocusable(false);
        et_content7 = findViewById(R.id.et_content7);
        et_content7.setFocusable(false);
        et_content9 = findViewById(R.id.et_content9);
        et_content9.setFocusable(false);
        et_content12 = findViewById(R.id.et_content12);
        et_content12.setFocusable(false);
        et_content13 = findViewById(R.id.et_content13);
        et_content13.setFocusable(false);
        et_content14 = findViewById(R.id.et_content14);
        et_content14.setFocusable(false);

        rv_list2 = findViewById(R.id.rv_list2);
        rv_list6 = findViewById(R.id.rv_list6);
        rv_list7 = findViewById(R.id.rv_list7);
        rv_list12 = findViewById(R.id.rv_list12);
        rv_list13 = findViewById(R.id.rv_list13);
        rv_list14 = findViewById(R.id.rv_list14);

        // Only an editable screen gets a save action. The right-hand title text sends work to the
        // submit method that matches symptomType, and a type outside the four does nothing.
        if (isCanEdit) {
            myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERTENSION_TYPE) {
                        insertHypertension();
                    } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_DIABETES_TYPE) {
                        insertDiabetes();
                    } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERLIPIDEMIA_TYPE) {
                        insertHyperlipidemia();
                    } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
                        insertCoronary();
                    }
                }
            });
        } else {
            // Read-only mode blanks the right-hand title text and attaches no click listener to
            // it.
            myTitleBar.setRightText("");
        }

        // A pull reloads the record and all eight dictionaries. Chips keep their ticks because
        // every rebuild reads savedNames again.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Fills titles and hints. The screen title, questions 1, 3 and 4, and the level hint vary with
     * symptomType through CommonSymptomsTypeBean; the rest are fixed text.
     */
    private void setData1() {
        myTitleBar.setMiddleText(CommonSymptomsTypeBean.getTitle(symptomType));
        tv_title1.setText(CommonSymptomsTypeBean.getTitle1(symptomType));
        tv_title2.setText("2.请选择了解的途径");
        tv_title3.setText(CommonSymptomsTypeBean.getTitle3(symptomType));
        tv_title4.setText(CommonSymptomsTypeBean.getTitle4(symptomType));
        tv_title5.setText("5. 首次确认时间");
        tv_title6.setText("6. 请选择症状");
        tv_title7.setText("7. 请选择并发症");
        tv_title8.setText("8. 对治疗是否有信心");
        tv_title9.setText("9.定期检查频率");
        tv_title10.setText("10.患病以来是否采取措施控制疾病");
        tv_title11.setText("11.是否服药");
        tv_title12.setText("12.请选择服用的药物");
        tv_title13.setText("13.请选择不服用的原因");
        tv_title14.setText("14.请选择采取哪些非药物治疗");


        et_content4.setHint(CommonSymptomsTypeBean.getTitle4Hint(symptomType));
        et_content5.setHint("请选择首次确认时间");
        et_content9.setHint("请选择定期检查频率");
    }


    /**
     * Sends every yes/no button and picker field to onClick. Chip taps go through each adapter's
     * own item listener.
     */
    private void initListener() {
        rb_have1.setOnClickListener(this);
        rb_no1.setOnClickListener(this);
        rb_have3.setOnClickListener(this);
        rb_no3.setOnClickListener(this);
        rb_have8.setOnClickListener(this);
        rb_no8.setOnClickListener(this);
        rb_have10.setOnClickListener(this);
        rb_no10.setOnClickListener(this);
        rb_have11.setOnClickListener(this);
        rb_no11.setOnClickListener(this);
        et_content2.setOnClickListener(this);
        et_content4.setOnClickListener(this);
        et_content5.setOnClickListener(this);
        et_content6.setOnClickListener(this);
        et_content7.setOnClickListener(this);
        et_content9.setOnClickListener(this);
        et_content12.setOnClickListener(this);
        et_content13.setOnClickListener(this);
        et_content14.setOnClickListener(this);
    }


    /**
     * Lays the chips out left to right with wrapping and builds the adapter over textList2 with
     * isCanEdit. Each tap rewrites et_content2 from the ticked titles and marks the form changed.
     */
    private void initRecyclerView2() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否换行，WRAP为允许换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//方向，ROW为从左到右，
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER); //垂直方向上的子项与元素在某一行的对齐方式CENTER为居中
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//水平方向上子项的显示样式FLEX_START为从开始排列
        rv_list2.setLayoutManager(flexboxLayoutManager);
        healthTextAdapter2 = new HealthTextAdapter(context, textList2, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rescans isSelect on every item, so the text lists all ticked titles and not only
                // the tapped one. With ticked A and C and unticked B, the builder holds "A,C," and
                // the trim leaves "A,C". An empty list leaves both the text and the flag alone.
                if (ListUtils.isNoEmpty(textList2)) {
                    StringBuilder str = new StringBuilder();
                    for (CommonSymptomsItemResponse item : textList2) {
                        if (item.isSelect()) {
                            str.append(item.getTitle());
                            str.append(",");
                        }
                    }
                    String content = str.toString();
                    // Removes only the final separator. When nothing is ticked the text becomes
                    // empty.
                    if (content.endsWith(",")) {
                        content = content.substring(0, content.length() - 1);
                    }
                    et_content2.setText(content);
                    isChangeParams = true;
                }
            }
        });
        rv_list2.setAdapter(healthTextAdapter2);
    }

    /**
     * Rebuilds the channel chips from the dictionary. An item starts ticked when its name appears
     * in savedNames2, and it keeps its code for submission. Clearing first keeps repeated
     * calls from appending duplicates. The notify call needs the adapter from initRecyclerView2.
     */
    private void setRecyclerViewData2() {
        if (ListUtils.isNoEmpty(textList2)) {
            textList2.clear();
        }

        for (SelectDictBaseResponse item : dictList2) {
            boolean isSelect = false;
            if (ListUtils.isNoEmpty(savedNames2)) {
                isSelect = savedNames2.contains(item.getNhName());
            }
            // Each chip keeps the title for display and the code for submission, and getSelectData
            // later reads the codes.
            textList2.add(new CommonSymptomsItemResponse(item.getNhName(), item.getNhCode(), isSelect));
        }
        healthTextAdapter2.notifyDataSetChanged();
    }

    /**
     * Same layout and tap handling as initRecyclerView2, writing the ticked titles of textList6
     * into et_content6.
     */
    private void initRecyclerView6() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否换行，WRAP为允许换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//方向，ROW为从左到右，
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER); //垂直方向上的子项与元素在某一行的对齐方式CENTER为居中
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//水平方向上子项的显示样式FLEX_START为从开始排列
        rv_list6.setLayoutManager(flexboxLayoutManager);
        healthTextAdapter6 = new HealthTextAdapter(context, textList6, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(textList6)) {
                    StringBuilder str = new StringBuilder();
                    for (CommonSymptomsItemResponse item : textList6) {
                        if (item.isSelect()) {
                            str.append(item.getTitle());
                            str.append(",");
                        }
                    }
                    String content = str.toString();
                    if (content.endsWith(",")) {
                        content = content.substring(0, content.length() - 1);
                    }
                    et_content6.setText(content);
                    isChangeParams = true;
                }
            }
        });
        rv_list6.setAdapter(healthTextAdapter6);
    }

    /**
     * Same rebuild as setRecyclerViewData2, for the symptom dictionary and savedNames6.
     */
    private void setRecyclerViewData6() {
        if (ListUtils.isNoEmpty(textList6)) {
            textList6.clear();
        }

        for (SelectDictBaseResponse item : dictList6) {
            boolean isSelect = false;
            if (ListUtils.isNoEmpty(savedNames6)) {
                isSelect = savedNames6.contains(item.getNhName());
            }
            textList6.add(new CommonSymptomsItemResponse(item.getNhName(), item.getNhCode(), isSelect));
        }
        healthTextAdapter6.notifyDataSetChanged();
    }

    /**
     * Same layout and tap handling as initRecyclerView2, for complications and et_content7.
     */
    private void initRecyclerView7() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否换行，WRAP为允许换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//方向，ROW为从左到右，
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER); //垂直方向上的子项与元素在某一行的对齐方式CENTER为居中
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//水平方向上子项的显示样式FLEX_START为从开始排列
        rv_list7.setLayoutManager(flexboxLayoutManager);
        healthTextAdapter7 = new HealthTextAdapter(context, textList7, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(textList7)) {
                    StringBuilder str = new StringBuilder();
                    for (CommonSymptomsItemResponse item : textList7) {
                        if (item.isSelect()) {
                            str.append(item.getTitle());
                            str.append(",");
                        }
                    }
                    String content = str.toString();
                    if (content.endsWith(",")) {
                        content = content.substring(0, content.length() - 1);
                    }
                    et_content7.setText(content);
                    isChangeParams = true;
                }
            }
        });
        rv_list7.setAdapter(healthTextAdapter7);
    }

    /**
     * Same rebuild, for the complication dictionary and savedNames7.
     */
    private void setRecyclerViewData7() {
        if (ListUtils.isNoEmpty(textList7)) {
            textList7.clear();
        }

        for (SelectDictBaseResponse item : dictList7) {
            boolean isSelect = false;
            if (ListUtils.isNoEmpty(savedNames7)) {
                isSelect = savedNames7.contains(item.getNhName());
            }
            textList7.add(new CommonSymptomsItemResponse(item.getNhName(), item.getNhCode(), isSelect));
        }
        healthTextAdapter7.notifyDataSetChanged();
    }

    /**
     * Same layout and tap handling as initRecyclerView2, for medicine types and et_content12.
     */
    private void initRecyclerView12() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否换行，WRAP为允许换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//方向，ROW为从左到右，
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER); //垂直方向上的子项与元素在某一行的对齐方式CENTER为居中
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//水平方向上子项的显示样式FLEX_START为从开始排列
        rv_list12.setLayoutManager(flexboxLayoutManager);
        healthTextAdapter12 = new HealthTextAdapter(context, textList12, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(textList12)) {
                    StringBuilder str = new StringBuilder();
                    for (CommonSymptomsItemResponse item : textList12) {
                        if (item.isSelect()) {
                            str.append(item.getTitle());
                            str.append(",");
                        }
                    }
                    String content = str.toString();
                    if (content.endsWith(",")) {
                        content = content.substring(0, content.length() - 1);
                    }
                    et_content12.setText(content);
                    isChangeParams = true;
                }
            }
        });
        rv_list12.setAdapter(healthTextAdapter12);
    }

    /**
     * Same rebuild, for the medicine-type dictionary and savedNames12.
     */
    private void setRecyclerViewData12() {
        if (ListUtils.isNoEmpty(textList12)) {
            textList12.clear();
        }

        for (SelectDictBaseResponse item : dictList12) {
            boolean isSelect = false;
            if (ListUtils.isNoEmpty(savedNames12)) {
                isSelect = savedNames12.contains(item.getNhName());
            }
            textList12.add(new CommonSymptomsItemResponse(item.getNhName(), item.getNhCode(), isSelect));
        }
        healthTextAdapter12.notifyDataSetChanged();
    }

    /**
     * Same layout and tap handling as initRecyclerView2, for reasons for not taking medicine and
     * et_content13.
     */
    private void initRecyclerView13() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否换行，WRAP为允许换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//方向，ROW为从左到右，
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER); //垂直方向上的子项与元素在某一行的对齐方式CENTER为居中
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//水平方向上子项的显示样式FLEX_START为从开始排列
        rv_list13.setLayoutManager(flexboxLayoutManager);
        healthTextAdapter13 = new HealthTextAdapter(context, textList13, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(textList13)) {
                    StringBuilder str = new StringBuilder();
                    for (CommonSymptomsItemResponse item : textList13) {
                        if (item.isSelect()) {
                            str.append(item.getTitle());
                            str.append(",");
                        }
                    }
                    String content = str.toString();
                    if (content.endsWith(",")) {
                        content = content.substring(0, content.length() - 1);
                    }
                    et_content13.setText(content);
                    isChangeParams = true;
                }
            }
        });
        rv_list13.setAdapter(healthTextAdapter13);
    }

    /**
     * Same rebuild, for the no-medication-cause dictionary and savedNames13.
     */
    private void setRecyclerViewData13() {
        if (ListUtils.isNoEmpty(textList13)) {
            textList13.clear();
        }

        for (SelectDictBaseResponse item : dictList13) {
            boolean isSelect = false;
            if (ListUtils.isNoEmpty(savedNames13)) {
                isSelect = savedNames13.contains(item.getNhName());
            }
            textList13.add(new CommonSymptomsItemResponse(item.getNhName(), item.getNhCode(), isSelect));
        }
        healthTextAdapter13.notifyDataSetChanged();
    }

    /**
     * Same layout and tap handling as initRecyclerView2, for non-drug treatment and et_content14.
     */
    private void initRecyclerView14() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否换行，WRAP为允许换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//方向，ROW为从左到右，
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER); //垂直方向上的子项与元素在某一行的对齐方式CENTER为居中
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//水平方向上子项的显示样式FLEX_START为从开始排列
        rv_list14.setLayoutManager(flexboxLayoutManager);
        healthTextAdapter14 = new HealthTextAdapter(context, textList14, isCanEdit, new HealthTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(textList14)) {
                    StringBuilder str = new StringBuilder();
                    for (CommonSymptomsItemResponse item : textList14) {
                        if (item.isSelect()) {
                            str.append(item.getTitle());
                            str.append(",");
                        }
                    }
                    String content = str.toString();
                    if (content.endsWith(",")) {
                        content = content.substring(0, content.length() - 1);
                    }
                    et_content14.setText(content);
                    isChangeParams = true;
                }
            }
        });
        rv_list14.setAdapter(healthTextAdapter14);
    }

    /**
     * Same rebuild, for the non-drug-treatment dictionary and savedNames14.
     */
    private void setRecyclerViewData14() {
        if (ListUtils.isNoEmpty(textList14)) {
            textList14.clear();
        }

        for (SelectDictBaseResponse item : dictList14) {
            boolean isSelect = false;
            if (ListUtils.isNoEmpty(savedNames14)) {
                isSelect = savedNames14.contains(item.getNhName());
            }
            textList14.add(new CommonSymptomsItemResponse(item.getNhName(), item.getNhCode(), isSelect));
        }
        healthTextAdapter14.notifyDataSetChanged();
    }


    /**
     * Hides the loading indicator and stops the swipe spinner only when it is turning, so calling
     * it again after the spinner has stopped only hides loading.
     */
    public void stopRefresh() {
        hideLoading();
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * Starts the spinner, then issues the record request and all eight dictionary requests for the
     * current type. For a type outside the four nothing is requested, so the spinner is stopped at
     * once.
     */
    private void getData() {
        srl.setRefreshing(true);
        if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERTENSION_TYPE) {
            getHypertensionData();
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_DIABETES_TYPE) {
            getDiabetesData();
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            getHyperlipidemiaData();
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            getCoronaryData();
        } else {
            srl.setRefreshing(false);
        }
    }

    /**
     * One record request plus eight dictionary requests. Each carries the type code that
     * selectDictBaseResult uses to route the answer. Channel, check frequency, no-medication cause
     * and non-drug treatment use the same dictionary key for all four diseases, while level,
     * symptom, complication and medicine type use hypertension keys.
     */
    private void getHypertensionData() {
        getP().selectHypertensionByPatiId(patientId);
        getP().selectDictBase("health_records_channel", CommonSymptomsTypeBean.SYMPTOM_WAY_TYPE);
        getP().selectDictBase("health_records_hypertension_level", CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE);
        getP().selectDictBase("health_records_hypertension_symptom", CommonSymptomsTypeBean.SYMPTOM_SYMPTOM_TYPE);
        getP().selectDictBase("health_records_hypertension_complication", CommonSymptomsTypeBean.SYMPTOM_COMPLICATION_TYPE);
        getP().selectDictBase("health_records_check_frequency", CommonSymptomsTypeBean.SYMPTOM_CHECK_FREQUENCY_TYPE);
        getP().selectDictBase("health_records_hypertension_medicine_type", CommonSymptomsTypeBean.SYMPTOM_DRUG_TYPE);
        getP().selectDictBase("health_records_no_medication_cause", CommonSymptomsTypeBean.SYMPTOM_REASON_TYPE);
        getP().selectDictBase("health_records_non_drug_treatment", CommonSymptomsTypeBean.SYMPTOM_NO_DRUG_TYPE);
    }


    /**
     * Same nine requests as getHypertensionData, with the diabetes keys for level, symptom,
     * complication and medicine type.
     */
    private void getDiabetesData() {
        getP().selectDiabetesByPatiId(patientId);
        getP().selectDictBase("health_records_channel", CommonSymptomsTypeBean.SYMPTOM_WAY_TYPE);
        getP().selectDictBase("health_records_diabetes_level", CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE);
        getP().selectDictBase("health_records_diabetes_symptom", CommonSymptomsTypeBean.SYMPTOM_SYMPTOM_TYPE);
        getP().selectDictBase("health_records_diabetes_complication", CommonSymptomsTypeBean.SYMPTOM_COMPLICATION_TYPE);
        getP().selectDictBase("health_records_check_frequency", CommonSymptomsTypeBean.SYMPTOM_CHECK_FREQUENCY_TYPE);
        getP().selectDictBase("health_records_diabetes_medicine_type", CommonSymptomsTypeBean.SYMPTOM_DRUG_TYPE);
        getP().selectDictBase("health_records_no_medication_cause", CommonSymptomsTypeBean.SYMPTOM_REASON_TYPE);
        getP().selectDictBase("health_records_non_drug_treatment", CommonSymptomsTypeBean.SYMPTOM_NO_DRUG_TYPE);
    }


    /**
     * Same nine requests as getHypertensionData, with the hyperlipidemia keys for level, symptom,
     * complication and medicine type.
     */
    private void getHyperlipidemiaData() {
        getP().selectHyperlipidemiaByPatiId(patientId);
        getP().selectDictBase("health_records_channel", CommonSymptomsTypeBean.SYMPTOM_WAY_TYPE);
        getP().selectDictBase("health_records_hyperlipidemia_level", CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE);
        getP().selectDictBase("health_records_hyperlipidemia_symptom", CommonSymptomsTypeBean.SYMPTOM_SYMPTOM_TYPE);
        getP().selectDictBase("health_records_hyperlipidemia_complication", CommonSymptomsTypeBean.SYMPTOM_COMPLICATION_TYPE);
        getP().selectDictBase("health_records_check_frequency", CommonSymptomsTypeBean.SYMPTOM_CHECK_FREQUENCY_TYPE);
        getP().selectDictBase("health_records_hyperlipidemia_medicine_type", CommonSymptomsTypeBean.SYMPTOM_DRUG_TYPE);
        getP().selectDictBase("health_records_no_medication_cause", CommonSymptomsTypeBean.SYMPTOM_REASON_TYPE);
        getP().selectDictBase("health_records_non_drug_treatment", CommonSymptomsTypeBean.SYMPTOM_NO_DRUG_TYPE);
    }


    /**
     * Same nine requests as getHypertensionData, with the coronary keys for level, symptom,
     * complication and medicine type.
     */
    private void getCoronaryData() {
        getP().selectCoronaryByPatiId(patientId);
        getP().selectDictBase("health_records_channel", CommonSymptomsTypeBean.SYMPTOM_WAY_TYPE);
        getP().selectDictBase("health_records_coronary_level", CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE);
        getP().selectDictBase("health_records_coronary_symptom", CommonSymptomsTypeBean.SYMPTOM_SYMPTOM_TYPE);
        getP().selectDictBase("health_records_coronary_complication", CommonSymptomsTypeBean.SYMPTOM_COMPLICATION_TYPE);
        getP().selectDictBase("health_records_check_frequency", CommonSymptomsTypeBean.SYMPTOM_CHECK_FREQUENCY_TYPE);
        getP().selectDictBase("health_records_coronary_medicine_type", CommonSymptomsTypeBean.SYMPTOM_DRUG_TYPE);
        getP().selectDictBase("health_records_no_medication_cause", CommonSymptomsTypeBean.SYMPTOM_REASON_TYPE);
        getP().selectDictBase("health_records_non_drug_treatment", CommonSymptomsTypeBean.SYMPTOM_NO_DRUG_TYPE);
    }

    /**
     * Joins the codes, not the titles, of ticked items with commas. Items coded "01" ticked, "02"
     * unticked and "05" ticked give "01,05". With no ticks or an empty list the result is an empty
     * string. A non-empty result also sets isChangeParams, so ticks restored from a loaded record
     * count as a change at submit.
     */
    private String getSelectData(List<CommonSymptomsItemResponse> textList) {
        StringBuilder str = new StringBuilder();
        if (ListUtils.isNoEmpty(textList)) {
            for (CommonSymptomsItemResponse item : textList) {
                if (item.isSelect()) {
                    str.append(item.getCode());
                    str.append(",");
                }
            }
        }
        String content = str.toString();
        if (content.endsWith(",")) {
            content = content.substring(0, content.length() - 1);
        }
        if (StringUtils.isNoEmpty(content)) {
            isChangeParams = true;
        }
        return content;
    }

    /**
     * The code of the dictionary item whose name the field shows, picked or loaded. A name the
     * dictionary lacks gives null, which leaves the field out of the request.
     */
    private String dictCode(List<SelectDictBaseResponse> dictList, TextView view) {
        // Matches the whole field text exactly, and the first entry with that name wins. If the
        // dictionary has not loaded yet the loop does not run and null comes back.
        for (SelectDictBaseResponse item : dictList) {
            if (item.getNhName().equals(view.getText().toString())) {
                return item.getNhCode();
            }
        }
        return null;
    }

    /**
     * 高血压提交接口
     */
    private void insertHypertension() {
        // Fills the request with the patient id, six comma-joined code lists, and level and
        // frequency codes looked up from the shown names. The yes/no answers and start time are
        // already in the request, put there by the loaded record or the setters.
        hypertensionRequest.setPatientId(patientId);
        hypertensionRequest.setHypertensionChannel(getSelectData(textList2));
        hypertensionRequest.setSymptom(getSelectData(textList6));
        hypertensionRequest.setComplication(getSelectData(textList7));
        hypertensionRequest.setMedicationType(getSelectData(textList12));
        hypertensionRequest.setNoMedicationCause(getSelectData(textList13));
        hypertensionRequest.setNonDrugTreatment(getSelectData(textList14));
        // Recomputed from the shown name, so this replaces whatever setAllLevel stored. A level
        // name loaded from the record gets its code here as long as dictList4 contains it.
        hypertensionRequest.setHypertensionLevel(dictCode(dictList4, et_content4));
        hypertensionRequest.setFrequency(dictCode(dictList9, et_content9));
        // Only this submit checks the flag. With nothing changed and no chip ticked, a save tap
        // sends nothing. The getSelectData calls above can set the flag during this same tap.
        if (isChangeParams) {
            getP().insertHypertension(hypertensionRequest);
        }
    }

    /**
     * 糖尿病提交接口
     */
    private void insertDiabetes() {
        // Same filling as insertHypertension, into diabetesRequest with its own channel and level
        // setters.
        diabetesRequest.setPatientId(patientId);
        diabetesRequest.setDiabetesChannel(getSelectData(textList2));
        diabetesRequest.setSymptom(getSelectData(textList6));
        diabetesRequest.setComplication(getSelectData(textList7));
        diabetesRequest.setMedicationType(getSelectData(textList12));
        diabetesRequest.setNoMedicationCause(getSelectData(textList13));
        diabetesRequest.setNonDrugTreatment(getSelectData(textList14));
        diabetesRequest.setDiabetesLevel(dictCode(dictList4, et_content4));
        diabetesRequest.setFrequency(dictCode(dictList9, et_content9));
        // The diabetes request goes out on every save tap, whether or not isChangeParams is set.
        getP().insertDiabetes(diabetesRequest);
    }


    /**
     * 高血脂提交接口
     */
    private void insertHyperlipidemia() {
        // Same filling as insertHypertension, into hyperlipidemiaRequest with its own channel and
        // level setters.
        hyperlipidemiaRequest.setPatientId(patientId);
        hyperlipidemiaRequest.setHyperlipidemiaChannel(getSelectData(textList2));
        hyperlipidemiaRequest.setSymptom(getSelectData(textList6));
        hyperlipidemiaRequest.setComplication(getSelectData(textList7));
        hyperlipidemiaRequest.setMedicationType(getSelectData(textList12));
        hyperlipidemiaRequest.setNoMedicationCause(getSelectData(textList13));
        hyperlipidemiaRequest.setNonDrugTreatment(getSelectData(textList14));
        hyperlipidemiaRequest.setHyperlipidemiaLevel(dictCode(dictList4, et_content4));
        hyperlipidemiaRequest.setFrequency(dictCode(dictList9, et_content9));
        // Sent on every save tap, whatever isChangeParams holds.
        getP().insertHyperlipidemia(hyperlipidemiaRequest);
    }


    /**
     * 冠心病提交接口
     */
    private void insertCoronary() {
        // Same filling as insertHypertension, into coronaryRequest with its own channel and level
        // setters.
        coronaryRequest.setPatientId(patientId);
        coronaryRequest.setCoronaryChannel(getSelectData(textList2));
        coronaryRequest.setSymptom(getSelectData(textList6));
        coronaryRequest.setComplication(getSelectData(textList7));
        coronaryRequest.setMedicationType(getSelectData(textList12));
        coronaryRequest.setNoMedicationCause(getSelectData(textList13));
        coronaryRequest.setNonDrugTreatment(getSelectData(textList14));
        coronaryRequest.setCoronaryLevel(dictCode(dictList4, et_content4));
        coronaryRequest.setFrequency(dictCode(dictList9, et_content9));
        // Sent on every save tap, whatever isChangeParams holds.
        getP().insertCoronary(coronaryRequest);
    }


    /**
     * @param type   字典分组，51-58
     * @param result
     */
    public void selectDictBaseResult(int type, List<SelectDictBaseResponse> result) {
        // Each branch replaces the matching dictionary list in place. The six chip groups also
        // rebuild their chips so that saved ticks show, while level and frequency only store the
        // list. A type outside these eight is ignored.
        if (type == CommonSymptomsTypeBean.SYMPTOM_WAY_TYPE) {
            if (ListUtils.isNoEmpty(dictList2)) {
                dictList2.clear();
            }
            dictList2.addAll(result);
            setRecyclerViewData2();
        } else if (type == CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE) {
            if (ListUtils.isNoEmpty(dictList4)) {
                dictList4.clear();
            }
            // A level list that arrives after a tap on et_content4 is only stored here. The picker
            // opens on the next tap.
            dictList4.addAll(result);
        } else if (type == CommonSymptomsTypeBean.SYMPTOM_SYMPTOM_TYPE) {
            if (ListUtils.isNoEmpty(dictList6)) {
                dictList6.clear();
            }
            dictList6.addAll(result);
            setRecyclerViewData6();
        } else if (type == CommonSymptomsTypeBean.SYMPTOM_COMPLICATION_TYPE) {
            if (ListUtils.isNoEmpty(dictList7)) {
                dictList7.clear();
            }
            dictList7.addAll(result);
            setRecyclerViewData7();
        } else if (type == CommonSymptomsTypeBean.SYMPTOM_CHECK_FREQUENCY_TYPE) {
            if (ListUtils.isNoEmpty(dictList9)) {
                dictList9.clear();
            }
            // Same as level: stored for the frequency picker and for dictCode, with no chips to
            // rebuild.
            dictList9.addAll(result);
        } else if (type == CommonSymptomsTypeBean.SYMPTOM_DRUG_TYPE) {
            if (ListUtils.isNoEmpty(dictList12)) {
                dictList12.clear();
            }
            dictList12.addAll(result);
            setRecyclerViewData12();
        } else if (type == CommonSymptomsTypeBean.SYMPTOM_REASON_TYPE) {
            if (ListUtils.isNoEmpty(dictList13)) {
                dictList13.clear();
            }
            dictList13.addAll(result);
            setRecyclerViewData13();
        } else if (type == CommonSymptomsTypeBean.SYMPTOM_NO_DRUG_TYPE) {
            if (ListUtils.isNoEmpty(dictList14)) {
                dictList14.clear();
            }
            dictList14.addAll(result);
            setRecyclerViewData14();
        }
    }

    /**
     * Called at the end of each select…Result handler, after the savedNames lists are set. A
     * dictionary that has not loaded yet is skipped, and its chips get the same ticks later when
     * selectDictBaseResult rebuilds them, so the record and the dictionaries may arrive in either
     * order.
     */
    private void updateAllRecyclerViewData() {
        //参数设置完毕；字典数据不为空时刷新各列表，显示出勾选的信息
        if (ListUtils.isNoEmpty(dictList2)) {
            setRecyclerViewData2();
        }

        if (ListUtils.isNoEmpty(dictList6)) {
            setRecyclerViewData6();
        }

        if (ListUtils.isNoEmpty(dictList7)) {
            setRecyclerViewData7();
        }

        if (ListUtils.isNoEmpty(dictList12)) {
            setRecyclerViewData12();
        }

        if (ListUtils.isNoEmpty(dictList13)) {
            setRecyclerViewData13();
        }

        if (ListUtils.isNoEmpty(dictList14)) {
            setRecyclerViewData14();
        }
    }

    /**
     * Copies a loaded hypertension record onto the screen. For each yes/no answer, "1" selects
     * yes, "0" selects no, and empty clears both. Any other value leaves the buttons and
     * visibility as they were.
     */
    public void selectHypertensionResult(SelectHypertensionResponse result) {
        // "1" reveals question 2 and "0" or empty hides it, as the question 1 buttons do in
        // onClick.
        if (StringUtils.isNoEmpty(result.getHypertensionUnderstand())) {
            if ("1".equals(result.getHypertensionUnderstand())) {
                rb_have1.setSelected(true);
                rb_no1.setSelected(false);
                setView2(View.VISIBLE);
            } else if ("0".equals(result.getHypertensionUnderstand())) {
                rb_have1.setSelected(false);
                rb_no1.setSelected(true);
                setView2(View.GONE);
            }
        } else {
            rb_have1.setSelected(false);
            rb_no1.setSelected(false);
            setView2(View.GONE);
        }


        // The saved chip text is shown as is and split on ";" into savedNames2, which ticks chips
        // by name at the next rebuild. An empty value leaves both the field text and the earlier
        // savedNames2 unchanged.
        if (StringUtils.isNoEmpty(result.getHypertensionChannel())) {
            et_content2.setText(result.getHypertensionChannel());
            savedNames2 = Arrays.asList(result.getHypertensionChannel().split(";"));
        }

        // Question 3 also controls ll_other: shown for "1", hidden for "0" or empty.
        if (StringUtils.isNoEmpty(result.getHypertensionStatus())) {
            if ("1".equals(result.getHypertensionStatus())) {
                rb_have3.setSelected(true);
                rb_no3.setSelected(false);
                ll_other.setVisibility(View.VISIBLE);
            } else if ("0".equals(result.getHypertensionStatus())) {
                rb_have3.setSelected(false);
                rb_no3.setSelected(true);
                ll_other.setVisibility(View.GONE);
            }
        } else {
            rb_have3.setSelected(false);
            rb_no3.setSelected(false);
            ll_other.setVisibility(View.GONE);
        }

        // Level and frequency show the stored value as text. dictCode maps the shown name back to
        // a code only at submit.
        et_content4.setText(result.getHypertensionLevel());

        // The start time is shown as stored, and the same value is copied into the request below.
        et_content5.setText(result.getStartTime());

        // Symptoms, complications and the three medication lists follow the same split-on-";" rule
        // as question 2.
        if (StringUtils.isNoEmpty(result.getSymptom())) {
            et_content6.setText(result.getSymptom());
            savedNames6 = Arrays.asList(result.getSymptom().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getComplication())) {
            et_content7.setText(result.getComplication());
            savedNames7 = Arrays.asList(result.getComplication().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getConfidence())) {
            if ("1".equals(result.getConfidence())) {
                rb_have8.setSelected(true);
                rb_no8.setSelected(false);
            } else if ("0".equals(result.getConfidence())) {
                rb_have8.setSelected(false);
                rb_no8.setSelected(true);
            }
        } else {
            rb_have8.setSelected(false);
            rb_no8.setSelected(false);
        }

        et_content9.setText(result.getFrequency());

        if (StringUtils.isNoEmpty(result.getControl())) {
            if ("1".equals(result.getControl())) {
                rb_have10.setSelected(true);
                rb_no10.setSelected(false);
            } else if ("0".equals(result.getControl())) {
                rb_have10.setSelected(false);
                rb_no10.setSelected(true);
            }
        } else {
            rb_have10.setSelected(false);
            rb_no10.setSelected(false);
        }

        // "1" shows the medicine list and non-drug treatment, "0" shows the reasons for not taking
        // medicine and non-drug treatment, and empty hides all three.
        if (StringUtils.isNoEmpty(result.getMedication())) {
            if ("1".equals(result.getMedication())) {
                rb_have11.setSelected(true);
                rb_no11.setSelected(false);
                setView12(View.VISIBLE);
                setView13(View.GONE);
                setView14(View.VISIBLE);
            } else if ("0".equals(result.getMedication())) {
                rb_have11.setSelected(false);
                rb_no11.setSelected(true);
                setView12(View.GONE);
                setView13(View.VISIBLE);
                setView14(View.VISIBLE);
            }
        } else {
            rb_have11.setSelected(false);
            rb_no11.setSelected(false);
            setView12(View.GONE);
            setView13(View.GONE);
            setView14(View.GONE);
        }

        if (StringUtils.isNoEmpty(result.getMedicationType())) {
            et_content12.setText(result.getMedicationType());
            savedNames12 = Arrays.asList(result.getMedicationType().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getNoMedicationCause())) {
            et_content13.setText(result.getNoMedicationCause());
            savedNames13 = Arrays.asList(result.getNoMedicationCause().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getNonDrugTreatment())) {
            et_content14.setText(result.getNonDrugTreatment());
            savedNames14 = Arrays.asList(result.getNonDrugTreatment().split(";"));
        }

        // The loaded answers go into the request as they are, so a save that does not answer
        // them again sends them back unchanged.
        hypertensionRequest.setHypertensionUnderstand(result.getHypertensionUnderstand());
        hypertensionRequest.setHypertensionStatus(result.getHypertensionStatus());
        hypertensionRequest.setStartTime(result.getStartTime());
        hypertensionRequest.setConfidence(result.getConfidence());
        hypertensionRequest.setControl(result.getControl());
        hypertensionRequest.setMedication(result.getMedication());

        // Rebuilds last, after every savedNames list is set, so chips of dictionaries already
        // loaded show the record's ticks.
        updateAllRecyclerViewData();
    }

    /**
     * Success callback. It clears isChangeParams so finish closes without asking, and the request
     * objects keep their values for the next save.
     */
    public void insertHypertensionResult() {
        showToast("保存成功");
        isChangeParams = false;
    }

    /**
     * Same mapping as selectHypertensionResult for a diabetes record, read from the diabetes
     * understand, channel, status and level fields.
     */
    public void selectDiabetesResult(SelectDiabetesResponse result) {
        if (StringUtils.isNoEmpty(result.getDiabetesUnderstand())) {
            if ("1".equals(result.getDiabetesUnderstand())) {
                rb_have1.setSelected(true);
                rb_no1.setSelected(false);
                setView2(View.VISIBLE);
            } else if ("0".equals(result.getDiabetesUnderstand())) {
                rb_have1.setSelected(false);
                rb_no1.setSelected(true);
                setView2(View.GONE);
            }
        } else {
            rb_have1.setSelected(false);
            rb_no1.setSelected(false);
            setView2(View.GONE);
        }


        // Channel text splits on ";" into savedNames2, and an empty value keeps the previous list.
        if (StringUtils.isNoEmpty(result.getDiabetesChannel())) {
            et_content2.setText(result.getDiabetesChannel());
            savedNames2 = Arrays.asList(result.getDiabetesChannel().split(";"));
        }

        // Diagnosis answer drives ll_other just as it does for hypertension.
        if (StringUtils.isNoEmpty(result.getDiabetesStatus())) {
            if ("1".equals(result.getDiabetesStatus())) {
                rb_have3.setSelected(true);
                rb_no3.setSelected(false);
                ll_other.setVisibility(View.VISIBLE);
            } else if ("0".equals(result.getDiabetesStatus())) {
                rb_have3.setSelected(false);
                rb_no3.setSelected(true);
                ll_other.setVisibility(View.GONE);
            }
        } else {
            rb_have3.setSelected(false);
            rb_no3.setSelected(false);
            ll_other.setVisibility(View.GONE);
        }

        et_content4.setText(result.getDiabetesLevel());

        et_content5.setText(result.getStartTime());

        if (StringUtils.isNoEmpty(result.getSymptom())) {
            et_content6.setText(result.getSymptom());
            savedNames6 = Arrays.asList(result.getSymptom().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getComplication())) {
            et_content7.setText(result.getComplication());
            savedNames7 = Arrays.asList(result.getComplication().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getConfidence())) {
            if ("1".equals(result.getConfidence())) {
                rb_have8.setSelected(true);
                rb_no8.setSelected(false);
            } else if ("0".equals(result.getConfidence())) {
                rb_have8.setSelected(false);
                rb_no8.setSelected(true);
            }
        } else {
            rb_have8.setSelected(false);
            rb_no8.setSelected(false);
        }

        et_content9.setText(result.getFrequency());

        if (StringUtils.isNoEmpty(result.getControl())) {
            if ("1".equals(result.getControl())) {
                rb_have10.setSelected(true);
                rb_no10.setSelected(false);
            } else if ("0".equals(result.getControl())) {
                rb_have10.setSelected(false);
                rb_no10.setSelected(true);
            }
        } else {
            rb_have10.setSelected(false);
            rb_no10.setSelected(false);
        }

        // Medication answer drives questions 12 to 14 just as it does for hypertension.
        if (StringUtils.isNoEmpty(result.getMedication())) {
            if ("1".equals(result.getMedication())) {
                rb_have11.setSelected(true);
                rb_no11.setSelected(false);
                setView12(View.VISIBLE);
                setView13(View.GONE);
                setView14(View.VISIBLE);
            } else if ("0".equals(result.getMedication())) {
                rb_have11.setSelected(false);
                rb_no11.setSelected(true);
                setView12(View.GONE);
                setView13(View.VISIBLE);
                setView14(View.VISIBLE);
            }
        } else {
            rb_have11.setSelected(false);
            rb_no11.setSelected(false);
            setView12(View.GONE);
            setView13(View.GONE);
            setView14(View.GONE);
        }

        if (StringUtils.isNoEmpty(result.getMedicationType())) {
            et_content12.setText(result.getMedicationType());
            savedNames12 = Arrays.asList(result.getMedicationType().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getNoMedicationCause())) {
            et_content13.setText(result.getNoMedicationCause());
            savedNames13 = Arrays.asList(result.getNoMedicationCause().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getNonDrugTreatment())) {
            et_content14.setText(result.getNonDrugTreatment());
            savedNames14 = Arrays.asList(result.getNonDrugTreatment().split(";"));
        }

        // Carries the loaded answers into diabetesRequest, so a save that does not touch them
        // sends them back unchanged.
        diabetesRequest.setDiabetesUnderstand(result.getDiabetesUnderstand());
        diabetesRequest.setDiabetesStatus(result.getDiabetesStatus());
        diabetesRequest.setStartTime(result.getStartTime());
        diabetesRequest.setConfidence(result.getConfidence());
        diabetesRequest.setControl(result.getControl());
        diabetesRequest.setMedication(result.getMedication());

        updateAllRecyclerViewData();
    }

    /**
     * Diabetes save succeeded; clearing the flag lets finish close without the dialog.
     */
    public void insertDiabetesResult() {
        showToast("保存成功");
        isChangeParams = false;
    }

    /**
     * Same mapping as selectHypertensionResult for a hyperlipidemia record, read from its own
     * understand, channel, status and level fields.
     */
    public void selectHyperlipidemiaResult(SelectHyperlipidemiaResponse result) {
        if (StringUtils.isNoEmpty(result.getHyperlipidemiaUnderstand())) {
            if ("1".equals(result.getHyperlipidemiaUnderstand())) {
                rb_have1.setSelected(true);
                rb_no1.setSelected(false);
                setView2(View.VISIBLE);
            } else if ("0".equals(result.getHyperlipidemiaUnderstand())) {
                rb_have1.setSelected(false);
                rb_no1.setSelected(true);
                setView2(View.GONE);
            }
        } else {
            rb_have1.setSelected(false);
            rb_no1.setSelected(false);
            setView2(View.GONE);
        }


        if (StringUtils.isNoEmpty(result.getHyperlipidemiaChannel())) {
            et_content2.setText(result.getHyperlipidemiaChannel());
            savedNames2 = Arrays.asList(result.getHyperlipidemiaChannel().split(";"));
        }

        // Diagnosis answer drives ll_other as in the other handlers.
        if (StringUtils.isNoEmpty(result.getHyperlipidemiaStatus())) {
            if ("1".equals(result.getHyperlipidemiaStatus())) {
                rb_have3.setSelected(true);
                rb_no3.setSelected(false);
                ll_other.setVisibility(View.VISIBLE);
            } else if ("0".equals(result.getHyperlipidemiaStatus())) {
                rb_have3.setSelected(false);
                rb_no3.setSelected(true);
                ll_other.setVisibility(View.GONE);
            }
        } else {
            rb_have3.setSelected(false);
            rb_no3.setSelected(false);
            ll_other.setVisibility(View.GONE);
        }

        et_content4.setText(result.getHyperlipidemiaLevel());

        et_content5.setText(result.getStartTime());

        if (StringUtils.isNoEmpty(result.getSymptom())) {
            et_content6.setText(result.getSymptom());
            savedNames6 = Arrays.asList(result.getSymptom().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getComplication())) {
            et_content7.setText(result.getComplication());
            savedNames7 = Arrays.asList(result.getComplication().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getConfidence())) {
            if ("1".equals(result.getConfidence())) {
                rb_have8.setSelected(true);
                rb_no8.setSelected(false);
            } else if ("0".equals(result.getConfidence())) {
                rb_have8.setSelected(false);
                rb_no8.setSelected(true);
            }
        } else {
            rb_have8.setSelected(false);
            rb_no8.setSelected(false);
        }

        et_content9.setText(result.getFrequency());

        if (StringUtils.isNoEmpty(result.getControl())) {
            if ("1".equals(result.getControl())) {
                rb_have10.setSelected(true);
                rb_no10.setSelected(false);
            } else if ("0".equals(result.getControl())) {
                rb_have10.setSelected(false);
                rb_no10.setSelected(true);
            }
        } else {
            rb_have10.setSelected(false);
            rb_no10.setSelected(false);
        }

        // Medication answer drives questions 12 to 14 as in the other handlers.
        if (StringUtils.isNoEmpty(result.getMedication())) {
            if ("1".equals(result.getMedication())) {
                rb_have11.setSelected(true);
                rb_no11.setSelected(false);
                setView12(View.VISIBLE);
                setView13(View.GONE);
                setView14(View.VISIBLE);
            } else if ("0".equals(result.getMedication())) {
                rb_have11.setSelected(false);
                rb_no11.setSelected(true);
                setView12(View.GONE);
                setView13(View.VISIBLE);
                setView14(View.VISIBLE);
            }
        } else {
            rb_have11.setSelected(false);
            rb_no11.setSelected(false);
            setView12(View.GONE);
            setView13(View.GONE);
            setView14(View.GONE);
        }

        if (StringUtils.isNoEmpty(result.getMedicationType())) {
            et_content12.setText(result.getMedicationType());
            savedNames12 = Arrays.asList(result.getMedicationType().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getNoMedicationCause())) {
            et_content13.setText(result.getNoMedicationCause());
            savedNames13 = Arrays.asList(result.getNoMedicationCause().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getNonDrugTreatment())) {
            et_content14.setText(result.getNonDrugTreatment());
            savedNames14 = Arrays.asList(result.getNonDrugTreatment().split(";"));
        }

        // Carries the loaded answers into hyperlipidemiaRequest for the next save.
        hyperlipidemiaRequest.setHyperlipidemiaUnderstand(result.getHyperlipidemiaUnderstand());
        hyperlipidemiaRequest.setHyperlipidemiaStatus(result.getHyperlipidemiaStatus());
        hyperlipidemiaRequest.setStartTime(result.getStartTime());
        hyperlipidemiaRequest.setConfidence(result.getConfidence());
        hyperlipidemiaRequest.setControl(result.getControl());
        hyperlipidemiaRequest.setMedication(result.getMedication());

        updateAllRecyclerViewData();
    }

    /**
     * Hyperlipidemia save succeeded; the flag is cleared so leaving needs no confirmation.
     */
    public void insertHyperlipidemiaResult() {
        showToast("保存成功");
        isChangeParams = false;
    }


    /**
     * Same mapping as selectHypertensionResult for a coronary record, read from its own
     * understand, channel, status and level fields.
     */
    public void selectCoronaryResult(SelectCoronaryResponse result) {
        if (StringUtils.isNoEmpty(result.getCoronaryUnderstand())) {
            if ("1".equals(result.getCoronaryUnderstand())) {
                rb_have1.setSelected(true);
                rb_no1.setSelected(false);
                setView2(View.VISIBLE);
            } else if ("0".equals(result.getCoronaryUnderstand())) {
                rb_have1.setSelected(false);
                rb_no1.setSelected(true);
                setView2(View.GONE);
            }
        } else {
            rb_have1.setSelected(false);
            rb_no1.setSelected(false);
            setView2(View.GONE);
        }


        if (StringUtils.isNoEmpty(result.getCoronaryChannel())) {
            et_content2.setText(result.getCoronaryChannel());
            savedNames2 = Arrays.asList(result.getCoronaryChannel().split(";"));
        }

        // Diagnosis answer drives ll_other as in the other handlers.
        if (StringUtils.isNoEmpty(result.getCoronaryStatus())) {
            if ("1".equals(result.getCoronaryStatus())) {
                rb_have3.setSelected(true);
                rb_no3.setSelected(false);
                ll_other.setVisibility(View.VISIBLE);
            } else if ("0".equals(result.getCoronaryStatus())) {
                rb_have3.setSelected(false);
                rb_no3.setSelected(true);
                ll_other.setVisibility(View.GONE);
            }
        } else {
            rb_have3.setSelected(false);
            rb_no3.setSelected(false);
            ll_other.setVisibility(View.GONE);
        }

        et_content4.setText(result.getCoronaryLevel());

        et_content5.setText(result.getStartTime());

        if (StringUtils.isNoEmpty(result.getSymptom())) {
            et_content6.setText(result.getSymptom());
            savedNames6 = Arrays.asList(result.getSymptom().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getComplication())) {
            et_content7.setText(result.getComplication());
            savedNames7 = Arrays.asList(result.getComplication().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getConfidence())) {
            if ("1".equals(result.getConfidence())) {
                rb_have8.setSelected(true);
                rb_no8.setSelected(false);
            } else if ("0".equals(result.getConfidence())) {
                rb_have8.setSelected(false);
                rb_no8.setSelected(true);
            }
        } else {
            rb_have8.setSelected(false);
            rb_no8.setSelected(false);
        }

        et_content9.setText(result.getFrequency());

        if (StringUtils.isNoEmpty(result.getControl())) {
            if ("1".equals(result.getControl())) {
                rb_have10.setSelected(true);
                rb_no10.setSelected(false);
            } else if ("0".equals(result.getControl())) {
                rb_have10.setSelected(false);
                rb_no10.setSelected(true);
            }
        } else {
            rb_have10.setSelected(false);
            rb_no10.setSelected(false);
        }

        // Medication answer drives questions 12 to 14 as in the other handlers.
        if (StringUtils.isNoEmpty(result.getMedication())) {
            if ("1".equals(result.getMedication())) {
                rb_have11.setSelected(true);
                rb_no11.setSelected(false);
                setView12(View.VISIBLE);
                setView13(View.GONE);
                setView14(View.VISIBLE);
            } else if ("0".equals(result.getMedication())) {
                rb_have11.setSelected(false);
                rb_no11.setSelected(true);
                setView12(View.GONE);
                setView13(View.VISIBLE);
                setView14(View.VISIBLE);
            }
        } else {
            rb_have11.setSelected(false);
            rb_no11.setSelected(false);
            setView12(View.GONE);
            setView13(View.GONE);
            setView14(View.GONE);
        }

        if (StringUtils.isNoEmpty(result.getMedicationType())) {
            et_content12.setText(result.getMedicationType());
            savedNames12 = Arrays.asList(result.getMedicationType().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getNoMedicationCause())) {
            et_content13.setText(result.getNoMedicationCause());
            savedNames13 = Arrays.asList(result.getNoMedicationCause().split(";"));
        }

        if (StringUtils.isNoEmpty(result.getNonDrugTreatment())) {
            et_content14.setText(result.getNonDrugTreatment());
            savedNames14 = Arrays.asList(result.getNonDrugTreatment().split(";"));
        }

        // Carries the loaded answers into coronaryRequest for the next save.
        coronaryRequest.setCoronaryUnderstand(result.getCoronaryUnderstand());
        coronaryRequest.setCoronaryStatus(result.getCoronaryStatus());
        coronaryRequest.setStartTime(result.getStartTime());
        coronaryRequest.setConfidence(result.getConfidence());
        coronaryRequest.setControl(result.getControl());
        coronaryRequest.setMedication(result.getMedication());

        updateAllRecyclerViewData();
    }

    /**
     * Coronary save succeeded; the flag is cleared so leaving needs no confirmation.
     */
    public void insertCoronaryResult() {
        showToast("保存成功");
        isChangeParams = false;
    }

    //更新“是否了解该疾病”的相关信息
    private void setAllUnderstand(String yOrn) {
        // Writes question 1's answer into all four requests. Only the request that matches
        // symptomType is ever sent, so the other three just hold the value.
        isChangeParams = true;
        //1是，0否
        hypertensionRequest.setHypertensionUnderstand(yOrn);
        diabetesRequest.setDiabetesUnderstand(yOrn);
        hyperlipidemiaRequest.setHyperlipidemiaUnderstand(yOrn);
        coronaryRequest.setCoronaryUnderstand(yOrn);
    }


    private void setAllStatus(String yOrn) {
        // Same four-way write for question 3's diagnosis answer.
        isChangeParams = true;
        //1是，0否
        hypertensionRequest.setHypertensionStatus(yOrn);
        diabetesRequest.setDiabetesStatus(yOrn);
        hyperlipidemiaRequest.setHyperlipidemiaStatus(yOrn);
        coronaryRequest.setCoronaryStatus(yOrn);
    }


    /**
     * Same four-way write for question 8's confidence answer.
     */
    private void setConfidence(String yOrn) {
        isChangeParams = true;
        //1是，0否
        hypertensionRequest.setConfidence(yOrn);
        diabetesRequest.setConfidence(yOrn);
        hyperlipidemiaRequest.setConfidence(yOrn);
        coronaryRequest.setConfidence(yOrn);
    }

    /**
     * Same four-way write for question 10's control answer.
     */
    private void setControl(String yOrn) {
        isChangeParams = true;
        //1是，0否
        hypertensionRequest.setControl(yOrn);
        diabetesRequest.setControl(yOrn);
        hyperlipidemiaRequest.setControl(yOrn);
        coronaryRequest.setControl(yOrn);
    }

    /**
     * Same four-way write for question 11's medication answer.
     */
    private void setMedication(String yOrn) {
        isChangeParams = true;
        //1是，0否
        hypertensionRequest.setMedication(yOrn);
        diabetesRequest.setMedication(yOrn);
        hyperlipidemiaRequest.setMedication(yOrn);
        coronaryRequest.setMedication(yOrn);
    }

    /**
     * Receives the dictionary code of the chosen level, not its display name; the name goes to
     * et_content4 instead, and each submit takes the code again from that name.
     */
    private void setAllLevel(String code) {
        isChangeParams = true;
        hypertensionRequest.setHypertensionLevel(code);
        diabetesRequest.setDiabetesLevel(code);
        hyperlipidemiaRequest.setHyperlipidemiaLevel(code);
        coronaryRequest.setCoronaryLevel(code);
    }

    /**
     * Stores a frequency code in all four requests. Submit recomputes it from et_content9 through
     * dictCode in any case.
     */
    private void setFrequency(String code) {
        isChangeParams = true;
        hypertensionRequest.setFrequency(code);
        diabetesRequest.setFrequency(code);
        hyperlipidemiaRequest.setFrequency(code);
        coronaryRequest.setFrequency(code);
    }

    /**
     * Stores the "yyyy-MM" text from the month picker in all four requests. Submit does not
     * recompute it, so this setter and the loaded record are its only sources.
     */
    private void setStartTime(String time) {
        isChangeParams = true;
        hypertensionRequest.setStartTime(time);
        diabetesRequest.setStartTime(time);
        hyperlipidemiaRequest.setStartTime(time);
        coronaryRequest.setStartTime(time);
    }


    /**
     * Each yes/no pair stays exclusive by selecting one button and deselecting the other, and the
     * answer goes to every request. Fields 4 and 9 open the single-choice picker or fetch its
     * dictionary first. The chip fields only fetch a missing dictionary, because choosing happens
     * on the chips.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rb_have1) {
            rb_have1.setSelected(true);
            rb_no1.setSelected(false);
            // A yes reveals question 2 and a no hides it. Hiding does not clear the ticks in
            // textList2, and getSelectData still sends them.
            setView2(View.VISIBLE);
            setAllUnderstand("1");
        } else if (v.getId() == R.id.rb_no1) {
            rb_have1.setSelected(false);
            rb_no1.setSelected(true);
            setView2(View.GONE);
            setAllUnderstand("0");
        } else if (v.getId() == R.id.rb_have3) {
            rb_have3.setSelected(true);
            rb_no3.setSelected(false);
            setAllStatus("1");
            // Shows the ll_other block only for a "yes" diagnosis, matching how a loaded record
            // sets it.
            ll_other.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.rb_no3) {
            rb_have3.setSelected(false);
            rb_no3.setSelected(true);
            setAllStatus("0");
            ll_other.setVisibility(View.GONE);
        } else if (v.getId() == R.id.rb_have8) {
            rb_have8.setSelected(true);
            rb_no8.setSelected(false);
            setConfidence("1");
        } else if (v.getId() == R.id.rb_no8) {
            rb_have8.setSelected(false);
            rb_no8.setSelected(true);
            setConfidence("0");
        } else if (v.getId() == R.id.rb_have10) {
            rb_have10.setSelected(true);
            rb_no10.setSelected(false);
            setControl("1");
        } else if (v.getId() == R.id.rb_no10) {
            rb_have10.setSelected(false);
            rb_no10.setSelected(true);
            setControl("0");
        } else if (v.getId() == R.id.rb_have11) {
            rb_have11.setSelected(true);
            rb_no11.setSelected(false);
            // A yes shows the medicine list and non-drug treatment and hides the reasons list; a
            // no swaps the medicine list for the reasons list.
            setView12(View.VISIBLE);
            setView13(View.GONE);
            setView14(View.VISIBLE);
            setMedication("1");
        } else if (v.getId() == R.id.rb_no11) {
            rb_have11.setSelected(false);
            rb_no11.setSelected(true);
            setView12(View.GONE);
            setView13(View.VISIBLE);
            setView14(View.VISIBLE);
            setMedication("0");
        } else if (v.getId() == R.id.et_content2) {
            // selectType is read only by the picker callback, which acts only for level and
            // frequency. For the chip fields it has no further effect.
            selectType = CommonSymptomsTypeBean.SYMPTOM_WAY_TYPE;
            if (ListUtils.isEmpty(dictList2)) {
                getContentData2();
            }
        } else if (v.getId() == R.id.et_content4) {
            selectType = CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE;
            // When the dictionary is loaded the picker opens now. Otherwise this tap only requests
            // the dictionary, and its arrival does not open the picker.
            if (ListUtils.isNoEmpty(dictList4)) {
                setContentData4();
            } else {
                getContentData4();
            }
        } else if (v.getId() == R.id.et_content5) {
            // The start date uses its own month picker, not the shared options picker.
            selectTime(v);
        } else if (v.getId() == R.id.et_content6) {
            selectType = CommonSymptomsTypeBean.SYMPTOM_SYMPTOM_TYPE;
            if (ListUtils.isEmpty(dictList6)) {
                getContentData6();
            }
        } else if (v.getId() == R.id.et_content7) {
            selectType = CommonSymptomsTypeBean.SYMPTOM_COMPLICATION_TYPE;
            if (ListUtils.isEmpty(dictList7)) {
                getContentData7();
            }
        } else if (v.getId() == R.id.et_content9) {
            selectType = CommonSymptomsTypeBean.SYMPTOM_CHECK_FREQUENCY_TYPE;
            // Same as level: open the picker when the list is present, otherwise fetch it and wait
            // for another tap.
            if (ListUtils.isNoEmpty(dictList9)) {
                setContentData9();
            } else {
                getContentData9();
            }
        } else if (v.getId() == R.id.et_content12) {
            selectType = CommonSymptomsTypeBean.SYMPTOM_DRUG_TYPE;
            if (ListUtils.isEmpty(dictList12)) {
                getContentData12();
            }
        } else if (v.getId() == R.id.et_content13) {
            selectType = CommonSymptomsTypeBean.SYMPTOM_REASON_TYPE;
            if (ListUtils.isEmpty(dictList13)) {
                getContentData13();
            }
        } else if (v.getId() == R.id.et_content14) {
            selectType = CommonSymptomsTypeBean.SYMPTOM_NO_DRUG_TYPE;
            if (ListUtils.isEmpty(dictList14)) {
                getContentData14();
            }
        }
    }


    /**
     * Channel dictionary key is the same for all four diseases.
     */
    private void getContentData2() {
        getP().selectDictBase("health_records_channel", CommonSymptomsTypeBean.SYMPTOM_WAY_TYPE);
    }

    /**
     * Fetches the level dictionary for the current disease type, with the same key getData uses. A
     * type outside the four requests nothing.
     */
    private void getContentData4() {
        if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERTENSION_TYPE) {
            getP().selectDictBase("health_records_hypertension_level", CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_DIABETES_TYPE) {
            getP().selectDictBase("health_records_diabetes_level", CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            getP().selectDictBase("health_records_hyperlipidemia_level", CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            getP().selectDictBase("health_records_coronary_level", CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE);
        }
    }

    /**
     * Fetches the symptom dictionary for the current disease type, with the key getData uses.
     */
    private void getContentData6() {
        if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERTENSION_TYPE) {
            getP().selectDictBase("health_records_hypertension_symptom", CommonSymptomsTypeBean.SYMPTOM_SYMPTOM_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_DIABETES_TYPE) {
            getP().selectDictBase("health_records_diabetes_symptom", CommonSymptomsTypeBean.SYMPTOM_SYMPTOM_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            getP().selectDictBase("health_records_hyperlipidemia_symptom", CommonSymptomsTypeBean.SYMPTOM_SYMPTOM_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            getP().selectDictBase("health_records_coronary_symptom", CommonSymptomsTypeBean.SYMPTOM_SYMPTOM_TYPE);
        }
    }


    /**
     * Fetches the complication dictionary for the current disease type, with the key getData uses.
     */
    private void getContentData7() {
        if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERTENSION_TYPE) {
            getP().selectDictBase("health_records_hypertension_complication", CommonSymptomsTypeBean.SYMPTOM_COMPLICATION_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_DIABETES_TYPE) {
            getP().selectDictBase("health_records_diabetes_complication", CommonSymptomsTypeBean.SYMPTOM_COMPLICATION_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            getP().selectDictBase("health_records_hyperlipidemia_complication", CommonSymptomsTypeBean.SYMPTOM_COMPLICATION_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            getP().selectDictBase("health_records_coronary_complication", CommonSymptomsTypeBean.SYMPTOM_COMPLICATION_TYPE);
        }
    }


    /**
     * Check-frequency dictionary key is the same for all four diseases.
     */
    private void getContentData9() {
        getP().selectDictBase("health_records_check_frequency", CommonSymptomsTypeBean.SYMPTOM_CHECK_FREQUENCY_TYPE);
    }


    /**
     * Fetches the medicine-type dictionary for the current disease type, with the key getData
     * uses.
     */
    private void getContentData12() {
        if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERTENSION_TYPE) {
            getP().selectDictBase("health_records_hypertension_medicine_type", CommonSymptomsTypeBean.SYMPTOM_DRUG_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_DIABETES_TYPE) {
            getP().selectDictBase("health_records_diabetes_medicine_type", CommonSymptomsTypeBean.SYMPTOM_DRUG_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            getP().selectDictBase("health_records_hyperlipidemia_medicine_type", CommonSymptomsTypeBean.SYMPTOM_DRUG_TYPE);
        } else if (symptomType == CommonSymptomsTypeBean.SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            getP().selectDictBase("health_records_coronary_medicine_type", CommonSymptomsTypeBean.SYMPTOM_DRUG_TYPE);
        }
    }

    /**
     * Key shared by all four diseases for reasons for not taking medicine.
     */
    private void getContentData13() {
        getP().selectDictBase("health_records_no_medication_cause", CommonSymptomsTypeBean.SYMPTOM_REASON_TYPE);
    }


    /**
     * Key shared by all four diseases for non-drug treatment.
     */
    private void getContentData14() {
        getP().selectDictBase("health_records_non_drug_treatment", CommonSymptomsTypeBean.SYMPTOM_NO_DRUG_TYPE);
    }


    /**
     * Copies the dictionary names into the shared typeItems in dictionary order, so a picker index
     * also indexes dictList4. It then rebuilds and shows the picker.
     */
    private void setContentData4() {
        if (ListUtils.isNoEmpty(typeItems)) {
            typeItems.clear();
        }
        if (ListUtils.isNoEmpty(dictList4)) {
            for (SelectDictBaseResponse item : dictList4) {
                typeItems.add(item.getNhName());
            }
        }
        // The picker is rebuilt after typeItems is refilled, so that setPicker receives the new
        // names.
        initTypePicker();
        pvOptions.show();
    }

    /**
     * Same as setContentData4, using the frequency dictionary, so indices line up with
     * dictList9.
     */
    private void setContentData9() {
        if (ListUtils.isNoEmpty(typeItems)) {
            typeItems.clear();
        }
        if (ListUtils.isNoEmpty(dictList9)) {
            for (SelectDictBaseResponse item : dictList9) {
                typeItems.add(item.getNhName());
            }
        }
        initTypePicker();
        pvOptions.show();
    }

    /**
     * Shows or hides question 2 as one unit: title, text field and chip list. setView12, setView13
     * and setView14 do the same for their questions.
     */
    private void setView2(int visibility) {
        tv_title2.setVisibility(visibility);
        et_content2.setVisibility(visibility);
        rv_list2.setVisibility(visibility);
    }

    private void setView12(int visibility) {
        tv_title12.setVisibility(visibility);
        et_content12.setVisibility(visibility);
        rv_list12.setVisibility(visibility);
    }

    private void setView13(int visibility) {
        tv_title13.setVisibility(visibility);
        et_content13.setVisibility(visibility);
        rv_list13.setVisibility(visibility);
    }

    private void setView14(int visibility) {
        tv_title14.setVisibility(visibility);
        et_content14.setVisibility(visibility);
        rv_list14.setVisibility(visibility);
    }

    /**
     * Builds a one-column picker over typeItems. On confirm, selectType decides which field gets
     * the name and which setter gets the code. For example, picking index 1 of a three-entry
     * frequency list writes the second name to et_content9 and its code to every request.
     */
    private void initTypePicker() {
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // typeItems was filled from the same dictionary in the same order, so options1
                // also indexes dictList4 or dictList9. The size checks below keep an index from
                // reading past a dictionary that has changed since.
                String tx = typeItems.get(options1);
                if (selectType == CommonSymptomsTypeBean.SYMPTOM_DEGREE_OR_TYPE_TYPE) {
                    if (ListUtils.isNoEmpty(dictList4)) {
                        if (options1 < dictList4.size()) {
                            et_content4.setText(tx);
                            setAllLevel(dictList4.get(options1).getNhCode());
                        }
                    }
                } else if (selectType == CommonSymptomsTypeBean.SYMPTOM_CHECK_FREQUENCY_TYPE) {
                    if (ListUtils.isNoEmpty(dictList9)) {
                        if (options1 < dictList9.size()) {
                            et_content9.setText(tx);
                            setFrequency(dictList9.get(options1).getNhCode());
                        }
                    }
                }
            }
        }).setContentTextSize(20).setDividerColor(Color.LTGRAY).setSelectOptions(0, 1)
                .setBgColor(0xffffffff).setTextColorCenter(Color.LTGRAY)
                .isRestoreItem(true).isCenterLabel(false).setOutSideColor(0x00000000).build();
        // Hands the current names to the picker. Because initTypePicker runs on every open, this
        // always uses the latest typeItems.
        pvOptions.setPicker(typeItems);
    }

    /**
     * 选择时间
     *
     * @param view
     */
    private void selectTime(View view) {
        // Month picker: the range runs from the fixed start set here up to now, it opens on the
        // current moment, and the boolean array enables only the year and month columns. A choice
        // goes to et_content5 and, through setStartTime, into every request.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getDate(date);
                et_content5.setText(time);
                setStartTime(time);
            }
        });
        pvTime.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setRangDate(startDate, endDate).setDate(endDate).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).isDialog(false)
                .build().show(view);
    }

    /**
     * Formats a picked date as four-digit year, dash and two-digit month in the default locale.
     * Day and time are dropped, which matches the picker's two columns.
     */
    public String getDate(Date date) {
        SimpleDateFormat formatterTo = new SimpleDateFormat("yyyy-MM");
        return formatterTo.format(date);//设置日期的显示格式
    }


    /**
     * Reports isChangeParams, which finish uses to decide whether to ask before closing.
     */
    public boolean isModify() {
        return isChangeParams;
    }

    /**
     * Warns about unsaved edits. The first button gets no listener here. The second sets isFinish
     * and calls finish again, which then closes at once.
     */
    private void showMessageDialog() {
        DialogUtils.showMessageDialog(context, "提示", "信息尚未保存，是否退出？", "继续编辑", "确认退出", Gravity.CENTER, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFinish = true;
                finish();
            }
        });
    }

    /**
     * Sets RESULT_OK on every call. It closes directly when the dialog was confirmed or nothing
     * changed; otherwise it shows the dialog and the screen stays open.
     */
    @Override
    public void finish() {
        setResult(Activity.RESULT_OK);
        if (isFinish) {
            super.finish();
        } else {
            if (isModify()) {
                showMessageDialog();
            } else {
                super.finish();
            }
        }
    }

    @Override
    protected void setSettings() {

    }
}
