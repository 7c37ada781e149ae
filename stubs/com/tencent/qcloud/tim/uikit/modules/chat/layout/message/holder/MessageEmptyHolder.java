// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): base of the chat list's row holders; rows build their views in code.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageEmptyHolder extends RecyclerView.ViewHolder {
    protected final View rootView;
    protected RecyclerView.Adapter mAdapter;
    protected MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();
    protected MessageLayout.OnItemClickListener onItemClickListener;

    public MessageEmptyHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void layoutViews(MessageInfo msg, int position) { }
}
