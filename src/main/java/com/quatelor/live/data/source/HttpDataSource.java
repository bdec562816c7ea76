/*
 * Lists the backend calls as methods that each return a Call whose BaseResponse carries the named
 * payload type. Inputs arrive in four shapes: typed request objects, raw RequestBody values,
 * multipart file parts, and plain values or String maps built by the caller. A Void payload can
 * only be null, so those calls are judged by the response envelope alone. Several calls, mostly
 * the moments ones, take no version string at all.
 */
package com.quatelor.live.data.source;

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
import unnamed.Call;

/**
 * The backend API as the app calls it. The first String of most calls is the API version ("V1",
 * "V2", "V3"); the access token travels in a header that the HTTP client adds.
 */
public interface HttpDataSource {
    /**
     * Profile fields travel as a RequestBody next to a file part in the same request; userLogin
     * takes the same pair.
     */
    Call<BaseResponse<UserInfoEntity>> updateUserInfo(String version, RequestBody info, MultipartBody.Part file);

    /**
     * The user id is a long here, while getMatchUserQuestions takes the uid as a String.
     */
    Call<BaseResponse<UserInfoEntity>> getUserInfo(String version, long userId);

    Call<BaseResponse<UserInfoEntity>> userLogin(String version, RequestBody registerInfoRequest, MultipartBody.Part file);

    /**
     * Only the version is passed, so no argument identifies the user.
     */
    Call<BaseResponse<UserInfoEntity>> userAutoSignIn(String version);

    /**
     * One of the calls with no version argument.
     */
    Call<BaseResponse<Void>> userEvaluation(EvaluationRequest evaluationRequest);

    /**
     * Returns a UserInfoEntity payload even though it ends the session.
     */
    Call<BaseResponse<UserInfoEntity>> userLogOut(String version);

    /**
     * tag_mac and tag_ua are passed as raw Strings; the caller builds both values.
     */
    Call<BaseResponse<AppConfigResponse>> getAppConfig(String version, String tag_mac, String tag_ua);

    /**
     * The payload is an untyped map from String to Object, so callers must cast each value they
     * read.
     */
    Call<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(String version);

    Call<BaseResponse<Void>> heatMatchUnlock(String version, HeartbeatUnlockRequest heartbeatUnlockRequest);

    /**
     * Returns an EmptyResponse payload, unlike cancelMatch below, which returns Void.
     */
    Call<BaseResponse<EmptyResponse>> unlockRandomMatch(String version);

    Call<BaseResponse<Void>> cancelMatch(String version);

    /**
     * Adding a block takes a request object, while removeBlackUser only needs the blocked user's
     * id.
     */
    Call<BaseResponse<BlackUserResponse>> postBlackUser(String version, BlackFriendRequest body);

    Call<BaseResponse<Void>> removeBlackUser(String version, long block_user_id);

    /**
     * The body is a raw RequestBody, so the caller is in charge of its format and content type.
     */
    Call<BaseResponse<CollectFriendResponse>> putCollectFriend(String version, RequestBody requestBody);

    Call<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(String version, long target_user_id);

    /**
     * Page-numbered: page and page_size select the slice.
     */
    Call<BaseResponse<FriendRecommendListResponse>> getFriendRecommend(String version, int page, int page_size);

    /**
     * Every query value must already be a String in the map.
     */
    Call<BaseResponse<FriendListResponse>> getFriends(String version, Map<String, String> data);

    Call<BaseResponse<FriendRelationResponse>> getFriend(String version, long friend_id);

    Call<BaseResponse<PostFriendResponse>> postFriend(String version, PostFriendRequest postFriendRequest);

    Call<BaseResponse<EmptyResponse>> destroyUser(String version);

    Call<BaseResponse<Void>> deleteFriend(String version, long friend_id);

    /**
     * Paged by an opaque cursor string, whereas getFairyBoardHot pages by number and
     * getFairyBoardPush takes no paging value.
     */
    Call<BaseResponse<FairyBoardResponseData>> getFairyBoardList(String version, int tab_id, String language, String country_tag, String cursor);

    Call<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(String version, int page, String language, String country_tag);

