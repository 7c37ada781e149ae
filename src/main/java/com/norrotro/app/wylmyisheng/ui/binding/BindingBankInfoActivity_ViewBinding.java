/*
 * Looks up the nine TextViews of BindingBankInfoActivity in a view tree, stores them in the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view. Each lookup throws an exception naming the field if the id is missing or
 * the view has another type.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class BindingBankInfoActivity_ViewBinding implements Unbinder {
  private BindingBankInfoActivity target;

  public BindingBankInfoActivity_ViewBinding(BindingBankInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingBankInfoActivity_ViewBinding(BindingBankInfoActivity target, View source) {
    this.target = target;

    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_openAccountName = Utils.findRequiredViewAsType(source, R.id.tv_openAccountName, "field 'tv_openAccountName'", TextView.class);
    target.tv_cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tv_cardNumber'", TextView.class);
    target.tv_openPhone = Utils.findRequiredViewAsType(source, R.id.tv_openPhone, "field 'tv_openPhone'", TextView.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    target.tv_rebind = Utils.findRequiredViewAsType(source, R.id.tv_rebind, "field 'tv_rebind'", TextView.class);
    target.tv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    target.tv_checkBalances = Utils.findRequiredViewAsType(source, R.id.tv_checkBalances, "field 'tv_checkBalances'", TextView.class);
  }

  @Override
  public void unbind() {
    BindingBankInfoActivity target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so the binding no longer refers to the activity afterwards.
    this.target = null;

    target.tv_account = null;
    target.tv_bank = null;
    target.tv_openAccountName = null;
    target.tv_cardNumber = null;
    target.tv_openPhone = null;
    target.tv_commit = null;
    target.tv_rebind = null;
    target.tv_modify = null;
    target.tv_checkBalances = null;
  }
}
