/*
 * Dialog that shows two wheel pickers from the view_pickerview_options layout, along with cancel
 * and OK text views. The constructors only forward to Dialog. All views are bound in onCreate, so
 * options1 and options2 stay null until the dialog has been created, which normally happens when
 * it is first shown.
 */
package com.norrotro.app.wylmyisheng;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.contrarywind.view.WheelView;

public class PickerViewDialog extends Dialog {
    private WheelView options1;
    private WheelView options2;

    public PickerViewDialog(Context context) {
        super(context);
    }

    public PickerViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PickerViewDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_pickerview_options);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // These lookups must follow setContentView; before it the dialog has no content and
        // findViewById would return null.
        options1 = findViewById(R.id.options1);
        options2 = findViewById(R.id.options2);
    }
}
