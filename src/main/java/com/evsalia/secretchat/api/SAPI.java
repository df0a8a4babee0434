package com.evsalia.secretchat.api;

import com.comm.lib.bean.ApiResult;
import com.evsalia.secretchat.bean.emums.RankType;
import com.evsalia.secretchat.bean.request.AnchorVerifyRequest;
import com.evsalia.secretchat.bean.request.FeedbackRequest;
import com.evsalia.secretchat.bean.request.LoginWxRequest;
import com.evsalia.secretchat.bean.request.UpdateVoicePriceRequest;
import com.evsalia.secretchat.bean.response.BlockUserResponse;
import com.evsalia.secretchat.bean.response.CheckInResponse;
import com.evsalia.secretchat.bean.response.DailyCheckInDetailResponse;
import com.evsalia.secretchat.bean.response.MyFansResponse;
import com.evsalia.secretchat.bean.response.MyFollowResponse;
import com.evsalia.secretchat.bean.response.MyGiftsResponse;
import com.evsalia.secretchat.bean.response.MyLevelResponse;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.request.BaseRequest;
import com.evsalia.secretchat.bean.request.LoginMobileRequest;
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
import com.evsalia.secretchat.bean.response.RankingUser;
import com.evsalia.secretchat.bean.response.VisitorUserResponse;
import com.evsalia.secretchat.bean.response.VoicePriceScopeResponse;

import java.util.List;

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
    @POST("api/config/regPageVersion")
    Observable<ApiResult<RegConfigBean>> getRegPageVersion();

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

    /** The answer's key is the uploaded file's media key. */
    @Multipart
    @POST("api/upload")
    Observable<ApiResult<Media>> upload(@Part MultipartBody.Part file);

    // --- main ---

    // --- profile ---

    // --- moments ---

    // --- mine ---
    @POST("api/mine/blocks")
    Observable<ApiResult<List<BlockUserResponse>>> getBlockUsers(@Query("page") int page);

    @POST("api/mine/unblock")
    Observable<ApiResult<Object>> unblockUser(@Query("uid") String uid);

    @POST("api/mine/fans")
    Observable<ApiResult<MyFansResponse>> getMyFans(@Query("page") int page);

    @POST("api/mine/follows")
    Observable<ApiResult<MyFollowResponse>> getMyFollows(@Query("page") int page);

    /** Follows or unfollows; the answer is whether the user is now followed. */
    @POST("api/mine/follow")
    Observable<ApiResult<Boolean>> follow(@Query("uid") String uid);

    @POST("api/mine/visitors")
    Observable<ApiResult<VisitorUserResponse>> getVisitors();

    @POST("api/mine/feedback")
    Observable<ApiResult<Object>> feedback(@Body FeedbackRequest request);

    @POST("api/mine/ranking")
    Observable<ApiResult<List<RankingUser>>> getRanking(@Query("anchor") boolean anchor, @Query("type") RankType type);

    @POST("api/mine/checkin")
    Observable<ApiResult<CheckInResponse>> checkIn();

    @POST("api/mine/signin")
    Observable<ApiResult<DailyCheckInDetailResponse>> getSignInData();

    @POST("api/mine/bindWx")
    Observable<ApiResult<UserInfoBean>> bindWx(@Body LoginWxRequest request);

    @POST("api/mine/voicePrice/scope")
    Observable<ApiResult<VoicePriceScopeResponse>> getVoicePriceScope();

    @POST("api/mine/voicePrice/update")
    Observable<ApiResult<Object>> updateVoicePrice(@Body UpdateVoicePriceRequest request);

    @POST("api/mine/switchVoiceCall")
    Observable<ApiResult<UserInfoBean>> switchVoiceCall();

    @POST("api/mine/switchMsgCharge")
    Observable<ApiResult<UserInfoBean>> switchMsgCharge();

    @POST("api/mine/anchorVerify")
    Observable<ApiResult<Object>> anchorVerify(@Body AnchorVerifyRequest request);

    // --- wallet ---

    // --- chat ---
}
