/*
 * Binds the video screen's two players and two title views by resource ID into the activity's
 * fields, and clears them in unbind. findRequiredViewAsType fails at bind time if an ID is missing
 * or holds the wrong view class.
 */
package com.norrotro.app.wylmyisheng.ui.patient;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.widget.MyVideoPlayView;

public class MyVideoPlayActivity_ViewBinding implements Unbinder {
  private MyVideoPlayActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  public MyVideoPlayActivity_ViewBinding(MyVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVideoPlayActivity_ViewBinding(MyVideoPlayActivity target, View source) {
    this.target = target;

    target.playView = Utils.findRequiredViewAsType(source, R.id.playView, "field 'playView'",
            MyVideoPlayView.class);
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field " +
            "'tv_title1'", TextView.class);
    target.playView2 = Utils.findRequiredViewAsType(source, R.id.playView2, "field " +
            "'playView2'", MyVideoPlayView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field " +
            "'tv_title2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of repeating the work.
    MyVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playView = null;
    target.tv_title1 = null;
    target.playView2 = null;
    target.tv_title2 = null;
  }
}
