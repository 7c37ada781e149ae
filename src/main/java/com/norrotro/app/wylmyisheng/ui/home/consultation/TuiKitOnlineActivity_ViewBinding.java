/*
 * Fills each of TuiKitOnlineActivity's eight bound view fields from a root view, and nulls them
 * again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class TuiKitOnlineActivity_ViewBinding implements Unbinder {
  private TuiKitOnlineActivity target;

  public TuiKitOnlineActivity_ViewBinding(TuiKitOnlineActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TuiKitOnlineActivity_ViewBinding(TuiKitOnlineActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type; the quoted name
    // identifies the field in that error.
    target.ll_myLayout = Utils.findRequiredViewAsType(source, R.id.ll_myLayout, "field 'll_myLayout'", LinearLayout.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tv_patient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tv_patient'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_health_record = Utils.findRequiredViewAsType(source, R.id.tv_health_record, "field 'tv_health_record'", TextView.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    TuiKitOnlineActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released after unbinding.
    target.ll_myLayout = null;
    target.myTitleBar = null;
    target.tv_patient = null;
    target.tv_name = null;
    target.tv_order = null;
    target.tv_commit = null;
    target.tv_health_record = null;
    target.chatLayout = null;
  }
}
