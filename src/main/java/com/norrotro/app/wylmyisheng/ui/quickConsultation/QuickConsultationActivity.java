/*
 * Shows a paged list of quick-consultation orders that the doctor can grab, and reloads it on
 * pull-to-refresh and every ten seconds while the screen is in front. A grab first checks the chat
 * login, then hands the patient's account and a rob request to the presenter. importAccountResult
 * passes that request on to the presenter's docRobSingleNew, and docRobSingleNewResult then
 * reloads the list and treats the order's rid as a chat group id. That group is reused from
 * groupMap, or else created or joined, and then a video service starts with the order details.
 * currentPage is shared by the paging methods and getSelectTreatRecordResult.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.ll.liveengine.service.VideoLiveService;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.eventbus.CheckTUIKitLoginEvent;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.presenter.QuickConsultationPresenter;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.request.QuickConsultationPageRequest;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.adapter.SimpleClinicAdapter;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.request.DocRobSingleRequest;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.SimpleClinicResponse;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.event.BaseEngineHelperInitEvent;
import com.norrotro.libbase.info.ComUsedIdentificationInformation;
import com.norrotro.libbase.info.QuickWorkStationInfo;
import com.norrotro.libbase.utils.DialogUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.MyCountDownTimerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 快诊服务
 * 页面
 */
public class QuickConsultationActivity extends XActivity<QuickConsultationPresenter> {
    /**
     * Used in log lines and also sent as the "name" extra of the video service intent in
     * startVideoChar.
     */
    private String TAG = "QuickConsultationActivityLog";
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;   //头部
    @BindView(R.id.rv_list)
    LRecyclerView rv_list; //订单列表
    @BindView(R.id.tv_noData)
    View tv_noData;          //无数据提示
    private SimpleClinicAdapter simpleClinicAdapter;
    /**
     * Keyed by group id and filled only by getGroupList. Entries are added or overwritten but
     * never removed here. checkGroupInfo reads it to choose between reusing a group and creating
     * one.
     */
    private Map<String, TIMGroupBaseInfo> groupMap = new HashMap<>(); //当前登录的群组集合
    /**
     * The same list instance is handed to the adapter, so the adapter shows changes made here once
     * notifyDataSetChanged is called.
     */
    private List<SimpleClinicResponse> simpleList = new ArrayList<>(); //列表集合
    /**
     * Page size sent with every request; a returned page shorter than this marks the end of the
     * data.
     */
    private int rows = 10;  //每页的条数

    @Override
    public QuickConsultationPresenter newP() {
        return new QuickConsultationPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listener and the adapter must be set up before refresh() runs, because the refresh
        // result is written into simpleList and shown through simpleClinicAdapter.
        initListener();
        initRecyclerView();
        rv_list.refresh();//刷新
    }

