/*
 * Connects the fifteen view fields of ConsultationNoteActivity to views in a layout and clears
 * them again. Each field is looked up by id in the source view through
 * Utils.findRequiredViewAsType, which fails when the view is missing or has another type and names
 * the field in its message. unbind drops its own reference to the activity before nulling every
 * field it set, so a second call throws IllegalStateException.
 */
package com.norrotro.app.wylmyisheng.ui.administration.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.norrotro.app.wylmyisheng.R;

public class ConsultationNoteActivity_ViewBinding implements Unbinder {
  private ConsultationNoteActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole window; the content
   * view must already be set, or the lookups find nothing and fail.
   */
  public ConsultationNoteActivity_ViewBinding(ConsultationNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same field lookups can run against a layout other than the
   * activity window.
   */
  public ConsultationNoteActivity_ViewBinding(ConsultationNoteActivity target, View source) {
    this.target = target;

    target.stvTitle = Utils.findRequiredViewAsType(source, R.id.stv_title, "field 'stvTitle'", SuperTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvPS = Utils.findRequiredViewAsType(source, R.id.tv_PS, "field 'tvPS'", TextView.class);
    target.tvDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis, "field 'tvDiagnosis'", TextView.class);
    target.tvInspectionReport = Utils.findRequiredViewAsType(source, R.id.tv_inspection_report, "field 'tvInspectionReport'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvExpertise = Utils.findRequiredViewAsType(source, R.id.tv_expertise, "field 'tvExpertise'", TextView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
    target.tvConclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'tvConclusion'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after this.target is set
    // to null.
    ConsultationNoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvTitle = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvCode = null;
    target.tvPS = null;
    target.tvDiagnosis = null;
    target.tvInspectionReport = null;
    target.tvPurpose = null;
    target.recyclerView = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvExpertise = null;
    target.tvOpinion = null;
    target.tvConclusion = null;
  }
}
