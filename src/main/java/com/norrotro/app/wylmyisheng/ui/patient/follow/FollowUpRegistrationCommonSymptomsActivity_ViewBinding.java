/*
 * Connects the views of FollowUpRegistrationCommonSymptomsActivity to its fields through Butter
 * Knife and releases them again. A binder is built with the activity and a search root: either the
 * activity's window decor view or a root view passed in. The constructor fills every field at
 * once. unbind must then be called exactly once, and it sets those same fields back to null. Each
 * lookup is required, so if the layout lacks any of these ids, binding stops with an exception
 * instead of leaving a field null.
 */
package com.norrotro.app.wylmyisheng.ui.patient.follow;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.widget.MyTitleBar;

public class FollowUpRegistrationCommonSymptomsActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; null here marks the bindings as cleared.
   */
  private FollowUpRegistrationCommonSymptomsActivity target;

  /**
   * Searches the whole activity window, so it must run after the content view is set; before that
   * the ids are not found and the required lookups throw.
   */
  @UiThread
  public FollowUpRegistrationCommonSymptomsActivity_ViewBinding(
      FollowUpRegistrationCommonSymptomsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUpRegistrationCommonSymptomsActivity_ViewBinding(
      FollowUpRegistrationCommonSymptomsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. It throws if
    // the view is missing or of another type. The quoted field name is used only in that error
    // message.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_FollowUpID = Utils.findRequiredViewAsType(source, R.id.tv_FollowUpID, "field 'tv_FollowUpID'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_FollowUpTime = Utils.findRequiredViewAsType(source, R.id.tv_FollowUpTime, "field 'tv_FollowUpTime'", TextView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    target.tv_title4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tv_title4'", TextView.class);
    target.tv_title5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tv_title5'", TextView.class);
    target.tv_title6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tv_title6'", TextView.class);
    target.tv_title7 = Utils.findRequiredViewAsType(source, R.id.tv_title7, "field 'tv_title7'", TextView.class);
    target.tv_title8 = Utils.findRequiredViewAsType(source, R.id.tv_title8, "field 'tv_title8'", TextView.class);
    target.tv_title9 = Utils.findRequiredViewAsType(source, R.id.tv_title9, "field 'tv_title9'", TextView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted.
    target.ll_view1 = Utils.findRequiredView(source, R.id.ll_view1, "field 'll_view1'");
    // Option views are numbered by section. Sections 1, 5, 6 and 7 have have, no and frequently
    // options. Sections 2 and 8 have only have and no. Sections 3, 4 and 9 have no option views
    // here, only the rv_list views bound below.
    target.rb_have1 = Utils.findRequiredViewAsType(source, R.id.rb_have1, "field 'rb_have1'", TextView.class);
    target.rb_no1 = Utils.findRequiredViewAsType(source, R.id.rb_no1, "field 'rb_no1'", TextView.class);
    target.rb_frequently1 = Utils.findRequiredViewAsType(source, R.id.rb_frequently1, "field 'rb_frequently1'", TextView.class);
    target.rb_have2 = Utils.findRequiredViewAsType(source, R.id.rb_have2, "field 'rb_have2'", TextView.class);
    target.rb_no2 = Utils.findRequiredViewAsType(source, R.id.rb_no2, "field 'rb_no2'", TextView.class);
    target.rb_have5 = Utils.findRequiredViewAsType(source, R.id.rb_have5, "field 'rb_have5'", TextView.class);
    target.rb_no5 = Utils.findRequiredViewAsType(source, R.id.rb_no5, "field 'rb_no5'", TextView.class);
    target.rb_frequently5 = Utils.findRequiredViewAsType(source, R.id.rb_frequently5, "field 'rb_frequently5'", TextView.class);
    target.rb_have6 = Utils.findRequiredViewAsType(source, R.id.rb_have6, "field 'rb_have6'", TextView.class);
    target.rb_no6 = Utils.findRequiredViewAsType(source, R.id.rb_no6, "field 'rb_no6'", TextView.class);
    target.rb_frequently6 = Utils.findRequiredViewAsType(source, R.id.rb_frequently6, "field 'rb_frequently6'", TextView.class);
    target.rb_have7 = Utils.findRequiredViewAsType(source, R.id.rb_have7, "field 'rb_have7'", TextView.class);
    target.rb_no7 = Utils.findRequiredViewAsType(source, R.id.rb_no7, "field 'rb_no7'", TextView.class);
    target.rb_frequently7 = Utils.findRequiredViewAsType(source, R.id.rb_frequently7, "field 'rb_frequently7'", TextView.class);
    target.rb_have8 = Utils.findRequiredViewAsType(source, R.id.rb_have8, "field 'rb_have8'", TextView.class);
    target.rb_no8 = Utils.findRequiredViewAsType(source, R.id.rb_no8, "field 'rb_no8'", TextView.class);
    target.rv_list3 = Utils.findRequiredViewAsType(source, R.id.rv_list3, "field 'rv_list3'", RecyclerView.class);
    target.rv_list4 = Utils.findRequiredViewAsType(source, R.id.rv_list4, "field 'rv_list4'", RecyclerView.class);
    target.rv_list9 = Utils.findRequiredViewAsType(source, R.id.rv_list9, "field 'rv_list9'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpRegistrationCommonSymptomsActivity target = this.target;
    // A second call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder stops referring to the activity even while the
    // fields are being reset.
    this.target = null;

    // Every field bound in the constructor must be nulled here; any field left out would keep its
    // view after unbind.
    target.myTitleBar = null;
    target.srl = null;
    target.tv_title = null;
    target.tv_FollowUpID = null;
    target.tv_name = null;
    target.tv_FollowUpTime = null;
    target.tv_title1 = null;
    target.tv_title2 = null;
    target.tv_title3 = null;
    target.tv_title4 = null;
    target.tv_title5 = null;
    target.tv_title6 = null;
    target.tv_title7 = null;
    target.tv_title8 = null;
    target.tv_title9 = null;
    target.ll_view1 = null;
    target.rb_have1 = null;
    target.rb_no1 = null;
    target.rb_frequently1 = null;
    target.rb_have2 = null;
    target.rb_no2 = null;
    target.rb_have5 = null;
    target.rb_no5 = null;
    target.rb_frequently5 = null;
    target.rb_have6 = null;
    target.rb_no6 = null;
    target.rb_frequently6 = null;
    target.rb_have7 = null;
    target.rb_no7 = null;
    target.rb_frequently7 = null;
    target.rb_have8 = null;
    target.rb_no8 = null;
    target.rv_list3 = null;
    target.rv_list4 = null;
    target.rv_list9 = null;
  }
}
