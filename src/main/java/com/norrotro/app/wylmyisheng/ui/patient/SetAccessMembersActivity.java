/*
 * Lets a doctor choose which patients sharing a number with a follow-up record's patient should
 * carry that record, then saves the choice. initData reads the record from the intent and finishes
 * early if the record or its patient user id is missing; otherwise it sets up the views and starts
 * loading the same-number list through the presenter. The loaded entries live in crowdList, shared
 * with the adapter, and the select-all checkbox and the per-row checks are kept in step through
 * isAllSelect. Saving asks for confirmation and sends the checked entries as a TongBuRequest; on
 * success it posts SetAccessMembersEvent and closes.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.SetAccessMembersAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.code.SameNumberPatBriefInfo;
import com.norrotro.app.wylmyisheng.ui.patient.code.SyncPatientInfo;
import com.norrotro.app.wylmyisheng.ui.patient.event.SetAccessMembersEvent;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.SetAccessMembersPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetDocSameNumberPatBriefInfoRequest;
import com.norrotro.app.wylmyisheng.ui.patient.request.TongBuRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetDocSameNumberPatBriefInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetSingleFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SetAccessMembersActivity extends XActivity<SetAccessMembersPresenter> {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout srl;
    @BindView(R.id.rv_recyclerView)
    RecyclerView rv_recyclerView;
    @BindView(R.id.cb_check)
    CheckBox cb_check;
    @BindView(R.id.tv_save)
    TextView tv_save;

    private String TAG = "SetAccessMembersActivityLog";

    /**
     * The record being edited. It is set in initData and read by every request, so no request may
     * run before initData has accepted it.
     */
    private GetSingleFollowUpRecordResponse.FollowRecordVoBean followRecordVoBean;

    private SetAccessMembersAdapter setAccessMembersAdapter;
    /**
     * Entries shown by the adapter; rebuilt in place on each load so the adapter keeps seeing the
     * same list.
     */
    private List<SameNumberPatBriefInfo> crowdList = new ArrayList<>();

    private boolean isEnable = true;
    private final boolean defaultSelect = true;
    /**
     * Last known select-all state. The checkbox listener compares against it so that programmatic
     * setChecked calls from checkAllSelect are not applied back to the rows.
     */
    private boolean isAllSelect = defaultSelect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_access_members;
    }

    @Override
    public SetAccessMembersPresenter newP() {
        return new SetAccessMembersPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        GetSingleFollowUpRecordResponse followUpRecordResponse = (GetSingleFollowUpRecordResponse) getIntent().getSerializableExtra("IntentSerializableType");
        if (followUpRecordResponse != null && followUpRecordResponse.getFollowRecordVo() != null) {
            followRecordVoBean = followUpRecordResponse.getFollowRecordVo();

            // Returns right after finish, so no views, listeners or requests are set up for an
            // unusable record.
            if (TextUtils.isEmpty(followRecordVoBean.getPatiUserId())) {
                showToast("参数错误！");
                finish();
                return;
            }

            initView();
            initListener();

            initRecyclerView();

            // Shows the spinner by hand, because setRefreshing does not fire the refresh listener;
            // the load is started directly below.
            srl.setRefreshing(true);
            getDocSameNumberPatBriefInfoList();
        } else {
            showToast("参数错误！");
            finish();
        }
    }

    private void initView() {
        cb_check.setChecked(defaultSelect);
    }

    private void initListener() {
        srl.setOnRefreshListener(() -> getDocSameNumberPatBriefInfoList());

        tv_save.setOnClickListener((v) -> {
            showSaveDialog();
        });

        cb_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.i(TAG, "isChecked = " + isChecked);
                // Only a change against isAllSelect counts as a user toggle. checkAllSelect
                // updates isAllSelect before calling setChecked, so its own updates arrive here as
                // equal and leave the rows untouched.
                if (isAllSelect != isChecked) {
                    isAllSelect = isChecked;

                    if (ListUtils.isNoEmpty(crowdList)) {
                        for (SameNumberPatBriefInfo sameNumberPatBriefInfo : crowdList) {
                            // Rows marked not enabled keep their check state when select-all is
                            // toggled.
                            if (sameNumberPatBriefInfo.isEnable()) {
                                sameNumberPatBriefInfo.setCheck(isChecked);
                            }
                        }
                        setAccessMembersAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        setAccessMembersAdapter = new SetAccessMembersAdapter(context, crowdList, new SetAccessMembersAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A row click and a check change both re-derive the select-all state from the
                // rows.
                checkAllSelect();
            }

            @Override
            public void onCheck(View v, int position) {
                checkAllSelect();
            }
        });
        rv_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rv_recyclerView.setAdapter(setAccessMembersAdapter);
    }

    /**
     * Sets select-all to true only if every entry, enabled or not, is checked. For example, with
     * three entries and one unchecked, the checkbox is cleared. An empty list leaves the checkbox
     * as it is.
     */
    private void checkAllSelect() {
        if (ListUtils.isNoEmpty(crowdList)) {
            boolean tempIsAllSelect = true;
            for (SameNumberPatBriefInfo sameNumberPatBriefInfo : crowdList) {
                if (!sameNumberPatBriefInfo.isCheck()) {
                    tempIsAllSelect = false;
                    break;
                }
            }

            isAllSelect = tempIsAllSelect;
            if(isAllSelect != cb_check.isChecked()){
                cb_check.setChecked(isAllSelect);
            }
        }
    }

    private void getDocSameNumberPatBriefInfoList() {
        GetDocSameNumberPatBriefInfoRequest getDocSameNumberPatBriefInfoRequest = new GetDocSameNumberPatBriefInfoRequest();
        getDocSameNumberPatBriefInfoRequest.setPatUserId(followRecordVoBean.getPatiUserId());
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            getDocSameNumberPatBriefInfoRequest.setDocUserId(userInfo.getUserId());
        }

        // The record's org id is used first. When it is empty the doctor's stored org replaces it,
        // and if there is no stored org the request keeps the empty value.
        getDocSameNumberPatBriefInfoRequest.setOrgId(followRecordVoBean.getOrgId());

        if (StringUtils.isEmpty(followRecordVoBean.getOrgId())) {
            MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
            if (doctorOrgListBean != null) {
                getDocSameNumberPatBriefInfoRequest.setOrgId(doctorOrgListBean.getOrgId());
            }
        }

        getP().getDocSameNumberPatBriefInfoList(getDocSameNumberPatBriefInfoRequest);
    }

    /**
     * 点击保存提醒事务弹窗
     */
    private void showSaveDialog() {
        // Only the confirm button gets a listener; the cancel button is given null.
        DialogUtils.showMessageDialog(context, "提示", "是否修改本条随访记录为已选中的患者？", "取消", "确定", 17,
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tongBu();
                    }
                });
    }

    //同布，修改成员
    private void tongBu() {
        TongBuRequest tongBuRequest = new TongBuRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            tongBuRequest.setDocUserId(userInfo.getUserId());
        }
        tongBuRequest.setId(followRecordVoBean.getId());
        // Collects the id and patient user id of each checked entry; disabled entries are included
        // if they are checked.
        List<SyncPatientInfo> shipListStr = new ArrayList<>();
        if (ListUtils.isNoEmpty(crowdList)) {
            for (SameNumberPatBriefInfo sameNumberPatBriefInfo : crowdList) {
                if (sameNumberPatBriefInfo.isCheck()) {
                    shipListStr.add(new SyncPatientInfo(sameNumberPatBriefInfo.getId(), sameNumberPatBriefInfo.getPatUserId()));
                }
            }
        }

        // With nothing checked, no request is sent and the user is asked to pick members.
        if (ListUtils.isNoEmpty(shipListStr)) {
            tongBuRequest.setShipListStr(shipListStr);
            getP().TongBu(tongBuRequest);
        } else {
            showToast("请选择本次随访的成员");
        }

    }

    /*******************  请求结果  ********************/

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // Does nothing when no refresh spinner is showing.
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    /**
     * 获取同号患者列表
     */
    public void getDocSameNumberPatBriefInfoListResult(List<GetDocSameNumberPatBriefInfoResponse> getDocSameNumberPatBriefInfoResponseList) {
        // The old entries are dropped before the new ones are added, so a pull refresh replaces
        // the list rather than duplicating it.
        if (ListUtils.isNoEmpty(crowdList)) {
            crowdList.clear();
        }

        if (ListUtils.isNoEmpty(getDocSameNumberPatBriefInfoResponseList)) {
            for (GetDocSameNumberPatBriefInfoResponse getDocSameNumberPatBriefInfoResponse : getDocSameNumberPatBriefInfoResponseList) {
                // Entries missing an id or a patient user id are skipped, and every kept entry
                // starts checked via defaultSelect. When isEnable is false, the entry matching the
                // record's own patient is built with that flag as well, through the five-argument
                // constructor.
                if (StringUtils.isNoEmpty(getDocSameNumberPatBriefInfoResponse.getId()) && StringUtils.isNoEmpty(getDocSameNumberPatBriefInfoResponse.getPatUserId())) {
                    if (!isEnable && followRecordVoBean.getPatiUserId().equals(getDocSameNumberPatBriefInfoResponse.getPatUserId())) {//当前成员必须选择
                        crowdList.add(new SameNumberPatBriefInfo(getDocSameNumberPatBriefInfoResponse.getId(),
                                getDocSameNumberPatBriefInfoResponse.getPatUserId(),
                                getDocSameNumberPatBriefInfoResponse.getPatientName(),
                                defaultSelect,
                                isEnable));
                    } else {
                        crowdList.add(new SameNumberPatBriefInfo(getDocSameNumberPatBriefInfoResponse.getId(),
                                getDocSameNumberPatBriefInfoResponse.getPatUserId(),
                                getDocSameNumberPatBriefInfoResponse.getPatientName(),
                                defaultSelect));
                    }
                }
            }
        }
        // Row state is refreshed before the select-all check, so the checkbox follows the newly
        // loaded, all-checked entries.
        setAccessMembersAdapter.notifyDataSetChanged();
        checkAllSelect();
    }

    /**
     * 同布成功
     */
    public void tongBuResult() {
        showToast("设置成功！");
        // The event on the default EventBus lets subscribed screens react to the change before
        // this one closes.
        EventBus.getDefault().post(new SetAccessMembersEvent());
        finish();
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
}
