/*
 * Shows a paged list of prescriptions for the logged-in doctor and organization, and lets the
 * doctor claim one by tapping it. initView wires the adapter and the refresh, load-more and
 * item-click listeners, then getData loads the page held in the shared currentPage counter. Each
 * response either replaces the list (page 1) or appends to it. A tap calls getRecipe, which claims
 * the prescription on the server and removes its row once the server confirms.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.os.Bundle;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.MMKVUtil;
import com.norrotro.app.wylmyisheng.common.constant.Constant;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.net.Api;
import com.norrotro.app.wylmyisheng.http.request.GetAllPreRequest;
import com.norrotro.app.wylmyisheng.http.request.ReceivingPrescriptionRequest;
import com.norrotro.app.wylmyisheng.model.DocInfoConst;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.model.VerifyListModel;
import com.norrotro.app.wylmyisheng.ui.personal.adapter.VerifyAdapter;
import com.norrotro.app.wylmyisheng.util.FileSaveUserInfo;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.http.model.BaseResult;

public class VerifyListActivity extends XActivity {

    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerView;
    /**
     * Holds the displayed rows; getData fills it, and the click handler and getRecipe read from it
     * and remove rows.
     */
    private VerifyAdapter verifyAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before getData, because the response callbacks use verifyAdapter and
        // lRecyclerView, which initView sets up.
        initView();

        getData();
    }

    private void getData() {
        // The doctor and org ids are set only when a stored user or organization exists; otherwise
        // the request goes out without them.
        GetAllPreRequest request = new GetAllPreRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        MulitOrgIdModel.DoctorOrgListBean orgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();  //获取当前登录医生的机构
        if (orgListBean != null) {
            request.setOrgId(orgListBean.getOrgId());
        }

        // currentPage has already been set by the caller: 1 for the first load or a refresh,
        // incremented for load-more.
        request.setPage(currentPage);
        request.setRows(Constant.PAGE_SIZE);

        Api.getRxbService().getAllPre(request.getParams()).compose(XApi.<BaseResult<VerifyListModel>>getApiTransformer()).compose(XApi.<BaseResult<VerifyListModel>>getScheduler())
                .compose(this.<BaseResult<VerifyListModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<VerifyListModel>>() {
                    @Override
                    public void onNext(BaseResult<VerifyListModel> baseResult) {
                        // Called before any branch so the refresh header or load-more footer stops
                        // spinning whether or not rows came back.
                        lRecyclerView.refreshComplete(Constant.PAGE_SIZE);
                        // A null or empty page ends paging; on page 1 the list is also cleared, so
                        // a refresh that finds nothing shows an empty list rather than stale rows.
                        if (baseResult == null || baseResult.getResultValue() == null || baseResult.getResultValue().getResult().size() < 1) {
                            if (currentPage == 1) {
                                verifyAdapter.setDataList(new ArrayList<>());
                            }
                            lRecyclerView.setNoMore(true);
                            return;
                        }
                        // A short page means it is the last one; for example, if PAGE_SIZE were 10
                        // and 7 rows came back, load-more is switched off but the 7 rows are still
                        // shown below.
                        if (baseResult.getResultValue().getResult().size() < Constant.PAGE_SIZE) {
                            lRecyclerView.setNoMore(true);
                        }
                        // Page 1 replaces the adapter's data, so a pull-to-refresh discards
                        // earlier pages; later pages are appended.
                        if (currentPage == 1) {
                            verifyAdapter.setDataList(baseResult.getResultValue().getResult());
                        } else {
                            verifyAdapter.addAll(baseResult.getResultValue().getResult());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Rolls back the increment made by load-more, so a failed page 3 leaves
                        // currentPage at 2 and the next load-more asks for page 3 again; page 1 is
                        // never decremented.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        lRecyclerView.refreshComplete(Constant.PAGE_SIZE);
                    }
                });
    }

    private void initView() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        verifyAdapter = new VerifyAdapter(this);

        // The list view takes the wrapping adapter, while data changes go through verifyAdapter
        // itself.
        LRecyclerViewAdapter recyclerViewAdapter = new LRecyclerViewAdapter(verifyAdapter);
        lRecyclerView.setAdapter(recyclerViewAdapter);
        //接诊
        verifyAdapter.setGetOnItemClickListener((view, position) -> {
            // The position indexes the adapter's own data list, which is also the list that
            // getRecipe later removes from.
            VerifyListModel.ResultBean resultBean = verifyAdapter.getDataList().get(position);
            getRecipe(resultBean, position);
        });

        //刷新
        lRecyclerView.setOnRefreshListener(() -> {
            // Resetting to 1 makes onNext replace the list instead of appending.
            currentPage = 1;
            getData();
        });
        //加载更多
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                getData();
            }
        });
    }

    private void getRecipe(VerifyListModel.ResultBean resultBean, int position) {
        ReceivingPrescriptionRequest request = new ReceivingPrescriptionRequest();
        // This request object is only written to the local log; the network call below sends the
        // presId and a doctor id read from MMKV instead.
        request.setPresId(resultBean.getPresId());
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDoctorId(userInfo.getDoctorId());
        }
        FileSaveUserInfo.saveLocalLog(context, request.toString(), "dmz_06");

        Api.getRxbService()
                .receivepresc(resultBean.getPresId(), MMKVUtil.getString(DocInfoConst.doctorId))
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(this.<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> baseResult) {
                        showToast("领取成功");
                        // Removes the row at the position captured when it was tapped, so the
                        // claimed prescription leaves the list without a reload.
                        verifyAdapter.remove(position);
                    }

                    @Override
                    protected void onFail(NetError error) {
                    }
                });
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the view with id lRecyclerview, because the view binding
        // requires it.
        return R.layout.activity_verify;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

}
