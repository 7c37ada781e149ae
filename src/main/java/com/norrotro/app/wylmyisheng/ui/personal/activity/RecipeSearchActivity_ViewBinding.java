/*
 * Connects RecipeSearchActivity's three view fields to the views with the matching ids in a source
 * view, by default the window's decor view. unbind clears those fields and the target, and a
 * second call throws IllegalStateException.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.norrotro.app.wylmyisheng.R;

public class RecipeSearchActivity_ViewBinding implements Unbinder {
  private RecipeSearchActivity target;

  public RecipeSearchActivity_ViewBinding(RecipeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecipeSearchActivity_ViewBinding(RecipeSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type.
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.lRecyclerview = Utils.findRequiredViewAsType(source, R.id.lRecyclerview, "field 'lRecyclerview'", LRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecipeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_search = null;
    target.et_keyword = null;
    target.lRecyclerview = null;
  }
}
