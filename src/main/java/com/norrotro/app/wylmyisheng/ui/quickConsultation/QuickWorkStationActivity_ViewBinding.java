/*
 * Binds the three views that QuickWorkStationActivity marks with @BindView, looking each one up by
 * id and failing with an error naming the field if a view is missing or of the wrong type. The
 * one-argument constructor searches the activity's decor view. unbind clears the fields and may
 * run only once, since a second call throws.
 */
package com.norrotro.app.wylmyisheng.ui.quickConsultation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QuickWorkStationActivity_ViewBinding implements Unbinder {
  private QuickWorkStationActivity target;

  public QuickWorkStationActivity_ViewBinding(QuickWorkStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuickWorkStationActivity_ViewBinding(QuickWorkStationActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QuickWorkStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.myTitleBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
