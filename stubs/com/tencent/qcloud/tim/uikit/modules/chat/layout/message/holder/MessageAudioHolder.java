// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): a voice message row (a label; the IM stand-in carries no audio).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageAudioHolder extends MessageContentHolder {
    public MessageAudioHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgContentFrame.addView(bubble("[语音]", msg.isSelf()));
    }
}
