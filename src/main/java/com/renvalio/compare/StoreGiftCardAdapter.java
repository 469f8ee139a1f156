/*
 * Binds store gift cards from a diffed list into data-binding rows. Each row gets the card and the
 * shared click handler through its binding and the card image through Glide. A sale tag follows
 * the card's sale flag.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.GiftCardBinding2;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.utils.UiUtils;

public final class StoreGiftCardAdapter extends ListAdapter<GiftCard, RecyclerView.ViewHolder> {

    public final FunctionHolder listener;

    public StoreGiftCardAdapter(FunctionHolder listener) {
        // ListAdapter diffs each submitted list against the current one with this callback and
        // updates only the rows that changed.
        super(new GiftCardDiffCallback());
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders of another type are skipped, but onCreateViewHolder only creates
        // StoreGiftCardViewHolder.
        if (holder instanceof StoreGiftCardViewHolder) {
            GiftCard giftCard = getItem(position);

            StoreGiftCardViewHolder giftCardViewHolder = (StoreGiftCardViewHolder) holder;
            FunctionHolder functionHolder = listener;
            GiftCardBinding2 binding = giftCardViewHolder.binding;

            binding.setGiftCard(giftCard);
            binding.setClickHandler(functionHolder);
            // Applies pending bindings now so the row shows the new card at once instead of on the
            // next frame.
            binding.executePendingBindings();
            // The placeholder shows while the image loads, and Glide keeps it after a failed load
            // because no error drawable is set.
            com.bumptech.glide.Glide.with(binding.logoView.getContext())
                    .load(giftCard.getS_Images())
                    .placeholder(DrawableResources.ic_card_giftcard_white_48dp)
                    .into(binding.logoView);
            // The tag is set on both branches because rows are recycled and would otherwise keep
            // the previous card's tag.
            if (giftCard.isSale()) {
                UiUtils.showView(binding.ivSaleTag);
            } else {
                UiUtils.hideView(binding.ivSaleTag);
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        GiftCardBinding2 itemBinding = (GiftCardBinding2) androidx.databinding.DataBindingUtil.inflate(layoutInflater,
                LayoutIds.item_cheg_store_gift_cards, parent, false, null);
        final StoreGiftCardViewHolder viewHolder = new StoreGiftCardViewHolder(itemBinding);
        return viewHolder;
    }

    public static final class StoreGiftCardViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final GiftCardBinding2 binding;

        public StoreGiftCardViewHolder(GiftCardBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
