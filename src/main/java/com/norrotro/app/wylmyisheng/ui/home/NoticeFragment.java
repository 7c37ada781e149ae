package com.norrotro.app.wylmyisheng.ui.home;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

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
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.eventbus.event.ReceivedMessageEvent;
import com.norrotro.app.wylmyisheng.eventbus.event.UpdateOnlineInfoEvent;
import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.NoticeListModel;
import com.norrotro.app.wylmyisheng.model.NoticeModel;
import com.norrotro.app.wylmyisheng.ui.home.adapter.NoticeHistoryAdapter;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the notices the logged-in user has published, of the "type" given in the fragment
 * arguments. Each notice id doubles as an IM group id, so opening a notice enters or creates that
 * group's chat.
 */
public class NoticeFragment extends XFragment {
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    private NoticeHistoryAdapter noticeAdapter;
    private String TAG = "NoticeFragmentLog";
    private boolean isInitGroupList = false;
    /**
     * Keyed by group id. Entries are only ever added, so a group seen once stays known for the
     * fragment's lifetime.
     */
    private Map<String, TIMGroupBaseInfo> groupMap = new HashMap<>();
    /**
     * Id of the notice whose chat is currently open; empty means none. Incoming messages for this
     * notice are not flagged as news.
     */
    private String objId = "";

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragment needs an arguments bundle; getArguments() returning null here throws
        // NullPointerException.
        final String type = getArguments().getString("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        noticeAdapter = new NoticeHistoryAdapter(getActivity());
        recyclerView.setAdapter(new LRecyclerViewAdapter(noticeAdapter));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onNext replace the list rather than append to it. The
                // group map is reloaded alongside.
                currentPage = 1;
                getData(type);
                getGroupList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number is raised before the request, and the result is appended to the
                // current list.
                currentPage++;
                getData(type);
            }
        });

        noticeAdapter.setOnRecyclerViewItemClickListener(new NoticeHistoryAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onReply(int position) {
                // The position is checked against the current list, which a refresh may have
                // replaced since the row was drawn.
                if (ListUtils.isNoEmpty(noticeAdapter.getDataList()) && position < noticeAdapter.getDataList().size()) {
                    NoticeModel data = noticeAdapter.getDataList().get(position);
                    if (MTuiUtils.isLogin()) {
                        importAccount(data, data.getUserId(), data.getUserName());
                    } else {
                        showMessage("图文诊室登录失败,请重新登录");
                    }
                }
            }

            @Override
            public void onLook(int position) {
                if (ListUtils.isNoEmpty(noticeAdapter.getDataList()) && position < noticeAdapter.getDataList().size()) {
                    NoticeModel data = noticeAdapter.getDataList().get(position);
                    if (MTuiUtils.isLogin()) {
                        importAccount(data, data.getUserId(), data.getUserName());
                    } else {
                        showMessage("图文诊室登录失败,请重新登录");
                    }
                }
            }
        });

        getData(type);
        getGroupList();
    }

    /**
     * Loads page currentPage with defaultPageSize items for the current user.
     */
    private void getData(String type) {
        Api.getRxbService()
                .getMyPublishNoticeList(type, MMKVUtil.getString(DocInfoConst.userId), currentPage, ConstConfig.defaultPageSize)
                .compose(XApi.<NoticeListModel>getApiTransformer())
                .compose(XApi.<NoticeListModel>getScheduler())
                .compose(this.<NoticeListModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<NoticeListModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The refresh/load-more indicator is stopped on failure as well, so it
                        // does not spin forever.
                        recyclerView.refreshComplete(ConstConfig.defaultPageSize);
                    }

                    @Override
                    public void onNext(NoticeListModel data) {
                        recyclerView.refreshComplete(ConstConfig.defaultPageSize);
                        // An empty result page ends load-more.
                        if (data.getResultValue() == null || (data.getResultValue().getResult() != null && data.getResultValue().getResult().size() < 1)) {
                            recyclerView.setNoMore(true);
                        }
                        if (currentPage == 1) {
                            noticeAdapter.setDataList(data.getResultValue().getResult());
                        } else {
                            noticeAdapter.addAll(data.getResultValue().getResult());
                        }
                        // Freshly loaded items carry no news flag, so unread state is reapplied
                        // from the IM conversations after every load.
                        getConversationList();
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming back to this screen means no notice chat is open any more.
        objId = "";
    }

    private void startNoticeActivity(NoticeModel data) {
        // Recorded before the chat starts so messages arriving for this notice do not mark it as
        // news.
        objId = data.getId();
        StartActivityUtils.startNoticeActivity(context, data);
    }

    private void getGroupList() {
        if (MTuiUtils.isLogin()) {
            // Only runs while the IM login is active. Errors are ignored and leave groupMap as it
            // was.
            MTuiUtils.getGroupListTui(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess(List<TIMGroupBaseInfo> timGroupCacheInfos) {
                    isInitGroupList = true;
                    if (ListUtils.isNoEmpty(timGroupCacheInfos)) {
                        for (TIMGroupBaseInfo baseInfo : timGroupCacheInfos) {
                            groupMap.put(baseInfo.getGroupId(), baseInfo);
                        }
                    }
                }
            });
        }
    }

    /**
     * Registers the patient account with the service before entering the chat. On failure only the
     * loading dialog is closed.
     */
    private void importAccount(final NoticeModel data, final String account, final String accountInfo) {
        showLoading("正在进入图文诊室...");
        Api.getWapPatService().importAccount(account, accountInfo)
                .compose(XApi.<BaseWapPatResult<Integer>>getApiTransformer())
                .compose(XApi.<BaseWapPatResult<Integer>>getScheduler())
                .compose(this.<BaseWapPatResult<Integer>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseWapPatResult<Integer> result) {
                        hideLoading();
                        checkTuiKitActivity(data);
                        List<String> stringList = new ArrayList<>();
                        stringList.add(account);
                        MTuiUtils.getUsersProfile(stringList, null);
                    }
                });
    }

    private void checkTuiKitActivity(NoticeModel data) {
        // The notice id is used as the group id. A known group is opened directly; otherwise one
        // is created.
        TIMGroupBaseInfo timGroupBaseInfo = groupMap.get(data.getId());
        if (timGroupBaseInfo != null) {
            startNoticeActivity(data);
        } else {
            // Falls back to a generic label when the notice has no user name.
            String docName = StringUtils.isNoEmpty(data.getUserName()) ? data.getUserName() : "患者";
            createGroup("张榜", data.getId(), data.getUserId(), docName, MMKVUtil.getString(DocInfoConst.doctorName), data);
        }
    }

    private void createGroup(String groupType, final String groupId, final String account, String userCardName, final String doctorNameCard, final NoticeModel data) {
        MTuiUtils.createGroupTui(groupType, groupId, account, userCardName, new MTuiUtils.OnCreateGroupListener() {
            @Override
            public void onSuccess(String group) {
                // Reloads the map so the next tap on this notice finds the new group and skips
                // creation.
                getGroupList();
                startNoticeActivity(data);
                // Member cards are set for both the patient and the logged-in doctor.
                setGroupMemberInfo(group, account, userCardName);
                setGroupMemberInfo(group, V2TIMManager.getInstance().getLoginUser(), doctorNameCard);
            }

            @Override
            public void onError(int code, String desc) {
                // group already exists: join it instead
                if (code == 10021) {
                    joinGroup(groupId, groupType + " " + userCardName, data);
                }
            }
        });
    }

    private void setGroupMemberInfo(String groupId, String account, String userName) {
        MTuiUtils.setGroupMemberInfo(groupId, account, userName);
    }

    private void joinGroup(String groupId, String remask, NoticeModel data) {
        MTuiUtils.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess() {
                getGroupList();
                startNoticeActivity(data);
            }
        });
    }

    /**
     * Linear search by id; returns null when nothing matches. noticeId must be non-null because
     * equals is called on it.
     */
    private NoticeModel getValueBean(String noticeId) {
        if (ListUtils.isNoEmpty(noticeAdapter.getDataList())) {
            for (NoticeModel noticeModel : noticeAdapter.getDataList()) {
                if (StringUtils.isNoEmpty(noticeModel.getId()) && noticeId.equals(noticeModel.getId())) {
                    return noticeModel;
                }
            }
        }
        return null;
    }

    private void getConversationList() {
        List<TIMConversation> timConversationList = TIMManager.getInstance().getConversationList();
        if (ListUtils.isNoEmpty(timConversationList)) {
            for (TIMConversation timConversation : timConversationList) {
                // Only group conversations with unread messages set the flag. This path never
                // clears it.
                if (timConversation.getType() == TIMConversationType.Group && timConversation.getUnreadMessageNum() > 0) {
                    NoticeModel noticeModel = getValueBean(timConversation.getPeer());
                    if (noticeModel != null) {
                        noticeModel.setNews(true);
                    }
                }
            }
            // The adapter is refreshed only when there is at least one conversation.
            noticeAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateOnlineInfoEvent event) {
        // The event's order id is matched against notice ids. Only the first match is updated,
        // after which the loop stops.
        if (StringUtils.isNoEmpty(event.getOrderId()) && ListUtils.isNoEmpty(noticeAdapter.getDataList())) {
            for (NoticeModel noticeModel : noticeAdapter.getDataList()) {
                if (StringUtils.isNoEmpty(noticeModel.getId()) && event.getOrderId().equals(noticeModel.getId())) {
                    noticeModel.setNoticeState("4");
                    noticeAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReceivedMessageEvent event) {
        LogUtils.i(TAG, "ReceivedMessageEvent = " + event.toString());
        if (ListUtils.isNoEmpty(event.getList())) {
            for (String currentGroupID : event.getList()) {
                NoticeModel noticeModel = getValueBean(currentGroupID);
                if (noticeModel != null) {
                    // With no chat open, or a notice lacking an id, the notice is always flagged.
                    if (StringUtils.isEmpty(objId) || !StringUtils.isNoEmpty(noticeModel.getId())) {
                        noticeModel.setNews(true);
                    } else {
                        // the notice currently open is not marked as having news
                        if (!objId.equals(noticeModel.getId())) {
                            noticeModel.setNews(true);
                        }
                    }
                } else {
                    LogUtils.e(TAG, "valueBean is null.");
                }
            }
            // A single refresh after all groups are processed, rather than one per group.
            noticeAdapter.notifyDataSetChanged();
        }
    }
}
