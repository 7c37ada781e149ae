/*
 * Declares the HTTP endpoints of the doctor-side app as a Retrofit service. Each abstract method
 * stands for one request: its annotation path is resolved against the Retrofit base URL, and its
 * parameter annotations choose between GET query strings, form-encoded POST bodies and multipart
 * uploads. Most methods return an RxJava Flowable over a wrapper such as BaseResult or BaseBean,
 * or over a bare model, so nothing is sent until subscription; a few return Call<ResponseBody> and
 * hand back the raw body. Several paths are declared more than once with different return types or
 * parts, so one server response can be read into different models. The interface keeps no state,
 * and callers build every parameter map.
 */
package com.norrotro.app.wylmyisheng.http.net;

import com.norrotro.app.wylmyisheng.http.model.AdministrationOneModel;
import com.norrotro.app.wylmyisheng.http.model.BaseBean;
import com.norrotro.app.wylmyisheng.http.model.BaseModel;
import com.norrotro.app.wylmyisheng.http.model.CheckVerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.model.CodeModel;
import com.norrotro.app.wylmyisheng.http.model.ConsultationNoteModel;
import com.norrotro.app.wylmyisheng.http.model.ConsultationNoticeModel;
import com.norrotro.app.wylmyisheng.http.model.DoctorEnterRoomModel;
import com.norrotro.app.wylmyisheng.http.model.FindDoctrTreatrecordFourModel;
import com.norrotro.app.wylmyisheng.http.model.FindDoctrTreatrecordModel;
import com.norrotro.app.wylmyisheng.http.model.ScanModel;
import com.norrotro.app.wylmyisheng.http.model.SignatureFragModel;
import com.norrotro.app.wylmyisheng.http.model.UpdatePwdModel;
import com.norrotro.app.wylmyisheng.http.model.UserInfo;
import com.norrotro.app.wylmyisheng.http.model.UserTypeResponse;
import com.norrotro.app.wylmyisheng.http.model.VerificationCodeModel;
import com.norrotro.app.wylmyisheng.http.model.downLoadCompleteTreattrcordModel;
import com.norrotro.app.wylmyisheng.model.BannerBean;
import com.norrotro.app.wylmyisheng.model.BasicDocInfo;
import com.norrotro.app.wylmyisheng.model.DepartMentModel;
import com.norrotro.app.wylmyisheng.model.DocInfoTip;
import com.norrotro.app.wylmyisheng.model.ImageModel;
import com.norrotro.app.wylmyisheng.model.MulitOrgIdModel;
import com.norrotro.app.wylmyisheng.model.NoticeDetailModel;
import com.norrotro.app.wylmyisheng.model.NoticeListModel;
import com.norrotro.app.wylmyisheng.model.NoticePaitientInfo;
import com.norrotro.app.wylmyisheng.model.OnVideoListModel;
import com.norrotro.app.wylmyisheng.model.OnlineConsultationModel;
import com.norrotro.app.wylmyisheng.model.PatientConsulInfo;
import com.norrotro.app.wylmyisheng.model.PatientConsulVideoInfo;
import com.norrotro.app.wylmyisheng.model.StationModel;
import com.norrotro.app.wylmyisheng.model.VerifyListModel;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.CustomerMoneyResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.DetailResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.RoyaltyResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.fragment.response.UserCountResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.response.GetNodeDetailResponse;
import com.norrotro.app.wylmyisheng.ui.artifact.response.GetOfficialContentResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.BankByBankCodeInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.BankInfoByCityCodeInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.PubPayAreaInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.PubPayCityInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.PubPayNodeInfo;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BackfillVerificationCodeResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindRelateAcctUnionPayResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.BindingBankInfoResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.CustAcctIdBalanceQueryResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.GetBackVerificationCodeResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.GetBankInfoByIdResponse;
import com.norrotro.app.wylmyisheng.ui.binding.code.response.GetRecaptureVerificationCodeResponse;
import com.norrotro.app.wylmyisheng.ui.business.response.DocApplyPlatBusiValidRuleResponse;
import com.norrotro.app.wylmyisheng.ui.business.response.MyCbbInfoResponse;
import com.norrotro.app.wylmyisheng.ui.business.response.UserPlatBusiApplyInfoResponse;
import com.norrotro.app.wylmyisheng.ui.business.response.UserPlatBusiRecordResponse;
import com.norrotro.app.wylmyisheng.ui.home.FindFaqDescResponse;
import com.norrotro.app.wylmyisheng.ui.home.response.DocConsultConvertClinicResponse;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.response.DocDetailResponse;
import com.norrotro.app.wylmyisheng.ui.myhome.fragment.response.OnlineConsultationFeeResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.AddTransitionTreatApplicationFormResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.CancelBindResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.CheckIsHisFollowUpResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.CheckPatRegisterInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.CrowdCategoryResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.DictBaseBriefInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.FindDoctorTaskPlanResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetAreaResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetCityResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetDocSameNumberPatBriefInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetHospitalByPCAResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatFamilyDoctorShipListResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPatientInfoResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetPhoneRecordUrlResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetProvinceResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.GetSingleFollowUpRecordResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.OpenPhoneResponse;
import com.norrotro.app.wylmyisheng.ui.patient.response.SelectContactByHospitalResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.fragment.response.FindDoctorTaskPlanByDayResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.FindDocTaskStatisticeResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.ManageDoctorTaskResponse;
import com.norrotro.app.wylmyisheng.ui.patient.task.response.SelectDoctorTaskByIdResponse;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.AddDocPresModelInDocRecipeResponse;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModeDtlResponse;
import com.norrotro.app.wylmyisheng.ui.personal.activity.response.FindDocPresModelResponse;
import com.norrotro.app.wylmyisheng.ui.personal.certification.DetectionResponse;
import com.norrotro.app.wylmyisheng.ui.personal.fragment.pharmacist.response.GetMyPresResponse;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetChuFangInfoResponse;
import com.norrotro.app.wylmyisheng.ui.personal.response.GetDocAllPresResponse;
import com.norrotro.app.wylmyisheng.ui.prescription.response.DoctorMedicalDocumentDetailFileResponse;
import com.norrotro.app.wylmyisheng.ui.prescription.response.DoctorMedicalDocumentListResponse;
import com.norrotro.app.wylmyisheng.ui.prescription.response.DoctorRecpWaitSignResponse;
import com.norrotro.app.wylmyisheng.ui.prescription.response.SelectDoctorMedicalDocumentDetailResponse;
import com.norrotro.app.wylmyisheng.ui.quickConsultation.response.QuickDiagnosisPatientResponse;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordModelResponse;
import com.norrotro.app.wylmyisheng.ui.records.fragment.response.FindDoctorTreatRecordNewResponse;
import com.norrotro.app.wylmyisheng.ui.shift.code.DocRankWorkManageResponse;
import com.norrotro.app.wylmyisheng.ui.shift.code.DocRankWorkResponse;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.LoadBaseDataResponse;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.SelectTreatRecordResponse;
import com.norrotro.app.wylmyisheng.ui.simpleClinic.response.SimpleOutPatientResponse;
import com.norrotro.app.wylmyisheng.ui.tuikit.response.GetConsultTypeResponse;
import com.norrotro.app.wylmyisheng.ui.work.code.AdvisoryResponse;
import com.norrotro.app.wylmyisheng.ui.work.code.DocShopCalendarResponse;
import com.norrotro.app.wylmyisheng.widget.UpInfo;
import com.norrotro.libbase.http.model.BaseResult;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * 网络请求接口服务
 */

