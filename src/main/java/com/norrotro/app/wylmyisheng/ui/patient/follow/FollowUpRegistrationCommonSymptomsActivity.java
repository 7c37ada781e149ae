/*
 * Screen for entering one follow-up visit for a hypertension or diabetes patient: it reads the
 * visit record and a type code from the launching Intent, builds the choice rows and three lists
 * for that type, and sends the completed request to the presenter when the user saves.
 * Single-choice rows write their code into hisDengjiFollowUpRequest as soon as they are tapped.
 * The symptom, classification and target-value lists are read only on save. hisDengjiFollowUp
 * checks the fields in a fixed order, copies the list values into the request, and then calls the
 * presenter. Choice taps and list selections set isChangeParams, which isModify exposes to
 * callers.
 */
package com.norrotro.app.wylmyisheng.ui.patient.follow;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.ui.patient.follow.adapter.PhysicalSignsAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.follow.adapter.SymptomTextAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.follow.info.PhysicalSignsInfo;
import com.norrotro.app.wylmyisheng.ui.patient.follow.presenter.FollowUpRegistrationCommonSymptomsPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.follow.request.HisDengjiFollowUpRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetSingleFollowUpRecordResponse;
import com.norrotro.libbase.bean.FollowUpRegistrationTypeBean;
import com.norrotro.libbase.info.FollowUpRegistrationSymptomInfo;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.libbase.widget.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访登记--通用症状窗口
 */
public class FollowUpRegistrationCommonSymptomsActivity extends XActivity<FollowUpRegistrationCommonSymptomsPresenter> implements View.OnClickListener{
    /**
     * The title bar's right text is turned into the save action in initListener.
     */
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar; // 通用标题配置

    /**
     * Pulling to refresh reloads nothing; the listener only turns the spinner off again.
     */
    @BindView(R.id.srl)
    SwipeRefreshLayout srl; // 刷新布局


    /** 1号表 布局 */
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    /**
     * Container for the hypoglycemia-reaction choice row; setData shows it only when tipsType is
     * not "1".
     */
    @BindView(R.id.ll_view1)
    View ll_view1;
    /**
     * rb_have1, rb_no1 and rb_frequently1 act as one radio group: onClick selects the tapped view,
     * clears the other two, and stores "1", "2" or "4".
     */
    @BindView(R.id.rb_have1)
    TextView rb_have1; // 有
    @BindView(R.id.rb_no1)
    TextView rb_no1; // 无
    @BindView(R.id.rb_frequently1)
    TextView rb_frequently1; // 经常

    /** 2号表 布局 */
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    /**
     * Follow-up way choice: rb_have2 stores "1" and rb_no2 stores "4", not "2".
     */
    @BindView(R.id.rb_have2)
    TextView rb_have2;
    @BindView(R.id.rb_no2)
    TextView rb_no2;

    /** 3号表 布局 */
    @BindView(R.id.tv_name)
    TextView tv_name; // 姓名
    @BindView(R.id.tv_title)
    TextView tv_title; // title
    @BindView(R.id.tv_title3)
    TextView tv_title3; // 症状
    @BindView(R.id.rv_list3)
    RecyclerView rv_list3; // 症状

    /**
     * Multi-select chip adapter over textList3; a tap toggles one item's select flag.
     */
    private SymptomTextAdapter symptomTextAdapter3; // 症状

    /** 4号表 布局 */
    @BindView(R.id.tv_title4)
    TextView tv_title4;
    @BindView(R.id.rv_list4)
    RecyclerView rv_list4; // 体征
    /**
     * Adapter over textList4. Each row holds the user's input, and hisDengjiFollowUp reads it back
     * by index through getContent.
     */
    private PhysicalSignsAdapter symptomTextAdapter4; // 体征
    /**
     * Shows the record's createTime as the visit date in setData.
     */
    @BindView(R.id.tv_FollowUpTime)
    TextView tv_FollowUpTime; // 随访时间

    /** 5号表 布局 */
    @BindView(R.id.tv_title5)
    TextView tv_title5;
    /**
     * Psychological-adjustment group; onClick stores "1", "2" or "4" through
     * setPsychologicaladjustment.
     */
    @BindView(R.id.rb_have5)
    TextView rb_have5;
    @BindView(R.id.rb_no5)
    TextView rb_no5;
    @BindView(R.id.rb_frequently5)
    TextView rb_frequently5;

