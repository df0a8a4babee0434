package com.evsalia.secretchat.api;

import com.comm.lib.bean.ApiResult;
import com.evsalia.secretchat.bean.request.CommentMomentRequest;
import com.evsalia.secretchat.bean.request.MomentRequest;
import com.evsalia.secretchat.bean.request.PagerRequest;
import com.evsalia.secretchat.bean.request.PublishMomentRequest;
import com.evsalia.secretchat.bean.response.MomentBean;
import com.evsalia.secretchat.bean.response.MyGiftsResponse;
import com.evsalia.secretchat.bean.response.MyLevelResponse;
import com.evsalia.secretchat.bean.response.PraiseBean;
import com.evsalia.secretchat.bean.response.SearchPlaceBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;

import java.util.List;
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

    // --- moments ---
    @POST("api/moment/list")
    Observable<ApiResult<List<MomentBean>>> getMoments(@Body MomentRequest request);

    @POST("api/moment/mine")
    Observable<ApiResult<List<MomentBean>>> getMyMoments(@Body PagerRequest request);

    @POST("api/moment/detail")
    Observable<ApiResult<MomentBean>> getMoment(@Query("id") String id);

    @POST("api/moment/publish")
    Observable<ApiResult<Object>> publishMoment(@Body PublishMomentRequest request);

    @POST("api/moment/delete")
    Observable<ApiResult<Object>> deleteMoment(@Query("id") String id);

    @POST("api/moment/praise")
    Observable<ApiResult<PraiseBean>> praiseMoment(@Query("id") String id);

    @POST("api/moment/comment")
    Observable<ApiResult<MomentBean>> commentMoment(@Body CommentMomentRequest request);

    @POST("api/moment/block")
    Observable<ApiResult<Object>> blockMomentUser(@Query("uid") String uid);

    @POST("api/place/search")
    Observable<ApiResult<SearchPlaceBean>> searchPlace(@Query("keyword") String keyword);

    @Multipart
    @POST("api/upload")
    Observable<ApiResult<Map<String, String>>> uploadMomentPic(@Part MultipartBody.Part file);

    // --- mine ---

    // --- wallet ---

    // --- chat ---
}
