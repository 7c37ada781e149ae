/*
 * Asks for one line of text. onCreate inflates the layout, shows the title if one was given and
 * registers both buttons. Every click first hides the keyboard. Cancel reports clickCancel and
 * closes the dialog. OK passes the trimmed text to clickOk and leaves the dialog open, so the
 * listener decides when to dismiss it, for example after checking the value. The back key reports
 * clickCancel without closing.
 */
package cn.valnetia.spark.cm.sdk.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.valnetia.spark.cm.sdk.R;

public class SingleInputDialog extends BaseDialog implements View.OnClickListener{

    private TextView titleTV;
    private Button okBtn;
    private Button cancelBtn;
    private EditText contentET;

    public SingleInputDialog(Context context, String title, String content) {
        super(context, title, content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_single_input_dialog);
        titleTV = findViewById(R.id.dialog_title);
        okBtn = findViewById(R.id.dialog_ok);
        cancelBtn = findViewById(R.id.dialog_cancel);
        contentET = findViewById(R.id.dialog_input);

        if(title != null && !"".equals(title)) {
            titleTV.setText(title);
        }

        initListener();
    }

    // 初始化按钮事件
    private void initListener() {
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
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
            // The text is trimmed, so input "  abc " arrives as "abc", and input of only
            // whitespace arrives as an empty string.
            String text = contentET.getText().toString().trim();
            if(listener != null) {
                listener.clickOk(text);
            }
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
}