public interface MyService {

    @FormUrlEncoded
    @POST("by/common/UploadLogs")
    Flowable<BaseResult<String>> UploadLogs(@FieldMap Map<String, String> map);

    //查询所有病人就诊信息的接口
    @FormUrlEncoded
    @POST("by/docapp/kz/selectTreatrecordPage")
    Flowable<BaseResult<SelectTreatRecordResponse>> selectQuickTreatrecordPage(@FieldMap Map<String, String> fieldMap);

    //查询所有病人就诊信息的接口
    @FormUrlEncoded
    @POST("by/docapp/sop/selectTreatrecordPage")
    Flowable<BaseResult<SelectTreatRecordResponse>> selectTreatrecordPage(@FieldMap Map<String, String> fieldMap);

    //查询病人基础数据的接口
    @FormUrlEncoded
    @POST("by/docapp/sop/loadBaseData")
    Flowable<BaseResult<LoadBaseDataResponse>> loadBaseData(@FieldMap Map<String, String> fieldMap);

    //查询就诊信息详情的接口
    @FormUrlEncoded
    @POST("by/docapp/sop/getSimpleOutPatient")
    Flowable<BaseResult<SimpleOutPatientResponse>> getSimpleOutPatient(@FieldMap Map<String, String> fieldMap);

    //查询患者的就诊状态的接口
    @FormUrlEncoded
    @POST("by/doctorapp/conclinic/getDocConsultConvertClinicInfo")
    Flowable<BaseResult<DocConsultConvertClinicResponse>> getDocConsultConvertClinicInfo(@FieldMap Map<String, String> fieldMap);

    //抢单
    @FormUrlEncoded
    @POST("by/docapp/sop/docRobSingle")
    Flowable<BaseResult<Object>> docRobSingle(@FieldMap Map<String, String> fieldMap);

    //点击快速接诊按钮
    @FormUrlEncoded
    @POST("by/docapp/kz/docRobSingle")
    Flowable<BaseResult<Object>> docQuickRobSingle(@FieldMap Map<String, String> fieldMap);

    /**
     * 查看线上问诊详情
     *
     * @param id
     * @return
     */
    @GET("wylm/doc/onlineCousult/docFinishConsultInfo")
    Flowable<OnlineConsultationModel> docFinishConsultInfo(@Query("id") String id);

    /**
     * 医生进入视频房间
     *
     * @param id
     * @return
     */
    @GET("wylm/doc/videoCousult/docEnterVideoRoom")
    Flowable<BaseResult<String>> docEnterVideoRoom(@Query("id") String id);

    /**
     * 获取我发布的视频问诊列表
     *
     * @param doctorId
     * @param patientName
     * @param pageNum
     * @param pageSize
     * @return
     */
    @GET("wylm/doc/videoCousult/getVideoConsultByQueryAndStatus")
    Flowable<OnVideoListModel> getVideoConsultByQueryAndStatus(@Query("docId") String doctorId,
                                                               @Query("type") String type,
                                                               @Query("status") String patientName,
                                                               @Query("profession") String status,
                                                               @Query("pageNum") int pageNum,
                                                               @Query("pageSize") int pageSize);

    /**
     * 首先点击视频问诊，调取状态修改接口
     *
     * @param id
     * @return
     */
    @GET("wylm/doc/videoCousult/docCheckOverWhenNoReply")
    Flowable<OnVideoListModel> docCheckOverWhenNoReply(@Query("id") String id);

    /**
     * * 首先点击视频问诊，如果医生已回复调取状态修改接口
     *
     * @param id
     * @return
     */
    @GET("wylm/doc/videoCousult/docCheckOverAfterReplied")
    Flowable<OnVideoListModel> docCheckOverAfterReplied(@Query("id") String id);


    /**
     * 如果医生未回复，点击去回复调取新增回复时间接口
     *
     * @param id
     * @param replyTime
     * @return
     */
    @GET("wylm/doc/videoCousult/docAddReplyTime")
    Flowable<OnVideoListModel> docAddReplyTime(@Query("id") String id,
                                               @Query("replyTime") String replyTime);


    /**
     * 下载安装包
     *
     * @return
     */
    @Streaming
    @GET("upload/connAssitantDownload/upload/MobileAssistant_1.apk")
    Call<ResponseBody> down();

    /**
     * 调取开始录制的接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("live/startAgoraRecording")
    Call<ResponseBody> startAgoraRecording(@FieldMap Map<String, String> map);

    /**
     * 发布通知
     *
     * @param id
     * @return
     */
    @GET("wylm/doc/notice/publishNotice")
    Flowable<BaseResult> publishNotice(@Query("id") String id,
                                       @Query("doctorId") String doctorId);

    /**
     * 完成通知
     *
     * @param id
     * @return
     */
    @GET("wylm/doc/notice/completeNotice")
    Flowable<BaseModel> completeNotice(@Query("id") String id);

    /**
     * 用户端视频问诊取消或完成
     *
     * @param cancleorno
     * @return
     */
    @GET("wylm/doc/videoCousult/completeVideoPhoneConsult")
    Flowable<BaseResult<String>> completeVideoPhoneConsult(@Query("id") String cancleorno);

    /**
     * 取消
     *
     * @param id
     * @return
     */
    @GET("wylm/doc/notice/cancelNotice")
    Flowable<BaseModel> cancelNotice(@Query("id") String id);


    //查询医生相同的患者
    @FormUrlEncoded
    @POST("by/docapp/family/getDocSameNumberPatBriefInfoList")
    Flowable<BaseBean<List<GetDocSameNumberPatBriefInfoResponse>>> getDocSameNumberPatBriefInfoList(@FieldMap Map<String, String> fieldMap);

    //电子签名文件提交
    @Multipart
    @POST("wylm/doctor/electronicSignature")
    Call<ResponseBody> electronicSignature(@Part("doctorId") RequestBody doctorId, @Part("objId") RequestBody objId, @Part("code") RequestBody code, @Part("type") RequestBody type, @Part MultipartBody.Part file);

    //电子签名文件提交otherId
    @Multipart
    @POST("wylm/doctor/electronicSignature")
    Call<ResponseBody> electronicSignature(@Part("doctorId") RequestBody doctorId, @Part("objId") RequestBody objId, @Part("code") RequestBody code, @Part("type") RequestBody type, @Part("otherId") RequestBody otherId, @Part MultipartBody.Part file);

    /**
     * Posts a multipart request. Each RequestBody argument becomes a part named by its annotation,
     * in parameter order. The file goes in last as a MultipartBody.Part that must carry its own
     * name and filename, for example one built with MultipartBody.Part.createFormData. Compared
     * with electronicSignature, it adds a doctorPwd part and targets a different path. The reply
     * skips the converter: the caller gets the raw ResponseBody, must read it once and close it. A
     * Call can be executed or enqueued only once, so a retry needs clone().
     */
    @Multipart
    @POST("wylm/doctor/electronicSignatureNew")
    Call<ResponseBody> electronicSignatureNew(@Part("doctorId") RequestBody doctorId, @Part("doctorPwd") RequestBody doctorPwd, @Part("objId") RequestBody objId, @Part("code") RequestBody code, @Part("type") RequestBody type, @Part MultipartBody.Part file);

    @Multipart
    @POST("wylm/doctor/electronicSignatureNew")
    Call<ResponseBody> electronicSignatureNew(@Part("doctorId") RequestBody doctorId, @Part("doctorPwd") RequestBody doctorPwd, @Part("objId") RequestBody objId, @Part("code") RequestBody code, @Part("type") RequestBody type, @Part("otherId") RequestBody otherId, @Part MultipartBody.Part file);

