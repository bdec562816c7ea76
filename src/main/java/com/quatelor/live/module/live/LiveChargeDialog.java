/*
 * Lists diamond packs in a three-column grid beside the user's balance, and starts a purchase when
 * a pack is tapped. create packs its arguments into a Bundle that initParam reads back.
 * initViewObservable wires the balance, the pack list and pay results, and bindData attaches the
 * adapter and asks the view model to load. A tap goes through pay, which charges a pack's only
 * channel through ShopPayViewModel or opens PayDialog for several, then logs the click. A non-VIP
 * PayResultEvent arriving over EventBus dismisses the sheet.
 */
package com.quatelor.live.module.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.common.analytics.constant.TGAConstant;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ProductChannels;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.databinding.DialogLiveChargeBinding;
import com.quatelor.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.pay.event.PayResultEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AnalyticsUtils;
import unnamed.EventBus;

/**
 * Top-up during a call: the user's diamonds and the diamond packs; a pack is bought like in the
 * gift panel (one pay channel at once, several through PayDialog). A purchase that goes through
 * closes the dialog. {@link #create}'s from is the PayDiamondFrom value the purchase reports.
 */
public class LiveChargeDialog extends CommonMvvmBottomDialogFragment<DialogLiveChargeBinding, LiveChargeViewModel> {
    /**
     * Bundle keys shared by create and initParam.
     */
    private static final String FROM = "from";
    private static final String PROFILE_FROM = "profile_from";
    /** Page type of a top-up inside a call, as the gift panel's top-up reports it. */
    private static final int PAGE_TYPE_LIVE = 4;

    /**
     * Raw PayDiamondFrom code. It is converted with valueOf only for a direct payment and passed
     * as an int to PayDialog and analytics.
     */
    private int from;
    /**
     * "-1" is used both here and in initParam when the argument is absent.
     */
    private String profileFrom = "-1";
    private DialogInterface.OnShowListener onShowListener;
    private ShopPayViewModel shopPayViewModel;
    /**
     * Created with the fragment, so the same adapter keeps its rows across the calls to
     * showProducts.
     */
    private final ProductAdapter adapter = new ProductAdapter();

    public LiveChargeDialog(String pageNode) {
        super(pageNode);
    }

    public static LiveChargeDialog create(int from, String profileFrom, String pageNode) {
        LiveChargeDialog dialog = new LiveChargeDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt(FROM, from);
        bundle.putString(PROFILE_FROM, profileFrom);
        dialog.setArguments(bundle);
        return dialog;
    }

    /** Called once the dialog is built and about to show. */
    public LiveChargeDialog setOnShowListener(DialogInterface.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
        return this;
    }

    @Override
    public void initParam(Bundle bundle) {
        // A missing argument falls back to UNKNOWN's code.
        from = bundle.getInt(FROM, TGAConstant.PayDiamondFrom.UNKNOWN.from);
        String profile = bundle.getString(PROFILE_FROM);
        profileFrom = profile == null ? "-1" : profile;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_live_charge;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<LiveChargeViewModel> onBindViewModel() {
        return LiveChargeViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // LiveChargeViewModel has no no-argument constructor, so the default factory could not
        // build it.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the application-wide provider, so any other screen asking that provider for
        // ShopPayViewModel gets this same instance.
        shopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mViewModel.getBalance().observe(getViewLifecycleOwner(),
                balance -> mBinding.tvBalance.setText(String.valueOf(balance == null ? 0 : balance)));
        mViewModel.products.observe(getViewLifecycleOwner(), this::showProducts);
        // Results come over the event bus because the purchase completes inside ShopPayViewModel
        // or PayDialog, not inside this fragment.
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, this::onPayResult);
    }

