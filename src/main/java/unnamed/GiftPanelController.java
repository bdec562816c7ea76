package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.im.http.model.IMGiftShopBean;
import com.bumptech.glide.Glide;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.data.source.http.response.ShopProductInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The gift panel of the chat bar and of the live call's gift dialog, over a view made from
 * layout im_gift_layout. Its gift page lists the server's gifts in pages of eight; its shop page
 * lists the diamond packs that ShopPayViewModel keeps, and its limited-time offer while
 * TickTimerManager counts it down. The header shows the balance the host hands in. Taps go to the
 * host's GiftCallback, which sends or pays.
 */
public class GiftPanelController {

    public interface GiftPanelChangeListener {
        /** isShow: the gift page (not the shop page) is now showing. */
        void onGiftPanelChange(boolean isShow);
    }

    private static final int GIFTS_PER_PAGE = 8;
    private static final int GIFT_COLUMNS = 4;
    /** The last gift list from the server, so a new panel shows it while it asks again. */
    private static List<CommodityResponse.Data> lastGifts;

    private final AppCompatActivity activity;
    private final View root;
    private final int defaultFrom;
    private final int payType;
    private final int textColor;
    private final String timerKey = "GiftPanelController@" + System.identityHashCode(this);
    private final DataRepository repository = RepositoryProvider.provideDataRepository();

    private final TextView title;
    private final TextView balanceText;
    private final View topUp;
    private final View shopBack;
    private final View discountLayout;
    private final TextView discountTitle;
    private final TextView discountCountdown;
    private final TextView discountOff;
    private final TextView discountPrice;
    private final View giftPage;
    private final ViewPager2 giftPager;
    private final LinearLayout indicator;
    private final RecyclerView shopList;
    private final TextView emptyText;

    private List<CommodityResponse.Data> gifts = lastGifts;
    private Call<BaseResponse<CommodityResponse>> giftCall;
    private boolean giftPageShowing = true;
    private int shopFrom;
    private ShopProductInfo discountProduct;
    private GiftCallback giftCallback;
    private GiftPanelChangeListener changeListener;

