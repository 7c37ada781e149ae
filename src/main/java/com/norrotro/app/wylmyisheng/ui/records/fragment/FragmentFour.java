/*
 * Shows a paged list of the doctor's treatment records for tab type 4, loaded through the Pfour
 * presenter, and opens an image-and-text chat room for a record. Loading starts only once the view
 * is initialised and the fragment is visible. Pull-to-refresh resets to page 1 and load-more
 * advances the page, and presenter results are merged into the shared list that backs the adapter.
 * Chat entry imports the patient account, reuses a cached group whose ID equals the record's objId
 * or else creates one (joining it instead on error code 10021), then asks the server for room
 * entry before launching the chat screen.
 */
package com.norrotro.app.wylmyisheng.ui.records.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.MyBaseRecyclerAdapter;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.eventbus.CheckTUIKitLoginEvent;
import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.ui.records.presenter.Pfour;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.ImageLoadUtil;
import com.norrotro.app.wylmyisheng.util.Md5Util;
import com.norrotro.app.wylmyisheng.util.SPUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FragmentFour extends XFragment<Pfour> {

    @Override
    public Pfour newP() {
        return new Pfour();
    }

    private String TAG = "FragmentFourLog";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    public MyBaseRecyclerAdapter<FindDoctorTreatRecordModelResponse> adapter;

    /**
     * Backs the adapter directly; results mutate it in place and then notify the adapter, so
     * replacing the reference would leave the adapter showing the old list.
     */
    public List<FindDoctorTreatRecordModelResponse> list = new ArrayList<>();
    private TextView emptyView;
    /**
     * A load happens only when both flags are true. isVisible is cleared after each load, so
     * another visibility change is needed before the next automatic load.
     */
    private boolean isInitView = false;
    private boolean isVisible = false;
    /**
     * Rows requested per page; a page shorter than this is treated as the last one.
     */
    private int pageSize = 10;
    /**
     * Cache of the logged-in user's groups keyed by group ID, refilled by getGroupList and read by
     * checkTuiKitActivity.
     */
    private Map<String, TIMGroupBaseInfo> groupMap = new HashMap<>();

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can arrive before initData has bound the views; isCanLoadData then does
        // nothing, and initData triggers the load later.
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }
    }

    private void isCanLoadData() {
        if (isInitView && isVisible) {
            lazyLoad();
            // The group cache is refreshed alongside the list so that chat entry can find existing
            // rooms.
            getGroupList();
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        // autoRefresh shows the refresh header and fires the refresh listener set in initRecycle,
        // which fetches page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycle();
        // Set only after initRecycle, so lazyLoad never runs against an unconfigured
        // refreshLayout.
        isInitView = true;
        isCanLoadData();
    }

    /**
     * Same steps as the pull-down listener, exposed for callers outside the fragment.
     */
    public void startRefresh() {
        currentPage = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
    }


    /**
     * Stops both the refresh and the load-more animation, whichever one was running.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    private void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MyBaseRecyclerAdapter<FindDoctorTreatRecordModelResponse>(R.layout.item_records_four, list) {
            @Override
            protected void convert(BaseViewHolder helper, FindDoctorTreatRecordModelResponse item) {
                // Prefixing an empty string turns a null order number into the text null instead
                // of passing null to setText.
                helper.setText(R.id.tv_order_number, "" + item.getObjOrderNo());
                int sexImg = R.mipmap.patient_male;
                if (StringUtils.isNoEmpty(item.getObjPatiSex())){
                    // Sex may arrive as code 2 or as the character 女; anything else, including
                    // empty, keeps the male placeholder.
                    if ("2".equals(item.getObjPatiSex()) || "女".equals(item.getObjPatiSex())) {
                        sexImg = R.mipmap.patient_female;
                    }
                }

                ImageLoadUtil.loadHeadImage(context, item.getObjPhotoUrl(), helper.getView(R.id.iv_portrait), sexImg);
                helper.setText(R.id.tv_nickname, item.getObjPatiName());
                helper.setText(R.id.tv_name, item.getObjPatiName());
                helper.setText(R.id.tv_price, StringUtils.formatCheck(item.getObjFee()));
                helper.setText(R.id.tv_time, item.getObjStartTime() + "\n" + item.getObjEndTime());
                // Registers RTextView so that its taps reach the child-click listener below.
                helper.addOnClickListener(R.id.RTextView);
            }
        };

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a position that is stale because a refresh cleared or shortened
                // the list.
                if (view.getId() == R.id.RTextView && ListUtils.isNoEmpty(list) && position < list.size()) {
                    Map map = new HashMap();
                    map.put("rid", list.get(position).getObjId());
                    map.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
                    // Signs the request with the MD5 of the record id followed by the stored key;
                    // for example, id 42 hashes the string 42 followed by the key.
                    map.put("ciphertext", Md5Util.md5_32(list.get(position).getObjId() + (String) SPUtils.get(context, "KEY", "key")));
                    getP().updateDocTreatOrStatus(map);
                }

            }
        });


        // The adapter shows this view whenever list is empty.
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setGravity(Gravity.CENTER);
        adapter.setEmptyView(emptyView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            //上拉刷新
            currentPage++;
            getData();
        });

        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            //下拉刷新
            currentPage = 1;
            // Re-enables load-more, which an earlier short page may have disabled.
            refreshLayout.setEnableLoadMore(true);
            getData();
        });
    }


    private void getData() {

        Map map = new HashMap();
        String doctorId = (String) SPUtils.get(context, "DoctorId", "doctorId");
        map.put("doctorId", doctorId);
        map.put("status", "-1");
        map.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        // The status value -1 is part of the signature: the MD5 covers doctorId, then -1, then the
        // stored key, so the status parameter and this string must change together.
        map.put("ciphertext", Md5Util.md5_32(doctorId + "-1" + (String) SPUtils.get(context, "KEY", "key")));
        map.put("tabType", String.valueOf(4));
        map.put("page", String.valueOf(currentPage));
        map.put("rows", String.valueOf(pageSize));
        getP().findDoctrTreatrecordNew(map);
    }

    public void findDoctrTreatrecordNewResult(List<FindDoctorTreatRecordModelResponse> list) {
        // Page 1 replaces the contents and later pages append. Example: with 20 rows shown after
        // page 2, a pull-down refresh returning 10 rows leaves 10.
        if (currentPage == 1 && ListUtils.isNoEmpty(this.list)) {
            this.list.clear();
        }
        // A null, empty or short page disables load-more. Example: 7 rows with pageSize 10 ends
        // paging, while exactly 10 rows leaves it on, and the next page may come back empty.
        if (ListUtils.isEmpty(list) || list.size() < pageSize) {
            refreshLayout.setEnableLoadMore(false);
        }
        if (ListUtils.isNoEmpty(list)) {
            this.list.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 图文聊天
     */
    private void graphicChat(int position) {
        if (!ListUtils.isNoEmpty(list)) {
            return;
        }
        if (position >= list.size()) {
            return;
        }
        FindDoctorTreatRecordModelResponse item = list.get(position);
        if (MTuiUtils.isLogin()) {
            importAccount(position, item.getObjPatiUserId(), item.getObjPatiName());
        } else {
            showMessage("图文诊室登录失败,请重新登录");
            EventBus.getDefault().post(new CheckTUIKitLoginEvent());
        }
    }


    private void importAccount(final int position, final String uid, String userName) {
        showLoading("正在进入图文诊室...");
        // The request is bound to the fragment lifecycle, so its callbacks stop once the fragment
        // is destroyed.
        Api.getWapPatService().importAccount(uid, userName)
                .compose(XApi.<BaseWapPatResult<Integer>>getApiTransformer())
                .compose(XApi.<BaseWapPatResult<Integer>>getScheduler())
                .compose(this.<BaseWapPatResult<Integer>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        LogUtils.e(TAG, "error = " + error);
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseWapPatResult<Integer> result) {
                        hideLoading();
                        // Chat entry continues only after the import succeeds; on failure the
                        // loading dialog is just hidden.
                        checkTuiKitActivity(position);
                        List<String> s = new ArrayList();
                        s.add(uid);
                        // Fetches the patient's profile without a callback.
                        MTuiUtils.getUsersProfile(s, null);
                    }
                });
    }

    private void checkTuiKitActivity(int position) {
        FindDoctorTreatRecordModelResponse item = list.get(position);
        // Groups are created with the record's objId as their ID, so the record id is the key into
        // groupMap. A miss means the cache lacks it: either no group exists yet, or getGroupList
        // has not returned.
        TIMGroupBaseInfo info = groupMap.get(list.get(position).getObjId());
        if (info != null) {
            startTuiKitUIActivity(info.getGroupId(), item.getObjOrderNo());
        } else {
            // Creates a group named 门诊 whose ID is the record id, adding the patient and passing
            // the doctor's stored name for the member card.
            createGroup("门诊", item.getObjId(), item.getObjPatiUserId(), item.getObjPatiName(), MMKVUtil.getString(DocInfoConst.doctorName));

        }

        // Clears the record's new-message flag and redraws only that row.
        if (list.get(position).isNews()) {
            list.get(position).setNews(false);
            adapter.notifyItemChanged(position);
        }
    }

    private void getGroupList() {
        // Without a chat SDK login, the cache keeps its previous contents.
        if (MTuiUtils.isLogin()) {
            MTuiUtils.getGroupListTui(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                    //群列表
                    if (groupMap.size() > 0) {
                        // Cleared before refilling so that groups no longer returned drop out of
                        // the cache.
                        groupMap.clear();
                    }
                    if (ListUtils.isNoEmpty(timGroupBaseInfos)) {
                        for (TIMGroupBaseInfo info : timGroupBaseInfos) {
                            groupMap.put(info.getGroupId(), info);
                        }
                    }

                }
            });


        }
    }


    //创建群
    private void createGroup(String groupName, String groupId, String imuid, String name, String docName) {
        MTuiUtils.createGroupTui(groupName, groupId, imuid, name, new MTuiUtils.OnCreateGroupListener() {
            @Override
            public void onSuccess(String newGroupId) {
                // Refreshes the cache so the new group is found next time without another create.
                getGroupList();
                startTuiKitUIActivity(newGroupId, groupName);
                //设置群成员名片
                setGroupMemberInfo(newGroupId, imuid, name);
                // The second card sets the logged-in user's own name in the group to the stored
                // doctor name.
                setGroupMemberInfo(newGroupId, V2TIMManager.getInstance().getLoginUser(), docName); //把自己的昵称改成真实的名字
            }

            @Override
            public void onError(int code, String msg) {
                // On code 10021 the create is not retried; instead the fragment joins the group
                // with the requested ID and names the room from the group name and the patient
                // name. Other errors are shown only when they carry a message.
                if (code == 10021) {
                    joinGroup(groupId, groupName + " " + name);
                } else if (StringUtils.isNoEmpty(msg)) {
                    showMessage(msg);
                }
            }
        });

    }

    //加入群
    private void joinGroup(String groupId, String groupName) {
        // Joins with an empty request message. Errors are ignored, and then no room opens.
        MTuiUtils.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getGroupList();
                startTuiKitUIActivity(groupId, groupName);
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    //设置群成员名片
    private void setGroupMemberInfo(String groupId, String imuid, String name) {
        MTuiUtils.setGroupMemberInfo(groupId, imuid, name);
    }

    private void startTuiKitUIActivity(String groupId, String groupName) {
        showLoading("正在进入诊室..");
        Map map = new HashMap();
        // Room entry is keyed and signed by group id: the ciphertext is the MD5 of the group id
        // followed by the stored key.
        map.put("rid", groupId);
        map.put("sessionId", (String) SPUtils.get(context, "SESSIONID", "sessionId"));
        map.put("ciphertext", Md5Util.md5_32(groupId + (String) SPUtils.get(context, "KEY", "key")));
        getP().doctorEnterChatRoom(map, groupId, groupName);
    }

    /**
     * Launches the chat screen with the same group id and name that were passed to
     * doctorEnterChatRoom.
     */
    public void doctorEnterChatRoomSuccess(String groupId, String groupName) {
        MTuiUtils.startTuiKitUIActivity(context, groupId, groupName);
    }


    @Override
    public int getLayoutId() {
        // Reuses fragment_records_one, which must provide the recyclerView and refreshLayout ids
        // bound to this fragment.
        return R.layout.fragment_records_one;
    }

    @Override
    protected String getMessage() {
        return "加载中...";
    }
}
