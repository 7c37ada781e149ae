/*
 * Fills ConsultationFragment's magicIndicator and viewPager fields from a root view and nulls them
 * on unbind; unbind may run only once.
 */
package com.norrotro.app.wylmyisheng.ui.consultation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ConsultationFragment_ViewBinding implements Unbinder {
  private ConsultationFragment target;

  public ConsultationFragment_ViewBinding(ConsultationFragment target, View source) {
    this.target = target;

    // Both lookups are required, so the layout must contain R.id.indicator and R.id.viewPager with
    // these types.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConsultationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws.
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;
  }
}
