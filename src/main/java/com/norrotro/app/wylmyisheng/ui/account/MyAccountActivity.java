/*
 * Shows an account screen whose list starts with one entry added at startup, and answers taps on
 * the title bar's right text and on any list row with a "coming soon" toast. initData runs
 * initRecyclerView and then setData. The order matters because setData appends to the list field
 * and then notifies accountAdapter, which is null until initRecyclerView builds it over that same
 * list object. The three balance text views are bound but never written here.
 */
package com.norrotro.app.wylmyisheng.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.account.adapter.MyAccountAdapter;
import com.norrotro.app.wylmyisheng.ui.account.code.AccountInfo;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 我的账户
 */
public class MyAccountActivity extends XActivity {

    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_accountTotal)
    TextView tv_accountTotal;
    @BindView(R.id.tv_availableBalance)
    TextView tv_availableBalance;
    @BindView(R.id.tv_withdrawableBalance)
    TextView tv_withdrawableBalance;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * The same list object is handed to the adapter's constructor; setData appends to it and then
     * calls notifyDataSetChanged on that adapter.
     */
    private List<AccountInfo> list = new ArrayList<>();
    private MyAccountAdapter accountAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        initRecyclerView();
        // Must follow initRecyclerView, since setData dereferences accountAdapter.
        setData();
    }


    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected boolean IsActivity() {
        return false;
    }

    @Override
    protected void setSettings() {

    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {

        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("功能即将上线...");
            }
        });

        accountAdapter = new MyAccountAdapter(context, list, new MyAccountAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Shows the toast only for a position inside the list; with the single entry,
                // position 0 passes and position 1 fails.
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    showToast("功能即将上线...");
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(accountAdapter);
    }


    private void setData() {
        // Each setData call appends one more entry; only initData calls it here, so the list holds
        // exactly one.
        list.add(new AccountInfo(R.mipmap.u176, "明细"));

        // Tells the adapter, already attached to rv_list, to redraw from the list it was given.
        accountAdapter.notifyDataSetChanged();
    }

}
