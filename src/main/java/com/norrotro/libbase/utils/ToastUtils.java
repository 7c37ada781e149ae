/*
 * Shows a short custom toast that holds only a message. The shared success-toast layout is
 * inflated, its iv_icon, tv_title and v_view are hidden, and the text goes into tv_message. The
 * toast sits at the bottom, raised by a quarter of the display height.
 */
package com.norrotro.libbase.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norrotro.libbase.R;

public class ToastUtils {

    public static void showMessageToast(Activity activity, String message) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.item_toast_success_toast, null);
        layout.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        layout.findViewById(R.id.tv_title).setVisibility(View.GONE);
        layout.findViewById(R.id.v_view).setVisibility(View.GONE);
        TextView tvMessage = layout.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        // On a 1920-pixel-high display the toast sits 480 px above the bottom edge.
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        Toast toast = new Toast(activity);
        toast.setGravity(Gravity.BOTTOM, 0, height / 4);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        // The flag goes on the layout set just above, since that is the toast's view.
        toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        toast.show();
    }
}
