/*
 * Turns emoticon tokens in text into inline 20dp image spans. getExpressionString compiles the
 * pattern case-insensitively and calls dealExpression. That method finds the first match at or
 * after a start offset, maps it to a drawable resource by reflection, sets the span, then recurses
 * from the end of that match.
 */
package com.ll.liveengine.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.ll.liveengine.R;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionUtil {

    /**
     * A shared static scratch value that holds the text of the current token.
     */
    private static String expressionIndex;


    public static void dealExpression(Context context, SpannableString spannableString,
                                      Pattern patten, int start) throws SecurityException,
            NoSuchFieldException, NumberFormatException, IllegalArgumentException,
            IllegalAccessException {
        Matcher matcher = patten.matcher(spannableString);
        while (matcher.find()) {
            String key = matcher.group();
            // Matches that start before start were already handled by an earlier call in the
            // recursion.
            if (matcher.start() < start) {
                continue;
            }
            // 取 "</" 与 "/>" 之间的内容，拼成 R.drawable 中的资源名
            expressionIndex = key.substring(key.indexOf("</") + 2, key.indexOf("/>"));
            // For a token "</12/>", this yields "12" and the field name "f12".
            String field = "f" + expressionIndex ;
            // A token with no matching drawable field throws NoSuchFieldException, which ends the
            // whole pass; spans set before that stay in place.
            Field f = R.drawable.class.getDeclaredField(field);
            int res = Integer.parseInt(f.get(null).toString());
            if (res == 0)
                continue;
            Drawable drawable = context.getResources().getDrawable(res);
            drawable.setBounds(0, 0, DensityUtil.dip2px(context, 20), DensityUtil.dip2px(context, 20));
            ImageSpan imageSpan = new ImageSpan(drawable);
            int k = matcher.start() + key.length();
            spannableString.setSpan(imageSpan, matcher.start(), k,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (k < spannableString.length()) {
                dealExpression(context, spannableString, patten, k);
            }
            // The recursive call handles the rest of the string, so this loop stops after one
            // span, and each further token adds one level of recursion.
            break;
        }
    }

    public static SpannableString getExpressionString(Context context,
                                                      String str, String regexStr) {
        SpannableString spannableString = new SpannableString(str);
        Pattern sinaPatten = Pattern.compile(regexStr, Pattern.CASE_INSENSITIVE);
        try {
            dealExpression(context, spannableString, sinaPatten, 0);
        } catch (Exception e) {
            LogUtil.e("dealExpression", e.getMessage());
        }
        return spannableString;
    }

}
