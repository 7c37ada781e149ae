/*
 * Screen for rejected prescriptions. It binds a title bar, a list and a swipe-refresh layout from
 * activity_rejected_prescription. It has no presenter, since newP returns null, and no loading
 * message. initData only attaches a refresh listener to srl, and stopRefresh ends the refresh
 * animation.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

/**
 * 驳回处方
 */
public class RejectedPrescriptionActivity extends XActivity{
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rejected_prescription;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        srl.setOnRefreshListener(()->{

        });
    }

    @Override
    protected void setSettings() {

    }
    //停止刷新
    public void stopRefresh() {
        // The check makes a call while srl is idle change nothing.
        if(srl.isRefreshing()){
            srl.setRefreshing(false);
        }
    }

}
