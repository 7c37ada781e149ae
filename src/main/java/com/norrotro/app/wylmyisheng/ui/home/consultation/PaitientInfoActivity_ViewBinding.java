/*
 * Binds PaitientInfoActivity's eleven TextView fields, one LinearLayout and one RecyclerView by id
 * from a root view, and sets them all back to null on unbind. The one-argument constructor uses
 * the activity window's decor view as the root. Each findRequiredViewAsType call finds the view
 * for its id, checks it against the given class, and names the field in its error text.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class PaitientInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private PaitientInfoActivity target;

  public PaitientInfoActivity_ViewBinding(PaitientInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every bound id must exist under source with a matching type, or construction fails at that
   * lookup; each field is set independently of the others.
   */
  public PaitientInfoActivity_ViewBinding(PaitientInfoActivity target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_patient_time = Utils.findRequiredViewAsType(source, R.id.tv_patient_time, "field 'tv_patient_time'", TextView.class);
    target.tv_has_goHospital = Utils.findRequiredViewAsType(source, R.id.tv_has_goHospital, "field 'tv_has_goHospital'", TextView.class);
    target.tv_has_sure = Utils.findRequiredViewAsType(source, R.id.tv_has_sure, "field 'tv_has_sure'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_disease_des = Utils.findRequiredViewAsType(source, R.id.tv_disease_des, "field 'tv_disease_des'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_sure_des = Utils.findRequiredViewAsType(source, R.id.tv_sure_des, "field 'tv_sure_des'", TextView.class);
    target.ll_sure_des = Utils.findRequiredViewAsType(source, R.id.ll_sure_des, "field 'll_sure_des'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaitientInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.tv_name = null;
    target.tv_back = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_patient_time = null;
    target.tv_has_goHospital = null;
    target.tv_has_sure = null;
    target.tv_fee = null;
    target.tv_disease_des = null;
    target.tv_question = null;
    target.tv_sure_des = null;
    target.ll_sure_des = null;
    target.recyclerView = null;
  }
}
