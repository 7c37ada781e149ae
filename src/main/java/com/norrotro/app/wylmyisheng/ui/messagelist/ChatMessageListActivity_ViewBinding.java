/*
 * Binds ChatMessageListActivity's conversationLayout field from a view tree, which is the window's
 * decor view by default. findRequiredViewAsType throws if R.id.conversation_layout is missing or
 * has another type, and unbind() clears the field.
 */
package com.norrotro.app.wylmyisheng.ui.messagelist;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.norrotro.app.wylmyisheng.R;

public class ChatMessageListActivity_ViewBinding implements Unbinder {
  private ChatMessageListActivity target;

  public ChatMessageListActivity_ViewBinding(ChatMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatMessageListActivity_ViewBinding(ChatMessageListActivity target, View source) {
    this.target = target;

    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
  }

  @Override
  public void unbind() {
    ChatMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind single-use; a second call throws.
    this.target = null;

    target.conversationLayout = null;
  }
}
