/*
 * Supplies the symptom checklist for a follow-up registration form, chosen by an int type
 * constant. getSymptomListData sends type 1 to the hypertension list and type 2 to the diabetes
 * list. Every other value, including the other two declared constants, gets the hypertension list.
 * Each list is built fresh on every call, so a caller can change its entries without affecting
 * later calls.
 */
package com.norrotro.libbase.bean;

import com.norrotro.libbase.info.FollowUpRegistrationSymptomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * desc：随访登记信息类型bean
 */
public class FollowUpRegistrationTypeBean {

    /**
     * 高血压
     */
    public static final int SYMPTOM_HYPERTENSION_TYPE = 1;
    /**
     * 糖尿病
     */
    public static final int SYMPTOM_DIABETES_TYPE = 2;
    /**
     * 冠心病
     */
    public static final int SYMPTOM_CORONARY_HEART_DISEASE_TYPE = 3;
    /**
     * 高血脂
     */
    public static final int SYMPTOM_HYPERLIPIDEMIA_TYPE = 4;

    /**
     * 根据当前类型获取症状列表
     * @param type
     */
    public static List<FollowUpRegistrationSymptomInfo> getSymptomListData(int type) {
        if (type == SYMPTOM_HYPERTENSION_TYPE) {
            return getHypertensionSymptomData ();
        } else if (type == SYMPTOM_DIABETES_TYPE) {
            return getDiabetesSymptomData();
        }
        // Fallback for any type other than 1 or 2. For example, 3, 4, 0 or a negative value all
        // return the hypertension list.
        return getHypertensionSymptomData ();
    }

    /**
     * 获取糖尿病页面症状列表数据
     */
    private static List<FollowUpRegistrationSymptomInfo> getDiabetesSymptomData() {
        // Codes are strings holding powers of two. The diabetes-only entries run from 512 to
        // 65536, above the hypertension range of 2 to 256, so the two sets never collide. The
        // shared first and last entries reuse 1 and 131072 in both lists.
        List<FollowUpRegistrationSymptomInfo> list = new ArrayList<> ();
        list.add (new FollowUpRegistrationSymptomInfo ("无症状", "1", false));
        list.add (new FollowUpRegistrationSymptomInfo ("多饮", "512", false));
        list.add (new FollowUpRegistrationSymptomInfo ("多食", "1024", false));
        list.add (new FollowUpRegistrationSymptomInfo ("多尿", "2048", false));
        list.add (new FollowUpRegistrationSymptomInfo ("视力模糊", "4096", false));
        list.add (new FollowUpRegistrationSymptomInfo ("感染", "8192", false));
        list.add (new FollowUpRegistrationSymptomInfo ("手脚麻木", "16384", false));
        list.add (new FollowUpRegistrationSymptomInfo ("下肢浮肿", "32768", false));
        list.add (new FollowUpRegistrationSymptomInfo ("体重明显下降", "65536", false));
        list.add (new FollowUpRegistrationSymptomInfo ("其他", "131072", false));
        return list;
    }

    /**
     * 获取高血压页面症状列表数据
     */
    private static List<FollowUpRegistrationSymptomInfo> getHypertensionSymptomData() {
        // Hypertension codes double from 2 to 256. Each entry starts with false as its third
        // argument.
        List<FollowUpRegistrationSymptomInfo> list = new ArrayList<> ();
        list.add (new FollowUpRegistrationSymptomInfo ("无症状", "1", false));
        list.add (new FollowUpRegistrationSymptomInfo ("头痛头晕", "2", false));
        list.add (new FollowUpRegistrationSymptomInfo ("恶心呕吐", "4", false));
        list.add (new FollowUpRegistrationSymptomInfo ("眼花耳鸣", "8", false));
        list.add (new FollowUpRegistrationSymptomInfo ("呼吸困难", "16", false));
        list.add (new FollowUpRegistrationSymptomInfo ("心悸胸闷", "32", false));
        list.add (new FollowUpRegistrationSymptomInfo ("鼻衄", "64", false));
        list.add (new FollowUpRegistrationSymptomInfo ("四肢发麻", "128", false));
        list.add (new FollowUpRegistrationSymptomInfo ("下肢水肿", "256", false));
        list.add (new FollowUpRegistrationSymptomInfo ("其他", "131072", false));
        return list;
    }

}
