/*
 * Connects each @BindView field of the activity to the view with its id, and clears those fields
 * again on unbind. The single-argument constructor uses the window's decor view as the root for
 * the lookups. Each lookup requires that the view exists and has the declared type, so a layout
 * missing one of these ids fails when binding instead of leaving a null field.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class OnVideoDetailActivity_ViewBinding implements Unbinder {
  private OnVideoDetailActivity target;

  /**
   * Binding from the decor view requires the content layout to be set already, or the required
   * lookups throw.
   */
  public OnVideoDetailActivity_ViewBinding(OnVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains all the listed ids can be passed in. The field names in the
   * strings only appear in the error messages.
   */
  public OnVideoDetailActivity_ViewBinding(OnVideoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field if the id is
    // missing or the view is of another type.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvServerTime = Utils.findRequiredViewAsType(source, R.id.tv_server_time, "field 'tvServerTime'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_patient_time = Utils.findRequiredViewAsType(source, R.id.tv_patient_time, "field 'tv_patient_time'", TextView.class);
    target.tv_has_goHospital = Utils.findRequiredViewAsType(source, R.id.tv_has_goHospital, "field 'tv_has_goHospital'", TextView.class);
    target.tv_has_sure = Utils.findRequiredViewAsType(source, R.id.tv_has_sure, "field 'tv_has_sure'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.time_recyclerview = Utils.findRequiredViewAsType(source, R.id.time_recyclerview, "field 'time_recyclerview'", RecyclerView.class);
    target.tv_disease_des = Utils.findRequiredViewAsType(source, R.id.tv_disease_des, "field 'tv_disease_des'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_continue_time = Utils.findRequiredViewAsType(source, R.id.tv_continue_time, "field 'tv_continue_time'", TextView.class);
    target.tv_health_record = Utils.findRequiredViewAsType(source, R.id.tv_health_record, "field 'tv_health_record'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.groupPlay = Utils.findRequiredViewAsType(source, R.id.group_play, "field 'groupPlay'", Group.class);
    target.iv_yiguoqi = Utils.findRequiredViewAsType(source, R.id.iv_yiguoqi, "field 'iv_yiguoqi'", ImageView.class);
    target.ll_sure_des = Utils.findRequiredViewAsType(source, R.id.ll_sure_des, "field 'll_sure_des'", LinearLayout.class);
    target.tv_sure_des = Utils.findRequiredViewAsType(source, R.id.tv_sure_des, "field 'tv_sure_des'", TextView.class);
  }

  /**
   * Can run only once per binding, since it clears target before nulling the fields.
   */
  @Override
  public void unbind() {
    OnVideoDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code that touches them
    // after this point will get a NullPointerException.
    target.tvCommit = null;
    target.tvServerTime = null;
    target.tv_time = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_patient_time = null;
    target.tv_has_goHospital = null;
    target.tv_has_sure = null;
    target.tv_fee = null;
    target.recyclerView = null;
    target.time_recyclerview = null;
    target.tv_disease_des = null;
    target.tv_question = null;
    target.tv_continue_time = null;
    target.tv_health_record = null;
    target.group = null;
    target.groupPlay = null;
    target.iv_yiguoqi = null;
    target.ll_sure_des = null;
    target.tv_sure_des = null;
  }
}
