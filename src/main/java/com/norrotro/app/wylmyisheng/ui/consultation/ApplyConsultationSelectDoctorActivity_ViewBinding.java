/*
 * Binds each of the activity's annotated views by looking up its id under a root view and
 * assigning the result to the activity's field. unbind clears those fields and drops the activity
 * reference, so the binder can be used for only one bind/unbind cycle.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class ApplyConsultationSelectDoctorActivity_ViewBinding implements Unbinder {
  private ApplyConsultationSelectDoctorActivity target;

  public ApplyConsultationSelectDoctorActivity_ViewBinding(
      ApplyConsultationSelectDoctorActivity target) {
    // The single-argument form searches the window's decor view. The activity's content view must
    // therefore already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyConsultationSelectDoctorActivity_ViewBinding(
      ApplyConsultationSelectDoctorActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw. The quoted field
    // description is used to name the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rv_list5 = Utils.findRequiredViewAsType(source, R.id.rv_list5, "field 'rv_list5'", RecyclerView.class);
    target.tv_initiateConsultation = Utils.findRequiredViewAsType(source, R.id.tv_initiateConsultation, "field 'tv_initiateConsultation'", TextView.class);
    target.tv_consultationTime = Utils.findRequiredViewAsType(source, R.id.tv_consultationTime, "field 'tv_consultationTime'", TextView.class);
    target.tv_cost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tv_cost'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyConsultationSelectDoctorActivity target = this.target;
    // The reference is cleared before the fields are nulled, so a second call to unbind throws
    // here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.rv_list5 = null;
    target.tv_initiateConsultation = null;
    target.tv_consultationTime = null;
    target.tv_cost = null;
  }
}
