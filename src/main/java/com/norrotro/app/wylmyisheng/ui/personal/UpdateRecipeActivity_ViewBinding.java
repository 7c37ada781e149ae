/*
 * Connects UpdateRecipeActivity's five view fields to views in its layout and releases them on
 * unbind. Views are looked up once, in the constructor, and unbind works only once per instance.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class UpdateRecipeActivity_ViewBinding implements Unbinder {
  private UpdateRecipeActivity target;

  public UpdateRecipeActivity_ViewBinding(UpdateRecipeActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateRecipeActivity_ViewBinding(UpdateRecipeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's type differs, and the message names the
    // field.
    target.tv_add_recipe = Utils.findRequiredViewAsType(source, R.id.tv_add_recipe, "field 'tv_add_recipe'", TextView.class);
    target.tv_west = Utils.findRequiredViewAsType(source, R.id.tv_west, "field 'tv_west'", TextView.class);
    target.tv_zhongYi = Utils.findRequiredViewAsType(source, R.id.tv_zhongYi, "field 'tv_zhongYi'", TextView.class);
    target.rv_recyclerview = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview, "field 'rv_recyclerview'", RecyclerView.class);
    // The layout id srl is bound to the field refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UpdateRecipeActivity target = this.target;
    // A repeated unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_recipe = null;
    target.tv_west = null;
    target.tv_zhongYi = null;
    target.rv_recyclerview = null;
    target.refreshLayout = null;
  }
}
