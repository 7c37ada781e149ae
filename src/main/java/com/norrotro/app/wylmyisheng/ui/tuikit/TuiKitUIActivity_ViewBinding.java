/*
 * Binds the ll_myLayout and chatLayout views of TuiKitUIActivity by id into its fields and clears
 * them again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.tuikit;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.norrotro.app.wylmyisheng.R;

public class TuiKitUIActivity_ViewBinding implements Unbinder {
  private TuiKitUIActivity target;

  public TuiKitUIActivity_ViewBinding(TuiKitUIActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TuiKitUIActivity_ViewBinding(TuiKitUIActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.ll_myLayout = Utils.findRequiredViewAsType(source, R.id.ll_myLayout, "field 'll_myLayout'", LinearLayout.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    TuiKitUIActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_myLayout = null;
    target.chatLayout = null;
  }
}
