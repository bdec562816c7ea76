/*
 * Shows a fixed number of cells. The first cells hold the photo URLs in list order, and every
 * later cell is an empty add cell. The cell at `uploadingSlot` shows progress and hides its add
 * icon. While any slot is uploading, all taps are ignored. Both setters redraw the whole grid, and
 * the tapped position goes back to the listener.
 */
package com.quatelor.live.module.profile.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quatelor.live.R;
import com.quatelor.live.databinding.ItemProfileGridPhotoBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo slots of the profile editor: the user's photos in their order (the first is the
 * avatar), then empty slots to add one, up to the number of slots.
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.Holder> {

    /** A tap on a slot (a photo, or an empty slot). */
    public interface OnSlotClickListener {
        void onSlotClick(int slot);
    }

    /**
     * The cell count never changes; URLs past this count are never shown.
     */
    private final int slots;
    private final OnSlotClickListener listener;
    private final List<String> photos = new ArrayList<>();
    private int uploadingSlot = -1;

    public PhotoGridAdapter(int slots, OnSlotClickListener listener) {
        this.slots = slots;
        this.listener = listener;
    }

    public void setPhotos(List<String> images) {
        photos.clear();
        photos.addAll(images);
        notifyDataSetChanged();
    }

    /** Shows the slot as waiting for the server (-1 for none). */
    public void setUploadingSlot(int slot) {
        uploadingSlot = slot;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemProfileGridPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ItemProfileGridPhotoBinding binding = holder.binding;
        // With 3 photos and 6 slots, cells 0–2 show photos and cells 3–5 are add cells.
        boolean filled = position < photos.size();
        if (filled) {
            Glide.with(binding.ivPhoto).load(photos.get(position))
                    .placeholder(R.drawable.profile_photo_placeholder)
                    .error(R.drawable.profile_photo_placeholder)
                    .into(binding.ivPhoto);
        } else {
            // A recycled cell may still be loading or showing an earlier photo, so its Glide
            // request is cleared and the image removed.
            Glide.with(binding.ivPhoto).clear(binding.ivPhoto);
            binding.ivPhoto.setImageDrawable(null);
        }
        // An empty cell hides its add icon while it is the uploading slot, so only the progress
        // bar shows there.
        binding.ivAdd.setVisibility(filled || position == uploadingSlot ? View.GONE : View.VISIBLE);
        // The avatar tag shows only on a filled first cell.
        binding.tvAvatarTag.setVisibility(filled && position == 0 ? View.VISIBLE : View.GONE);
        binding.pbUploading.setVisibility(position == uploadingSlot ? View.VISIBLE : View.GONE);
        binding.getRoot().setOnClickListener(v -> {
            // Taps do nothing while a slot is busy. The position is read at tap time, so the
            // listener gets the cell's current place.
            if (uploadingSlot < 0) {
                listener.onSlotClick(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return slots;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemProfileGridPhotoBinding binding;

        Holder(ItemProfileGridPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
