/*
 * Declares the health-record HTTP endpoints for Retrofit, which builds the implementation from
 * these annotations. Each method sends a form-encoded POST to a path under healthrecords/,
 * resolved against the base URL of the Retrofit instance, and turns the given map into form
 * fields. Replies are parsed into a BaseResult that wraps the matching response type, or a List of
 * dictionary entries for selectDictBase, and are delivered through an RxJava Flowable. Each of the
 * seven record topics has a select, an insert and a delete call; disease existence, the
 * dictionary, the two binding queries and the signature file each have a single query.
 */
package com.norrotro.modulehealthfile.http;

import com.norrotro.libbase.http.model.BaseResult;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindSignaTrueFileResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.FindUserInfoTreadHealthDescResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectCoronaryResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectDiabetesResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectHyperlipidemiaResponse;
import com.norrotro.modulehealthfile.healthFile.activity.response.SelectHypertensionResponse;
import com.norrotro.modulehealthfile.healthFile.response.FindUserInfoTreadHealthResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDictBaseResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectDiseaseExistResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectFamilyHistoryResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectGeneralInfoResponse;
import com.norrotro.modulehealthfile.healthFile.response.SelectPatientBasicInfoResponse;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * With Retrofit's RxJava2 call adapter, a request is sent only when the returned Flowable is
 * subscribed, and each new subscription sends it again, so avoid resubscribing when a repeated
 * insert or delete is not wanted. Each entry of the map becomes one key=value form field. Retrofit
 * rejects a null map, null key or null value with an IllegalArgumentException. Every call takes
 * the same Map<String, String> shape, so the compiler does not enforce each endpoint's required
 * keys, and the caller must supply the ones the server expects.
 */
public interface HealthFileService {
    /**
     * 查询健康档案中指定信息是否存在
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/commonDisease/selectDiseaseExist")
    Flowable<BaseResult<SelectDiseaseExistResponse>> selectDiseaseExist(@FieldMap Map<String, String> params);

    /**
     * 查询基础信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/baseinfo/selectBaseInfoByPatiId")
    Flowable<BaseResult<SelectPatientBasicInfoResponse>> selectBaseInfoByPatiId(@FieldMap Map<String, String> params);

    /**
     * 新增基础信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/baseinfo/insertBaseInfo")
    Flowable<BaseResult<SelectPatientBasicInfoResponse>> insertBaseInfo(@FieldMap Map<String, String> params);

    /**
     * 删除基础信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/baseinfo/deleteBaseInfo")
    Flowable<BaseResult<SelectPatientBasicInfoResponse>> deleteBaseInfo(@FieldMap Map<String, String> params);

    /**
     * 查询一般情况信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/generalInfo/selectGeneralInfoByPatiId")
    Flowable<BaseResult<SelectGeneralInfoResponse>> selectGeneralInfoByPatiId(@FieldMap Map<String, String> params);

    /**
     * 新增一般情况信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/generalInfo/insertGeneralInfo")
    Flowable<BaseResult<SelectGeneralInfoResponse>> insertGeneralInfo(@FieldMap Map<String, String> params);

    /**
     * 删除一般情况信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/generalInfo/deleteGeneralInfo")
    Flowable<BaseResult<SelectGeneralInfoResponse>> deleteGeneralInfo(@FieldMap Map<String, String> params);

    /**
     * 查询主题词
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/dictbase/selectDictBase")
    Flowable<BaseResult<List<SelectDictBaseResponse>>> selectDictBase(@FieldMap Map<String, String> params);

    /**
     * 查询家族史
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/familyhistory/selectFamilyHistory")
    Flowable<BaseResult<SelectFamilyHistoryResponse>> selectFamilyHistory(@FieldMap Map<String, String> params);

    /**
     * 新增家族史
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/familyhistory/insertFamilyHistory")
    Flowable<BaseResult<SelectFamilyHistoryResponse>> insertFamilyHistory(@FieldMap Map<String, String> params);

    /**
     * 删除家族史
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/familyhistory/deleteFamilyHistory")
    Flowable<BaseResult<SelectPatientBasicInfoResponse>> deleteFamilyHistory(@FieldMap Map<String, String> params);

    /**
     * 查询冠心病
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/coronary/selectCoronaryByPatiId")
    Flowable<BaseResult<SelectCoronaryResponse>> selectCoronaryByPatiId(@FieldMap Map<String, String> params);

    /**
     * 新增冠心病
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/coronary/insertCoronary")
    Flowable<BaseResult<SelectCoronaryResponse>> insertCoronary(@FieldMap Map<String, String> params);

    /**
     * 删除冠心病
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/coronary/deleteCoronary")
    Flowable<BaseResult<SelectCoronaryResponse>> deleteCoronary(@FieldMap Map<String, String> params);

    /**
     * 查询糖尿病
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/diabetes/selectDiabetesByPatiId")
    Flowable<BaseResult<SelectDiabetesResponse>> selectDiabetesByPatiId(@FieldMap Map<String, String> params);

    /**
     * 新增糖尿病
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/diabetes/insertDiabetes")
    Flowable<BaseResult<SelectDiabetesResponse>> insertDiabetes(@FieldMap Map<String, String> params);

    /**
     * 删除糖尿病
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/diabetes/deleteDiabetes")
    Flowable<BaseResult<SelectDiabetesResponse>> deleteDiabetes(@FieldMap Map<String, String> params);

    /**
     * 查询高血脂
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/hyperlipidemia/selectHyperlipidemiaByPatiId")
    Flowable<BaseResult<SelectHyperlipidemiaResponse>> selectHyperlipidemiaByPatiId(@FieldMap Map<String, String> params);

    /**
     * 新增高血脂
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/hyperlipidemia/insertHyperlipidemia")
    Flowable<BaseResult<SelectHyperlipidemiaResponse>> insertHyperlipidemia(@FieldMap Map<String, String> params);

    /**
     * 删除高血脂
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/hyperlipidemia/deleteHyperlipidemia")
    Flowable<BaseResult<SelectHyperlipidemiaResponse>> deleteHyperlipidemia(@FieldMap Map<String, String> params);

    /**
     * 查询高血压
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/hypertension/selectHypertensionByPatiId")
    Flowable<BaseResult<SelectHypertensionResponse>> selectHypertensionByPatiId(@FieldMap Map<String, String> params);

    /**
     * 新增高血压
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/hypertension/insertHypertension")
    Flowable<BaseResult<SelectHypertensionResponse>> insertHypertension(@FieldMap Map<String, String> params);

    /**
     * 删除高血压
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/hypertension/deleteHypertension")
    Flowable<BaseResult<SelectHypertensionResponse>> deleteHypertension(@FieldMap Map<String, String> params);


    /**
     * 查询健康档案绑定信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/baseinfo/findUserInfoTreadHealth")
    Flowable<BaseResult<FindUserInfoTreadHealthResponse>> findUserInfoTreadHealth(@FieldMap Map<String, String> params);

    /**
     * 查询健康档案绑定信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/baseinfo/findUserInfoTreadHealthDesc")
    Flowable<BaseResult<FindUserInfoTreadHealthDescResponse>> findUserInfoTreadHealthDesc(@FieldMap Map<String, String> params);


    /**
     * 查询签名文件信息
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("healthrecords/baseinfo/findSignaTrueFile")
    Flowable<BaseResult<FindSignaTrueFileResponse>> findSignaTrueFile(@FieldMap Map<String, String> params);

}
