/*
 * Holds the fixed option lists and question captions for a health-record form, keyed by integer
 * type codes. Three static arrays back the ethnic group, marital status and education pickers
 * through list views. The selector methods take one of the disease codes 1 to 4 and return the
 * matching option list or caption, building a new option list on each call. Every selector tests
 * the codes in the same if chain and falls back to a hypertension string or list for any other
 * value, so no int input throws.
 */
package com.norrotro.modulehealthfile.healthFile.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonSymptomsTypeBean {
    /**
     * Codes 11 to 18 cover basic profile fields, 21 to 35 lifestyle fields and 51 to 58 disease
     * questionnaire items. All values are distinct, and only 1 to 4 are compared by the selector
     * methods below.
     */
    public static final int BASIC_BLOOD_PRESSURE_TYPE = 13;
    public static final int BASIC_BLOOD_SUGAR_TYPE = 14;
    public static final int BASIC_EDUCATION_TYPE = 16;
    public static final int BASIC_HEIGHT_TYPE = 11;
    public static final int BASIC_MARRY_STATUS_TYPE = 15;
    public static final int BASIC_NOW_ADDRESS_TYPE = 17;
    public static final int BASIC_OLD_ADDRESS_TYPE = 18;
    public static final int BASIC_WEIGHT_TYPE = 12;
    public static final int GENERAL_DRINKING_FREQUENCY_TYPE = 26;
    public static final int GENERAL_EAT_GREASE_TYPE = 34;
    public static final int GENERAL_EAT_HABITS_TYPE = 33;
    public static final int GENERAL_EAT_STRUCTURE_TYPE = 32;
    public static final int GENERAL_EAT_TYPE_TYPE = 35;
    public static final int GENERAL_EXERCISE_FREQUENCY_TYPE = 29;
    public static final int GENERAL_EXERCISE_INTENSITY_TYPE = 28;
    public static final int GENERAL_LABOR_FREQUENCY_TYPE = 31;
    public static final int GENERAL_LABOR_INTENSITY_TYPE = 30;
    public static final int GENERAL_NUMBER_OF_SMOKING_TYPE = 21;
    public static final int GENERAL_QUIT_DRINKING_YEAR_TYPE = 25;
    public static final int GENERAL_QUIT_SMOKING_YEAR_TYPE = 23;
    public static final int GENERAL_TYPES_OF_WINE_TYPE = 27;
    public static final int GENERAL_YEAR_OF_DRINKING_TYPE = 24;
    public static final int GENERAL_YEAR_OF_SMOKING_TYPE = 22;
    public static final int SYMPTOM_CHECK_FREQUENCY_TYPE = 55;
    public static final int SYMPTOM_COMPLICATION_TYPE = 54;
    public static final int SYMPTOM_CORONARY_HEART_DISEASE_TYPE = 3;
    public static final int SYMPTOM_DEGREE_OR_TYPE_TYPE = 52;
    public static final int SYMPTOM_DIABETES_TYPE = 2;
    public static final int SYMPTOM_DRUG_TYPE = 56;
    public static final int SYMPTOM_HYPERLIPIDEMIA_TYPE = 4;
    /**
     * Code 1 is also what every selector treats an unmatched code as, so hypertension is the
     * default disease.
     */
    public static final int SYMPTOM_HYPERTENSION_TYPE = 1;
    public static final int SYMPTOM_NO_DRUG_TYPE = 58;
    public static final int SYMPTOM_REASON_TYPE = 57;
    public static final int SYMPTOM_SYMPTOM_TYPE = 53;
    public static final int SYMPTOM_WAY_TYPE = 51;
    /**
     * The final modifier fixes only the array reference, not its elements. A write to any element
     * by any caller changes what every later getNational call returns.
     */
    public static final String[] national = {"汉族", "壮族", "满族", "回族 ", "苗族", "维吾尔族 ", "土家族", "彝族", "蒙古族", "藏族", "布依族", "侗族", "瑶族", "朝鲜族  ", "白族", "哈尼族", "哈萨克族", "黎族", "傣族", "畲族", "傈僳族  ", "仡佬族", "东乡族", "高山族", "拉祜族", "水族", "佤族", "纳西族  ", "羌族", "土族", "仫佬族", "锡伯族", "柯尔克孜族", "达斡尔族", "景颇族  ", "毛南族", "撒拉族", "布朗族", "塔吉克族", "阿昌族", "普米族", "鄂温克族  ", "怒族", "京族", "基诺族", "德昂族", "保安族", "俄罗斯族", "裕固族  ", "乌兹别克族", "门巴族", "鄂伦春族", "独龙族", "塔塔尔族", "赫哲族", "珞巴族"};
    public static final String[] marryStatus = {"未婚", "已婚", "离异", "丧偶 ", "其他"};
    public static final String[] education = {"硕士及以上", "本科", "大、中专", "高中 ", "初中", "小学及以下"};

    /**
     * Arrays.asList gives a fixed-size view backed by the shared array. add and remove throw
     * UnsupportedOperationException, and set writes through to the array itself.
     */
    public static List<String> getNational() {
        return Arrays.asList(national);
    }

    public static List<String> getMarryStatus() {
        return Arrays.asList(marryStatus);
    }

    public static List<String> getEducation() {
        return Arrays.asList(education);
    }

    /**
     * Returns the options for question 4, whose caption comes from getTitle4 with the same code.
     * For example, 2 yields the three diabetes types, while 56 or 0 falls through to the four
     * hypertension degrees. List lengths are 4, 3, 5 and 6 for codes 1 to 4, so a stored index
     * only means something when read with the same code.
     */
    public static List<String> getListData4(int typeInt) {
        if (typeInt == SYMPTOM_HYPERTENSION_TYPE) {
            return getHypertensionData4();
        }
        if (typeInt == SYMPTOM_DIABETES_TYPE) {
            return getDiabetesData4();
        }
        if (typeInt == SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            return getCoronaryHeartDiseaseData4();
        }
        if (typeInt == SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            return getHyperlipidemiaData4();
        }
        return getHypertensionData4();
    }

    private static List<String> getHypertensionData4() {
        // A fresh ArrayList is built per call, so the caller owns it and may modify it without
        // affecting other callers.
        List<String> str = new ArrayList<>();
        str.add("轻度");
        str.add("中度");
        str.add("重度");
        str.add("单纯收缩期高血压（仅收缩压≥140mmHg）");
        return str;
    }

    private static List<String> getDiabetesData4() {
        List<String> str = new ArrayList<>();
        str.add("I型");
        str.add("II型");
        str.add("其他");
        return str;
    }

    private static List<String> getHyperlipidemiaData4() {
        List<String> str = new ArrayList<>();
        str.add("I型");
        str.add("II型");
        str.add("III型");
        str.add("IV型");
        str.add("V型");
        str.add("其他");
        return str;
    }

    private static List<String> getCoronaryHeartDiseaseData4() {
        List<String> str = new ArrayList<>();
        str.add("心肌梗塞型");
        str.add("心力衰竭和心律失常型");
        str.add("心绞痛型");
        str.add("猝死型");
        str.add("无症状性心肌缺血型");
        return str;
    }

    /**
     * Each list starts with the none entry at index 0 and ends with the other entry, whatever the
     * code. The middle entries and lengths differ: 13, 9, 10 and 9 items for codes 1, 2, 3 and 4.
     */
    public static List<String> getListData6(int typeInt) {
        if (typeInt == SYMPTOM_HYPERTENSION_TYPE) {
            return getHypertensionData6();
        }
        if (typeInt == SYMPTOM_DIABETES_TYPE) {
            return getDiabetesData6();
        }
        if (typeInt == SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            return getCoronaryHeartDiseaseData6();
        }
        if (typeInt == SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            return getHyperlipidemiaData6();
        }
        return getHypertensionData6();
    }

    private static List<String> getHypertensionData6() {
        // The first and last entries are the none and other options shared by every list from
        // getListData6.
        List<String> str = new ArrayList<>();
        str.add("无");
        str.add("头晕");
        str.add("头痛");
        str.add("颈项板紧");
        str.add("疲劳");
        str.add("心悸");
        str.add("注意力不集中");
        str.add("记忆力减退");
        str.add("肢体麻木");
        str.add("胸闷");
        str.add("乏力");
        str.add("夜尿增多");
        str.add("其他");
        return str;
    }

    private static List<String> getDiabetesData6() {
        List<String> str = new ArrayList<>();
        str.add("无");
        str.add("视力下降");
        str.add("手足麻木、疼痛");
        str.add("下肢水肿");
        str.add("肢体疼痛");
        str.add("间歇性跛行");
        str.add("便秘");
        str.add("腹泻");
        str.add("其他");
        return str;
    }

    private static List<String> getCoronaryHeartDiseaseData6() {
        List<String> str = new ArrayList<>();
        str.add("无");
        str.add("肥胖");
        str.add("糖尿");
        str.add("肾衰");
        str.add("黄斑瘤");
        str.add("胸闷心悸");
        str.add("胆固醇升高");
        str.add("甘油三脂升高");
        str.add("浑身没劲");
        str.add("其他");
        return str;
    }

    private static List<String> getHyperlipidemiaData6() {
        List<String> str = new ArrayList<>();
        str.add("无");
        str.add("胸骨后或心前区疼痛");
        str.add("呼吸困难");
        str.add("心前区不适");
        str.add("乏力");
        str.add("胃肠道症状");
        str.add("左肩、臂疼痛");
        str.add("憋闷感");
        str.add("其他");
        return str;
    }

    /**
     * Returns the bare disease name, while the getTitle1, getTitle3 and getTitle4 variants embed
     * it in a numbered question.
     */
    public static String getTitle(int typeInt) {
        if (typeInt == SYMPTOM_HYPERTENSION_TYPE) {
            return "高血压";
        }
        if (typeInt == SYMPTOM_DIABETES_TYPE) {
            return "糖尿病";
        }
        if (typeInt == SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            return "冠心病";
        }
        if (typeInt == SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            return "高脂血症";
        }
        return "高血压";
    }

    /**
     * The leading number and full stop are part of the returned string, so callers should not add
     * their own numbering.
     */
    public static String getTitle1(int typeInt) {
        if (typeInt == SYMPTOM_HYPERTENSION_TYPE) {
            return "1. 是否了解高血压这种疾病";
        }
        if (typeInt == SYMPTOM_DIABETES_TYPE) {
            return "1. 是否了解糖尿病这种疾病";
        }
        if (typeInt == SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            return "1. 是否了解冠心病这种疾病";
        }
        if (typeInt == SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            return "1. 是否了解高脂血症这种疾病";
        }
        return "1. 是否了解高血压这种疾病";
    }

    /**
     * The question text asks whether the person has the disease, with the same default as the
     * other selectors.
     */
    public static String getTitle3(int typeInt) {
        if (typeInt == SYMPTOM_HYPERTENSION_TYPE) {
            return "3. 是否患有高血压";
        }
        if (typeInt == SYMPTOM_DIABETES_TYPE) {
            return "3. 是否患有糖尿病";
        }
        if (typeInt == SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            return "3. 是否患有冠心病";
        }
        if (typeInt == SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            return "3. 是否患有高脂血症";
        }
        return "3. 是否患有高血压";
    }

    /**
     * Hypertension is asked by degree and the other three diseases by type, matching the option
     * lists from getListData4 for the same code.
     */
    public static String getTitle4(int typeInt) {
        if (typeInt == SYMPTOM_HYPERTENSION_TYPE) {
            return "4. 高血压程度";
        }
        if (typeInt == SYMPTOM_DIABETES_TYPE) {
            return "4. 糖尿病类型";
        }
        if (typeInt == SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            return "4. 冠心病类型";
        }
        if (typeInt == SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            return "4. 高脂血症类型";
        }
        return "4. 高血压程度";
    }

    /**
     * Returns placeholder text for the question-4 picker. The wording differs from getTitle4, so
     * the two cannot be swapped.
     */
    public static String getTitle4Hint(int typeInt) {
        if (typeInt == SYMPTOM_HYPERTENSION_TYPE) {
            return "请选择高血压类型";
        }
        if (typeInt == SYMPTOM_DIABETES_TYPE) {
            return "请选择糖尿病类型";
        }
        if (typeInt == SYMPTOM_CORONARY_HEART_DISEASE_TYPE) {
            return "请选择冠心病症类型";
        }
        if (typeInt == SYMPTOM_HYPERLIPIDEMIA_TYPE) {
            return "请选择高脂血症类型";
        }
        // For an unmatched code the result is the numbered hypertension caption, the same string
        // getTitle4 returns in that case, not a selection prompt.
        return "4. 高血压程度";
    }
}
