/*
 * Fills the four @BindView fields of DiagnoseSearchActivity by view id and sets them back to null
 * on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class DiagnoseSearchActivity_ViewBinding implements Unbinder {
  private DiagnoseSearchActivity target;

  public DiagnoseSearchActivity_ViewBinding(DiagnoseSearchActivity target) {
    // This one-argument form looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DiagnoseSearchActivity_ViewBinding(DiagnoseSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the layout has no view
    // with that id.
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    DiagnoseSearchActivity target = this.target;
    // unbind may run only once. A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search = null;
    target.et_keyword = null;
    target.myTitleBar = null;
    target.lRecyclerview = null;
  }
}
