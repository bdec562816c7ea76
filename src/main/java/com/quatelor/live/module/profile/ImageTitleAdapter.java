/*
 * Feeds a banner with pages made from Item values. onCreateHolder inflates one page layout and
 * stretches it over the banner. Holder looks up the picture and the text view once per page, and
 * onBindView copies an Item's drawable and text into them each time a page is bound.
 */
package com.quatelor.live.module.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Banner pages of a picture and a line of text (the VIP benefits on one's own profile).
 */
public class ImageTitleAdapter extends BannerAdapter<ImageTitleAdapter.Item, ImageTitleAdapter.Holder> {

    /** One page: a drawable and its text. */
    public static class Item {
        /**
         * A drawable resource id, passed as it is to setImageResource.
         */
        public final int image;
        public final String title;

        public Item(int image, String title) {
            this.image = image;
            this.title = title;
        }
    }

    public ImageTitleAdapter(List<Item> data) {
        super(data);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; attaching is left to
        // the banner's list.
        View page = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_vip_benefit, parent, false);
        // Banner pages fill the banner.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(page);
    }

    @Override
    public void onBindView(Holder holder, Item data, int position, int size) {
        // Only the Item's two values are set; position and size have no effect on a page.
        holder.image.setImageResource(data.image);
        holder.title.setText(data.title);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        Holder(@NonNull View page) {
            // Looked up once when the page is created and reused on every later bind of that page.
            super(page);
            image = page.findViewById(R.id.iv_benefit);
            title = page.findViewById(R.id.tv_benefit);
        }
    }
}
