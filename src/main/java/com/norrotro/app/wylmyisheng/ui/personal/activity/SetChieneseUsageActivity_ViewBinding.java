/*
 * Connects SetChieneseUsageActivity's six view fields to the views with matching ids in a source
 * view, and sets them back to null when unbound.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.norrotro.app.wylmyisheng.R;

public class SetChieneseUsageActivity_ViewBinding implements Unbinder {
  private SetChieneseUsageActivity target;

  /**
   * Uses the window's decor view as the source, so the layout must already be set or the lookups
   * fail.
   */
  public SetChieneseUsageActivity_ViewBinding(SetChieneseUsageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetChieneseUsageActivity_ViewBinding(SetChieneseUsageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name goes into that error message.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", SuperButton.class);
    target.tv_method = Utils.findRequiredViewAsType(source, R.id.tv_method, "field 'tv_method'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", TextView.class);
    target.et_usage_num = Utils.findRequiredViewAsType(source, R.id.et_usage_num, "field 'et_usage_num'", EditText.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", EditText.class);
    target.et_times_num = Utils.findRequiredViewAsType(source, R.id.et_times_num, "field 'et_times_num'", EditText.class);
  }

  @Override
  public void unbind() {
    SetChieneseUsageActivity target = this.target;
    // Unbinding works once. target is nulled before the fields, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSave = null;
    target.tv_method = null;
    target.et_num = null;
    target.et_usage_num = null;
    target.tv_total = null;
    target.et_times_num = null;
  }
}
