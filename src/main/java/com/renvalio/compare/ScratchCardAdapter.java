/*
 * Shows CHEGScratchCard items in a RecyclerView, with ScratchCardDiffCallback comparing lists as
 * they are submitted. Binding sets the card and click handler, then replaces the title with the
 * expiry date when one exists. It then picks one cover: a remote Lottie animation for a non-image
 * URL, a Glide-loaded image for an image URL, or a local drawable chosen by card type when there
 * is no cover. Each branch hides one of imageView and animationView and shows the other, since a
 * recycled row may hold either.
 */
package com.renvalio.compare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.renvalio.compare.databinding.ScratchCardBinding;
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard;
import com.renvalio.compare.utils.UiUtils;

import java.util.Locale;

public final class ScratchCardAdapter extends ListAdapter<CHEGScratchCard, RecyclerView.ViewHolder> {

    /**
     * Shared by all rows and bound as the layout's viewModel variable.
     */
    public final DiscountClickHandler clickHandler;

    public ScratchCardAdapter(DiscountClickHandler clickHandler) {
        super(new ScratchCardDiffCallback());
        this.clickHandler = clickHandler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // Only ScratchCardViewHolder is created, so this check holds for every row from
        // onCreateViewHolder.
        if ((viewHolder instanceof ScratchCardViewHolder)  ) {

            CHEGScratchCard cHEGScratchCard = (CHEGScratchCard)  this.getItem(i);
            ScratchCardViewHolder scratchCardViewHolder = (ScratchCardViewHolder) viewHolder;
            DiscountClickHandler discountClickHandler = this.clickHandler;
            scratchCardViewHolder.binding.setScratchCard(cHEGScratchCard);
            // Pending bindings run before setViewModel, so the handler is applied on the next
            // binding pass rather than in this call.
            scratchCardViewHolder.binding.executePendingBindings();
            scratchCardViewHolder.binding.setViewModel(discountClickHandler);

            String endDate = cHEGScratchCard.getEndDate();
            // A null or empty end date leaves titleText as the layout binding set it.
            if (endDate != null && endDate.length() != 0) {
                scratchCardViewHolder.binding.titleText.setText(cHEGScratchCard.getFormattedExpiryDate());
            }

            String coverImage = cHEGScratchCard.getCoverImage();
            RequestBuilder requestBuilder;
            if (coverImage != null && coverImage.length() != 0) {

                // A cover that is not an image file is played as a Lottie animation
                if (!UiUtils.isImageUrl(cHEGScratchCard.getCoverImage())) {
                    UiUtils.hideView(scratchCardViewHolder.binding.imageView);
                    UiUtils.showView(scratchCardViewHolder.binding.animationView);
                    // The URL loads asynchronously. LottieResultListener3 with kind 0 sets and
                    // loops the animation when it arrives, and the return skips the Glide call at
                    // the end.
                    LottieCompositionFactory.fromUrl(scratchCardViewHolder.binding.animationView.getContext(), cHEGScratchCard.getCoverImage())
                            .addListener(new LottieResultListener3(0, scratchCardViewHolder));
                    return;
                }

                UiUtils.hideView(scratchCardViewHolder.binding.animationView);
                UiUtils.showView(scratchCardViewHolder.binding.imageView);
                // Glide shows the placeholder drawable while loading and the gift card drawable if
                // the load fails.
                requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(scratchCardViewHolder.binding.imageView.getContext())
                        .load(cHEGScratchCard.getCoverImage()).error(DrawableResources.ic_card_giftcard_white_48dp)).placeholder(DrawableResources.ic_place_holder);

            } else {

                String type = cHEGScratchCard.getType();
                // Types match regardless of case because both sides are lowered with Locale.ROOT.
                // "Brand" picks orange and "GiftCards" picks green. Any other type, including null
                // or "points", picks the rupee card.
                String lowerCase = type != null ? type.toLowerCase(Locale.ROOT) : null;
                Locale locale = Locale.ROOT;
                int drawableId;
                if (kotlin.text.StringsKt.equals(lowerCase, "brand".toLowerCase(locale), false)) {
                    drawableId = DrawableResources.cheg_scratchcard_orange;
                } else {
                    String type2 = cHEGScratchCard.getType();
                    if (kotlin.text.StringsKt.equals(type2 != null ? type2.toLowerCase(locale) : null,
                            "giftcards".toLowerCase(locale), false)) {
                        drawableId = DrawableResources.cheg_scratchcard_green;
                    } else {
                        String type3 = cHEGScratchCard.getType();
                        kotlin.text.StringsKt.equals(type3 != null ? type3.toLowerCase(locale) : null, "points".toLowerCase(locale), false);
                        drawableId = DrawableResources.cheg_scratchcard_rupee;
                    }
                }

                UiUtils.hideView(scratchCardViewHolder.binding.animationView);
                UiUtils.showView(scratchCardViewHolder.binding.imageView);
                requestBuilder = Glide.with(scratchCardViewHolder.binding.imageView.getContext()).load(drawableId);
            }

            // Both image branches end here, loading into imageView.
            requestBuilder.into(scratchCardViewHolder.binding.imageView);
        }

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ScratchCardBinding scratchCardBinding =
                (ScratchCardBinding) DataBindingUtil.inflate(inflater, LayoutIds.item_cheg_scratch_card, viewGroup, false, null);
        return new ScratchCardViewHolder(scratchCardBinding);

    }

    public static final class ScratchCardViewHolder extends RecyclerView.ViewHolder {

        public static final int viewType = 0;
        public final ScratchCardBinding binding;

        public ScratchCardViewHolder(ScratchCardBinding scratchCardBinding) {
            super(scratchCardBinding.getRoot());
            this.binding = scratchCardBinding;
        }
    }

}
