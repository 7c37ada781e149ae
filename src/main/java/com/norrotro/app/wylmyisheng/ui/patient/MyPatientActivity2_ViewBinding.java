/*
 * Binds the eight views of MyPatientActivity2 to its fields by id and clears them again. Each
 * lookup uses findRequiredView or findRequiredViewAsType, which fails if the id is not found in
 * source, and the typed form also fails if the view is not of the given class. unbind nulls every
 * field once, and a second call throws.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MyPatientActivity2_ViewBinding implements Unbinder {
  private MyPatientActivity2 target;

  /**
   * Searches the activity's whole decor view for the ids.
   */
  public MyPatientActivity2_ViewBinding(MyPatientActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPatientActivity2_ViewBinding(MyPatientActivity2 target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    // Bound as a plain View with no class check; it serves as the popup's drop-down anchor.
    target.v_view = Utils.findRequiredView(source, R.id.v_view, "field 'v_view'");
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rbMessage, "field 'rbMessage'", RadioButton.class);
    target.rbMyPatient = Utils.findRequiredViewAsType(source, R.id.rbMyPatient, "field 'rbMyPatient'", RadioButton.class);
    target.rbTask = Utils.findRequiredViewAsType(source, R.id.rbTask, "field 'rbTask'", RadioButton.class);
    target.rbRecordsAccess = Utils.findRequiredViewAsType(source, R.id.rbRecordsAccess, "field 'rbRecordsAccess'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    MyPatientActivity2 target = this.target;
    // target is cleared on the first unbind, so this guard makes a repeat call throw instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.v_view = null;
    target.content = null;
    target.rbMessage = null;
    target.rbMyPatient = null;
    target.rbTask = null;
    target.rbRecordsAccess = null;
    target.radioGroup = null;
  }
}
