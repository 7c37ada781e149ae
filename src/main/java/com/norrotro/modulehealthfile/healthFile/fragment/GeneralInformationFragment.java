/*
 * Lists four lifestyle rows for a patient (smoking, drinking, eating habits, exercise), marks each
 * as filled or not, and opens an editor activity for the tapped row. initData reads the patient id
 * and edit flag from the arguments, binds the views, seeds placeholder rows and then asks the
 * presenter for the patient's general info. selectGeneralInfoByPatiIdResult rebuilds the rows from
 * the reply and keeps the reply so it can be handed to the editors. A swipe refresh, or an editor
 * returning RESULT_OK, repeats the query. The row list is shared with the adapter, so it is
 * changed in place and followed by notifyDataSetChanged.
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
import com.norrotro.libbase.utils.StringUtils;
import com.norrotro.modulehealthfile.R;
import com.norrotro.modulehealthfile.healthFile.activity.SetDrinkingStatusActivity;
import com.norrotro.modulehealthfile.healthFile.activity.SetEatingHabitsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.SetExerciseHabitsActivity;
import com.norrotro.modulehealthfile.healthFile.activity.SetSmokingStatusActivity;
import com.norrotro.modulehealthfile.healthFile.adapter.BasicInfoAdapter;
import com.norrotro.modulehealthfile.healthFile.fragment.presenter.GeneralInformationPresenter;
import com.norrotro.modulehealthfile.healthFile.response.BasicInfoResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class GeneralInformationFragment extends MBaseFragment<GeneralInformationPresenter> {

    private SwipeRefreshLayout srl;
    private String patientId;
    /**
     * Only the default when no arguments are given: when arguments exist, getBoolean returns false
     * if the key is missing, so the rows become read-only.
     */
    private boolean isCanEdit = true;
    private RecyclerView rv_list;
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * The adapter holds this same list object, so it must be cleared and refilled, never
     * reassigned.
     */
    private List<BasicInfoResponse> list = new ArrayList<>();

    /**
     * Last reply from the query; stays null until a reply arrives, and becomes null again if a
     * reply is null.
     */
    private SelectGeneralInfoResponse generalInfoResponse;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general_info;
    }

    @Override
    public GeneralInformationPresenter newP() {
        return new GeneralInformationPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            patientId = getArguments().getString("patientId");
            isCanEdit = getArguments().getBoolean("IntentBooleanType");
        }
        // Order matters: the listener and adapter setup use the views found in initView, and
        // setData calls notifyDataSetChanged on the adapter built in initRecyclerView.
        initView();
        initListener();
        initRecyclerView();
        setData();

        getData();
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

    private void initRecyclerView() {
        rv_list.setLayoutManager(new LinearLayoutManager(context));

        // The edit flag is passed once at construction, so it must already be read from the
        // arguments, as initData does.
        basicInfoAdapter = new BasicInfoAdapter(context, list, isCanEdit, new BasicInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions follow the fixed row order built in setData and in the result method
                // (0 smoking, 1 drinking, 2 eating, 3 exercise). Reordering those rows requires
                // changing these branches too. Every branch uses request code 101.
                if (position == 0) {
                    Intent intent = new Intent(context, SetSmokingStatusActivity.class);
                    intent.putExtra("patientId", patientId);
                    intent.putExtra("IntentBooleanType", isCanEdit);
                    // Before the first reply, the editor opens without existing data.
                    if (generalInfoResponse != null) {
                        intent.putExtra("IntentSerializableType", generalInfoResponse);
                    }
                    startActivityForResult(intent, 101);
                } else if (position == 1) {
                    Intent intent = new Intent(context, SetDrinkingStatusActivity.class);
                    intent.putExtra("patientId", patientId);
                    intent.putExtra("IntentBooleanType", isCanEdit);
                    if (generalInfoResponse != null) {
                        intent.putExtra("IntentSerializableType", generalInfoResponse);
                    }
                    startActivityForResult(intent, 101);
                } else if (position == 2) {
                    Intent intent = new Intent(context, SetEatingHabitsActivity.class);
                    intent.putExtra("patientId", patientId);
                    intent.putExtra("IntentBooleanType", isCanEdit);
                    if (generalInfoResponse != null) {
                        intent.putExtra("IntentSerializableType", generalInfoResponse);
                    }
                    startActivityForResult(intent, 101);
                } else if (position == 3) {
                    Intent intent = new Intent(context, SetExerciseHabitsActivity.class);
                    intent.putExtra("patientId", patientId);
                    intent.putExtra("IntentBooleanType", isCanEdit);
                    if (generalInfoResponse != null) {
                        intent.putExtra("IntentSerializableType", generalInfoResponse);
                    }
                    startActivityForResult(intent, 101);
                }
            }
        });
        rv_list.setAdapter(basicInfoAdapter);
    }

    private void setData() {
        String str = "";
        // Placeholder shown until the query answers: "not filled" for read-only viewers, "please
        // fill" when editing is allowed.
        if (!isCanEdit) {
            str = "未填写";
        } else {
            str = "请填写";
        }
        list.add(new BasicInfoResponse("吸烟情况", str, true));
        list.add(new BasicInfoResponse("饮酒情况", str, true));
        list.add(new BasicInfoResponse("饮食习惯", str, true));
        list.add(new BasicInfoResponse("锻炼习惯", str, true));
        basicInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the loading indicator and stops the swipe spinner only if it is running.
     */
    public void stopRefresh() {
        hideLoading();
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    private void getData() {
        srl.setRefreshing(true);
        selectGeneralInfoByPatiId();
    }

    //查询基本信息
    private void selectGeneralInfoByPatiId() {
        srl.setRefreshing(true);
        getP().selectGeneralInfoByPatiId(patientId);
    }
    /**
     * For example, a non-empty smoking status makes the first row read "已填写", while an empty
     * drinking status on an editable screen leaves the second row "请填写". A null reply leaves the
     * rows unchanged.
     */
    public void selectGeneralInfoByPatiIdResult(SelectGeneralInfoResponse response) {
        generalInfoResponse = response;
        if (response != null) {
            // Clearing first keeps exactly four rows. Without it, every reply would append four
            // more rows.
            if (ListUtils.isNoEmpty(list)) {
                list.clear();
            }
            // A row reads "filled" when its field is non-empty. Otherwise it reads "please fill",
            // or "not filled" for read-only viewers.
            String emptyText = isCanEdit ? "请填写" : "未填写";
            list.add(new BasicInfoResponse("吸烟情况", StringUtils.isNoEmpty(generalInfoResponse.getSmokingStatus()) ? "已填写" : emptyText, true));
            list.add(new BasicInfoResponse("饮酒情况", StringUtils.isNoEmpty(generalInfoResponse.getDrinkStatus()) ? "已填写" : emptyText, true));
            list.add(new BasicInfoResponse("饮食习惯", StringUtils.isNoEmpty(generalInfoResponse.getEatStructrure()) ? "已填写" : emptyText, true));
            list.add(new BasicInfoResponse("锻炼习惯", StringUtils.isNoEmpty(generalInfoResponse.getExerciseStatus()) ? "已填写" : emptyText, true));

            basicInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so a cancelled editor leaves the rows as they are, and a saved
        // one triggers a fresh query.
        if (resultCode == Activity.RESULT_OK) {
            getData();
        }
    }
}
