// Stand-in for SuperButton (com.allen.library): a plain Button.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class SuperButton extends AppCompatButton {
    public SuperButton(Context context) {
        super(context);
    }

    /**
     * Shape attributes set in the layout, such as corner radius or solid colour, have no effect
     * here, unlike the library's SuperButton, which builds its background from them.
     */
    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
