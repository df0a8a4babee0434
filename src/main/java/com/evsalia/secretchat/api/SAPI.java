/*
 * Declares the app's server endpoints; ApiManager obtains the implementation through
 * NetworkHelper's create. Every method is a POST: @Body objects are serialized by the client's
 * converter, and @Query values go into the URL even though the method is POST. Each call returns a
 * cold Observable, so nothing is sent until a subscriber arrives and each subscription sends a new
 * request; callers such as ApiManager compose it with RxUtils' scheduler helper and then
 * subscribe.
 */
package com.evsalia.secretchat.api;

import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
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
import com.evsalia.secretchat.bean.request.CommentMomentRequest;
import com.evsalia.secretchat.bean.request.MomentRequest;
import com.evsalia.secretchat.bean.request.PagerRequest;
import com.evsalia.secretchat.bean.request.PublishMomentRequest;
import com.evsalia.secretchat.bean.response.MomentBean;
import com.evsalia.secretchat.bean.response.MyGiftsResponse;
import com.evsalia.secretchat.bean.response.MyLevelResponse;
import com.evsalia.secretchat.bean.response.PraiseBean;
import com.evsalia.secretchat.bean.response.SearchPlaceBean;
import com.evsalia.secretchat.bean.request.DatingApplyRequest;
import com.evsalia.secretchat.bean.request.DatingRequest;
import com.evsalia.secretchat.bean.request.FindRequest;
import com.evsalia.secretchat.bean.request.RecommendThemeRequest;
import com.evsalia.secretchat.bean.response.DatingBean;
import com.evsalia.secretchat.bean.response.HomeUserResponse;
import com.evsalia.secretchat.bean.response.RecommendTheme;
import com.evsalia.secretchat.bean.response.SearchResponse;
import com.evsalia.secretchat.bean.response.UpdateBean;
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
import com.evsalia.secretchat.bean.request.AlipayResult;
import com.evsalia.secretchat.bean.request.BindWithdrawWayRequest;
import com.evsalia.secretchat.bean.request.CommitWithdrawRequest;
import com.evsalia.secretchat.bean.request.ListCoinsRequest;
import com.evsalia.secretchat.bean.request.PayRequest;
import com.evsalia.secretchat.bean.request.RecordRequest;
import com.evsalia.secretchat.bean.request.SmsCodeRequest;
import com.evsalia.secretchat.bean.request.WeixinPayResult;
import com.evsalia.secretchat.bean.request.WithdrawRecordRequest;
import com.evsalia.secretchat.bean.response.CoinRecordResponse;
import com.evsalia.secretchat.bean.response.ListCoinsResponse;
import com.evsalia.secretchat.bean.response.ListVipsResponse;
import com.evsalia.secretchat.bean.response.MyPointsResponse;
import com.evsalia.secretchat.bean.response.PointRecordResponse;
import com.evsalia.secretchat.bean.response.RechargeRecordResponse;
import com.evsalia.secretchat.bean.response.VipPurchaseBean;
import com.evsalia.secretchat.bean.response.WithdrawInfoResponse;
import com.evsalia.secretchat.bean.response.WithdrawRecordResponse;
import com.evsalia.secretchat.bean.request.AnchorCommentRequest;
import com.evsalia.secretchat.bean.request.ChangeProfileRequest;
import com.evsalia.secretchat.bean.request.MediaKeyRequest;
import com.evsalia.secretchat.bean.request.ReportRequest;
import com.evsalia.secretchat.bean.request.SentenceRequest;
import com.evsalia.secretchat.bean.request.UserIdRequest;
import com.evsalia.secretchat.bean.response.AudioRecordVO;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.request.BaseRequest;
import com.evsalia.secretchat.bean.request.LoginMobileRequest;
import com.evsalia.secretchat.bean.request.SaveRegRequest;
import com.evsalia.secretchat.bean.response.Media;
import com.evsalia.secretchat.bean.response.RandomNickNameBean;
import com.evsalia.secretchat.bean.response.RegConfigBean;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.bean.response.WxConfigResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import com.evsalia.secretchat.bean.response.RankingUser;
import com.evsalia.secretchat.bean.response.VisitorUserResponse;
import com.evsalia.secretchat.bean.response.VoicePriceScopeResponse;

import java.util.Map;

/**
 * The app's server calls; every answer is the ApiResult envelope.
 */
public interface SAPI {

