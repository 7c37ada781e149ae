package com.norrotro.app.wylmyisheng.common.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Shows a price as "¥12.50"; text that is not a number is shown after the sign as it is.
 */
public class PriceUtil {

    public static void setTextPrice(TextView textView, String price) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(price) || "null".equals(price)) {
            textView.setText("¥0.00");
            return;
        }
        try {
            BigDecimal value = new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP);
            textView.setText("¥" + value.toPlainString());
        } catch (NumberFormatException e) {
            textView.setText("¥" + price);
        }
    }
}
