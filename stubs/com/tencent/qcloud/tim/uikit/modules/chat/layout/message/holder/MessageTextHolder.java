// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): a text message row.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageTextHolder extends MessageContentHolder {
    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgContentFrame.addView(bubble(String.valueOf(msg.getExtra()), msg.isSelf()));
    }
}
