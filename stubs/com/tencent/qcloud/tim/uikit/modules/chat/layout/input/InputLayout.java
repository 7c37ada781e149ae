// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): the chat's input bar (a text box, a send button and an image
// button that opens the system picker; no other media).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    public interface OnSendListener {
        void onSend(String text);
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    private final EditText input;
    private final Button send;
    private OnSendListener onSend;
    private MessageHandler messageHandler;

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
        Button image = new Button(context);
        image.setText("图片");
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        image.setOnClickListener(v -> startSendPhoto());
        // Typed text goes only to the OnSendListener and is dropped when none is set; TUIKit's
        // input bar instead builds a text message and passes it to the MessageHandler.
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

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /** Opens the system picker; the picked picture is sent as an image message. */
    private void startSendPhoto() {
        if (!(getContext() instanceof Activity) || messageHandler == null) return;
        PhotoFragment fragment = new PhotoFragment();
        fragment.handler = messageHandler;
        ((Activity) getContext()).getFragmentManager().beginTransaction().add(fragment, "input_photo").commitNowAllowingStateLoss();
    }

    /** A window-less fragment that starts the picker and receives its result. */
    public static class PhotoFragment extends Fragment {
        private static final int REQUEST_PHOTO = 0x7e1;
        MessageHandler handler;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (handler == null) return;
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PHOTO);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PHOTO) return;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null && handler != null) {
                handler.sendMessage(MessageInfoUtil.buildImageMessage(data.getData(), true));
            }
        }
    }

    public EditText getInputText() {
        return input;
    }

    // The stand-in's bar has only text and images, so the media and emoji actions the app turns off are already absent.
    public void disableCaptureAction(boolean disable) { }
    public void disableSendFileAction(boolean disable) { }
    public void disableVideoRecordAction(boolean disable) { }
    public void disableEmojiInput(boolean disable) { }
}