    Call<BaseResponse<FairyBoardResponseData>> getFairyBoardPush(String version, String language, String country_tag);

    /**
     * Filters arrive as a String map, like getFriends.
     */
    Call<BaseResponse<DreamLoverResponseData>> getDreamLover(String version, Map<String, String> data);

    /**
     * count sets how many users to ask for.
     */
    Call<BaseResponse<NewFeedUserResponse>> getNewFeedUsers(String version, int count);

    Call<BaseResponse<UserTotalPayResponse>> getUserTotalPay(String version);

    /**
     * The request object goes in and a MatchPCResponse comes back.
     */
    Call<BaseResponse<MatchPCResponse>> requestSuperTransformFriend(String version, MatchPCRequest body);

    /**
     * Sends one multipart file; the returned UploadImageResponse is the same type updatePhotoImage
     * returns.
     */
    Call<BaseResponse<UploadImageResponse>> uploadImage(String version, MultipartBody.Part file);

    /**
     * Images are addressed by an int id, the same id updatePhotoImage takes.
     */
    Call<BaseResponse<Void>> deleteImage(String version, int user_image_id);

    /**
     * Neither this call nor getInterest takes a version string.
     */
    Call<BaseResponse<Void>> updateInterest(RequestBody requestBody);

    Call<BaseResponse<InterestResponse>> getInterest();

    /**
     * Sends a new file for the image with this user_image_id.
     */
    Call<BaseResponse<UploadImageResponse>> updatePhotoImage(String version, MultipartBody.Part file, int user_image_id);

    /**
     * The new image order is sent as a raw RequestBody.
     */
    Call<BaseResponse<ImageOrderResponse>> updateImageOrder(String version, RequestBody map);

    /**
     * Both gift lists page by a single page number.
     */
    Call<BaseResponse<CommodityResponse>> requestGiftGuideList(String version, int page);

    Call<BaseResponse<CommodityResponse>> requestGiftList(String version, int pageIndex);

    Call<BaseResponse<ConsumeCoinsResponse>> consumeCoins(String version, ConsumeCoinsRequest consumeCoinsRequest);

    /**
     * user_id is a String here, while most other calls take user ids as long.
     */
    Call<BaseResponse<CommodityResponse>> getCommodityPrice(String version, String user_id);

    /**
     * Price depends on type, the target user's id and a gender value.
     */
    Call<BaseResponse<CommodityResponse>> getMediaCallPrice(String version, int type, long target_user_id, int gender);

    Call<BaseResponse<Void>> sendLiveImage(String version, LiveImageRequest liveImageRequest);

    Call<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(String version);

    Call<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(String version, HeartMatchLikeRequest heartMatchLikeRequest);

    Call<BaseResponse<HeartMatchEntity>> heatMatch(String version, Map<String, String> map);

    /**
     * Overloaded: this form sends only the body, the next one adds a file part; Java chooses by
     * argument count.
     */
    Call<BaseResponse<Void>> reportUser(String version, RequestBody reportRequest);

    Call<BaseResponse<Void>> reportUser(String version, RequestBody info, MultipartBody.Part file);

    Call<BaseResponse<GetAwardResponse>> getAward(String version);

    /**
     * putAward returns an AwardResponse, while postAward with the same arguments returns Void.
     */
    Call<BaseResponse<AwardResponse>> putAward(String version, RequestBody body);

    Call<BaseResponse<Void>> postAward(String version, RequestBody body);

    /**
     * No version; the comment is addressed by both its moment_id and comment_id.
     */
    Call<BaseResponse<Void>> deleteComment(long moment_id, long comment_id);

    /**
     * Google subscription and product orders both send a raw RequestBody.
     */
    Call<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(String version, RequestBody body);

    Call<BaseResponse<UserGoldResponse>> getUserGold(String version);

    Call<BaseResponse<InvitationResponse>> postInvitationCode(String version, InvitationCodeRequest body);

    Call<BaseResponse<EmptyResponse>> reportIMStrategy(String version, IMStrategyRequest imStrategyRequest);

    Call<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(String version, RequestBody body);

