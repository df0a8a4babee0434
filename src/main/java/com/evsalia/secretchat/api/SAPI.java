package com.evsalia.secretchat.api;

import com.comm.lib.bean.ApiResult;
import com.evsalia.secretchat.bean.request.BaseRequest;
import com.evsalia.secretchat.bean.request.DatingApplyRequest;
import com.evsalia.secretchat.bean.request.DatingRequest;
import com.evsalia.secretchat.bean.request.FindRequest;
import com.evsalia.secretchat.bean.request.RecommendThemeRequest;
import com.evsalia.secretchat.bean.request.SmsCodeRequest;
import com.evsalia.secretchat.bean.response.CheckInResponse;
import com.evsalia.secretchat.bean.response.DatingBean;
import com.evsalia.secretchat.bean.response.HomeUserResponse;
import com.evsalia.secretchat.bean.response.MyGiftsResponse;
import com.evsalia.secretchat.bean.response.MyLevelResponse;
import com.evsalia.secretchat.bean.response.RecommendTheme;
import com.evsalia.secretchat.bean.response.SearchResponse;
import com.evsalia.secretchat.bean.response.UpdateBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.bean.response.VisitorUserResponse;
import com.evsalia.secretchat.bean.response.WxConfigResponse;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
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

    // --- main ---
    @POST("api/home/users")
    Observable<ApiResult<List<HomeUserResponse>>> findUsers(@Body FindRequest request);

    @POST("api/home/search")
    Observable<ApiResult<SearchResponse>> searchUser(@Query("key") String key);

    @POST("api/home/visitors")
    Observable<ApiResult<VisitorUserResponse>> getVisitors();

    @POST("api/dating/list")
    Observable<ApiResult<List<DatingBean>>> getDatings(@Body DatingRequest request);

    @POST("api/dating/apply")
    Observable<ApiResult<Object>> applyDating(@Body DatingApplyRequest request);

    @POST("api/dating/themes")
    Observable<ApiResult<List<RecommendTheme>>> getRecommendThemes(@Body RecommendThemeRequest request);

    @POST("api/user/location")
    Observable<ApiResult<Object>> updateLocation(@Query("lat") double lat, @Query("lng") double lng, @Query("city") String city);

    @POST("api/user/checkIn")
    Observable<ApiResult<CheckInResponse>> checkIn();

    @POST("api/app/version")
    Observable<ApiResult<UpdateBean>> checkVersion(@Body BaseRequest request);

    @POST("api/app/wxConfig")
    Observable<ApiResult<WxConfigResponse>> wxConfig(@Body BaseRequest request);

    @POST("api/user/smsCode")
    Observable<ApiResult<Object>> getSmsCode(@Body SmsCodeRequest request);

    @POST("api/user/bindPhone")
    Observable<ApiResult<Object>> bindPhone(@Query("mobile") String mobile, @Query("code") String code);

    // --- profile ---

    // --- moments ---

    // --- mine ---

    // --- wallet ---

    // --- chat ---
}
