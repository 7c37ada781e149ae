// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the chat's message list.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageLayout extends MessageLayoutUI {
    private IOnCustomMessageDrawListener customDraw;
    private OnItemClickListener itemClick;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        super(context);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof MessageListAdapter) {
            ((MessageListAdapter) adapter).setOnCustomMessageDrawListener(customDraw);
            ((MessageListAdapter) adapter).setOnItemClickListener(itemClick);
        }
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDraw = listener;
        if (getAdapter() instanceof MessageListAdapter) ((MessageListAdapter) getAdapter()).setOnCustomMessageDrawListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClick = listener;
        if (getAdapter() instanceof MessageListAdapter) ((MessageListAdapter) getAdapter()).setOnItemClickListener(listener);
    }
}
