// Stand-in for promptlibrary (me.leefeng.promptlibrary.PromptDialog): a warning alert with two buttons, shown as a framework AlertDialog.
package me.leefeng.promptlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

public class PromptDialog {
    private final Context context;
    private AlertDialog dialog;

    public PromptDialog(Context context) {
        this.context = context;
    }

    /** The first button is the left (negative) one, the second the right (positive) one; a click closes the alert. */
    public void showWarnAlert(String text, final PromptButton left, final PromptButton right) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The library draws its own prompt view over the activity; here a system AlertDialog with
        // the framework alert icon takes its place.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(text);
        if (left != null) {
            builder.setNegativeButton(left.getText(), clickOf(left));
        }
        if (right != null) {
            builder.setPositiveButton(right.getText(), clickOf(right));
        }
        dialog = builder.create();
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), left);
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), right);
    }

    private static DialogInterface.OnClickListener clickOf(final PromptButton button) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                if (button.getListener() != null) {
                    button.getListener().onClick(button);
                }
            }
        };
    }

    private static void style(Button view, PromptButton button) {
        if (view == null || button == null) {
            return;
        }
        view.setTextColor(ColorStateList.valueOf(button.getTextColor()));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(button.getFocusBacColor()));
        background.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        view.setBackground(background);
    }
}
