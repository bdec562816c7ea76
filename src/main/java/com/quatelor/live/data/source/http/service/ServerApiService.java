/*
 * Declares the backend endpoints as Retrofit methods; Retrofit builds the implementation and turns
 * each annotation into a request whose relative URL is resolved against the client's base URL.
 * Every method returns the app's Call over a BaseResponse, which HttpCallAdapterFactory can supply
 * by wrapping the retrofit2.Call, so the converter parses each reply as a BaseResponse holding the
 * endpoint's data type. Request objects and query values go through the client's converters, while
 * RequestBody and MultipartBody.Part arguments are sent as given. A null version value makes
 * Retrofit throw IllegalArgumentException when the request is built, since path values may not be
 * null.
 */
package com.quatelor.live.data.source.http.service;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.source.http.request.AdConfigRequest;
import com.quatelor.live.data.source.http.request.AddFriendRequest;
import com.quatelor.live.data.source.http.request.BigShopRequest;
import com.quatelor.live.data.source.http.request.BlackFriendRequest;
import com.quatelor.live.data.source.http.request.ConsumeCoinsRequest;
import com.quatelor.live.data.source.http.request.EvaluationRequest;
import com.quatelor.live.data.source.http.request.FeedExposureRequest;
import com.quatelor.live.data.source.http.request.FyberAdConfigRequest;
import com.quatelor.live.data.source.http.request.FyberAdConfigResponse;
import com.quatelor.live.data.source.http.request.HeartMatchLikeRequest;
import com.quatelor.live.data.source.http.request.HeartbeatUnlockRequest;
import com.quatelor.live.data.source.http.request.IMStrategyRequest;
import com.quatelor.live.data.source.http.request.InvitationCodeRequest;
import com.quatelor.live.data.source.http.request.LiveImageRequest;
import com.quatelor.live.data.source.http.request.LiveRecordRequest;
import com.quatelor.live.data.source.http.request.MatchAnswerReportRequest;
import com.quatelor.live.data.source.http.request.MatchEndReportRequest;
import com.quatelor.live.data.source.http.request.MatchPCRequest;
import com.quatelor.live.data.source.http.request.MatchRobotAnswerRequest;
import com.quatelor.live.data.source.http.request.MatchRobotQuestionRequest;
import com.quatelor.live.data.source.http.request.MomentsCommentRequest;
import com.quatelor.live.data.source.http.request.MomentsLikeRequest;
import com.quatelor.live.data.source.http.request.MomentsPublishRequest;
import com.quatelor.live.data.source.http.request.PostFriendRequest;
import com.quatelor.live.data.source.http.request.PushSettingRequest;
import com.quatelor.live.data.source.http.request.PushTokenRequest;
import com.quatelor.live.data.source.http.request.ReportGuideRequest;
import com.quatelor.live.data.source.http.request.UnlockDreamLoverRequest;
import com.quatelor.live.data.source.http.request.VipPostRequest;
import com.quatelor.live.data.source.http.response.AdConfigResponse;
import com.quatelor.live.data.source.http.response.AdConfigSceneResponse;
import com.quatelor.live.data.source.http.response.AdRewardResponse;
import com.quatelor.live.data.source.http.response.AddFriendResponse;
import com.quatelor.live.data.source.http.response.AppConfigResponse;
import com.quatelor.live.data.source.http.response.AppVersionResponse;
import com.quatelor.live.data.source.http.response.AwardResponse;
import com.quatelor.live.data.source.http.response.BannerResponse;
import com.quatelor.live.data.source.http.response.BigShopAdResponse;
import com.quatelor.live.data.source.http.response.BlackListResponse;
import com.quatelor.live.data.source.http.response.BlackUserResponse;
import com.quatelor.live.data.source.http.response.CollectFriendResponse;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.data.source.http.response.ConsumeCoinsResponse;
import com.quatelor.live.data.source.http.response.DreamLoverResponseData;
import com.quatelor.live.data.source.http.response.EmptyResponse;
import com.quatelor.live.data.source.http.response.FairyBoardResponseData;
import com.quatelor.live.data.source.http.response.FriendCollectResponse;
import com.quatelor.live.data.source.http.response.FriendListResponse;
import com.quatelor.live.data.source.http.response.FriendRecommendListResponse;
import com.quatelor.live.data.source.http.response.FriendRelationResponse;
import com.quatelor.live.data.source.http.response.GetAwardResponse;
import com.quatelor.live.data.source.http.response.GetFirstDiscountResponse;
import com.quatelor.live.data.source.http.response.GooglePurchaseResponse;
import com.quatelor.live.data.source.http.response.GoogleSubscriptionResponse;
import com.quatelor.live.data.source.http.response.HeartMatchCountResponse;
import com.quatelor.live.data.source.http.response.HeartMatchEntity;
import com.quatelor.live.data.source.http.response.HeartMatchLikeResponse;
import com.quatelor.live.data.source.http.response.ImageOrderResponse;
import com.quatelor.live.data.source.http.response.InterestResponse;
import com.quatelor.live.data.source.http.response.InvitationResponse;
import com.quatelor.live.data.source.http.response.LiveVideoConfigResponse;
import com.quatelor.live.data.source.http.response.MatchPCResponse;
import com.quatelor.live.data.source.http.response.MatchStrategyResponse;
import com.quatelor.live.data.source.http.response.MatchUserQuestionsResponse;
import com.quatelor.live.data.source.http.response.MediaUploadResponse;
import com.quatelor.live.data.source.http.response.MomentsCommentsResponse;
import com.quatelor.live.data.source.http.response.MomentsIntegerResponse;
import com.quatelor.live.data.source.http.response.MomentsLikesResponse;
import com.quatelor.live.data.source.http.response.MomentsListResponse;
import com.quatelor.live.data.source.http.response.MomentsMessageResponse;
import com.quatelor.live.data.source.http.response.MomentsTagsResponse;
import com.quatelor.live.data.source.http.response.NewFeedUserResponse;
import com.quatelor.live.data.source.http.response.OrderCountResponse;
import com.quatelor.live.data.source.http.response.OrderResponse;
import com.quatelor.live.data.source.http.response.PostFirstDiscountResponse;
import com.quatelor.live.data.source.http.response.PostFriendResponse;
import com.quatelor.live.data.source.http.response.PostVipDailyRewardResponse;
import com.quatelor.live.data.source.http.response.PushConfigListResponse;
import com.quatelor.live.data.source.http.response.PushSettingResponse;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.http.response.ShopProductResponse;
import com.quatelor.live.data.source.http.response.ShopShowResponse;
import com.quatelor.live.data.source.http.response.TemplateResponse;
import com.quatelor.live.data.source.http.response.TranslateResponse;
import com.quatelor.live.data.source.http.response.UploadImageResponse;
import com.quatelor.live.data.source.http.response.UploadMediaResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserGoldResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.UserTotalPayResponse;
import com.quatelor.live.data.source.http.response.VipDailyRewardResponse;
import com.quatelor.live.data.source.http.response.VipDiscountConfigResponse;
import com.quatelor.live.data.source.http.response.VipDiscountPopupResponse;
import com.quatelor.live.data.source.http.response.VipStatusResponse;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.Call;

