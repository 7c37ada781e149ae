// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the chat's input bar (a text box and a send button; no media panel).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText input;
    private final Button send;
    private OnSendListener onSend;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFF5F5F5);
        input = new EditText(context);
        input.setTextColor(Color.BLACK);
        send = new Button(context);
        send.setText("发送");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty() || onSend == null) return;
            input.setText("");
            onSend.onSend(text);
        });
    }

    public void setOnSendListener(OnSendListener listener) {
        onSend = listener;
    }

    public EditText getInputText() {
        return input;
    }

    // The stand-in's bar has only text, so the media and emoji actions the app turns off are already absent.
    public void disableCaptureAction(boolean disable) { }
    public void disableSendFileAction(boolean disable) { }
    public void disableVideoRecordAction(boolean disable) { }
    public void disableEmojiInput(boolean disable) { }
}
