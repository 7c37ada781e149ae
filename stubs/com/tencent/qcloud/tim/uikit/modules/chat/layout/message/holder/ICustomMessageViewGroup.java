// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): where a custom message's views go.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Replaces the whole row (no avatar, name or bubble). */
    void addMessageItemView(View view);

    /** Puts the view in the bubble, beside the sender's avatar. */
    void addMessageContentView(View view);
}
