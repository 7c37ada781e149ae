/*
 * Gathers named string constants as public static fields, read as DocInfoConst plus the field
 * name. Most values equal their field name, but several differ in case or wording. For example,
 * firstLicence holds "firstlicence", cellPhone holds "cellphone" and enDoctorId holds "did", so
 * code must use the constant rather than retype the field name. The fields are static but not
 * final, so an assignment anywhere changes the value that every later reader sees.
 */
package com.norrotro.app.wylmyisheng.model;

public class DocInfoConst {

    public static String userInfo = "userInfo";
    public static String userId = "userId";
    public static String doctorId = "doctorId";
    public static String doctorName = "doctorName";

    //签名
    public static String ciphertext = "ciphertext";
    //机构ID
    public static String orgId = "orgId";
    //机构名称
    public static String workPlace = "workPlace";
    //执业地点
    public static String practicePlace = "practicePlace";
    //性别
    public static String doctorSex = "doctorSex";
    //出生年月日
    public static String doctorBirthday = "doctorBirthday";
    //电话号码
    public static String editPhone = "editPhone";
    //资格证书号
    public static String qualificationscode = "qualificationscode";
    //部门名称
    public static String deptMent = "deptMent";
    //职务
    public static String doctorTitleName = "doctorTitleName";
    /**
     * Holds a value separate from doctorTitleName just above it; the two names differ only by the
     * Name suffix, so take care to use the matching one.
     */
    public static String doctorTitle = "doctorTitle";
    //执业证书编码
    public static String firstLicence = "firstlicence";
    //执业类别
    public static String licenceType = "licencetype";
    //执业类别名称
    public static String licencetypeName = "licencetypeName";
    //执业范围
    public static String licenceDept = "licencedept";
    //执业范围（名称）
    public static String licencedeptName = "licencedeptName";
    // 处方ID
    public static String recipeId = "recipeId";
    // 是否可编辑
    public static String canEdit = "canEdit";

    public static String diagnosePrice = "diagnosePrice";

    //专长
    public static String field = "field";
    //新建处方分类
    public static String type = "type";
    // 请求头信息
    public static String Referer = "Referer";
    // 请求头信息 Cookie
    public static String token = "token";
    //第一次调用登核
    public static String firstLogin = "firstLogin";
    //第一次登核失败
    public static String firstLoginFailure="firstLoginFailure";
    public static String doctorDesc = "doctorDesc";
    //医生id
    public static String enDoctorId = "did"; //加密id

    /**
     * Uses an underscore, unlike the camelCase names around it, and its value repeats that exact
     * spelling.
     */
    public static String doctor_level = "doctor_level";

    public static String doctorLevelName = "doctorlevelName";//医生级别名称

    public static String doctorPosition = "doctorPosition";

    public static String cellPhone = "cellphone";//手机号
    public static String idCard = "idCard";//身份证号
    public static String status = "status";//审核状态
    public static String docHeadImage = "docHeadImage"; //头像
    public static String docZhiYeImage = "docZhiYeImage"; //执业证书照片
    public static String docZhiChenImage = "docZhiChenImage"; //职称证书照片
    public static String qualiFicationsTime = "qualificationstime;"; //资格证书到期时间

}
