/*
 * Base for the SDK's modal dialogs: the constructors apply one dialog theme and store an optional
 * title and content for subclasses to show, and a shared listener field carries results back to
 * the caller. Subclasses call super.onCreate first so a touch outside the dialog never cancels it,
 * then inflate their own layout. hideSoftInput closes the focused view's keyboard before a button
 * action.
 */
package cn.valnetia.spark.cm.sdk.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.data.entity.Certificate;

public class BaseDialog extends Dialog {

    /**
     * Set only by the constructors that take a title; with the context-only constructor it stays
     * null and hideSoftInput does nothing.
     */
    protected InputMethodManager inputMethodManager;
    protected String title;
    protected String content;

    protected AlertDialogListener listener;

    public void setListener(AlertDialogListener onDialogListener) {
        this.listener = onDialogListener;
    }

    /**
     * A callback set shared by all subclasses; each dialog calls only the methods it needs, so an
     * implementer may leave the others empty.
     */
    public interface AlertDialogListener {
        void clickOk(String text);

        void clickOk(String oldPassword, String newPassword);

        void clickCancel();

        void onItemSelected(Certificate cert);
    }

    public BaseDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    public BaseDialog(Context context, String title) {
        super(context, R.style.DialogTheme);
        this.title = title;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public BaseDialog(Context context, String title, String content){
        super(context, R.style.DialogTheme);
        this.title = title;
        this.content = content;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The keyboard is hidden only when a view has focus and that view is attached to a window;
     * each null check guards one of these steps.
     */
    protected void hideSoftInput() {
        if (inputMethodManager != null) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }
}
