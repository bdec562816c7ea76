package com.quatelor.live.data;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.google.gson.JsonObject;
import com.module.common.analytics.constant.TGAConstant;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.response.GooglePurchaseResponse;
import com.quatelor.live.data.source.http.response.GoogleSubscriptionResponse;
import com.quatelor.live.data.source.http.response.OrderResponse;
import com.quatelor.live.data.source.http.response.ProductChannels;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.ShopProductResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.common.mvvm.CommonViewModel;
import com.quatelor.live.module.shop.discount.DiscountShowEvent;
import com.quatelor.live.module.pay.event.PayResultEvent;
import com.quatelor.live.module.pay.event.ShopPayEvent;

import org.json.JSONException;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import unnamed.AnalyticsUtils;
import unnamed.Call;
import unnamed.EventBus;
import unnamed.HttpCallback;
import unnamed.LogUtils;
import unnamed.SkuProductAndPurchase;
import unnamed.TickTimerManager;
import unnamed.ToastUtils;

/**
 * The shop and payments of the signed-in user, shared by all screens (application scoped). It
 * loads the products from the backend, their store prices from Google Play, and runs a purchase:
 * an order on the backend, the Play purchase flow, then the backend's verification, which credits
 * the diamonds or VIP the product gives. The end of a purchase goes on the bus: PayResultEvent,
 * ShopPayEvent and "token_pay_success" when it is delivered (then "token_get_user_info" refreshes
 * balance and VIP), ShopPayEvent(false) and "token_user_pay_cancel" when the user cancels.
 */
public class ShopPayViewModel extends CommonViewModel<DataRepository> implements PurchasesUpdatedListener {
    /** Product types of the shop list. */
    public static final int TYPE_DIAMOND = 1;
    public static final int TYPE_VIP = 2;
    /** The limited-time diamond offer. */
    public static final int TYPE_DISCOUNT = 3;
    /** The payment channel of Google Play, the one channel this app pays through. */
    public static final int CHANNEL_GOOGLE_PLAY = 1;

    /** Order states the app reports with PUT order. */
    private static final int ORDER_CANCELLED = 2;
    private static final int ORDER_FAILED = 3;

    private static final String TICK_KEY = "ShopPayViewModel";
    private static final MediaType JSON = MediaType.parse("application/json");

    /** The limited-time offer on now, or null. */
    public final MutableLiveData<ShopProductInfo> mDiscountProductData = new MutableLiveData<>();

    // Raw on purpose: PayDialog reads the elements as SkuProductAndPurchase and ShopStyle1Fragment
    // as SkuDetails; a SkuProductAndPurchase is both. It starts empty, so a shop observing it loads
    // its list at once.
    @SuppressWarnings("rawtypes")
    private final MutableLiveData<List> mSkuProductsAndPurchases = new MutableLiveData<>(new ArrayList<SkuProductAndPurchase>());
    private final MutableLiveData<List<ShopProductInfo>> mDiamondProductList = new MutableLiveData<>();

    /** Store details by product id (SKU). */
    private final Map<String, SkuDetails> mSkuDetails = new LinkedHashMap<>();
    /** Purchases the store made that the backend has not delivered yet, by SKU. */
    private final Map<String, Purchase> mUndelivered = new LinkedHashMap<>();
    /** Tokens of the purchases the backend is verifying now. */
    private final Set<String> mVerifying = new HashSet<>();
    /** Every product loaded, by the product id of its Google Play channel. */
    private final Map<String, ShopProductInfo> mProducts = new HashMap<>();

    private final BillingClient mBillingClient;
    private PayRequest mPayRequest;
    /** The backend is making the order of mPayRequest. */
    private boolean mCreatingOrder;

    /** The purchase being made: what the caller asked for and the backend order made for it. */
    private static final class PayRequest {
        final WeakReference<Activity> activity;
        final ProductChannels channel;
        final ShopProductInfo product;
        final boolean discount;
        final int from;
        final int type;
        final String profileFrom;
        final String pageNode;
        final String notifyId;
        String orderId;
        /** The Play purchase sheet is open. */
        boolean inStore;

