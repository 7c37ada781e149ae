/*
 * Binds the four views of MyHomeFragmentTwo by resource id from the given root view into its
 * fields, and clears those fields again in unbind.
 */
package com.norrotro.app.wylmyisheng.ui.myhome.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class MyHomeFragmentTwo_ViewBinding implements Unbinder {
  private MyHomeFragmentTwo target;

  public MyHomeFragmentTwo_ViewBinding(MyHomeFragmentTwo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.tv_field = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tv_field'", TextView.class);
    target.tv_doctorDesc = Utils.findRequiredViewAsType(source, R.id.tv_doctorDesc, "field 'tv_doctorDesc'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_doctorDescImage = Utils.findRequiredViewAsType(source, R.id.iv_doctorDescImage, "field 'iv_doctorDescImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyHomeFragmentTwo target = this.target;
    // unbind works once; target is nulled next, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_field = null;
    target.tv_doctorDesc = null;
    target.iv_image = null;
    target.iv_doctorDescImage = null;
  }
}