/**
 * The backend's HTTP API, one method per HttpDataSourceImpl endpoint. The first String of most
 * calls is the API version ("V1", "V2", "V3"), sent as the first path segment; methods without
 * one use V1. The access token is not a parameter: the client adds it as a header.
 */
public interface ServerApiService {

    /**
     * Multipart: the "info" part carries the RequestBody with its own content type, and the file
     * part brings its own form name and filename. Retrofit skips a null part, so passing a null
     * file sends the info alone.
     */
    @Multipart
    @POST("{version}/user/update")
    Call<BaseResponse<UserInfoEntity>> updateUserInfo(@Path("version") String version, @Part("info") RequestBody info, @Part MultipartBody.Part file);

    /**
     * The long user_id is a primitive, so it is always written, e.g. user_id=0 when the caller
     * passes 0.
     */
    @GET("{version}/user/info")
    Call<BaseResponse<UserInfoEntity>> getUserInfo(@Path("version") String version, @Query("user_id") long userId);

    /**
     * Same multipart shape as updateUserInfo; the file part may be null and is then left out.
     */
    @Multipart
    @POST("{version}/user/login")
    Call<BaseResponse<UserInfoEntity>> userLogin(@Path("version") String version, @Part("info") RequestBody registerInfoRequest, @Part MultipartBody.Part file);

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body; the version path
     * value is the only input this method supplies.
     */
    @POST("{version}/user/auto_sign_in")
    Call<BaseResponse<UserInfoEntity>> userAutoSignIn(@Path("version") String version);

