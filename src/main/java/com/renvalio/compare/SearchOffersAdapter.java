/*
 * Lists CHEGOffer search results as item_cheg_search_offers rows, with changes worked out by
 * OfferDiffCallback. Each row binds the offer, sets the shared BestDealViewModel as its click
 * handler, and loads the offer's banner image into the row's image view with Glide.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvalio.compare.databinding.OfferBinding;
import com.renvalio.compare.network.model.home.CHEGOffer;

public final class SearchOffersAdapter extends ListAdapter<CHEGOffer, SearchOffersAdapter.SearchOffersViewHolder> {
    public final BestDealViewModel listener;

    public SearchOffersAdapter(BestDealViewModel listener) {
        super(new OfferDiffCallback());
        this.listener = listener;
    }

    @NonNull
    @Override
    public SearchOffersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchOffersViewHolder((OfferBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.item_cheg_search_offers, parent, false, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchOffersViewHolder holder, int position) {
        CHEGOffer item = getItem(position);
        holder.bind(item, listener);
    }

    public static final class SearchOffersViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final OfferBinding binding;

        public SearchOffersViewHolder(OfferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Glide ties each load to its image view. When a recycled holder is bound again, the
         * earlier request for that view is replaced by the new one, so a late image cannot land on
         * the wrong row.
         */
        public void bind(CHEGOffer offer, BestDealViewModel listener) {
            binding.setOffer(offer);
            binding.executePendingBindings();
            // The click handler is set after executePendingBindings, so it is applied on the next
            // binding pass rather than immediately.
            binding.setClickHandler(listener);
            //Load Image
            Glide.with(binding.imageView.getContext()).load(offer.getBannerImage()).into(binding.imageView);
        }

    }
}
