/*
 * String checks and conversions used across the library: emptiness tests, number parsing with
 * fallbacks, money and precision formatting, gender codes, ID masking and birthday-to-age text.
 * The formatting methods build on isInteger, isFloat and the emptiness helpers. getAge depends on
 * DateUtils.convertTimeToLong3 returning 0 for bad input. No method keeps state.
 */
package com.norrotro.libbase.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Also treats the literal text "null" as empty, while isNoEmpty(String) does not, so
     * isEmpty("null") and isNoEmpty("null") are both true.
     */
    public static boolean isEmpty(String parm) {
        return TextUtils.isEmpty(parm) || "null".equals(parm);
    }

    public static boolean isNoEmpty(String parm) {
        return parm != null && parm.length() > 0;
    }

    public static boolean isNoEmpty(String[] array) {
        return array != null && array.length > 0;
    }

    public static boolean isEmpty(List list) {
        return list == null || list.size() <= 0;
    }

    /**
     * String类型去除.0
     *
     * @param parm
     * @return
     */
    public static String strRemoveDot(Object parm) {
        // String.valueOf turns null into "null", which isEmpty maps to ""; 5.0 gives "5" and 5.5
        // stays "5.5".
        String str = String.valueOf(parm);
        if (isEmpty(str)) {
            return "";
        } else {
            if (str.endsWith(".0")) {
                str = str.substring(0, str.length() - 2);
            }
            return str;
        }
    }


    public static String fromJsonToType(String parm) {
        if (isEmpty(parm)) {
            return "";
        } else {
            // Strips the outer braces and every double quote: {"a":"b"} becomes a:b, and anything
            // not wrapped in braces gives "".
            if (parm.startsWith("{") && parm.endsWith("}")) {
                parm = parm.substring(1, parm.length() - 1).replaceAll("\"", "");
                return parm;
            } else {
                return "";
            }
        }
    }

    /**
     * String数组转String
     *
     * @param list
     * @return
     */
    public static String listToString(List<String> list) {
        // Null gives null, an empty list gives "", and ["a", "b"] gives "a,b".
        if (list == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (int i = 0; i < list.size(); i++) {
            if (first) {
                first = false;
            } else {
                result.append(",");

            }
            result.append(list.get(i));
        }
        return result.toString();
    }

    /**
     * 身份证号码加密，只显示前6位和后5位
     *
     * @param s
     * @return
     */
    public static String idCardEncy(String s) {
        // Needs at least six characters or substring throws; an 18-character number keeps its
        // first 6 and last 5 characters around seven asterisks.
        return s.substring(0, 6) + "*******" + s.substring(s.length() - 5, s.length());
    }


    /**
     * 去除空格
     *
     * @param str
     * @return
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s* matches every run of whitespace, and its empty matches replace nothing, so all
            // spaces, tabs and line breaks are removed.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 字符串转uri
     *
     * @param str
     * @return
     */
    public static Uri strToUri(String str) {
        // Null, "" and "null" all give Uri.parse("").
        return Uri.parse(TextUtils.isEmpty(str) || str.equals("null") ? "" : str);
    }

    // 判断是否为整数
    public static boolean isInteger(String str) {
        try {
            int d = Integer.parseInt(str);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * 字符串转整形
     *
     * @param str
     * @return
     */
    public static int strToInt(String str) {
        // -1 is returned for null or unparsable text, so callers get the same value for the input
        // "-1" and for a failed parse.
        int val = -1;
        try {
            val = Integer.parseInt(str);
        } catch (Exception e) {

        }
        return val;
    }

    // 判断是否为浮点数
    public static boolean isFloat(String str) {
        try {
            float d = Float.parseFloat(str);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * 字符串转浮点
     *
     * @param str
     * @return
     */
    public static float strToFloat(String str) {
        // Same fallback as strToInt: null or unparsable text gives -1.
        float val = -1;
        try {
            val = Float.parseFloat(str);
        } catch (Exception e) {

        }
        return val;
    }

    public static String doubleToStr(double param) {
        // Whole numbers print without decimals and others with exactly two: 3.0 gives "3", 2.5
        // gives "2.50".
        return Math.round(param) - param == 0 ? String.valueOf((long) param) : new DecimalFormat("#0.00").format(param);
    }

    /**
     * 金额保存两位小数检查
     */

    public static String formatCheck(String result) {
        // Traces: "12.3" gives "12.30", ".5" gives "0.50", and "12.345" gives "12.34", which is
        // truncated, not rounded. Text without a dot is copied unchanged, and so is "12.", because
        // String.split drops the trailing empty part and leaves ["12"].
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNoEmpty(result)) {
            String[] values = result.split("\\.");
            if (StringUtils.isNoEmpty(values)) {
                if (values.length == 2) {
                    if (StringUtils.isEmpty(values[0])) {
                        values[0] = "0";
                    }
                    if (StringUtils.isNoEmpty(values[1])) {
                        if (values[1].length() > 2) {
                            values[1] = values[1].substring(0, 2);
                        } else if (values[1].length() < 2) {
                            for (int i = values[1].length(); i < 2; i++) {
                                values[1] += "0";
                            }
                        }
                    } else {
                        values[1] = "00";
                    }

                }
                for (int i = 0; i < values.length; i++) {
                    if (i == 1) {
                        sb.append(".");
                    }
                    sb.append(values[i]);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 保留n位高精度类型数据
     */

    public static String formatCheck(String result, int precision) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNoEmpty(result)) {
            // An integer gets exactly precision zeros: ("5", 2) gives "5.00", while precision 0
            // leaves "5".
            if (isInteger(result)) {
                sb.append(result);
                for (int i = 0; i < precision; i++) {
                    if (i == 0) {
                        sb.append(".");
                    }

                    sb.append("0");
                }
            } else if (isFloat(result)) {
                String[] values = result.split("\\.");
                if (StringUtils.isNoEmpty(values)) {
                    if (isInteger(values[0])) {
                        sb.append(values[0]);
                    } else {
                        sb.append("0");
                    }
                    // i counts fraction digits written so far: ("3.1", 3) appends "1", making i 1,
                    // then two zeros, giving "3.100". An unparsable integer part, such as the
                    // empty one from ".5", is written as "0".
                    int i = 0;
                    while (i < precision) {
                        if (i == 0) {
                            sb.append(".");
                        }
                        if (i + 1 < values.length) {
                            sb.append(values[i + 1]);
                            i +=values[i + 1].length();
                        } else {

                            sb.append("0");
                            i++;
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * 获取性别
     *
     * @param sex
     * @return
     */
    public static String getGender(String sex) {
        if (isNoEmpty(sex)) {
            // "男", "0" and "1" mean male and "女" and "2" female; anything else, null included,
            // gives "".
            if ("男".equals(sex) || "0".equals(sex) || "1".equals(sex)) {
                return "男";
            } else if ("女".equals(sex) || "2".equals(sex)) {
                return "女";
            }
        }
        return "";
    }

    /**
     * 根据后台返回值判断是否为男性，0和1是男，2是女
     *
     * @param sex
     * @return
     */
    public static boolean isMale(String sex) {
        // Unlike isFemale, null or empty input counts as male here.
        return !isNoEmpty(sex) || "男".equals(sex) || "0".equals(sex) || "1".equals(sex);
    }

    /**
     * 根据后台返回值判断是否为女性，0和1是男，2是女
     *
     * @param sex
     * @return
     */
    public static boolean isFemale(String sex) {
        if (isNoEmpty(sex)) {
            if ("男".equals(sex) || "0".equals(sex) || "1".equals(sex)) {
                return false;
            } else if ("女".equals(sex) || "2".equals(sex)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 去除最后一位的符号
     *
     * @param str
     * @param symbol 符号
     * @return
     */
    public static String removeLastSymbol(String str, String symbol) {
        // Drops one trailing character when str ends with symbol: ("a,b,", ",") gives "a,b".
        if (isNoEmpty(str) && isNoEmpty(symbol) && str.endsWith(symbol)) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * 获取年龄
     *
     * @param birthday
     * @return
     */
    public static String getAge(String birthday) {
        // Expects "yyyy-MM-dd". Years count once the birthday has passed in the current year.
        if (isNoEmpty(birthday)) {
            // Unparsable text makes this 0, so the birthday is taken as the epoch.
            long timeMillis = DateUtils.convertTimeToLong3(birthday);
            Calendar cal = Calendar.getInstance();
            long currentTimeMillis = cal.getTimeInMillis();
            int yearNow = cal.get(cal.YEAR);
            int monthNow = cal.get(cal.MONTH);
            int dayNow = cal.get(cal.DAY_OF_MONTH);
            cal.setTimeInMillis(timeMillis);
            int yearAge = cal.get(cal.YEAR);
            int monthAge = cal.get(cal.MONTH);
            int dayAge = cal.get(cal.DAY_OF_MONTH);
            int age = yearNow - yearAge;
            // Takes off one year when this year's birthday is still ahead: born month 5 day 20 and
            // today month 3 day 10 of a later year gives the year difference minus one.
            if (monthNow < monthAge || (monthNow == monthAge && dayNow < dayAge)) {
                age--;
            }
            if (age > 0) {
                return age + "岁";
            } else {
                // Under one year. More than 3 months gives months, otherwise the age is given in
                // days.
                int mouth = (yearNow - yearAge) * 12 + monthNow - monthAge;
                // The month count ignores days: one year apart, current 0-based month 2 and birth
                // month 10 give 12 + 2 - 10 = 4, so "4个月".
                if (mouth > 3) {
                    return mouth + "个月";
                }
                // Whole elapsed days, truncated; a same-day or future birthday gives 0 or less and
                // falls through to "".
                int interval = (int) ((currentTimeMillis - timeMillis) / 1000 / 60 / 60 / 24);
                if (interval > 0) {
                    return interval + "天";
                }
            }
        }
        return "";
    }

    /**
     * 获取性别
     *
     * @param sex
     * @return
     */
    public static String getGender(int sex) {
        // Same codes as the String overload: 0 and 1 are male, 2 is female, anything else gives
        // "".
        if (sex == 0 || sex == 1) {
            return "男";
        } else if (sex == 2) {
            return "女";
        }
        return "";
    }
}
