/*
 * Searches the doctor's consultations by keyword and pages the results into an LRecyclerView,
 * using either the online list or the video list depending on the intent extra. Refresh and the
 * search button reset to page 1 and reload the IM group list, while load-more moves to the next
 * page and steps back if the request fails. Replying to an online consultation needs two async
 * results: the patient account import and the group list. Two flags and the saved position let
 * whichever finishes last continue in checkTuiKitActivity, which opens the chat for an existing
 * group or first creates or joins it. A video consultation can be cancelled after a confirm
 * dialog, which then forces a refresh.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.IntentString;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.OnVideoListModel;
import com.norrotro.app.wylmyisheng.model.OnlineConsultationModel;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.OnVideoAdapter;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.OnlineAdapter;
import com.norrotro.app.wylmyisheng.ui.tuikit.MTuiUtils;
import com.norrotro.app.wylmyisheng.util.StartActivityUtils;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultationSearchActivity extends XActivity {

    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerview;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    /**
     * "1" selects online consultations. Any other value, including null, selects video
     * consultations, both for the adapter shown and for the query sent.
     */
    private String type;
    private OnlineAdapter onlineAdapter;
    private OnVideoAdapter onVideoAdapter;
    /**
     * Set when the group list has loaded. checkTuiKitActivity reads it to decide whether to wait
     * for that list.
     */
    private boolean isInitGroupList = false;
    /**
     * Set when the account import succeeds, and reset once checkTuiKitActivity acts on it, so a
     * later group list reload does not open the chat again.
     */
    private boolean isInitUserList = false;
    /**
     * IM groups keyed by group ID. The consultation ID is looked up here to tell whether its chat
     * group already exists. Entries are only ever added.
     */
    private Map<String, TIMGroupBaseInfo> groupMap = new HashMap<>();
    /**
     * Position of the pending reply, kept so getGroupList can resume checkTuiKitActivity when the
     * group list arrives after the import.
     */
    private int position;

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_consultations_search;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initEvent();

        // Starts with only the search icon. initEvent adds or removes the delete icon as the text
        // changes.
        et_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_search), null, null, null);

        type = getIntent().getStringExtra(IntentString.KEY);
        lRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        onlineAdapter = new OnlineAdapter(this);
        onVideoAdapter = new OnVideoAdapter(this);
        lRecyclerview.setEmptyView(emptyView);
        // The adapter is chosen once here. search uses the same test, so results always go to the
        // adapter on screen.
        if ("1".equals(type)) {
            lRecyclerview.setAdapter(new LRecyclerViewAdapter(onlineAdapter));
        } else {
            lRecyclerview.setAdapter(new LRecyclerViewAdapter(onVideoAdapter));
        }

        //设置下拉刷新回调
        lRecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                search();
                // Reloads groups as well, so later replies see groups created since the last load.
                getGroupList();
            }
        });
        lRecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. onFail lowers it again so a retry asks
                // for the same page.
                currentPage++;
                search();
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPage = 1;
                search();
                getGroupList();
            }
        });

        ll_back.setOnClickListener(v -> finish());
        // Only the group list is loaded at start. No search runs until the user refreshes or taps
        // search.
        getGroupList();
    }

    private void search() {
        if ("1".equals(type)) {
            searchOnline();
        } else {
            searchVideo();
        }
    }

    private void searchVideo() {
        // Set on every search, which replaces the previous cancel listener. The item is read by
        // its position in the adapter data.
        onVideoAdapter.setCancelListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OnVideoListModel.ResultValueBean.ResultBean resultBean = onVideoAdapter.getDataList().get(position);
                DialogUtils.showCommonDialog(context, "确认取消当前咨询订单么？", "取消", "确定",
                        v -> {

                        }, v -> {
                            cancelOrder(resultBean.getId());
                        });
            }
        });
        String searchKey = et_search.getText().toString();
        // Sends the stored user ID, fixed filter values, the keyword, the current page and the
        // page size.
        Api.getRxbService()
                .getVideoConsultByQueryAndStatus(MMKVUtil.getString(DocInfoConst.userId),
                        "3", "-2,-1,1,2,3,4,5",
                        searchKey, currentPage, ConstConfig.defaultPageSize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<OnVideoListModel>() {
                    @Override
                    public void onNext(OnVideoListModel onVideoConsultationModel) {

                        // Runs before any early return, so the loading indicator stops even when
                        // the reply is null or empty.
                        lRecyclerview.refreshComplete(ConstConfig.defaultPageSize);
                        if (onVideoConsultationModel == null) {

                            return;
                        }

                        if (onVideoConsultationModel.getResultValue().getResult() == null) {
                            lRecyclerview.setNoMore(true);
                            return;
                        }
                        // A short page means it is the last one. For example, with a page size of
                        // 10, a reply of 7 items turns off load-more.
                        if (onVideoConsultationModel.getResultValue().getResult().size() < ConstConfig.defaultPageSize) {
                            lRecyclerview.setNoMore(true);
                        }

                        // Page 1 replaces the list, and later pages are appended.
                        if (currentPage == 1) {
                            onVideoAdapter.setDataList(onVideoConsultationModel.getResultValue().getResult());
                        } else {
                            onVideoAdapter.addAll(onVideoConsultationModel.getResultValue().getResult());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        lRecyclerview.refreshComplete(ConstConfig.defaultPageSize);
                        // Keeps page 1 as the lowest page. For example, a failure at page 3 sets
                        // it back to 2, so the next load-more requests 3 again.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        showToast("搜索失败");
                    }

                });
    }

    /**
     * Asks the server to end the consultation by its ID. On success, forceToRefresh reloads the
     * list, so the cancelled order shows its new state.
     */
    private void cancelOrder(String id) {
        showToast("正在取消订单");
        Api.getRxbService().docCheckOverWhenNoReply(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<OnVideoListModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        showToast("订单取消失败");

                    }

                    @Override
                    public void onNext(OnVideoListModel resultBean) {
                        showToast("取消成功");
                        lRecyclerview.forceToRefresh();
                    }
                });
    }

    private void searchOnline() {
        onlineAdapter.setReplayListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Checks the position against the current data before reading, since the list may
                // have changed since the row was bound.
                if (ListUtils.isNoEmpty(onlineAdapter.getDataList()) && position < onlineAdapter.getDataList().size()) {
                    OnlineConsultationModel.ResultValueBean.ResultBean resultBean = onlineAdapter.getDataList().get(position);

                    // Entering the chat needs an IM login. Without it, only a toast is shown.
                    if (MTuiUtils.isLogin()) {
                        importAccount(position, resultBean.getPatientId(), resultBean.getPatientName());
                    } else {
                        showToast("图文诊室登录失败,请重新登录");
                    }

                } else {
                    showToast("参数错误");
                }
            }
        });
        onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OnlineConsultationModel.ResultValueBean.ResultBean resultBean = onlineAdapter.getDataList().get(position);
            }
        });

        String searchKey = et_search.getText().toString();
        // Same paging scheme as the video search, but with a different status filter and no toast
        // on failure.
        Api.getRxbService()
                .getAllConsultByQueryAndStatus(MMKVUtil.getString(DocInfoConst.userId),
                        "1,2,3,4", searchKey,
                        currentPage, ConstConfig.defaultPageSize)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<OnlineConsultationModel>() {
                    @Override
                    public void onNext(OnlineConsultationModel onlineConsultationModel) {

                        lRecyclerview.refreshComplete(ConstConfig.defaultPageSize);
                        if (onlineConsultationModel == null) {
                            return;
                        }
                        if (onlineConsultationModel.getResultValue().getResult() == null) {
                            lRecyclerview.setNoMore(true);
                            return;
                        }
                        // A reply shorter than a full page marks the end of the online results.
                        if (onlineConsultationModel.getResultValue().getResult().size() < ConstConfig.defaultPageSize) {
                            lRecyclerview.setNoMore(true);
                        }

                        if (currentPage == 1) {
                            onlineAdapter.setDataList(onlineConsultationModel.getResultValue().getResult());
                        } else {
                            onlineAdapter.addAll(onlineConsultationModel.getResultValue().getResult());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        lRecyclerview.refreshComplete(ConstConfig.defaultPageSize);
                        // Steps back after a failed load-more, as in the video search, so the page
                        // is requested again.
                        if (currentPage > 1) {
                            currentPage--;
                        }

                    }

                });
    }

    private void initEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the delete icon on the right only while the field has text.
                if (editable.toString().length() > 0) {
                    et_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_search), null, getResources().getDrawable(R.mipmap.delete), null);
                } else {
                    et_search.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_search), null, null, null);
                }
            }
        });
    }

    /**
     * On success, sets isInitGroupList and merges the groups into groupMap. If an account import
     * is already waiting, it continues the pending reply with the saved position. On error, the
     * flag stays as it was.
     */
    private void getGroupList() {
        if (MTuiUtils.isLogin()) {
            MTuiUtils.getGroupListTui(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
                @Override
                public void onError(int i, String s) {
                    showToast("获取群组列表失败");
                }

                @Override
                public void onSuccess(List<TIMGroupBaseInfo> timGroupBaseInfos) {
                    isInitGroupList = true;
                    if (ListUtils.isNoEmpty(timGroupBaseInfos)) {
                        for (TIMGroupBaseInfo timGroupBaseInfo : timGroupBaseInfos) {
                            groupMap.put(timGroupBaseInfo.getGroupId(), timGroupBaseInfo);
                        }
                    }
                    if (isInitUserList) {
                        checkTuiKitActivity(position);
                    }
                }
            });
        } else {
            showToast("登录失败，请重新登录！");
        }
    }

    /**
     * Imports the patient account, then marks it done and calls checkTuiKitActivity. It also asks
     * for the profile of the ID passed as orderById. On failure, the loading dialog is hidden and
     * nothing else happens.
     */
    private void importAccount(int position, String orderById, String name) {
        showLoading("正在进入图文诊室...");
        Api.getWapPatService().importAccount(orderById, name)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseWapPatResult<Integer>>() {
                    @Override
                    protected void onFail(NetError error) {
                        hideLoading();
                    }

                    @Override
                    public void onNext(BaseWapPatResult<Integer> result) {
                        hideLoading();
                        isInitUserList = true;
                        checkTuiKitActivity(position);
                        List<String> list = new ArrayList<>();
                        list.add(orderById);
                        MTuiUtils.getUsersProfile(list, null);
                    }
                });
    }

    /**
     * Saves position and continues only once the group list is loaded. Otherwise it requests the
     * list, whose success calls back here because isInitUserList is still set. For example, if the
     * import finishes first, this call fetches groups, and getGroupList's callback then calls this
     * again with the same position.
     */
    private void checkTuiKitActivity(int position) {
        this.position = position;
        if (isInitGroupList) {
            isInitUserList = false;
            OnlineConsultationModel.ResultValueBean.ResultBean resultBean = onlineAdapter.getDataList().get(position);
            // The consultation ID serves as the group ID. An existing group opens at once, and a
            // missing one is created first.
            if (groupMap.get(resultBean.getId()) != null) {
                startOnlineActivity(resultBean);
            } else {
                String account = resultBean.getPatientId();
                // Falls back to a fixed default name card when the patient name is empty.
                String nameCard = StringUtils.isNoEmpty(resultBean.getPatientName()) ? resultBean.getPatientName() : "患者";
                createGroup("咨询", resultBean.getId(), account, nameCard, MMKVUtil.getString(DocInfoConst.doctorName), resultBean);
            }
        } else {
            getGroupList();
        }
    }


    private void createGroup(String groupName, String groupId, String account, String nameCard, String docNameCard, OnlineConsultationModel.ResultValueBean.ResultBean data) {
        MTuiUtils.createGroupTui(groupName, groupId, account, nameCard, new MTuiUtils.OnCreateGroupListener() {
            @Override
            public void onSuccess(String groupId) {
                // Updates groupMap with the new group. isInitUserList was already cleared, so this
                // reload does not open the chat a second time.
                getGroupList();
                startOnlineActivity(data);
                // Sets the name cards of both members: the patient and the logged-in doctor.
                setGroupMemberInfo(groupId, account, nameCard);
                setGroupMemberInfo(groupId, V2TIMManager.getInstance().getLoginUser(), docNameCard);
            }

            @Override
            public void onError(int code, String desc) {
                // Only this error code leads to joining the existing group. Every other error is
                // shown to the user.
                if (code == 10021) {
                    joinGroup(groupId, groupName + " " + nameCard,data);
                } else {
                    showToast("进入图文诊室失败");
                }
            }
        });
    }

    /**
     * Passes the member name card straight to MTuiUtils for this group and account.
     */
    private void setGroupMemberInfo(String groupId, String account, String docNameCard) {
        MTuiUtils.setGroupMemberInfo(groupId, account, docNameCard);
    }

    /**
     * Joins an existing group by ID. On success, it reloads the group list and opens the chat.
     */
    private void joinGroup(String groupId, String join, OnlineConsultationModel.ResultValueBean.ResultBean data) {
        MTuiUtils.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getGroupList();
                startOnlineActivity(data);
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Opens the chat screen for the given consultation through the shared start helper.
     */
    private void startOnlineActivity(OnlineConsultationModel.ResultValueBean.ResultBean data) {
        StartActivityUtils.startOnlineActivity(context,data);
    }
}
