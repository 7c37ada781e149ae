/*
 * Looks up nineteen views in the source view by resource id and stores each one in a field of the
 * given CaseFragment. unbind later nulls every one of those fields. The constructor has to run
 * before the fragment touches any of these fields, and unbind may be called only once per binding.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.norrotro.app.wylmyisheng.R;

public class CaseFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards. That null is how a repeated unbind is
   * detected.
   */
  private CaseFragment target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is
   * absent from source or the view is not of the expected class. The quoted field name is used in
   * that error message, so a layout missing any one id makes the whole binding fail.
   */
  public CaseFragment_ViewBinding(CaseFragment target, View source) {
    this.target = target;

    target.tv_complain = Utils.findRequiredViewAsType(source, R.id.tv_complain, "field 'tv_complain'", TextView.class);
    target.etComplain = Utils.findRequiredViewAsType(source, R.id.et_complain, "field 'etComplain'", EditText.class);
    target.etCaseHistory = Utils.findRequiredViewAsType(source, R.id.et_case_history, "field 'etCaseHistory'", EditText.class);
    target.et_check_result = Utils.findRequiredViewAsType(source, R.id.et_check_result, "field 'et_check_result'", EditText.class);
    target.et_diagnose = Utils.findRequiredViewAsType(source, R.id.et_diagnose, "field 'et_diagnose'", EditText.class);
    target.et_deal1 = Utils.findRequiredViewAsType(source, R.id.et_deal1, "field 'et_deal1'", EditText.class);
    target.et_deal = Utils.findRequiredViewAsType(source, R.id.et_deal, "field 'et_deal'", EditText.class);
    target.tvComplainNumber = Utils.findRequiredViewAsType(source, R.id.tv_complain_number, "field 'tvComplainNumber'", TextView.class);
    target.tv_deal_number = Utils.findRequiredViewAsType(source, R.id.tv_deal_number, "field 'tv_deal_number'", TextView.class);
    target.tvCaseHistoryNumber = Utils.findRequiredViewAsType(source, R.id.tv_case_history_number, "field 'tvCaseHistoryNumber'", TextView.class);
    target.tv_check_result_number = Utils.findRequiredViewAsType(source, R.id.tv_check_result_number, "field 'tv_check_result_number'", TextView.class);
    target.tv_diagnose_number = Utils.findRequiredViewAsType(source, R.id.tv_diagnose_number, "field 'tv_diagnose_number'", TextView.class);
    target.tv_diagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'tv_diagnose'", TextView.class);
    // These five fields are typed as RTextView, so the views with these ids in the layout must be
    // RTextView instances or the cast check fails.
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", RTextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", RTextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", RTextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", RTextView.class);
    target.tv_look_sign = Utils.findRequiredViewAsType(source, R.id.tv_look_sign, "field 'tv_look_sign'", RTextView.class);
    // This is a ConstraintLayout Group, which shows or hides several views as one unit.
    target.group_sign_case = Utils.findRequiredViewAsType(source, R.id.group_sign_case, "field 'group_sign_case'", Group.class);
  }

  /**
   * This drops every view reference this binding set, so the fragment can outlive its views
   * without keeping them alive.
   */
  @Override
  public void unbind() {
    CaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind reaches the null check above and
    // throws instead of silently passing.
    this.target = null;

    // The fields are nulled in the same order they were bound. A field added to the constructor
    // also needs a matching line here.
    target.tv_complain = null;
    target.etComplain = null;
    target.etCaseHistory = null;
    target.et_check_result = null;
    target.et_diagnose = null;
    target.et_deal1 = null;
    target.et_deal = null;
    target.tvComplainNumber = null;
    target.tv_deal_number = null;
    target.tvCaseHistoryNumber = null;
    target.tv_check_result_number = null;
    target.tv_diagnose_number = null;
    target.tv_diagnose = null;
    target.tv_clear = null;
    target.tv_save = null;
    target.tv_sign = null;
    target.tv_back = null;
    target.tv_look_sign = null;
    target.group_sign_case = null;
  }
}
