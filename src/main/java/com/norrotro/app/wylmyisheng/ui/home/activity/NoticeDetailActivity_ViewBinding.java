/*
 * Binds the view fields of NoticeDetailActivity from a root view and clears them again in unbind.
 */
package com.norrotro.app.wylmyisheng.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    // Each lookup names the field so that a missing or wrongly typed view fails with a message
    // that says which field it was.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_pickUp = Utils.findRequiredViewAsType(source, R.id.tv_pickUp, "field 'tv_pickUp'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_dept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tv_dept'", TextView.class);
    target.tv_sanshi = Utils.findRequiredViewAsType(source, R.id.tv_sanshi, "field 'tv_sanshi'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_look_health_record = Utils.findRequiredViewAsType(source, R.id.tv_look_health_record, "field 'tv_look_health_record'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields lets the activity be collected once
    // unbinding is done.
    this.target = null;

    target.tv_name = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_position = null;
    target.tv_pickUp = null;
    target.tv_price = null;
    target.tv_dept = null;
    target.tv_sanshi = null;
    target.recyclerView = null;
    target.tv_look_health_record = null;
  }
}
