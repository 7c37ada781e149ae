// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): a file message row (a label; the IM stand-in carries no files).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageFileHolder extends MessageContentHolder {
    public MessageFileHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgContentFrame.addView(bubble("[文件]", msg.isSelf()));
    }
}
