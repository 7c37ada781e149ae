package com.sensetime.sample.common.idcard;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Scan mask for ID cards (horizontal card frame with a tip).
 */
public class OverlayView extends com.sensetime.sample.common.bankcard.OverlayView {

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
