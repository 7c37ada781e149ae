/*
 * Text view that behaves like a pressable control: it shows half opacity while disabled or while
 * an enabled view is being pressed, and full opacity otherwise.
 */
package com.norrotro.app.wylmyisheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class AlphaTextView extends TextView {
  public AlphaTextView(Context context) {
    super(context);
  }

  public AlphaTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public AlphaTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    if (enabled) {
      setAlpha(1f);
    } else {
      setAlpha(0.5f);
    }
  }

  /**
   * The base class handles the event first; alpha changes only when the view is enabled, so a
   * disabled view stays at 0.5 through any touch, while down dims and up or cancel restore.
   */
  @Override public boolean onTouchEvent(MotionEvent event) {

    super.onTouchEvent(event);
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if(isEnabled())
         setAlpha(0.5f);
    } else if (event.getAction() == MotionEvent.ACTION_UP) {
      if(isEnabled())
         setAlpha(1);
    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
       if (isEnabled())
          setAlpha(1);

    }
    // Returning true reports every touch as consumed, even on a disabled view, so the event is not
    // passed on to the parent's own touch handling.
    return true;
  }
}
