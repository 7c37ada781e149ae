/*
 * Fills TuiKitNoticeActivity's view fields by looking up each id in a source view, and sets them
 * back to null in unbind. The one-argument constructor uses the window's decor view as that
 * source.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class TuiKitNoticeActivity_ViewBinding implements Unbinder {
  private TuiKitNoticeActivity target;

  public TuiKitNoticeActivity_ViewBinding(TuiKitNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiKitNoticeActivity_ViewBinding(TuiKitNoticeActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent or the view has
    // another type, so the layout must contain all eight views.
    target.ll_myLayout = Utils.findRequiredViewAsType(source, R.id.ll_myLayout, "field 'll_myLayout'", LinearLayout.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_patient = Utils.findRequiredViewAsType(source, R.id.tv_patient, "field 'tv_patient'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_health_record = Utils.findRequiredViewAsType(source, R.id.tv_health_record, "field 'tv_health_record'", TextView.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
  }

  @Override
  public void unbind() {
    TuiKitNoticeActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_myLayout = null;
    target.tv_order = null;
    target.tv_name = null;
    target.tv_patient = null;
    target.tv_commit = null;
    target.tv_health_record = null;
    target.myTitleBar = null;
    target.chatLayout = null;
  }
}
