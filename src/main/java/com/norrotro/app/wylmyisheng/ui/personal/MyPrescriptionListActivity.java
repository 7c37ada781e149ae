/*
 * Shows the signed-in doctor's prescriptions as a paged list, filtered by a code typed into the
 * search box and by a status chosen in a wheel picker. Every fetch goes through getData, which
 * builds a request from the stored user and organisation, the search text, the chosen status, the
 * inherited currentPage and Constant.PAGE_SIZE, and passes it to the presenter. The presenter
 * answers through getDocAllPresResult, stopRefresh and seeReasonResult. Search, pull-to-refresh
 * and a picker choice reset currentPage to 1 so the rows are replaced, while load-more raises it
 * so the rows are appended.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.constant.Constant;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.MyPrescriptionAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.info.PrescriptionStatusInfoResponse;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.request.GetMyPresRequest;
import com.norrotro.app.wylmyisheng.ui.personal.presenter.MyPrescriptionListPresenter;
import com.norrotro.app.wylmyisheng.ui.personal.request.SeeReasonRequest;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetDocAllPresResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPrescriptionListActivity extends XActivity<MyPrescriptionListPresenter> {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerView;

    /**
     * Rows given to the adapter when it is built; results are cleared from or added to this same
     * list, and the adapter is then notified.
     */
    private List<GetDocAllPresResponse.ResultBean> myPrescriptionList = new ArrayList<>();
    private MyPrescriptionAdapter myPrescriptionAdapter;

    private OptionsPickerView pvOptions;
    /**
     * Picker options filled by setData; the index the picker reports is used directly as a
     * position in this list.
     */
    private List<PrescriptionStatusInfoResponse> list=new ArrayList<>();
    /**
     * Status code sent with every request. It starts empty, the same value as the first picker
     * option, so choosing that option brings back the starting filter.
     */
    private String prescriptionState="";

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_prescription_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        setData();
        // A new search starts again at page 1, so getDocAllPresResult replaces the old rows
        // instead of appending to them.
        tv_search.setOnClickListener(v -> {
            currentPage = 1;
            getData();
        });
        tv_name.setOnClickListener(v -> {
            pvOptions.show();
        });
        // setData has already filled the status list that the picker is given here; tv_name's
        // listener only reads pvOptions when tapped, which happens after it has been built.
        initStationsPicker();
        getData();
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public MyPrescriptionListPresenter newP() {
        return new MyPrescriptionListPresenter();
    }

    private void initView() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myPrescriptionAdapter = new MyPrescriptionAdapter(context, myPrescriptionList, new MyPrescriptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


            }

            @Override
            public void onGoToSign(View view, int position) {
                // A position is used only if it falls inside the current list, so a tap reported
                // for a row that is no longer there is ignored.
                if (ListUtils.isNoEmpty(myPrescriptionList) && position < myPrescriptionList.size()) {
                    GetDocAllPresResponse.ResultBean bean = myPrescriptionList.get(position);
                    startUpdateRecipeActivity(bean);
                }
            }

            @Override
            public void onPrescriptionRollback(View view, int position) {
                if (ListUtils.isNoEmpty(myPrescriptionList) && position < myPrescriptionList.size()) {
                    GetDocAllPresResponse.ResultBean bean = myPrescriptionList.get(position);
                    seeReason(bean);
                }
            }
        });
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(myPrescriptionAdapter));

        //设置刷新监听
        lRecyclerView.setOnRefreshListener(() -> {
            // Refresh reloads page 1, which makes getDocAllPresResult clear the rows before adding
            // new ones.
            currentPage = 1;
            getData();
        });
        //设置加载监听
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the fetch, so after pages 1 and 2 have loaded,
                // the next scroll asks for page 3 and its rows are appended.
                currentPage++;
                getData();
            }
        });
    }

    /**
     * Each entry pairs a label with the status code sent to the server. The codes skip values (4,
     * 7, 9 to 11 are absent), so the picker index can't stand in for the code: index 5 maps to "5"
     * but index 6 maps to "6" and index 7 maps to "8".
     */
    private void setData(){
        list.add(new PrescriptionStatusInfoResponse("全部", ""));
        list.add(new PrescriptionStatusInfoResponse("待领取", "0"));
        list.add(new PrescriptionStatusInfoResponse("待审核", "1"));
        list.add(new PrescriptionStatusInfoResponse("审核通过", "2"));
        list.add(new PrescriptionStatusInfoResponse("审核未通过", "3"));
        list.add(new PrescriptionStatusInfoResponse("终审药师审核通过", "5"));
        list.add(new PrescriptionStatusInfoResponse("终审药师审核未通过", "6"));
        list.add(new PrescriptionStatusInfoResponse("已修改还未审核", "8"));
        list.add(new PrescriptionStatusInfoResponse("二次驳回", "12"));
    }
    /**
     * Doctor and organisation ids are set only when they are stored, so without them the request
     * goes out without those fields. The search text is trimmed, so "  R12 " is sent as "R12".
     */
    private void getData() {
        GetMyPresRequest getMyPresRequest = new GetMyPresRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo!=null){
            getMyPresRequest.setDoctorId(userInfo.getDoctorId());
        }
        MulitOrgIdModel.DoctorOrgListBean docOrg = SaveUserInfoUtils.getInstance().getDoctorOrg();
        if (docOrg!=null){
            getMyPresRequest.setOrgId(docOrg.getOrgId());
        }
        getMyPresRequest.setRecipeCode(et_name.getText().toString().trim());
        getMyPresRequest.setPrescriptionState(prescriptionState);
        getMyPresRequest.setPage(currentPage);
        getMyPresRequest.setRows(Constant.PAGE_SIZE);
        getP().getDocAllPres(getMyPresRequest);
    }

    /**
     * Asks for the rejection reason of one prescription by its id; the text comes back through
     * seeReasonResult.
     */
    private void seeReason(GetDocAllPresResponse.ResultBean resultBean) {
        SeeReasonRequest seeReasonRequest = new SeeReasonRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo!=null){
            seeReasonRequest.setDoctorId(userInfo.getDoctorId());
        }
        seeReasonRequest.setPrescid(resultBean.getId());
        getP().seeReason(seeReasonRequest);
    }
    /**
     * The whole row goes to the edit screen as an extra under the key "IntentSerializableType".
     */
    private void startUpdateRecipeActivity(GetDocAllPresResponse.ResultBean bean) {
        Intent toUpdateRecipeIntent = new Intent(context, UpdateRecipeActivity.class);
        toUpdateRecipeIntent.putExtra("IntentSerializableType", bean);
        startActivity(toUpdateRecipeIntent);
    }

    public void stopRefresh() {
        // Ends the current refresh or load-more indicator and passes the page size to
        // LRecyclerView.
        lRecyclerView.refreshComplete(Constant.PAGE_SIZE);
    }

    /**
     * A null response or result marks the list as having no more pages and leaves the rows
     * unchanged. A short page also marks the end: if PAGE_SIZE were 10, a page of 7 rows would
     * stop further load-more calls.
     */
    public void getDocAllPresResult(GetDocAllPresResponse getDocAllPresResponse) {
        if (getDocAllPresResponse == null || getDocAllPresResponse.getResult() == null) {
            lRecyclerView.setNoMore(true);
            return;
        }
        if (getDocAllPresResponse.getResult().size() < Constant.PAGE_SIZE) {
            lRecyclerView.setNoMore(true);
        }
        // Only page 1 clears the list, so a refresh, search or filter replaces the rows while
        // later pages add to them.
        if (currentPage == 1 && ListUtils.isNoEmpty(myPrescriptionList)) {
            myPrescriptionList.clear();
        }
        myPrescriptionList.addAll(getDocAllPresResponse.getResult());
        myPrescriptionAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the rejection reason text from the presenter in a message dialog with a single close
     * button.
     */
    public void seeReasonResult(String result){
        DialogUtils.showMessageDialog(context,
                "驳回原因",
                result,
                "关闭",
                null,
                17,
                null,null);
    }

    /**
     * Builds a one-column status picker. A selection stores that option's code, shows its label in
     * tv_name and reloads from page 1.
     */
    private void initStationsPicker() {
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                prescriptionState = list.get(options1).getPrescriptionValue();
                tv_name.setText(list.get(options1).getPickerViewText());
                currentPage = 1;
                getData();
            }
        }).setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTextColorCenter(0xFFCCCCCC)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // The options are set after build from the list that setData has filled.
        pvOptions.setPicker(list);
    }
}
