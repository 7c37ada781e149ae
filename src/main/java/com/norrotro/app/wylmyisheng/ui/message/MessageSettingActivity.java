/*
 * Message settings screen listing four notification categories, each built with two false flags.
 * As in the message center, the adapter is built over the list field before setData fills the list
 * and refreshes the adapter. The adapter reports row taps and switch changes with the row
 * position. Both handlers check the list before using the position.
 */
package com.norrotro.app.wylmyisheng.ui.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.suke.widget.SwitchButton;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.base.XActivity;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.ui.message.adapter.MessageSettingAdapter;
import com.norrotro.app.wylmyisheng.ui.message.code.MessageSettingInfo;
import com.norrotro.libbase.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息设置
 */
public class MessageSettingActivity extends XActivity {
    @BindView(R.id.myTitleBar)
    MyTitleBar myTitleBar;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private List<MessageSettingInfo> list = new ArrayList<>();
    private MessageSettingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_setting;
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
        adapter = new MessageSettingAdapter(context, list, new MessageSettingAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ListUtils.isNoEmpty(list)) {
                    // position + 1 equals the size only for the last row, for example position 3
                    // with four entries.
                    if (position + 1 == list.size()) {

                    }
                }
            }

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked, int position) {
                // The position is bounds-checked before list.get, so a callback for an index at or
                // beyond the list size does nothing instead of throwing IndexOutOfBoundsException.
                if (ListUtils.isNoEmpty(list) && position < list.size()) {
                    list.get(position).isCheck();
                }
            }
        });
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        rv_list.setAdapter(adapter);

    }

    private void setData() {
        list.add(new MessageSettingInfo(R.mipmap.u176, "系统通知", "平台更新、发布重要信息等通知",false, false));
        list.add(new MessageSettingInfo(R.mipmap.u176, "互动通知", "评论、互动、收藏等提示",false,  false));
        list.add(new MessageSettingInfo(R.mipmap.u176, "账户通知", "账户信息变动提示" ,false, false));
        list.add(new MessageSettingInfo(R.mipmap.u176, "服务通知", "挂号、就诊等通知", false,false));

        // The null check matters only if setData runs before initRecyclerView; initData calls them
        // in the other order.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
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
