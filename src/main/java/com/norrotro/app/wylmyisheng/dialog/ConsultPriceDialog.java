/*
 * A full-width dialog where the user enters a consultation price and time, set up through chained
 * setters. Each setter stores its value in a field and, once onCreate has found the views, also
 * writes it to the view at once. initData copies the stored fields into the views, so the setters
 * work whether they are called before or after show. Save dismisses the dialog and hands the
 * trimmed price and time text to the listener. A text watcher cuts the price to at most two
 * decimal places.
 */
package com.norrotro.app.wylmyisheng.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.norrotro.app.wylmyisheng.R;
import com.norrotro.libbase.utils.LogUtils;

import java.util.Objects;

public class ConsultPriceDialog extends Dialog {
    /**
     * Used only as the log tag for the decimal check.
     */
    private String TAG = "ConsultPriceDialogLog";
    private EditText et_price;
    private TextView tv_title;
    private TextView tv_price_tip;
    private TextView tv_time_tip;
    private TextView et_time;
    private TextView tv_save;
    private OnSetConsultPriceListener listener;
    private String title;
    private String priceTip;
    private String consultPrice;
    private String consultTime;
    /**
     * Takes View visibility constants; it hides or shows the time label and field together.
     */
    private int timeVisibility = View.VISIBLE;

    public ConsultPriceDialog(Context context) {
        this(context, R.style.loading_dialog_style);
    }

    public ConsultPriceDialog(Context context, int themeResId) {
        super(context, themeResId);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and initView must run before
        // initData, which uses those views.
        setContentView(R.layout.dialog_set_consultation_price);
        initView();
        initData();
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        et_price = findViewById(R.id.et_price);
        tv_price_tip = findViewById(R.id.tv_price_tip);
        et_time = findViewById(R.id.et_time);
        tv_time_tip = findViewById(R.id.tv_time_tip);
        tv_save = findViewById(R.id.tv_save);
        // requireNonNull throws if the dialog has no window. Otherwise the window is widened to
        // full screen width and its height fits the content.
        WindowManager.LayoutParams params = Objects.requireNonNull(getWindow()).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    private void initData() {
        tv_save.setOnClickListener(v -> {
            // The dialog is dismissed first, but the views still hold their text, so the listener
            // reads the values that were entered.
            dismiss();
            if (listener != null) {
                String price = et_price.getText().toString().trim();
                String s = et_time.getText().toString().trim();
                // The values are passed as raw strings that may be empty; no number parsing
                // happens here.
                listener.onConsultPrice(price, s);
            }
        });
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Allow at most two digits after the decimal point
                if (s.toString().contains(".")) {
                    // Only the first dot counts; lastIndexOf is used only in the log.
                    int index = s.toString().indexOf(".");
                    int lastIndexOf = s.toString().lastIndexOf(".");
                    LogUtils.i(TAG, "index = " + index + " lastIndexOf = " + lastIndexOf);
                    // Example: "12.345" has its dot at index 2, and 6-1-2=3 is more than 2, so it
                    // is cut to "12.34". setText fires this watcher again, but then 5-1-2=2, so
                    // the cut stops after one pass.
                    if (s.length() - 1 - index > 2) {
                        CharSequence charSequence = s.toString().substring(0, index + 3);
                        et_price.setText(charSequence);
                        // setText moves the cursor, so it is put back at the end of the cut text.
                        et_price.setSelection(charSequence.length());
                        return;
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Applies the values stored by any setters called before onCreate.
        tv_time_tip.setVisibility(timeVisibility);
        et_time.setVisibility(timeVisibility);
        tv_title.setText(title);
        tv_price_tip.setText(priceTip);
        et_price.setText(consultPrice);
        et_time.setText(consultTime);
    }

    /**
     * This is an overload that takes a String, not an override of Dialog.setTitle. It fills the
     * tv_title view and leaves the window title unchanged.
     */
    public ConsultPriceDialog setTitle(String title) {
        this.title = title;
        if (tv_title != null) {
            tv_title.setText(title);
        }
        return this;
    }

    public ConsultPriceDialog setPriceTip(String priceTip) {
        this.priceTip = priceTip;
        if (tv_price_tip != null) {
            tv_price_tip.setText(priceTip);
        }
        return this;
    }

    public ConsultPriceDialog setConsultPrice(String consultPrice) {
        this.consultPrice = consultPrice;
        if (et_price != null) {
            et_price.setText(consultPrice);
        }
        return this;
    }

    public ConsultPriceDialog setConsultTime(String consultTime) {
        this.consultTime = consultTime;
        if (et_time != null) {
            et_time.setText(consultTime);
        }
        return this;
    }
    public ConsultPriceDialog setTimeVisibly(int timeVisibility) {
        this.timeVisibility = timeVisibility;
        // Only tv_time_tip is checked, because initView sets both views together.
        if (tv_time_tip != null) {
            tv_time_tip.setVisibility(timeVisibility);
            et_time.setVisibility(timeVisibility);
        }
        return this;
    }

    public ConsultPriceDialog setListener(OnSetConsultPriceListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Gets the price and time exactly as typed, only trimmed.
     */
    public interface OnSetConsultPriceListener {
        void onConsultPrice(String consultPrice, String consultTime);
    }
}
