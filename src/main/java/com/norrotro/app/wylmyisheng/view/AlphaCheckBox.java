/*
 * Checkbox that drops to half opacity whenever it is disabled and returns to full opacity when
 * enabled, so its enabled state is visible at a glance.
 */
package com.norrotro.app.wylmyisheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class AlphaCheckBox extends CheckBox {
    public AlphaCheckBox(Context context) {
        super(context);
    }

    public AlphaCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    /**
     * Alpha is set after super runs, so any alpha set elsewhere is overwritten on the next
     * setEnabled call.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (enabled) {
            setAlpha(1f);

        } else {
            setAlpha(0.5f);
        }
    }

}
