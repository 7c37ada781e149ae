/*
 * Looks up each bound view of ConsultationNoticeActivity by id inside a source view, stores it in
 * the matching field, and clears those fields again in unbind.
 */
package com.norrotro.app.wylmyisheng.ui.administration.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.norrotro.app.wylmyisheng.R;

public class ConsultationNoticeActivity_ViewBinding implements Unbinder {
  private ConsultationNoticeActivity target;

  public ConsultationNoticeActivity_ViewBinding(ConsultationNoticeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationNoticeActivity_ViewBinding(ConsultationNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view has
    // another type.
    target.stvTitle = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'stvTitle'", SuperTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultationNoticeActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views after unbinding.
    target.stvTitle = null;
    target.tvNumber = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.recyclerView = null;
    target.tvTime = null;
  }
}