    /** 6号表 布局 */
    @BindView(R.id.tv_title6)
    TextView tv_title6;
    /**
     * Compliance-behavior group, coded "1", "2" or "4" the same way as group 5.
     */
    @BindView(R.id.rb_have6)
    TextView rb_have6;
    @BindView(R.id.rb_no6)
    TextView rb_no6;
    @BindView(R.id.rb_frequently6)
    TextView rb_frequently6;

    /** 7号表 布局 */
    @BindView(R.id.tv_title7)
    TextView tv_title7;
    /**
     * Medication-compliance group, coded "1", "2" or "4".
     */
    @BindView(R.id.rb_have7)
    TextView rb_have7;
    @BindView(R.id.rb_no7)
    TextView rb_no7;
    @BindView(R.id.rb_frequently7)
    TextView rb_frequently7;

    /** 8号表 布局 */
    @BindView(R.id.tv_title8)
    TextView tv_title8;
    /**
     * Adverse-drug-reaction group with only two options, coded "1" for have and "2" for none.
     */
    @BindView(R.id.rb_have8)
    TextView rb_have8;
    @BindView(R.id.rb_no8)
    TextView rb_no8;

    /** 9号表 布局 */
    @BindView(R.id.tv_title9)
    TextView tv_title9;
    @BindView(R.id.rv_list9)
    RecyclerView rv_list9;
    /**
     * Single-select grid adapter over textList9; selecting one item clears all the others.
     */
    private SymptomTextAdapter symptomTextAdapter9; // 随访分类

    /** 10号表 布局 */
    @BindView(R.id.tv_FollowUpID)
    TextView tv_FollowUpID; // 询问人


    /**
     * Tag used when logging the request just before it is sent.
     */
    private String TAG = "FollowUpRegistrationCommonSymptomsActivityLog";

    /**
     * Passed to each adapter when it is built in initRecyclerView3/4/9, so changing it later would
     * not reach adapters that already exist.
     */
    private boolean isCanEdit = true; // 是否可编辑

    /**
     * Visit record from the Intent; supplies the follow-up id sent on save and the patient name
     * and date shown in setData.
     */
    private GetSingleFollowUpRecordResponse.FollowRecordVoBean followRecordVoBean;
    /**
     * Only "1" selects the hypertension branches; any other non-empty value takes the diabetes
     * branches everywhere in this class.
     */
    private String tipsType; // type= 1高血压  2糖尿病


    /**
     * Symptom chips, filled only for hypertension. The list is cleared and refilled in place, and
     * the adapter is then notified.
     */
    private List<FollowUpRegistrationSymptomInfo> textList3 = new ArrayList<>(); // 症状
    /**
     * Order matters: indices 0–5 are the shared targets, and 6–7 are salt or staple depending on
     * tipsType. hisDengjiFollowUp reads them by these positions.
     */
    private List<PhysicalSignsInfo> textList4 = new ArrayList<>(); // 体征
    /**
     * Classification items carry the type codes "1", "2", "4" and "8"; the selected item's code
     * becomes the fuclassification value.
     */
    private List<FollowUpRegistrationSymptomInfo> textList9 = new ArrayList<>(); // 随访分类

    // 入参集合
    private HisDengjiFollowUpRequest hisDengjiFollowUpRequest = new HisDengjiFollowUpRequest();

    /**
     * Supplies the presenter that getP() returns when the save request is sent.
     */
    @Override
    public FollowUpRegistrationCommonSymptomsPresenter newP() {
        return new FollowUpRegistrationCommonSymptomsPresenter();
    }

