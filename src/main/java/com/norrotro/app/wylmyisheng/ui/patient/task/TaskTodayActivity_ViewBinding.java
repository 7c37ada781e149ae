/*
 * Binds TaskTodayActivity's three view fields to views in its layout, and later clears them. The
 * one-argument constructor searches the window's decor view. unbind nulls the fields and throws if
 * it is called a second time.
 */
package com.norrotro.app.wylmyisheng.ui.patient.task;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskTodayActivity_ViewBinding implements Unbinder {
  private TaskTodayActivity target;

  public TaskTodayActivity_ViewBinding(TaskTodayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskTodayActivity_ViewBinding(TaskTodayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TaskTodayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
