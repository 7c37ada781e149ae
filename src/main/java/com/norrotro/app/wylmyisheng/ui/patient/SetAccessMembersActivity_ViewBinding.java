/*
 * Wires the five @BindView fields of SetAccessMembersActivity to their views, including the swipe
 * layout held in srl, and clears them on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class SetAccessMembersActivity_ViewBinding implements Unbinder {
  private SetAccessMembersActivity target;

  public SetAccessMembersActivity_ViewBinding(SetAccessMembersActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetAccessMembersActivity_ViewBinding(SetAccessMembersActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, naming the field.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    // The field srl is bound to the view with id refreshLayout; the quoted string only names the
    // field for that error message.
    target.srl = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srl'", SwipeRefreshLayout.class);
    target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
    target.cb_check = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cb_check'", CheckBox.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  public void unbind() {
    SetAccessMembersActivity target = this.target;
    // Unbinding twice throws; the first unbind nulls every bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.srl = null;
    target.rv_recyclerView = null;
    target.cb_check = null;
    target.tv_save = null;
  }
}
