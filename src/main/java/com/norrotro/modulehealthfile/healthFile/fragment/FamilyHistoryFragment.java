/*
 * Edits a six-question family history for one patient, where each row holds a yes/no/unanswered
 * state and a relation name. getData asks the presenter for the saved answers and for the relation
 * dictionary. selectFamilyHistoryResult fills the rows and snapshots them into initList, while
 * selectDictBaseResult stores the dictionary. Tapping a row opens a relation picker that writes
 * the chosen name back into that row. A SaveFamilyHistoryEvent turns the rows into an
 * InsertFamilyHistoryRequest, and insertFamilyHistoryResult replaces the snapshot that isModify
 * compares with the current rows.
 */
package com.norrotro.modulehealthfile.healthFile.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norrotro.libbase.base.MBaseFragment;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.event.SaveFamilyHistoryEvent;
import com.norrotro.modulehealthfile.healthFile.adapter.FamilyHistoryAdapter;
import com.norrotro.modulehealthfile.healthFile.fragment.presenter.FamilyHistoryPresenter;
import com.norrotro.modulehealthfile.healthFile.fragment.request.InsertFamilyHistoryRequest;
import com.norrotro.modulehealthfile.healthFile.response.FamilyHistoryResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectFamilyHistoryResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 家族病史
 */
public class FamilyHistoryFragment extends MBaseFragment<FamilyHistoryPresenter> {
    private String TAG = "FamilyHistoryFragmentLog";

    private SwipeRefreshLayout srl;
    private RecyclerView rv_list;
    private FamilyHistoryAdapter familyHistoryAdapter;

    /**
     * Six rows in fixed order; indexes 0 to 5 map to the hypertension, diabetes, hyperlipidemia,
     * cerebral, tumour and other fields of the request and response.
     */
    private List<FamilyHistoryResponse> list = new ArrayList<>();//列表数据
    /**
     * This holds the state from the last load or successful save. isModify compares the current
     * rows against it.
     */
    private List<FamilyHistoryResponse> initList = new ArrayList<>();//列表数据
    private boolean isCanEdit = true;

    private String patientId;//患者id

    private SelectFamilyHistoryResponse familyHistoryResponse;//家族病史状态返回数据

    /**
     * Rebuilt by initTypePicker on every open, so it shows the current typeItems.
     */
    private OptionsPickerView pvOptions;//类型选择控件

    /**
     * Filled only by selectDictBaseResult; relationCode and the picker look codes up here, so
     * until it arrives every relation name maps to null.
     */
    private List<SelectDictBaseResponse> relationList = new ArrayList<>();
    /**
     * Display names are kept in the same order as relationList, so a picker index also selects
     * the matching dictionary code.
     */
    private ArrayList<String> typeItems = new ArrayList<>();
    /**
     * Reused across saves; the picker writes relation codes into it directly, and onEvent sets its
     * patient id, six status fields and six relation fields before sending.
     */
    private InsertFamilyHistoryRequest familyHistoryRequest = new InsertFamilyHistoryRequest();//保存家族病史的参数
    /**
     * Set by isSelect(FamilyHistoryResponse) when a row is answered; no method here sets it back
     * to false, so after one answered row every later save event sends a request.
     */
    private boolean isChangeParams = false;//是否改变了参数
    /**
     * Set on each tap before the picker opens, so the picker callback edits the row that was
     * tapped.
     */
    private int selPosition;//选中的item position

    @Override
    public int getLayoutId() {
        return R.layout.fragment_family_history;
    }

    /**
     * 初始化 Presenter
     *
     * @return Presenter
     */
    @Override
    public FamilyHistoryPresenter newP() {
        return new FamilyHistoryPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            patientId = getArguments().getString("patientId");
            // With arguments but no such key, Bundle.getBoolean yields false, so the true default
            // applies only without arguments.
            isCanEdit = getArguments().getBoolean("IntentBooleanType");
        }
        initView();
        initListener();
        // The adapter must exist before setData notifies it, and srl must be found before its
        // listener is set.
        initRecyclerView();
        setData();
        getData();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    private void initView() {
        srl = rootView.findViewById(R.id.srl);
        rv_list = rootView.findViewById(R.id.rv_list);
    }