        PayRequest(Activity activity, ProductChannels channel, ShopProductInfo product, boolean discount, int from,
                int type, String profileFrom, String pageNode, String notifyId) {
            this.activity = new WeakReference<>(activity);
            this.channel = channel;
            this.product = product;
            this.discount = discount;
            this.from = from;
            this.type = type;
            this.profileFrom = profileFrom;
            this.pageNode = pageNode;
            this.notifyId = notifyId;
        }

        String packageId() {
            return product != null ? String.valueOf(product.getPackageId()) : channel.getPlatformProductId();
        }
    }

    public ShopPayViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        mBillingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
        connectBilling();
    }

    // ---- shop lists ----

    /** Loads the diamond and VIP products into the local cache, for the shop to open at once. */
    public void preloadShopList() {
        preloadShopList(null);
    }

    /** As {@link #preloadShopList()}; diamondsKept (if given) runs once diamond packs are kept. */
    public void preloadShopList(Runnable diamondsKept) {
        loadProducts(TYPE_DIAMOND, list -> {
            mModel.saveGoldHttpResponse(list);
            if (diamondsKept != null && !list.isEmpty()) {
                diamondsKept.run();
            }
        });
        loadProducts(TYPE_VIP, mModel::saveVipHttpResponse);
    }

    private void loadProducts(int type, Consumer<List<ShopProductInfo>> save) {
        mModel.getShopList("V1", typeParams(type)).enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopProductResponse>> call, BaseResponse<ShopProductResponse> response) {
                if (response.isSuccess() && response.getData() != null && response.getData().getResult() != null) {
                    save.accept(response.getData().getResult());
                    loadSkuDetails(response.getData().getResult());
                }
            }
        });
    }

    /**
     * Loads the diamond packs into {@link #getDiamondProductList()}, the pack at selectPosition
     * marked selected, with the loading / network-error / no-data states on {@link #getCommonUC()}.
     */
    public void getShopList(int selectPosition) {
        CommonUIChangeLiveData uc = getCommonUC();
        uc.getShowLoadingViewEvent().setValue(true);
        mModel.getShopList("V1", typeParams(TYPE_DIAMOND)).enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopProductResponse>> call, BaseResponse<ShopProductResponse> response) {
                if (!response.isSuccess() || response.getData() == null) {
                    uc.getShowLoadingViewEvent().setValue(false);
                    uc.getShowNetWorkErrViewEvent().setValue(true);
                    return;
                }
                List<ShopProductInfo> list = response.getData().getResult() != null
                        ? response.getData().getResult() : new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(i == selectPosition);
                }
                mModel.saveGoldHttpResponse(list);
                uc.getShowNetWorkErrViewEvent().setValue(false);
                mDiamondProductList.setValue(list);
                uc.getShowLoadingViewEvent().setValue(false);
                uc.getShowNoDataViewEvent().setValue(list.isEmpty());
                loadSkuDetails(list);
            }

            @Override
            public void onError(Call<BaseResponse<ShopProductResponse>> call, HttpError error) {
                super.onError(call, error);
                uc.getShowLoadingViewEvent().setValue(false);
                uc.getShowNetWorkErrViewEvent().setValue(true);
            }
        });
    }

    public LiveData<List<ShopProductInfo>> getDiamondProductList() {
        return mDiamondProductList;
    }

    /**
     * The store's products, each with its purchase waiting for delivery (if any); it changes when
     * new store details arrive or a purchase is made or delivered.
     */
    @SuppressWarnings("rawtypes")
    public LiveData<List> getSkuProductsAndPurchasesList() {
        return mSkuProductsAndPurchases;
    }

    /**
     * Asks for the limited-time diamond offer of the scene ("1" leaving a match, "4" leaving a
     * chat). When the backend has one on, it becomes {@link #mDiscountProductData} and the shared
     * countdown runs until it ends.
     */
    public void requestDiscountDiamond(String scene) {
        Map<String, Object> params = typeParams(TYPE_DISCOUNT);
        params.put("scene", scene);
        mModel.getShopList("V1", params).enqueue(new HttpCallback<BaseResponse<ShopProductResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopProductResponse>> call, BaseResponse<ShopProductResponse> response) {
                List<ShopProductInfo> result = response.isSuccess() && response.getData() != null
                        ? response.getData().getResult() : null;
                if (result == null || result.isEmpty() || result.get(0).getRemainSeconds() <= 0) {
                    return;
                }
                ShopProductInfo offer = result.get(0);
                // An offer that was not on yet pops up; asking again while it runs shows nothing.
                boolean fresh = mDiscountProductData.getValue() == null;
                // The countdown runs before the offer is published: its observers check isStart().
                TickTimerManager.get().registerTickTimer(TICK_KEY, new TickTimerManager.TickTimerListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (mDiscountProductData.getValue() != null) {
                            mDiscountProductData.setValue(null);
                        }
                    }
                });
                TickTimerManager.get().start(offer.getRemainSeconds() * 1000);
                mDiscountProductData.setValue(offer);
                loadSkuDetails(Collections.singletonList(offer));
                if (fresh) {
                    EventBus.getDefault().send(new DiscountShowEvent(offer), DiscountShowEvent.class);
                }
            }
        });
    }

    /** The limited-time offer on now, or null. */
    @Nullable
    public ShopProductInfo getShopProductInfo() {
        return mDiscountProductData.getValue();
    }

    /**
     * The VIP product offered among the diamond packs: of the cached VIP products, the one the
     * user config's vipSelectPosition names ("1" the first, "3" the third, else the second), or
     * the last when there are fewer. Null without VIP products. Reads the local cache only.
     */
    @Nullable
    public ShopProductInfo getVipReward() {
        List<ShopProductInfo> vip = mModel.getVipHttpResponse();
        if (vip == null || vip.isEmpty()) {
            return null;
        }
        UserConfigResponse config = getUserConfig();
        String position = config != null ? config.getVipSelectPosition() : null;
        int index = "1".equals(position) ? 0 : "3".equals(position) ? 2 : 1;
        return vip.get(Math.min(index, vip.size() - 1));
    }

    /**
     * Registers the products for purchases and asks Google Play for the store details of those
     * whose details are not known yet.
     */
    public void loadSkuDetails(Collection<ShopProductInfo> products) {
        List<String> inApp = new ArrayList<>();
        List<String> subs = new ArrayList<>();
        for (ShopProductInfo product : products) {
            ProductChannels channel = googlePlayChannel(product);
            if (channel == null) {
                continue;
            }
            mProducts.put(channel.getPlatformProductId(), product);
            if (!mSkuDetails.containsKey(channel.getPlatformProductId())) {
                (product.getType() == TYPE_VIP ? subs : inApp).add(channel.getPlatformProductId());
            }
        }
        querySkuDetails(inApp, BillingClient.SkuType.INAPP, null);
        querySkuDetails(subs, BillingClient.SkuType.SUBS, null);
    }

    private void querySkuDetails(List<String> skus, String skuType, @Nullable Runnable then) {
        if (skus.isEmpty() || !mBillingClient.isReady()) {
            if (then != null) {
                then.run();
            }
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(skuType).build();
        mBillingClient.querySkuDetailsAsync(params, (result, list) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                boolean changed = false;
                for (SkuDetails details : list) {
                    changed |= !details.equals(mSkuDetails.put(details.getSku(), details));
                }
                // Only news is published: the shops reload their lists on every change.
                if (changed) {
                    publishSkuList();
                }
            } else if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                LogUtils.i("ShopPayViewModel", "SKU details: " + result);
            }
            if (then != null) {
                then.run();
            }
        });
    }

    private void publishSkuList() {
        List<SkuProductAndPurchase> list = new ArrayList<>();
        try {
            for (SkuDetails details : mSkuDetails.values()) {
                list.add(new SkuProductAndPurchase(details, mUndelivered.get(details.getSku())));
            }
        } catch (JSONException e) {
            LogUtils.e(e);
        }
        mSkuProductsAndPurchases.setValue(list);
    }

    // ---- prices ----

    /** The store details of a Google Play channel's product; null for another channel or while not loaded. */
    @Nullable
    public SkuDetails getItemProductSku(ProductChannels channel) {
        if (channel == null || channel.getChannel() != CHANNEL_GOOGLE_PLAY) {
            return null;
        }
        return mSkuDetails.get(channel.getPlatformProductId());
    }

    /** True when the product is sold through Google Play alone: its price is then the store's. */
    public boolean isItemShowGpOnly(ShopProductInfo product) {
        if (product == null || product.getProductChannels() == null || product.getProductChannels().isEmpty()) {
            return false;
        }
        for (ProductChannels channel : product.getProductChannels()) {
            if (channel.getChannel() != CHANNEL_GOOGLE_PLAY) {
                return false;
            }
        }
        return true;
    }

    /** The symbol of the store price's currency, e.g. "$"; empty without details. */
    public String getGpCurrency(SkuDetails details) {
        if (details == null) {
            return "";
        }
        try {
            return Currency.getInstance(details.getPriceCurrencyCode()).getSymbol();
        } catch (IllegalArgumentException e) {
            return details.getPriceCurrencyCode();
        }
    }

    /**
     * The price before the discount in the store's currency: the store's own original price, else
     * the store price scaled by the product's original / price ratio, else the store price.
     */
    public String getDiscountPrice(SkuDetails details, ShopProductInfo product) {
        if (details.getOriginalPriceAmountMicros() > details.getPriceAmountMicros()) {
            return details.getOriginalPrice();
        }
        if (product != null && product.getOriginalPrice() > product.getPrice() && product.getPrice() > 0) {
            BigDecimal original = BigDecimal.valueOf(details.getPriceAmountMicros())
                    .multiply(BigDecimal.valueOf(product.getOriginalPrice()))
                    .divide(BigDecimal.valueOf(product.getPrice() * 1_000_000), 2, RoundingMode.HALF_UP);
            return getGpCurrency(details) + original.toPlainString();
        }
        return details.getPrice();
    }

    // ---- purchase ----

    /**
     * Whether the product can be bought now: it has a channel, and when Google Play sells it the
     * store is connected. If not, a toast says so (and the store is connected again).
     */
    public boolean isGooglePlayAvailable(Context context, ShopProductInfo product) {
        if (product == null || product.getProductChannels() == null || product.getProductChannels().isEmpty()) {
            return false;
        }
        if (googlePlayChannel(product) == null || mBillingClient.isReady()) {
            return true;
        }
        connectBilling();
        ToastUtils.showShort(context != null ? context : getApplication(), R.string.pay_google_play_unavailable);
        return false;
    }

    /** A purchase flow of Google Play is open. */
    public boolean isRequestGPOrder() {
        return mPayRequest != null && mPayRequest.inStore;
    }

    /** An order request to the backend (making the order, or verifying the purchase) is in flight. */
    public boolean isRequestWebOrder() {
        return mCreatingOrder || !mVerifying.isEmpty();
    }

    public void pay(Activity activity, ProductChannels channel, boolean discount, int from, int type,
            String profileFrom, String pageNode) {
        pay(activity, channel, discount, from, type, profileFrom, pageNode, null);
    }

    public void payForDiamond(Activity activity, ProductChannels channel, boolean discount,
            TGAConstant.PayDiamondFrom from, int type, String profileFrom, String pageNode) {
        pay(activity, channel, discount, from.from, type, profileFrom, pageNode, null);
    }

    /**
     * Buys the channel's product: makes the backend order, opens the Play purchase flow, and has
     * the backend verify and deliver what the user paid for. from, type, profileFrom, pageNode and
     * notifyId say where the purchase started (analytics and the order); discount marks the
     * limited-time offer. One purchase at a time.
     */
    public void pay(Activity activity, ProductChannels channel, boolean discount, int from, int type,
            String profileFrom, String pageNode, String notifyId) {
        if (activity == null || channel == null) {
            return;
        }
        if (mPayRequest != null || isRequestWebOrder()) {
            ToastUtils.showShort(activity, R.string.pay_in_progress);
            return;
        }
        if (channel.getChannel() != CHANNEL_GOOGLE_PLAY) {
            ToastUtils.showShort(activity, R.string.pay_channel_unavailable);
            EventBus.getDefault().send(new ShopPayEvent(false), ShopPayEvent.class);
            return;
        }
        String sku = channel.getPlatformProductId();
        PayRequest request = new PayRequest(activity, channel, mProducts.get(sku), discount, from, type,
                profileFrom, pageNode, notifyId);
        mPayRequest = request;
        if (mSkuDetails.containsKey(sku)) {
            createOrder(request);
            return;
        }
        // Not loaded yet: ask the store, as a product bought once, then as a subscription.
        List<String> skus = Collections.singletonList(sku);
        querySkuDetails(skus, BillingClient.SkuType.INAPP, () -> {
            if (mSkuDetails.containsKey(sku)) {
                createOrder(request);
            } else {
                querySkuDetails(skus, BillingClient.SkuType.SUBS, () -> {
                    if (mSkuDetails.containsKey(sku)) {
                        createOrder(request);
                    } else {
                        fail(request, R.string.pay_product_unavailable, "sku_unavailable");
                    }
                });
            }
        });
    }

    private void createOrder(PayRequest request) {
        JsonObject body = new JsonObject();
        body.addProperty("productId", request.channel.getPlatformProductId());
        body.addProperty("packageId", request.product != null ? request.product.getPackageId() : 0);
        body.addProperty("channel", request.channel.getChannel());
        body.addProperty("discount", request.discount);
        body.addProperty("from", request.from);
        body.addProperty("type", request.type);
        body.addProperty("profileFrom", request.profileFrom);
        body.addProperty("pageNode", request.pageNode);
        body.addProperty("notifyId", request.notifyId);
        mCreatingOrder = true;
        mModel.postOrder("V1", json(body)).enqueue(new HttpCallback<BaseResponse<OrderResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<OrderResponse>> call, BaseResponse<OrderResponse> response) {
                mCreatingOrder = false;
                if (response.isSuccess() && response.getData() != null && response.getData().getOrderId() != null) {
                    request.orderId = response.getData().getOrderId();
                    launchPurchase(request);
                } else {
                    fail(request, R.string.pay_failed, "order_" + response.getCode());
                }
            }

            @Override
            public void onError(Call<BaseResponse<OrderResponse>> call, HttpError error) {
                super.onError(call, error);
                mCreatingOrder = false;
                fail(request, R.string.pay_network_error, "order_network");
            }
        });
    }

    private void launchPurchase(PayRequest request) {
        Activity activity = request.activity.get();
        SkuDetails details = mSkuDetails.get(request.channel.getPlatformProductId());
        if (activity == null || activity.isFinishing() || details == null) {
            updateOrder(request.orderId, ORDER_CANCELLED);
            endRequest(request);
            return;
        }
        BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(details)
                .setObfuscatedProfileId(request.orderId);
        UserInfoEntity user = mModel.getUserInfo();
        if (user != null) {
            params.setObfuscatedAccountId(String.valueOf(user.getUid()));
        }
        BillingResult result = mBillingClient.launchBillingFlow(activity, params.build());
        boolean launched = result.getResponseCode() == BillingClient.BillingResponseCode.OK;
        AnalyticsUtils.gpPurchaseShowEvent(request.from, request.type, request.profileFrom, request.packageId(),
                launched ? "1" : "0", launched ? "" : String.valueOf(result.getResponseCode()));
        if (launched) {
            request.inStore = true;
        } else {
            updateOrder(request.orderId, ORDER_FAILED);
            fail(request, R.string.pay_failed, String.valueOf(result.getResponseCode()));
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
        PayRequest request = mPayRequest;
        if (request != null) {
            request.inStore = false;
        }
        int code = result.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            boolean paid = false;
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    paid = true;
                    SkuDetails details = purchase.getSkus().isEmpty() ? null : mSkuDetails.get(purchase.getSkus().get(0));
                    deliver(purchase, details != null && BillingClient.SkuType.SUBS.equals(details.getType()), request);
                }
            }
            if (!paid && request != null) {
                // Pending (paid later, outside the app): delivered on a later connection.
                endRequest(request);
                EventBus.getDefault().send(new ShopPayEvent(false), ShopPayEvent.class);
            }
            return;
        }
        if (request == null) {
            return;
        }
        updateOrder(request.orderId, code == BillingClient.BillingResponseCode.USER_CANCELED ? ORDER_CANCELLED : ORDER_FAILED);
        if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            AnalyticsUtils.gpPurchaseCancelEvent(request.from, request.type, request.packageId(), request.profileFrom);
            endRequest(request);
            EventBus.getDefault().send(new ShopPayEvent(false), ShopPayEvent.class);
            EventBus.getDefault().sendNoMsg("token_user_pay_cancel");
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An earlier purchase of it was not delivered: deliver it now.
            fail(request, R.string.pay_already_owned, String.valueOf(code));
            deliverOwnedPurchases();
        } else {
            fail(request, R.string.pay_failed, String.valueOf(code));
        }
    }

    /**
     * Has the backend verify the purchase and credit the user; then the store consumes it (a
     * product) or it is acknowledged (a subscription). Until the backend answers it stays
     * undelivered, and a purchase the backend could not be asked about is delivered on the next
     * connection to the store.
     */
    private void deliver(Purchase purchase, boolean subscription, @Nullable PayRequest request) {
        if (!mVerifying.add(purchase.getPurchaseToken())) {
            return;
        }
        String sku = purchase.getSkus().isEmpty() ? "" : purchase.getSkus().get(0);
        mUndelivered.put(sku, purchase);
        publishSkuList();
        String orderId = purchase.getAccountIdentifiers() != null ? purchase.getAccountIdentifiers().getObfuscatedProfileId() : null;
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId != null ? orderId : request != null ? request.orderId : null);
        body.addProperty("productId", sku);
        body.addProperty("purchaseToken", purchase.getPurchaseToken());
        body.addProperty("googleOrderId", purchase.getOrderId());
        body.addProperty("packageName", purchase.getPackageName());
        body.addProperty("purchaseTime", purchase.getPurchaseTime());
        if (subscription) {
            mModel.postGoogleSubscriptionOrder("V1", json(body)).enqueue(new HttpCallback<BaseResponse<GoogleSubscriptionResponse>>() {
                @Override
                public void onSuccess(Call<BaseResponse<GoogleSubscriptionResponse>> call, BaseResponse<GoogleSubscriptionResponse> response) {
                    onVerified(purchase, true, request, response.isSuccess(), response.getCode(), response.getMsg());
                }

                @Override
                public void onError(Call<BaseResponse<GoogleSubscriptionResponse>> call, HttpError error) {
                    super.onError(call, error);
                    onVerifyUnreachable(purchase, request);
                }
            });
        } else {
            mModel.postGoogleProductOrder("V1", json(body)).enqueue(new HttpCallback<BaseResponse<GooglePurchaseResponse>>() {
                @Override
                public void onSuccess(Call<BaseResponse<GooglePurchaseResponse>> call, BaseResponse<GooglePurchaseResponse> response) {
                    onVerified(purchase, false, request, response.isSuccess(), response.getCode(), response.getMsg());
                }

                @Override
                public void onError(Call<BaseResponse<GooglePurchaseResponse>> call, HttpError error) {
                    super.onError(call, error);
                    onVerifyUnreachable(purchase, request);
                }
            });
        }
    }

    private void onVerified(Purchase purchase, boolean subscription, @Nullable PayRequest request, boolean success,
            int code, String msg) {
        mVerifying.remove(purchase.getPurchaseToken());
        String sku = purchase.getSkus().isEmpty() ? "" : purchase.getSkus().get(0);
        ShopProductInfo product = mProducts.get(sku);
        if (!success) {
            // Refused: the purchase stays with the store undelivered (it refunds it unacknowledged).
            AnalyticsUtils.payGoogleFailEvent(product != null ? product.getPackageId() : 0,
                    purchase.getOrderId(), purchase.getPurchaseToken());
            if (request != null) {
                AnalyticsUtils.gpPurchaseStatusEvent(request.from, request.type, request.packageId(),
                        String.valueOf(request.channel.getChannel()), request.profileFrom, "0", String.valueOf(code));
                endRequest(request);
            }
            ToastUtils.showShort(msg != null ? msg : getApplication().getString(R.string.pay_failed));
            EventBus.getDefault().send(new ShopPayEvent(false), ShopPayEvent.class);
            return;
        }
        if (subscription) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken()).build();
            mBillingClient.acknowledgePurchase(params, result -> LogUtils.i("ShopPayViewModel", "acknowledge: " + result));
        } else {
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            mBillingClient.consumeAsync(params, (result, token) -> LogUtils.i("ShopPayViewModel", "consume: " + result));
        }
        mUndelivered.remove(sku);
        publishSkuList();
        if (request != null) {
            mModel.setPayChannelType(request.channel.getChannel());
            AnalyticsUtils.gpPurchaseStatusEvent(request.from, request.type, request.packageId(),
                    String.valueOf(request.channel.getChannel()), request.profileFrom, "1", "");
            endRequest(request);
        }
        ShopProductInfo offer = mDiscountProductData.getValue();
        ProductChannels offerChannel = offer != null ? googlePlayChannel(offer) : null;
        if (offerChannel != null && offerChannel.getPlatformProductId().equals(sku)) {
            // The offer is bought: it ends, and the countdown with it.
            mDiscountProductData.setValue(null);
            TickTimerManager.get().start(0);
        }
        ToastUtils.showShort(getApplication(), subscription ? R.string.pay_success_vip : R.string.pay_success);
        EventBus.getDefault().send(new PayResultEvent(subscription), PayResultEvent.class);
        EventBus.getDefault().send(new ShopPayEvent(true), ShopPayEvent.class);
        EventBus.getDefault().sendNoMsg("token_pay_success");
        EventBus.getDefault().sendNoMsg("token_get_user_info");
    }

    // The backend could not be reached: the purchase is delivered on the next connection.
    private void onVerifyUnreachable(Purchase purchase, @Nullable PayRequest request) {
        mVerifying.remove(purchase.getPurchaseToken());
        if (request != null) {
            endRequest(request);
        }
        ToastUtils.showShort(getApplication(), R.string.pay_deliver_later);
        EventBus.getDefault().send(new ShopPayEvent(false), ShopPayEvent.class);
    }

    private void fail(PayRequest request, int messageId, String reason) {
        LogUtils.i("ShopPayViewModel", "purchase of " + request.channel.getPlatformProductId() + " failed: " + reason);
        endRequest(request);
        ToastUtils.showShort(getApplication(), messageId);
        EventBus.getDefault().send(new ShopPayEvent(false), ShopPayEvent.class);
    }

    private void endRequest(PayRequest request) {
        if (mPayRequest == request) {
            mPayRequest = null;
        }
    }

    // Tells the backend how an order ended without a purchase.
    private void updateOrder(String orderId, int status) {
        if (orderId == null) {
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        body.addProperty("status", status);
        mModel.putOrder("V1", json(body)).enqueue(new HttpCallback<BaseResponse<OrderResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<OrderResponse>> call, BaseResponse<OrderResponse> response) {
            }
        });
    }

    // ---- store connection ----

    private void connectBilling() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    LogUtils.i("ShopPayViewModel", "billing setup: " + result);
                    return;
                }
                List<ShopProductInfo> known = new ArrayList<>(mProducts.values());
                addCached(known, mModel.getGoldHttpResponse());
                addCached(known, mModel.getVipHttpResponse());
                loadSkuDetails(known);
                deliverOwnedPurchases();
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtils.i("ShopPayViewModel", "billing service disconnected");
            }
        });
    }

    private static void addCached(List<ShopProductInfo> into, @Nullable List<ShopProductInfo> cached) {
        if (cached != null) {
            into.addAll(cached);
        }
    }

    // Purchases made earlier and not delivered (the backend was not reached, or the app died).
    private void deliverOwnedPurchases() {
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, purchases) -> {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    deliver(purchase, false, null);
                }
            }
        });
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, purchases) -> {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    deliver(purchase, true, null);
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        mBillingClient.endConnection();
    }

    // ---- helpers ----

    @Nullable
    private static ProductChannels googlePlayChannel(ShopProductInfo product) {
        if (product == null || product.getProductChannels() == null) {
            return null;
        }
        for (ProductChannels channel : product.getProductChannels()) {
            if (channel.getChannel() == CHANNEL_GOOGLE_PLAY && channel.getPlatformProductId() != null) {
                return channel;
            }
        }
        return null;
    }

    private static Map<String, Object> typeParams(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        return params;
    }

    private static RequestBody json(JsonObject body) {
        return RequestBody.create(JSON, body.toString());
    }
}
