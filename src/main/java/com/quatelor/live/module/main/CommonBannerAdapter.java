/*
 * Supplies carousel pages through the banner library's BannerAdapter, one image page per
 * BannerResponse.Data entry. onCreateHolder inflates a BannerImageHolder, and onBindView passes
 * each entry to that holder's convert. convert loads the entry's image URL through Glide with a
 * placeholder chosen from the entry's location, or clears the view when the URL is empty. The
 * activity given to the constructor only decides whether loading may happen.
 */
package com.quatelor.live.module.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.response.BannerResponse;
import com.quatelor.live.databinding.ItemCommonBannerImageBinding;
import com.quatelor.live.ui.base.adapter.BaseQuickHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.CircleCropTransformation2;
import unnamed.GlideRequests;

public class CommonBannerAdapter extends BannerAdapter<BannerResponse.Data, BaseQuickHolder> {
    /**
     * May be null; convert then skips every image load.
     */
    private final Activity mActivity;

    public CommonBannerAdapter(Activity activity, List<BannerResponse.Data> datas) {
        super(datas);
        mActivity = activity;
    }

    @Override
    public void onBindView(BaseQuickHolder holder, BannerResponse.Data data, int position, int size) {
        holder.convert(data);
    }

    @Override
    public BaseQuickHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerImageHolder(ItemCommonBannerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Returns the base adapter's mDatas field itself rather than a copy.
     */
    public List<BannerResponse.Data> getData() {
        return mDatas;
    }

    @Override
    public void onViewRecycled(@NonNull BaseQuickHolder holder) {
        super.onViewRecycled(holder);
    }

    public class BannerImageHolder extends BaseQuickHolder<BannerResponse.Data, ItemCommonBannerImageBinding> {

        public CircleCropTransformation2 imageTransform = new CircleCropTransformation2();

        public BannerImageHolder(ItemCommonBannerImageBinding binding) {
            super(binding);
        }

        @Override
        public void convert(BannerResponse.Data data) {
            super.convert(data);
            if (!TextUtils.isEmpty(data.getImage())) {
                int loadId;
                // The placeholder and the error drawable use the same id. Location 0 uses a
                // literal resource id, 2 uses bg_radius_16_fff4f5f9, and 1 or any other value
                // falls to bg_radius_16_2104aac7; for example, location 7 gets the default.
                switch (data.getLocation()) {
                    case 0:
                        loadId = 2131231517;
                        break;
                    case 1:
                    default:
                        loadId = R.drawable.bg_radius_16_2104aac7;
                        break;
                    case 2:
                        loadId = R.drawable.bg_radius_16_fff4f5f9;
                        break;
                }
                try {
                    // No request is made for a destroyed or finishing activity, so the view keeps
                    // what it had, and exceptions from building the request are swallowed.
                    if (mActivity != null && !mActivity.isDestroyed() && !mActivity.isFinishing()) {
                        // The same transform is applied to static bitmaps and, wrapped in
                        // WebpDrawableTransformation, to animated WebP frames.
                        GlideRequests.with(mBinding.image)
                                .load(data.getImage())
                                .placeholder(loadId)
                                .error(loadId)
                                .transform(imageTransform)
                                .optionalTransform(Bitmap.class, imageTransform)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(imageTransform))
                                .into(mBinding.image);
                        mBinding.image.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // image load failures are ignored
                }
            } else {
                // With no URL, the request is cleared and the drawable is removed, so a reused
                // holder stops showing the previous entry's image.
                try {
                    GlideRequests.with(mBinding.image).clear(mBinding.image);
                } catch (Exception e) {
                    // clear failures are ignored
                }
                mBinding.image.setImageDrawable(null);
            }
        }
    }
}
