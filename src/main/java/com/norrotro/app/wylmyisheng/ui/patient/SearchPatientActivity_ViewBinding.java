/*
 * Wires the six @BindView fields of SearchPatientActivity to their views by id and clears them
 * again on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class SearchPatientActivity_ViewBinding implements Unbinder {
  private SearchPatientActivity target;

  public SearchPatientActivity_ViewBinding(SearchPatientActivity target) {
    // Looks the views up in the window's decor view, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPatientActivity_ViewBinding(SearchPatientActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.et_searchAddress = Utils.findRequiredViewAsType(source, R.id.et_searchAddress, "field 'et_searchAddress'", EditText.class);
    target.et_searchPatients = Utils.findRequiredViewAsType(source, R.id.et_searchPatients, "field 'et_searchPatients'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchPatientActivity target = this.target;
    // A second unbind throws instead of passing silently; after the first, every bound field of
    // the activity is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.et_searchAddress = null;
    target.et_searchPatients = null;
    target.tv_search = null;
    target.tv_noData = null;
    target.rv_list = null;
  }
}
