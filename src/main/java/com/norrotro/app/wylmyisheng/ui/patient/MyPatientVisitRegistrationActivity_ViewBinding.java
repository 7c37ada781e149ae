/*
 * Wires the visit-registration activity's views by looking up each resource ID under a root view
 * and assigning the result to the matching package-visible field. unbind later sets all those
 * fields back to null. Each lookup goes through ButterKnife's findRequiredViewAsType, so a layout
 * missing an ID, or holding a view of the wrong class, fails at bind time with the quoted field
 * name in the message. The binding keeps the activity as its target until unbind is called.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MyPatientVisitRegistrationActivity_ViewBinding implements Unbinder {
  private MyPatientVisitRegistrationActivity target;

  /**
   * Uses the window's decor view as the search root, so IDs are found anywhere in the activity's
   * content. The layout must already be set when this runs.
   */
  public MyPatientVisitRegistrationActivity_ViewBinding(MyPatientVisitRegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is passed in directly so a caller can bind against any root that holds these
   * IDs. Every field is assigned here before the activity's initData can use it.
   */
  public MyPatientVisitRegistrationActivity_ViewBinding(MyPatientVisitRegistrationActivity target,
                                                        View source) {
    this.target = target;

    // The third argument only names the field in the error raised when the view is absent or of
    // another type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'"
            , MyTitleBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'"
            , SwipeRefreshLayout.class);
    target.tv_numbering = Utils.findRequiredViewAsType(source, R.id.tv_numbering, "field " +
            "'tv_numbering'"
            , TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'",
            TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'",
            TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'",
            TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'",
            TextView.class);
    target.tv_crowdClassificationTitle = Utils.findRequiredViewAsType(source, R.id
                    .tv_crowdClassificationTitle,
            "field 'tv_crowdClassificationTitle'"
            , TextView.class);
    target.tv_crowdClassification = Utils.findRequiredViewAsType(source, R.id
                    .tv_crowdClassification,
            "field 'tv_crowdClassification'"
            , TextView.class);
    target.tv_interviewTime = Utils.findRequiredViewAsType(source, R.id.tv_interviewTime,
            "field 'tv_interviewTime'"
            , TextView.class);
    target.tv_callDuration = Utils.findRequiredViewAsType(source, R.id.tv_callDuration,
            "field 'tv_callDuration'"
            , TextView.class);
    target.tv_homeAddress = Utils.findRequiredViewAsType(source, R.id.tv_homeAddress,
            "field 'tv_homeAddress'"
            , TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'",
            RecyclerView.class);
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description,
            "field 'et_description'"
            , EditText.class);
    target.et_sbp = Utils.findRequiredViewAsType(source, R.id.et_sbp, "field 'et_sbp'",
            EditText.class);
    target.et_bpd = Utils.findRequiredViewAsType(source, R.id.et_bpd, "field 'et_bpd'",
            EditText.class);
    target.et_glu = Utils.findRequiredViewAsType(source, R.id.et_glu, "field 'et_glu'",
            EditText.class);
    target.et_bloodfat = Utils.findRequiredViewAsType(source, R.id.et_bloodfat, "field " +
            "'et_bloodfat'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and cleared first, so a second unbind call throws
    // IllegalStateException instead of silently running twice.
    MyPatientVisitRegistrationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views once unbind returns.
    // Any use of these fields after that point throws NullPointerException.
    target.myTitleBar = null;
    target.srl = null;
    target.tv_numbering = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_phone = null;
    target.tv_crowdClassificationTitle = null;
    target.tv_crowdClassification = null;
    target.tv_interviewTime = null;
    target.tv_callDuration = null;
    target.tv_homeAddress = null;
    target.rv_list = null;
    target.et_description = null;
    target.et_sbp = null;
    target.et_bpd = null;
    target.et_glu = null;
    target.et_bloodfat = null;
  }
}