    /**
     * No parameters, so the POST goes out with an empty body; getMyGifts and getMyLevel below do
     * the same.
     */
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

    /**
     * getSmsCode and getVmsCode take the same SmsCodeRequest and differ only in path; the Object
     * result means callers act only on success or failure.
     */
    @POST("api/user/smsCode")
    Observable<ApiResult<Object>> getSmsCode(@Body SmsCodeRequest request);

    @POST("api/user/vmsCode")
    Observable<ApiResult<Object>> getVmsCode(@Body SmsCodeRequest request);

    /** A new number comes back without token. */
    @POST("api/user/loginMobile")
    Observable<ApiResult<UserInfoBean>> loginMobile(@Body LoginMobileRequest request);

    /**
     * The Gender value travels in the URL as a query parameter, not in a body.
     */
    @POST("api/user/randomNickname")
    Observable<ApiResult<RandomNickNameBean>> getRandomNickname(@Query("gender") Gender gender);

    /**
     * Answers with a UserInfoBean, the same type the two login calls return.
     */
    @POST("api/user/saveRegister")
    Observable<ApiResult<UserInfoBean>> saveRegister(@Body SaveRegRequest request);

    /** The answer's key is the uploaded file's media key. */
    @Multipart
    @POST("api/upload")
    Observable<ApiResult<Media>> upload(@Part MultipartBody.Part file);

    // --- main ---
    @POST("api/home/users")
    Observable<ApiResult<List<HomeUserResponse>>> findUsers(@Body FindRequest request);

    /**
     * The search key goes in the query string, where Retrofit URL-encodes it; a null key drops the
     * parameter.
     */
    @POST("api/home/search")
    Observable<ApiResult<SearchResponse>> searchUser(@Query("key") String key);

    /**
     * Like findUsers, answers with a plain list inside the envelope rather than a wrapper object.
     */
    @POST("api/dating/list")
    Observable<ApiResult<List<DatingBean>>> getDatings(@Body DatingRequest request);

    /**
     * applyDating answers with Object, so callers learn only success or failure.
     */
    @POST("api/dating/apply")
    Observable<ApiResult<Object>> applyDating(@Body DatingApplyRequest request);

    /**
     * Returns the theme list; interestTheme below changes one theme and answers with that theme
     * alone.
     */
    @POST("api/dating/themes")
    Observable<ApiResult<List<RecommendTheme>>> getRecommendThemes(@Body RecommendThemeRequest request);

    /** Toggles the user's interest in the theme; the answer is the theme as it now stands. */
    @POST("api/dating/themeInterest")
    Observable<ApiResult<RecommendTheme>> interestTheme(@Query("id") String id);

    /**
     * Coordinates and city all go in the query string; the doubles are sent in their string form
     * and a null city is left out.
     */
    @POST("api/user/location")
    Observable<ApiResult<Object>> updateLocation(@Query("lat") double lat, @Query("lng") double lng, @Query("city") String city);

    /**
     * Takes the same BaseRequest type as wxConfig.
     */
    @POST("api/app/version")
    Observable<ApiResult<UpdateBean>> checkVersion(@Body BaseRequest request);

    /**
     * Unlike getSmsCode and getWithdrawSmsCode, which send an SmsCodeRequest body, the mobile and
     * code here travel as query parameters.
     */
    @POST("api/user/bindPhone")
    Observable<ApiResult<Object>> bindPhone(@Query("mobile") String mobile, @Query("code") String code);

    // --- profile ---

    @POST("api/user/changeProfile")
    Observable<ApiResult<UserInfoBean>> changeProfile(@Body ChangeProfileRequest request);

    /**
     * setSentence, photosAdd and photosDelete each answer with a full UserInfoBean rather than a
     * bare success.
     */
    @POST("api/user/sentence")
    Observable<ApiResult<UserInfoBean>> setSentence(@Body SentenceRequest request);

    @POST("api/user/photos/add")
    Observable<ApiResult<UserInfoBean>> photosAdd(@Body MediaKeyRequest request);

    @POST("api/user/photos/delete")
    Observable<ApiResult<UserInfoBean>> photosDelete(@Body MediaKeyRequest request);

    /**
     * Same result type as getChatUser, but the user is named by a UserIdRequest body here and by a
     * uid query parameter there.
     */
    @POST("api/user/detail")
    Observable<ApiResult<UserDetailResponse>> getUserDetail(@Body UserIdRequest request);

