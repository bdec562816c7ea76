/*
 * Each page is built lazily by the adapter below as an ImageView whose Glide request loads the
 * picture's url, or its local path while the url is empty. destroyItem removes the page again, so
 * only the pages the ViewPager keeps around exist at a time. The pager is created in code and used
 * as the whole content view, with no layout file.
 */
package com.quatelor.live.module.im.image;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.im.model.newmsg.MsgPictureEntity;
import com.quatelor.live.R;
import com.quatelor.live.app.GlideApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a chat, full screen, one page each, opened at the tapped one ("position" in
 * "image_urls"); a tap closes it.
 */
public class ImagePagerActivity extends AppCompatActivity {

    /** The size of the tapped picture on the chat screen. */
    public static class ImageSize implements Serializable {
        public final int width;
        public final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be a serialized List of MsgPictureEntity; the cast is unchecked, so an
        // element of another type would only fail later, in instantiateItem.
        List<MsgPictureEntity> pictures = (List<MsgPictureEntity>) getIntent().getSerializableExtra("image_urls");
        // Without the extra the pager gets an empty list and shows zero pages instead of failing.
        if (pictures == null) {
            pictures = new ArrayList<>();
        }
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PicturesAdapter(pictures));
        // The adapter is set first because ViewPager fits the requested item to the adapter's page
        // count; without a "position" extra the first page shows.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }

    private class PicturesAdapter extends PagerAdapter {
        /**
         * The list passed in by onCreate, read but never changed here, so getCount stays in step
         * with it.
         */
        private final List<MsgPictureEntity> pictures;

        PicturesAdapter(List<MsgPictureEntity> pictures) {
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a page view matches
            // only its own key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MsgPictureEntity picture = pictures.get(position);
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Every page finishes the activity on tap, whichever picture it shows.
            image.setOnClickListener(v -> finish());
            // A picture still being sent is shown from its file.
            String source = TextUtils.isEmpty(picture.url) ? picture.localPath : picture.url;
            // The placeholder shows until Glide has loaded the source into this view.
            GlideApp.with(image).load(source).placeholder(R.drawable.im_picture_placeholder).into(image);
            // The page has to be added to the container before it is returned; ViewPager does not
            // add it.
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The key is the ImageView added in instantiateItem, so the cast holds.
            container.removeView((View) object);
        }
    }
}
