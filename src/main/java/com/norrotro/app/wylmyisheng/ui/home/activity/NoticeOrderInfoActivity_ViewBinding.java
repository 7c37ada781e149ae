/*
 * Binds the five text view fields of NoticeOrderInfoActivity by id and clears them in unbind.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class NoticeOrderInfoActivity_ViewBinding implements Unbinder {
  private NoticeOrderInfoActivity target;

  public NoticeOrderInfoActivity_ViewBinding(NoticeOrderInfoActivity target) {
    // Uses the window's decor view, so ids are looked up across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeOrderInfoActivity_ViewBinding(NoticeOrderInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required and names its field, so a missing or mistyped view fails with that
    // field name.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_reward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeOrderInfoActivity target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_reward = null;
    target.tv_time = null;
  }
}