    /**
     * block sends a UserIdRequest body; blockMomentUser and unblockUser name the user by a uid
     * query parameter instead.
     */
    @POST("api/user/block")
    Observable<ApiResult<Object>> block(@Body UserIdRequest request);

    @POST("api/user/report")
    Observable<ApiResult<Object>> report(@Body ReportRequest request);

    /**
     * The call is named by its callId in the query string.
     */
    @POST("api/call/record")
    Observable<ApiResult<AudioRecordVO>> getAudioRecord(@Query("callId") String callId);

    @POST("api/call/comment")
    Observable<ApiResult<Object>> comment(@Body AnchorCommentRequest request);

    // --- moments ---
    @POST("api/moment/list")
    Observable<ApiResult<List<MomentBean>>> getMoments(@Body MomentRequest request);

    /**
     * PagerRequest is shared with getPointRecords and getRechargeRecords.
     */
    @POST("api/moment/mine")
    Observable<ApiResult<List<MomentBean>>> getMyMoments(@Body PagerRequest request);

    @POST("api/moment/detail")
    Observable<ApiResult<MomentBean>> getMoment(@Query("id") String id);

    /**
     * publishMoment and deleteMoment answer with Object, so only success or failure is known.
     */
    @POST("api/moment/publish")
    Observable<ApiResult<Object>> publishMoment(@Body PublishMomentRequest request);

    @POST("api/moment/delete")
    Observable<ApiResult<Object>> deleteMoment(@Query("id") String id);

    /**
     * Answers with a PraiseBean, not the moment; commentMoment below answers with a MomentBean.
     */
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
    @POST("api/mine/blocks")
    Observable<ApiResult<List<BlockUserResponse>>> getBlockUsers(@Query("page") int page);

    @POST("api/mine/unblock")
    Observable<ApiResult<Object>> unblockUser(@Query("uid") String uid);

    /**
     * The page is a primitive int, so it is always sent, 0 included; getBlockUsers and
     * getMyFollows page the same way.
     */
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

    /**
     * Both filters go in the query string: the boolean as true or false and the RankType in its
     * string form.
     */
    @POST("api/mine/ranking")
    Observable<ApiResult<List<RankingUser>>> getRanking(@Query("anchor") boolean anchor, @Query("type") RankType type);

    /**
     * checkIn and getSignInData take no arguments and answer with different types.
     */
    @POST("api/mine/checkin")
    Observable<ApiResult<CheckInResponse>> checkIn();

    @POST("api/mine/signin")
    Observable<ApiResult<DailyCheckInDetailResponse>> getSignInData();

    /**
     * Reuses loginWx's LoginWxRequest on a different path.
     */
    @POST("api/mine/bindWx")
    Observable<ApiResult<UserInfoBean>> bindWx(@Body LoginWxRequest request);

    @POST("api/mine/voicePrice/scope")
    Observable<ApiResult<VoicePriceScopeResponse>> getVoicePriceScope();

    @POST("api/mine/voicePrice/update")
    Observable<ApiResult<Object>> updateVoicePrice(@Body UpdateVoicePriceRequest request);

    /**
     * No on/off value is sent, unlike setVoiceSwitch and setVideoSwitch at the end, which pass the
     * wanted state as a query flag.
     */
    @POST("api/mine/switchVoiceCall")
    Observable<ApiResult<UserInfoBean>> switchVoiceCall();

    @POST("api/mine/switchMsgCharge")
    Observable<ApiResult<UserInfoBean>> switchMsgCharge();

    @POST("api/mine/anchorVerify")
    Observable<ApiResult<Object>> anchorVerify(@Body AnchorVerifyRequest request);

    // --- wallet ---
    @POST("api/wallet/coins")
    Observable<ApiResult<ListCoinsResponse>> listCoins(@Body ListCoinsRequest request);

    /**
     * getVipPurchase and listVips take no arguments, so each posts an empty body.
     */
    @POST("api/wallet/vipPurchase")
    Observable<ApiResult<VipPurchaseBean>> getVipPurchase();

    @POST("api/wallet/vips")
    Observable<ApiResult<ListVipsResponse>> listVips();

    /**
     * The two pay calls take the same PayRequest and differ only in path and in the result type
     * handed back.
     */
    @POST("api/pay/alipay")
    Observable<ApiResult<AlipayResult>> alipay(@Body PayRequest request);

