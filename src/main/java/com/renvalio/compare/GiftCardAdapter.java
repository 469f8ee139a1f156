/*
 * Shows gift cards as rows: each card goes to the row binding along with the shared action
 * wrapper, and Glide loads the logo, falling back to a gift-card icon on error. A card on sale
 * gets a countdown subtitle and icon, and its sale title, while the countdown text is non-empty. A
 * card not on sale hides the icon and subtitle and shows its ordinary offer title. Early returns
 * leave the title as the binding set it.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.GiftCardBinding;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.utils.AppUtils;
import com.renvalio.compare.utils.UiUtils;

public final class GiftCardAdapter extends ListAdapter<GiftCard, RecyclerView.ViewHolder> {
    public final ActionWrapper clickListener;

    public GiftCardAdapter(ActionWrapper clickListener) {
        super(new GiftCardDiffCallback4());
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type get nothing bound.
        if (holder instanceof GiftCardViewHolder) {
            GiftCard giftCard = getItem(position);
            GiftCardViewHolder viewHolder = (GiftCardViewHolder) holder;
            viewHolder.binding.setGiftCard(giftCard);
            viewHolder.binding.setSettings(clickListener);
            // The binding is applied here, before the manual title and visibility changes below,
            // so those changes sit on top of the binding's own values.
            viewHolder.binding.executePendingBindings();
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(viewHolder.binding.logoImage.getContext()).load(giftCard.getS_Images())
                    .error(DrawableResources.ic_card_giftcard_white_48dp)).into(viewHolder.binding.logoImage);
            // Example: a card on sale with a future end date goes to the countdown branch; a card
            // not on sale goes to the last branch.
            if (giftCard.isSale()) {
                String endDate = giftCard.getEndDate();
                // A null endDate hides the countdown and returns; the title stays as the binding
                // set it.
                if (endDate == null) {
                    viewHolder.binding.subtitleText.setVisibility(View.INVISIBLE);
                    UiUtils.hideView(viewHolder.binding.iconImage);
                    return;
                } else if (giftCard.getEndDate() == null || giftCard.getEndDate().length() == 0) {
                    viewHolder.binding.subtitleText.setVisibility(View.INVISIBLE);
                } else {
                    // The countdown's own text length picks the case. Non-empty text shows the
                    // subtitle and icon with the sale title; empty text is treated as no countdown
                    // and falls back to the offer title.
                    viewHolder.binding.subtitleText.setText(AppUtils.getRemainingTime(endDate));
                    if (viewHolder.binding.subtitleText.getText().length() > 0) {
                        UiUtils.showView(viewHolder.binding.subtitleText);
                        UiUtils.showView(viewHolder.binding.iconImage);
                        // A null title returns early, so the title shown is the one the binding
                        // set.
                        if (giftCard.getOfferSaleTitle() == null) {
                            return;
                        }
                        viewHolder.binding.titleText.setText(giftCard.getOfferSaleTitle());
                    } else {
                        viewHolder.binding.subtitleText.setVisibility(View.INVISIBLE);
                        UiUtils.hideView(viewHolder.binding.iconImage);
                        if (giftCard.getOfferTitle() == null) {
                            return;
                        }
                        viewHolder.binding.titleText.setText(giftCard.getOfferTitle());
                    }
                }
            } else {
                // INVISIBLE keeps the subtitle's space in the layout, so rows with and without a
                // countdown keep the same height.
                UiUtils.hideView(viewHolder.binding.iconImage);
                if (giftCard.getOfferTitle() != null) {
                    viewHolder.binding.titleText.setText(giftCard.getOfferTitle());
                }
                viewHolder.binding.subtitleText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        GiftCardBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.item_cheg_home_top_gift_cards, parent, false, null);
        return new GiftCardViewHolder(binding);
    }

    public static final class GiftCardViewHolder extends RecyclerView.ViewHolder {
        public final GiftCardBinding binding;

        public GiftCardViewHolder(GiftCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