    /**
     * Order matters here: the adapters must exist before the setRecyclerViewData methods call
     * notifyDataSetChanged on them. setData runs last because it reads both followRecordVoBean and
     * tipsType.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 接收上个界面传递的数据
        Intent intent = getIntent();
        // Reads the record passed under the "IntentSerializableType" key. An extra of another
        // class would fail on this cast.
        followRecordVoBean = (GetSingleFollowUpRecordResponse.FollowRecordVoBean) intent.getSerializableExtra("IntentSerializableType");
        tipsType = intent.getStringExtra("IntentStringType");

        // Without a record or a type code, nothing below could work. The toast, finish() and
        // return stop initData before any list or view is filled.
        if (followRecordVoBean == null || TextUtils.isEmpty(tipsType)) {
            showToast("参数错误！");
            finish();
            return;
        }

        // 初始化
        initListener();
        initRecyclerView3();
        initRecyclerView4();
        initRecyclerView9();
        setRecyclerViewData3();
        setRecyclerViewData4();
        setRecyclerViewData9();
        setData();
    }

    /**
     * All choice views share this activity's onClick, which tells them apart by view id.
     */
    private void initListener() {
        rb_have1.setOnClickListener(this);
        rb_no1.setOnClickListener(this);
        rb_frequently1.setOnClickListener(this);

        rb_have2.setOnClickListener(this);
        rb_no2.setOnClickListener(this);

        rb_have5.setOnClickListener(this);
        rb_no5.setOnClickListener(this);
        rb_frequently5.setOnClickListener(this);

        rb_have6.setOnClickListener(this);
        rb_no6.setOnClickListener(this);
        rb_frequently6.setOnClickListener(this);

        rb_have7.setOnClickListener(this);
        rb_no7.setOnClickListener(this);
        rb_frequently7.setOnClickListener(this);

        rb_have8.setOnClickListener(this);
        rb_no8.setOnClickListener(this);

        // 设置 保存按钮
        myTitleBar.setRightText("保存");
        // Save runs the full validation in hisDengjiFollowUp; nothing is sent if any check fails.
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hisDengjiFollowUp();
            }
        });

        // 设置刷新监听
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Only ends the refresh animation; the form keeps its current values.
            @Override
            public void onRefresh() {
                stopRefresh();
            }
        });
    }

    /**
     * The flexbox layout wraps symptom chips onto new rows from the left, each row centred on the
     * cross axis.
     */
    private void initRecyclerView3() {
        // 标签
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP); // 是否换行
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW); // 主轴方向（主轴默认为横向，即ROW）
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER); // 侧轴对齐方式
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START); // 主轴对齐方式
        rv_list3.setLayoutManager(flexboxLayoutManager);
        // The click toggles the item's select flag, so any number of symptoms can be chosen.
        symptomTextAdapter3 = new SymptomTextAdapter(context, textList3, isCanEdit, new SymptomTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position is checked against the list size so a stale position cannot index
                // past the list.
                if (ListUtils.isNoEmpty(textList3) && position < textList3.size()) {
                    // 选中 症状
                    textList3.get(position).setSelect(!textList3.get(position).isSelect()); // 设置选中状态
                    symptomTextAdapter3.notifyItemChanged(position);
                    // 参数是否改过
                    isChangeParams = true;
                }
            }
        });
        rv_list3.setAdapter(symptomTextAdapter3);
    }

    /**
     * Nested scrolling is turned off so the list scrolls with the surrounding page. Clicks do
     * nothing here; values are entered through the adapter's rows.
     */
    private void initRecyclerView4() {
        rv_list4.setNestedScrollingEnabled(false); // 禁止嵌套滑动
        rv_list4.setLayoutManager(new LinearLayoutManager(context));
        symptomTextAdapter4 = new PhysicalSignsAdapter(context, textList4, isCanEdit, new PhysicalSignsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        rv_list4.setAdapter(symptomTextAdapter4);
    }

    /**
     * Two-column grid for the four classification items.
     */
    private void initRecyclerView9() {
        rv_list9.setLayoutManager(new GridLayoutManager(context, 2));
        symptomTextAdapter9 = new SymptomTextAdapter(context, textList9, isCanEdit, new SymptomTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Radio behaviour: clear every flag, then set the tapped one. Two rows can change,
                // so the whole list is refreshed rather than one item.
                if (ListUtils.isNoEmpty(textList9) && position < textList9.size()) {
                    // 全设为未选中
                    for (FollowUpRegistrationSymptomInfo item : textList9) {
                        item.setSelect(false);
                    }

                    // 选中 当前
                    textList9.get(position).setSelect(true); // 设置选中状态
                    symptomTextAdapter9.notifyDataSetChanged();
                    // 参数是否改过
                    isChangeParams = true;
                }
            }
        });
        rv_list9.setAdapter(symptomTextAdapter9);
    }

    /**
     * 设置 症状数据
     */
    private void setRecyclerViewData3() {
        // For a diabetes type the list stays empty. getSelectData then returns "" and the symptom
        // check in hisDengjiFollowUp is skipped, because that check requires a non-empty list.
        if (ListUtils.isNoEmpty(textList3)) {
            textList3.clear();
        }
        if (tipsType.equals("1")) { // 高血压
            textList3.addAll(FollowUpRegistrationTypeBean.getSymptomListData(1));
        }
        symptomTextAdapter3.notifyDataSetChanged();
    }

    /**
     * 设置 体征数据
     */
    private void setRecyclerViewData4() {
        // Both branches add nine rows. The first six are identical; index 6–7 are salt intake for
        // hypertension or staple food for diabetes, and index 8 is blood pressure.
        if (ListUtils.isNoEmpty(textList4)) {
            textList4.clear();
        }
        if (tipsType.equals("1")) { // 高血压
            textList4.add(new PhysicalSignsInfo(1, "下次目标体重：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            textList4.add(new PhysicalSignsInfo(1, "下次目标心率：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            textList4.add(new PhysicalSignsInfo(1, "下次目标日吸烟量：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            textList4.add(new PhysicalSignsInfo(1, "下次目标日饮酒量：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            textList4.add(new PhysicalSignsInfo(1, "下次锻炼每周次数：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            textList4.add(new PhysicalSignsInfo(1, "下次锻炼周次分钟：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            // The salt rows allow whole numbers only: TYPE_CLASS_NUMBER without the decimal flag.
            textList4.add(new PhysicalSignsInfo(1, "摄盐情况咸淡（1 轻 2 中 3重)默认为1：", InputType.TYPE_CLASS_NUMBER));
            textList4.add(new PhysicalSignsInfo(1, "下次摄盐情况咸淡（1 轻 2 中 3重)默认为1：", InputType.TYPE_CLASS_NUMBER));
            textList4.add(new PhysicalSignsInfo(2, "血压（mmhg）：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));

        } else { // 糖尿病
            textList4.add(new PhysicalSignsInfo(1, "下次目标体重：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            textList4.add(new PhysicalSignsInfo(1, "下次目标心率：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            textList4.add(new PhysicalSignsInfo(1, "下次目标日吸烟量：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            textList4.add(new PhysicalSignsInfo(1, "下次目标日饮酒量：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            textList4.add(new PhysicalSignsInfo(1, "下次锻炼每周次数：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            textList4.add(new PhysicalSignsInfo(1, "下次锻炼周次分钟：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            // Staple-food rows take free text rather than numbers.
            textList4.add(new PhysicalSignsInfo(1, "主食：", InputType.TYPE_CLASS_TEXT)); // TYPE_CLASS_TEXT
            textList4.add(new PhysicalSignsInfo(1, "下次主食：", InputType.TYPE_CLASS_TEXT));
            textList4.add(new PhysicalSignsInfo(2, "血压（mmhg）：", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        }
        symptomTextAdapter4.notifyDataSetChanged();
    }

    /**
     * 设置 随访分类数据
     */
    private void setRecyclerViewData9() {
        // Rebuilt fresh with nothing selected, so a classification must be tapped before save
        // passes its check.
        if (ListUtils.isNoEmpty(textList9)) {
            textList9.clear();
        }
        textList9.add(new FollowUpRegistrationSymptomInfo("控制满意","1", false));
        textList9.add(new FollowUpRegistrationSymptomInfo("控制不满意","2", false));
        textList9.add(new FollowUpRegistrationSymptomInfo("不良反应","4", false));
        textList9.add(new FollowUpRegistrationSymptomInfo("并发症","8", false));
        symptomTextAdapter9.notifyDataSetChanged();
    }

    /**
     * For hypertension the hypoglycemia row is hidden entirely. For diabetes it is shown and given
     * its label.
     */
    private void setData() {
        // 设置 title
        if (tipsType.equals("1")) { // 高血压
            tv_title.setText("高血压");
            tv_title1.setVisibility(View.GONE);
            ll_view1.setVisibility(View.GONE);
        } else { // 糖尿病
            tv_title.setText("糖尿病");
            tv_title1.setVisibility(View.VISIBLE);
            ll_view1.setVisibility(View.VISIBLE);
            tv_title1.setText("低血糖反应：");
        }

        // 设置 信息
        tv_name.setText(String.format("姓名：%s", followRecordVoBean.getPatName())); // 姓名
        // 随访时间
        tv_FollowUpTime.setText(String.format("随访日期：%s",followRecordVoBean.getCreateTime()));
    }


    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // Only clears the refreshing state if it is set, so calling this at other times has no
        // effect.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }


    /**
     * 单选项点击
     */
    @Override
    public void onClick(View v) {
        // Each branch selects the tapped view, clears its siblings, and writes that group's code
        // into the request, so a later tap in the same group overwrites the earlier code.
        if (v.getId() == R.id.rb_have1) { // 有
            rb_have1.setSelected(true);
            rb_no1.setSelected(false);
            rb_frequently1.setSelected(false);
            setLowbloodsugarreactions("1");
        } else if (v.getId() == R.id.rb_no1) { // 无
            rb_have1.setSelected(false);
            rb_no1.setSelected(true);
            rb_frequently1.setSelected(false);
            setLowbloodsugarreactions("2");
        } else if (v.getId() == R.id.rb_frequently1) { // 经常
            rb_have1.setSelected(false);
            rb_no1.setSelected(false);
            rb_frequently1.setSelected(true);
            setLowbloodsugarreactions("4");
        } else if (v.getId() == R.id.rb_have2) { // 随访方式
            rb_have2.setSelected(true);
            rb_no2.setSelected(false);
            setWayup("1");
        } else if (v.getId() == R.id.rb_no2) { // 随访方式
            rb_have2.setSelected(false);
            rb_no2.setSelected(true);
            setWayup("4");
        } else if (v.getId() == R.id.rb_have5) { // 心里调整
            rb_have5.setSelected(true);
            rb_no5.setSelected(false);
            rb_frequently5.setSelected(false);
            setPsychologicaladjustment("1");
        } else if (v.getId() == R.id.rb_no5) { // 心里调整
            rb_have5.setSelected(false);
            rb_no5.setSelected(true);
            rb_frequently5.setSelected(false);
            setPsychologicaladjustment("2");
        } else if (v.getId() == R.id.rb_frequently5) { // 心里调整
            rb_have5.setSelected(false);
            rb_no5.setSelected(false);
            rb_frequently5.setSelected(true);
            setPsychologicaladjustment("4");
        } else if (v.getId() == R.id.rb_have6) { // 遵医行为
            rb_have6.setSelected(true);
            rb_no6.setSelected(false);
            rb_frequently6.setSelected(false);
            setCompliancebehavior("1");
        } else if (v.getId() == R.id.rb_no6) { // 遵医行为
            rb_have6.setSelected(false);
            rb_no6.setSelected(true);
            rb_frequently6.setSelected(false);
            setCompliancebehavior("2");
        } else if (v.getId() == R.id.rb_frequently6) { // 遵医行为
            rb_have6.setSelected(false);
            rb_no6.setSelected(false);
            rb_frequently6.setSelected(true);
            setCompliancebehavior("4");
        } else if (v.getId() == R.id.rb_have7) { // 服药依从性
            rb_have7.setSelected(true);
            rb_no7.setSelected(false);
            rb_frequently7.setSelected(false);
            setMedicationcompliance("1");
        } else if (v.getId() == R.id.rb_no7) { // 服药依从性
            rb_have7.setSelected(false);
            rb_no7.setSelected(true);
            rb_frequently7.setSelected(false);
            setMedicationcompliance("2");
        } else if (v.getId() == R.id.rb_frequently7) { // 服药依从性
            rb_have7.setSelected(false);
            rb_no7.setSelected(false);
            rb_frequently7.setSelected(true);
            setMedicationcompliance("4");
        } else if (v.getId() == R.id.rb_have8) { // 药物不良反应 有
            rb_have8.setSelected(true);
            rb_no8.setSelected(false);
            setAdversedrugreactions("1");
        } else if (v.getId() == R.id.rb_no8) { // 药物不良反应 无
            rb_have8.setSelected(false);
            rb_no8.setSelected(true);
            setAdversedrugreactions("2");
        }
    }

    // 低血糖反应
    private void setLowbloodsugarreactions(String data) {
        // Each of these setters marks the form as changed and stores the code in the shared
        // request.
        isChangeParams = true;
        hisDengjiFollowUpRequest.setLowbloodsugarreactions(data);
    }

    // 随访方式
    private void setWayup(String data) {
        isChangeParams = true;
        hisDengjiFollowUpRequest.setWayup(data);
    }

    // 心里调整
    private void setPsychologicaladjustment(String data) {
        isChangeParams = true;
        hisDengjiFollowUpRequest.setPsychologicaladjustment(data);
    }

    // 遵医行为
    private void setCompliancebehavior(String data) {
        isChangeParams = true;
        hisDengjiFollowUpRequest.setCompliancebehavior(data);
    }

    // 服药依从性
    private void setMedicationcompliance(String data) {
        isChangeParams = true;
        hisDengjiFollowUpRequest.setMedicationcompliance(data);
    }

    // 药物不良反应
    private void setAdversedrugreactions(String data) {
        isChangeParams = true;
        hisDengjiFollowUpRequest.setAdversedrugreactions(data);
    }


    /**
     * 1.获取选中数据的type值
     * 2.返回选中的字符串
     */
    private String getSelectData(List<FollowUpRegistrationSymptomInfo> data) {
        // Joins the type codes of the selected items, each followed by a comma. Example: in
        // textList9 with "4" selected, the builder holds "4,", which becomes "4"; with no item
        // selected the result is "".
        StringBuilder stringBuilder = new StringBuilder();
        if (ListUtils.isNoEmpty(data)) {
            for (FollowUpRegistrationSymptomInfo item : data) {
                if (item.isSelect()) {
                    stringBuilder.append(item.getType());
                    stringBuilder.append(",");
                }
            }
        }
        String content = stringBuilder.toString();
        // 去除末尾的','
        if (content.endsWith(",")) {
            content = content.substring(0, content.length() - 1);
        }

        // A non-empty selection also marks the form as changed, so running save with items
        // selected sets isModify even without a new tap.
        if (StringUtils.isNoEmpty(content)) {
            // 参数是否改过
            isChangeParams = true;
        }

        return content;
    }


    // 标记 入参是否改过
    private boolean isChangeParams = false;
    /**
     * Reports whether any choice or list selection was made since the screen opened; nothing in
     * this class resets the flag to false.
     */
    public boolean isModify() {
        return isChangeParams;
    }
    /**
     * 保存数据
     */
    private void hisDengjiFollowUp() {
        // 1.随访方式 2.心里调整 3.遵医行为 4.服药依从性 5.药物不良反应 6.症状 7.随访分类 8.目标体重 9.目标心率 10.日吸烟量 11.日饮酒量 12.每周锻炼次数 13.锻炼周次分钟
        //      摄盐情况（1 轻 2 中 3重）默认为1  下次目标摄盐情况（1 轻 2 中 3重）默认为1
        //      主食（型）、下次主食（型）

        // 1.随访方式
        if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getWayup())) {
            // Checks run in this order and return at the first gap, so the user sees one toast per
            // save attempt.
            showToast("请选择随访方式");
            return;
        }
        // 2.心里调整
        if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getPsychologicaladjustment())) {
            showToast("请选择心里调整");
            return;
        }
        // 3.遵医行为
        if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getCompliancebehavior())) {
            showToast("请选择遵医行为");
            return;
        }
        // 4.服药依从性
        if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getMedicationcompliance())) {
            showToast("请选择服药依从性");
            return;
        }
        // 5.药物不良反应
        if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getAdversedrugreactions())) {
            showToast("请选择药物不良反应");
            return;
        }
        // 保存随访id
        hisDengjiFollowUpRequest.setFollowId(followRecordVoBean.getId());
        // 保存随访类型
        hisDengjiFollowUpRequest.setFollowType(tipsType); // 1高血压 2糖尿病
        // 6.症状
        hisDengjiFollowUpRequest.setSymptom(getSelectData(textList3));
        // The symptom check applies only when symptom chips exist, which is the hypertension case;
        // an empty list always passes.
        if (ListUtils.isNoEmpty(textList3) && TextUtils.isEmpty(hisDengjiFollowUpRequest.getSymptom())) {
            showToast("请选择症状");
            return;
        }
        // 7.随访分类
        hisDengjiFollowUpRequest.setFuclassification(getSelectData(textList9));
        // A classification is required for both types; setRecyclerViewData9 always adds four items
        // to choose from.
        if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getFuclassification())) {
            showToast("请选择随访分类");
            return;
        }

        // 8.目标体重 9.目标心率 10.日吸烟量 11.日饮酒量 12.每周锻炼次数 13.锻炼周次分钟 摄盐情况（1 轻 2 中 3重）默认为1 下次目标摄盐情况（1 轻 2 中 3重）默认为1
        try {
            // Reads by position, so these indices must follow the row order in
            // setRecyclerViewData4. Reordering the rows there would send values into the wrong
            // fields.
            hisDengjiFollowUpRequest.setNextweight(textList4.get(0).getContent());
            hisDengjiFollowUpRequest.setNextheartrate(textList4.get(1).getContent());
            hisDengjiFollowUpRequest.setNextsmoking(textList4.get(2).getContent());
            hisDengjiFollowUpRequest.setNextdailyalcohol(textList4.get(3).getContent());
            hisDengjiFollowUpRequest.setNextexerciseweektimes(textList4.get(4).getContent());
            hisDengjiFollowUpRequest.setNextexerciseweekminute(textList4.get(5).getContent());

            // 8.目标体重
            if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getNextweight())) {
                showToast("请填写目标体重");
                return;
            }
            // 9.目标心率
            if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getNextheartrate())) {
                showToast("请填写目标心率");
                return;
            }
            // 10.日吸烟量
            if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getNextsmoking())) {
                showToast("请填写日吸烟量");
                return;
            }
            // 11.日饮酒量
            if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getNextdailyalcohol())) {
                showToast("请填写日饮酒量");
                return;
            }
            // 12.每周锻炼次数
            if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getNextexerciseweektimes())) {
                showToast("请填写每周锻炼次数");
                return;
            }
            // 13.锻炼周次分钟
            if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getNextexerciseweekminute())) {
                showToast("请填写锻炼周次分钟");
                return;
            }

            // Indices 6 and 7 mean salt intake for hypertension and staple food for diabetes,
            // matching the two branches of setRecyclerViewData4.
            if (tipsType.equals("1")) { // 高血压
                // 摄盐情况（1 轻 2 中 3重）默认为1
                hisDengjiFollowUpRequest.setSaltintake(textList4.get(6).getContent());
                // 下次目标摄盐情况（1 轻 2 中 3重）默认为1
                hisDengjiFollowUpRequest.setNextsaltintake(textList4.get(7).getContent());

                // 14.摄盐情况（1 轻 2 中 3重）默认为1
                if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getSaltintake())) {
                    showToast("请填写摄盐情况咸淡");
                    return;
                }
                // 15.下次摄盐情况（1 轻 2 中 3重）默认为1
                if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getNextsaltintake())) {
                    showToast("请填写下次摄盐情况咸淡");
                    return;
                }
            } else { // 糖尿病
                // 主食（型）
                hisDengjiFollowUpRequest.setStaple(textList4.get(6).getContent());
                // 下次主食（型）
                hisDengjiFollowUpRequest.setNextstaple(textList4.get(7).getContent());

                // 14.主食
                if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getStaple())) {
                    showToast("请填写主食");
                    return;
                }
                // 15.下次主食
                if (TextUtils.isEmpty(hisDengjiFollowUpRequest.getNextstaple())) {
                    showToast("请填写下次主食");
                    return;
                }
            }
        } catch (Exception e) {

        }
        
        // 请求
        LogUtils.i(TAG, "hisDengjiFollowUpRequest = " + hisDengjiFollowUpRequest.toString());
        getP().hisDengjiFollowUp(hisDengjiFollowUpRequest);
    }

    /**
     * 保存数据结果
     */
    public void hisDengjiFollowUpResult(String result) {
    }




    /**
     * Overrides required by XActivity; their effect is defined in the base class.
     */
    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // Layout holding every view bound above.
        return R.layout.activity_follow_up_common_symptoms;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected void setSettings() {
    }
}
