/*
 * Connects PharmacistReviewCenterActivity's two view fields to views in its layout and clears them
 * again. Lookup happens once, in the constructor, and unbind may run only once per instance.
 */
package com.norrotro.app.wylmyisheng.ui.personal;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PharmacistReviewCenterActivity_ViewBinding implements Unbinder {
  private PharmacistReviewCenterActivity target;

  public PharmacistReviewCenterActivity_ViewBinding(PharmacistReviewCenterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PharmacistReviewCenterActivity_ViewBinding(PharmacistReviewCenterActivity target, View source) {
    this.target = target;

    // Fails at once with an exception if the id is missing or the view has a different type,
    // naming the field in the message.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PharmacistReviewCenterActivity target = this.target;
    // A second unbind throws instead of silently passing, because target was cleared to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