    /**
     * Shares its path and its full parameter list with the six-part electronicSignatureNew; only
     * the Java method name differs. For the same arguments, both methods build an identical
     * multipart request and return the same raw ResponseBody, so switching a caller between them
     * changes nothing on the wire. Renaming a part or moving the path in one of them leaves the
     * other untouched, so the two can differ from then on without any error being raised.
     */
    @Multipart
    @POST("wylm/doctor/electronicSignatureNew")
    Call<ResponseBody> electronicSignaturePres(@Part("doctorId") RequestBody doctorId, @Part("doctorPwd") RequestBody doctorPwd, @Part("objId") RequestBody objId, @Part("code") RequestBody code, @Part("type") RequestBody type, @Part MultipartBody.Part file);

    //校验医生密码
    @FormUrlEncoded
    @POST("wylm/doctor/checkDoctorPwd")
    Call<ResponseBody> checkDoctorPwd(@FieldMap Map<String, String> map);

    //修改服务设置
    @FormUrlEncoded
    @POST("wylm/doc/onlineCousult/updateFaqById")
    Flowable<BaseResult<DocApplyPlatBusiValidRuleResponse>> updateFaqById(@FieldMap Map<String, String> fieldMap);

    /**
     * 人群分类列表
     *
     * @return
     */
    @POST("by/docapp/family/getCrowdCategoryList")
    Flowable<BaseBean<List<CrowdCategoryResponse>>> getCrowdCategoryList();

    //查询家庭医生服务信息
    @FormUrlEncoded
    @POST("by/docapp/family/getFollowUpRecord")
    Flowable<BaseBean<GetFollowUpRecordResponse>> getFollowUpRecord(@FieldMap Map<String, String> fieldMap);

