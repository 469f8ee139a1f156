/*
 * Abstract binding for a gift card list item that holds a card, a container, an image and three
 * text views, and declares setters for a GiftCard and a CallbackHolder that subclasses implement.
 * inflate builds the item layout and returns its binding.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.CallbackHolder;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class GiftCardItemBinding2 extends BaseDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final MaterialCardView cardView;
    public final ConstraintLayout container;
    public final ShapeableImageView productImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView priceText;
    public GiftCard mGiftCard;
    public CallbackHolder mViewModel;

    /**
     * Text views fill the fields by position: textView goes to titleText, textView2 to
     * subtitleText and textView3 to priceText.
     */
    public GiftCardItemBinding2(Object _bindingComponent, View _root, ConstraintLayout constraintLayout, MaterialCardView cardView, ShapeableImageView shapeableImageView,
                                TextView textView, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, DEFAULT_FLAG);
        this.container = constraintLayout;
        this.cardView = cardView;
        this.productImage = shapeableImageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
    }

    public abstract void setGiftCard(GiftCard giftCard);

    public abstract void setViewModel(CallbackHolder viewModel);

    /** Inflates item_cheg_gift_card_list and binds it. */
    public static GiftCardItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate infers its return type, so if the generated binding for this
        // layout is not a GiftCardItemBinding2, the assignment fails with a ClassCastException at
        // run time.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.renvalio.compare.LayoutIds.item_cheg_gift_card_list, root, attachToRoot);
    }
}
