package com.evsalia.secretchat.api;

import com.comm.lib.bean.ApiResult;
import com.evsalia.secretchat.bean.request.AnchorCommentRequest;
import com.evsalia.secretchat.bean.request.ChangeProfileRequest;
import com.evsalia.secretchat.bean.request.MediaKeyRequest;
import com.evsalia.secretchat.bean.request.ReportRequest;
import com.evsalia.secretchat.bean.request.SentenceRequest;
import com.evsalia.secretchat.bean.request.UserIdRequest;
import com.evsalia.secretchat.bean.response.AudioRecordVO;
import com.evsalia.secretchat.bean.response.UserDetailResponse;
import com.evsalia.secretchat.bean.response.MyGiftsResponse;
import com.evsalia.secretchat.bean.response.MyLevelResponse;
import com.evsalia.secretchat.bean.response.UserInfoBean;

import java.util.Map;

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

    // --- main ---

    // --- profile ---
    /** Stores one file; answers {"key","url"}, the key being the media key. */
    @Multipart
    @POST("api/upload")
    Observable<ApiResult<Map<String, String>>> upload(@Part MultipartBody.Part file);

    @POST("api/user/changeProfile")
    Observable<ApiResult<UserInfoBean>> changeProfile(@Body ChangeProfileRequest request);

    @POST("api/user/sentence")
    Observable<ApiResult<UserInfoBean>> setSentence(@Body SentenceRequest request);

    @POST("api/user/photos/add")
    Observable<ApiResult<UserInfoBean>> photosAdd(@Body MediaKeyRequest request);

    @POST("api/user/photos/delete")
    Observable<ApiResult<UserInfoBean>> photosDelete(@Body MediaKeyRequest request);

    @POST("api/user/detail")
    Observable<ApiResult<UserDetailResponse>> getUserDetail(@Body UserIdRequest request);

    /** Follows or unfollows; answers the new state. */
    @POST("api/user/follow")
    Observable<ApiResult<Boolean>> follow(@Body UserIdRequest request);

    @POST("api/user/block")
    Observable<ApiResult<Object>> block(@Body UserIdRequest request);

    @POST("api/user/report")
    Observable<ApiResult<Object>> report(@Body ReportRequest request);

    @POST("api/call/record")
    Observable<ApiResult<AudioRecordVO>> getAudioRecord(@Query("callId") String callId);

    @POST("api/call/comment")
    Observable<ApiResult<Object>> comment(@Body AnchorCommentRequest request);

    // --- moments ---

    // --- mine ---

    // --- wallet ---

    // --- chat ---
}