    /**
     * 页面监听事件
     */
    private void initListener() {

        // The right-hand title text opens the order history screen.
        myTitleBar.setOnRightTextClickListener(view -> {
            Intent intent = new Intent(context, QuickConsultationOrderHistoryActivity.class);
            startActivity(intent);
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        simpleClinicAdapter = new SimpleClinicAdapter(context, simpleList, new SimpleClinicAdapter.onItemClickListener() {
            @Override
            public void onGrabOrder(View view, int position) {
                // Checks the tapped position against the current list, which a timed reload may
                // have shortened since the row was drawn.
                if (ListUtils.isNoEmpty(simpleList) && position < simpleList.size()) {
                    if (MTuiUtils.isLogin()) {
                        importAccount(simpleList.get(position));
                    } else {
                        showToast("聊天室登录失败，正在重新登录，请稍后重试！");
                        EventBus.getDefault().post(new CheckTUIKitLoginEvent());
                    }
                }
            }

            @Override
            public void onItemClick(View view, int position) {
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context);
        //默认是竖直方向
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(new LRecyclerViewAdapter(simpleClinicAdapter));
        //加载下一页
        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before getData, which reads currentPage into the request.
                currentPage += 1;
                getData(true);
            }
        });
        //刷新列表
        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
                // Also reloads groupMap, so that a later checkGroupInfo finds groups created
                // earlier instead of creating them again.
                getGroupList();//刷新的时候重新获取群组列表，避免存在多次创建群组的情况
            }
        });
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Re-enables load-more, which stopNoMore may have switched off on an earlier short page.
        rv_list.setNoMore(false); //刷新时设置没有更多为false，确保上拉还能继续加载数据
        // Resetting to page 1 makes getSelectTreatRecordResult replace the list rather than append
        // to it.
        currentPage = 1;
        getData(false);
    }

    /**
     * 分页获取快诊记录
     */
    private void getData(boolean isLoadMore) {
        QuickConsultationPageRequest request = new QuickConsultationPageRequest();
        request.setPage(currentPage);
        request.setRows(rows);
        request.setRegiType("7");
        getP().selectQuickTreatrecordPage(request, isLoadMore);
    }

    /**
     * 快诊弹窗
     */
    private void showQuickGrabOrderDialog(SimpleClinicResponse response) {
        String sureBtn = "确定";
        String cancelBtn = "取消";
        String title = "提示";
        String content = "抢单成功后，请您尽快开启就诊，否则30分钟后将自动取消订单";


        // The cancel action is null, so only confirming triggers docRobSingle.
        DialogUtils.showMessageDialog(context,
                title,
                content,
                cancelBtn,
                sureBtn,
                17,
                null, view -> {
                    //点击确定按钮
                    docRobSingle(response);
                });
    }

    /**
     * 快诊医生抢单
     */
    private void docRobSingle(SimpleClinicResponse response) {
        // Builds the rob request from the logged-in doctor's id (left unset when no user info is
        // stored), the org id and the order's rid.
        DocRobSingleRequest request = new DocRobSingleRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
        String orgId = "";
        if (doctorOrgListBean != null) {
            orgId = doctorOrgListBean.getOrgId();
        } else {
            // If no doctor org is selected, the org id is read from stored preferences under
            // "key_orgId", with the literal "orgId" passed as the default.
            orgId = (String) SPUtils.get(context, "key_orgId", "orgId");
        }
        request.setOrgId(orgId);
        request.setRid(response.getRid());
        getP().docQuickRobSingle(request);
    }
    /**
     * 快诊医生抢单
     */
    private void docRobSingleNew(SimpleClinicResponse response) {

        // Copies the patient details from the order, so that after a successful grab the video
        // session can be started with them.
        QuickWorkStationInfo workStationInfo = new QuickWorkStationInfo();
        workStationInfo.setRid(response.getRid());
        workStationInfo.setPatientUserId(response.getUserId());
        workStationInfo.setPatientName(response.getPatiname());
        workStationInfo.setPatientAge(response.getAge());
        workStationInfo.setPatientPhoto(response.getPatPhotoUrl());
        workStationInfo.setOrderNo(response.getTrcode());
        workStationInfo.setPatientSex(response.getPatisex());
        DocRobSingleRequest request = new DocRobSingleRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
        String orgId = "";
        if (doctorOrgListBean != null) {
            orgId = doctorOrgListBean.getOrgId();
        } else {
            orgId = (String) SPUtils.get(context, "key_orgId", "orgId");
        }
        request.setOrgId(orgId);
        request.setRid(response.getRid());
        getP().docRobSingleNew(request, response.getUserId(), workStationInfo);
    }

    /**
     * 停止刷新
     */
    public void stopRefresh() {
        // Ends the refresh indicator, using ConstConfig.defaultPageSize rather than rows.
        rv_list.refreshComplete(ConstConfig.defaultPageSize);
    }

    /**
     * 没有更多
     */
    public void stopNoMore() {
        rv_list.setNoMore(true);
    }

    /**
     * 获取快诊记录结果
     *
     * @param simpleList 数据
     */
    public void getSelectTreatRecordResult(List<SimpleClinicResponse> simpleList) {
        // Only the first page clears the old rows. For example, with rows = 10, a page of 7 items
        // turns off load-more, while a full page of 10 leaves it on, and page 2 is then appended.
        if (currentPage == 1 && ListUtils.isNoEmpty(this.simpleList)) {
            this.simpleList.clear(); //第一页先清除之前数据
        }

        if (ListUtils.isNoEmpty(simpleList)) {
            if (simpleList.size() < rows) {
                stopNoMore();//没有更多数据了
            }
            this.simpleList.addAll(simpleList);
        } else { //数据为空，停止加载更多
            stopNoMore();
        }
        // Visibility depends on the whole accumulated list, so an empty later page keeps the
        // earlier rows on screen.
        if (ListUtils.isNoEmpty(this.simpleList)) {
            tv_noData.setVisibility(View.GONE);
        } else {
            tv_noData.setVisibility(View.VISIBLE);
        }
        simpleClinicAdapter.notifyDataSetChanged();//刷新列表

    }

    /**
     * 快诊抢单成功
     */
    public void getDocRobSingleResult() {
        showToast("抢单成功");
        // Reloads from page 1 so that the grabbed order's new state is shown.
        refreshData();
    }

    /**
     * 快诊抢单成功
     */
    public void docRobSingleNewResult(String urlInfo, String userId, QuickWorkStationInfo info) {
        showToast("抢单成功");
        refreshData();
        // Requests the patient's chat profile with no callback.
        List<String> userId_ = new ArrayList<>();
        userId_.add(userId);
        MTuiUtils.getUsersProfile(userId_, null);
        // The order rid doubles as the chat group id.
        checkGroupInfo(urlInfo, info.getRid(), userId, info);
    }

    /**
     * 导入用户账号
     *
     * @param choseResult 订单信息
     */
    private void importAccount(SimpleClinicResponse choseResult) {
        QuickWorkStationInfo workStationInfo = new QuickWorkStationInfo();
        workStationInfo.setRid(choseResult.getRid());
        workStationInfo.setPatientUserId(choseResult.getUserId());
        workStationInfo.setPatientName(choseResult.getPatiname());
        workStationInfo.setPatientAge(choseResult.getAge());
        workStationInfo.setPatientPhoto(choseResult.getPatPhotoUrl());
        workStationInfo.setOrderNo(choseResult.getTrcode());
        workStationInfo.setPatientSex(choseResult.getPatisex());
        DocRobSingleRequest request = new DocRobSingleRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
        String orgId = "";
        if (doctorOrgListBean != null) {
            orgId = doctorOrgListBean.getOrgId();
        } else {
            orgId = (String) SPUtils.get(context, "key_orgId", "orgId");
        }
        request.setOrgId(orgId);
        request.setRid(choseResult.getRid());

        // An empty patient name is replaced with "患者" before it goes to the presenter.
        String patientName = workStationInfo.getPatientName();
        if (TextUtils.isEmpty(patientName)) {
            patientName = "患者";
        }
        // The patient user id, the request and workStationInfo are handed on and come back through
        // importAccountResult.
        getP().importAccount(choseResult.getUserId(), patientName, request, workStationInfo);
    }

    /**
     * 导入IM用户账号-成功回调
     *
     * @param outPatCertid       病人userId
     * @param workStationRequest 所需参数
     */
    public void importAccountResult(String outPatCertid, DocRobSingleRequest workStationRequest, QuickWorkStationInfo patientInfo) {
        // outPatCertid is passed on as the patient user id, so it reaches docRobSingleNewResult as
        // userId.
        getP().docRobSingleNew(workStationRequest, outPatCertid, patientInfo);
    }

    /**
     * 检测群组信息查找对应群组 - 创建/加入群组
     */
    private void checkGroupInfo(String urlInfo, String groupId, String userId, QuickWorkStationInfo info) {
        // groupMap can be out of date until getGroupList answers. A miss goes to createGroup,
        // whose error handling covers a group that already exists.
        TIMGroupBaseInfo timGroupBaseInfo = groupMap.get(groupId); //获取对应的群组信息
        if (timGroupBaseInfo != null) {
            startVideoChar(urlInfo, groupId, info);  //跳转群聊处理逻辑
        } else {
            createGroup("快诊", groupId, userId, urlInfo, info);//创建群组
        }
    }

    /**
     * 创建群组
     *
     * @param name    群名称
     * @param groupId 群id
     * @param userId  群成员id
     */
    private void createGroup(String name, String groupId, String userId, String urlInfo, QuickWorkStationInfo info) {
        // The patient is added as the member, with "患者" passed along as the label.
        MTuiUtils.createGroupTui(name, groupId, userId, "患者", new MTuiUtils.OnCreateGroupListener() {
            @Override
            public void onSuccess(String itemInfo) {
                // All three steps start without waiting for each other: the invite check,
                // reloading groupMap and starting the video.
                getGroupMemberList(groupId, userId);
                getGroupList();//创建成功后重新获取数据列表
                startVideoChar(urlInfo, groupId, info);  //跳转群聊处理逻辑
            }

            @Override
            public void onError(int code, String s) {
                if (code == 10021) { //已经创建
                    joinGroup(groupId, urlInfo, info);//调用加入群组接口,然后跳转到群聊界面
                } else if (code == 10025) { //已经是群组成员
                    startVideoChar(urlInfo, groupId, info);  //跳转群聊处理逻辑
                } else {
                    showToast("文字聊天登录失败，请重新登录！");
                }
            }
        });
    }

    /**
     * 加入群组
     *
     * @param groupId 群组ID
     */
    private void joinGroup(String groupId, String urlInfo, QuickWorkStationInfo info) {
        // The join is sent with an empty message. Success and failure both continue to
        // startVideoChar, so a failed join still opens the session.
        MTuiUtils.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getGroupList();//加入群组的时候重新获取群组列表
                startVideoChar(urlInfo, groupId, info);//跳转群聊逻辑
            }

            @Override
            public void onError(int code, String s) {
                startVideoChar(urlInfo, groupId, info);//跳转群聊逻辑
            }
        });
    }

    /**
     * 获取群成员列表信息
     */
    private void getGroupMemberList(String groupId, String userId) {
        MTuiUtils.getGroupMemberList(groupId, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                if (v2TIMGroupMemberInfoResult != null) {
                    LogUtils.i(TAG, "getGroupMemberList() onSuccess  result = " + v2TIMGroupMemberInfoResult.getMemberInfoList());
                    if (ListUtils.isNoEmpty(v2TIMGroupMemberInfoResult.getMemberInfoList())) {
                        // A group with fewer than two members is taken to lack the patient, so
                        // only that user is invited. The outcome of the invite is ignored.
                        if (v2TIMGroupMemberInfoResult.getMemberInfoList().size() < 2) { //邀请病人加入群聊
                            List<String> memList = new ArrayList<>();
                            memList.add(userId);
                            MTuiUtils.inviteGroupMember(groupId, memList, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {
                                    //邀请成功
                                }

                                @Override
                                public void onError(int i, String s) {
                                    //邀请失败
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * 跳转群聊处理逻辑
     *
     * @param groupId 群id
     */
    private void startVideoChar(String urlInfo, String groupId, QuickWorkStationInfo info) {
        // Only the "医生已接单" group message depends on the chat login. The shared state and the video
        // service below are set up either way.
        if (MTuiUtils.isLogin()) {

            MTuiUtils.sendGroupTextMessage("医生已接单", groupId, null);

        } else {
            showToast("聊天室登录失败，请重试！");
            EventBus.getDefault().post(new CheckTUIKitLoginEvent());
        }
        // The shared singleton is filled before the service starts: the video type is 7, the id is
        // the group id, and it also holds the patient info.
        ComUsedIdentificationInformation.getInstance().setVideoType(7);
        ComUsedIdentificationInformation.getInstance().setId(groupId);
        ComUsedIdentificationInformation.getInstance().setInfo(info);
        // The event carries urlInfo, the group id and the patient info, and is passed to the
        // service as a serializable extra.
        BaseEngineHelperInitEvent initEvent = new BaseEngineHelperInitEvent(urlInfo);
        initEvent.setId(groupId);
        initEvent.setInfo(info);
        Intent intent = new Intent(context, VideoLiveService.class);
        intent.putExtra("name", TAG);
        intent.putExtra("IntentSerializableType", initEvent);
        startService(intent);
    }

    /**
     * 获取群组列表
     */
    private void getGroupList() {
        // Without a chat login, groupMap stays as it is. On success, each group is stored under
        // its id.
        if (MTuiUtils.isLogin()) {
            MTuiUtils.getGroupListTui(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                @Override
                public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                    if (ListUtils.isNoEmpty(timGroupBaseInfos)) {
                        for (TIMGroupBaseInfo timGroupBaseInfo : timGroupBaseInfos) {
                            groupMap.put(timGroupBaseInfo.getGroupId(), timGroupBaseInfo);
                        }
                    }
                }

                @Override
                public void onError(int i, String s) {
                }
            });
        }
    }

    /**
     * 退出群聊
     */
    private void quitGroup(String groupId) {
        // On success the local conversation for the group is deleted too; errors are ignored.
        MTuiUtils.quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ConversationManagerKit.getInstance().deleteConversation(groupId, true);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }


    /**
     * Replaced with a new timer on every start.
     */
    private MyCountDownTimerUtils countDownTimerUtils;
    /**
     * True from onStart or onResume until onPause. onResume sets it again, so polling restarts
     * after a pause.
     */
    private boolean isLogin = true;
    /**
     * Stops a second timer from starting, since onStart and onResume both call startCountDown.
     */
    private boolean isRun = false;
    @Override
    protected void onStart() {
        super.onStart();
        isLogin = true;
        startCountDown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = true;
        startCountDown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isLogin = false;
        cancelCountDown();
    }

    /**
     * 开启定时获取数据计时器
     */
    public void startCountDown() {
        if (isLogin && !isRun) {
            // The timer runs for 10 s with 1 s ticks. Only onFinish does work.
            countDownTimerUtils = new MyCountDownTimerUtils(1000 * 10, 1000);
            isRun = true;
            countDownTimerUtils.start();
            countDownTimerUtils.setCountDownTimerListener(new MyCountDownTimerUtils.OnCountDownTimerListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // Reloads page 1, then clears isRun before calling startCountDown again, so
                    // the guard lets the next cycle begin. The loop keeps going until onPause
                    // clears isLogin and cancels the timer.
                    refreshData();
                    isRun = false;
                    startCountDown();
                }
            });
        }

    }

    /**
     * 取消计时器
     */
    public void cancelCountDown() {
        // Acts only on a running timer. Clearing isRun lets the next onResume start a fresh one.
        if (countDownTimerUtils != null && isRun) {
            isRun = false;
            countDownTimerUtils.cancel(); //取消计数
        }
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_consultation;
    }
}
