/*
 * ButterKnife view binder for MyHomeActivity. The constructors look up each annotated view by id
 * under a root view and assign it into the activity's package-visible fields, and unbind clears
 * them again. Binding must happen after the activity's layout is set, since every lookup is
 * required.
 */
package com.norrotro.app.wylmyisheng.ui.myhome;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.norrotro.app.wylmyisheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyHomeActivity_ViewBinding implements Unbinder {
  private MyHomeActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public MyHomeActivity_ViewBinding(MyHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHomeActivity_ViewBinding(MyHomeActivity target, View source) {
    this.target = target;

    // The findRequiredView variants throw an IllegalStateException naming the field when an id is
    // missing, and the AsType variants also fail on a type mismatch.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tv_docName = Utils.findRequiredViewAsType(source, R.id.tv_docName, "field 'tv_docName'", TextView.class);
    target.tv_jobTitle = Utils.findRequiredViewAsType(source, R.id.tv_jobTitle, "field 'tv_jobTitle'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    // v_line and ll_field are plain View fields, so no cast is applied.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.ll_field = Utils.findRequiredView(source, R.id.ll_field, "field 'll_field'");
    target.rv_fieldList = Utils.findRequiredViewAsType(source, R.id.rv_fieldList, "field 'rv_fieldList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyHomeActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
    target.ivHead = null;
    target.tv_docName = null;
    target.tv_jobTitle = null;
    target.tv_location = null;
    target.tv_department = null;
    target.v_line = null;
    target.ll_field = null;
    target.rv_fieldList = null;
  }
}