    @Override
    public void bindData() {
        mBinding.rvProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.rvProducts.setAdapter(adapter);
        mBinding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // This can update the list twice: first with the stored packs if there are any, then with
        // the server's list.
        mViewModel.loadProducts();
        // The listener is called here with the fragment's dialog, not registered on the Dialog
        // itself.
        if (onShowListener != null) {
            onShowListener.onShow(getDialog());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sized in onStart, once the dialog's window exists.
        setDialogSize(getDialog());
    }

    private void showProducts(List<ShopProductInfo> products) {
        adapter.setProducts(products);
        // The empty text shows for both null and empty lists; the adapter is cleared in both
        // cases.
        mBinding.tvEmpty.setVisibility(products == null || products.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onPayResult(PayResultEvent event) {
        // VIP purchase results are ignored. isAdded stops a dismiss when the event arrives after
        // the fragment has left its activity.
        if (!event.isVip() && isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    // One pay channel pays at once; several are offered by PayDialog.
    private void pay(ShopProductInfo product) {
        // A pack with no pay channel does nothing on tap.
        if (product.getProductChannels() == null || product.getProductChannels().isEmpty()) {
            return;
        }
        // Also stops when ShopPayViewModel reports Google Play unavailable for this pack.
        if (!shopPayViewModel.isGooglePlayAvailable(getContext(), product)) {
            return;
        }
        // Records which route was taken for analytics: "0" for a direct payment, "1" for
        // PayDialog.
        String selSku;
        if (product.getProductChannels().size() == 1) {
            shopPayViewModel.payForDiamond(getActivity(), (ProductChannels) product.getProductChannels().get(0), false,
                    TGAConstant.PayDiamondFrom.valueOf(from), PAGE_TYPE_LIVE, profileFrom, pageNode);
            selSku = "0";
        } else {
            PayDialog.create(product, false, from, PAGE_TYPE_LIVE, 0, product.getIsHot(), profileFrom, pageNode)
                    .show(getChildFragmentManager());
            selSku = "1";
        }
        // Logged after either route, with the pack's id and the same from and profileFrom values.
        AnalyticsUtils.diamondItemClickEvent(PAGE_TYPE_LIVE, String.valueOf(product.getPackageId()), from, profileFrom, selSku);
    }

    /**
     * Keeps its own list, filled by addAll, so the rows change only through setProducts.
     */
    private final class ProductAdapter extends RecyclerView.Adapter<ProductHolder> {
        private final List<ShopProductInfo> products = new ArrayList<>();

        void setProducts(List<ShopProductInfo> list) {
            products.clear();
            if (list != null) {
                products.addAll(list);
            }
            // The whole list is replaced, so every row is redrawn.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_charge_product, parent, false);
            return new ProductHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
            ShopProductInfo product = products.get(position);
            holder.gold.setText(String.valueOf(product.getGold()));
            int extra = product.getPresentedGoldNum();
            // INVISIBLE rather than GONE keeps the bonus line's space, so cells with and without a
            // bonus keep the same layout.
            holder.extra.setVisibility(extra > 0 ? View.VISIBLE : View.INVISIBLE);
            // The text is set even when hidden, so a recycled cell never keeps a previous pack's
            // number.
            holder.extra.setText(holder.itemView.getContext().getString(R.string.live_charge_extra, extra));
            String symbol = product.getCurrencySymbol() == null ? "" : product.getCurrencySymbol();
            // The symbol is prefixed to a price with two decimals: "$" and 4.99 give "$4.99", and
            // a null symbol gives "4.99". The default locale picks the decimal mark, as in "4,99".
            holder.price.setText(String.format(Locale.getDefault(), "%s%.2f", symbol, product.getPrice()));
            // Only an isHot value of exactly 1 shows the badge.
            holder.hot.setVisibility(product.getIsHot() == 1 ? View.VISIBLE : View.GONE);
            // Rebound on every bind, so a recycled holder pays for the pack it now shows.
            holder.itemView.setOnClickListener(v -> pay(product));
        }

        @Override
        public int getItemCount() {
            return products.size();
        }
    }

    /**
     * Looks its views up once per holder; each bind reuses them.
     */
    private static final class ProductHolder extends RecyclerView.ViewHolder {
        final TextView gold;
        final TextView extra;
        final TextView price;
        final View hot;

        ProductHolder(View view) {
            super(view);
            gold = view.findViewById(R.id.tv_gold);
            extra = view.findViewById(R.id.tv_extra);
            price = view.findViewById(R.id.tv_price);
            hot = view.findViewById(R.id.tv_hot);
        }
    }
}