    private void initListener() {
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        familyHistoryAdapter = new FamilyHistoryAdapter(context, list, isCanEdit, new FamilyHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // In read-only mode taps do nothing, so the picker never opens.
                if (isCanEdit){
                    //点击条目
                    selPosition = position;
                    //弹出选择器流程：若没有数据：会先查询再展示。若有数据：直接展示。
                    if (ListUtils.isNoEmpty(relationList)){
                        initMarryStatusData();
                    }else {
                        getP().selectDictBase("health_records_relation",true);
                    }
                }
            }

            @Override
            public void onRBItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(list)){
                    list.size();
                }
            }
        });
        rv_list.setAdapter(familyHistoryAdapter);
    }

    /**
     * 设置初始数据
     */
    private void setData() {
        // The second argument is the select state, where 0 means unanswered; these rows show until
        // the history reply replaces them.
        list.add(new FamilyHistoryResponse("1. 家族中是否患有高血压", 0, ""));
        list.add(new FamilyHistoryResponse("2. 家族中是否患有糖尿病", 0, ""));
        list.add(new FamilyHistoryResponse("3. 家族中是否患有高脂血症", 0, ""));
        list.add(new FamilyHistoryResponse("4. 家族中是否患有脑梗死", 0, ""));
        list.add(new FamilyHistoryResponse("5. 家族中是否患有肿瘤", 0, ""));
        list.add(new FamilyHistoryResponse("6. 家族中是否患有其他慢性疾病", 0, ""));
        familyHistoryAdapter.notifyDataSetChanged();
    }

    public void stopRefresh() {
        hideLoading();
        if (srl.isRefreshing()){
            srl.setRefreshing(false);
        }
    }

    /**
     * 后台状态转为选中状态："1"→1，"0"→2，其他→0
     */
    private int isSelect(String status){
        // Null, empty and unknown text all fall through to 0, so a missing status shows as
        // unanswered.
        if (StringUtils.isNoEmpty(status)){
            if ("0".equals(status)){
                return 2;
            }else if ("1".equals(status)){
                return 1;
            }
        }
        return 0;
    }
    /**
     * 选中状态转为后台状态：1→"1"，2→"0"，其他→null
     */
    private String isSelect(FamilyHistoryResponse response){
        // Side effect: any answered row marks the request as changed, which decides whether
        // onEvent sends. If all six rows are 0, each call returns null and leaves the flag as it
        // was.
        if (response.getIsSelect() == 1){
            isChangeParams = true;
            return "1";
        }
        else if (response.getIsSelect() == 2){
            isChangeParams = true;
            return "0";
        }
        else return null;
    }

    /**
     * 订阅方法，当收到事件的时候，会执行Event方法。
     * 这里的SaveFamilyHistoryEvent，就是调用EventBus.getDefault().post(object)方法时的object对象
     */
    @Subscribe
    public void onEvent(SaveFamilyHistoryEvent event) {
        // Runs for each posted event; the request object is reused, so each field set here
        // replaces the value from the previous save.
        familyHistoryRequest.setPatientId(patientId);
        if (ListUtils.isNoEmpty(list)){
            // This reads indexes 0 to 5 directly. setData and selectFamilyHistoryResult always
            // leave exactly six rows, and fewer rows would throw here. Each row shows its relation
            // by name (loaded or picked); the request carries its dictionary code.
            familyHistoryRequest.setHypertensionStatus(isSelect(list.get(0)));
            familyHistoryRequest.setDiabetesStatus(isSelect(list.get(1)));
            familyHistoryRequest.setHyperlipidemiaStatus(isSelect(list.get(2)));
            familyHistoryRequest.setCerebralStatus(isSelect(list.get(3)));
            familyHistoryRequest.setTumourStatus(isSelect(list.get(4)));
            familyHistoryRequest.setOtherStatus(isSelect(list.get(5)));
            familyHistoryRequest.setHypertensionRelation(relationCode(list.get(0)));
            familyHistoryRequest.setDiabetesRelation(relationCode(list.get(1)));
            familyHistoryRequest.setHyperlipidemiaRelation(relationCode(list.get(2)));
            familyHistoryRequest.setCerebralRelation(relationCode(list.get(3)));
            familyHistoryRequest.setTumourRelation(relationCode(list.get(4)));
            familyHistoryRequest.setOtherRelation(relationCode(list.get(5)));
        }
        // If all six rows are unanswered and none was answered earlier, nothing is sent.
        if (isChangeParams){
            // The whole request is sent, so it carries every status together with the rows'
            // relation codes.
            getP().insertFamilyHistory(familyHistoryRequest);//家族病史作为全量保存
        }
    }

    /**
     * 关系名称转为字典编码，字典里没有时为null（不发送）
     */
    private String relationCode(FamilyHistoryResponse response){
        // Linear search by display name: the first dictionary entry whose name equals the row's
        // relation wins, and an empty dictionary gives null.
        for (SelectDictBaseResponse obj:relationList){
            if (obj.getNhName().equals(response.getRelationship())){
                return obj.getNhCode();
            }
        }
        return null;
    }

    /**
     * 获取数据
     */
    private void getData(){
        // The two requests run independently; the dictionary load passes false so its reply does
        // not open the picker.
        srl.setRefreshing(true);
        getP().selectBaseInfoByPatiId(patientId);//病史
        getP().selectDictBase("health_records_relation",false);//字典：家属关系
    }

    /**
     * 查询家族病史  回调
     */
    public void selectFamilyHistoryResult(SelectFamilyHistoryResponse familyHistoryResponse){
        this.familyHistoryResponse = familyHistoryResponse;
        // Clearing before adding keeps exactly six rows, replacing the placeholders or an earlier
        // load.
        if (ListUtils.isNoEmpty(list)){
            list.clear();
        }
        // Status text is mapped through isSelect(String); the reply's relation value becomes the
        // row's relationship, which relationCode later matches against dictionary names.
        list.add(new FamilyHistoryResponse("1. 家族中是否患有高血压", isSelect(familyHistoryResponse.getHypertensionStatus()), familyHistoryResponse.getHypertensionRelation()));
        list.add(new FamilyHistoryResponse("2. 家族中是否患有糖尿病", isSelect(familyHistoryResponse.getDiabetesStatus()), familyHistoryResponse.getDiabetesRelation()));
        list.add(new FamilyHistoryResponse("3. 家族中是否患有高脂血症", isSelect(familyHistoryResponse.getHyperlipidemiaStatus()), familyHistoryResponse.getHyperlipidemiaRelation()));
        list.add(new FamilyHistoryResponse("4. 家族中是否患有脑梗死", isSelect(familyHistoryResponse.getCerebralStatus()), familyHistoryResponse.getCerebralRelation()));
        list.add(new FamilyHistoryResponse("5. 家族中是否患有肿瘤", isSelect(familyHistoryResponse.getTumourStatus()), familyHistoryResponse.getTumourRelation()));
        list.add(new FamilyHistoryResponse("6. 家族中是否患有其他慢性疾病", isSelect(familyHistoryResponse.getOtherStatus()), familyHistoryResponse.getOtherRelation()));
        familyHistoryAdapter.notifyDataSetChanged();
        // Each row is copied into a new object, so later setRelationship calls on rows in list do
        // not also change the snapshot.
        initList.clear();
        for (FamilyHistoryResponse row : list) {
            initList.add(new FamilyHistoryResponse(row.getTitle(), row.getIsSelect(), row.getRelationship()));
        }
    }
    /**
     * 保存  回调
     */
    public void insertFamilyHistoryResult(SelectFamilyHistoryResponse familyHistoryResponse){
        this.familyHistoryResponse = familyHistoryResponse;
        // The snapshot is rebuilt from the server reply rather than from list, so isModify
        // compares against what the server returned; list stays as the user edited it.
        if (ListUtils.isNoEmpty(initList)){
            initList.clear();
        }
        initList.add(new FamilyHistoryResponse("1. 家族中是否患有高血压", isSelect(familyHistoryResponse.getHypertensionStatus()), familyHistoryResponse.getHypertensionRelation()));
        initList.add(new FamilyHistoryResponse("2. 家族中是否患有糖尿病", isSelect(familyHistoryResponse.getDiabetesStatus()), familyHistoryResponse.getDiabetesRelation()));
        initList.add(new FamilyHistoryResponse("3. 家族中是否患有高脂血症", isSelect(familyHistoryResponse.getHyperlipidemiaStatus()), familyHistoryResponse.getHyperlipidemiaRelation()));
        initList.add(new FamilyHistoryResponse("4. 家族中是否患有脑梗死", isSelect(familyHistoryResponse.getCerebralStatus()), familyHistoryResponse.getCerebralRelation()));
        initList.add(new FamilyHistoryResponse("5. 家族中是否患有肿瘤", isSelect(familyHistoryResponse.getTumourStatus()), familyHistoryResponse.getTumourRelation()));
        initList.add(new FamilyHistoryResponse("6. 家族中是否患有其他慢性疾病", isSelect(familyHistoryResponse.getOtherStatus()), familyHistoryResponse.getOtherRelation()));
        showMessage("保存成功");
    }
    /**
     * 字典：家属关系  回调
     */
    public void selectDictBaseResult(boolean isRefresh,List<SelectDictBaseResponse> list){
        // Here list is the parameter holding the dictionary reply, not the row field.
        if (ListUtils.isNoEmpty(relationList)){
            relationList.clear();
        }
        relationList.addAll(list);
        // True only when the load came from a row tap; the load in getData passes false.
        if (isRefresh){//展示数据
            initMarryStatusData();
        }
    }

    /**
     * 弹出选择家属关系
     */
    private void initMarryStatusData(){
        // typeItems is rebuilt from relationList on every open, so both lists keep the same
        // length and order.
        if (ListUtils.isNoEmpty(typeItems)){
            typeItems.clear();
        }
        if (ListUtils.isNoEmpty(relationList)){
            for (SelectDictBaseResponse obj:relationList){
                typeItems.add(obj.getNhName());
            }
        }
        initTypePicker();//选择器
        pvOptions.show();//选择器显示
    }

    /**
     * 初始化家属关系选择器
     */
    private void initTypePicker(){
        // A new picker is built on each open; its callback reads selPosition and typeItems at the
        // moment of selection.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 < 0 || options1 >= typeItems.size()) {
                    return;
                }
                String tx = typeItems.get(options1);
                // Example: tapping row 1 and picking the third name sets that row's relationship
                // to typeItems.get(2) and refreshes only row 1.
                list.get(selPosition).setRelationship(tx);
                familyHistoryAdapter.notifyItemChanged(selPosition);
                // This keeps options1 within the dictionary's size, in case typeItems and
                // relationList ever differ in length.
                if (ListUtils.isNoEmpty(relationList) && options1 < relationList.size()) {
                    // selPosition chooses the relation field: continuing the example, row 1 sets
                    // the diabetes relation to the code of relationList.get(2). When list is not
                    // empty, onEvent later overwrites these six fields from the rows' names.
                    if (selPosition == 0) {
                        familyHistoryRequest.setHypertensionRelation(relationList.get(options1).getNhCode());//关系
                    } else if (selPosition == 1) {
                        familyHistoryRequest.setDiabetesRelation(relationList.get(options1).getNhCode());
                    } else if (selPosition == 2) {
                        familyHistoryRequest.setHyperlipidemiaRelation(relationList.get(options1).getNhCode());
                    } else if (selPosition == 3) {
                        familyHistoryRequest.setCerebralRelation(relationList.get(options1).getNhCode());
                    } else if (selPosition == 4) {
                        familyHistoryRequest.setTumourRelation(relationList.get(options1).getNhCode());
                    } else if (selPosition == 5) {
                        familyHistoryRequest.setOtherRelation(relationList.get(options1).getNhCode());
                    }
                }
            }
        })

                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0,1)
                .setBgColor(0xffffffff)
                .setTextColorCenter(0xFFCCCCCC)
                .isRestoreItem(true)
                .isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
                .setOutSideColor(0x00000000)
                .build();
        // The picker shows a single level of options, the relation names.
        pvOptions.setPicker(typeItems);
    }


    /**
     * Returns true at the first row that differs from initList and false otherwise; rows are
     * matched by index.
     */
    public boolean isModify(){
        boolean modify = false;
        try{
            // Before any load or save succeeds, initList is empty, so this always reports false.
            if (ListUtils.isNoEmpty(list) && ListUtils.isNoEmpty(initList)){
                for (int i = 0; i < list.size(); i++){
                    LogUtils.i(TAG,"position = "+ i);
                    LogUtils.i(TAG,"list.get(i).getIsSelect() = "+ list.get(i).getIsSelect());
                    LogUtils.i(TAG,"initList.get(i).getIsSelect() = "+ initList.get(i).getIsSelect());
                    // Any change of select state counts, such as row 2 going from 0 to 1.
                    if (list.get(i).getIsSelect() != initList.get(i).getIsSelect()){
                        return true;
                    }else {
                        LogUtils.i(TAG,"list.get(i).getRelationship() = "+ list.get(i).getRelationship());
                        LogUtils.i(TAG,"initList.get(i).getRelationship() = "+ initList.get(i).getRelationship());
                        // A relation change counts only when both sides are non-empty and differ.
                        // Picking a relation on a row whose snapshot had none, or clearing one, is
                        // not reported.
                        if (StringUtils.isNoEmpty(list.get(i).getRelationship()) && StringUtils.isNoEmpty(initList.get(i).getRelationship())
                                && !list.get(i).getRelationship().equals(initList.get(i).getRelationship())){//关系不相等
                            return true;
                        }
                    }
                }
            }
        }
        catch (Exception e){}
        // modify is only ever assigned false, so reaching this line means no difference was found.
        return modify;
    }
}
