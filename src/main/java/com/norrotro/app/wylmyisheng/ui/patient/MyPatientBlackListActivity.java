/*
 * Lists blacklisted patients in a recycler view with a swipe-to-refresh wrapper. initData first
 * wires the title bar and refresh listener, then builds the adapter over the shared myPatientList,
 * then fills that list with ten sample rows and notifies the adapter. The adapter and setData
 * share one list object, so rows added later appear once the adapter is notified. The title bar's
 * right text opens a yes/no confirmation dialog whose two handlers are empty, and the item,
 * multi-select and refresh callbacks are empty as well.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.MyPatientBlackListAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.code.MyPatientList;

import java.util.ArrayList;
import java.util.List;

public class MyPatientBlackListActivity extends XActivity {

    @BindView(R.id.myTitleBar)
    MyTitleBar                  myTitleBar;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout          refreshLayout;
    @BindView(R.id.rv_recyclerView)
    RecyclerView                rv_recyclerView;
    private MyPatientBlackListAdapter adapter;
    /**
     * Created at field init and never replaced, so the adapter keeps seeing the same list that
     * setData appends to.
     */
    private List<MyPatientList> myPatientList = new ArrayList<>();

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient_black_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter must exist before setData runs so its notify call reaches a bound adapter;
        // swapping these two steps would skip the notify.
        initView();
        initRecyclerView();
        setData();
    }

    private void initView() {
        //解除黑名单
        myTitleBar.setOnRightTextClickListener(view -> {
            showRemoveBlacklistHintDialog();
        });

        // Pull-to-refresh is registered with an empty body.
        refreshLayout.setOnRefreshListener(() -> {
        });
    }

    private void initRecyclerView(){
        // Both adapter callbacks receive the clicked view and its position; their bodies are
        // empty.
        adapter = new MyPatientBlackListAdapter(context, myPatientList,
                new MyPatientBlackListAdapter.onItemClickListener() {
                    @Override
                    public void onCheck(View view, int position) {
                        //点击多选时
                    }
                    @Override
                    public void onItemClick(View view, int position) {
                        //点击Item时
                    }
                });
        rv_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rv_recyclerView.setAdapter(adapter);
    }

    private void showRemoveBlacklistHintDialog(){
        // The message is followed by two button labels and then one empty click handler per
        // button, in the same order.
        DialogUtils.showCommonDialog(context, "是否确认移除黑名单？",
                "否", "是", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
    }

    private void setData(){
        // Appends ten rows numbered 0 to 9 in the name field; every other field has the same fixed
        // value in each row.
        for (int i = 0; i < 10; i++) {
            myPatientList.add(new MyPatientList(R.mipmap.u4127,
                    "测试"+i,"13600000000","男","124","2月","2099.03.20 15:30"));
        }

        // Null only if setData ran before initRecyclerView; the rows are then still in the shared
        // list for the adapter to read.
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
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
