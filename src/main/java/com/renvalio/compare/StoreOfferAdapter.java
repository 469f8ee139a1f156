/*
 * Shows store offers as cards by giving the binding each offer and the shared click handler. The
 * offer card is shown only when the offer's extra cashback text is non-empty. onCreateViewHolder
 * inflates the card layout, and OfferViewHolder2 keeps its binding for reuse.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.OfferCardBinding3;
import com.renvalio.compare.network.model.home.CHEGOffer;
import com.renvalio.compare.utils.UiUtils;

public final class StoreOfferAdapter extends ListAdapter {
    public final ActionHolder clickHandler;

    public StoreOfferAdapter(ActionHolder clickHandler, String storeUrl) {
        super(new OfferDiffCallback());
        this.clickHandler = clickHandler;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int position) {
        OfferViewHolder2 viewHolder = (OfferViewHolder2) vh;
        CHEGOffer offer = (CHEGOffer) getItem(position);
        ActionHolder callback = this.clickHandler;
        viewHolder.binding.setOffer(offer);
        viewHolder.binding.executePendingBindings();
        viewHolder.binding.setHandler(callback);
        String cash = offer.getExtracashback();
        // Null and empty cashback are treated alike. Both branches set visibility, so a recycled
        // holder cannot keep the last offer's state; for example, "" hides the card and any
        // non-empty text shows it.
        if (cash == null || cash.length() == 0) {
            UiUtils.makeInvisible(viewHolder.binding.offerCard);
        } else {
            UiUtils.showView(viewHolder.binding.offerCard);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        OfferCardBinding3 binding = DataBindingUtil.inflate(inflater, LayoutIds.item_cheg_store_offers, parent, false, null);
        return new OfferViewHolder2(binding);
    }

    public static final class OfferViewHolder2 extends RecyclerView.ViewHolder {
        public final OfferCardBinding3 binding;

        public OfferViewHolder2(OfferCardBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