    /**
     * The body object goes through the Retrofit converter; a null body makes Retrofit throw
     * IllegalArgumentException instead of sending.
     */
    @POST("V1/user/evaluation")
    Call<BaseResponse<Void>> userEvaluation(@Body EvaluationRequest evaluationRequest);

    /**
     * A body-less POST whose reply is typed as UserInfoEntity, the same data type login and
     * sign-in return.
     */
    @POST("{version}/user/logout")
    Call<BaseResponse<UserInfoEntity>> userLogOut(@Path("version") String version);

    /**
     * A null country or campaign is left out of the query string rather than sent as empty or as
     * the text null.
     */
    @GET("{version}/app/config")
    Call<BaseResponse<AppConfigResponse>> getAppConfig(@Path("version") String version, @Query("country") String country, @Query("campaign") String campaign);

    /**
     * The data is read into a map of Object values, so Gson turns JSON numbers into Double, e.g. 3
     * arrives as 3.0, and nested objects into maps.
     */
    @GET("{version}/app/firebase_event")
    Call<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(@Path("version") String version);

    /**
     * A Void data type can only ever be null, so such calls give nothing beyond the BaseResponse
     * fields themselves.
     */
    @POST("{version}/heart_match/unlock")
    Call<BaseResponse<Void>> heatMatchUnlock(@Path("version") String version, @Body HeartbeatUnlockRequest heartbeatUnlockRequest);

    @POST("{version}/match/unlock")
    Call<BaseResponse<EmptyResponse>> unlockRandomMatch(@Path("version") String version);

    @POST("{version}/match/cancel")
    Call<BaseResponse<Void>> cancelMatch(@Path("version") String version);

    @POST("{version}/black")
    Call<BaseResponse<BlackUserResponse>> postBlackUser(@Path("version") String version, @Body BlackFriendRequest body);

    /**
     * The user id becomes a path segment, e.g. removing user 42 on V1 deletes V1/black/42; this
     * DELETE carries no body.
     */
    @DELETE("{version}/black/{block_user_id}")
    Call<BaseResponse<Void>> removeBlackUser(@Path("version") String version, @Path("block_user_id") long blockUserId);

    /**
     * The RequestBody is sent as given, so its media type and content are set by the caller; the
     * GET on the same path below reads the state for one target user.
     */
    @PUT("{version}/friend/collect")
    Call<BaseResponse<CollectFriendResponse>> putCollectFriend(@Path("version") String version, @Body RequestBody requestBody);

    @GET("{version}/friend/collect")
    Call<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(@Path("version") String version, @Query("target_user_id") long targetUserId);

