/*
 * Declares a Retrofit endpoint that lists online consultations, filtered by doctor, status and
 * profession, and paged.
 */
package com.norrotro.app.wylmyisheng.http.net;

import com.norrotro.app.wylmyisheng.model.PatientInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @desc: 处理在线咨询相关的接口
 */
public interface ConsultationApi {
    /**
     * Every filter and paging value is sent as a string query parameter, and Retrofit leaves a
     * null argument out of the URL.
     */
    @GET("wylm/doc/onlineCousult/getAllConsultByQueryAndStatus")
    Flowable<PatientInfo> getAllConsultByQueryAndStatus(@Query("doctorId") String doctorId,
                                                              @Query("status")String status,
                                                              @Query("profession")String profession,
                                                              @Query("pageNum")String pageNum,
                                                              @Query("pageSize") String pageSize);

}
