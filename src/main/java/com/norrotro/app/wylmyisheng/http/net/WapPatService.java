/*
 * Declares two chat-service calls: registering an account with a nickname, and fetching a user
 * signature by identifier.
 */
package com.norrotro.app.wylmyisheng.http.net;

import com.norrotro.app.wylmyisheng.http.model.BaseWapPatResult;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Api.getWapPatService binds this to the chat base URL, so these paths resolve under that host.
 */
public interface WapPatService {

    /**
     * 导入用户
     *
     * @param accId 账号
     * @param nickName 昵称
     */
    @FormUrlEncoded
    @POST("techat/importAccount")
    Flowable<BaseWapPatResult<Integer>> importAccount(@Field("account")String accId, @Field("nickName")String nickName);

    /**
     * 获取token
     * @param accountId accId
     */
    @GET("techat/getUserSig")
    Flowable<BaseWapPatResult<String>> getUserSig(@Query("identifier") String accountId);


}