    /**
     * Page and page_size are primitives, so both are always sent; the same pair pages the block
     * list and the comments.
     */
    @GET("{version}/friend/recommend")
    Call<BaseResponse<FriendRecommendListResponse>> getFriendRecommend(@Path("version") String version, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Every map entry becomes a query parameter; Retrofit throws IllegalArgumentException for a
     * null map or any null key or value, so optional filters must be left out of the map, not set
     * to null.
     */
    @GET("{version}/friends")
    Call<BaseResponse<FriendListResponse>> getFriends(@Path("version") String version, @QueryMap Map<String, String> data);

    @GET("{version}/friend")
    Call<BaseResponse<FriendRelationResponse>> getFriend(@Path("version") String version, @Query("user_id") long userId);

    @POST("{version}/friend")
    Call<BaseResponse<PostFriendResponse>> postFriend(@Path("version") String version, @Body PostFriendRequest postFriendRequest);

    /**
     * No id is passed, so which user is removed is not set by any argument here.
     */
    @DELETE("{version}/user")
    Call<BaseResponse<EmptyResponse>> destroyUser(@Path("version") String version);

    /**
     * The friend id goes into the path like the block id in removeBlackUser; no body is sent.
     */
    @DELETE("{version}/friend/{friend_id}")
    Call<BaseResponse<Void>> deleteFriend(@Path("version") String version, @Path("friend_id") long friendId);

    /**
     * Paged by a cursor string rather than a page number; a null cursor is omitted from the URL,
     * while tab_id, a primitive, is always sent.
     */
    @GET("{version}/fairy_board/list")
    Call<BaseResponse<FairyBoardResponseData>> getFairyBoardList(@Path("version") String version, @Query("tab_id") int tabId, @Query("language") String language, @Query("country_tag") String countryTag, @Query("cursor") String cursor);

    /**
     * Unlike the list call this one pages by number and takes no tab.
     */
    @GET("{version}/fairy_board/hot")
    Call<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(@Path("version") String version, @Query("page") int page, @Query("language") String language, @Query("country_tag") String countryTag);

    @GET("{version}/fairy_board/push")
    Call<BaseResponse<FairyBoardResponseData>> getFairyBoardPush(@Path("version") String version, @Query("language") String language, @Query("country_tag") String countryTag);

    /**
     * Query values come only from the map, under the same null rules as getFriends.
     */
    @GET("{version}/dream_lover")
    Call<BaseResponse<DreamLoverResponseData>> getDreamLover(@Path("version") String version, @QueryMap Map<String, String> data);

    @GET("{version}/feed/new_users")
    Call<BaseResponse<NewFeedUserResponse>> getNewFeedUsers(@Path("version") String version, @Query("count") int count);

    @GET("{version}/user/total_pay")
    Call<BaseResponse<UserTotalPayResponse>> getUserTotalPay(@Path("version") String version);

    @POST("{version}/match/transform_friend")
    Call<BaseResponse<MatchPCResponse>> requestSuperTransformFriend(@Path("version") String version, @Body MatchPCRequest body);

    /**
     * Only the file part is sent; its name and filename come from the MultipartBody.Part itself,
     * since the annotation gives none.
     */
    @Multipart
    @POST("{version}/user/image")
    Call<BaseResponse<UploadImageResponse>> uploadImage(@Path("version") String version, @Part MultipartBody.Part file);

    /**
     * The image id here is an int, as in updatePhotoImage, while user ids elsewhere are long.
     */
    @DELETE("{version}/user/image/{user_image_id}")
    Call<BaseResponse<Void>> deleteImage(@Path("version") String version, @Path("user_image_id") int userImageId);

    /**
     * The raw RequestBody is written without the converter, so it must already be encoded; the GET
     * below reads from the same path.
     */
    @POST("V1/user/interest")
    Call<BaseResponse<Void>> updateInterest(@Body RequestBody requestBody);

    @GET("V1/user/interest")
    Call<BaseResponse<InterestResponse>> getInterest();

    /**
     * The path parameter follows the file part in the signature; Retrofit binds by annotation, not
     * position, so the image id still fills {user_image_id}.
     */
    @Multipart
    @POST("{version}/user/image/{user_image_id}")
    Call<BaseResponse<UploadImageResponse>> updatePhotoImage(@Path("version") String version, @Part MultipartBody.Part file, @Path("user_image_id") int userImageId);

    @POST("{version}/user/image/order")
    Call<BaseResponse<ImageOrderResponse>> updateImageOrder(@Path("version") String version, @Body RequestBody map);

    @GET("{version}/gift/guide")
    Call<BaseResponse<CommodityResponse>> requestGiftGuideList(@Path("version") String version, @Query("page") int page);

    @GET("{version}/gift/list")
    Call<BaseResponse<CommodityResponse>> requestGiftList(@Path("version") String version, @Query("page") int pageIndex);

    @POST("{version}/gold/consume")
    Call<BaseResponse<ConsumeCoinsResponse>> consumeCoins(@Path("version") String version, @Body ConsumeCoinsRequest consumeCoinsRequest);

    /**
     * user_id is a String here, so a null id is left off the query, while the long user ids of
     * other calls are always written.
     */
    @GET("{version}/commodity/price")
    Call<BaseResponse<CommodityResponse>> getCommodityPrice(@Path("version") String version, @Query("user_id") String userId);

    /**
     * All three values are primitives and so always appear in the query, e.g.
     * type=1&target_user_id=42&source=0.
     */
    @GET("{version}/call/price")
    Call<BaseResponse<CommodityResponse>> getMediaCallPrice(@Path("version") String version, @Query("type") int type, @Query("target_user_id") long targetUserId, @Query("source") int source);

    @POST("{version}/live/image")
    Call<BaseResponse<Void>> sendLiveImage(@Path("version") String version, @Body LiveImageRequest liveImageRequest);

    @GET("{version}/heart_match/count")
    Call<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(@Path("version") String version);

    @POST("{version}/heart_match/like")
    Call<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(@Path("version") String version, @Body HeartMatchLikeRequest heartMatchLikeRequest);

    /**
     * Query values come only from the map, under the same null rules as getFriends.
     */
    @GET("{version}/heart_match")
    Call<BaseResponse<HeartMatchEntity>> heatMatch(@Path("version") String version, @QueryMap Map<String, String> map);

    /**
     * Two reportUser overloads exist: this one posts a raw body to the report path, the
     * three-argument one below posts multipart to report/media; Java picks by argument count and
     * types.
     */
    @POST("{version}/report")
    Call<BaseResponse<Void>> reportUser(@Path("version") String version, @Body RequestBody reportRequest);

    @Multipart
    @POST("{version}/report/media")
    Call<BaseResponse<Void>> reportUser(@Path("version") String version, @Part("info") RequestBody info, @Part MultipartBody.Part file);

    @GET("{version}/award")
    Call<BaseResponse<GetAwardResponse>> getAward(@Path("version") String version);

    /**
     * GET, PUT and POST share the award path; the HTTP method alone selects the action, and each
     * has its own reply type, with POST returning no data.
     */
    @PUT("{version}/award")
    Call<BaseResponse<AwardResponse>> putAward(@Path("version") String version, @Body RequestBody body);

    @POST("{version}/award")
    Call<BaseResponse<Void>> postAward(@Path("version") String version, @Body RequestBody body);

    /**
     * Both ids fill path segments, e.g. moment 7 and comment 3 give V1/moments/7/comments/3.
     */
    @DELETE("V1/moments/{moment_id}/comments/{comment_id}")
    Call<BaseResponse<Void>> deleteComment(@Path("moment_id") long momentId, @Path("comment_id") long commentId);

    /**
     * Subscription and one-time product orders go to sibling paths, each with a raw RequestBody
     * the caller builds.
     */
    @POST("{version}/order/google/subscription")
    Call<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(@Path("version") String version, @Body RequestBody body);

    @GET("{version}/user/gold")
    Call<BaseResponse<UserGoldResponse>> getUserGold(@Path("version") String version);

    @POST("{version}/invitation")
    Call<BaseResponse<InvitationResponse>> postInvitationCode(@Path("version") String version, @Body InvitationCodeRequest body);

    @POST("{version}/im/strategy")
    Call<BaseResponse<EmptyResponse>> reportIMStrategy(@Path("version") String version, @Body IMStrategyRequest imStrategyRequest);

    @POST("{version}/order/google/product")
    Call<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(@Path("version") String version, @Body RequestBody body);

    @GET("{version}/vip/status")
    Call<BaseResponse<VipStatusResponse>> getVipStatus(@Path("version") String version);

    @POST("{version}/vip/daily_reward")
    Call<BaseResponse<PostVipDailyRewardResponse>> postVipDailyReward(@Path("version") String version, @Body VipPostRequest body);

    @PUT("{version}/order")
    Call<BaseResponse<OrderResponse>> putOrder(@Path("version") String version, @Body RequestBody body);

    /**
     * POST and PUT share this path and reply type; only the HTTP method differs.
     */
    @POST("{version}/order")
    Call<BaseResponse<OrderResponse>> postOrder(@Path("version") String version, @Body RequestBody body);

    @GET("{version}/order/count")
    Call<BaseResponse<OrderCountResponse>> getOrderCount(@Path("version") String version, @Query("type") int type);

    /**
     * The text is URL-encoded into the query, so it travels in the URL rather than a body; a null
     * text or target is left out.
     */
    @GET("{version}/translate")
    Call<BaseResponse<TranslateResponse>> translate(@Path("version") String version, @Query("text") String text, @Query("target") String target);

    /**
     * The reply answers lookups by exact scene and live time: with an entry for scene S at time
     * 30, getSceneTimesLimit(S, 30) gives its limit, while time 60 with no entry gives 0.
     */
    @GET("V1/vip/discount/config")
    Call<BaseResponse<VipDiscountConfigResponse>> getVipDiscountConfig();

    /**
     * Gson fills the fields the JSON names; currentScene and currentLiveTime stay null and 0
     * unless set afterwards.
     */
    @GET("V1/vip/discount/popup")
    Call<BaseResponse<VipDiscountPopupResponse>> getVipDiscountPopup();

    @POST("{version}/dream_lover/unlock")
    Call<BaseResponse<Void>> unlockDreamLover(@Path("version") String version, @Body UnlockDreamLoverRequest unlockDreamLoverRequest);

    /**
     * Filters likes by moments_id with page and size; a null sort is left out.
     */
    @GET("V1/moments/likes")
    Call<BaseResponse<MomentsLikesResponse>> getMomentsLikes(@Query("page") int page, @Query("size") int size, @Query("moments_id") long momentsId, @Query("sort") String sort);

    @GET("{version}/media/upload_url")
    Call<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(@Path("version") String version, @Query("type") int type);

    /**
     * Sibling of sendLiveImage under the live path, each posting its own converted request object
     * with no data in reply.
     */
    @POST("{version}/live/video")
    Call<BaseResponse<Void>> sendLiveVideo(@Path("version") String version, @Body LiveRecordRequest liveRecordRequest);

    /**
     * Pages with page and page_size, unlike the likes call which uses size; a null sort_by or
     * reply_id is omitted from the URL.
     */
    @GET("V1/moments/comments")
    Call<BaseResponse<MomentsCommentsResponse>> getMomentsComments(@Query("page") int page, @Query("page_size") int pageSize, @Query("moment_id") long momentId, @Query("sort_by") String sortBy, @Query("reply_id") String replyId);

    @POST("{version}/friend/add")
    Call<BaseResponse<AddFriendResponse>> addFriend(@Path("version") String version, @Body AddFriendRequest addFriendRequest);

    @POST("V1/push/token")
    Call<BaseResponse<Void>> sendPushToken(@Body PushTokenRequest pushTokenRequest);

    @GET("{version}/user/config")
    Call<BaseResponse<UserConfigResponse>> getUserConfig(@Path("version") String version);

    @GET("{version}/push/config")
    Call<BaseResponse<PushConfigListResponse>> getPushConfigList(@Path("version") String version);

    @GET("{version}/push/setting")
    Call<BaseResponse<PushSettingResponse>> getPushSetting(@Path("version") String version);

    /**
     * GET on the path postBlackUser posts to, paged by page and page_size.
     */
    @GET("{version}/black")
    Call<BaseResponse<BlackListResponse>> getBlackListUser(@Path("version") String version, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Replies with the same PushSettingResponse type the GET above returns.
     */
    @POST("{version}/push/setting")
    Call<BaseResponse<PushSettingResponse>> sendPushSetting(@Path("version") String version, @Body PushSettingRequest pushSettingRequest);

    @POST("{version}/match/robot/answer")
    Call<BaseResponse<Void>> reportRobotAnswer(@Path("version") String version, @Body MatchRobotAnswerRequest answerRequest);

    @GET("{version}/match/strategy")
    Call<BaseResponse<MatchStrategyResponse>> getMatchStrategy(@Path("version") String version);

    /**
     * A POST with a converted body whose reply carries no data (Void).
     */
    @POST("{version}/match/robot/questions")
    Call<BaseResponse<Void>> getMatchRobotQuestions(@Path("version") String version, @Body MatchRobotQuestionRequest questionRequest);

    /**
     * The params map follows the QueryMap null rules noted for getFriends.
     */
    @GET("{version}/match")
    Call<BaseResponse<RandomMatchEntity>> getMatch(@Path("version") String version, @QueryMap Map<String, String> params);

    @POST("{version}/match/answer")
    Call<BaseResponse<Void>> reportMatchAnswer(@Path("version") String version, @Body MatchAnswerReportRequest req);

    @POST("{version}/match/end")
    Call<BaseResponse<Void>> reportMatchEnd(@Path("version") String version, @Body MatchEndReportRequest req);

    /**
     * A null trigger_id is left off the query.
     */
    @GET("{version}/match/questions")
    Call<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(@Path("version") String version, @Query("trigger_id") String triggerId);

    /**
     * GET on the path postVipDailyReward posts to; VipDailyRewardResponse declares no fields, so
     * beyond BaseResponse the parsed object carries nothing.
     */
    @GET("{version}/vip/daily_reward")
    Call<BaseResponse<VipDailyRewardResponse>> getVipDailyReward(@Path("version") String version);

    @GET("{version}/discount/first")
    Call<BaseResponse<GetFirstDiscountResponse>> getFirstDiscount(@Path("version") String version);

    /**
     * A POST with no body, so Retrofit sends an empty one; the GET above reads through the same
     * path.
     */
    @POST("{version}/discount/first")
    Call<BaseResponse<PostFirstDiscountResponse>> postFirstDiscount(@Path("version") String version);

    @DELETE("V1/moments/messages")
    Call<BaseResponse<Void>> deleteMomentsMessages();

    @POST("V1/moments/like")
    Call<BaseResponse<MomentsIntegerResponse>> likeMoment(@Body MomentsLikeRequest momentsLikeRequest);

    /**
     * Liking posts a body to V1/moments/like, while unliking deletes V1/moments/{id}/like; both
     * reply with MomentsIntegerResponse.
     */
    @DELETE("V1/moments/{id}/like")
    Call<BaseResponse<MomentsIntegerResponse>> unLikeMoment(@Path("id") long id);

    @GET("{version}/message/template")
    Call<BaseResponse<TemplateResponse>> getMessageTemplate(@Path("version") String version, @Query("language") String language, @Query("page_size") int pageSize, @Query("page") int page);

    /**
     * Returns the nested Moment type that publishMoment also returns, not the list wrapper.
     */
    @GET("V1/moments/{id}")
    Call<BaseResponse<MomentsListResponse.Moment>> getMomentDetail(@Path("id") long id);

    /**
     * The map has Object values; Retrofit turns each into a string through its string conversion,
     * by default toString, and null values throw as in getFriends.
     */
    @GET("{version}/shop/products")
    Call<BaseResponse<ShopProductResponse>> getShopList(@Path("version") String version, @QueryMap Map<String, Object> params);

    /**
     * product_id is a long here, and with page both are always written to the query.
     */
    @GET("{version}/shop/show")
    Call<BaseResponse<ShopShowResponse>> getShopShow(@Path("version") String version, @Query("product_id") long productId, @Query("page") int page);

    /**
     * Paired with the count call below and deleteMomentsMessages on the same messages path.
     */
    @GET("V1/moments/messages")
    Call<BaseResponse<MomentsMessageResponse>> getMomentsMessages(@Query("page") int page, @Query("page_size") int pageSize);

    @GET("V1/moments/messages/count")
    Call<BaseResponse<MomentsIntegerResponse>> getMomentsMessageCount();

    @POST("V1/moments")
    Call<BaseResponse<MomentsListResponse.Moment>> publishMoment(@Body MomentsPublishRequest momentsPublishRequest);

    @POST("V1/moments/comments")
    Call<BaseResponse<MomentsCommentsResponse.Comment>> publishComment(@Body MomentsCommentRequest momentsPostRequest);

    @DELETE("V1/moments/{moments_id}")
    Call<BaseResponse<Void>> deleteMoment(@Path("moments_id") long momentsId);

    @GET("{version}/ad/fyber/config")
    Call<BaseResponse<FyberAdConfigResponse>> getFyberAdConfig(@Path("version") String version, @Query("user_id") long userId);

    @GET("{version}/ad/config")
    Call<BaseResponse<AdConfigResponse>> getAdConfig(@Path("version") String version);

    @GET("{version}/ad/config/scene")
    Call<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(@Path("version") String version);

    /**
     * The plain, Fyber and big shop reward calls share the AdRewardResponse reply type, but each
     * posts its own request class.
     */
    @POST("{version}/ad/reward")
    Call<BaseResponse<AdRewardResponse>> getAdReward(@Path("version") String version, @Body AdConfigRequest adConfigRequest);

    @POST("{version}/ad/fyber/reward")
    Call<BaseResponse<AdRewardResponse>> getFyberAdReward(@Path("version") String version, @Body FyberAdConfigRequest adConfigRequest);

    @GET("V1/moments/tags")
    Call<BaseResponse<MomentsTagsResponse>> getTags(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Unlike the other moments calls this one takes a version and a QueryMap, with the null rules
     * of getFriends.
     */
    @GET("{version}/moments/feed")
    Call<BaseResponse<MomentsListResponse>> getMoments(@Path("version") String version, @QueryMap Map<String, String> params);

    /**
     * A null tag_id is omitted from the query.
     */
    @GET("V1/moments/list")
    Call<BaseResponse<MomentsListResponse>> getMomentsList(@Query("page") int page, @Query("size") int size, @Query("tag_id") String tagId);

    @GET("V1/moments/user")
    Call<BaseResponse<MomentsListResponse>> getUserMomentsList(@Query("page") int page, @Query("size") int size);

    @GET("V1/moments/mine")
    Call<BaseResponse<MomentsListResponse>> getMyMomentsList(@Query("page") int page, @Query("size") int size);

    @POST("{version}/feed/exposure")
    Call<BaseResponse<EmptyResponse>> sendFeedExposure(@Path("version") String version, @Body FeedExposureRequest feedExposureRequest);

    /**
     * Body-less POST with no arguments at all: Retrofit sends an empty body to V1/ad/video_reward.
     */
    @POST("V1/ad/video_reward")
    Call<BaseResponse<Void>> sendVideoAdReward();

    @POST("{version}/guide/report")
    Call<BaseResponse<EmptyResponse>> reportGuide(@Path("version") String version, @Body ReportGuideRequest reportGuideRequest);

    /**
     * Form-encoded: user_ids is one field holding the whole String, so any list of ids must
     * already be joined into it; a null value leaves the field out.
     */
    @FormUrlEncoded
    @POST("{version}/anchor/exposure")
    Call<BaseResponse<Void>> sendAnchorExposure(@Path("version") String version, @Field("user_ids") String userIds);

    @GET("{version}/price/gender")
    Call<BaseResponse<CommodityResponse>> getGenderPrice(@Path("version") String version, @Query("gender") int gender);

    /**
     * Same gender query as getGenderPrice, sent to the quick_match sub-path.
     */
    @GET("{version}/price/gender/quick_match")
    Call<BaseResponse<CommodityResponse>> getGenderPrice2(@Path("version") String version, @Query("gender") int gender);

    @GET("{version}/ad/big_shop")
    Call<BaseResponse<BigShopAdResponse>> getBigShop(@Path("version") String version, @Query("user_id") long userId);

    @POST("{version}/ad/big_shop/reward")
    Call<BaseResponse<AdRewardResponse>> getBigShopReward(@Path("version") String version, @Body BigShopRequest bigShopRequest);

    @GET("{version}/banner")
    Call<BaseResponse<BannerResponse>> getBanner(@Path("version") String version, @Query("user_id") long userId);

    /**
     * A single file part as in uploadImage, posted to the media path instead.
     */
    @Multipart
    @POST("{version}/media/upload")
    Call<BaseResponse<UploadMediaResponse>> uploadMedia(@Path("version") String version, @Part MultipartBody.Part file);

    /**
     * app_version is a String and is omitted when null; app_id is an int and is always sent.
     */
    @GET("{version}/app/version")
    Call<BaseResponse<AppVersionResponse>> getAppVersionInfo(@Path("version") String version, @Query("app_version") String appVersion, @Query("app_id") int appId);

    /**
     * Both ids are Strings here, so either one is left off the query when null.
     */
    @GET("{version}/live/video_config")
    Call<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(@Path("version") String version, @Query("room_id") String roomId, @Query("user_id") String userId);
}
