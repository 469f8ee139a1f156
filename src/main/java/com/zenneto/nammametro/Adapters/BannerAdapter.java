/*
 * Shows banner images in a RecyclerView. Each row inflates the banner card layout and loads the
 * item's imageUrl into its ImageView with Glide. It then attaches a ClickDispatcher built from
 * this adapter, the constant 0 and the bound item. Row count and content come straight from the
 * items list, so position n always shows items[n].
 */
package com.zenneto.nammametro.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdapter extends RecyclerView.Adapter {
    public interface OnBannerClickListener {
        void onBannerClick(BannerItem bannerItem);
    }

    /**
     * Backs both getItemCount and onBindViewHolder, indexed directly by adapter position, so
     * positions 0 to size-1 map one-to-one onto entries.
     */
    public List<BannerItem> items;
    public Context context;
    /**
     * Not passed to the row click handler; onBindViewHolder hands ClickDispatcher this adapter
     * instead.
     */
    public OnBannerClickListener listener;

    public BannerAdapter(ArrayList<BannerItem> items, Context context, OnBannerClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the banner card layout
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_card, parent, false);
        // The holder looks up bannerImage once here, so each bind only has to start a new image
        // load.
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Bind data to the ViewHolder
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        BannerItem item = items.get(position);
        // Glide.with(context) ties the request to that context's lifecycle, and loading into a
        // recycled ImageView replaces any earlier request for it.
        Glide.with(context).load(item.imageUrl).into(viewHolder.image);
        // Set up click listener
        viewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 0, item));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.bannerImage);
        }
    }
}
