/*
 * Runs the VIP page. A pager shows one page per MemberData privilege and can turn by itself every
 * three seconds while the page is resumed. Products from MemberViewModel fill mProducts, which the
 * adapter reads and which mSelected indexes. A product's selection survives reloads by package id.
 * Prices come from Google Play SKU details, held by the app-wide ShopPayViewModel, for
 * Google-Play-only products, and from the server otherwise. Continue pays through the single
 * channel or opens PayDialog, and a VIP PayResultEvent closes the page.
 */
package com.quatelor.live.module.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.android.billingclient.api.SkuDetails;
import com.module.common.analytics.constant.TGAConstant;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.databinding.ActivityMemberBinding;
import com.quatelor.live.databinding.LayoutMemberWrapperBinding;
import com.quatelor.live.databinding.LayoutVipItemWrapperBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.pay.event.PayResultEvent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.ClickUtils;
import unnamed.EventBus;

/**
 * The member (VIP) page: the VIP privileges in a pager, the user's VIP state, and the VIP products;
 * Continue buys the chosen one through ShopPayViewModel (or the pay dialog when it has several
 * channels). A VIP purchase closes the page.
 */
public class MemberActivity extends CommonMvvmActivity<ActivityMemberBinding, MemberViewModel> {
    /** The member page among the places a purchase starts from (1 big shop, 2 half shop, 6 offers). */
    public static final int PAY_TYPE = 5;

    /**
     * Intent extra keys written by start and read in initParam.
     */
    private static final String EXTRA_PAGE = "page";
    private static final String EXTRA_AUTO_LOOP = "auto_loop";
    private static final String EXTRA_FROM = "from";
    /**
     * Time between automatic privilege turns, and the delay before the first one after each
     * resume.
     */
    private static final long LOOP_MS = 3000;

