/*
 * Lists video consultation orders for one status filter in a paged, pull-to-refresh LRecyclerView,
 * and lets each row cancel, enter or finish a consultation through server calls. initData reads
 * the filter, builds the list and its row listeners, then asks getData for page one. Refresh and
 * load-more move currentPage and call getVideoConsultByQueryAndStatus, whose reply replaces or
 * extends the adapter's rows. The first fetch waits for two flags, isInitView and isVisible, which
 * initData and setUserVisibleHint may set in either order. Entering a room and finishing a
 * consultation both end by starting the live engine with the server's result string and opening
 * SRoomActivity.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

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
import com.ll.liveengine.activity.SRoomActivity;
import com.ll.liveengine.base.BaseEngineHelper;
import com.ll.liveengine.interfaces.Calling;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.DocEnterVideoRoomRequest;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.OnVideoListModel;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.OnVideoAdapter;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.libbase.request.UploadVideoInfoRequest;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;
import com.norrotro.libbase.utils.SaveDataInfoUtils;

/**
 * @Description: 视频回复
 */
public class OnVideoListFragment extends XFragment {
    private String TAG = "OnVideoListFragmentLog";
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerView;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;
    /**
     * Comma-separated status filter sent as the status query parameter. It is replaced by the
     * "type" argument when the fragment has arguments, and every later fetch and the reply check
     * in onNext read it.
     */
    private String type = "-2,-1,1,2,3,4,5";
    private OnVideoAdapter onlineAdapter;
    /**
     * getData fetches only when both flags are true. isInitView turns true once the views and
     * adapter exist, and isVisible follows setUserVisibleHint.
     */
    private boolean isInitView = false;
    private boolean isVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_list;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        initRecyclerView();
        // Set before getData so the first fetch can still happen here. For example, if
        // setUserVisibleHint(true) arrived before initData, its own getData call was skipped, and
        // this call now fetches because both flags are true.
        isInitView = true;
        getData(type);
    }

    private void initRecyclerView() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        lRecyclerView.setEmptyView(emptyView);
        onlineAdapter = new OnVideoAdapter(getActivity());
        // LRecyclerView takes the wrapping LRecyclerViewAdapter, but rows are still read and
        // replaced through onlineAdapter.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(onlineAdapter);
        lRecyclerView.setAdapter(mLRecyclerViewAdapter);
        lRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page one, so onNext replaces the list instead of appending
                // to it.
                currentPage = 1;
                getVideoConsultByQueryAndStatus(type);
            }
        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request is sent, and onFail steps it back if the
                // load fails.
                currentPage++;
                getVideoConsultByQueryAndStatus(type);
            }
        });
        //取消订单
        onlineAdapter.setCancelListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions come from onlineAdapter, so they index its current data list directly.
                OnVideoListModel.ResultValueBean.ResultBean dataItem = onlineAdapter.getDataList().get(position);
                // The first dialog action does nothing; only the confirm action sends the cancel
                // request with this row's id.
                DialogUtils.showCommonDialog(getActivity(), "确认取消当前咨询订单么？", "取消", "确定",
                        v -> {
                        }, v -> cancelOrder(dataItem.getId()));
            }
        });
        //取消回复超时
        onlineAdapter.setCancelReplyTimeListener((view, position) -> DialogUtils.showCommonDialog(getActivity(), "确认取消当前咨询订单么？", "取消", "确定",
                v -> {
                }, v -> cancelReplyOrder(onlineAdapter.getDataList().get(position).getId())));
        //进入房间
        onlineAdapter.setEnterRoomListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OnVideoListModel.ResultValueBean.ResultBean dataItem = onlineAdapter.getDataList().get(position);
                enterRoom(dataItem.getId());
            }
        });
        //删除记录
        onlineAdapter.setDeleteListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OnVideoListModel.ResultValueBean.ResultBean dataItem = onlineAdapter.getDataList().get(position);
                deleteOrder(dataItem.getId());
            }
        });
        //结束咨询
        onlineAdapter.setCompleteListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                OnVideoListModel.ResultValueBean.ResultBean dataItem = onlineAdapter.getDataList().get(position);
                completed(dataItem.getId());
            }
        });
    }

    /**
     * Finishes the consultation with the given id. On success it refreshes the list and, like
     * enterRoom, initialises the live engine with the returned string, then opens SRoomActivity in
     * "active" mode once the engine reports success. On failure only a toast is shown and the list
     * is left as is.
     */
    private void completed(String id) {
        Api.getRxbService().completeVideoPhoneConsult(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(this.bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showMessage("结束咨询失败");
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        lRecyclerView.refresh();
                        BaseEngineHelper.getInstance().init(context, result.getResultValue(), new Calling.OnEngineInitListener() {
                            @Override
                            public void onInitSuccess() {
                                SRoomActivity.jumpInto(context, "active");
                            }
                        });
                    }
                });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before or after initData, and getData ignores it until the views
        // exist. getData also fetches only when the adapter holds no rows, so returning to a
        // populated tab does not reload it.
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            getData(type);
        }
    }

    /**
     * Puts a new upload request into the SaveDataInfoUtils singleton, carrying the order id as
     * busiId and the fixed busiType "2".
     */
    private void setUploadVideoInfo(String id) {
        UploadVideoInfoRequest request = new UploadVideoInfoRequest();
        request.setBusiId(id);
        request.setBusiType("2");
        SaveDataInfoUtils.getInstance().setUploadVideoInfoRequest(request);
    }

    /***
     * 医生进入房间
     * @param id
     */
    private void enterRoom(String id) {
        DocEnterVideoRoomRequest request = new DocEnterVideoRoomRequest();
        request.setId(id);
        // Only the request's string form is logged locally, under the tag "zx_053"; the API call
        // itself takes the bare id.
        FileSaveUserInfo.saveLocalLog(context, request.toString(), "zx_053");
        Api.getRxbService().docEnterVideoRoom(id)
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(this.<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    protected void onFail(NetError error) {
                        showMessage("进入房间失败");
                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        // The steps run in this order: refresh the list, record the room info,
                        // then start the engine. Because setUploadVideoInfo runs before init, the
                        // stored request is in place before onInitSuccess opens SRoomActivity.
                        lRecyclerView.refresh();
                        setUploadVideoInfo(id); //准备视频房间号等信息

                        BaseEngineHelper.getInstance().init(context, result.getResultValue(), new Calling.OnEngineInitListener() {
                            @Override
                            public void onInitSuccess() {
                                SRoomActivity.jumpInto(context, "active");
                            }
                        });
                    }
                });
    }

    /**
     * 取消回复
     *
     * @param id
     */
    private void cancelReplyOrder(String id) {
        // Cancels an order from the reply-timeout action. On success it only calls refresh(); the
        // response body is not read.
        Api.getRxbService().docCheckOverAfterReplied(id)
                .compose(XApi.<OnVideoListModel>getApiTransformer())
                .compose(XApi.<OnVideoListModel>getScheduler())
                .compose(this.<OnVideoListModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<OnVideoListModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        showMessage("订单取消失败");
                    }

                    @Override
                    public void onNext(OnVideoListModel onlineTopicModel) {
                        lRecyclerView.refresh();

                    }
                });
    }


    /**
     * 取消
     *
     * @param id
     */
    private void cancelOrder(String id) {
        // A progress toast appears before the request, and onNext shows a second toast when the
        // cancel succeeds.
        showMessage("正在取消订单");
        Api.getRxbService().docCheckOverWhenNoReply(id)
                .compose(XApi.<OnVideoListModel>getApiTransformer())
                .compose(XApi.<OnVideoListModel>getScheduler())
                .compose(this.<OnVideoListModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<OnVideoListModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        showMessage("订单取消失败");
                    }

                    @Override
                    public void onNext(OnVideoListModel onlineTopicModel) {
                        showMessage("取消成功");
                        lRecyclerView.forceToRefresh();

                    }
                });

    }


    private void deleteOrder(String id) {

    }


    /**
     * Fetches only when the views are built, the fragment is visible, and the adapter is missing
     * or has no rows. Otherwise it does nothing, so repeated visibility changes do not repeat the
     * request.
     */
    private void getData(String type) {
        if (isInitView && isVisible) {
            if (null == onlineAdapter || ListUtils.isEmpty(onlineAdapter.getDataList())) {
                getVideoConsultByQueryAndStatus(type);
            }
        }
    }

    /**
     * 获取在线问诊信息
     *
     * @param status
     */
    private void getVideoConsultByQueryAndStatus(final String status) {
        LogUtils.i(TAG, "status = " + status);

        // The request reads currentPage at call time, so the refresh and load-more listeners must
        // set it before calling.
        Api.getRxbService().getVideoConsultByQueryAndStatus(MMKVUtil.getString(DocInfoConst.userId),
                "3",
                status,
                "",
                currentPage,
                ConstConfig.defaultPageSize)
                .compose(XApi.<OnVideoListModel>getApiTransformer())
                .compose(XApi.<OnVideoListModel>getScheduler())
                .compose(this.<OnVideoListModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<OnVideoListModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // refreshComplete stops the indicator on failure too. The page is stepped
                        // back so the next load-more asks for the same page again: a failed page 3
                        // leaves currentPage at 2, and the next scroll requests 3. Page 1 is never
                        // decremented.
                        lRecyclerView.refreshComplete(ConstConfig.defaultPageSize);
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }

                    @Override
                    public void onNext(OnVideoListModel onlineTopicModel) {
                        lRecyclerView.refreshComplete(ConstConfig.defaultPageSize);
                        // A null body returns right after stopping the indicator and leaves the
                        // list unchanged.
                        if (onlineTopicModel == null) {
                            return;
                        }

                        // A null result list marks the end of the data and keeps the rows already
                        // shown.
                        if (onlineTopicModel.getResultValue().getResult() == null) {
                            lRecyclerView.setNoMore(true);
                            return;
                        }
                        // A short page means there is no more data. If defaultPageSize were 20, a
                        // reply of 12 rows would set no-more, and those 12 rows would still be
                        // added below.
                        if (onlineTopicModel.getResultValue().getResult().size() < ConstConfig.defaultPageSize) {
                            lRecyclerView.setNoMore(true);
                        }
                        LogUtils.i(TAG, "status = " + status + " type = " + type);
                        //只处理与当前类型一致的返回数据
                        if (status.equals(type)) {
                            if (currentPage == 1) {
                                onlineAdapter.setDataList(onlineTopicModel.getResultValue().getResult());
                            } else {
                                onlineAdapter.addAll(onlineTopicModel.getResultValue().getResult());
                            }
                        }
                    }
                });
    }

    @Override
    public Object newP() {
        // No presenter is created for this fragment.
        return null;
    }
}
