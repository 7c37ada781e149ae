// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the list's (empty) header row.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public class MessageHeaderHolder extends MessageEmptyHolder {
    public MessageHeaderHolder(View itemView) {
        super(itemView);
    }
}
