package com.norrotro.app.wylmyisheng.util;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dosing arithmetic.
 */
public class CalculationToolUtils {
    private static final Pattern EVERY_N_HOURS = Pattern.compile("q(\\d+)h");
    private static final Pattern EVERY_N_DAYS = Pattern.compile("q(\\d+)d");

    /**
     * How many doses a frequency code gives over the days, e.g. "tid" for 7 days gives 21.
     * Known codes: qd, bid, tid, qid, qn, qm, qod, qw, biw, tiw, qNh, qNd; st/once/prn give one
     * dose; an unknown code counts as once a day.
     */
    public static float getFrequency(String frequency, int days) {
        if (days <= 0) {
            return 0;
        }
        String code = TextUtils.isEmpty(frequency) ? "" : frequency.trim().toLowerCase(Locale.US);
        switch (code) {
            case "st":
            case "once":
            case "prn":
            case "sos":
                return 1;
            case "bid":
                return 2 * days;
            case "tid":
                return 3 * days;
            case "qid":
                return 4 * days;
            case "qod":
                return (float) Math.ceil(days / 2.0);
            case "qw":
                return (float) Math.ceil(days / 7.0);
            case "biw":
                return (float) Math.ceil(days * 2 / 7.0);
            case "tiw":
                return (float) Math.ceil(days * 3 / 7.0);
            default:
                break;
        }
        Matcher h = EVERY_N_HOURS.matcher(code);
        if (h.matches() && Integer.parseInt(h.group(1)) > 0) {
            return (24f / Integer.parseInt(h.group(1))) * days;
        }
        Matcher d = EVERY_N_DAYS.matcher(code);
        if (d.matches() && Integer.parseInt(d.group(1)) > 0) {
            return (float) Math.ceil(days / (double) Integer.parseInt(d.group(1)));
        }
        return days;
    }
}
