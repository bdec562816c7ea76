/*
 * Implements HttpDataSource by forwarding each call to one ServerApiService object and returning
 * that object's Call without executing it. A process-wide instance is created lazily by
 * double-checked locking on a volatile field. It owns a ServiceFactoryRegistry, which its
 * constructor fills with a factory for ServerApiService, and a map of created services keyed by
 * class name. Every public method goes through getService, which under the instance lock returns
 * the cached service or builds and caches one via the registry. destroyInstance only clears the
 * static reference, so the next getInstance starts over with a fresh registry and an empty cache.
 */
package com.quatelor.live.data.source.http;

import com.common.architecture.http.base.BaseResponse;
import com.quatelor.live.data.source.HttpDataSource;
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
import com.quatelor.live.data.source.http.service.ServerApiService;
import com.quatelor.live.data.source.http.service.ServerApiServiceFactory;
import com.quatelor.live.data.source.http.service.ServiceFactory;
import com.quatelor.live.data.source.http.service.ServiceFactoryRegistry;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.Call;

/**
 * Besides the service cache and its registry, the class holds no per-request state. Every
 * operation's arguments, including any token, go straight to the service, so one instance serves
 * all callers.
 */
public class HttpDataSourceImpl implements HttpDataSource {
    /**
     * volatile makes the unlocked read in getInstance see a fully constructed object once another
     * thread has published it. Without it the double-checked pattern could expose a partly
     * initialised instance. The field is null until first use and again after destroyInstance.
     */
    private static volatile HttpDataSourceImpl INSTANCE = null;
    /**
     * Holds service objects keyed by fully qualified class name and is filled only by getService.
     * A plain HashMap is enough because every read and write happens inside that synchronized
     * method. Nothing in this class removes an entry, so a service is rebuilt only when a new
     * instance is created after destroyInstance.
     */
    private Map<String, Object> mService = new HashMap<>();
    /**
     * Maps service classes to the factories that getService uses on a cache miss. It is populated
     * in the constructor and not changed afterwards by this class.
     */
    private ServiceFactoryRegistry serviceFactoryRegistry;

    /**
     * Private so that instances come only from getInstance. Any service class requested through
     * getService must be registered here, or getService throws on its first use.
     */
    private HttpDataSourceImpl() {
        serviceFactoryRegistry = new ServiceFactoryRegistry();
        // This is the only registration made here. Trace: the first delegating call misses the
        // cache, getFactory returns this factory, create() builds the service, and the result is
        // cached under the class name for every later call.
        serviceFactoryRegistry.append(ServerApiService.class, new ServerApiServiceFactory());
    }

