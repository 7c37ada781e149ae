/*
 * Shows a paged list of prescriptions awaiting audit and lets the pharmacist claim one by tapping
 * its row. Loading is lazy: initData and setUserVisibleHint both go through isCanLoadData, which
 * starts a list refresh only once the views are set up and the fragment is visible. The refresh
 * listener resets currentPage to 1 and the load-more listener advances it; both then call getData,
 * whose result either replaces or extends the adapter's rows. A successful claim removes the
 * claimed row from the list.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XFragment;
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

/**
 *审方中心列表
 */

public class AuditorCenterFragmentOne extends XFragment {


    /**
     * Assigned by the generated view binding from R.id.lRecyclerview and set back to null on
     * unbind.
     */
    @BindView(R.id.lRecyclerview)
    LRecyclerView lRecyclerView;
    private VerifyAdapter verifyAdapter;


    /**
     * No presenter is created; this fragment sends its requests itself.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_auditor_center_one;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView has to run before isInitView is set, so that a refresh started by isCanLoadData
        // finds the adapter and listeners in place.
        initView();
        isInitView = true;
        isCanLoadData();
    }


    /**
     * Both flags must be true before a load starts; isVisible records a visible hint that arrived
     * before the views were ready.
     */
    private boolean isInitView = false;
    private boolean isVisible = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }
    }

    private void isCanLoadData() {
        if (!isInitView) {
            return;
        }

        if (isVisible) {
            lazyLoad();
            // Clearing the flag means each time the fragment becomes visible starts at most one
            // refresh, and initData does not repeat a load that has already run.
            isVisible = false;
        }

    }

    private void lazyLoad() {
        // The refresh listener set in initView resets the page to 1 and fetches.
        lRecyclerView.refresh();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    /**
     * Doctor and organisation ids come from the saved user and organisation; if either is missing,
     * that field is left unset in the request.
     */
    private void getData() {
        final GetAllPreRequest getAllPreRequest = new GetAllPreRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            getAllPreRequest.setDoctorId(userInfo.getDoctorId());
        }
        MulitOrgIdModel.DoctorOrgListBean doctorOrgListBean = SaveUserInfoUtils.getInstance().getDoctorOrg();
        if (doctorOrgListBean != null) {
            getAllPreRequest.setOrgId(doctorOrgListBean.getOrgId());
        }
        getAllPreRequest.setPage(currentPage);
        getAllPreRequest.setRows(Constant.PAGE_SIZE);

        Api.getRxbService().getAllPre(getAllPreRequest.getParams())
                .compose(XApi.<BaseResult<VerifyListModel>>getApiTransformer())
                .compose(XApi.<BaseResult<VerifyListModel>>getScheduler())
                .compose(this.<BaseResult<VerifyListModel>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<VerifyListModel>>() {
                    @Override
                    public void onNext(BaseResult<VerifyListModel> result) {
                        // The indicator is stopped before the result is checked, so it also stops
                        // on an empty or null result.
                        lRecyclerView.refreshComplete(Constant.PAGE_SIZE);
                        // A null or empty result ends paging and leaves the current rows
                        // unchanged.
                        if(result == null || result.getResultValue() == null || result.getResultValue().getResult().size() < 1){
                            lRecyclerView.setNoMore(true);
                        }else{
                            // A page shorter than Constant.PAGE_SIZE is treated as the last one,
                            // but its rows are still shown below.
                            if( result.getResultValue().getResult().size() < Constant.PAGE_SIZE){
                                lRecyclerView.setNoMore(true);
                            }
                            // Page 1 comes from a refresh and replaces the rows; any later page is
                            // appended.
                            if (currentPage == 1) {
                                verifyAdapter.setDataList(result.getResultValue().getResult());
                            } else {
                                verifyAdapter.addAll(result.getResultValue().getResult());
                            }
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Stops the indicator and steps back the page so the next load-more asks
                        // for it again; the list keeps the rows it has.
                        lRecyclerView.refreshComplete(Constant.PAGE_SIZE);
                        // Stepping back only above 1 keeps the page number from falling below 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }

                    }
                });
    }

    private void initView() {
        lRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        verifyAdapter = new VerifyAdapter(context);
        lRecyclerView.setAdapter(new LRecyclerViewAdapter(verifyAdapter));
        // position picks the clicked row from the adapter's data list; that row is removed after a
        // successful claim.
        verifyAdapter.setGetOnItemClickListener((view,position)->{
            getRecipe(verifyAdapter.getDataList().get(position), position);
        });
        lRecyclerView.setOnRefreshListener(() -> {
                currentPage = 1;
                getData();

        });
        lRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; onFail steps it back if the request
                // fails.
                currentPage++;
                getData();
            }
        });
    }

    /**
     * 领取处方
     *
     * @param presResultBean 处方
     */
    private void getRecipe(VerifyListModel.ResultBean presResultBean, int position) {
        //领取处方
        ReceivingPrescriptionRequest receivingPrescriptionRequest = new ReceivingPrescriptionRequest();
        receivingPrescriptionRequest.setPresId(presResultBean.getPresId());
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            receivingPrescriptionRequest.setDoctorId(userInfo.getDoctorId());
        }
        // The request object is only written to the local log under "dmz_06"; the network call
        // itself takes the prescription id and the doctor id read from MMKV.
        FileSaveUserInfo.saveLocalLog(context, receivingPrescriptionRequest.toString(), "dmz_06");
        Api.getRxbService().receivepresc(
                presResultBean.getPresId(),
                MMKVUtil.getString(DocInfoConst.doctorId))
                .compose(XApi.<BaseResult<String>>getApiTransformer())
                .compose(XApi.<BaseResult<String>>getScheduler())
                .compose(this.<BaseResult<String>>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseResult<String>>() {
                    @Override
                    public void onNext(BaseResult<String> result) {
                        showMessage("领取成功");
                        // The row is looked up by object rather than by the clicked position,
                        // because a refresh or load during the request may have changed the list;
                        // if the row is gone, indexOf gives -1 and nothing is removed.
                        int index = verifyAdapter.getDataList().indexOf(presResultBean);
                        if (index >= 0) {
                            verifyAdapter.remove(index);
                        }

                    }

                    @Override
                    protected void onFail(NetError error) {
                        // On failure the row stays in the list and can be tapped again.
                        showMessage("领取失败");
                    }
                });

    }

}
