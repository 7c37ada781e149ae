/*
 * Shows a list of crowd categories and lets the doctor check some, then either saves them to an
 * existing patient or hands them back to the screen that is adding a patient. initData reads one
 * intent extra: a GetPatInfoResponse selects edit mode, while an ArrayList of CrowdCategoryInfo
 * selects add mode. The category names already assigned are collected into map. getData asks the
 * presenter for the full category list, and getCrowdCategoryListResult refills crowdList and
 * checks each entry whose name is in map. On save, edit mode sends an UpdPatInfoRequest through
 * the presenter, and add mode posts the checked entries on EventBus and closes.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.CrowdClassificationAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.code.CrowdCategoryInfo;
import com.norrotro.app.wylmyisheng.ui.patient.event.AddPatientInformationEvent;
import com.norrotro.app.wylmyisheng.ui.patient.event.UpdatePatientInformationEvent;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.CrowdClassificationPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.UpdPatInfoRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatInfoResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CrowdClassificationActivity extends XActivity<CrowdClassificationPresenter> {
    private String TAG = "CrowdClassificationActivityLog";
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_recyclerView)
    RecyclerView rv_recyclerView;
    @BindView(R.id.tv_save)
    TextView tv_save;

    private CrowdClassificationAdapter crowdClassificationAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place;
     * replacing it with a new list would leave the adapter showing stale data.
     */
    private List<CrowdCategoryResponse> crowdList = new ArrayList<>();
    /**
     * Non-null only in edit mode; the save button's click handler uses this to choose between
     * updating the patient and returning the selection.
     */
    private GetPatInfoResponse patInfoResponse;
    /**
     * Used as a set of already-assigned category names, with each key mapped to itself; matching
     * is done by name, not by id.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    public CrowdClassificationPresenter newP() {
        return new CrowdClassificationPresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crowd_classification;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra under "IntentSerializableListType" decides the mode; if it is neither type,
        // map stays empty and save takes the add branch.
        Serializable serializableType = getIntent().getSerializableExtra("IntentSerializableListType");
        if (serializableType instanceof GetPatInfoResponse) {
            patInfoResponse = (GetPatInfoResponse) serializableType;
            // This local variable shadows the field, so the field stays empty until the category
            // list arrives in getCrowdCategoryListResult.
            List<CrowdCategoryResponse> crowdList = patInfoResponse.getPatCrowdCategoryList();
            if (ListUtils.isNoEmpty(crowdList)) {
                LogUtils.i(TAG, "crowdList = " + crowdList);
                for (CrowdCategoryResponse crowdCategoryResponse : crowdList) {
                    if (StringUtils.isNoEmpty(crowdCategoryResponse.getName())) {
                        map.put(crowdCategoryResponse.getName(), crowdCategoryResponse.getName());
                    }
                }
            }
        } else if (serializableType instanceof ArrayList) {
            ArrayList<CrowdCategoryInfo> patCrowdCategoryList = (ArrayList<CrowdCategoryInfo>) serializableType;
            if (ListUtils.isNoEmpty(patCrowdCategoryList)) {
                LogUtils.i(TAG, "patCrowdCategoryList = " + patCrowdCategoryList);
                for (CrowdCategoryInfo crowdCategoryResponse : patCrowdCategoryList) {
                    if (StringUtils.isNoEmpty(crowdCategoryResponse.getName())) {
                        map.put(crowdCategoryResponse.getName(), crowdCategoryResponse.getName());
                    }
                }
            }
            // Only add mode relabels the save button; edit mode keeps the layout's text.
            tv_save.setText("确定");
        }

        // The adapter must exist before getData, since the result method only notifies it when it
        // is non-null.
        initRecyclerView();

        // A pull rebuilds the list from the new data, and only names found in map are checked
        // again here.
        srl.setOnRefreshListener(() -> getData());
        // Edit mode sends the update to the server; add mode returns the checked entries without a
        // server call.
        tv_save.setOnClickListener(view -> {
            if (patInfoResponse != null) {
                updPatInfo();
            } else {
                AddPatientInfo();
            }
        });
        setData();
        // Shows the spinner for the first load; stopRefresh hides it.
        srl.setRefreshing(true);
        getData();
    }

    public void stopRefresh() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    private void setData() {

    }

    private void initRecyclerView() {
        // Both callbacks are empty, so row clicks here do nothing beyond what the adapter itself
        // does.
        crowdClassificationAdapter = new CrowdClassificationAdapter(context, crowdList, new CrowdClassificationAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onCheck(View view, int position) {

            }
        });
        rv_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rv_recyclerView.setAdapter(crowdClassificationAdapter);
    }

    private void showAddClassificationDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_classification, null, false);
        Dialog dialog = DialogUtils.showDialog(context, view);
        EditText et_name = view.findViewById(R.id.et_name);
        EditText et_abbreviation = view.findViewById(R.id.et_abbreviation);
        view.findViewById(R.id.tv_cancel).setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(view1 -> {
            dialog.dismiss();
            String name = et_name.getText().toString();
            String abbreviation = et_abbreviation.getText().toString();
            LogUtils.i(TAG, "name = " + name + " abbreviation = " + abbreviation);
        });
    }

    private void getData() {
        getP().getCrowdCategoryList();
    }

    /**
     * Builds the update from the loaded patient; the doctor id is set only when a stored user
     * exists, otherwise it is left unset.
     */
    private void updPatInfo() {
        UpdPatInfoRequest request = new UpdPatInfoRequest();
        request.setId(patInfoResponse.getPfdsId());
        request.setPatUserId(patInfoResponse.getPatUserId());
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());
        }
        // Joins the ids of checked entries with commas and drops the trailing comma. For example,
        // checked ids 3 and 7 give "3,7," and then "3,7". No entries checked gives "". If
        // crowdList is empty, the field is never set.
        if (ListUtils.isNoEmpty(crowdList)) {
            StringBuilder sb = new StringBuilder();
            for (CrowdCategoryResponse crowdCategoryResponse : crowdList) {
                if (crowdCategoryResponse.isCheck()) {
                    sb.append(crowdCategoryResponse.getId());
                    sb.append(",");
                }
            }
            String crowdListStr = sb.toString();
            if (crowdListStr.endsWith(",")) {
                crowdListStr = crowdListStr.substring(0, crowdListStr.length() - 1);
            }
            request.setCrowdCategoryListStr(crowdListStr);
        }
        LogUtils.i(TAG, "UpdPatInfoRequest = " + request.toString());
        getP().updPatInfo(request);
    }

    /**
     * Any previous list is cleared first, so an empty or null result leaves an empty list on
     * screen.
     */
    public void getCrowdCategoryListResult(List<CrowdCategoryResponse> data) {
        if (ListUtils.isNoEmpty(crowdList)) {
            crowdList.clear();
        }
        if (ListUtils.isNoEmpty(data)) {
            crowdList.addAll(data);
            if (map.size() > 0) {
                //表示有选中的人群分类
                for (CrowdCategoryResponse crowdCategoryResponse : crowdList) {
                    if (StringUtils.isNoEmpty(crowdCategoryResponse.getName())) {
                        // map.get returns the name itself when it was assigned, so a non-empty
                        // result means the category is already held.
                        if (StringUtils.isNoEmpty(map.get(crowdCategoryResponse.getName()))) {
                            crowdCategoryResponse.setCheck(true);
                        }
                    }
                }
            }
        }
        if (crowdClassificationAdapter != null) {
            crowdClassificationAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tells listeners the patient changed before closing, so they can reload.
     */
    public void updPatInfResult() {
        EventBus.getDefault().post(new UpdatePatientInformationEvent());
        finish();
    }

    /**
     * The event is posted only when the list loaded; with a loaded list but nothing checked, it
     * still carries an empty list. The screen finishes in every case.
     */
    public void AddPatientInfo() {
        if (ListUtils.isNoEmpty(crowdList)) {
            List<CrowdCategoryResponse> crowdCategoryResponseList = new ArrayList<>();
            for (CrowdCategoryResponse crowdCategoryResponse : crowdList) {
                if (crowdCategoryResponse.isCheck()) {
                    crowdCategoryResponseList.add(crowdCategoryResponse);
                }
            }
            EventBus.getDefault().post(new AddPatientInformationEvent(crowdCategoryResponseList));
        }
        finish();
    }
}
