/*
 * Binds the tab layout and the pager of HealthTreasureFragment to its fields, and clears both on
 * unbind. The pager must be a NoScrollViewPager, or the required lookup throws.
 */
package com.norrotro.app.wylmyisheng.ui.personal.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.ui.personal.health.NoScrollViewPager;

public class HealthTreasureFragment_ViewBinding implements Unbinder {
  private HealthTreasureFragment target;

  public HealthTreasureFragment_ViewBinding(HealthTreasureFragment target, View source) {
    this.target = target;

    target.fraAppoMTabLayout = Utils.findRequiredViewAsType(source, R.id.fra_appo_mTabLayout, "field 'fraAppoMTabLayout'", TabLayout.class);
    target.nestScroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nestScroll'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HealthTreasureFragment target = this.target;
    // A second unbind throws here, because the target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fraAppoMTabLayout = null;
    target.nestScroll = null;
  }
}
