package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.eventbus.event.ReceivedMessageEvent;
import com.norrotro.app.wylmyisheng.eventbus.event.UpdateOnlineInfoEvent;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.OnlineConsultationModel;
import com.norrotro.app.wylmyisheng.ui.home.presenter.OnlineListFragmentPresenter;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.OnlineAdapter;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.event.EndOfChatEvent;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OnlineListFragment extends XFragment<OnlineListFragmentPresenter> {

    private String TAG = "OnlineListFragmentLog";

    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerView;

    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    @BindView(R.id.noData)
    View noData;

    private OnlineAdapter onlineAdapter;

    private String type = "1,2,3,4";

    private boolean isInitGroupList = false;
    private Map<String, TIMGroupBaseInfo> groupMap = new HashMap<>();

    private String objId = "";

    private SwipeRefreshLayout srl;

    private boolean isInitView = false;
    private boolean isVisible = false;

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        initView();
        initRecyclerView();

        lRecyclerView.refresh();

        srl.setOnRefreshListener(() -> refreshData());

        isInitView = true;
    }

    private void initView() {
        srl = noData.findViewById(R.id.srl);
    }

    private void initRecyclerView() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        onlineAdapter = new OnlineAdapter(getActivity());
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(onlineAdapter);
        lRecyclerView.setAdapter(lRecyclerViewAdapter);

        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getAllConsultByQueryAndStatus(type);
            }
        });

        onlineAdapter.setReplayListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!ListUtils.isNoEmpty(onlineAdapter.getDataList()) || position >= onlineAdapter.getDataList().size()) {
                    showMessage("参数错误");
                    return;
                }

                OnlineConsultationModel.ResultValueBean.ResultBean data = onlineAdapter.getDataList().get(position);

                if (MTuiUtils.isLogin()) {
                    importAccount(position, data.getPatientId(), data.getPatientName());
                    sendMsgWhenDocFirstResponse(data.getId());
                } else {
                    showMessage("图文诊室登录失败,请重新登录");
                }
            }
        });

        onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
            }
        });

    }

    private void refreshData() {
        currentPage = 1;
        lRecyclerView.setNoMore(false);
        getAllConsultByQueryAndStatus(type);
        getGroupList();
    }

    public void stopRefresh() {
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
        lRecyclerView.refreshComplete(ConstConfig.defaultPageSize);
    }

    private void sendData(OnlineConsultationModel.ResultValueBean.ResultBean data) {
        LogUtils.i("Push", "sendData(OnlineConsultationModel.ResultValueBean.ResultBean data)");

        JSONObject json = new JSONObject();
        try {
            json.put("extKey", data.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String extData = json.toString();

        V2TIMOfflinePushInfo extInfo = new V2TIMOfflinePushInfo();
        extInfo.setExt(extData.getBytes());
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage("你好  ");
        extInfo.setTitle("医生回复");

        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, data.getId(),
                0, false, extInfo, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int i) {
                        LogUtils.i("Push", "sendGroupTextMessage() onProgress i = " + i);
                    }

                    @Override
                    public void onError(int i, String s) {
                        LogUtils.i("Push", "sendGroupTextMessage() onError i = " + i + " s = " + s);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        LogUtils.i("Push", "sendMessage() onSuccess ");
                    }
                });
    }

    public void sendMsgWhenDocFirstResponseResult() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i(TAG, "isVisibleToUser = " + isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            getData(type);
        }
    }

    private void getData(String type) {
        if (isInitView && isVisible) {
            if (onlineAdapter == null || ListUtils.isEmpty(onlineAdapter.getDataList())) {
                getAllConsultByQueryAndStatus(type);
            }
        }
    }

    private void getAllConsultByQueryAndStatus(final String sType) {
        Api.getRxbService()
                .getAllConsultByQueryAndStatus(MMKVUtil.getString(DocInfoConst.userId), sType, "", currentPage, ConstConfig.defaultPageSize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())//做生命周期绑定
                .subscribe(new ApiSubscriber<OnlineConsultationModel>() {
                    @Override
                    public void onNext(OnlineConsultationModel data) {
                        stopRefresh();

                        if (data == null) {
                            return;
                        }

                        if (data.getResultValue().getResult() == null) {
                            lRecyclerView.setNoMore(true);
                            return;
                        }
                        if (data.getResultValue().getResult().size() < ConstConfig.defaultPageSize) {
                            lRecyclerView.setNoMore(true);
                        }

                        if (sType.equals(type)) {
                            if (currentPage == 1) {
                                onlineAdapter.setDataList(data.getResultValue().getResult());
                            } else {
                                onlineAdapter.addAll(data.getResultValue().getResult());
                            }
                        }

                        getConversationList();

                        if (onlineAdapter.getItemCount() > 0) {
                            lRecyclerView.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        } else {
                            lRecyclerView.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        stopRefresh();
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }

    @Override
    public OnlineListFragmentPresenter newP() {
        return new OnlineListFragmentPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();

        objId = "";
    }

    private void getGroupList() {
        if (MTuiUtils.isLogin()) {
            MTuiUtils.getGroupListTui(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                    isInitGroupList = true;
                    if (ListUtils.isNoEmpty(timGroupBaseInfos)) {
                        for (TIMGroupBaseInfo info : timGroupBaseInfos) {
                            groupMap.put(info.getGroupId(), info);
                        }
                    }
                }
            });
        }
    }

    private void importAccount(int pos, String patientId, String patientName) {
        getP().importAccount(pos, patientId, patientName);
    }

    public void importAccountResult(int pos, String patientId) {
        checkTuiKitActivity(pos);

        List<String> accounts = new ArrayList<>();
        accounts.add(patientId);

        MTuiUtils.getUsersProfile(accounts, null);
    }

    private void sendMsgWhenDocFirstResponse(String id) {
        getP().sendMsgWhenDocFirstResponse(id);
    }

    private void checkTuiKitActivity(int pos) {
        String id = onlineAdapter.getDataList().get(pos).getId();

        TIMGroupBaseInfo info = groupMap.get(id);

        if (info != null) {
            startOnlineActivity(onlineAdapter.getDataList().get(pos));
        } else {
            String docNameCard = MMKVUtil.getString(DocInfoConst.doctorName);

            String patientName = "患者";

            if (StringUtils.isNoEmpty(onlineAdapter.getDataList().get(pos).getPatientName())) {
                patientName = onlineAdapter.getDataList().get(pos).getPatientName();
            }

            createGroup("咨询", onlineAdapter.getDataList().get(pos).getId(), onlineAdapter.getDataList().get(pos).getPatientId(),
                    patientName, docNameCard, onlineAdapter.getDataList().get(pos));
        }

        if (onlineAdapter.getDataList().get(pos).isNews()) {
            onlineAdapter.getDataList().get(pos).setNews(false);
            onlineAdapter.notifyItemChanged(pos);
        }
    }

    private void createGroup(String groupName, String groupId, String account, String nameCard, String docNameCard,
                             final OnlineConsultationModel.ResultValueBean.ResultBean data) {
        MTuiUtils.createGroupTui(groupName, groupId, account, nameCard, new MTuiUtils.OnCreateGroupListener() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                if (errorCode == 10021) {
                    joinGroup(groupId, groupName + " " + nameCard, data);
                } else if (errorCode == 10025) {
                    startOnlineActivity(data);
                } else {
                    showMessage("登录失败，请重新登录！");
                }
            }

            @Override
            public void onSuccess(String s) {
                getGroupList();
                startOnlineActivity(data);

                setGroupMemberInfo(s, account, nameCard);
                setGroupMemberInfo(s, V2TIMManager.getInstance().getLoginUser(), docNameCard);
            }
        });
    }

    private void setGroupMemberInfo(String groupId, String userID, String nameCard) {
        MTuiUtils.setGroupMemberInfo(groupId, userID, nameCard);
    }

    private void joinGroup(String groupId, String groupDisplayName, final OnlineConsultationModel.ResultValueBean.ResultBean data) {
        MTuiUtils.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getGroupList();
                startOnlineActivity(data);
            }

            @Override
            public void onError(int code, String desc) {
                startOnlineActivity(data);
            }
        });
    }

    private void startOnlineActivity(OnlineConsultationModel.ResultValueBean.ResultBean data) {
        objId = data.getId();
        StartActivityUtils.startOnlineActivity(context, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EndOfChatEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateOnlineInfoEvent event) {

        if (StringUtils.isNoEmpty(event.getOrderId()) && ListUtils.isNoEmpty(onlineAdapter.getDataList())) {
            for (OnlineConsultationModel.ResultValueBean.ResultBean data : onlineAdapter.getDataList()) {
                if (StringUtils.isNoEmpty(data.getId()) && event.getOrderId().equals(data.getId())) {
                    data.setStatus("4");

                    onlineAdapter.notifyDataSetChanged();

                    break;
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceivedMessageEvent event) {
        LogUtils.i(TAG, "ReceivedMessageEvent = " + event.toString());
        if (ListUtils.isNoEmpty(event.getList())) {
            for (String s : event.getList()) {
                OnlineConsultationModel.ResultValueBean.ResultBean data = getValueBean(s);
                if (data != null) {
                    if (!StringUtils.isEmpty(objId)) {
                        if (!objId.equals(data.getId())) {
                            data.setNews(true);
                        }
                    } else {
                        data.setNews(true);
                    }
                } else {
                    LogUtils.e(TAG, "valueBean is null.");
                }
            }

            onlineAdapter.notifyDataSetChanged();
        }
    }

    private OnlineConsultationModel.ResultValueBean.ResultBean getValueBean(String id) {
        if (ListUtils.isNoEmpty(onlineAdapter.getDataList())) {
            for (OnlineConsultationModel.ResultValueBean.ResultBean data : onlineAdapter.getDataList()) {
                if (id.equals(data.getId())) {
                    return data;
                }
            }
        }
        return null;
    }

    private void getConversationList() {
        List<TIMConversation> list = TIMManager.getInstance().getConversationList();

        if (ListUtils.isNoEmpty(list)) {
            for (TIMConversation info : list) {
                if (info.getType() == TIMConversationType.Group && info.getUnreadMessageNum() > 0) {
                    OnlineConsultationModel.ResultValueBean.ResultBean bean = getValueBean(info.getPeer());
                    if (bean != null) {
                        bean.setNews(true);
                    }
                }
            }

            onlineAdapter.notifyDataSetChanged();
        }


    }


}
