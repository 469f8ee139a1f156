/*
 * RecyclerView list adapter for store cards, diffed by StoreDiffCallback2. Each row's binding gets
 * its store and the shared CallbackHolder as handler. The holder then sets the name's visibility
 * from the offer title and loads the store's circular logo with Glide.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvalio.compare.databinding.StoreCardBinding;
import com.renvalio.compare.network.model.home.CHEGStore;

public final class StoreAdapter3 extends ListAdapter<CHEGStore, RecyclerView.ViewHolder> {

    public final CallbackHolder listener;

    public StoreAdapter3(CallbackHolder listener) {
        super(new StoreDiffCallback2());
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        StoreCardBinding binding = androidx.databinding.DataBindingUtil.inflate(inflater,
                LayoutIds.item_cheg_search_store, parent, false, null);
        return new StoreViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((StoreViewHolder) holder).bind((CHEGStore) getItem(position), this.listener);
    }

    public static final class StoreViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final StoreCardBinding binding;

        public StoreViewHolder(StoreCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(CHEGStore store, CallbackHolder listener) {
            this.binding.setStore(store);
            this.binding.setHandler(listener);
            // Runs the pending binding expressions now, before the visibility and logo below are
            // applied, instead of at the next frame.
            this.binding.executePendingBindings();

            String offerTitle = store.getOfferTitle();
            if (offerTitle == null || offerTitle.length() == 0) {
                // INVISIBLE keeps the name's space in the layout, so cards line up
                // whether or not a store has an offer title. Visibility follows the offer title,
                // not the name.
                this.binding.nameText.setVisibility(View.INVISIBLE);
            } else {
                // Needed because holders are recycled: a card reused after a store without an
                // offer title would otherwise stay invisible.
                this.binding.nameText.setVisibility(View.VISIBLE);
            }

            // The placeholder is drawn until the logo loads. Each bind starts a new load into the
            // same ImageView, and Glide replaces any earlier request for that view.
            Glide.with(this.binding.logoImage.getContext())
                    .load(store.getCircularbglogo())
                    .placeholder(DrawableResources.ic_place_holder)
                    .into(this.binding.logoImage);
        }
    }
}
