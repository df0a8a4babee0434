package com.evsalia.secretchat.api;

import com.comm.lib.bean.ApiResult;
import com.evsalia.secretchat.bean.response.MyGiftsResponse;
import com.evsalia.secretchat.bean.response.MyLevelResponse;
import com.evsalia.secretchat.bean.response.RegConfigBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;

import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * The app's server calls; every answer is the ApiResult envelope.
 */
public interface SAPI {

    @POST("api/user/info")
    Observable<ApiResult<UserInfoBean>> getUserInfo();

    @POST("api/user/gifts")
    Observable<ApiResult<MyGiftsResponse>> getMyGifts();

    @POST("api/user/level")
    Observable<ApiResult<MyLevelResponse>> getMyLevel();

    // --- start ---
    @POST("api/config/regPageVersion")
    Observable<ApiResult<RegConfigBean>> getRegPageVersion();

    // --- login ---

    // --- main ---

    // --- profile ---

    // --- moments ---

    // --- mine ---

    // --- wallet ---

    // --- chat ---
}
