/*
 * Finds the thirteen views PrescriptionSignatureActivity needs by id, assigns them to its fields,
 * and nulls them again in unbind. Each lookup is required, so a layout that lacks one of these
 * ids, or holds a view of another type under it, fails at bind time with the quoted field name in
 * the message.
 */
package com.norrotro.app.wylmyisheng.ui.prescription;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class PrescriptionSignatureActivity_ViewBinding implements Unbinder {
  private PrescriptionSignatureActivity target;

  /**
   * Searches the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public PrescriptionSignatureActivity_ViewBinding(PrescriptionSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings work against a view other than the window's.
   */
  public PrescriptionSignatureActivity_ViewBinding(PrescriptionSignatureActivity target,
      View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_visitingNumber = Utils.findRequiredViewAsType(source, R.id.tv_visitingNumber, "field 'tv_visitingNumber'", TextView.class);
    target.tv_prescriptionNumber = Utils.findRequiredViewAsType(source, R.id.tv_prescriptionNumber, "field 'tv_prescriptionNumber'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_section = Utils.findRequiredViewAsType(source, R.id.tv_section, "field 'tv_section'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_doctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctorType, "field 'tv_doctorType'", TextView.class);
    target.tv_doctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctorName, "field 'tv_doctorName'", TextView.class);
    target.tv_confirmSignature = Utils.findRequiredViewAsType(source, R.id.tv_confirmSignature, "field 'tv_confirmSignature'", TextView.class);
  }

  /**
   * Meant to be called once: the target is cleared first, so a second call throws
   * IllegalStateException instead of touching the activity again.
   */
  @Override
  public void unbind() {
    PrescriptionSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference, so the unbound activity no longer holds on to its views.
    target.myTitleBar = null;
    target.srl = null;
    target.rv_list = null;
    target.tv_visitingNumber = null;
    target.tv_prescriptionNumber = null;
    target.tv_name = null;
    target.tv_section = null;
    target.tv_age = null;
    target.tv_sex = null;
    target.tv_date = null;
    target.tv_doctorType = null;
    target.tv_doctorName = null;
    target.tv_confirmSignature = null;
  }
}
