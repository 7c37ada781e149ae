/*
 * Collects an old PIN, a new PIN and its confirmation for a PIN change. onCreate binds the three
 * fields, the buttons and a checkbox, then registers this dialog as their click handler. OK checks
 * the trimmed inputs in a fixed order and shows a toast, then stops, at the first failure. Only
 * when every check passes does it call clickOk(oldPin, newPin) and dismiss. Cancel reports and
 * closes; the back key reports clickCancel but leaves the dialog open; the checkbox toggles how
 * all three fields display.
 */
package cn.valnetia.spark.cm.sdk.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.valnetia.spark.cm.sdk.R;
import cn.valnetia.spark.cm.sdk.common.Utils;

public class UpdatePinDialog extends BaseDialog implements View.OnClickListener{

    private TextView titleTV;
    private Button okBtn;
    private Button cancelBtn;
    private CheckBox checkBox;
    private EditText newPinET;
    private EditText oldPinET;
    private EditText confirmPinET;

    /**
     * Starts true, so the first checkbox click calls Utils.showPassword with true; the flag then
     * alternates with each click.
     */
    private boolean passwordShowing = true;

    public UpdatePinDialog(Context context, String title, String content) {
        super(context, title, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_update_pin_dialog);
        titleTV = findViewById(R.id.dialog_title);
        okBtn = findViewById(R.id.dialog_ok);
        cancelBtn = findViewById(R.id.dialog_cancel);
        checkBox = findViewById(R.id.checkbox);

        newPinET = findViewById(R.id.dialog_certificate_pin_new);
        oldPinET = findViewById(R.id.dialog_certificate_pin_old);
        confirmPinET = findViewById(R.id.dialog_certificate_pin_confirm);

        if(title != null && !"".equals(title)) {
            titleTV.setText(title);
        }

        initListener();
    }

    // 初始化按钮事件
    private void initListener() {
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        hideSoftInput();
        if (v.getId() == R.id.dialog_cancel) {
            if(listener != null) {
                listener.clickCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            String oldPin = oldPinET.getText().toString().trim();
            String newPin = newPinET.getText().toString().trim();
            String confirmPin = confirmPinET.getText().toString().trim();
            // Checks run in this order: old empty, new empty, old equal to new, confirm empty,
            // then new different from confirm. For old "1234" and new "1234", the third check
            // stops the flow even when confirm is blank, because confirm is checked only
            // afterwards.
            if(TextUtils.isEmpty(oldPin)) {
                Toast.makeText(getContext(), R.string.string_old_pin, Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(newPin)) {
                Toast.makeText(getContext(), R.string.string_new_pin, Toast.LENGTH_SHORT).show();
                return;
            }
            // The PINs are compared after trimming, so " 1234" and "1234" count as the same PIN
            // and are rejected.
            if(oldPin.equals(newPin)) {
                Toast.makeText(getContext(), R.string.string_new_old_not_same, Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(confirmPin)) {
                Toast.makeText(getContext(), R.string.txt_certificate_issue_nopin_confirm, Toast.LENGTH_SHORT).show();
                return;
            }
            if(!newPin.equals(confirmPin)) {
                Toast.makeText(getContext(), R.string.string_password_not_match, Toast.LENGTH_SHORT).show();
                return;
            }

            if(listener != null) {
                // The confirmation is not passed on; it only has to match newPin.
                listener.clickOk(oldPin, newPin);
            }
            dismiss();
        } else if (v.getId() == R.id.checkbox) {
            showPassword();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (listener != null) {
                listener.clickCancel();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * The same flag value goes to all three fields before it flips, so the fields stay in step
     * with each other.
     */
    private void showPassword() {
        Utils.showPassword(oldPinET, passwordShowing);
        Utils.showPassword(newPinET, passwordShowing);
        Utils.showPassword(confirmPinET, passwordShowing);
        if(passwordShowing) {
            passwordShowing = false;
        } else {
            passwordShowing = true;
        }
    }
}
