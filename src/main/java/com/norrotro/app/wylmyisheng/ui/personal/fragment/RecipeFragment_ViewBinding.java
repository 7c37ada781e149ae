/*
 * Connects RecipeFragment's four @BindView fields to views in the inflated layout. The constructor
 * looks each view up by id and type and assigns it, and unbind nulls the fields and forgets the
 * target, so a second unbind throws.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class RecipeFragment_ViewBinding implements Unbinder {
  private RecipeFragment target;

  public RecipeFragment_ViewBinding(RecipeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not of the given class, and
    // the quoted text names the field in that error.
    target.tv_add_recipe = Utils.findRequiredViewAsType(source, R.id.tv_add_recipe, "field 'tv_add_recipe'", TextView.class);
    target.tv_west = Utils.findRequiredViewAsType(source, R.id.tv_west, "field 'tv_west'", TextView.class);
    target.tv_zhongYi = Utils.findRequiredViewAsType(source, R.id.tv_zhongYi, "field 'tv_zhongYi'", TextView.class);
    target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecipeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_add_recipe = null;
    target.tv_west = null;
    target.tv_zhongYi = null;
    target.lRecyclerview = null;
  }
}
