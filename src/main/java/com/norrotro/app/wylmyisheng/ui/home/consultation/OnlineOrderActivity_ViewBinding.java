/*
 * Binds OnlineOrderActivity's seven TextView fields to views found under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as the
 * root. Each findRequiredViewAsType call looks up one id, checks the view against the given class,
 * and uses the quoted field name in its error message.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class OnlineOrderActivity_ViewBinding implements Unbinder {
  private OnlineOrderActivity target;

  public OnlineOrderActivity_ViewBinding(OnlineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineOrderActivity_ViewBinding(OnlineOrderActivity target, View source) {
    this.target = target;

    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_transferOutpatientService = Utils.findRequiredViewAsType(source, R.id.tv_transferOutpatientService, "field 'tv_transferOutpatientService'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineOrderActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_num = null;
    target.tv_back = null;
    target.tv_transferOutpatientService = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_fee = null;
    target.tv_pay_time = null;
  }
}
