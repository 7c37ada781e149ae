/*
 * Pages through one patient's follow-up records for the signed-in doctor, with the patient id
 * coming from the "IntentStringType" extra. Pull-to-refresh resets currentPage to 1 and load-more
 * increments it; both then call getData, which sends a GetFollowUpRecordRequest for that page to
 * the presenter. getFollowUpRecordResult clears the list on page 1, appends the results, and marks
 * the list as having no more pages when a page comes back short. Tapping a row opens
 * MyPatientRecordDetailsActivity with that record's id. A popup of four options dims the window
 * while it is shown.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.ConstConfig;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.AccessRecordsAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.presenter.MyPatientAccessRecordsActivityPresenter;
import com.norrotro.app.wylmyisheng.ui.patient.request.GetFollowUpRecordRequest;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.util.SaveUserInfoUtils;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPatientAccessRecordsActivity extends XActivity<MyPatientAccessRecordsActivityPresenter> {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;

    @BindView(R.id.rv_list)
    LRecyclerView rv_list;
    @BindView(R.id.v_view)
    View v_view;

    private PopupWindow popupWindow;
    private AccessRecordsAdapter adapter;
    /**
     * Serves both as the requested page size and as the threshold for detecting the last page.
     */
    private int pageSize = 10;
    private List<GetFollowUpRecordResponse.ResultBean> accessRecordsList = new ArrayList<>();
    private String patiUserId;

    @Override
    public MyPatientAccessRecordsActivityPresenter newP() {
        return new MyPatientAccessRecordsActivityPresenter();
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient_access_records;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // May be null if the caller set no extra; it is passed into the request unchanged.
        patiUserId = intent.getStringExtra("IntentStringType");

        initView();

        initRecyclerView();
        setData();

        // Triggers the refresh listener, which loads page 1 the same way a manual pull does.
        rv_list.refresh();
    }

    private void initView() {

    }

    private void setData() {

    }

    private void initRecyclerView() {
        adapter = new AccessRecordsAdapter(context, accessRecordsList, new AccessRecordsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //进入详情
                if (ListUtils.isNoEmpty(accessRecordsList) && position < accessRecordsList.size()) {
                    Intent intent = new Intent(context, MyPatientRecordDetailsActivity.class);
                    intent.putExtra("IntentStringType", accessRecordsList.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        LRecyclerViewAdapter rvAdapter = new LRecyclerViewAdapter(adapter);
        rv_list.setAdapter(rvAdapter);
        rv_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //加载更多
                currentPage++;
                getData();
            }
        });
        rv_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                currentPage = 1;
                getData();
            }
        });
    }

    //结束刷新
    public void stopRefresh() {
        // Ends the loading state using ConstConfig.defaultPageSize, not the local pageSize field.
        rv_list.refreshComplete(ConstConfig.defaultPageSize);
    }

    public void getData() {
        GetFollowUpRecordRequest request = new GetFollowUpRecordRequest();
        UserInfo userInfo = SaveUserInfoUtils.getInstance().getUserInfo();
        if (userInfo != null) {
            request.setDocUserId(userInfo.getUserId());
        }
        request.setPatiUserId(patiUserId);
        request.setPageNum(currentPage);
        request.setPageSize(pageSize);
        getP().getFollowUpRecord(request);
    }

    /**
     * Expects data to be non-null. With pageSize 10, a page of 4 rows or of no rows sets no-more,
     * while a full page of 10 leaves load-more enabled.
     */
    public void getFollowUpRecordResult(GetFollowUpRecordResponse data) {
        List<GetFollowUpRecordResponse.ResultBean> result = data.getResult();

        if (ListUtils.isEmpty(result) || result.size() < pageSize) {
            //设置为没有更多数据
            rv_list.setNoMore(true);
        }
        // Clearing only on page 1 makes a refresh replace the list and a load-more append to it.
        if (currentPage == 1 && ListUtils.isNoEmpty(accessRecordsList)) {
            accessRecordsList.clear();
        }
        if (ListUtils.isNoEmpty(result)) {
            accessRecordsList.addAll(result);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the popup once on first use and then toggles it. The four options only dismiss the
     * popup. The outside-touchable flag, together with a background drawable, lets taps outside
     * the popup close it, and dismissing it restores the window's alpha.
     */
    private void showPopWindow(Context mContext) {
        if (popupWindow == null) {
            View windowView = LayoutInflater.from(mContext).inflate(R.layout.item_access_records_popup_win, null, false);

            windowView.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            windowView.findViewById(R.id.tv_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            windowView.findViewById(R.id.tv_voice).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            windowView.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });

            popupWindow = new PopupWindow(windowView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                    lighton();
                }
            });
        }

        // A second call while the popup is open closes it; otherwise the window is dimmed and the
        // popup is anchored below v_view.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            lightoff();
            popupWindow.showAsDropDown(v_view);
        }
    }

    //设置屏幕透明度
    private void lightoff() {
        // Dims the whole activity window to half opacity while the popup is open; lighton sets it
        // back to fully opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }
}
