/*
 * Binds the add-patient form of MyPatientAddActivity: the title bar as a MyTitleBar and sixteen
 * other views, the form rows, divider views and the save view, as plain Views. Plain lookups use
 * findRequiredView, which only checks that the id exists, so the matching activity fields can hold
 * no narrower type than View. unbind nulls the same fields in the same order after clearing
 * target, so a second call throws.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MyPatientAddActivity_ViewBinding implements Unbinder {
  private MyPatientAddActivity target;

  /**
   * Looks the ids up in the activity's decor view, which covers the whole content set on the
   * window.
   */
  public MyPatientAddActivity_ViewBinding(MyPatientAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only the title bar is cast; every other id is bound as a plain View.
   */
  public MyPatientAddActivity_ViewBinding(MyPatientAddActivity target, View source) {
    this.target = target;

    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.v_name = Utils.findRequiredView(source, R.id.v_name, "field 'v_name'");
    target.v_sex = Utils.findRequiredView(source, R.id.v_sex, "field 'v_sex'");
    target.v_phone = Utils.findRequiredView(source, R.id.v_phone, "field 'v_phone'");
    target.v_idCard = Utils.findRequiredView(source, R.id.v_idCard, "field 'v_idCard'");
    target.v_age = Utils.findRequiredView(source, R.id.v_age, "field 'v_age'");
    target.v_accessFrequency = Utils.findRequiredView(source, R.id.v_accessFrequency, "field 'v_accessFrequency'");
    target.v_accessFrequencyLine = Utils.findRequiredView(source, R.id.v_accessFrequencyLine, "field 'v_accessFrequencyLine'");
    target.v_birthPlace = Utils.findRequiredView(source, R.id.v_birthPlace, "field 'v_birthPlace'");
    target.v_birthPlaceLine = Utils.findRequiredView(source, R.id.v_birthPlaceLine, "field 'v_birthPlaceLine'");
    target.v_currentAddress = Utils.findRequiredView(source, R.id.v_currentAddress, "field 'v_currentAddress'");
    target.v_currentAddressLise = Utils.findRequiredView(source, R.id.v_currentAddressLise, "field 'v_currentAddressLise'");
    target.v_crowdCategory = Utils.findRequiredView(source, R.id.v_crowdCategory, "field 'v_crowdCategory'");
    target.v_mechanism = Utils.findRequiredView(source, R.id.v_mechanism, "field 'v_mechanism'");
    target.v_address = Utils.findRequiredView(source, R.id.v_address, "field 'v_address'");
    target.v_fullAddress = Utils.findRequiredView(source, R.id.v_fullAddress, "field 'v_fullAddress'");
    // The save control is also bound as a plain View, with no cast to a text or button class.
    target.tv_save = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
  }

  @Override
  public void unbind() {
    MyPatientAddActivity target = this.target;
    // Guard against unbinding twice, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.v_name = null;
    target.v_sex = null;
    target.v_phone = null;
    target.v_idCard = null;
    target.v_age = null;
    target.v_accessFrequency = null;
    target.v_accessFrequencyLine = null;
    target.v_birthPlace = null;
    target.v_birthPlaceLine = null;
    target.v_currentAddress = null;
    target.v_currentAddressLise = null;
    target.v_crowdCategory = null;
    target.v_mechanism = null;
    target.v_address = null;
    target.v_fullAddress = null;
    target.tv_save = null;
  }
}
