/*
 * Binds FeedbackRecordActivity's swipe-refresh layout and record list to their layout views by id,
 * and clears both fields on unbind.
 */
package com.norrotro.app.wylmyisheng.ui.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class FeedbackRecordActivity_ViewBinding implements Unbinder {
  private FeedbackRecordActivity target;

  public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target) {
    // Looks views up from the window's decor view, so both ids are resolved across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackRecordActivity_ViewBinding(FeedbackRecordActivity target, View source) {
    this.target = target;

    // Throws when either id is missing from the layout or the view there has a different type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.rv_recordList = Utils.findRequiredViewAsType(source, R.id.rv_recordList, "field 'rv_recordList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedbackRecordActivity target = this.target;
    // Unbinding twice throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rv_recordList = null;
  }
}
