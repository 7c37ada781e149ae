/*
 * Binds the ll_myLayout, srl and chatLayout views of TuiKitPublicUIActivity by id into its fields
 * and clears them again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.tuikit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.norrotro.app.wylmyisheng.R;

public class TuiKitPublicUIActivity_ViewBinding implements Unbinder {
  private TuiKitPublicUIActivity target;

  public TuiKitPublicUIActivity_ViewBinding(TuiKitPublicUIActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TuiKitPublicUIActivity_ViewBinding(TuiKitPublicUIActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.ll_myLayout = Utils.findRequiredViewAsType(source, R.id.ll_myLayout, "field 'll_myLayout'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    TuiKitPublicUIActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_myLayout = null;
    target.srl = null;
    target.chatLayout = null;
  }
}
