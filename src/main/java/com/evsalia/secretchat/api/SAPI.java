package com.evsalia.secretchat.api;

import com.evsalia.secretchat.bean.request.CallHangUpRequest;
import com.evsalia.secretchat.bean.request.LockscreenRequest;
import com.evsalia.secretchat.bean.request.SendGiftRequest;
import com.evsalia.secretchat.bean.response.BeforeChatInfoResponse;
import com.evsalia.secretchat.bean.response.GiftListResponse;
import com.evsalia.secretchat.bean.response.MatchVoiceCallResponse;
import com.evsalia.secretchat.bean.response.UserDetailResponse;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.Query;
import com.comm.lib.bean.ApiResult;
import com.evsalia.secretchat.bean.response.MyGiftsResponse;
import com.evsalia.secretchat.bean.response.MyLevelResponse;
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

    // --- login ---

    // --- main ---

    // --- profile ---

    // --- moments ---

    // --- mine ---

    // --- wallet ---

    // --- chat ---
    @POST("api/chat/before")
    Observable<ApiResult<BeforeChatInfoResponse>> getVoiceChat(@Query("targetId") String targetId);

    @POST("api/chat/user")
    Observable<ApiResult<UserDetailResponse>> getChatUser(@Query("uid") String uid);

    @POST("api/chat/gifts")
    Observable<ApiResult<List<GiftListResponse>>> giftList();

    @POST("api/chat/sendGift")
    Observable<ApiResult<Object>> sendGift(@Body SendGiftRequest request);

    @POST("api/chat/match")
    Observable<ApiResult<MatchVoiceCallResponse>> matchVoiceCall();

    @POST("api/chat/callEnd")
    Observable<ApiResult<Object>> reportCallEnd(@Body CallHangUpRequest request);

    @POST("api/chat/lockscreen")
    Observable<ApiResult<Object>> lockscreen(@Body LockscreenRequest request);
}
