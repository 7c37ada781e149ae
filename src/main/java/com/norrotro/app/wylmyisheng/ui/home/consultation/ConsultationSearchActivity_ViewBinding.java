/*
 * Connects ConsultationSearchActivity's five view fields to the views with matching IDs, and
 * clears them again on unbind. The one-argument constructor searches under the activity window's
 * decor view. Each lookup fails if the ID is missing or the view has another type. unbind works
 * once: it drops the target, so a second call throws.
 */
package com.norrotro.app.wylmyisheng.ui.home.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class ConsultationSearchActivity_ViewBinding implements Unbinder {
  private ConsultationSearchActivity target;

  public ConsultationSearchActivity_ViewBinding(ConsultationSearchActivity target) {
    // Uses the whole window content, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationSearchActivity_ViewBinding(ConsultationSearchActivity target, View source) {
    this.target = target;

    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsultationSearchActivity target = this.target;
    // A null target means unbind has already run, so repeated calls fail instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search = null;
    target.ll_back = null;
    target.et_search = null;
    target.lRecyclerview = null;
    target.emptyView = null;
  }
}
