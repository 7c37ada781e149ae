/*
 * Declares the doctor-workstation HTTP endpoints as a Retrofit interface returning RxJava
 * Flowables: diagnoses, Chinese and Western prescriptions, lab and exam items, outpatient records,
 * patient health data and signature lookups. Api.getService builds its proxy against the main
 * server URL, so each path resolves under that base. Each method is either a GET with query
 * parameters or a form-encoded POST. Several paths back more than one method: docWorkstation backs
 * four reads told apart only by the type argument, findDocRecipesById backs three, and
 * getHealthInfo and getHealthDetail back two each, differing only in the model that the response
 * is parsed into.
 */
package com.norrotro.app.wylmyisheng.http.net;

import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.HealthModel;
import com.norrotro.app.wylmyisheng.http.model.LifeHabitMode;
import com.norrotro.app.wylmyisheng.http.model.PastModel;
import com.norrotro.app.wylmyisheng.model.CaseModel;
import com.norrotro.app.wylmyisheng.model.ChMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.model.DiagnoseInfoModel;
import com.norrotro.app.wylmyisheng.model.DiagnoseModel;
import com.norrotro.app.wylmyisheng.model.DrugUsageModel;
import com.norrotro.app.wylmyisheng.model.HealthModelDetail;
import com.norrotro.app.wylmyisheng.model.HealthStateModel;
import com.norrotro.app.wylmyisheng.model.NewRecipeModel;
import com.norrotro.app.wylmyisheng.model.PatientInfo;
import com.norrotro.app.wylmyisheng.model.PharmacistUserBean;
import com.norrotro.app.wylmyisheng.model.RateModel;
import com.norrotro.app.wylmyisheng.model.RecipeListModel;
import com.norrotro.app.wylmyisheng.model.RecipeMedicineMode;
import com.norrotro.app.wylmyisheng.model.SignFileModel;
import com.norrotro.app.wylmyisheng.model.WestMedicineRecipeModel;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.JianYanJianChaProjectResponse;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.response.JianChaProjectResponse;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetHealthDetailByLongHuaResponse;
import com.norrotro.libbase.http.model.BaseResult;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DoctorStationService {


    /**
     * 查询图片地址
     */
    @GET("by/doctorapp/docWorkstation")
    Flowable<CaseModel> getCaseStation(@Query("rid") String rid, @Query("type") String type);

    /**
     * 查询诊断名称列表
     */
    @GET("by/doctorapp/docWorkstation")
    Flowable<BaseResult<DiagnoseModel.ResultValueBean>> getDiagnose(@Query("rid") String rid, @Query("type") String type);

    /**
     * 查询诊断记录列表and诊断详情
     */
    @FormUrlEncoded
    @POST("by/doctorapp/getDiagnoseList")
    Flowable<DiagnoseInfoModel> getDiagnoseList(@Field("ourname") String ourname, @Field("ourtype") String ourtype, @Field("rid") String rid,
                                                @Field("page") int page, @Field("rows") int rows);


    /**
     * 更新诊断记录列表
     */
    @FormUrlEncoded
    @POST("by/doctorapp/addDocDiagnose")
    Flowable<BaseModel> addDocDiagnose(@Field("rid") String rid, @Field("diagCode") String diagCode, @Field("diagName") String diagName,
                                       @Field("chineseDiag") String chineseDiag, @Field("diagDoctor") String diagDoctor,
                                       @Field("remark") String remark, @Field("isconfirm") String isconfirm, @Field("diatype") String diatype,
                                       @Field("weight") String weight, @Field("animalh") String animalh, @Field("heartbeat") String heartbeat,
                                       @Field("pulse") String pulse, @Field("SZ_mmHg") String SZ_mmHg, @Field("SS_mmHg") String SS_mmHg);

    /**
     * Map overload of addDocDiagnose: each entry becomes one form field, so a caller sends only
     * the entries it puts in the map, for example {rid=12, diagName=X}, which posts
     * rid=12&diagName=X. Keys must match the server's field names exactly, as spelled in the
     * explicit overload above (rid, diagCode, SZ_mmHg and so on), because nothing here checks
     * them. Retrofit throws IllegalArgumentException for a null map, a null key or a null value,
     * so a caller must drop empty entries rather than put null.
     */
    @FormUrlEncoded
    @POST("by/doctorapp/addDocDiagnose")
    Flowable<BaseModel> addDocDiagnose(@FieldMap Map<String, String> param);

    /**
     * 删除就诊记录列表
     *
     * @param id 被删除记录的Id
     */
    @GET("by/doctorapp/deleteDocDiagnose")
    Flowable<BaseModel> deleteDocDiagnose(@Query("id") String id);

    /**
     * 添加一个处方
     */
    @FormUrlEncoded
    @POST("by/doctorapp/addDocRecipes")
    Flowable<BaseResult<NewRecipeModel>> addDocRecipes(@Field("rid") String rid, @Field("presType") String presType);

    /**
     * 删除一个处方
     */
    @FormUrlEncoded
    @POST("by/doctorapp/deleteDocRecipesById")
    Flowable<BaseModel> deleteDocRecipesById(@Field("id") String id);

    /**
     * 用户处方记录
     */
    @GET("by/doctorapp/docWorkstation")
    Flowable<BaseResult<RecipeListModel>> getRecipe(@Query("rid") String rid, @Query("type") String type);

    /**
     * 处方Id查询中医处方详情及处方明细
     */
    @GET("by/doctorapp/findDocRecipesById")
    Flowable<BaseResult<ChMedicineRecipeModel>> findDocRecipesById(@Query("chufangId") String chufangId, @Query("chufangType") String chufangType);

    /**
     * 更新中医处方
     *
     * @param chufangId   处方ID
     * @param chufangType 处方类型
     */
    @FormUrlEncoded
    @POST("by/doctorapp/updateChineseDocRecipes")
    Flowable<BaseModel> updateChineseDocRecipes(@Field("chufangId") String chufangId, @Field("chufangType") String chufangType, @Field("dose") String dose,

                                                @Field("partsometimestaking") String partsometimestaking, @Field("dosepd") String dosepd,

                                                @Field("tcmPreparationId") String tcmPreparationId, @Field("tcmUsageId") String tcmUsageId);

    @FormUrlEncoded
    @POST("by/doctorapp/updateChineseDocRecipes")
    Flowable<BaseModel> updateChineseDocRecipes(@FieldMap Map<String, String> param);

    /**
     * 用户处方记录
     */
    @GET("by/doctorapp/docWorkstation")
    Flowable<PatientInfo> docWorkstation(@Query("rid") String rid, @Query("type") String type);


    /**
     * 检验检查申请单日志PDF生成
     */
    @FormUrlEncoded
    @POST("by/doctorapp/saveDocMzemrPDF")
    Flowable<BaseModel> saveDocMzemrPDF(@FieldMap Map<String, String> param);


    /**
     * 添加或更新门诊病历
     */
    @FormUrlEncoded
    @POST("by/doctorapp/addOrUpdateDocMzemr")
    Flowable<BaseModel> addOrUpdateDocMzemr(@FieldMap Map<String, String> param);

    /**
     * 药品下拉列表
     */
    @FormUrlEncoded
    @POST("by/doctorapp/findMedidictList")
    Flowable<RecipeMedicineMode> findMedidictList(@Field("medidictTypeId") String medidictTypeId,
                                                  @Field("medidictName") String
                                                          medidictName,
                                                  @Field("orgId") String orgId,
                                                  @Field("page") int page,
                                                  @Field("rows") int rows);

    /**
     * 查询检验检查中 检验检查 项目
     */
    @FormUrlEncoded
    @POST("by/doctorapp/findJianYanJianChaProject")
    Flowable<BaseResult<JianYanJianChaProjectResponse>> findJianYanJianChaProject(@FieldMap Map<String, String> params);

    /**
     * 西药处方
     */
    @GET("by/doctorapp/findDocRecipesById")
    Flowable<BaseResult<WestMedicineRecipeModel>> findWestDocRecipesById(@Query("chufangId") String chufangId, @Query("chufangType") String chufangType);

    /**
     * 保存西药处方
     */
    @FormUrlEncoded
    @POST("by/doctorapp/updateISChronicdiseas")
    Flowable<BaseResult<WestMedicineRecipeModel>> updateISChronicdiseas(@FieldMap Map<String, String> params);


    /**
     * 保存西药处方
     * id 发生id
     */
    @FormUrlEncoded
    @POST("by/doctorapp/saveAllDocRecipes")
    Flowable<BaseResult> saveAllDocRecipes(@Field("id") String id);


    /**
     * 查询执行频次  RateModel
     */
    @GET("by/doctorapp/findTreatfreqList")
    Flowable<BaseResult<List<RateModel>>> findTreatfreqList();

    /**
     * 查询用法下拉列表（使用频率）
     */
    @GET("by/doctorapp/findMedidictUsage")
    Flowable<BaseResult<List<RateModel>>> findMedidictUsage();


    /**
     * 查询用法下拉列表（使用频率）
     */
    @GET("by/doctorapp/findMedidictUsage")
    Flowable<BaseResult<List<DrugUsageModel.ResultValueBean>>> findMedidictUsage(@Query("nhParentId") String nhParentId, @Query("nhName") String nhName);


    /**
     * 查询检验检查中检验检查项目
     */
    @GET("by/doctorapp/findDocRecipesById")
    Flowable<BaseResult<JianChaProjectResponse>> findInspectionInfo(@Query("chufangId") String chufangId, @Query("chufangType") String chufangType);

    /**
     * 更新/保存西药处方
     */
    @FormUrlEncoded
    @POST("by/doctorapp/addOrUpdateDocRecipesDtl")
    Flowable<BaseResult<String>> addOrUpdateDocRecipesDtl(@FieldMap Map<String, String> param);


    /**
     * 删除检验检查项目
     */
    @GET("by/doctorapp/deleteDocRecipesDtlById")
    Flowable<BaseModel> deleteDocRecipesDtlById(@Query("id") String id);


    /**
     * 患者健康信息 基础数据
     */
    @GET("by/doctorapp/getHealthInfo")
    Flowable<BaseResult<PastModel>> getHealthInfo2(@Query("patientId") String patientId, @Query("type") String type);



    /**
     * 患者用户健康信息 基础数据
     */
    @GET("by/doctorapp/getHealthInfo")
    Flowable<BaseResult<LifeHabitMode>> getHealthInfo(@Query("patientId") String patientId, @Query("type") String type);

    /**
     * 用户视讯健康详情
     */
    @GET("by/doctorapp/getHealthDetail")
    Flowable<HealthModelDetail> getHealthDetail(@Query("rid") String rid);



    /**
     * 龙华用户视讯健康详情
     */
    @GET("by/doctorapp/getHealthDetailByLongHua")
    Flowable<BaseResult<GetHealthDetailByLongHuaResponse>> getHealthDetailByLongHua(@Query("rid") String rid);


    /**
     * 用户视讯健康详情
     */
    @GET("by/doctorapp/getHealthDetail")
    Flowable<HealthStateModel> getHealthDetailState(@Query("rid") String rid);

    /**
     * 档案视讯健康详情
     */
    @GET("by/doctorapp/getUserhealByUserId")
    Flowable<BaseResult<List<HealthModel>>> getUserhealByUserId(@Query("patientId") String patientId);


    /**
     * 药师登录授权
     */
    @GET("by/doctorapp/openMedicalRecord")
    Flowable<PharmacistUserBean> openMedicalRecord(@Query("rid") String rid);



    /**
     * 是否有签章图片
     */
    @FormUrlEncoded
    @POST("by/doctorapp/findSignaTrueFile")
    Flowable<BaseResult<SignFileModel>> findSignaTrueFile(@Field("doctorId") String doctorId, @Field("businessId") String businessId, @Field("type") String type);


}
