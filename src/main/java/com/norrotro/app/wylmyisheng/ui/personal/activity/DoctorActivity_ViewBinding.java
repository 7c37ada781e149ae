/*
 * Fills the tab-strip and pager fields of DoctorActivity by view id and sets them back to null on
 * unbind.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DoctorActivity_ViewBinding implements Unbinder {
  private DoctorActivity target;

  public DoctorActivity_ViewBinding(DoctorActivity target) {
    // Uses the activity window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorActivity_ViewBinding(DoctorActivity target, View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DoctorActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
