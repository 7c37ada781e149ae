/*
 * Shows one screen of notifications, picking the title from the integer "type" extra and listing
 * entries in a RecyclerView through NotificationAdapter. initData runs three steps in a fixed
 * order: initTitle, then initRecyclerView, which creates the adapter, then setData, which fills
 * the list. The activity and the adapter share one list instance, so entries appended in setData
 * reach the screen once the adapter is notified. Tapping an entry only shows a toast that ends
 * with the tapped position.
 */
package com.norrotro.app.wylmyisheng.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.message.adapter.NotificationAdapter;
import com.norrotro.app.wylmyisheng.ui.message.code.MessageCenterInfo;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知列表
 */
public class NotificationListActivity extends XActivity {


    /**
     * The values of the "type" extra; initTitle picks the title by them.
     */
    public static final int SYSTEM_NOTIFICATION_TYPE = 1;//1、系统通知
    public static final int INTERACTIVE_NOTIFICATION_TYPE = 2;//2、互动通知
    public static final int ACCOUNT_NOTIFICATION_TYPE = 3;//3、账号通知
    public static final int SERVICE_NOTICE_TYPE = 4;//4、服务通知

    //消息通知的adapter
    private NotificationAdapter adapter;
    /**
     * The adapter is given this same list object, so the activity must change its contents in
     * place and never replace the field, or the adapter would keep showing the old list.
     */
    private List<MessageCenterInfo> list = new ArrayList<>();
    private int type;//通知类型
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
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

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the intent has no "type" extra, the screen falls back to the system notification type
        // (1).
        type = getIntent().getIntExtra("type", SYSTEM_NOTIFICATION_TYPE);
        // The title is chosen before the list is built, and it does not depend on the list.
        initTitle();
        initRecyclerView();
        setData();
    }


    /**
     * A type outside 1 to 4 gets the system title, and the field is also reset to 1 so that later
     * code sees a valid type. For example, type 7 shows "系统通知" and leaves type equal to 1.
     */
    private void initTitle() {
        if (type == SYSTEM_NOTIFICATION_TYPE) {
            myTitleBar.setMiddleText("系统通知");
        } else if (type == INTERACTIVE_NOTIFICATION_TYPE) {
            myTitleBar.setMiddleText("互动通知");
        } else if (type == ACCOUNT_NOTIFICATION_TYPE) {
            myTitleBar.setMiddleText("账户通知");
        } else if (type == SERVICE_NOTICE_TYPE) {
            myTitleBar.setMiddleText("服务通知");
        } else {
            myTitleBar.setMiddleText("系统通知");
            type = SYSTEM_NOTIFICATION_TYPE;
        }

    }


    /**
     * This must run before setData, because setData calls notifyDataSetChanged on the adapter
     * created here.
     */
    private void initRecyclerView() {
        adapter = new NotificationAdapter(context, list,
                new NotificationAdapter.onItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                        // Guards against a click that reports a position past the end of the
                        // current list, for example after the list has been emptied.
                        if (ListUtils.isNoEmpty(list) && position < list.size()) {
                            // The toast text ends with the position, so tapping the third row adds
                            // 2.
                            showToast("功能即将上线..." + position);
                        }

                    }
                });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(adapter);
    }

    /**
     * Appends ten fixed entries and then tells the adapter to redraw. Because it appends, calling
     * it a second time would double the list to twenty rows.
     */
    private void setData() {

        list.add(new MessageCenterInfo(R.mipmap.u176, "业务申请", "您的门诊退出申请被初审驳回，驳回理由是：1您455332121", "2019-10-24 17:37", 0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "注册审核", "您的注册申请被审驳回，驳回理由是：信息不全", "2019-10-24 17:37", 0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "业务申请", "您的门诊退出申请被初审驳回，驳回理由是：1您455332121", "2019-10-24 17:37", 0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "注册审核", "您的注册申请被审驳回，驳回理由是：信息不全", "2019-10-24 17:37", 0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "业务申请", "您的门诊退出申请被初审驳回，驳回理由是：1您455332121", "2019-10-24 17:37", 0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "注册审核", "您的注册申请被审驳回，驳回理由是：信息不全", "2019-10-24 17:37", 0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "业务申请", "您的门诊退出申请被初审驳回，驳回理由是：1您455332121", "2019-10-24 17:37", 0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "注册审核", "您的注册申请被审驳回，驳回理由是：信息不全", "2019-10-24 17:37", 0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "业务申请", "您的门诊退出申请被初审驳回，驳回理由是：1您455332121", "2019-10-24 17:37", 0));
        list.add(new MessageCenterInfo(R.mipmap.u176, "注册审核", "您的注册申请被审驳回，驳回理由是：信息不全", "2019-10-24 17:37", 0));


        // A full refresh is needed here, because the rows were added to the shared list without
        // any per-item insert notifications.
        adapter.notifyDataSetChanged();
    }

}