    /**
     * @param root the panel's view (layout im_gift_layout)
     * @param fromChat the chat bar's panel (light), else the live call's dialog (dark)
     * @param from where a purchase started from the shop page counts as coming from (a
     *             TGAConstant.PayDiamondFrom number), unless showShopPage names another
     * @param payType the pay scene the host reports purchases of this panel with (3 chat, 4 call)
     */
    public GiftPanelController(AppCompatActivity activity, View root, boolean fromChat, int from, int payType) {
        this.activity = activity;
        this.root = root;
        this.defaultFrom = from;
        this.payType = payType;
        this.shopFrom = from;
        textColor = ContextCompat.getColor(activity, fromChat ? R.color.im_panel_text_dark : R.color.im_panel_text_light);
        root.setBackgroundColor(ContextCompat.getColor(activity, fromChat ? R.color.im_panel_bg_light : R.color.im_panel_bg_dark));

        title = root.findViewById(R.id.gift_title);
        balanceText = root.findViewById(R.id.gift_title_balance);
        topUp = root.findViewById(R.id.gift_top_up);
        shopBack = root.findViewById(R.id.gift_shop_back);
        discountLayout = root.findViewById(R.id.gift_discount_layout);
        discountTitle = root.findViewById(R.id.gift_discount_title);
        discountCountdown = root.findViewById(R.id.gift_discount_countdown);
        discountOff = root.findViewById(R.id.gift_discount_off);
        discountPrice = root.findViewById(R.id.gift_discount_price);
        giftPage = root.findViewById(R.id.gift_page);
        giftPager = root.findViewById(R.id.gift_pager);
        indicator = root.findViewById(R.id.gift_indicator);
        shopList = root.findViewById(R.id.gift_shop_list);
        emptyText = root.findViewById(R.id.gift_empty);
        title.setTextColor(textColor);
        balanceText.setTextColor(textColor);
        balanceText.setText("0");

        topUp.setOnClickListener(v -> showShopPage(defaultFrom));
        shopBack.setOnClickListener(v -> showGiftPage());
        discountLayout.setOnClickListener(v -> {
            if (giftCallback != null && discountProduct != null) {
                giftCallback.onClickDiscountItem(discountProduct);
            }
        });
        shopList.setLayoutManager(new GridLayoutManager(activity, 3));
        giftPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });

        TickTimerManager.get().registerTickTimer(timerKey, new TickTimerManager.TickTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                discountCountdown.setText(formatCountdown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                discountProduct = null;
                discountLayout.setVisibility(View.GONE);
            }
        });

        root.setVisibility(View.GONE);
        bindGifts();
        loadGifts();
    }

    public void setGiftPanelChange(GiftPanelChangeListener listener) {
        changeListener = listener;
    }

    public void setGiftCallback(GiftCallback callback) {
        giftCallback = callback;
    }

    public void setGiftBalance(int balance) {
        balanceText.setText(String.valueOf(balance));
    }

    public boolean isGiftShow() {
        return giftPageShowing;
    }

    /** The height the discount row adds to the panel; 0 while it is hidden. */
    public int getDiscountProductHeight() {
        return discountLayout.getVisibility() == View.VISIBLE ? discountLayout.getLayoutParams().height : 0;
    }

    public void showGift() {
        root.setVisibility(View.VISIBLE);
        if (gifts == null && giftCall == null) {
            loadGifts();
        }
    }

    /** Hides the panel; it opens on the gift page next time. */
    public void hideGift() {
        root.setVisibility(View.GONE);
        showPage(true);
    }

    public void showGiftPage() {
        showPage(true);
        notifyChange();
    }

    /** from: where a purchase from this page counts as coming from. */
    public void showShopPage(int from) {
        shopFrom = from;
        showPage(false);
        List<IMGiftShopBean> items = bindShop();
        AnalyticsUtils.diamondShowEvent(items, discountLayout.getVisibility() == View.VISIBLE ? 1 : 0,
                from, payType, "-1");
        notifyChange();
    }

    /** Reloads the diamond packs (a VIP purchase changes them) and shows the ones kept now. */
    public void refreshChargePage() {
        shopPayViewModel().preloadShopList();
        if (!giftPageShowing) {
            bindShop();
        }
    }

    public void onDestroy() {
        if (giftCall != null) {
            giftCall.cancel();
            giftCall = null;
        }
        TickTimerManager.get().unRegisterTickTimer(timerKey);
    }

    private void notifyChange() {
        if (changeListener != null) {
            changeListener.onGiftPanelChange(giftPageShowing);
        }
    }

    private void showPage(boolean giftPageShown) {
        giftPageShowing = giftPageShown;
        title.setText(giftPageShown ? R.string.gift_panel_title : R.string.gift_panel_top_up);
        topUp.setVisibility(giftPageShown ? View.VISIBLE : View.GONE);
        shopBack.setVisibility(giftPageShown ? View.GONE : View.VISIBLE);
        giftPage.setVisibility(giftPageShown ? View.VISIBLE : View.GONE);
        shopList.setVisibility(giftPageShown ? View.GONE : View.VISIBLE);
        if (giftPageShown) {
            discountLayout.setVisibility(View.GONE);
            bindGifts();
        }
    }

    private void loadGifts() {
        giftCall = repository.requestGiftList("V1", 1);
        giftCall.enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                giftCall = null;
                if (response.isSuccess() && response.getData() != null && response.getData().getResult() != null) {
                    gifts = new ArrayList<>(response.getData().getResult());
                    lastGifts = gifts;
                } else if (gifts == null) {
                    gifts = new ArrayList<>();
                }
                bindGifts();
            }

            @Override
            public void onError(Call<BaseResponse<CommodityResponse>> call, HttpError error) {
                giftCall = null;
                LogUtils.w("GiftPanelController", "gift list failed", error);
                if (gifts == null) {
                    // Shown empty; the next showGift asks again.
                    emptyText.setText(R.string.gift_panel_no_gifts);
                }
            }
        });
    }

    private void bindGifts() {
        if (!giftPageShowing) {
            return;
        }
        if (gifts == null || gifts.isEmpty()) {
            emptyText.setText(gifts == null ? R.string.gift_panel_loading : R.string.gift_panel_no_gifts);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        List<List<CommodityResponse.Data>> pages = new ArrayList<>();
        if (gifts != null) {
            for (int start = 0; start < gifts.size(); start += GIFTS_PER_PAGE) {
                pages.add(gifts.subList(start, Math.min(gifts.size(), start + GIFTS_PER_PAGE)));
            }
        }
        giftPager.setAdapter(new GiftPageAdapter(pages));
        indicator.removeAllViews();
        if (pages.size() > 1) {
            int size = DensityUtils.dp2px(6);
            for (int i = 0; i < pages.size(); i++) {
                View dot = new View(activity);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMarginStart(size / 2);
                params.setMarginEnd(size / 2);
                dot.setBackgroundResource(R.drawable.gift_panel_dot);
                indicator.addView(dot, params);
            }
            selectDot(giftPager.getCurrentItem());
        }
    }

    private void selectDot(int page) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setSelected(i == page);
        }
    }

    /** Shows the kept diamond packs (and the discount pack) and returns them as shop items. */
    private List<IMGiftShopBean> bindShop() {
        discountProduct = TickTimerManager.get().isStart() ? shopPayViewModel().getShopProductInfo() : null;
        if (discountProduct != null) {
            discountTitle.setText(activity.getString(R.string.gift_panel_discount_title,
                    String.valueOf(discountProduct.getGold())));
            discountPrice.setText(formatPrice(discountProduct));
            double original = discountProduct.getOriginalPrice();
            double price = discountProduct.getPrice();
            if (original > price && original > 0) {
                discountOff.setText(activity.getString(R.string.gift_panel_discount_off,
                        (int) Math.round((original - price) / original * 100)));
                discountOff.setVisibility(View.VISIBLE);
            } else {
                discountOff.setVisibility(View.GONE);
            }
            discountLayout.setVisibility(View.VISIBLE);
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        List<IMGiftShopBean> items = new ArrayList<>();
        List<ShopProductInfo> products = repository.getGoldHttpResponse();
        if (products != null) {
            for (ShopProductInfo product : products) {
                items.add(new IMGiftShopBean(product, false, shopFrom));
            }
        }
        if (items.isEmpty()) {
            // Nothing kept yet: ask for the packs; they show when they come, if this page still shows.
            shopPayViewModel().preloadShopList(() -> {
                if (!giftPageShowing) {
                    bindShop();
                }
            });
            emptyText.setText(R.string.gift_panel_loading);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
        shopList.setAdapter(new ShopAdapter(items));
        return items;
    }

    private static ShopPayViewModel shopPayViewModel() {
        return VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
    }

    private static String formatPrice(ShopProductInfo product) {
        double price = product.getPrice();
        String symbol = product.getCurrencySymbol();
        return (symbol == null ? "" : symbol) + String.format(Locale.US, "%.2f", price);
    }

    private static String formatCountdown(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** One RecyclerView of up to eight gifts per page. */
    private class GiftPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<List<CommodityResponse.Data>> pages;

        GiftPageAdapter(List<List<CommodityResponse.Data>> pages) {
            this.pages = pages;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView page = new RecyclerView(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            page.setLayoutManager(new GridLayoutManager(parent.getContext(), GIFT_COLUMNS));
            page.setNestedScrollingEnabled(false);
            int padding = DensityUtils.dp2px(6);
            page.setPadding(padding, 0, padding, 0);
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((RecyclerView) holder.itemView).setAdapter(new GiftAdapter(pages.get(position), position));
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }

    private class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CommodityResponse.Data> pageGifts;
        private final int page;

        GiftAdapter(List<CommodityResponse.Data> pageGifts, int page) {
            this.pageGifts = pageGifts;
            this.page = page;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_panel_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CommodityResponse.Data gift = pageGifts.get(position);
            View item = holder.itemView;
            ImageView image = item.findViewById(R.id.gift_item_image);
            Glide.with(image).load(gift.getImage()).placeholder(R.drawable.gift_panel_placeholder)
                    .error(R.drawable.gift_panel_placeholder).into(image);
            TextView name = item.findViewById(R.id.gift_item_name);
            name.setText(gift.getName());
            name.setTextColor(textColor);
            ((TextView) item.findViewById(R.id.gift_item_value)).setText(String.valueOf(gift.getValue()));
            item.setOnClickListener(v -> {
                int adapterPosition = holder.getBindingAdapterPosition();
                if (giftCallback != null && adapterPosition != RecyclerView.NO_POSITION) {
                    giftCallback.onClickGiftItem(page, pageGifts.get(adapterPosition), adapterPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return pageGifts.size();
        }
    }

    private class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<IMGiftShopBean> items;

        ShopAdapter(List<IMGiftShopBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_shop_item, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShopProductInfo product = (ShopProductInfo) items.get(position).organicData;
            TextView gold = holder.itemView.findViewById(R.id.gift_shop_gold);
            gold.setText(String.valueOf(product.getGold()));
            gold.setTextColor(textColor);
            ((TextView) holder.itemView.findViewById(R.id.gift_shop_price)).setText(formatPrice(product));
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getBindingAdapterPosition();
                if (giftCallback != null && adapterPosition != RecyclerView.NO_POSITION) {
                    giftCallback.onClickBalance(items.get(adapterPosition));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
