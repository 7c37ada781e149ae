/*
 * Declares the extended-share endpoint twice, as a GET with isp and pid and as a form POST with
 * free fields.
 */
package com.norrotro.app.wylmyisheng.http.net;

import com.norrotro.libbase.http.model.BaseResult;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both overloads hit the same path, returning a string result either way.
 */
public interface ShareService {

    /**
     * 扩展分享接口
     */
    @GET("Platform_N/nhos/visitor/toExtendShare")
    Flowable<BaseResult<String>> toExtendShare(@Query("isp") int isp, @Query("pid") String pid);


    /**
     * 扩展分享
     */
    @FormUrlEncoded
    @POST("Platform_N/nhos/visitor/toExtendShare")
    Flowable<BaseResult<String>> toExtendShare(@FieldMap Map<String, String> param);
}
