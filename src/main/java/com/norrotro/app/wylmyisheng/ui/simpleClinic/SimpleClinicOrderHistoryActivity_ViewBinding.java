/*
 * Connects the activity's view fields to the views in its layout and detaches them again. Each
 * constructor looks up every field by id in a source view; the single-argument form searches the
 * activity window's decor view. unbind nulls the same fields so the activity stops holding those
 * views, and it refuses a second call.
 */
package com.norrotro.app.wylmyisheng.ui.simpleClinic;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class SimpleClinicOrderHistoryActivity_ViewBinding implements Unbinder {
  private SimpleClinicOrderHistoryActivity target;

  public SimpleClinicOrderHistoryActivity_ViewBinding(SimpleClinicOrderHistoryActivity target) {
    // Searches the whole window, so this form can only find the views after the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SimpleClinicOrderHistoryActivity_ViewBinding(SimpleClinicOrderHistoryActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", LRecyclerView.class);
    target.et_order = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'et_order'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_OrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_OrderNumber, "field 'tv_OrderNumber'", TextView.class);
    target.tv_OrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_OrderTotal, "field 'tv_OrderTotal'", TextView.class);
    target.tv_noData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tv_noData'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleClinicOrderHistoryActivity target = this.target;
    // target doubles as the bound flag: null means an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.rv_list = null;
    target.et_order = null;
    target.et_name = null;
    target.tv_search = null;
    target.tv_OrderNumber = null;
    target.tv_OrderTotal = null;
    target.tv_noData = null;
  }
}
