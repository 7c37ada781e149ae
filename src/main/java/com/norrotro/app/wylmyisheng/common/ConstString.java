package com.norrotro.app.wylmyisheng.common;

/**
 * @Description: 设定一些常用的常量值
 */
public class ConstString {
     /**
      * These fields are public and not final, so any code can reassign them at runtime.
      */
     public static String LICENCETYPE = "licencetype"; //选择执业许可证
     public static String QUALIFICATIONSCODE = "qualificationscode";//选择资格证
     /**
      * The key text differs from the constant name. Code reading the value sees only the string.
      */
     public static String QUALIFICATIONSTIME = "tv_workInfo_type";//选择资格证日期
     public static String DOCTOR_LEVEL = "doctor_level";  //选择医生级别
     public static String NetEnvironment = "NetEnvironment";

     public static String RecipeType = "recipeType";
     /**
      * prescription_type and prescription_prop are separate codes, so keep each constant with its
      * own field.
      */
     public static String RECIPE_TYPE_CH = "30000000";//中医the prescription_type of recipe
     public static String RECIPE_TYPE_CWEST = "10000000";//西药 the prescription_type of recipe
     public static String TYPE_CWEST = "422001";//西药 the prescription_prop of recipe
     public static String TYPE_CHEASE = "422002";//协定方 the prescription_prop of recipe
     public static String DIAGNOSETYPE = "diagnoseType";

}
