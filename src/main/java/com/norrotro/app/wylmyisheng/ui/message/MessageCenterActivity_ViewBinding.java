/*
 * Looks up MessageCenterActivity's title bar, four message text views and the recycler view from
 * the activity window and assigns them to its fields. unbind nulls them and can run once. The
 * activity's initData dereferences myTitleBar and rv_list, so those fields are non-null only after
 * this constructor has run.
 */
package com.norrotro.app.wylmyisheng.ui.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.app.wylmyisheng.common.view.MyTitleBar;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // Uses the decor view as root, so the layout must already be set on the window before
    // construction.
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target, View source) {
    this.target = target;

    // MyTitleBar is checked as the view type, so the element under this id must be that class or a
    // subclass, or the lookup throws.
    target.myTitleBar = Utils.findRequiredViewAsType(source, R.id.myTitleBar, "field 'myTitleBar'", MyTitleBar.class);
    target.tv_message1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tv_message1'", TextView.class);
    target.tv_message2 = Utils.findRequiredViewAsType(source, R.id.tv_message2, "field 'tv_message2'", TextView.class);
    target.tv_message3 = Utils.findRequiredViewAsType(source, R.id.tv_message3, "field 'tv_message3'", TextView.class);
    target.tv_message4 = Utils.findRequiredViewAsType(source, R.id.tv_message4, "field 'tv_message4'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    // A repeated unbind throws here, so a double unbind is not silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitleBar = null;
    target.tv_message1 = null;
    target.tv_message2 = null;
    target.tv_message3 = null;
    target.tv_message4 = null;
    target.rv_list = null;
  }
}