    /**
     * Runs only the privilege loop. It is cleared in onPause and onDestroy.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared with VipProductAdapter, which reads it by position. mSelected indexes into it.
     */
    private final List<ShopProductInfo> mProducts = new ArrayList<>();
    private final VipProductAdapter mAdapter = new VipProductAdapter();
    private ShopPayViewModel mShopPayViewModel;
    private int mPage;
    private boolean mAutoLoop;
    private int mFrom;
    /**
     * -1 means no product is chosen, and Continue then does nothing.
     */
    private int mSelected = -1;
    /**
     * Keeps the page-shown analytics event to one report per activity, even across reloads.
     */
    private boolean mShowReported;

    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            int count = MemberData.values().length;
            // Wraps to the first privilege after the last. With 4 privileges, item 3 moves to 0.
            mBinding.privilegePager.setCurrentItem((mBinding.privilegePager.getCurrentItem() + 1) % count, true);
            // Reposts itself, so the loop keeps going until onPause removes it.
            mHandler.postDelayed(this, LOOP_MS);
        }
    };

    /**
     * Opens the page on the privilege page (a MemberData ordinal); autoLoop turns the privileges
     * by themselves; from is where the user came from (analytics and the purchase).
     */
    public static void start(Context context, boolean autoLoop, int page, TGAConstant.PayVipFrom from) {
        Intent intent = new Intent(context, MemberActivity.class)
                .putExtra(EXTRA_PAGE, page)
                .putExtra(EXTRA_AUTO_LOOP, autoLoop)
                .putExtra(EXTRA_FROM, from.from);
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_member;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<MemberViewModel> onBindViewModel() {
        return MemberViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initParam() {
        super.initParam();
        Intent intent = getIntent();
        // Clamps the page to the privileges that exist. With 4 privileges, page 9 opens page 3.
        mPage = Math.max(0, Math.min(intent.getIntExtra(EXTRA_PAGE, 0), MemberData.values().length - 1));
        mAutoLoop = intent.getBooleanExtra(EXTRA_AUTO_LOOP, false);
        mFrom = intent.getIntExtra(EXTRA_FROM, TGAConstant.PayVipFrom.DEFAULT.from);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the app-wide provider rather than this activity's, and assigned before the
        // observers below that use it.
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mViewModel.vipProducts.observe(this, this::onProductsLoaded);
        mViewModel.getVipLiveData().observe(this, this::onVipStatusChanged);
        // New store prices redraw the products.
        mShopPayViewModel.getSkuProductsAndPurchasesList().observe(this, list -> mAdapter.notifyDataSetChanged());
        mViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, error -> {
            if (error) {
                mBinding.stateView.showRetry();
            }
        });
        mViewModel.getCommonUC().getShowNoDataViewEvent().observe(this, empty -> {
            if (empty) {
                mBinding.stateView.showEmpty();
            }
        });
        // Delivers purchase results to onPayResult.
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, this::onPayResult);
    }

    @Override
    public void initView() {
        super.initView();
        initToolbar(mBinding.toolbar, getString(R.string.member_title));
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        mBinding.privilegePager.setAdapter(new PrivilegeAdapter());
        mBinding.privilegePager.setCurrentItem(mPage, false);
        mBinding.vipProductRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.vipProductRv.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.continueBtn.setOnClickListener(v -> onContinueClick());
        // Retry switches back to content first, then reloads. The observers switch it again on
        // error or empty.
        mBinding.stateView.setOnRetryClickListener(() -> {
            mBinding.stateView.showContent();
            mViewModel.loadVipProducts();
        });
    }

    @Override
    public void initData() {
        super.initData();
        mViewModel.loadVipProducts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted with a delay, so the first turn comes three seconds after each resume.
        if (mAutoLoop) {
            mHandler.postDelayed(mLoop, LOOP_MS);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the loop here pairs with the post in onResume, so a resume never leaves two
        // loops running.
        mHandler.removeCallbacks(mLoop);
    }

    @Override
    public void onBackPressed() {
        // The close event is sent only through back presses that reach this method.
        AnalyticsUtils.vipCloseEvent(mFrom);
        super.onBackPressed();
    }

    private void onProductsLoaded(List<ShopProductInfo> products) {
        // Remembers the chosen product so a reload keeps it. If it moved from index 2 to index 0,
        // mSelected becomes 0.
        ShopProductInfo selected = mSelected >= 0 && mSelected < mProducts.size() ? mProducts.get(mSelected) : null;
        mProducts.clear();
        mProducts.addAll(products);
        mSelected = indexOf(selected);
        if (mSelected < 0) {
            // the product the config puts forward
            mSelected = Math.max(0, indexOf(mShopPayViewModel.getVipReward()));
        }
        if (mProducts.isEmpty()) {
            // With no products, nothing can be chosen or bought.
            mSelected = -1;
        } else {
            mBinding.stateView.showContent();
        }
        // Requests SKU details for the new products. Their arrival redraws the rows through the
        // observer above.
        mShopPayViewModel.loadSkuDetails(products);
        mAdapter.notifyDataSetChanged();
        // The first time a product is chosen, reports its index, whether it has an original price,
        // and both prices.
        if (!mShowReported && mSelected >= 0) {
            mShowReported = true;
            ShopProductInfo product = mProducts.get(mSelected);
            AnalyticsUtils.showVipPageEvent(mFrom, mSelected, product.getOriginalPrice() > 0 ? 1 : 0,
                    product.getOriginalPrice(), product.getPrice());
        }
    }

    /**
     * Returns the first product with the same package id, or -1 when product is null or not found.
     */
    private int indexOf(ShopProductInfo product) {
        for (int i = 0; product != null && i < mProducts.size(); i++) {
            if (mProducts.get(i).getPackageId() == product.getPackageId()) {
                return i;
            }
        }
        return -1;
    }

    private void onVipStatusChanged(VipStatusResponse status) {
        // Only isVip equal to 1 counts as VIP. A null status hides the line.
        boolean vip = status != null && status.getIsVip() == 1;
        mBinding.vipStatusTv.setVisibility(vip ? View.VISIBLE : View.GONE);
        if (vip) {
            // An expire time above 0 is read as epoch milliseconds and shown as a medium date.
            // Otherwise the plain active text is used.
            mBinding.vipStatusTv.setText(status.getExpireTime() > 0
                    ? getString(R.string.member_vip_until, DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(status.getExpireTime())))
                    : getString(R.string.member_vip_active));
        }
    }

    private void onContinueClick() {
        // Ignores the tap when no product is chosen or taps come too fast.
        if (mSelected < 0 || !ClickUtils.isCanClick()) {
            return;
        }
        ShopProductInfo product = mProducts.get(mSelected);
        // A null channel list counts as 0 channels, which takes the PayDialog branch below.
        int channels = product.getProductChannels() != null ? product.getProductChannels().size() : 0;
        AnalyticsUtils.vipContinueClickEvent(product.getPackageId(), product.getSubTime(), channels, mFrom,
                product.getOriginalPrice() > 0 ? 1 : 0, product.getOriginalPrice(), product.getPrice());
        // The click event above is already sent when this stops a purchase.
        if (!mShopPayViewModel.isGooglePlayAvailable(this, product)) {
            return;
        }
        // Exactly one channel pays directly. Zero or several channels go through PayDialog.
        if (channels == 1) {
            mShopPayViewModel.pay(this, product.getProductChannels().get(0), false, mFrom, PAY_TYPE, "-1", pageNode);
        } else {
            PayDialog.create(product, false, mFrom, true, PAY_TYPE, 0, product.getIsHot(), "-1", pageNode)
                    .show(getSupportFragmentManager());
        }
    }

    private void onPayResult(PayResultEvent event) {
        // Only VIP purchases close the page. Other results leave it open.
        if (event.isVip()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // The price text: the store's for a product sold through Google Play alone, else the server's.
    private String priceOf(ShopProductInfo product, double price) {
        // Store details are used only for Google-Play-only products, looked up by their first
        // channel.
        SkuDetails sku = mShopPayViewModel.isItemShowGpOnly(product)
                ? mShopPayViewModel.getItemProductSku(product.getProductChannels().get(0)) : null;
        String symbol = sku != null ? mShopPayViewModel.getGpCurrency(sku) : product.getCurrencySymbol();
        // Rounds half up to two places: 0.713 becomes "0.71" and 0.715 becomes "0.72". A null
        // symbol is left out.
        return (symbol != null ? symbol : "") + BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** One page per privilege. */
    private final class PrivilegeAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return MemberData.values().length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MemberData privilege = MemberData.values()[position];
            LayoutMemberWrapperBinding page = LayoutMemberWrapperBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            page.privilegeIv.setImageResource(privilege.iconRes);
            page.privilegeTitleTv.setText(privilege.titleRes);
            page.privilegeDesTv.setText(privilege.desRes);
            // The page's root view is both added to the container and returned as the page key,
            // which isViewFromObject compares by identity.
            container.addView(page.getRoot());
            return page.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** The VIP products; a tap chooses one. */
    private final class VipProductAdapter extends RecyclerView.Adapter<VipProductAdapter.Holder> {
        final class Holder extends RecyclerView.ViewHolder {
            final LayoutVipItemWrapperBinding binding;

            Holder(LayoutVipItemWrapperBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutVipItemWrapperBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ShopProductInfo product = mProducts.get(position);
            LayoutVipItemWrapperBinding b = holder.binding;
            // Only "week" counts as weeks. Any other unit is shown and priced as months.
            boolean weeks = "week".equals(product.getSubUnit());
            // At least 1, so the plural and the per-day division below never use 0.
            int units = Math.max(1, product.getSubTime());
            b.periodTv.setText(getResources().getQuantityString(weeks ? R.plurals.member_weeks : R.plurals.member_months, units, units));
            SkuDetails sku = mShopPayViewModel.isItemShowGpOnly(product)
                    ? mShopPayViewModel.getItemProductSku(product.getProductChannels().get(0)) : null;
            // The store's own formatted price wins for Google-Play-only products.
            b.priceTv.setText(sku != null ? sku.getPrice() : priceOf(product, product.getPrice()));
            boolean discounted = product.getOriginalPrice() > product.getPrice();
            b.originPriceTv.setVisibility(discounted ? View.VISIBLE : View.GONE);
            if (discounted) {
                b.originPriceTv.setText(sku != null ? mShopPayViewModel.getDiscountPrice(sku, product)
                        : priceOf(product, product.getOriginalPrice()));
                // The strike-through flag is added but never removed. The view is hidden when
                // there is no discount.
                b.originPriceTv.setPaintFlags(b.originPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Store prices are in micros: 4990000 becomes 4.99.
            double price = sku != null ? sku.getPriceAmountMicros() / 1_000_000.0 : product.getPrice();
            // A week counts as 7 days and a month as 30. For example, 4.99 for 1 week gives 4.99 /
            // 7 = 0.713, shown as "0.71".
            b.perDayTv.setText(getString(R.string.member_per_day, priceOf(product, price / (units * (weeks ? 7 : 30)))));
            boolean gift = product.getPresentedGoldNum() > 0 || product.getEdRewardGoldNum() > 0;
            b.giftTv.setVisibility(gift ? View.VISIBLE : View.GONE);
            // The gift text is set even when hidden, so both gold counts are always formatted.
            b.giftTv.setText(getString(R.string.member_gift, product.getPresentedGoldNum(), product.getEdRewardGoldNum()));
            b.hotTv.setVisibility(product.getIsHot() == 1 ? View.VISIBLE : View.GONE);
            b.getRoot().setBackgroundResource(position == mSelected ? R.drawable.bg_vip_item_selected : R.drawable.bg_vip_item_unselected);
            // The position is read at tap time because rows can move after binding. NO_POSITION
            // (-1) is rejected in onProductClick.
            b.getRoot().setOnClickListener(v -> onProductClick(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mProducts.size();
        }

        private void onProductClick(int position) {
            if (position < 0 || position >= mProducts.size()) {
                return;
            }
            mSelected = position;
            // Redraws every row, so the old highlight clears and the new one shows.
            notifyDataSetChanged();
            ShopProductInfo product = mProducts.get(position);
            AnalyticsUtils.vipItemClickEvent(product.getPackageId(), product.getSubTime(), mFrom,
                    product.getOriginalPrice() > 0 ? 1 : 0, product.getOriginalPrice(), product.getPrice());
        }
    }
}