    Call<BaseResponse<VipStatusResponse>> getVipStatus(String version);

    Call<BaseResponse<PostVipDailyRewardResponse>> postVipDailyReward(String version, VipPostRequest body);

    /**
     * putOrder and postOrder share one signature and one payload type.
     */
    Call<BaseResponse<OrderResponse>> putOrder(String version, RequestBody body);

    Call<BaseResponse<OrderResponse>> postOrder(String version, RequestBody body);

    /**
     * type selects which order count is returned.
     */
    Call<BaseResponse<OrderCountResponse>> getOrderCount(String version, int type);

    /**
     * Sends the text and a target value as plain Strings.
     */
    Call<BaseResponse<TranslateResponse>> translate(String version, String text, String target);

    /**
     * Neither VIP discount call takes a version string.
     */
    Call<BaseResponse<VipDiscountConfigResponse>> getVipDiscountConfig();

    Call<BaseResponse<VipDiscountPopupResponse>> getVipDiscountPopup();

    Call<BaseResponse<Void>> unlockDreamLover(String version, UnlockDreamLoverRequest unlockDreamLoverRequest);

    /**
     * Paged by page and size, with sort passed as a String.
     */
    Call<BaseResponse<MomentsLikesResponse>> getMomentsLikes(int page, int size, long moments_id, String sort);

    /**
     * type is an int chosen by the caller; the payload is the upload target.
     */
    Call<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(String version, int type);

    Call<BaseResponse<Void>> sendLiveVideo(String version, LiveRecordRequest liveRecordRequest);

    /**
     * reply_id is a String, unlike the numeric moment_id.
     */
    Call<BaseResponse<MomentsCommentsResponse>> getMomentsComments(int page, int page_size, long moment_id, String sort_by, String reply_id);

    Call<BaseResponse<AddFriendResponse>> addFriend(String version, AddFriendRequest addFriendRequest);

    /**
     * Takes no version string.
     */
    Call<BaseResponse<Void>> sendPushToken(PushTokenRequest pushTokenRequest);

    Call<BaseResponse<UserConfigResponse>> getUserConfig(String version);

    Call<BaseResponse<PushConfigListResponse>> getPushConfigList(String version);

    Call<BaseResponse<PushSettingResponse>> getPushSetting(String version);

    /**
     * Page-numbered like getFriendRecommend.
     */
    Call<BaseResponse<BlackListResponse>> getBlackListUser(String version, int page, int page_size);

    Call<BaseResponse<PushSettingResponse>> sendPushSetting(String version, PushSettingRequest pushSettingRequest);

    Call<BaseResponse<Void>> reportRobotAnswer(String version, MatchRobotAnswerRequest answerRequest);

    Call<BaseResponse<MatchStrategyResponse>> getMatchStrategy(String version);

    Call<BaseResponse<Void>> getMatchRobotQuestions(String version, MatchRobotQuestionRequest questionRequest);

    /**
     * Match parameters arrive as a String map built by the caller.
     */
    Call<BaseResponse<RandomMatchEntity>> getMatch(String version, Map<String, String> params);

    Call<BaseResponse<Void>> reportMatchAnswer(String version, MatchAnswerReportRequest req);

    Call<BaseResponse<Void>> reportMatchEnd(String version, MatchEndReportRequest req);

    /**
     * The uid is passed as a String.
     */
    Call<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(String version, String uid);

    Call<BaseResponse<VipDailyRewardResponse>> getVipDailyReward(String version);

    Call<BaseResponse<GetFirstDiscountResponse>> getFirstDiscount(String version);

    Call<BaseResponse<PostFirstDiscountResponse>> postFirstDiscount(String version);

    /**
     * No version or argument at all.
     */
    Call<BaseResponse<Void>> deleteMomentsMessages();

    Call<BaseResponse<MomentsIntegerResponse>> likeMoment(MomentsLikeRequest momentsLikeRequest);

    /**
     * Unliking needs only the moment id, while liking takes a request object.
     */
    Call<BaseResponse<MomentsIntegerResponse>> unLikeMoment(long id);

