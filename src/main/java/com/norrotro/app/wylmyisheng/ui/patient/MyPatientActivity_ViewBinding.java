/*
 * Binds the views of MyPatientActivity to its fields: the title bar, six text views, a
 * swipe-refresh layout and a recycler view. The constructor looks each id up in source and casts
 * it to the named class, failing if an id is missing or of another type. unbind clears the stored
 * target first and then nulls each field, so bindings can be cleared only once; a second call
 * throws IllegalStateException.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MyPatientActivity_ViewBinding implements Unbinder {
  private MyPatientActivity target;

  /**
   * Default entry point that searches the activity's full decor view.
   */
  public MyPatientActivity_ViewBinding(MyPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string arguments name the field in the error raised when its view is missing or of the
   * wrong type.
   */
  public MyPatientActivity_ViewBinding(MyPatientActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tv_searchPatients = Utils.findRequiredViewAsType(source, R.id.tv_searchPatients, "field 'tv_searchPatients'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_classification = Utils.findRequiredViewAsType(source, R.id.tv_classification, "field 'tv_classification'", TextView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPatientActivity target = this.target;
    // Throws on a second unbind because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tv_searchPatients = null;
    target.tv_search = null;
    target.tv_classification = null;
    target.tv_filter = null;
    target.tv_reset = null;
    target.tv_add = null;
    target.refreshLayout = null;
    target.rv_recyclerView = null;
  }
}
