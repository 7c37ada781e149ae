// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): a custom message row, drawn by the app's IOnCustomMessageDrawListener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageCustomHolder extends MessageContentHolder implements ICustomMessageViewGroup {
    private View itemView;

    public MessageCustomHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        if (itemView != null) {
            ((ViewGroup) rootView).removeView(itemView);
            itemView = null;
        }
        row.setVisibility(View.VISIBLE);
        IOnCustomMessageDrawListener draw = mAdapter instanceof MessageListAdapter
                ? ((MessageListAdapter) mAdapter).getOnCustomMessageDrawListener() : null;
        if (draw != null) draw.onDraw(this, msg);
        else msgContentFrame.addView(bubble(String.valueOf(msg.getExtra()), msg.isSelf()));
    }

    @Override
    public void addMessageItemView(View view) {
        row.setVisibility(View.GONE);
        itemView = view;
        ((ViewGroup) rootView).addView(view);
    }

    @Override
    public void addMessageContentView(View view) {
        msgContentFrame.addView(view);
    }
}
