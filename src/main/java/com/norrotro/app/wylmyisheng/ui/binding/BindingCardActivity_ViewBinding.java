/*
 * Connects the views of BindingCardActivity's layout to its fields and later releases them. The
 * constructor finds each id in the given view tree, by default the activity's decor view, and
 * assigns it to the matching field. unbind sets the same fields back to null and drops the
 * reference to the activity. The lookups cover the title bar, the bank radio group with its two
 * buttons, the province, city and area rows, branch search, bank, card number, account name, ID
 * type and number, phone number and the submit button.
 */
package com.norrotro.app.wylmyisheng.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class BindingCardActivity_ViewBinding implements Unbinder {
  private BindingCardActivity target;

  public BindingCardActivity_ViewBinding(BindingCardActivity target) {
    // The decor view covers the whole window, so the layout must already be set when this
    // constructor runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BindingCardActivity_ViewBinding(BindingCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view cannot be cast to the given
    // class; the quoted field name appears in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tv_precautionsHint = Utils.findRequiredViewAsType(source, R.id.tv_precautionsHint, "field 'tv_precautionsHint'", TextView.class);
    target.rb_pingAnBank = Utils.findRequiredViewAsType(source, R.id.rb_pingAnBank, "field 'rb_pingAnBank'", RadioButton.class);
    target.rb_otherBanks = Utils.findRequiredViewAsType(source, R.id.rb_otherBanks, "field 'rb_otherBanks'", RadioButton.class);
    target.rg_bank = Utils.findRequiredViewAsType(source, R.id.rg_bank, "field 'rg_bank'", RadioGroup.class);
    // The ll_ rows are fetched as plain View with no type check, so any view type with that id is
    // accepted.
    target.ll_province = Utils.findRequiredView(source, R.id.ll_province, "field 'll_province'");
    target.ll_city = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city'");
    target.ll_area = Utils.findRequiredView(source, R.id.ll_area, "field 'll_area'");
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_bankKeyword = Utils.findRequiredViewAsType(source, R.id.et_bankKeyword, "field 'et_bankKeyword'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ll_branchInfo = Utils.findRequiredView(source, R.id.ll_branchInfo, "field 'll_branchInfo'");
    target.tv_branchInfo = Utils.findRequiredViewAsType(source, R.id.tv_branchInfo, "field 'tv_branchInfo'", TextView.class);
    target.ll_bank = Utils.findRequiredView(source, R.id.ll_bank, "field 'll_bank'");
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.ll_bankCardNumber = Utils.findRequiredView(source, R.id.ll_bankCardNumber, "field 'll_bankCardNumber'");
    target.et_bankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bankCardNumber, "field 'et_bankCardNumber'", EditText.class);
    target.ll_accountName = Utils.findRequiredView(source, R.id.ll_accountName, "field 'll_accountName'");
    target.et_accountName = Utils.findRequiredViewAsType(source, R.id.et_accountName, "field 'et_accountName'", EditText.class);
    target.ll_IDType = Utils.findRequiredView(source, R.id.ll_IDType, "field 'll_IDType'");
    target.tv_IDType = Utils.findRequiredViewAsType(source, R.id.tv_IDType, "field 'tv_IDType'", TextView.class);
    target.et_IDNumber = Utils.findRequiredViewAsType(source, R.id.et_IDNumber, "field 'et_IDNumber'", EditText.class);
    target.et_phoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'et_phoneNumber'", EditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  public void unbind() {
    BindingCardActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there needs a matching line
    // here, or the activity keeps holding that view after unbind.
    target.myTitleBar = null;
    target.tv_precautionsHint = null;
    target.rb_pingAnBank = null;
    target.rb_otherBanks = null;
    target.rg_bank = null;
    target.ll_province = null;
    target.ll_city = null;
    target.ll_area = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_area = null;
    target.et_bankKeyword = null;
    target.tv_search = null;
    target.ll_branchInfo = null;
    target.tv_branchInfo = null;
    target.ll_bank = null;
    target.tv_bank = null;
    target.ll_bankCardNumber = null;
    target.et_bankCardNumber = null;
    target.ll_accountName = null;
    target.et_accountName = null;
    target.ll_IDType = null;
    target.tv_IDType = null;
    target.et_IDNumber = null;
    target.et_phoneNumber = null;
    target.tv_commit = null;
  }
}
