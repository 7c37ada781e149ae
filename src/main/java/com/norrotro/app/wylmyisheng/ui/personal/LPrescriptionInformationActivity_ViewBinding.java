/*
 * Binds the title bar, swipe-refresh layout and RecyclerView of LPrescriptionInformationActivity
 * by id and releases them in unbind. The Unbinder keeps the target until unbind clears it.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class LPrescriptionInformationActivity_ViewBinding implements Unbinder {
  private LPrescriptionInformationActivity target;

  public LPrescriptionInformationActivity_ViewBinding(LPrescriptionInformationActivity target) {
    // With no explicit source view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LPrescriptionInformationActivity_ViewBinding(LPrescriptionInformationActivity target,
      View source) {
    this.target = target;

    // A required lookup fails at bind time if the id is missing or the view has a different type,
    // so these ids must exist in the activity's layout.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LPrescriptionInformationActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.srl = null;
    target.rv_list = null;
  }
}
