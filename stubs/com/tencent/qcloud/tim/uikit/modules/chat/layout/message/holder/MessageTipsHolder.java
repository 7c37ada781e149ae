// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): a centred tips row, styled by MessageLayoutUI.Properties.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageTipsHolder extends MessageEmptyHolder {
    private final TextView tips;

    public MessageTipsHolder(View itemView) {
        super(itemView);
        tips = new TextView(itemView.getContext());
        tips.setGravity(Gravity.CENTER);
        ((ViewGroup) itemView).addView(tips);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        tips.setText(String.valueOf(msg.getExtra()));
        if (properties.getTipsMessageBubble() != null) tips.setBackground(properties.getTipsMessageBubble());
        if (properties.getTipsMessageFontSize() > 0) tips.setTextSize(properties.getTipsMessageFontSize());
        if (properties.getTipsMessageFontColor() != 0) tips.setTextColor(properties.getTipsMessageFontColor());
    }
}