    /**
     * Templates are filtered by img_type and paged by page and pageSize.
     */
    Call<BaseResponse<TemplateResponse>> getMessageTemplate(String version, String img_type, int page, int pageSize);

    Call<BaseResponse<MomentsListResponse.Moment>> getMomentDetail(long id);

    /**
     * The only map here with Object values; the other maps hold Strings.
     */
    Call<BaseResponse<ShopProductResponse>> getShopList(String version, Map<String, Object> params);

    /**
     * product_id is a long, paged by page.
     */
    Call<BaseResponse<ShopShowResponse>> getShopShow(String version, long product_id, int page);

    /**
     * Page-numbered, with no version string.
     */
    Call<BaseResponse<MomentsMessageResponse>> getMomentsMessages(int page, int page_size);

    Call<BaseResponse<MomentsIntegerResponse>> getMomentsMessageCount();

    /**
     * Returns the stored Moment, the same type getMomentDetail returns.
     */
    Call<BaseResponse<MomentsListResponse.Moment>> publishMoment(MomentsPublishRequest momentsPublishRequest);

    Call<BaseResponse<MomentsCommentsResponse.Comment>> publishComment(MomentsCommentRequest momentsPostRequest);

    /**
     * Only the moment id is sent.
     */
    Call<BaseResponse<Void>> deleteMoment(long moments_id);

    /**
     * Looks up the config by a long ad_product_id, like getBigShop and getBanner.
     */
    Call<BaseResponse<FyberAdConfigResponse>> getFyberAdConfig(String version, long ad_product_id);

    Call<BaseResponse<AdConfigResponse>> getAdConfig(String version);

    Call<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(String version);

    /**
     * getAdReward and getFyberAdReward return the same payload type from different request types.
     */
    Call<BaseResponse<AdRewardResponse>> getAdReward(String version, AdConfigRequest adConfigRequest);

    Call<BaseResponse<AdRewardResponse>> getFyberAdReward(String version, FyberAdConfigRequest adConfigRequest);

    Call<BaseResponse<MomentsTagsResponse>> getTags(int page, int page_size);

    /**
     * Versioned and driven by a String map, while the three list calls below take page, size and
     * no version.
     */
    Call<BaseResponse<MomentsListResponse>> getMoments(String version, Map<String, String> params);

    Call<BaseResponse<MomentsListResponse>> getMomentsList(int page, int size, String tagId);

    Call<BaseResponse<MomentsListResponse>> getUserMomentsList(int page, int size);

    Call<BaseResponse<MomentsListResponse>> getMyMomentsList(int page, int size);

    /**
     * Returns an EmptyResponse payload.
     */
    Call<BaseResponse<EmptyResponse>> sendFeedExposure(String version, FeedExposureRequest feedExposureRequest);

    /**
     * No argument at all.
     */
    Call<BaseResponse<Void>> sendVideoAdReward();

    Call<BaseResponse<EmptyResponse>> reportGuide(String version, ReportGuideRequest reportGuideRequest);

    /**
     * Several user ids travel together in one String.
     */
    Call<BaseResponse<Void>> sendAnchorExposure(String version, String user_ids);

    /**
     * getGenderPrice and getGenderPrice2 share one signature and payload type.
     */
    Call<BaseResponse<CommodityResponse>> getGenderPrice(String version, int gender);

    Call<BaseResponse<CommodityResponse>> getGenderPrice2(String version, int gender);

    Call<BaseResponse<BigShopAdResponse>> getBigShop(String version, long ad_product_id);

    /**
     * Returns the same AdRewardResponse type as the other reward calls.
     */
    Call<BaseResponse<AdRewardResponse>> getBigShopReward(String version, BigShopRequest bigShopRequest);

    Call<BaseResponse<BannerResponse>> getBanner(String version, long ad_product_id);

    Call<BaseResponse<UploadMediaResponse>> uploadMedia(String version, MultipartBody.Part file);

    /**
     * app_version is a String and appId an int.
     */
    Call<BaseResponse<AppVersionResponse>> getAppVersionInfo(String version, String app_version, int appId);

    /**
     * tag_ua and gz are passed as raw Strings.
     */
    Call<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(String version, String tag_ua, String gz);
}
