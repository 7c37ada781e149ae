/*
 * Wires the views of the template screen's layout into fields of
 * LookAndModifyWestMedicineTemplateActivity, then clears them when unbind is called. The
 * one-argument constructor passes the activity window's decor view to the two-argument one, which
 * looks up each id under that root. Each lookup is a required one, so an id that is missing from
 * the layout, or a view of a different class, makes construction fail instead of leaving a null
 * field. unbind nulls every field and the stored target, so it can run only once per binding.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;
import com.norrotro.app.wylmyisheng.view.test.TestRecyclerView;

public class LookAndModifyWestMedicineTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the same activity; it is set to null there, which marks the
   * binding as cleared.
   */
  private LookAndModifyWestMedicineTemplateActivity target;

  public LookAndModifyWestMedicineTemplateActivity_ViewBinding(
      LookAndModifyWestMedicineTemplateActivity target) {
    // Uses the whole window content as the search root, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LookAndModifyWestMedicineTemplateActivity_ViewBinding(
      LookAndModifyWestMedicineTemplateActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.et_templateName = Utils.findRequiredViewAsType(source, R.id.et_templateName, "field 'et_templateName'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", TestRecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    // Bound as a plain View with no type check, because the activity only needs it as a generic
    // view.
    target.ll_usage = Utils.findRequiredView(source, R.id.ll_usage, "field 'll_usage'");
    // Bound as an EditText, so the field's declared type in the activity has to accept an
    // EditText.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", EditText.class);
    target.tv_ManufacturingMethod = Utils.findRequiredViewAsType(source, R.id.tv_ManufacturingMethod, "field 'tv_ManufacturingMethod'", TextView.class);
    target.iv_ManufacturingMethod = Utils.findRequiredViewAsType(source, R.id.iv_ManufacturingMethod, "field 'iv_ManufacturingMethod'", ImageView.class);
    target.tv_usage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tv_usage'", TextView.class);
    target.iv_usage = Utils.findRequiredViewAsType(source, R.id.iv_usage, "field 'iv_usage'", ImageView.class);
    target.tv_singleDoseName = Utils.findRequiredViewAsType(source, R.id.tv_singleDoseName, "field 'tv_singleDoseName'", EditText.class);
    target.tv_daysName = Utils.findRequiredViewAsType(source, R.id.tv_daysName, "field 'tv_daysName'", EditText.class);
    target.tv_AddDoctorsOrder = Utils.findRequiredViewAsType(source, R.id.tv_AddDoctorsOrder, "field 'tv_AddDoctorsOrder'", TextView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    LookAndModifyWestMedicineTemplateActivity target = this.target;
    // A second unbind call finds target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.myTitleBar = null;
    target.et_templateName = null;
    target.iv_clear = null;
    target.rv_list = null;
    target.srl = null;
    target.ll_usage = null;
    target.tv_total = null;
    target.tv_ManufacturingMethod = null;
    target.iv_ManufacturingMethod = null;
    target.tv_usage = null;
    target.iv_usage = null;
    target.tv_singleDoseName = null;
    target.tv_daysName = null;
    target.tv_AddDoctorsOrder = null;
    target.tv_save = null;
  }
}
