/*
 * Butter Knife view binding for DoctorWorkStationActivity: it looks up the title bar, tab
 * indicator and pager by id, assigns them to the activity's fields, and clears them again on
 * unbind.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DoctorWorkStationActivity_ViewBinding implements Unbinder {
  private DoctorWorkStationActivity target;

  public DoctorWorkStationActivity_ViewBinding(DoctorWorkStationActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorWorkStationActivity_ViewBinding(DoctorWorkStationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DoctorWorkStationActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
