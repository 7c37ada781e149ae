/*
 * Shows a list of MyPatientList entries with a checkbox on each row and a select-all box, plus
 * buttons for delete, pull-black and the blacklist. initData runs three steps in order: initView
 * attaches the listeners, initRecyclerView creates the adapter over myPatientList, and setData
 * appends entries and notifies the adapter. The select-all box and the row callbacks share
 * myPatientList. Ticking the box copies its state to every item, and each row callback recomputes
 * the box from the items. The title bar's right text opens a delete confirmation, and the
 * pull-black button opens a blacklist confirmation.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.util.DialogUtils;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.patient.adapter.MyPatientManageAdapter;
import com.norrotro.app.wylmyisheng.ui.patient.code.MyPatientList;
import com.norrotro.libbase.utils.ListUtils;
import com.norrotro.libbase.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPatientManageActivity extends XActivity {
    private String TAG = "MyPatientManageActivityLog";
    @BindView(R.id.myTitleBar) MyTitleBar myTitleBar;//公共的  顶部导航栏
    @BindView(R.id.tv_searchPatients) TextView tv_searchPatients;//搜索患者
    @BindView(R.id.tv_classification) TextView tv_classification;//人群分类
    @BindView(R.id.refreshLayout) SwipeRefreshLayout refreshLayout;//下拉刷新
    @BindView(R.id.rv_recyclerView) RecyclerView rv_recyclerView;//我的患者列表
    @BindView(R.id.cb_selectAll) CheckBox cb_selectAll;//全选
    @BindView(R.id.tv_pullBlack) TextView tv_pullBlack;//将用户拉黑
    @BindView(R.id.tv_blacklist) TextView tv_blacklist;//查看黑名单
    private List<MyPatientList> myPatientList = new ArrayList<>();//我的患者列表
    private MyPatientManageAdapter myPatientAdapter;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_patient_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here. The listeners and the adapter exist before setData fills the list,
        // so setData's null check passes and the adapter is told to refresh.
        initView();//初始化控件
        initRecyclerView();//初始化recyclerViewy列表
        setData();//填充测试数据
    }

    @Override
    protected void setSettings() {

    }

    @Override
    protected String getMessage() {
        return null;
    }

    private void initView(){
        myTitleBar.setOnRightTextClickListener(view -> {
            showDeleteHintDialog();//展示删除的弹窗
        });

        // This listener fires both for user taps and for the setChecked calls made by the row
        // callbacks below.
        cb_selectAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtils.i(TAG,"cb_selectAll = "+isChecked);
            // Only a user tap is copied to the rows. When a row callback calls setChecked(false)
            // after one row is unticked, this check keeps that call from unticking every other
            // row. For example, with ten ticked rows, unticking row 3 leaves rows 0–2 and 4–9
            // ticked.
            if (buttonView.isPressed()){  //判断是否是用户点击导致的回调接口执行
                if (ListUtils.isNoEmpty(myPatientList)){
                    // The loop variable reuses the field's name, so inside the loop it refers to a
                    // single item, not the list.
                    for (MyPatientList myPatientList:myPatientList){
                        myPatientList.setCheck(isChecked);
                    }
                    // A single full refresh redraws every row's checkbox after the bulk change.
                    myPatientAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_pullBlack.setOnClickListener(view -> {
            showPullBlackHintDialog();//展示拉黑的弹窗
        });

        tv_blacklist.setOnClickListener(view -> {
            // Opens MyPatientBlackListActivity without any extras.
            Intent intent = new Intent(context, MyPatientBlackListActivity.class);//黑名单
            startActivity(intent);
        });

        refreshLayout.setOnRefreshListener(() -> {

        });

    }

    private void initRecyclerView() {
        // The adapter receives the myPatientList field, which setData fills afterwards.
        myPatientAdapter = new MyPatientManageAdapter(context, myPatientList, new MyPatientManageAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sets select-all to false at the first unchecked item and to true only when every
                // item is checked. An empty list or an out-of-range position leaves it unchanged.
                // position is used only for the range check and does not select an item.
                if (ListUtils.isNoEmpty(myPatientList)){
                    if (position<myPatientList.size()){
                        for (MyPatientList myPatientList:myPatientList){
                            if (!myPatientList.isCheck()){//其中一条记录没有选中
                                cb_selectAll.setChecked(false);
                                return;
                            }
                        }
                        cb_selectAll.setChecked(true);
                    }
                }
            }

            @Override
            public void onCheck(View view, int position) {
                if (ListUtils.isNoEmpty(myPatientList)){
                    if (position<myPatientList.size()){
                        for (MyPatientList myPatientList:myPatientList){
                            if (!myPatientList.isCheck()){//其中一条记录没有选中
                                cb_selectAll.setChecked(false);
                                return;
                            }
                        }
                        cb_selectAll.setChecked(true);
                    }
                }
            }
        });
        rv_recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rv_recyclerView.setAdapter(myPatientAdapter);
    }

    private void showDeleteHintDialog() {
        // Passes the warning message, the two button labels and two click listeners to
        // DialogUtils.showCommonDialog.
        DialogUtils.showCommonDialog(context,   "一旦删除用户信息，用户的随访记录将一并删除，是否确认本次操作？", "否", "是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void showPullBlackHintDialog() {
        // Uses the same dialog helper and labels as the delete prompt, with the pull-black
        // message.
        DialogUtils.showCommonDialog(context, "拉黑后，您不能对用户进行随访，用户也不能主动向您发起咨询。是否确认拉黑？", "否", "是", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void setData() {
        // Adds ten entries, appending the index 0 to 9 to the name. The image, phone and other
        // values are the same for each entry.
        for (int i=0;i<10;i++){
            myPatientList.add(new MyPatientList(R.mipmap.u4127,
                    "测试"+i,
                    "13600000000",
                    "男",
                    "124",
                    "2月",
                    "2099.03.20 15:30"));
        }
        // The null check covers a call made before initRecyclerView. In initData's order the
        // adapter already exists.
        if (myPatientAdapter!=null){
            myPatientAdapter.notifyDataSetChanged();
        }
    }
}
