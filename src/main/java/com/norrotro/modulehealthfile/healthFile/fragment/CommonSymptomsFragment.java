/*
 * Shows four fixed rows of common conditions for one patient and fills their values from a server
 * lookup. initData reads the patient id and edit flag from the arguments, builds the views and
 * adapter, adds placeholder rows, then starts a query through the presenter.
 * selectDiseaseExistResult rebuilds the rows from the reply. Tapping a row opens a detail screen,
 * and an OK result from it runs the same query again, as does pull-to-refresh.
 */
package com.norrotro.modulehealthfile.healthFile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrotro.libbase.base.MBaseFragment;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.CommonSymptomsActivity;
import com.norrotro.modulehealthfile.healthFile.adapter.BasicInfoAdapter;
import com.norrotro.modulehealthfile.healthFile.fragment.presenter.CommonSymptomsPresenter;
import com.norrotro.modulehealthfile.healthFile.response.BasicInfoResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDiseaseExistResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见症状
 */
public class CommonSymptomsFragment extends MBaseFragment<CommonSymptomsPresenter> {

    private SwipeRefreshLayout srl;
    private RecyclerView rv_list;
    private BasicInfoAdapter basicInfoAdapter;

    private List<BasicInfoResponse> list = new ArrayList<>();//列表数据
    /**
     * The true default holds only when the fragment has no arguments; with arguments but no such
     * key, Bundle.getBoolean yields false.
     */
    private boolean isCanEdit = true;
    private String patientId;//患者id

    @Override
    public int getLayoutId() {
        return R.layout.fragment_common_symptoms;
    }

    /**
     * 初始化 Presenter
     *
     * @return Presenter
     */
    @Override
    public CommonSymptomsPresenter newP() {
        return new CommonSymptomsPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            patientId = getArguments().getString("patientId");
            isCanEdit = getArguments().getBoolean("IntentBooleanType");
        }
        // Order matters: initView assigns srl and rv_list, which the listener and adapter setup
        // use, and the adapter must exist before setData notifies it.
        initView();
        initListener();
        initRecyclerView();
        // Placeholder rows let the list show before the query replies.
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
        // list is passed to the adapter; setData and the result callback change it in place and
        // then notify the adapter.
        basicInfoAdapter = new BasicInfoAdapter(context, list, isCanEdit, new BasicInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击跳转到 具体的病,点击第几个item，就传相应int值
                Intent intent = new Intent(context, CommonSymptomsActivity.class);
                // The detail screen gets a 1-based index: tapping the third row (position 2) sends
                // 3.
                intent.putExtra("IntentIntegerType", position+1);
                intent.putExtra("patientId",patientId);
                intent.putExtra("IntentBooleanType",isCanEdit);
                startActivityForResult(intent,101);
            }
        });
        rv_list.setAdapter(basicInfoAdapter);
    }

    /**
     * 设置初始数据
     */
    private void setData() {
        String state;
        if (isCanEdit){//是否可以编辑
            state = "请填写";
        }else {
            state = "未填写";
        }
        list.add(new BasicInfoResponse("高血压", state, true));
        list.add(new BasicInfoResponse("糖尿病", state, true));
        list.add(new BasicInfoResponse("冠心病", state, true));
        list.add(new BasicInfoResponse("高脂血症", state, true));
        basicInfoAdapter.notifyDataSetChanged();
    }

    public void stopRefresh() {
        if (srl.isRefreshing()){
            srl.setRefreshing(false);
        }
    }

    /**
     * 获取数据
     */
    private void getData(){
        // Starts the pull spinner; selectDiseaseExistResult does not clear it, stopRefresh does.
        srl.setRefreshing(true);
        selectGeneralInfoByPatiId();//查询某一病例是否存在
    }

    /**
     * 查询某一病例是否存在,
     * 适用场景：初始化常见症状数据
     */
    private void selectGeneralInfoByPatiId(){
        //查询某一病例是否存在,
        getP().selectDiseaseExist(patientId);
    }
    /**
     * 查询某一病例是否存在  回调
     */
    public void selectDiseaseExistResult(SelectDiseaseExistResponse response){
        // Clearing first keeps exactly four rows, whether placeholders or an earlier reply came
        // before.
        if (ListUtils.isNoEmpty(list)){
            list.clear();
        }
        //不存在：返回为null，可编辑时显示“请填写”，否则显示“未填写”
        String state = isCanEdit ? "请填写" : "未填写";
        // A null field means no record, so the row shows the same placeholder text setData used;
        // any non-null value, even an empty one, is shown as is.
        list.add(new BasicInfoResponse("高血压", response.getHypertension() == null?state:response.getHypertension(),true));
        list.add(new BasicInfoResponse("糖尿病", response.getDiabetes() == null?state:response.getDiabetes(),true));
        list.add(new BasicInfoResponse("冠心病", response.getCoronary() == null?state:response.getCoronary(),true));
        list.add(new BasicInfoResponse("高脂血症", response.getHyperlipidemia() == null?state:response.getHyperlipidemia(),true));
        basicInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result reloads, not only one from the detail
        // screen started with 101.
        if (resultCode == Activity.RESULT_OK){
            getData();//查询某一病例是否存在
        }
    }
}
