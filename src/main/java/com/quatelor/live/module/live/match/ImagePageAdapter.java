/*
 * Pages a list of image URLs in a ViewPager, one inflated page per string, each loaded through
 * Glide with a circular crop while a progress indicator shows. instantiateItem builds a holder,
 * binds the URL through convert, attaches the view and returns that same view as the page key,
 * which isViewFromObject matches by identity and destroyItem removes. Clicks go to an optional
 * listener that is read at click time, so it can be set after pages exist.
 */
package com.quatelor.live.module.live.match;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.quatelor.live.R;
import com.quatelor.live.databinding.ItemMatchImageBinding;
import com.quatelor.live.ui.base.adapter.BaseQuickHolder;

import java.util.List;

import unnamed.CircleCropTransformation2;
import unnamed.GlideRequests;
import unnamed.ImageLoadListener;
import com.bumptech.glide.request.target.Target;

public class ImagePageAdapter extends PagerAdapter {

    /**
     * Kept as the passed reference; getCount, every page bind and every click read it directly.
     */
    private List<String> datas;
    /**
     * May be null; clicks are ignored until a listener is set.
     */
    private OnImageClickListener onItemClickListener;

    public ImagePageAdapter(List<String> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageItemHolder holder = new ImageItemHolder(
            ItemMatchImageBinding.inflate(LayoutInflater.from(container.getContext()), container, false));
        holder.convert(datas.get(position));
        container.addView(holder.itemView);
        // The listener field is read inside onClick rather than captured, so a listener set later
        // still gets clicks; the string passed is the list entry at the captured position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, datas.get(position), position);
                }
            }
        });
        // This view is the key the ViewPager later hands to isViewFromObject and destroyItem.
        return holder.itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    public void setOnItemClickListener(OnImageClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnImageClickListener {
        /**
         * title carries the page's image string, not a caption.
         */
        void onItemClick(View view, String title, int position);
    }

    public static class ImageItemHolder extends BaseQuickHolder<String, ItemMatchImageBinding> {
        public ImageItemHolder(ItemMatchImageBinding binding) {
            super(binding);
        }

        @Override
        public void convert(String s) {
            super.convert(s);
            // Shown before the request starts and hidden by whichever listener callback fires.
            mBinding.progress.setVisibility(View.VISIBLE);

            GlideRequests
                .with(mBinding.image)
                .load(s).transform(new CircleCropTransformation2())
                .error(R.mipmap.chat_img_upload_fail)
                .listener(new ImageLoadListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                        Target<Drawable> target, boolean isFirstResource) {
                        mBinding.progress.setVisibility(View.GONE);
                        // Returning false lets Glide still put the error drawable into the image
                        // view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                        DataSource dataSource, boolean isFirstResource) {
                        mBinding.progress.setVisibility(View.GONE);
                        // Returning false lets Glide put the loaded drawable into the target as
                        // usual.
                        return false;
                    }
                }).into(mBinding.image);

            mBinding.image.setVisibility(View.VISIBLE);
        }
    }
}
