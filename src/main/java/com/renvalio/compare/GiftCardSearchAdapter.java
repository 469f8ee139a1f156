/*
 * Binds gift cards from a diffed list into data-binding rows for a search list. Each row gets the
 * card and the shared click handler through its binding and the card image through Glide. The
 * logo, countdown and title views are then adjusted by hand, depending on whether the card is on
 * sale and has an end date.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.databinding.GiftCardItemBinding;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.utils.AppUtils;
import com.renvalio.compare.utils.UiUtils;

public final class GiftCardSearchAdapter extends ListAdapter<GiftCard, RecyclerView.ViewHolder> {

    /**
     * The same instance is handed to every row's binding as its click handler.
     */
    public final ActionWrapper listener;

    public GiftCardSearchAdapter(ActionWrapper listener) {
        // ListAdapter compares each submitted list with the current one using this callback and
        // updates only the rows that changed.
        super(new GiftCardDiffCallback3());
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders of any other type are left unbound, but onCreateViewHolder only creates this
        // type.
        if (holder instanceof GiftCardSearchViewHolder) {
            GiftCard giftCard = getItem(position);
            GiftCardSearchViewHolder giftCardSearchViewHolder = (GiftCardSearchViewHolder) holder;
            ActionWrapper functionHolder = listener;
            GiftCardItemBinding binding = giftCardSearchViewHolder.binding;

            binding.setGiftCard(giftCard);
            binding.setClickHandler(functionHolder);
            // Applies the binding now instead of on the next frame, so a pending binding pass
            // cannot overwrite the text and visibility set by hand below.
            binding.executePendingBindings();
            // The error drawable appears only if the load fails; no placeholder is set, so the
            // image view is empty while loading.
            com.bumptech.glide.Glide.with(binding.ivGiftCard.getContext())
                    .load(giftCard.getS_Images())
                    .error(DrawableResources.ic_card_giftcard_white_48dp)
                    .into(binding.ivGiftCard);

            // The logo is shown or hidden on both branches so a recycled row never keeps the
            // previous card's state.
            if(giftCard.isSale()){
                UiUtils.showView(binding.ivLogo);
                UiUtils.showView(binding.tvSiteName);
                String endDate = giftCard.getEndDate();
                // A null end date returns early. tvSiteName is hidden, and tvValidity keeps the
                // offer title the binding set.
                if(endDate == null){
                    binding.tvSiteName.setVisibility(View.INVISIBLE);
                    return;
                }
                String endDate1 = giftCard.getEndDate();
                // An empty end date skips this block and falls through to the last line, which
                // hides the site name.
                if (endDate1 != null && endDate1.length() != 0) {
                    binding.tvSiteName.setText(AppUtils.getRemainingTime(endDate));
                    // The countdown is checked after it is set; an empty result hides the site
                    // name and shows the plain offer title instead of the sale title.
                    if(binding.tvSiteName.getText().length() > 0){
                        UiUtils.showView(binding.tvSiteName);
                        if (giftCard.getOfferSaleTitle() == null) return;
                        binding.tvValidity.setText(giftCard.getOfferSaleTitle());
                    } else {
                        binding.tvSiteName.setVisibility(View.INVISIBLE);
                        if (giftCard.getOfferTitle() == null) return;
                        binding.tvValidity.setText(giftCard.getOfferTitle());
                    }
                    return;
                }

            }else {
                UiUtils.hideView(binding.ivLogo);
                if(giftCard.getOfferTitle() != null){
                    binding.tvValidity.setText(giftCard.getOfferTitle());
                }
            }

            // Reached for non-sale cards and for sale cards with an empty end date; INVISIBLE
            // keeps the view's space in the row layout.
            binding.tvSiteName.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        GiftCardItemBinding itemBinding = DataBindingUtil.inflate(layoutInflater,
                LayoutIds.item_cheg_search_gift_card, parent, false, null);
        final GiftCardSearchViewHolder viewHolder = new GiftCardSearchViewHolder(itemBinding);
        return viewHolder;
    }

    public static final class GiftCardSearchViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final GiftCardItemBinding binding;

        public GiftCardSearchViewHolder(GiftCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
