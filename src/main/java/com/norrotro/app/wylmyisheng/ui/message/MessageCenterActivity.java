/*
 * Message center screen that lists four fixed notification categories and opens the notification
 * list for the tapped one. initData builds the adapter over the list field before setData fills
 * it. setData therefore must run second: it appends four entries and notifies the adapter. A tap
 * on row 0 to 3 passes the matching NotificationListActivity type under the extra key type. The
 * title bar's right text only shows a coming-soon toast.
 */
package com.norrotro.app.wylmyisheng.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.message.adapter.MessageCenterAdapter;
import com.norrotro.app.wylmyisheng.ui.message.code.MessageCenterInfo;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends XActivity {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.tv_message1)
    TextView tv_message1;
    @BindView(R.id.tv_message2)
    TextView tv_message2;
    @BindView(R.id.tv_message3)
    TextView tv_message3;
    @BindView(R.id.tv_message4)
    TextView tv_message4;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Filled in setData and read by the click handler to bounds-check the tapped position.
     */
    private List<MessageCenterInfo> list = new ArrayList<>();
    private MessageCenterAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void setSettings() {
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initRecyclerView();
        setData();
    }

    private void initRecyclerView() {
        myTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("功能即将上线...");
            }
        });


        adapter = new MessageCenterAdapter(context, list, new MessageCenterAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // With four entries only positions 0 to 3 pass this check, so a tap reported
                // beyond the list does nothing.
                if (ListUtils.isNoEmpty(list) &&  position < list.size()) {
                    Intent intent = new Intent(context,NotificationListActivity.class);

                    // Row order must match setData: row 0 is system, 1 interactive, 2 account, 3
                    // service. Reordering the list without changing this chain would open the
                    // wrong category.
                    if (position == 0 ) {
                        intent.putExtra("type",NotificationListActivity.SYSTEM_NOTIFICATION_TYPE);
                    }else if(position == 1){
                        intent.putExtra("type",NotificationListActivity.INTERACTIVE_NOTIFICATION_TYPE);
                    }else if(position == 2){
                        intent.putExtra("type",NotificationListActivity.ACCOUNT_NOTIFICATION_TYPE);
                    }else if(position == 3){
                        intent.putExtra("type",NotificationListActivity.SERVICE_NOTICE_TYPE);
                    }else{
                        // A fifth row added to the list would land here, showing a toast with its
                        // position instead of opening a screen.
                        showToast("功能即将上线..." + position);
                        return;
                    }

                    startActivity(intent);
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(adapter);
    }

    private void setData() {
        list.add(new MessageCenterInfo(R.mipmap.u176, "系统通知", "平台更新、发布重要信息等通知",0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "互动通知", "评论、互动、收藏等提示",0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "账户通知", "账户信息变动提示" ,0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "服务通知", "挂号、就诊等通知",0));
        // Needed because the adapter was attached while the list was still empty and the list
        // changed afterwards.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean IsActivity() {
        return false;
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
