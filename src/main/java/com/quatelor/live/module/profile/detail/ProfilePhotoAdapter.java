package com.quatelor.live.module.profile.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.quatelor.live.R;
import com.quatelor.live.databinding.ItemFullProfileImageBinding;
import com.quatelor.live.databinding.ItemProfileImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a user's photos: cropped to the page on the profile, or whole and zoomable in the full
 * screen viewer. With no photos it shows one placeholder page.
 */
public class ProfilePhotoAdapter extends PagerAdapter {

    /** A tap on the photo at position. */
    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    private final boolean full;
    private final OnPhotoClickListener listener;
    private final ArrayList<String> images = new ArrayList<>();

    public ProfilePhotoAdapter(boolean full, OnPhotoClickListener listener) {
        this.full = full;
        this.listener = listener;
    }

    public void setImages(List<String> images) {
        this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    public ArrayList<String> getImages() {
        return new ArrayList<>(images);
    }

    public boolean hasPhotos() {
        return !images.isEmpty();
    }

    @Override
    public int getCount() {
        return Math.max(1, images.size());
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View page;
        ImageView image;
        if (full) {
            ItemFullProfileImageBinding binding = ItemFullProfileImageBinding.inflate(inflater, container, false);
            page = binding.getRoot();
            image = binding.photoView;
        } else {
            ItemProfileImageBinding binding = ItemProfileImageBinding.inflate(inflater, container, false);
            page = binding.getRoot();
            image = binding.ivImage;
        }
        String url = images.isEmpty() ? null : images.get(position);
        Glide.with(image).load(url)
                .placeholder(R.drawable.profile_photo_placeholder)
                .error(R.drawable.profile_photo_placeholder)
                .into(image);
        if (listener != null) {
            image.setOnClickListener(v -> listener.onPhotoClick(position));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    // Pages are rebuilt when the photos change.
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