    //点击照相功能
    @Multipart
    @POST("by/docapp/family/dengjiFollowUp")
    Flowable<BaseBean<String>> dengjiFollowUp(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    //查询图片
    @GET("wylm/doc/videoCousult/getImgFileById")
    Flowable<BaseResult<List<ImageModel>>> getImgFileById(@Query("id") String id);

    //扫描二维码登录Android与web
    @FormUrlEncoded
    @POST("by/visitor/doctorapp/scavengingLogin")
    Flowable<ScanModel> scavengingLogin(@FieldMap Map<String, String> fieldMap);

    //根据就诊信息查询通知详情
    @GET("wylm/doc/notice/findNoticeByPatiInfo")
    Flowable<BaseResult<NoticePaitientInfo>> findNoticeByPatiInfo(@Query("id") String id);

    /**
     * Issues a GET whose id and userId arguments are URL-encoded into the query string. A null
     * argument is left out of the URL entirely instead of being sent as an empty value. For
     * example, id "15" and userId null give wylm/doc/notice/findNoticeDesc?id=15. The body is
     * converted straight into NoticeDetailModel with no BaseResult wrapper, so callers read it
     * without unwrapping. An HTTP status outside 200 to 299 reaches the subscriber as an
     * HttpException through onError.
     */
    @GET("wylm/doc/notice/findNoticeDesc")
    Flowable<NoticeDetailModel> findNoticeDesc(@Query("id") String id,
                                               @Query("userId") String userId);

    //校验轮班信息
    @FormUrlEncoded
    @POST("by/doctorapp/nt/checkRankWorkIstrue")
    Flowable<BaseResult<List<String>>> checkRankWorkIstrue(@FieldMap Map<String, String> fieldMap);

    //是否缴纳轮班费
    @FormUrlEncoded
    @POST("by/doctorapp/nt/findRankWorkIsPay")
    Flowable<BaseResult<String>> findRankWorkIsPay(@FieldMap Map<String, String> fieldMap);

    //轮班管理
    @FormUrlEncoded
    @POST("by/doctorapp/nt/docRankWorkManage")
    Flowable<BaseResult<DocRankWorkManageResponse>> docRankWorkManage(@FieldMap Map<String, String> fieldMap);

    //生成二维码
    @FormUrlEncoded
    @POST("by/doctorapp/nt/getQCcode")
    Flowable<BaseResult<String>> getQCcode(@Field("userid") String userid);

    //查询医生的组织机构集合信息
    @GET("by/doctorapp/nt/getDoctorOrgList")
    Flowable<BaseResult<MulitOrgIdModel>> getDoctorOrgList(@Query("doctorId") String doctorId);

    //查询多执业点医生的工作台信息
    @GET("by/doctorapp/findDoctorInfoBydocId")
    Flowable<BaseResult<BasicDocInfo>> findDoctorInfoBydocId(@QueryMap Map<String, String> map);

    //查询科室信息
    @GET("by/doctorapp/getDepartBriefInfoList")
    Flowable<DepartMentModel> getDepartBriefInfoList(@QueryMap Map<String, String> map);

    //查询医院名称
    @GET("by/doctorapp/getDoctorCommon")
    Flowable<BaseResult<List<StationModel>>> getDoctorCommon(@QueryMap Map<String, String> map);

    //查看原因
    @FormUrlEncoded
    @POST("by/doctorapp/seeReason")
    Flowable<BaseResult<String>> seeReason(@FieldMap Map<String, String> fieldMap);

    //退出登录
    @FormUrlEncoded
    @POST("by/visitor/doctorapp/loginOut")
    Flowable<BaseResult<String>> loginOut(@FieldMap Map<String, String> fieldMap);

    //查询医生在每种类型中的明细
    @FormUrlEncoded
    @POST("by/doctorapp/nt/getDetailScoreUserList")
    Flowable<BaseBean<DetailResponse>> getDetailScoreUserList(@FieldMap Map<String, String> fieldMap);

    //查询医生在平台可用积分
    @FormUrlEncoded
    @POST("by/doctorapp/nt/getUserCustomerMoneyAndRoyaltySum")
    Flowable<BaseBean<CustomerMoneyResponse>> getUserCustomerMoneyAndRoyaltySum(@FieldMap Map<String, String> fieldMap);

    //查询医生的关注量与积分总量
    @FormUrlEncoded
    @POST("by/doctorapp/nt/getMyScoreAndUserCount")
    Flowable<BaseBean<UserCountResponse>> getMyScoreAndUserCount(@FieldMap Map<String, String> fieldMap);

    //查询医生的所有业绩记录
    @FormUrlEncoded
    @POST("by/doctorapp/nt/findMyUserRoyaltySourcesList")
    Flowable<BaseBean<RoyaltyResponse>> findMyUserRoyaltySourcesList(@FieldMap Map<String, String> fieldMap);

    //查询医生的详细信息
    @FormUrlEncoded
    @POST("by/doctorapp/nt/getDocDetail")
    Flowable<BaseResult<DocDetailResponse>> getDocDetail(@FieldMap Map<String, String> fieldMap);

    //查询医生挂号费
    @FormUrlEncoded
    @POST("by/doctorapp/nt/getDoctorGuaHaoFee")
    Flowable<BaseResult<OnlineConsultationFeeResponse>> getDoctorGuaHaoFee(@FieldMap Map<String, String> fieldMap);

    //查询服务设置详情
    @FormUrlEncoded
    @POST("wylm/doc/onlineCousult/findFaqDesc")
    Flowable<BaseResult<FindFaqDescResponse>> findFaqDesc(@Field("businessId") String businessId);


    //查询就诊详情
    @GET("wylm/doc/videoCousult/getVideoConsultDesc")
    Flowable<BaseResult<PatientConsulVideoInfo>> getVideoConsultDesc(@Query("id") String orderId);

    //提交医生审核资料
    @Multipart
    @POST("by/doctorapp/docSubmitToExamine")
    Call<ResponseBody> docSubmit(@Part("userId") RequestBody userId, @Part("doctorId") RequestBody doctorId,
                                 @Part("doctorName") RequestBody doctorName, @Part("idCard") RequestBody idCard,
                                 @Part("doctorSex") RequestBody doctorSex, @Part("doctorBirthday") RequestBody doctorBirthday,
                                 @Part("doctorPhone") RequestBody doctorPhone, @Part("certificateNumber") RequestBody certificateNumber,
                                 @Part("issuanceDate") RequestBody issuanceDate, @Part("licenceType") RequestBody licenceType,
                                 @Part("doctorLevel") RequestBody doctorLevel, @Part("firstlicence") RequestBody firstlicence,
                                 @Part("practicePlace") RequestBody practicePlace, @Part("licencerange") RequestBody licencerange,
                                 @Part("field") RequestBody field, @Part("doctorDesc") RequestBody doctorDesc,
                                 @Part("orgId") RequestBody orgId, @Part("doctorDept") RequestBody doctorDept,
                                 @Part("doctorTitle") RequestBody doctorTitle, @Part("doctorFee") RequestBody doctorFee,
                                 @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                                 @Part MultipartBody.Part file3
    );

    //校验医生申请平台业务的规则
    @FormUrlEncoded
    @POST("by/docapp/busiApply/docApplyPlatBusiValidRule")
    Flowable<BaseResult<DocApplyPlatBusiValidRuleResponse>> docApplyPlatBusiValidRule(@FieldMap Map<String, String> fieldMap);

    //申请平台业务
    @FormUrlEncoded
    @POST("by/docapp/busiApply/userApplyPlatBusi")
    Flowable<BaseResult<DocApplyPlatBusiValidRuleResponse>> userApplyPlatBusi(@FieldMap Map<String, String> fieldMap);

    //扫码开始接诊
    @FormUrlEncoded
    @POST("by/docapp/kz/docRobSingleNew")
    Flowable<BaseResult<String>> docRobSingleNew(@FieldMap Map<String, String> fieldMap);

    //查询会诊信息
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/selectDoctorConsultation")
    Flowable<AdministrationOneModel> selectDoctorConsultation(@FieldMap Map<String, String> fieldMap);

    //查询当前用户名下是否拥有会诊信息
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/findDoctorConsultation")
    Flowable<AdministrationOneModel> findDoctorConsultation(@FieldMap Map<String, String> fieldMap);

    //查询医生的个人信息
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/getDoctorInfoPhone")
    Flowable<BaseResult<DocInfoTip>> getDoctorInfoPhone(@Field("id") String id,
                                                        @Field("userType") String userType,
                                                        @Field("type") String type);

    //查询医生的消息提醒
    @GET("by/common/findDocMessageAlert")
    Flowable<BaseResult<List<BannerBean>>> findDocMessageAlert();

    //查询用户类型列表
    @GET("by/common/getUserTypeList")
    Flowable<BaseResult<List<UserTypeResponse>>> getUserTypeList();

    //获取就诊信息详情
    @GET("wylm/doc/onlineCousult/docViewConsultInfo")
    Flowable<PatientConsulInfo> docViewConsultInfo(@Query("id") String id,
                                                   @Query("docUserId") String docUserId);

    //获取所有会诊状态问诊
    @GET("wylm/doc/onlineCousult/getAllConsultByQueryAndStatus")
    Flowable<OnlineConsultationModel> getAllConsultByQueryAndStatus(@Query("doctorId") String doctorId,
                                                                    @Query("status") String status,
                                                                    @Query("profession") String profession,
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize);

//----------------------------------------------下面为签名的部分提交接口-------------------------

    //查询我的处方
    @FormUrlEncoded
    @POST("by/durg/getmypres")
    Flowable<BaseResult<GetMyPresResponse>> getMyPres(@FieldMap Map<String, String> fieldMap);

    //拒绝签署
    @FormUrlEncoded
    @POST("by/durg/auditnopass")
    Flowable<BaseResult<String>> auditNoPass(@FieldMap Map<String, String> fieldMap);

    //根据处方id和doctorid领取处方
    @GET("by/durg/receivepresc")
    Flowable<BaseResult<String>> receivepresc(@Query("presId") String presId,
                                              @Query("doctorId") String doctorId);

    //退回处方
    @FormUrlEncoded
    @POST("by/durg/recipelFallback")
    Flowable<BaseResult<String>> recipelFallback(@FieldMap Map<String, String> fieldMap);

    /**
     * 查询所有未审的处方列表
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/durg/getAllPres")
    Flowable<BaseResult<VerifyListModel>> getAllPre(@FieldMap Map<String, String> parameter);

    //查询所有未审的病历列表
    @FormUrlEncoded
    @POST("by/docapp/medical/findDoctorMedicalDocumentList")
    Flowable<BaseResult<DoctorMedicalDocumentListResponse>> findDoctorMedicalDocumentList(@FieldMap Map<String, String> parameter);

    //根据id查询未审的病历详情
    @FormUrlEncoded
    @POST("by/docapp/medical/selectDoctorMedicalDocumentDetail")
    Flowable<BaseResult<SelectDoctorMedicalDocumentDetailResponse>> selectDoctorMedicalDocumentDetail(@FieldMap Map<String, String> parameter);

    //查询病历详情
    @FormUrlEncoded
    @POST("by/docapp/medical/findDoctorMedicalDocumentDetail")
    Flowable<BaseResult<SelectDoctorMedicalDocumentDetailResponse>> findDoctorMedicalDocumentDetail(@FieldMap Map<String, String> parameter);

    //退回查询病例详情
    @FormUrlEncoded
    @POST("by/docapp/medical/findDoctorMedicalDocumentDetail")
    Flowable<BaseResult<DoctorMedicalDocumentDetailFileResponse>> findDoctorMedicalDocumentDetailFile(@FieldMap Map<String, String> parameter);

    //查询待签名的处方列表
    @FormUrlEncoded
    @POST("by/docapp/medical/findDoctorRecpWaitsignList")
    Flowable<BaseResult<DoctorRecpWaitSignResponse>> findDoctorRecpWaitsignList(@FieldMap Map<String, String> parameter);

    //    任务列表首页统计领取今日任务、未来任务、未完成任务的接口
    @FormUrlEncoded
    @POST("by/docapp/family/findDocTaskStatistics")
    Flowable<BaseResult<FindDocTaskStatisticeResponse>> findDocTaskStatistics(@FieldMap Map<String, String> parameter);

    /**
     * 查询医生任务计划-按患者分组
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/findDoctorTaskPlan")
    Flowable<BaseResult<List<FindDoctorTaskPlanResponse>>> findDoctorTaskPlan(@FieldMap Map<String, String> parameter);


    /**
     * 查询医生任务计划-按天分组
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/findDoctorTaskPlanByDay")
    Flowable<BaseResult<FindDoctorTaskPlanByDayResponse>> findDoctorTaskPlanByDay(@FieldMap Map<String, String> parameter);

    /**
     * 查询医生今日任务计划
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/findDoctorNowDayTaskPlan")
    Flowable<BaseResult<FindDoctorTaskPlanByDayResponse>> findDoctorNowDayTaskPlan(@FieldMap Map<String, String> parameter);

    /**
     * 设置医生任务
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/addDoctorTask")
    Flowable<BaseBean<String>> addDoctorTask(@FieldMap Map<String, String> parameter);

    /**
     * 查询医生下的任务列表
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/selectDoctorTaskById")
    Flowable<BaseResult<List<SelectDoctorTaskByIdResponse>>> selectDoctorTaskById(@FieldMap Map<String, String> parameter);

    /**
     * 管理医生—按任务分组的任务列表
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/manageDoctorTask")
    Flowable<BaseResult<List<ManageDoctorTaskResponse>>> manageDoctorTask(@FieldMap Map<String, String> parameter);

    /**
     * 管理医生-重新编辑任务
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/changeDoctorTask")
    Flowable<BaseBean<String>> changeDoctorTask(@FieldMap Map<String, String> parameter);

    /**
     * 删除任务下的患者
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/deleteDocTaskUserById")
    Flowable<BaseResult> deleteDocTaskUserById(@FieldMap Map<String, String> parameter);

    /**
     * 查询某医院下的所有随访项目列表
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/getDictBaseBriefInfoList")
    Flowable<BaseBean<List<DictBaseBriefInfoResponse>>> getDictBaseBriefInfoList(@FieldMap Map<String, String> parameter);

    /**
     * 修改医生随访任务状态
     *
     * @param parameter
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/docSuiFangChuZhi")
    Flowable<BaseResult<FindDoctorTreatRecordModelResponse>> docSuiFangChuZhi(@FieldMap Map<String, String> parameter);

    /**
     * 判断是否已实名
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("wylm/visitor/judgeIsRealName")
    Call<ResponseBody> judgeIsRealName(@FieldMap Map<String, String> parameter);

    /**
     * 实名认证
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("wylm/visitor/realNameAuthentication")
    Call<ResponseBody> realNameAuthentication(@FieldMap Map<String, String> parameter);

    /**
     * Form-posts the caller's map to by/doctorapp/setDocPresModel and yields BaseResult<String>.
     * It opens the group of endpoints that work on DocPresModel entries. findDocPresModel and
     * findDocPresModelDtl read them; updateDocPresModel, deleteDocPresModel and
     * deleteDocPresModelDtl change them; checkDocPresModel answers with a Boolean;
     * addDocPresModelInDocRecipe returns its own response type. All of them take a plain String
     * map, so field names and value formats are agreed only by convention between caller and
     * server. A misspelt key is sent as given, and nothing here detects it.
     */
    @FormUrlEncoded
    @POST("by/doctorapp/setDocPresModel")
    Flowable<BaseResult<String>> setDocPresModel(@FieldMap Map<String, String> maps);

    /**
     * 查看处方模板列表
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/findDocPresModel")
    Flowable<BaseResult<FindDocPresModelResponse>> findDocPresModel(@FieldMap Map<String, String> maps);

    /**
     * 查看处方模板详情
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/findDocPresModelDtl")
    Flowable<BaseResult<FindDocPresModeDtlResponse>> findDocPresModelDtl(@FieldMap Map<String, String> maps);


    /**
     * 修改处方模板
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/updateDocPresModel")
    Flowable<BaseResult<String>> updateDocPresModel(@FieldMap Map<String, String> maps);

    /**
     * 删除处方模板
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/deleteDocPresModel")
    Flowable<BaseResult<String>> deleteDocPresModel(@FieldMap Map<String, String> maps);

    /**
     * 删除处方模板详情
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/deleteDocPresModelDtl")
    Flowable<BaseResult<String>> deleteDocPresModelDtl(@FieldMap Map<String, String> maps);

    /**
     * 在(录入处方)中从模板到处方
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/addDocPresModelInDocRecipe")
    Flowable<BaseResult<AddDocPresModelInDocRecipeResponse>> addDocPresModelInDocRecipe(@FieldMap Map<String, String> maps);

    /**
     * 查看处方模板验证处方模板是否有重复
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/checkDocPresModel")
    Flowable<BaseResult<Boolean>> checkDocPresModel(@FieldMap Map<String, String> maps);

    /**
     * 查询医生的全部处方
     *
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/getDocAllPres")
    Flowable<BaseResult<GetDocAllPresResponse>> getDocAllPres(@FieldMap Map<String, String> maps);

    /**
     * 会诊确认/放弃接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/updateDoctorTreatrecordStatus")
    Flowable<DoctorEnterRoomModel> updateDoctorTreatrecordStatus(@FieldMap Map<String, String> map);

    /**
     * 新增患者 校验手机号是否已注册
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/checkPhoneIsRegistered")
    Flowable<BaseBean<String>> checkPhoneIsRegistered(@FieldMap Map<String, String> map);

    /**
     * 新增患者 获取个人信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/checkPatIsRegisteredReturnInfo")
    Flowable<BaseBean<CheckPatRegisterInfoResponse>> checkPatIsRegisteredReturnInfo(@FieldMap Map<String, String> map);

    /**
     * 新增患者 校验是否已添加
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/checkIsAdded")
    Flowable<BaseBean<String>> checkIsAdded(@FieldMap Map<String, String> map);

    /**
     * 新增患者
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/addPat")
    Flowable<BaseBean<String>> addPat(@FieldMap Map<String, String> map);

    /**
     * 解除绑定
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/cancelBind")
    Flowable<BaseBean<CancelBindResponse>> cancelBind(@FieldMap Map<String, String> map);

    /**
     * 展示家庭医生服务列表
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/getPatFamilyDoctorShipList")
    Flowable<BaseBean<GetPatFamilyDoctorShipListResponse>> getPatFamilyDoctorShipList(@FieldMap Map<String, String> map);

    /**
     * 查询单个患者家庭医生服务
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/getSingleFollowUpRecord")
    Flowable<BaseBean<GetSingleFollowUpRecordResponse>> getSingleFollowUpRecord(@FieldMap Map<String, String> map);

    /**
     * 删除
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/deleteFollowRecord")
    Flowable<BaseBean<String>> deleteFollowRecord(@FieldMap Map<String, String> map);

    /**
     * 修改
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/updPatInfo")
    Flowable<BaseBean<String>> updPatInfo(@FieldMap Map<String, String> map);

    /**
     * 查询个人信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/getPatInfo")
    Flowable<BaseBean<GetPatInfoResponse>> getPatInfo(@FieldMap Map<String, String> map);

    /**
     * 根据id查询患者信息
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/common/getPatientInfoById")
    Flowable<BaseResult<GetPatientInfoResponse>> getPatientInfoById(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("by/doctorapp/addChuFangInfo")
    Flowable<BaseResult<String>> addChuFangInfo(@FieldMap Map<String, String> map);

    /**
     * 删除家庭医生服务
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/docapp/family/delPatFamilyDoctorShip")
    Flowable<BaseBean<String>> delPatFamilyDoctorShip(@FieldMap Map<String, String> map);

    /**
     * 查询个人处方详情
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/getChuFangInfo")
    Flowable<BaseResult<List<GetChuFangInfoResponse>>> getChuFangInfo(@FieldMap Map<String, String> map);

    /**
     * 就诊信息-统计待接诊与未接诊
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/findConsultationNotice")
    Flowable<ConsultationNoticeModel> findConsultationNotice(@FieldMap Map<String, String> map);

    /**
     * Posts to the same path as findConsultationNotice above but returns Call<ResponseBody>, so
     * the reply skips the converter and the caller parses the raw text. Unlike the Flowable form,
     * a non-2xx status is not turned into an error. The Response carries that status, body() is
     * null and errorBody() holds the text. Only transport failures reach onFailure or are thrown
     * from execute. Whichever body is used must be closed after reading, and the Call itself can
     * run only once.
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/findConsultationNotice")
    Call<ResponseBody> findConsultationNoticeVideo(@FieldMap Map<String, String> map);

    /**
     * Form-posts to wylm/doc/onlineCousult/getConsultType and reads the reply as
     * BaseResult<GetConsultTypeResponse>. findFaqDesc, updateFaqById, addOneFaq and
     * setConsultPrice use the same prefix. The request is built only when the returned Flowable is
     * subscribed, so obtaining the Flowable without subscribing sends nothing. Disposing the
     * subscription before the reply arrives cancels the underlying OkHttp call, and the subscriber
     * then receives nothing.
     */
    @FormUrlEncoded
    @POST("wylm/doc/onlineCousult/getConsultType")
    Flowable<BaseResult<GetConsultTypeResponse>> getConsultType(@FieldMap Map<String, String> map);

    /**
     * 检查版本更新
     */
    @GET("by/docVersionUpdate/docAppVersionUpdate")
    Flowable<UpInfo> checkAppUpdate(@Query("versionType") String versionType,
                                    @Query("versionCode") int versionCode);

    /**
     * 登录医生端接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/visitor/doctorapp/login")
    Flowable<BaseResult<UserInfo>> login(@FieldMap Map<String, String> map);

    /**
     * 登录会诊界面接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/consultationRoom")
    Flowable<DoctorEnterRoomModel> consultationRoom(@FieldMap Map<String, String> map);

    /**
     * 加入会诊房间
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/doctorEnterRoom")
    Flowable<DoctorEnterRoomModel> doctorEnterRoom(@FieldMap Map<String, String> map);

    /**
     * 记录视频日志
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/insertAppVideoLog")
    Flowable<BaseResult<String>> insertAppVideoLog(@FieldMap Map<String, String> map);

    /**
     * 加入聊天房间
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/doctorEnterChatRoom")
    Flowable<DoctorEnterRoomModel> doctorEnterChatRoom(@FieldMap Map<String, String> map);

    /**
     * Form-posts to updateDocConsDtlConStatus and parses the reply into DoctorEnterRoomModel.
     * consultationRoom, doctorEnterRoom, doctorEnterChatRoom and updateDoctorTreatrecordStatus use
     * the same bare model. Because the model is shared, a field added to or renamed in it changes
     * what every one of those calls exposes. This status update's reply is readable only through
     * the fields that model declares.
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/updateDocConsDtlConStatus")
    Flowable<DoctorEnterRoomModel> updateDocConsDtlConStatus(@FieldMap Map<String, String> map);

    /**
     * Posts to by/doctorapp/homepage/findDoctrTreatrecord, a path that three methods share. This
     * one reads the reply as FindDoctrTreatrecordModel, findDoctrTreatrecordFourModel reads it as
     * FindDoctrTreatrecordFourModel, and findDoctrTreatrecordThreeModel reads it as
     * BaseResult<List<FindDoctorTreatRecordModelResponse>>. For the same map, the server receives
     * the same request from all three. Only the type the converter fills differs, so a caller
     * chooses the shape it needs by choosing the method.
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/findDoctrTreatrecord")
    Flowable<FindDoctrTreatrecordModel> findDoctrTreatrecord(@FieldMap Map<String, String> map);

    /**
     * Uses the same path and the same form-encoded map as findDoctrTreatrecord; the only
     * difference is that the reply is converted into FindDoctrTreatrecordFourModel. Which of the
     * three sibling methods a caller uses changes only how the body is read; the request itself is
     * the same for the same map. A change to this model therefore affects only callers of this
     * method, not the server side or the other two readers.
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/findDoctrTreatrecord")
    Flowable<FindDoctrTreatrecordFourModel> findDoctrTreatrecordFourModel(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("by/doctorapp/homepage/findDoctrTreatrecordNew")
    Flowable<BaseResult<FindDoctorTreatRecordNewResponse>> findDoctrTreatrecordNew(@FieldMap Map<String, String> map);

    /**
     * 线下问诊相关信息列表接口
     *
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/findDoctrTreatrecord")
    Flowable<BaseResult<List<FindDoctorTreatRecordModelResponse>>> findDoctrTreatrecordThreeModel(@FieldMap Map<String, String> map);

    /**
     * Form-posts to updateDocTreatOrStatus but declares FindDoctrTreatrecordModel as its reply,
     * the same bare model that findDoctrTreatrecord uses. The update's answer is therefore read
     * through the query's model, and any field it has that the model lacks is not visible to the
     * caller. An HTTP failure still arrives as an HttpException in onError, separate from anything
     * the model reports.
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/updateDocTreatOrStatus")
    Flowable<FindDoctrTreatrecordModel> updateDocTreatOrStatus(@FieldMap Map<String, String> map);

    /**
     * Form-posts to updateDocTreatByRId and returns BaseResult<String>. It sits next to
     * updateDocTreatOrStatus under the same homepage prefix. That method returns a bare model,
     * while this one uses the generic BaseResult wrapper, so its caller unwraps a String payload
     * from the wrapper. Response handling written for one of the two updates does not type-check
     * for the other.
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/updateDocTreatByRId")
    Flowable<BaseResult<String>> updateDocTreatByRId(@FieldMap Map<String, String> map);

    /**
     * 会诊查询接口
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/findDocConsDtlByDocIdOrOrgId")
    Flowable<AdministrationOneModel> findDocConsDtlByDocIdOrOrgId(@FieldMap Map<String, String> map);

    /**
     * 修改密码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/updatePwd")
    Flowable<UpdatePwdModel> updatePwd(@FieldMap Map<String, String> map);

    /**
     * 获取验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/getVerificationCode")
    Flowable<VerificationCodeModel> getVerificationCode(@FieldMap Map<String, String> map);

    /**
     * 校验验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/checkVerificationCode")
    Flowable<CheckVerificationCodeModel> checkVerificationCode(@FieldMap Map<String, String> map);

    /**
     * Form-posts to findConsultationById and reads the whole reply as ConsultationNoteModel, with
     * no BaseResult or BaseBean around it. The lookup id travels in the field map, so its key name
     * and value are whatever the caller puts there. An empty map is allowed by the library and
     * still sends the request; a missing id is left for the server's reply or the HTTP status to
     * report.
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/findConsultationById")
    Flowable<ConsultationNoteModel> findConsultationById(@FieldMap Map<String, String> map);

    /**
     * 下载已完成的就诊记录
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/downLoadCompleteTreattrcord")
    Flowable<downLoadCompleteTreattrcordModel> downLoadCompleteTreattrcord(@FieldMap Map<String, String> map);

    /**
     * 加载首页数据
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/doctorapp/homepage/loadHomePage")
    Flowable<SignatureFragModel> loadHomePage(@FieldMap Map<String, String> map);

    /**
     * 医生注册
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/visitor/doctorapp/doctorRegister")
    Flowable<CodeModel> doctorRegister(@FieldMap Map<String, String> map);

    /**
     * 获取注册验证码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/visitor/doctorapp/getDocRegisterCode")
    Flowable<CodeModel> getDocRegisterCode(@FieldMap Map<String, String> map);

    /**
     * 活体检测
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("http://api.auth.hztwtec.com:8888/api/router/rest")
    Flowable<DetectionResponse> liveDetection(@FieldMap Map<String, String> map);

    /**
     * 注销账号
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("by/visitor/doctorapp/cancelAccount")
    Flowable<BaseResult<AddDocPresModelInDocRecipeResponse>> cancelAccount(@FieldMap Map<String, String> map);

    /**
     * 通知
     *
     * @param doctorId
     * @return
     */
    @GET("wylm/doc/notice/getMyPublishNoticeList")
    Flowable<NoticeListModel> getMyPublishNoticeList(@Query("noticeState") String noticeState,
                                                     @Query("doctorId") String doctorId,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize);

    /**
     * Builds a GET on wylm/doc/notice/getNoticePoolList. Its first argument, though named
     * noticeState, is sent as the title query parameter; getMyPublishNoticeList above sends its
     * own first argument as noticeState. The int pageNum and pageSize are always present because
     * primitives cannot be null, while null String arguments drop out. For example, title "flu",
     * doctorId "8", page 1, size 20 and orgId null give
     * ?title=flu&doctorId=8&pageNum=1&pageSize=20. Both list endpoints return NoticeListModel.
     */
    @GET("wylm/doc/notice/getNoticePoolList")
    Flowable<NoticeListModel> getNoticePoolList(@Query("title") String noticeState,
                                                @Query("doctorId") String doctorId,
                                                @Query("pageNum") int pageNum,
                                                @Query("pageSize") int pageSize,
                                                @Query("orgId") String orgId);


    //查询所有节点
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/findAllPubPayNode")
    Flowable<BaseResult<List<PubPayNodeInfo>>> findAllPubPayNode(@FieldMap Map<String, String> map);

    //根据城市编码 查找银行信息
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/findBankInfoByCityCode")
    Flowable<BaseResult<List<BankInfoByCityCodeInfo>>> findBankInfoByCityCode(@FieldMap Map<String, String> map);

    //根据 银行编号查找 支行
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/findBankByBankCode")
    Flowable<BaseResult<List<BankByBankCodeInfo>>> findBankByBankCode(@FieldMap Map<String, String> map);

    //根据 市 查找 区
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/findPubPayCityByCityCode")
    Flowable<BaseResult<List<PubPayAreaInfo>>> findPubPayCityByCityCode(@FieldMap Map<String, String> map);

    //根据 节点码 查找 市
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/findPubPayCityByCode")
    Flowable<BaseResult<List<PubPayCityInfo>>> findPubPayCityByCode(@FieldMap Map<String, String> map);

    //查询账户银行信息
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/findAccountBankInfo")
    Flowable<GetBackVerificationCodeResponse> findAccountBankInfo(@FieldMap Map<String, String> map);

    //银联认证接口
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/unionpayAuthentication")
    Flowable<BaseResult<String>> unionpayAuthentication(@FieldMap Map<String, String> map);

    //查询绑定银行卡信息
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/findBindingBankInfo")
    Flowable<BaseResult<List<BindingBankInfoResponse>>> findBindingBankInfo(@FieldMap Map<String, String> map);

    //账户余额查询接口
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/custAcctIdBalanceQuery")
    Flowable<BaseResult<CustAcctIdBalanceQueryResponse>> custAcctIdBalanceQuery(@FieldMap Map<String, String> map);

    //解绑银行卡信息接口
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/unbindRelateAcct")
    Flowable<BaseResult<String>> unbindRelateAcct(@FieldMap Map<String, String> map);

    //银联绑定账户
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/bindRelateAcctUnionPay")
    Flowable<BindRelateAcctUnionPayResponse> bindRelateAcctUnionPay(@FieldMap Map<String, String> map);

    //回填验证码
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/backfillVerificationCode")
    Flowable<BackfillVerificationCodeResponse> backfillVerificationCode(@FieldMap Map<String, String> map);

    //重新获取验证码
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/RecaptureVerificationCode")
    Flowable<GetRecaptureVerificationCodeResponse> recaptureVerificationCode(@FieldMap Map<String, String> map);

    //银联认证回填验证码
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/backFillCodeForUnionpayAuth")
    Flowable<BaseResult<String>> backFillCodeForUnionpayAuth(@FieldMap Map<String, String> map);

    //更改身份证调用接口
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/updateIdCard")
    Flowable<BaseResult<String>> updateIdCard(@FieldMap Map<String, String> map);

    //添加身份证调用接口
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/addIdCard")
    Flowable<BaseResult<String>> addIdCard(@FieldMap Map<String, String> map);

    //查询银行卡信息调用接口
    @FormUrlEncoded
    @POST("by/docapp/bindingCard/getBankInfoById")
    Flowable<BaseResult<GetBankInfoByIdResponse>> getBankInfoById(@FieldMap Map<String, String> map);

    //确认提交身份证是否重复校验
    @FormUrlEncoded
    @POST("by/doctorapp/checkDocIdCard")
    Flowable<BaseResult<String>> checkDocIdCard(@FieldMap Map<String, String> map);

    @POST("by/common/getProvince")
    Flowable<BaseResult<List<GetProvinceResponse>>> getProvince();

    /**
     * Form-posts the caller's map to by/common/getCity and returns a List<GetCityResponse> in
     * BaseResult. getProvince, getCity, getArea and getHospitalByPCA form a group of by/common
     * lookups whose results are all lists in BaseResult. Only getProvince takes no input; the
     * other three depend on keys the caller places in the map.
     */
    @FormUrlEncoded
    @POST("by/common/getCity")
    Flowable<BaseResult<List<GetCityResponse>>> getCity(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("by/common/getArea")
    Flowable<BaseResult<List<GetAreaResponse>>> getArea(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("by/common/getHospitalByPCA")
    Flowable<BaseResult<List<GetHospitalByPCAResponse>>> getHospitalByPCA(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("by/docapp/family/dengjiFollowUp")
    Flowable<BaseBean<String>> dengjiFollowUp(@FieldMap Map<String, String> map);

    /**
     * Form-posts to checkIsHisFollowUp and returns BaseBean<CheckIsHisFollowUpResponse>, so
     * callers unwrap the result through BaseBean. Among the by/docapp/family calls from the form
     * dengjiFollowUp down to finishVideoCallback, every one uses BaseBean except hisDengjiFollowUp
     * just below.
     */
    @FormUrlEncoded
    @POST("by/docapp/family/checkIsHisFollowUp")
    Flowable<BaseBean<CheckIsHisFollowUpResponse>> checkIsHisFollowUp(@FieldMap Map<String, String> map);

    /**
     * Form-posts to hisDengjiFollowUp. Unlike its neighbours on the same family prefix, it returns
     * BaseResult<String> rather than BaseBean<String>. Code that handles these follow-up calls
     * together must read this one through BaseResult.
     */
    @FormUrlEncoded
    @POST("by/docapp/family/hisDengjiFollowUp")
    Flowable<BaseResult<String>> hisDengjiFollowUp(@FieldMap Map<String, String> map);

    /**
     * Form-posts to updAllowPatCallState and returns BaseBean<String>. Every value it needs
     * travels only in the caller's map, and nothing in the signature constrains it. An unexpected
     * value is sent unchanged, and any rejection comes back inside the BaseBean or as an HTTP
     * error through onError.
     */
    @FormUrlEncoded
    @POST("by/docapp/family/updAllowPatCallState")
    Flowable<BaseBean<String>> updAllowPatCallState(@FieldMap Map<String, String> map);

    /**
     * Form-posts to getPhoneRecordUrl and returns BaseBean<GetPhoneRecordUrlResponse>. The request
     * and the reply type are fixed here. The content of the map, and what is done with the
     * returned payload, are decided entirely by the caller and the server.
     */
    @FormUrlEncoded
    @POST("by/docapp/family/getPhoneRecordUrl")
    Flowable<BaseBean<GetPhoneRecordUrlResponse>> getPhoneRecordUrl(@FieldMap Map<String, String> map);

    /**
     * Form-posts to openPhone and returns BaseBean<OpenPhoneResponse>. Each subscription sends a
     * fresh POST, so a retry operator or a second subscriber repeats the call on the server rather
     * than reusing the first reply. If one reply must serve several observers, apply share or
     * cache to the Flowable.
     */
    @FormUrlEncoded
    @POST("by/docapp/family/openPhone")
    Flowable<BaseBean<OpenPhoneResponse>> openPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("by/docapp/family/TongBu")
    Flowable<BaseBean<String>> TongBu(@FieldMap Map<String, String> map);

    /**
     * Form-posts to finishVideoCallback and returns BaseBean<String>. It ends the run of
     * by/docapp/family endpoints in this interface. The next call, checkPatientIsWanShanZiLiao,
     * goes to the by/docapp/kz prefix and returns BaseResult instead.
     */
    @FormUrlEncoded
    @POST("by/docapp/family/finishVideoCallback")
    Flowable<BaseBean<String>> finishVideoCallback(@FieldMap Map<String, String> map);

    //患者是否已完善资料
    @FormUrlEncoded
    @POST("by/docapp/kz/checkPatientIsWanShanZiLiao")
    Flowable<BaseResult<String>> checkPatientIsWanShanZiLiao(@FieldMap Map<String, String> map);

    /**
     * Form-posts to by/common/findDocAllBusinessStatus and returns BaseResult<String>. The payload
     * type is a single String, so the caller gets that string from the wrapper and interprets it
     * itself. No structured model is declared for this reply.
     */
    @FormUrlEncoded
    @POST("by/common/findDocAllBusinessStatus")
    Flowable<BaseResult<String>> findDocAllBusinessStatus(@FieldMap Map<String, String> map);

    //提交反馈
    @FormUrlEncoded
    @POST("by/common/toFeedback")
    Flowable<BaseResult<String>> toFeedback(@FieldMap Map<String, String> map);

    //微信支付
    @FormUrlEncoded
    @POST("ftxk/api/pay/auth/pay/common")
    Call<ResponseBody> awxPay(@FieldMap Map<String, String> map);

    //支付宝支付
    @GET("ftxk/api/pay/orderInfo")
    Call<ResponseBody> aliPay();

    //上传手机版本信息
    @FormUrlEncoded
    @POST("by/visitor/doctorapp/addPatPhoneVersion")
    Flowable<BaseModel> addPatPhoneVersion(@FieldMap Map<String, String> map);

    //记录登录日志
    @FormUrlEncoded
    @POST("by/visitor/doctorapp/insertDocLoginLogger")
    Flowable<BaseResult<String>> insertDocLoginLogger(@FieldMap Map<String, String> map);

    //添加一个服务设置
    @FormUrlEncoded
    @POST("wylm/doc/onlineCousult/addOneFaq")
    Flowable<BaseModel> addOneFaq(@Field("businessId") String businessId,
                                  @Field("businessType") String businessType,
                                  @Field("keyWord") String keyWord,
                                  @Field("price") String price,
                                  @Field("faqTitle") String faqTitle);

    //开始转诊医院
    @FormUrlEncoded
    @POST("by/doctorapp/addTransitionTreatApplicationForm")
    Flowable<BaseResult<AddTransitionTreatApplicationFormResponse>> addTransitionTreatApplicationForm(@FieldMap Map<String, String> map);

    //查询转诊电话信息接口
    @FormUrlEncoded
    @POST("by/doctorapp/selectContactByHospitalId")
    Flowable<BaseResult<List<SelectContactByHospitalResponse>>> selectContactByHospitalId(@FieldMap Map<String, String> map);

    //查询市级、节点、市级医院列表信息
    @FormUrlEncoded
    @POST("by/doctorapp/nt/getNodeDetail")
    Flowable<BaseBean<GetNodeDetailResponse>> getNodeDetail(@Field("shareNode") String shareNode);

    //查询节点官方内容
    @FormUrlEncoded
    @POST("by/doctorapp/nt/getOfficialContent")
    Flowable<BaseBean<GetOfficialContentResponse>> getOfficialContent(@Field("shareNode") String shareNode);

    //校验药品是否为毒麻药品
    @FormUrlEncoded
    @POST("by/doctorapp/chackDrugsIsDuMa")
    Flowable<BaseResult<String>> checkDrugsIsDuMa(@FieldMap Map<String, String> map);

    //轮班接口
    @FormUrlEncoded
    @POST("by/doctorapp/nt/setDocRankWork")
    Flowable<BaseResult<List<DocRankWorkResponse>>> setDocRankWork(@FieldMap Map<String, String> map);

    //轮班接口
    @FormUrlEncoded
    @POST("by/doctorapp/nt/setCloseDocRankWork")
    Flowable<BaseResult<List<DocRankWorkResponse>>> setCloseDocRankWork(@FieldMap Map<String, String> map);

    //轮班接口
    @FormUrlEncoded
    @POST("by/doctorapp/nt/getDocRankWorkDesc")
    Flowable<BaseResult<List<DocRankWorkResponse>>> getDocRankWorkDesc(@FieldMap Map<String, String> map);


    //轮班接口
    @FormUrlEncoded
    @POST("by/doctorapp/nt/docShopCalendar")
    Flowable<BaseResult<List<DocShopCalendarResponse>>> docShopCalendar(@FieldMap Map<String, String> map);

    //轮班接口
    @FormUrlEncoded
    @POST("by/doctorapp/nt/docShopCalendar")
    Flowable<BaseResult<AdvisoryResponse>> advisoryCalendar(@FieldMap Map<String, String> map);

    //设置服务价格
    @FormUrlEncoded
    @POST("wylm/doc/onlineCousult/setConsultPrice")
    Flowable<BaseResult<String>> setConsultPrice(@FieldMap Map<String, String> map);

    //医生首次回复时发送消息
    @FormUrlEncoded
    @POST("wylm/doc/onlineCousult/sendMsgWhenDocFirstResponse")
    Flowable<BaseResult<String>> sendMsgWhenDocFirstResponse(@FieldMap Map<String, String> map);

    //查询保存的我的业务
    @FormUrlEncoded
    @POST("by/docapp/busiApply/getMyCbbList")
    Flowable<BaseResult<List<MyCbbInfoResponse>>> getMyCbbList(@FieldMap Map<String, String> map);

    //查询平台业务记录
    @FormUrlEncoded
    @POST("by/docapp/busiApply/getUserPlatBusiRecordList")
    Flowable<BaseResult<UserPlatBusiRecordResponse>> getUserPlatBusiRecordList(@FieldMap Map<String, String> map);

    //查询平台业务申请信息
    @FormUrlEncoded
    @POST("by/docapp/busiApply/getUserPlatBusiApplyInfoList")
    Flowable<BaseResult<List<UserPlatBusiApplyInfoResponse>>> getUserPlatBusiApplyInfoList(@FieldMap Map<String, String> map);

    //快诊界面 点击快且诊的接诊按钮
    @FormUrlEncoded
    @POST("by/docapp/kz/getQuickDiagnosisPatient")
    Flowable<BaseResult<QuickDiagnosisPatientResponse>> getQuickDiagnosisPatient(@FieldMap Map<String, String> map);

    //查询未接诊总数
    @FormUrlEncoded
    @POST("by/docapp/kz/getNotDiagnosisTotal")
    Flowable<BaseResult<SimpleOutPatientResponse>> getNotDiagnosisTotal(@FieldMap Map<String, String> map);

    //快诊界面 判断是否在会诊
    @FormUrlEncoded
    @POST("by/docapp/kz/doctorEnterRoom")
    Flowable<BaseResult<String>> doctorQuickEnterRoom(@FieldMap Map<String, String> map);

    //医生领取病历
    @FormUrlEncoded
    @POST("by/docapp/medical/doctorReceive")
    Flowable<BaseResult<String>> doctorReceive(@FieldMap Map<String, String> map);

}
