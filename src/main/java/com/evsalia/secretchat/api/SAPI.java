package com.evsalia.secretchat.api;

import com.comm.lib.bean.ApiResult;
import com.evsalia.secretchat.bean.response.MyGiftsResponse;
import com.evsalia.secretchat.bean.response.MyLevelResponse;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.request.BaseRequest;
import com.evsalia.secretchat.bean.request.LoginMobileRequest;
import com.evsalia.secretchat.bean.request.LoginWxRequest;
import com.evsalia.secretchat.bean.request.SaveRegRequest;
import com.evsalia.secretchat.bean.request.SmsCodeRequest;
import com.evsalia.secretchat.bean.response.Media;
import com.evsalia.secretchat.bean.response.RandomNickNameBean;
import com.evsalia.secretchat.bean.response.RegConfigBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.bean.response.WxConfigResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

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

    // --- login ---
    @POST("api/user/wxConfig")
    Observable<ApiResult<WxConfigResponse>> wxConfig(@Body BaseRequest request);

    /** A new WeChat user comes back without token, holding the WeChat data in userInfo. */
    @POST("api/user/loginWx")
    Observable<ApiResult<UserInfoBean>> loginWx(@Body LoginWxRequest request);

    @POST("api/user/smsCode")
    Observable<ApiResult<Object>> getSmsCode(@Body SmsCodeRequest request);

    @POST("api/user/vmsCode")
    Observable<ApiResult<Object>> getVmsCode(@Body SmsCodeRequest request);

    /** A new number comes back without token. */
    @POST("api/user/loginMobile")
    Observable<ApiResult<UserInfoBean>> loginMobile(@Body LoginMobileRequest request);

    @POST("api/user/randomNickname")
    Observable<ApiResult<RandomNickNameBean>> getRandomNickname(@Query("gender") Gender gender);

    @POST("api/user/saveRegister")
    Observable<ApiResult<UserInfoBean>> saveRegister(@Body SaveRegRequest request);

    @POST("api/user/regConfig")
    Observable<ApiResult<RegConfigBean>> getRegConfig();

    /** The answer's key is the uploaded file's media key. */
    @Multipart
    @POST("api/upload")
    Observable<ApiResult<Media>> upload(@Part MultipartBody.Part file);

    // --- main ---

    // --- profile ---

    // --- moments ---

    // --- mine ---

    // --- wallet ---

    // --- chat ---
}
