/*
 * Shows a cancelable text message dialog using the loading dialog style and layout. setMessage may
 * be called before or after the dialog is created. Before creation the text is held and applied in
 * onCreate; after creation it goes straight to the view.
 */
package com.norrotro.libbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.norrotro.libbase.R;

/**
 * desc：消息提示弹框类
 */
public class MessageDialog extends Dialog {

    private TextView loadingText;
    private String msg;

    public MessageDialog(Context context) {
        super(context, R.style.loading_dialog_style);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_layout_loading_dialog);
        setCancelable(true);
        loadingText = findViewById(R.id.id_tv_loading_dialog_text);
        if (!TextUtils.isEmpty(msg)){
            loadingText.setText(msg);
        }
    }

    public MessageDialog setMessage(String msg){
        if (loadingText != null){
            loadingText.setText(msg);
        }else {
            this.msg = msg;
        }
        return this;
    }
}
