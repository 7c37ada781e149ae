/*
 * Connects the activity's eight annotated view fields to views looked up by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType fails when an id is missing or its view has the wrong type,
 * and the quoted field name labels that failure.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class PublishOnlineActivity_ViewBinding implements Unbinder {
  private PublishOnlineActivity target;

  /**
   * Needs the activity's window content to exist already, since lookups search its decor view.
   */
  public PublishOnlineActivity_ViewBinding(PublishOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishOnlineActivity_ViewBinding(PublishOnlineActivity target, View source) {
    this.target = target;

    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.recyclerView_annex = Utils.findRequiredViewAsType(source, R.id.recyclerView_annex, "field 'recyclerView_annex'", RecyclerView.class);
    target.tv_demand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tv_demand'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.tv_title_num = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tv_title_num'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishOnlineActivity target = this.target;
    // The target reference is the only state, so a second unbind finds it null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.tv_publish = null;
    target.tv_doctor_name = null;
    target.recyclerView_annex = null;
    target.tv_demand = null;
    target.et_price = null;
    target.tv_title_num = null;
    target.et_title = null;
    target.recyclerView = null;
  }
}
