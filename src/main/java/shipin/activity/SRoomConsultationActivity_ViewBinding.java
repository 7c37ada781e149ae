/*
 * Connects a screen's layout to a SRoomConsultationActivity by finding each required view under a
 * root, checking its type, storing it in the activity's fields and sending clicks on many of those
 * views to the activity's single onClick method. The constructor does all lookups at once and
 * throws as soon as any id is missing or has the wrong widget type. Views that receive a click
 * listener are also kept in this object's own fields so that unbind can detach those listeners
 * later. unbind may run only once per instance: it clears the activity's fields, then removes
 * every listener that was attached.
 */
package shipin.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ruffian.library.widget.RTextView;
import com.norrotro.app.wylmyisheng.R;

public class SRoomConsultationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays non-null until unbind, which uses null here as its "already
   * cleared" marker, so a second unbind call throws instead of running twice.
   */
  private SRoomConsultationActivity target;

  /**
   * Each private View field like this one holds a clickable view that was given a listener, so
   * unbind can still reach it after the activity's own field has been set to null.
   */
  private View viewFlVideoZcr;

  private View viewFlVideoHz;

  private View viewFlVideoZl;

  private View viewFlVideoZj1;

  private View viewFlVideoZj2;

  private View viewFlVideoZj3;

  private View viewIv1;

  private View viewTv1;

  private View viewIv2;

  private View viewTv2;

  private View viewIv3;

  private View viewTv3;

  private View viewIv4;

  private View viewTv4;

  private View viewIvEmoji;

  private View viewTvMsgSend;

  private View viewLlCameraTest;

  private View viewLlMicTest;

  private View viewLlResolutionSet;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set when this runs; otherwise the ids are not found and the lookups throw.
   */
  public SRoomConsultationActivity_ViewBinding(SRoomConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches the whole tree under source, and the order of lookups does not matter for the result;
   * any failure throws before the binding is returned, so a caller never receives a half-bound
   * instance.
   */
  public SRoomConsultationActivity_ViewBinding(final SRoomConsultationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same four steps: find it by id (throwing with the quoted
    // description if it is absent), cast it to the declared field type, keep it in the private
    // field, then attach a listener.
    view = Utils.findRequiredView(source, R.id.fl_video_zcr, "field 'flVideoZcr' and method 'onClick'");
    target.flVideoZcr = Utils.castView(view, R.id.fl_video_zcr, "field 'flVideoZcr'", FrameLayout.class);
    viewFlVideoZcr = view;
    // The debouncing listener drops extra clicks that arrive before the previous click has been
    // handled, so a fast double tap produces one onClick call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler, so onClick must tell them apart by
        // v.getId(); the listener captures the constructor's final target parameter, not the
        // field, which is why unbind removes the listeners explicitly instead of relying on
        // this.target becoming null.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video_hz, "field 'flVideoHz' and method 'onClick'");
    target.flVideoHz = Utils.castView(view, R.id.fl_video_hz, "field 'flVideoHz'", FrameLayout.class);
    viewFlVideoHz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video_zl, "field 'flVideoZl' and method 'onClick'");
    target.flVideoZl = Utils.castView(view, R.id.fl_video_zl, "field 'flVideoZl'", FrameLayout.class);
    viewFlVideoZl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video_zj1, "field 'flVideoZj1' and method 'onClick'");
    target.flVideoZj1 = Utils.castView(view, R.id.fl_video_zj1, "field 'flVideoZj1'", FrameLayout.class);
    viewFlVideoZj1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video_zj2, "field 'flVideoZj2' and method 'onClick'");
    target.flVideoZj2 = Utils.castView(view, R.id.fl_video_zj2, "field 'flVideoZj2'", FrameLayout.class);
    viewFlVideoZj2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_video_zj3, "field 'flVideoZj3' and method 'onClick'");
    target.flVideoZj3 = Utils.castView(view, R.id.fl_video_zj3, "field 'flVideoZj3'", FrameLayout.class);
    viewFlVideoZj3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView accepts only a RelativeLayout or a subclass at this id, whatever the name suggests;
    // changing the widget type in the layout makes the constructor throw unless the field type
    // changes with it.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onClick'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", RelativeLayout.class);
    viewIv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views bound without a click listener keep a plain TextView type; this one is also clickable,
    // so it gets both the cast and a private field for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onClick'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", RelativeLayout.class);
    viewIv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onClick'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", RelativeLayout.class);
    viewIv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onClick'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", RelativeLayout.class);
    viewIv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", TextView.class);
    viewTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call; no private field is kept
    // for views bound this way because no listener has to be removed later.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.swipeLoadChat = Utils.findRequiredViewAsType(source, R.id.swipe_load_chat, "field 'swipeLoadChat'", SwipeRefreshLayout.class);
    target.edtChatMsg = Utils.findRequiredViewAsType(source, R.id.edt_chat_msg, "field 'edtChatMsg'", EditText.class);
    // The emoji icon and the send label below share the onClick handler with the video tiles, so
    // their ids must stay distinct from the others for the handler's branching to work.
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onClick'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    viewIvEmoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_msg_send, "field 'tvMsgSend' and method 'onClick'");
    target.tvMsgSend = Utils.castView(view, R.id.tv_msg_send, "field 'tvMsgSend'", TextView.class);
    viewTvMsgSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Containers and labels bound from here on only get their fields set; clicks on them reach
    // onClick only if the activity adds its own listeners.
    target.llEdt = Utils.findRequiredViewAsType(source, R.id.ll_edt, "field 'llEdt'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // The view at this id must be an RTextView from the widget library; a plain TextView in the
    // layout would fail the type check here.
    target.tvZcr = Utils.findRequiredViewAsType(source, R.id.tv_zcr, "field 'tvZcr'", RTextView.class);
    target.tvZcrIllustrate = Utils.findRequiredViewAsType(source, R.id.tv_zcr_illustrate, "field 'tvZcrIllustrate'", TextView.class);
    target.tvHz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'tvHz'", RTextView.class);
    target.tvHzIllustrate = Utils.findRequiredViewAsType(source, R.id.tv_hz_illustrate, "field 'tvHzIllustrate'", TextView.class);
    target.tvZl = Utils.findRequiredViewAsType(source, R.id.tv_zl, "field 'tvZl'", RTextView.class);
    target.tvZlIllustrate = Utils.findRequiredViewAsType(source, R.id.tv_zl_illustrate, "field 'tvZlIllustrate'", TextView.class);
    target.tvZj1 = Utils.findRequiredViewAsType(source, R.id.tv_zj1, "field 'tvZj1'", RTextView.class);
    target.tvZj1Illustrate = Utils.findRequiredViewAsType(source, R.id.tv_zj1_illustrate, "field 'tvZj1Illustrate'", TextView.class);
    target.tvZj2 = Utils.findRequiredViewAsType(source, R.id.tv_zj2, "field 'tvZj2'", RTextView.class);
    target.tvZj2Illustrate = Utils.findRequiredViewAsType(source, R.id.tv_zj2_illustrate, "field 'tvZj2Illustrate'", TextView.class);
    target.tvZj3 = Utils.findRequiredViewAsType(source, R.id.tv_zj3, "field 'tvZj3'", RTextView.class);
    target.tvZj3Illustrate = Utils.findRequiredViewAsType(source, R.id.tv_zj3_illustrate, "field 'tvZj3Illustrate'", TextView.class);
    // The three settings rows below use the same find, cast, store and listen steps as the video
    // tiles and feed the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_camera_test, "field 'llCameraTest' and method 'onClick'");
    target.llCameraTest = Utils.castView(view, R.id.ll_camera_test, "field 'llCameraTest'", LinearLayout.class);
    viewLlCameraTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mic_test, "field 'llMicTest' and method 'onClick'");
    target.llMicTest = Utils.castView(view, R.id.ll_mic_test, "field 'llMicTest'", LinearLayout.class);
    viewLlMicTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_resolution_set, "field 'llResolutionSet' and method 'onClick'");
    target.llResolutionSet = Utils.castView(view, R.id.ll_resolution_set, "field 'llResolutionSet'", LinearLayout.class);
    viewLlResolutionSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    // Each label bound in this group is a plain TextView with no listener; unbind only sets its
    // field to null.
    target.tvZcrShield = Utils.findRequiredViewAsType(source, R.id.tv_zcr_shield, "field 'tvZcrShield'", TextView.class);
    target.tvHzShield = Utils.findRequiredViewAsType(source, R.id.tv_hz_shield, "field 'tvHzShield'", TextView.class);
    target.tvZlShield = Utils.findRequiredViewAsType(source, R.id.tv_zl_shield, "field 'tvZlShield'", TextView.class);
    target.tvZj1Shield = Utils.findRequiredViewAsType(source, R.id.tv_zj1_shield, "field 'tvZj1Shield'", TextView.class);
    target.tvZj2Shield = Utils.findRequiredViewAsType(source, R.id.tv_zj2_shield, "field 'tvZj2Shield'", TextView.class);
    target.tvZj3Shield = Utils.findRequiredViewAsType(source, R.id.tv_zj3_shield, "field 'tvZj3Shield'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.mTvMsgIndicator = Utils.findRequiredViewAsType(source, R.id.tv_msg_indicator, "field 'mTvMsgIndicator'", TextView.class);
    // tvTime and tvName take their ids from com.ll.liveengine.R instead of the app's R, so the
    // layout must use that library's ids or these required lookups throw.
    target.tvTime = Utils.findRequiredViewAsType(source, com.ll.liveengine.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.ll.liveengine.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.rcvCons = Utils.findRequiredViewAsType(source, R.id.rcv_cons, "field 'rcvCons'", RecyclerView.class);
    // scroll_view is resolved from com.norrotro.libbase.R, so the layout must reference that library's
    // id.
    target.scrollView = Utils.findRequiredViewAsType(source, com.norrotro.libbase.R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  /**
   * After this returns the activity must not read any bound field, because each one is null and
   * would cause a NullPointerException.
   */
  @Override
  public void unbind() {
    // Reads the target into a local and sets the field to null before any other work, so a
    // repeated call hits the IllegalStateException even if this call fails partway through the
    // clearing below.
    SRoomConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the view tree; every field set in
    // the constructor, with or without a listener, is cleared here.
    target.flVideoZcr = null;
    target.flVideoHz = null;
    target.flVideoZl = null;
    target.flVideoZj1 = null;
    target.flVideoZj2 = null;
    target.flVideoZj3 = null;
    target.iv1 = null;
    target.tv1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.rvChat = null;
    target.swipeLoadChat = null;
    target.edtChatMsg = null;
    target.ivEmoji = null;
    target.tvMsgSend = null;
    target.llEdt = null;
    target.linearLayout = null;
    target.tvZcr = null;
    target.tvZcrIllustrate = null;
    target.tvHz = null;
    target.tvHzIllustrate = null;
    target.tvZl = null;
    target.tvZlIllustrate = null;
    target.tvZj1 = null;
    target.tvZj1Illustrate = null;
    target.tvZj2 = null;
    target.tvZj2Illustrate = null;
    target.tvZj3 = null;
    target.tvZj3Illustrate = null;
    target.llCameraTest = null;
    target.llMicTest = null;
    target.llResolutionSet = null;
    target.llSetting = null;
    target.linearLayout2 = null;
    target.tvZcrShield = null;
    target.tvHzShield = null;
    target.tvZlShield = null;
    target.tvZj1Shield = null;
    target.tvZj2Shield = null;
    target.tvZj3Shield = null;
    target.tvNumber = null;
    target.mTvMsgIndicator = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.rcvCons = null;
    target.scrollView = null;

    // Removes each listener that was attached in the constructor; those listeners hold the
    // activity captured at bind time, so clearing them stops the views from keeping the activity
    // reachable. Each private field is then set to null so this object no longer holds the views
    // either.
    viewFlVideoZcr.setOnClickListener(null);
    viewFlVideoZcr = null;
    viewFlVideoHz.setOnClickListener(null);
    viewFlVideoHz = null;
    viewFlVideoZl.setOnClickListener(null);
    viewFlVideoZl = null;
    viewFlVideoZj1.setOnClickListener(null);
    viewFlVideoZj1 = null;
    viewFlVideoZj2.setOnClickListener(null);
    viewFlVideoZj2 = null;
    viewFlVideoZj3.setOnClickListener(null);
    viewFlVideoZj3 = null;
    viewIv1.setOnClickListener(null);
    viewIv1 = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewIv2.setOnClickListener(null);
    viewIv2 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewIv3.setOnClickListener(null);
    viewIv3 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewIv4.setOnClickListener(null);
    viewIv4 = null;
    viewTv4.setOnClickListener(null);
    viewTv4 = null;
    viewIvEmoji.setOnClickListener(null);
    viewIvEmoji = null;
    viewTvMsgSend.setOnClickListener(null);
    viewTvMsgSend = null;
    // The settings rows are handled last, in the same order as in the constructor; the order has
    // no effect, since each removal is independent of the others.
    viewLlCameraTest.setOnClickListener(null);
    viewLlCameraTest = null;
    viewLlMicTest.setOnClickListener(null);
    viewLlMicTest = null;
    viewLlResolutionSet.setOnClickListener(null);
    viewLlResolutionSet = null;
  }
}
