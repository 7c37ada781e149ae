/*
 * Wires the views of one inflated home-screen layout into the fields of a HomeFragent and later
 * releases them. The constructor looks up each view by its resource id inside the given root view,
 * checks its type and stores it on the target. A later call to unbind clears the same fields, so
 * the fragment stops holding the views. The two steps must run in that order and only once each:
 * binding needs a layout holding every listed id, and unbinding a second time fails.
 */
package com.norrotro.app.wylmyisheng.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.norrotro.app.wylmyisheng.R;

/**
 * Implements Butter Knife's Unbinder, so the fragment can keep this object and call unbind when
 * its view is torn down.
 */
public class HomeFragent_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being bound. It stays non-null from construction until unbind runs, and
   * unbind uses that null as its "already cleared" marker.
   */
  private HomeFragent target;

  /**
   * The source argument must be the root of the inflated layout, because every lookup below
   * searches only within it. If any required id is missing or has the wrong type, the constructor
   * throws partway through. The fields assigned before that point stay set.
   */
  public HomeFragent_ViewBinding(HomeFragent target, View source) {
    this.target = target;

    // The quoted description appears only in the error Butter Knife raises when the id is absent
    // or the view cannot be cast to the given class. Example: a layout without iv_head fails here,
    // and the message names field 'ivHead'.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.iv_doctorCertification = Utils.findRequiredViewAsType(source, R.id.iv_doctorCertification, "field 'iv_doctorCertification'", ImageView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    target.iv_Notice = Utils.findRequiredViewAsType(source, R.id.iv_Notice, "field 'iv_Notice'", ImageView.class);
    // Uses the untyped lookup, so v_news receives a plain View with no cast. It still fails if the
    // id is missing.
    target.v_news = Utils.findRequiredView(source, R.id.v_news, "field 'v_news'");
    target.ll_scan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'll_scan'", LinearLayout.class);
    target.tv_doctor_name = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tv_doctor_name'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_chufang = Utils.findRequiredViewAsType(source, R.id.tv_chufang, "field 'tv_chufang'", TextView.class);
    target.tv_pickUp = Utils.findRequiredViewAsType(source, R.id.tv_pickUp, "field 'tv_pickUp'", TextView.class);
    // This field and tv_shiftManagement further down differ only in letter case and read two
    // different ids. Both ids must exist in the layout.
    target.tv_ShiftManagement = Utils.findRequiredViewAsType(source, R.id.tv_ShiftManagement, "field 'tv_ShiftManagement'", TextView.class);
    target.tv_simpleClinic = Utils.findRequiredViewAsType(source, R.id.tv_simpleClinic, "field 'tv_simpleClinic'", TextView.class);
    target.tv_southKoreanCopy = Utils.findRequiredViewAsType(source, R.id.tv_southKoreanCopy, "field 'tv_southKoreanCopy'", TextView.class);
    target.tv_menzhen_tip = Utils.findRequiredViewAsType(source, R.id.tv_menzhen_tip, "field 'tv_menzhen_tip'", TextView.class);
    // Like v_news, the card containers are bound as plain View. Only generic View operations such
    // as visibility changes apply to them without a cast.
    target.card_menzhen = Utils.findRequiredView(source, R.id.card_menzhen, "field 'card_menzhen'");
    target.tv_other_tip = Utils.findRequiredViewAsType(source, R.id.tv_other_tip, "field 'tv_other_tip'", TextView.class);
    target.card_otherList = Utils.findRequiredView(source, R.id.card_otherList, "field 'card_otherList'");
    target.tv_docName = Utils.findRequiredViewAsType(source, R.id.tv_docName, "field 'tv_docName'", TextView.class);
    target.tv_jobTitle = Utils.findRequiredViewAsType(source, R.id.tv_jobTitle, "field 'tv_jobTitle'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ll_elMedicalRecord = Utils.findRequiredViewAsType(source, R.id.ll_elMedicalRecord, "field 'll_elMedicalRecord'", LinearLayout.class);
    target.ll_elPrescription = Utils.findRequiredViewAsType(source, R.id.ll_elPrescription, "field 'll_elPrescription'", LinearLayout.class);
    target.tv_myWorkbenchList = Utils.findRequiredViewAsType(source, R.id.tv_myWorkbenchList, "field 'tv_myWorkbenchList'", TextView.class);
    target.tv_healthArtifact = Utils.findRequiredViewAsType(source, R.id.tv_healthArtifact, "field 'tv_healthArtifact'", TextView.class);
    target.tv_myHomePage = Utils.findRequiredViewAsType(source, R.id.tv_myHomePage, "field 'tv_myHomePage'", TextView.class);
    target.tv_workCalendar = Utils.findRequiredViewAsType(source, R.id.tv_workCalendar, "field 'tv_workCalendar'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.tv_onVideo = Utils.findRequiredViewAsType(source, R.id.tv_onVideo, "field 'tv_onVideo'", TextView.class);
    target.tv_onPhone = Utils.findRequiredViewAsType(source, R.id.tv_onPhone, "field 'tv_onPhone'", TextView.class);
    target.ll_ConsultationRecords = Utils.findRequiredViewAsType(source, R.id.ll_ConsultationRecords, "field 'll_ConsultationRecords'", LinearLayout.class);
    target.tv_myManageList = Utils.findRequiredViewAsType(source, R.id.tv_myManageList, "field 'tv_myManageList'", TextView.class);
    target.tv_myPatient = Utils.findRequiredViewAsType(source, R.id.tv_myPatient, "field 'tv_myPatient'", TextView.class);
    target.tv_myAccount = Utils.findRequiredViewAsType(source, R.id.tv_myAccount, "field 'tv_myAccount'", TextView.class);
    target.tv_shiftManagement = Utils.findRequiredViewAsType(source, R.id.tv_shiftManagement, "field 'tv_shiftManagement'", TextView.class);
    target.tv_businessSettings = Utils.findRequiredViewAsType(source, R.id.tv_businessSettings, "field 'tv_businessSettings'", TextView.class);
    target.ll_authenticateNow = Utils.findRequiredViewAsType(source, R.id.ll_authenticateNow, "field 'll_authenticateNow'", LinearLayout.class);
    target.tv_authenticateInfo = Utils.findRequiredViewAsType(source, R.id.tv_authenticateInfo, "field 'tv_authenticateInfo'", TextView.class);
    target.tv_authenticateNow = Utils.findRequiredViewAsType(source, R.id.tv_authenticateNow, "field 'tv_authenticateNow'", TextView.class);
    // The three lists are bound as RecyclerView instances. Adapters and layout managers are not
    // set up here, so the fragment must configure them after binding.
    target.rv_otherBusiness = Utils.findRequiredViewAsType(source, R.id.rv_otherBusiness, "field 'rv_otherBusiness'", RecyclerView.class);
    target.rv_advisoryBusiness = Utils.findRequiredViewAsType(source, R.id.rv_advisoryBusiness, "field 'rv_advisoryBusiness'", RecyclerView.class);
    target.rv_outpatientBusiness = Utils.findRequiredViewAsType(source, R.id.rv_outpatientBusiness, "field 'rv_outpatientBusiness'", RecyclerView.class);
  }

  /**
   * Call this only once per binding, typically when the fragment's view is destroyed.
   */
  @Override
  public void unbind() {
    // Reads the target into a local before the field is cleared, so the assignments below can
    // still reach the fragment.
    HomeFragent target = this.target;
    // Guards against a double call. The second unbind finds the field null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops this object's link to the fragment and arms the guard
    // above for any later call.
    this.target = null;

    // Each field set in the constructor is reset to null here, including the plain-View cards and
    // the three lists, so the fragment no longer holds the destroyed view tree. Any field added to
    // the constructor needs a matching line here.
    target.ivHead = null;
    target.iv_doctorCertification = null;
    target.iv_scan = null;
    target.iv_Notice = null;
    target.v_news = null;
    target.ll_scan = null;
    target.tv_doctor_name = null;
    target.tv_position = null;
    target.tv_hospital = null;
    target.tv_signature = null;
    target.tv_chufang = null;
    target.tv_pickUp = null;
    target.tv_ShiftManagement = null;
    target.tv_simpleClinic = null;
    target.tv_southKoreanCopy = null;
    target.tv_menzhen_tip = null;
    target.card_menzhen = null;
    target.tv_other_tip = null;
    target.card_otherList = null;
    target.tv_docName = null;
    target.tv_jobTitle = null;
    target.tv_location = null;
    target.ll_elMedicalRecord = null;
    target.ll_elPrescription = null;
    target.tv_myWorkbenchList = null;
    target.tv_healthArtifact = null;
    target.tv_myHomePage = null;
    target.tv_workCalendar = null;
    target.tv_online = null;
    target.tv_onVideo = null;
    target.tv_onPhone = null;
    target.ll_ConsultationRecords = null;
    target.tv_myManageList = null;
    target.tv_myPatient = null;
    target.tv_myAccount = null;
    target.tv_shiftManagement = null;
    target.tv_businessSettings = null;
    target.ll_authenticateNow = null;
    target.tv_authenticateInfo = null;
    target.tv_authenticateNow = null;
    target.rv_otherBusiness = null;
    target.rv_advisoryBusiness = null;
    target.rv_outpatientBusiness = null;
  }
}
