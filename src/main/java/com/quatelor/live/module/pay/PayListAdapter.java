/*
 * PayListAdapter draws one row per ProductChannels in a list shared with the caller; getItems
 * hands back the same instance. The adapter registers no callback on that list, so its rows change
 * only through the adapter's notify calls. Each bind asks ShopPayViewModel for the channel's Play
 * SKU. It shows that SKU's price, or else builds one from the product set through setProduct. That
 * same price text goes to the click listener, together with the channel and its current position.
 */
package com.quatelor.live.module.pay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.quatelor.live.R;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ProductChannels;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.databinding.AdapterItemPayListBinding;

import unnamed.NumberUtils;

/**
 * The pay dialog's channels: each row names its channel and the product's price there (Play's SKU
 * price, else the product's own); the chosen one is marked. A tap hands on the channel, its
 * position and its price text.
 */
public class PayListAdapter extends RecyclerView.Adapter<PayListAdapter.Holder> {

    /** Told of the channel the user tapped. */
    public interface OnPayItemClickListener {
        void onPayItemClick(ProductChannels productChannel, int position, String title);
    }

    private final Context mContext;
    /**
     * true shows the diamond icon on every row, false the VIP mark.
     */
    private final boolean mDiamond;
    private final ShopPayViewModel mShopPayViewModel;
    /**
     * Rows read this list by position; getItems returns this same list.
     */
    private final ObservableArrayList<ProductChannels> mItems;
    private OnPayItemClickListener mListener;
    /**
     * Needed when a row binds for a channel without Play SKU details.
     */
    private ShopProductInfo mProduct;

    public PayListAdapter(Context context, boolean diamond, ShopPayViewModel shopPayViewModel,
                          ObservableArrayList<ProductChannels> items) {
        mContext = context;
        mDiamond = diamond;
        mShopPayViewModel = shopPayViewModel;
        mItems = items;
    }

    public void setOnPayItemClickListener(OnPayItemClickListener listener) {
        mListener = listener;
    }

    /** The product whose own price a channel without a Play SKU shows. */
    public void setProduct(ShopProductInfo product) {
        mProduct = product;
    }

    public ObservableArrayList<ProductChannels> getItems() {
        return mItems;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(AdapterItemPayListBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ProductChannels channel = mItems.get(position);
        // Null when the view model has no Play SKU details for this channel.
        SkuDetails details = mShopPayViewModel.getItemProductSku(channel);
        // The fallback joins the currency symbol with the product price, rounded half up by
        // NumberUtils.
        String price = details != null ? details.getPrice()
                : mProduct.getCurrencySymbol() + NumberUtils.getRoundHalfUpDoubleStr(String.valueOf(mProduct.getPrice()));
        holder.binding.ivIcon.setImageResource(mDiamond ? R.drawable.ic_pay_diamond : R.drawable.ic_vip_mark);
        // Only the Google Play channel gets its own label; every other channel shares one.
        holder.binding.tvName.setText(channel.getChannel() == ShopPayViewModel.CHANNEL_GOOGLE_PLAY
                ? R.string.pay_channel_google_play : R.string.pay_channel_other);
        holder.binding.tvPrice.setText(price);
        // The mark comes from the channel's own isSelect flag; this adapter never changes the
        // flag, so it shows a new choice only after the flags change and the row is bound again.
        holder.binding.getRoot().setSelected(channel.isSelect());
        holder.binding.getRoot().setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at tap time, since rows may have moved since binding;
                // RecyclerView reports -1 for a row no longer in the adapter.
                mListener.onPayItemClick(channel, holder.getAdapterPosition(), price);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final AdapterItemPayListBinding binding;

        Holder(AdapterItemPayListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