    /**
     * Clears the singleton without taking the class lock and without touching the old instance,
     * whose cached service keeps working for anyone still holding it. The next getInstance
     * constructs a new instance, so the service is created again on its next use.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Returns the shared instance, creating it on the first call and on the first call after
     * destroyInstance.
     */
    public static HttpDataSourceImpl getInstance() {
        // Unlocked fast path: once the instance exists, callers return without contending for the
        // class lock.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // Checked again under the lock because two threads can both see null above.
                // Without this check each would build its own instance, the later assignment would
                // replace the first, and callers would end up with different service caches.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    // Returns the cached service, creating it with its registered factory on first use.
    private synchronized <Service> Service getService(Class<Service> serviceClass) {
        // Lookup is by getName() rather than by the Class object, and the unchecked cast is relied
        // on only after the type test below.
        Service service = (Service) mService.get(serviceClass.getName());
        // A hit needs a non-null entry that is an instance of serviceClass. Any other value falls
        // through and is replaced by a freshly created service under the same key.
        if (service != null && serviceClass.isAssignableFrom(service.getClass())) {
            return service;
        }

        // Reached only on a miss, so the registry is consulted once per service class while the
        // cached entry stays valid.
        ServiceFactory factory = serviceFactoryRegistry.getFactory(serviceClass);

        // An unregistered class fails with a RuntimeException naming it instead of returning null.
        // Nothing is cached on failure, so every later request for that class throws again.
        if (factory == null) {
            throw new RuntimeException(String.format("Need to registry service factory for %s in constructor", serviceClass.getName()));
        } else {
            // create() runs while the instance lock is held, so concurrent first requests produce
            // a single service. A slow factory also blocks every other delegating call until it
            // returns.
            service = (Service) factory.create();
            // Caching here is what makes later calls reuse the same service object instead of
            // going back to the factory each time.
            mService.put(serviceClass.getName(), service);
            return service;
        }
    }

    /**
     * Every method below follows this pattern: fetch the cached ServerApiService through
     * getService, which briefly takes the instance lock, call the method of the same name with the
     * arguments in the same order, and return its Call as is. Nothing here executes the call,
     * checks arguments or inspects the BaseResponse, so null tokens, bodies or file parts reach
     * the service unchanged.
     */
    @Override
    public Call<BaseResponse<UserInfoEntity>> updateUserInfo(String api_token, RequestBody info, MultipartBody.Part file) {
        return getService(ServerApiService.class).updateUserInfo(api_token, info, file);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> getUserInfo(String token, long userId) {
        return getService(ServerApiService.class).getUserInfo(token, userId);
    }

    /**
     * Shares updateUserInfo's multipart shape: a RequestBody of fields plus one MultipartBody.Part
     * file, both forwarded without being built or validated here.
     */
    @Override
    public Call<BaseResponse<UserInfoEntity>> userLogin(String token, RequestBody registerInfoRequest, MultipartBody.Part file) {
        return getService(ServerApiService.class).userLogin(token, registerInfoRequest, file);
    }

    @Override
    public Call<BaseResponse<UserInfoEntity>> userAutoSignIn(String token) {
        return getService(ServerApiService.class).userAutoSignIn(token);
    }

    /**
     * One of several methods with no token parameter. This class adds none, so the request carries
     * only what the service's own setup supplies.
     */
    @Override
    public Call<BaseResponse<Void>> userEvaluation(EvaluationRequest evaluationRequest) {
        return getService(ServerApiService.class).userEvaluation(evaluationRequest);
    }

    /**
     * The declared payload is UserInfoEntity, the same type login returns, so callers of logout
     * receive that type rather than an empty one.
     */
    @Override
    public Call<BaseResponse<UserInfoEntity>> userLogOut(String api_token) {
        return getService(ServerApiService.class).userLogOut(api_token);
    }

    /**
     * tag_mac and tag_ua are plain strings forwarded verbatim; this class neither fills them in
     * nor checks them.
     */
    @Override
    public Call<BaseResponse<AppConfigResponse>> getAppConfig(String api_token, String tag_mac, String tag_ua) {
        return getService(ServerApiService.class).getAppConfig(api_token, tag_mac, tag_ua);
    }

    /**
     * The payload is an untyped HashMap<String, Object>, so callers must cast each value
     * themselves.
     */
    @Override
    public Call<BaseResponse<HashMap<String, Object>>> getFirebaseEvent(String api_token) {
        return getService(ServerApiService.class).getFirebaseEvent(api_token);
    }

    /**
     * The unlock's data comes entirely from the HeartbeatUnlockRequest body; only the token is
     * passed alongside it.
     */
    @Override
    public Call<BaseResponse<Void>> heatMatchUnlock(String api_token, HeartbeatUnlockRequest heartbeatUnlockRequest) {
        return getService(ServerApiService.class).heatMatchUnlock(api_token, heartbeatUnlockRequest);
    }

    /**
     * Payload types differ between neighbouring methods: unlockRandomMatch uses EmptyResponse
     * while cancelMatch uses Void, so callers must not assume one common empty type.
     */
    @Override
    public Call<BaseResponse<EmptyResponse>> unlockRandomMatch(String api_token) {
        return getService(ServerApiService.class).unlockRandomMatch(api_token);
    }

    @Override
    public Call<BaseResponse<Void>> cancelMatch(String api_token) {
        return getService(ServerApiService.class).cancelMatch(api_token);
    }

    /**
     * Blocking and unblocking are asymmetric. postBlackUser sends a BlackFriendRequest body and
     * gets BlackUserResponse back, while removeBlackUser sends only the id as a long.
     */
    @Override
    public Call<BaseResponse<BlackUserResponse>> postBlackUser(String api_token, BlackFriendRequest body) {
        return getService(ServerApiService.class).postBlackUser(api_token, body);
    }

    @Override
    public Call<BaseResponse<Void>> removeBlackUser(String api_token, long block_user_id) {
        return getService(ServerApiService.class).removeBlackUser(api_token, block_user_id);
    }

    /**
     * The collect request is a RequestBody built by the caller, so its content type and fields are
     * decided before this method is reached.
     */
    @Override
    public Call<BaseResponse<CollectFriendResponse>> putCollectFriend(String api_token, RequestBody requestBody) {
        return getService(ServerApiService.class).putCollectFriend(api_token, requestBody);
    }


    @Override
    public Call<BaseResponse<FriendCollectResponse>> getFriendCollectStatus(String api_token, long target_user_id) {
        return getService(ServerApiService.class).getFriendCollectStatus(api_token, target_user_id);
    }

    /**
     * page and page_size are forwarded as given; no bounds are applied, so zero or negative values
     * reach the service.
     */
    @Override
    public Call<BaseResponse<FriendRecommendListResponse>> getFriendRecommend(String api_token, int page, int page_size) {
        return getService(ServerApiService.class).getFriendRecommend(api_token, page, page_size);
    }

    /**
     * The map is handed on as the same object, not copied here, and its keys and values are
     * whatever the caller put in.
     */
    @Override
    public Call<BaseResponse<FriendListResponse>> getFriends(String api_token, Map<String, String> data) {
        return getService(ServerApiService.class).getFriends(api_token, data);
    }

    @Override
    public Call<BaseResponse<FriendRelationResponse>> getFriend(String api_token, long friend_id) {
        return getService(ServerApiService.class).getFriend(api_token, friend_id);
    }

    @Override
    public Call<BaseResponse<PostFriendResponse>> postFriend(String api_token, PostFriendRequest postFriendRequest) {
        return getService(ServerApiService.class).postFriend(api_token, postFriendRequest);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> destroyUser(String api_token) {
        return getService(ServerApiService.class).destroyUser(api_token);
    }

    @Override
    public Call<BaseResponse<Void>> deleteFriend(String api_token, long friend_id) {
        return getService(ServerApiService.class).deleteFriend(api_token, friend_id);
    }

    /**
     * The three FairyBoard methods share one payload type but differ in paging: getFairyBoardList
     * passes an opaque cursor, getFairyBoardHot a page number, and getFairyBoardPush neither.
     */
    @Override
    public Call<BaseResponse<FairyBoardResponseData>> getFairyBoardList(String api_token, int tab_id, String language, String country_tag, String cursor) {
        return getService(ServerApiService.class).getFairyBoardList(api_token, tab_id, language, country_tag, cursor);
    }

    @Override
    public Call<BaseResponse<FairyBoardResponseData>> getFairyBoardHot(String api_token, int page, String language, String country_tag) {
        return getService(ServerApiService.class).getFairyBoardHot(api_token, page, language, country_tag);
    }

    @Override
    public Call<BaseResponse<FairyBoardResponseData>> getFairyBoardPush(String api_token, String language, String country_tag) {
        return getService(ServerApiService.class).getFairyBoardPush(api_token, language, country_tag);
    }

    /**
     * Filters travel as a string map, as in getFriends and heatMatch, so building the right keys
     * is the caller's job.
     */
    @Override
    public Call<BaseResponse<DreamLoverResponseData>> getDreamLover(String api_token, Map<String, String> data) {
        return getService(ServerApiService.class).getDreamLover(api_token, data);
    }

    /**
     * count is an int forwarded unchanged; zero or negative counts are not rejected here.
     */
    @Override
    public Call<BaseResponse<NewFeedUserResponse>> getNewFeedUsers(String api_token, int count) {
        return getService(ServerApiService.class).getNewFeedUsers(api_token, count);
    }

    @Override
    public Call<BaseResponse<UserTotalPayResponse>> getUserTotalPay(String api_token) {
        return getService(ServerApiService.class).getUserTotalPay(api_token);
    }

    @Override
    public Call<BaseResponse<MatchPCResponse>> requestSuperTransformFriend(String api_token, MatchPCRequest body) {
        return getService(ServerApiService.class).requestSuperTransformFriend(api_token, body);
    }

    /**
     * uploadImage, updatePhotoImage and uploadMedia all take a ready-made MultipartBody.Part, so
     * this class does no file reading or encoding.
     */
    @Override
    public Call<BaseResponse<UploadImageResponse>> uploadImage(String api_token, MultipartBody.Part file) {
        return getService(ServerApiService.class).uploadImage(api_token, file);
    }

    /**
     * user_image_id is an int here, while most other ids in this class are long, so the value must
     * fit the int range before the call.
     */
    @Override
    public Call<BaseResponse<Void>> deleteImage(String api_token, int user_image_id) {
        return getService(ServerApiService.class).deleteImage(api_token, user_image_id);
    }

    /**
     * updateInterest and getInterest carry no token or user id from this layer.
     */
    @Override
    public Call<BaseResponse<Void>> updateInterest(RequestBody requestBody) {
        return getService(ServerApiService.class).updateInterest(requestBody);
    }

    @Override
    public Call<BaseResponse<InterestResponse>> getInterest() {
        return getService(ServerApiService.class).getInterest();
    }

    /**
     * Takes a file part together with the int user_image_id that deleteImage also uses, and
     * forwards them in that order.
     */
    @Override
    public Call<BaseResponse<UploadImageResponse>> updatePhotoImage(String api_token, MultipartBody.Part file, int user_image_id) {
        return getService(ServerApiService.class).updatePhotoImage(api_token, file, user_image_id);
    }

    /**
     * The parameter named map is a RequestBody built by the caller, so the ordering data must
     * already be serialised.
     */
    @Override
    public Call<BaseResponse<ImageOrderResponse>> updateImageOrder(String api_token, RequestBody map) {
        return getService(ServerApiService.class).updateImageOrder(api_token, map);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> requestGiftGuideList(String api_token, int page) {
        return getService(ServerApiService.class).requestGiftGuideList(api_token, page);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> requestGiftList(String api_token, int pageIndex) {
        return getService(ServerApiService.class).requestGiftList(api_token, pageIndex);
    }


    /**
     * consumeCoins sends a typed ConsumeCoinsRequest; this class does not check balances or
     * amounts first.
     */
    @Override
    public Call<BaseResponse<ConsumeCoinsResponse>> consumeCoins(String api_token, ConsumeCoinsRequest consumeCoinsRequest) {
        return getService(ServerApiService.class).consumeCoins(api_token, consumeCoinsRequest);
    }

    /**
     * user_id is a String here, unlike the long ids used elsewhere, so the caller does any
     * conversion.
     */
    @Override
    public Call<BaseResponse<CommodityResponse>> getCommodityPrice(String api_token, String user_id) {
        return getService(ServerApiService.class).getCommodityPrice(api_token, user_id);
    }

    /**
     * type and gender are bare ints whose allowed values are not checked here; target_user_id is a
     * long.
     */
    @Override
    public Call<BaseResponse<CommodityResponse>> getMediaCallPrice(String api_token, int type, long target_user_id, int gender) {
        return getService(ServerApiService.class).getMediaCallPrice(api_token, type, target_user_id, gender);
    }

    @Override
    public Call<BaseResponse<Void>> sendLiveImage(String api_token, LiveImageRequest liveImageRequest) {
        return getService(ServerApiService.class).sendLiveImage(api_token, liveImageRequest);
    }

    @Override
    public Call<BaseResponse<HeartMatchCountResponse>> getHeartMatchCount(String api_token) {
        return getService(ServerApiService.class).getHeartMatchCount(api_token);
    }

    @Override
    public Call<BaseResponse<HeartMatchLikeResponse>> heatMatchLike(String api_token, HeartMatchLikeRequest heartMatchLikeRequest) {
        return getService(ServerApiService.class).heatMatchLike(api_token, heartMatchLikeRequest);
    }

    @Override
    public Call<BaseResponse<HeartMatchEntity>> heatMatch(String api_token, Map<String, String> map) {
        return getService(ServerApiService.class).heatMatch(api_token, map);
    }

    /**
     * reportUser is overloaded. This form sends only a RequestBody and the next adds a file part;
     * Java picks the overload by argument count and types.
     */
    @Override
    public Call<BaseResponse<Void>> reportUser(String api_token, RequestBody reportRequest) {
        return getService(ServerApiService.class).reportUser(api_token, reportRequest);
    }

    /**
     * The multipart form of reportUser. Its token parameter is named token rather than api_token,
     * but it is forwarded in the same first position.
     */
    @Override
    public Call<BaseResponse<Void>> reportUser(String token, RequestBody info, MultipartBody.Part file) {
        return getService(ServerApiService.class).reportUser(token, info, file);
    }

    /**
     * getAward, putAward and postAward reach three distinct service methods, with payloads
     * GetAwardResponse, AwardResponse and Void respectively.
     */
    @Override
    public Call<BaseResponse<GetAwardResponse>> getAward(String api_token) {
        return getService(ServerApiService.class).getAward(api_token);
    }

    @Override
    public Call<BaseResponse<AwardResponse>> putAward(String api_token, RequestBody body) {
        return getService(ServerApiService.class).putAward(api_token, body);
    }

    @Override
    public Call<BaseResponse<Void>> postAward(String api_token, RequestBody body) {
        return getService(ServerApiService.class).postAward(api_token, body);
    }

    /**
     * deleteComment needs both the moment id and the comment id and carries no token from this
     * layer.
     */
    @Override
    public Call<BaseResponse<Void>> deleteComment(long moment_id, long comment_id) {
        return getService(ServerApiService.class).deleteComment(moment_id, comment_id);
    }

    /**
     * The two Google order methods take RequestBody objects built by the caller, and their content
     * is not inspected here.
     */
    @Override
    public Call<BaseResponse<GoogleSubscriptionResponse>> postGoogleSubscriptionOrder(String token, RequestBody body) {
        return getService(ServerApiService.class).postGoogleSubscriptionOrder(token, body);
    }

    @Override
    public Call<BaseResponse<UserGoldResponse>> getUserGold(String api_token) {
        return getService(ServerApiService.class).getUserGold(api_token);
    }

    @Override
    public Call<BaseResponse<InvitationResponse>> postInvitationCode(String token, InvitationCodeRequest body) {
        return getService(ServerApiService.class).postInvitationCode(token, body);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> reportIMStrategy(String api_token, IMStrategyRequest imStrategyRequest) {
        return getService(ServerApiService.class).reportIMStrategy(api_token, imStrategyRequest);
    }

    @Override
    public Call<BaseResponse<GooglePurchaseResponse>> postGoogleProductOrder(String token, RequestBody body) {
        return getService(ServerApiService.class).postGoogleProductOrder(token, body);
    }

    @Override
    public Call<BaseResponse<VipStatusResponse>> getVipStatus(String api_token) {
        return getService(ServerApiService.class).getVipStatus(api_token);
    }

    /**
     * Pairs with getVipDailyReward below. This class keeps no record of whether a reward was
     * already claimed, so every repeat call reaches the service.
     */
    @Override
    public Call<BaseResponse<PostVipDailyRewardResponse>> postVipDailyReward(String token, VipPostRequest body) {
        return getService(ServerApiService.class).postVipDailyReward(token, body);
    }

    /**
     * putOrder and postOrder share argument and result types and differ only in the service method
     * they call.
     */
    @Override
    public Call<BaseResponse<OrderResponse>> putOrder(String token, RequestBody body) {
        return getService(ServerApiService.class).putOrder(token, body);
    }

    @Override
    public Call<BaseResponse<OrderResponse>> postOrder(String token, RequestBody body) {
        return getService(ServerApiService.class).postOrder(token, body);
    }

    /**
     * type is forwarded as an int with no range check.
     */
    @Override
    public Call<BaseResponse<OrderCountResponse>> getOrderCount(String api_token, int type) {
        return getService(ServerApiService.class).getOrderCount(api_token, type);
    }

    /**
     * text and target are forwarded as plain strings; empty text is not filtered out here.
     */
    @Override
    public Call<BaseResponse<TranslateResponse>> translate(String token, String text, String target) {
        return getService(ServerApiService.class).translate(token, text, target);
    }

    /**
     * Both VIP discount methods take no arguments at all, so nothing from the caller shapes these
     * requests.
     */
    @Override
    public Call<BaseResponse<VipDiscountConfigResponse>> getVipDiscountConfig() {
        return getService(ServerApiService.class).getVipDiscountConfig();
    }

    @Override
    public Call<BaseResponse<VipDiscountPopupResponse>> getVipDiscountPopup() {
        return getService(ServerApiService.class).getVipDiscountPopup();
    }

    @Override
    public Call<BaseResponse<Void>> unlockDreamLover(String api_token, UnlockDreamLoverRequest unlockDreamLoverRequest) {
        return getService(ServerApiService.class).unlockDreamLover(api_token, unlockDreamLoverRequest);
    }

    /**
     * Moment queries take paging values and ids but no token; sort is a free string passed
     * through.
     */
    @Override
    public Call<BaseResponse<MomentsLikesResponse>> getMomentsLikes(int page, int size, long moments_id, String sort) {
        return getService(ServerApiService.class).getMomentsLikes(page, size, moments_id, sort);
    }

    /**
     * Returns a MediaUploadResponse for an int type; no upload happens in this method.
     */
    @Override
    public Call<BaseResponse<MediaUploadResponse>> getMediaUploadUrl(String api_token, int type) {
        return getService(ServerApiService.class).getMediaUploadUrl(api_token, type);
    }

    @Override
    public Call<BaseResponse<Void>> sendLiveVideo(String api_token, LiveRecordRequest liveRecordRequest) {
        return getService(ServerApiService.class).sendLiveVideo(api_token, liveRecordRequest);
    }

    /**
     * reply_id is a String while moment_id is a long, and a null reply_id is forwarded as null.
     */
    @Override
    public Call<BaseResponse<MomentsCommentsResponse>> getMomentsComments(int page, int page_size, long moment_id, String sort_by, String reply_id) {
        return getService(ServerApiService.class).getMomentsComments(page, page_size, moment_id, sort_by, reply_id);
    }


    @Override
    public Call<BaseResponse<AddFriendResponse>> addFriend(String api_token, AddFriendRequest addFriendRequest) {
        return getService(ServerApiService.class).addFriend(api_token, addFriendRequest);
    }

    /**
     * sendPushToken has no separate token argument; everything travels in the PushTokenRequest.
     */
    @Override
    public Call<BaseResponse<Void>> sendPushToken(PushTokenRequest pushTokenRequest) {
        return getService(ServerApiService.class).sendPushToken(pushTokenRequest);
    }

    @Override
    public Call<BaseResponse<UserConfigResponse>> getUserConfig(String api_token) {
        return getService(ServerApiService.class).getUserConfig(api_token);
    }

    @Override
    public Call<BaseResponse<PushConfigListResponse>> getPushConfigList(String api_token) {
        return getService(ServerApiService.class).getPushConfigList(api_token);
    }

    @Override
    public Call<BaseResponse<PushSettingResponse>> getPushSetting(String api_token) {
        return getService(ServerApiService.class).getPushSetting(api_token);
    }

    /**
     * page and page_size are forwarded unchecked, as in getFriendRecommend.
     */
    @Override
    public Call<BaseResponse<BlackListResponse>> getBlackListUser(String api_token, int page, int page_size) {
        return getService(ServerApiService.class).getBlackListUser(api_token, page, page_size);
    }

    @Override
    public Call<BaseResponse<PushSettingResponse>> sendPushSetting(String api_token, PushSettingRequest pushSettingRequest) {
        return getService(ServerApiService.class).sendPushSetting(api_token, pushSettingRequest);
    }

    /**
     * reportRobotAnswer, getMatchRobotQuestions, reportMatchAnswer and reportMatchEnd all declare
     * Void payloads, and each sends a typed request body.
     */
    @Override
    public Call<BaseResponse<Void>> reportRobotAnswer(String api_token, MatchRobotAnswerRequest answerRequest) {
        return getService(ServerApiService.class).reportRobotAnswer(api_token, answerRequest);
    }

    @Override
    public Call<BaseResponse<MatchStrategyResponse>> getMatchStrategy(String api_token) {
        return getService(ServerApiService.class).getMatchStrategy(api_token);
    }

    @Override
    public Call<BaseResponse<Void>> getMatchRobotQuestions(String api_token, MatchRobotQuestionRequest questionRequest) {
        return getService(ServerApiService.class).getMatchRobotQuestions(api_token, questionRequest);
    }

    /**
     * The match parameters are a string map forwarded as the same object, so its keys are set
     * entirely by the caller.
     */
    @Override
    public Call<BaseResponse<RandomMatchEntity>> getMatch(String api_token, Map<String, String> params) {
        return getService(ServerApiService.class).getMatch(api_token, params);
    }

    @Override
    public Call<BaseResponse<Void>> reportMatchAnswer(String api_token, MatchAnswerReportRequest req) {
        return getService(ServerApiService.class).reportMatchAnswer(api_token, req);
    }

    @Override
    public Call<BaseResponse<Void>> reportMatchEnd(String api_token, MatchEndReportRequest req) {
        return getService(ServerApiService.class).reportMatchEnd(api_token, req);
    }

    @Override
    public Call<BaseResponse<MatchUserQuestionsResponse>> getMatchUserQuestions(String api_token, String uid) {
        return getService(ServerApiService.class).getMatchUserQuestions(api_token, uid);
    }

    @Override
    public Call<BaseResponse<VipDailyRewardResponse>> getVipDailyReward(String token) {
        return getService(ServerApiService.class).getVipDailyReward(token);
    }

    /**
     * getFirstDiscount and postFirstDiscount take only the token, so which discount is read or
     * claimed is not chosen by any argument here.
     */
    @Override
    public Call<BaseResponse<GetFirstDiscountResponse>> getFirstDiscount(String token) {
        return getService(ServerApiService.class).getFirstDiscount(token);

    }

    @Override
    public Call<BaseResponse<PostFirstDiscountResponse>> postFirstDiscount(String token) {
        return getService(ServerApiService.class).postFirstDiscount(token);
    }

    /**
     * Takes no arguments, so the scope of the deletion is not set by this layer.
     */
    @Override
    public Call<BaseResponse<Void>> deleteMomentsMessages() {
        return getService(ServerApiService.class).deleteMomentsMessages();
    }

    /**
     * Liking sends a MomentsLikeRequest body while unLikeMoment sends only a long id; both return
     * MomentsIntegerResponse.
     */
    @Override
    public Call<BaseResponse<MomentsIntegerResponse>> likeMoment(MomentsLikeRequest momentsLikeRequest) {
        return getService(ServerApiService.class).likeMoment(momentsLikeRequest);
    }

    @Override
    public Call<BaseResponse<MomentsIntegerResponse>> unLikeMoment(long id) {
        return getService(ServerApiService.class).unLikeMoment(id);
    }

    /**
     * img_type is a free string, and page and pageSize are ints forwarded in that order.
     */
    @Override
    public Call<BaseResponse<TemplateResponse>> getMessageTemplate(String api_token, String img_type, int page, int pageSize) {
        return getService(ServerApiService.class).getMessageTemplate(api_token, img_type, page, pageSize);
    }

    /**
     * Returns the nested MomentsListResponse.Moment type, the same one publishMoment returns.
     */
    @Override
    public Call<BaseResponse<MomentsListResponse.Moment>> getMomentDetail(long id) {
        return getService(ServerApiService.class).getMomentDetail(id);
    }

    /**
     * getShopList is the only method here whose parameter map is Map<String, Object>, so
     * non-string values go through unchanged.
     */
    @Override
    public Call<BaseResponse<ShopProductResponse>> getShopList(String api_token, Map<String, Object> params) {
        return getService(ServerApiService.class).getShopList(api_token, params);
    }

    @Override
    public Call<BaseResponse<ShopShowResponse>> getShopShow(String api_token, long product_id, int page) {
        return getService(ServerApiService.class).getShopShow(api_token, product_id, page);
    }

    @Override
    public Call<BaseResponse<MomentsMessageResponse>> getMomentsMessages(int page, int page_size) {
        return getService(ServerApiService.class).getMomentsMessages(page, page_size);
    }

    @Override
    public Call<BaseResponse<MomentsIntegerResponse>> getMomentsMessageCount() {
        return getService(ServerApiService.class).getMomentsMessageCount();
    }

    @Override
    public Call<BaseResponse<MomentsListResponse.Moment>> publishMoment(MomentsPublishRequest momentsPublishRequest) {
        return getService(ServerApiService.class).publishMoment(momentsPublishRequest);
    }

    /**
     * The argument is named momentsPostRequest but its type is MomentsCommentRequest; the result
     * is a single MomentsCommentsResponse.Comment.
     */
    @Override
    public Call<BaseResponse<MomentsCommentsResponse.Comment>> publishComment(MomentsCommentRequest momentsPostRequest) {
        return getService(ServerApiService.class).publishComment(momentsPostRequest);
    }

    @Override
    public Call<BaseResponse<Void>> deleteMoment(long moments_id) {
        return getService(ServerApiService.class).deleteMoment(moments_id);
    }

    /**
     * The Fyber config and reward calls use their own request and response types, separate from
     * the getAdConfig and getAdReward pair. getFyberAdConfig takes a long ad_product_id.
     */
    @Override
    public Call<BaseResponse<FyberAdConfigResponse>> getFyberAdConfig(String api_token, long ad_product_id) {
        return getService(ServerApiService.class).getFyberAdConfig(api_token, ad_product_id);
    }

    @Override
    public Call<BaseResponse<AdConfigResponse>> getAdConfig(String api_token) {
        return getService(ServerApiService.class).getAdConfig(api_token);
    }

    @Override
    public Call<BaseResponse<AdConfigSceneResponse>> getAdConfigScene(String token) {
        return getService(ServerApiService.class).getAdConfigScene(token);
    }

    /**
     * Three reward calls return AdRewardResponse: getAdReward, getFyberAdReward and
     * getBigShopReward, each with its own request type.
     */
    @Override
    public Call<BaseResponse<AdRewardResponse>> getAdReward(String api_token, AdConfigRequest adConfigRequest) {
        return getService(ServerApiService.class).getAdReward(api_token, adConfigRequest);
    }

    @Override
    public Call<BaseResponse<AdRewardResponse>> getFyberAdReward(String api_token, FyberAdConfigRequest adConfigRequest) {
        return getService(ServerApiService.class).getFyberAdReward(api_token, adConfigRequest);
    }

    @Override
    public Call<BaseResponse<MomentsTagsResponse>> getTags(int page, int page_size) {
        return getService(ServerApiService.class).getTags(page, page_size);
    }

    /**
     * getMoments takes a token and a query map, whereas getMomentsList, getUserMomentsList and
     * getMyMomentsList take paging values and no token.
     */
    @Override
    public Call<BaseResponse<MomentsListResponse>> getMoments(String token, Map<String, String> params) {
        return getService(ServerApiService.class).getMoments(token, params);
    }

    @Override
    public Call<BaseResponse<MomentsListResponse>> getMomentsList(int page, int size, String tagId) {
        return getService(ServerApiService.class).getMomentsList(page, size, tagId);
    }

    @Override
    public Call<BaseResponse<MomentsListResponse>> getUserMomentsList(int page, int size) {
        return getService(ServerApiService.class).getUserMomentsList(page, size);
    }

    @Override
    public Call<BaseResponse<MomentsListResponse>> getMyMomentsList(int page, int size) {
        return getService(ServerApiService.class).getMyMomentsList(page, size);
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> sendFeedExposure(String api_token, FeedExposureRequest feedExposureRequest) {
        return getService(ServerApiService.class).sendFeedExposure(api_token, feedExposureRequest);
    }

    /**
     * Takes no arguments, so nothing identifying the ad or the user is added here.
     */
    @Override
    public Call<BaseResponse<Void>> sendVideoAdReward() {
        return getService(ServerApiService.class).sendVideoAdReward();
    }

    @Override
    public Call<BaseResponse<EmptyResponse>> reportGuide(String api_token, ReportGuideRequest reportGuideRequest) {
        return getService(ServerApiService.class).reportGuide(api_token, reportGuideRequest);
    }

    /**
     * user_ids is a single String, so how several ids are joined inside it is up to the caller.
     */
    @Override
    public Call<BaseResponse<Void>> sendAnchorExposure(String api_token, String user_ids) {
        return getService(ServerApiService.class).sendAnchorExposure(api_token, user_ids);
    }

    /**
     * getGenderPrice and getGenderPrice2 take identical arguments and differ only in the service
     * method they invoke.
     */
    @Override
    public Call<BaseResponse<CommodityResponse>> getGenderPrice(String api_token, int gender) {
        return getService(ServerApiService.class).getGenderPrice(api_token, gender);
    }

    @Override
    public Call<BaseResponse<CommodityResponse>> getGenderPrice2(String api_token, int gender) {
        return getService(ServerApiService.class).getGenderPrice2(api_token, gender);
    }

    /**
     * getBigShop and getBanner both take a long ad_product_id, while getBigShopReward sends a
     * BigShopRequest instead.
     */
    @Override
    public Call<BaseResponse<BigShopAdResponse>> getBigShop(String api_token, long ad_product_id) {
        return getService(ServerApiService.class).getBigShop(api_token, ad_product_id);
    }

    @Override
    public Call<BaseResponse<AdRewardResponse>> getBigShopReward(String api_token, BigShopRequest bigShopRequest) {
        return getService(ServerApiService.class).getBigShopReward(api_token, bigShopRequest);
    }

    @Override
    public Call<BaseResponse<BannerResponse>> getBanner(String api_token, long ad_product_id) {
        return getService(ServerApiService.class).getBanner(api_token, ad_product_id);
    }

    @Override
    public Call<BaseResponse<UploadMediaResponse>> uploadMedia(String api_token, MultipartBody.Part file) {
        return getService(ServerApiService.class).uploadMedia(api_token, file);
    }

    /**
     * appId is an int and app_version a string; both go to the service unchanged.
     */
    @Override
    public Call<BaseResponse<AppVersionResponse>> getAppVersionInfo(String token, String app_version, int appId) {
        return getService(ServerApiService.class).getAppVersionInfo(token, app_version, appId);
    }

    /**
     * gz and tag_ua are forwarded as given; as with getAppConfig, this class sets no defaults.
     */
    @Override
    public Call<BaseResponse<LiveVideoConfigResponse>> getLiveVideoConfig(String api_token, String tag_ua, String gz) {
        return getService(ServerApiService.class).getLiveVideoConfig(api_token, tag_ua, gz);
    }
}