    @POST("api/pay/wxpay")
    Observable<ApiResult<WeixinPayResult>> wxpay(@Body PayRequest request);

    /**
     * Takes a RecordRequest body, while the point and recharge records below page with
     * PagerRequest.
     */
    @POST("api/wallet/coinRecords")
    Observable<ApiResult<CoinRecordResponse>> getCoinRecords(@Body RecordRequest request);

    @POST("api/wallet/pointRecords")
    Observable<ApiResult<PointRecordResponse>> getPointRecords(@Body PagerRequest request);

    @POST("api/wallet/rechargeRecords")
    Observable<ApiResult<RechargeRecordResponse>> getRechargeRecords(@Body PagerRequest request);

    @POST("api/wallet/points")
    Observable<ApiResult<MyPointsResponse>> getMyPoints();

    /**
     * Same SmsCodeRequest as getSmsCode, posted to the wallet path.
     */
    @POST("api/wallet/smsCode")
    Observable<ApiResult<Object>> getWithdrawSmsCode(@Body SmsCodeRequest request);

    /**
     * bindWithdrawWay, commitWithdraw and getWithdrawRecords each take their own request type;
     * getWithdrawInfo takes none.
     */
    @POST("api/wallet/bindWithdraw")
    Observable<ApiResult<Object>> bindWithdrawWay(@Body BindWithdrawWayRequest request);

    @POST("api/wallet/withdrawInfo")
    Observable<ApiResult<WithdrawInfoResponse>> getWithdrawInfo();

    @POST("api/wallet/withdraw")
    Observable<ApiResult<Object>> commitWithdraw(@Body CommitWithdrawRequest request);

    @POST("api/wallet/withdrawRecords")
    Observable<ApiResult<WithdrawRecordResponse>> getWithdrawRecords(@Body WithdrawRecordRequest request);

    // --- chat ---
    @POST("api/chat/before")
    Observable<ApiResult<BeforeChatInfoResponse>> getVoiceChat(@Query("targetId") String targetId);

    /**
     * ApiManager.fetchUserInfo calls this, keeps only successful envelopes and drops errors.
     */
    @POST("api/chat/user")
    Observable<ApiResult<UserDetailResponse>> getChatUser(@Query("uid") String uid);

    /**
     * Gift prices come from these entries; SendGiftObserver reads the chosen one's coins.
     */
    @POST("api/chat/gifts")
    Observable<ApiResult<List<GiftListResponse>>> giftList();

    /**
     * The Object result carries no balance, so SendGiftObserver subtracts the gift's coins from
     * the local totals itself on success.
     */
    @POST("api/chat/sendGift")
    Observable<ApiResult<Object>> sendGift(@Body SendGiftRequest request);

    @POST("api/chat/match")
    Observable<ApiResult<MatchVoiceCallResponse>> matchVoiceCall();

    /**
     * Sent by ApiManager's LockScreenHelper.reportCallEnded, which ignores both result and error;
     * lockscreen below is sent the same way by logAction.
     */
    @POST("api/chat/callEnd")
    Observable<ApiResult<Object>> reportCallEnd(@Body CallHangUpRequest request);

    @POST("api/chat/lockscreen")
    Observable<ApiResult<Object>> lockscreen(@Body LockscreenRequest request);

    /**
     * Its request and response types come from another package than the rest of this interface.
     */
    @POST("api/mine/payList")
    Observable<ApiResult<AppPayListResponse>> appPayList(@Body AppPayListRequest request);

    /**
     * The remark comes back as a plain String in the envelope, both when setting and when reading
     * it.
     */
    @POST("api/chat/remark")
    Observable<ApiResult<String>> setRemark(@Body RemarkRequest request);

    @POST("api/chat/remark/get")
    Observable<ApiResult<String>> getRemark(@Query("targetId") String targetId);

    @POST("api/mine/chatPrice")
    Observable<ApiResult<ChatPriceResponse>> chatPrice();

    /**
     * The wanted state travels as an on flag in the query string; both switch calls answer with a
     * UserInfoBean.
     */
    @POST("api/mine/voiceSwitch")
    Observable<ApiResult<UserInfoBean>> setVoiceSwitch(@Query("on") boolean on);

    @POST("api/mine/videoSwitch")
    Observable<ApiResult<UserInfoBean>> setVideoSwitch(@Query("on") boolean on);
}
