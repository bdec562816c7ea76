/*
 * Supplies carousel pages through the banner library's BannerAdapter, one image URL string per
 * page. onCreateHolder inflates a ProfileImageHolder, and onBindView passes the URL to its
 * convert, which resets the view's scale and loads the URL with Glide.
 */
package com.quatelor.live.module.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quatelor.live.databinding.ItemDreamBannerProfileImageBinding;
import com.quatelor.live.ui.base.adapter.BaseQuickHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import unnamed.GlideRequests;
import unnamed.LogUtils;

public class DreamBannerAdapter extends BannerAdapter<String, BaseQuickHolder> {

    private static final int FROM_MOMENTS = 1 ;
    /**
     * Set only by the two-argument constructor; the one-argument constructor leaves it 0.
     */
    private int fromType;

    public DreamBannerAdapter(List<String> datas) {
        super(datas);
    }

    public List<String> getData(){
        return mDatas;
    }

       public DreamBannerAdapter(List<String> datas, int fromType) {
        super(datas);
        this.fromType = fromType;
    }

    @Override
    public void onBindView(BaseQuickHolder holder, String data, int position, int size) {
        holder.convert(data);
    }

    @Override
    public BaseQuickHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ProfileImageHolder(ItemDreamBannerProfileImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull BaseQuickHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static class ProfileImageHolder extends BaseQuickHolder<String, ItemDreamBannerProfileImageBinding> {

        public ProfileImageHolder(ItemDreamBannerProfileImageBinding binding) {
            super(binding);
        }

        @Override
        public void convert(String data) {
            super.convert(data);
            // Scale returns to 1 on every bind, so zoom left over from a page this holder showed
            // earlier does not carry over.
            mBinding.image.setScale(1.0f, true);
            // A null or empty URL skips loading, and exceptions raised while building the request
            // are logged instead of thrown.
            if (!TextUtils.isEmpty(data)) {
                try {
                    GlideRequests.with(mBinding.image)
                            .load(data)
                            .into(mBinding.image);
                    mBinding.image.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
    }
}
