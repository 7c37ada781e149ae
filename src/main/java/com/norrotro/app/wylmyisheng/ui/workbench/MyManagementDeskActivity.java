/*
 * Shows a four-column grid of management-desk entries (my patients, my account, scheduling,
 * business settings), all drawn with the same icon. initData first builds the adapter around the
 * still empty outpatientList, then setData fills that list and flushData asks the adapter to
 * redraw, so the adapter must exist before setData runs. Taps reach the listener with the item's
 * position but start nothing.
 */
package com.norrotro.app.wylmyisheng.ui.workbench;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.ui.workbench.adapter.WorkbenchAdapter;
import com.norrotro.app.wylmyisheng.ui.workbench.code.WorkbenchInfo;

import java.util.ArrayList;
import java.util.List;

public class MyManagementDeskActivity extends XActivity {


    @BindView(R.id.rv_OutpatientList)
    RecyclerView rv_OutpatientList;

    private WorkbenchAdapter outpatientAdapter;
    /**
     * The same list object is handed to the adapter in initRecyclerView, and setData adds to it in
     * place rather than replacing it.
     */
    private List<WorkbenchInfo> outpatientList = new ArrayList<>();

    @Override
    protected void setSettings() {

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_management_desk;
    }


    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        setData();
    }

    @Override
    protected String getMessage() {
        return null;
    }

    private void initRecyclerView() {
        outpatientAdapter = new WorkbenchAdapter(context, outpatientList, new WorkbenchAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
        // With four columns, the four entries from setData fill exactly one row.
        rv_OutpatientList.setLayoutManager(new GridLayoutManager(this, 4));
        rv_OutpatientList.setAdapter(outpatientAdapter);
    }

    private void setData() {
        outpatientList.add(new WorkbenchInfo(R.mipmap.u4127, "我的患者"));
        outpatientList.add(new WorkbenchInfo(R.mipmap.u4127, "我的账户"));
        outpatientList.add(new WorkbenchInfo(R.mipmap.u4127, "排班管理"));
        outpatientList.add(new WorkbenchInfo(R.mipmap.u4127, "业务设置"));
        flushData();
    }

    private void flushData() {
        // Needed because the items were added after setAdapter; calling this before
        // initRecyclerView would hit a null adapter.
        outpatientAdapter.notifyDataSetChanged();
    }

}
