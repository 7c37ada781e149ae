/*
 * Splits a certificate subject into name/value pairs and toggles a PIN field between masked and
 * plain text.
 */
package cn.valnetia.spark.cm.sdk.common;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.widget.EditText;

import java.util.Hashtable;
import java.util.Map;

public class Utils {

    /**
     * 解析 证书主题
     * @param subject 证书主题
     * @return 证书主题信息MAP
     */
    public static Map<String, String> parseSubject(String subject){
        Map<String, String> subjectMap = new Hashtable<>();
        String[] dns = subject.split(",");
        for (String dn : dns) {
            String[] config = dn.split("=");
            // Keeps only pieces with exactly one '=': "CN = Alice, O=Org" gives CN→Alice and
            // O→Org, while "X=a=b" and "X=" are dropped; a repeated name keeps its last value.
            if (config.length == 2) {
                subjectMap.put(config[0].trim(), config[1].trim());
            }
        }
        return subjectMap;
    }

    /**
     * 控制PIN显示
     * @param editText 输入框
     * @param isShow 是否显示明文
     * @return 输入框
     */
    public static EditText showPassword(EditText editText, boolean isShow){
        if (isShow) {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Puts the caret after the last character once the input type has changed.
        Editable etable = editText.getText();
        Selection.setSelection(etable,etable.length());
        return editText;
    }
}
