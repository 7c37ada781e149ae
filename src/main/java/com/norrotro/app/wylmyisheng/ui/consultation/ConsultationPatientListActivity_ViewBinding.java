/*
 * Binds the list activity's view fields to views found by id in its layout, and clears them again
 * on unbind. The binding holds the activity until unbind, which nulls that reference and every
 * bound field, so a second unbind call throws instead of running twice.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class ConsultationPatientListActivity_ViewBinding implements Unbinder {
  private ConsultationPatientListActivity target;

  public ConsultationPatientListActivity_ViewBinding(ConsultationPatientListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationPatientListActivity_ViewBinding(ConsultationPatientListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the source view or the view is not of the
    // given type, so a layout mismatch shows up here at bind time rather than later.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.et_searchAddress = Utils.findRequiredViewAsType(source, R.id.et_searchAddress, "field 'et_searchAddress'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    ConsultationPatientListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.et_searchAddress = null;
    target.tv_search = null;
    target.tv_noData = null;
    target.rv_list = null;
  }
}
