/*
 * Butterknife binding for VeriFaceActivity: the constructor finds the required yanzheng view,
 * casts it into the activity's field and attaches a debounced listener that calls onClick. unbind
 * clears the field and the listener.
 */
package com.norrotro.app.wylmyisheng.ui.personal.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotro.app.wylmyisheng.R;

public class VeriFaceActivity_ViewBinding implements Unbinder {
  private VeriFaceActivity target;

  private View yanzhengView;

  public VeriFaceActivity_ViewBinding(VeriFaceActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public VeriFaceActivity_ViewBinding(final VeriFaceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.yanzheng, "field 'yanzheng' and method 'onClick'");
    target.yanzheng = Utils.castView(view, R.id.yanzheng, "field 'yanzheng'", Button.class);
    yanzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VeriFaceActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yanzheng = null;

    yanzhengView.setOnClickListener(null);
    yanzhengView = null;
  }
}
