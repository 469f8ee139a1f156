/*
 * Abstract binding for a gift card sheet. It keeps a logo image and price, site-name and title
 * texts passed in by a subclass, along with public card and view model fields that have getters.
 * It declares the setters a subclass implements.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BindingViewModel;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class GiftCardSheetBinding extends BaseDataBinding {

    public final TextView priceView;

    public final TextView siteNameView;

    public final ShapeableImageView logoView;

    public final TextView titleView;

    public GiftCard mCard;

    /**
     * Returns the field as it stands. The field is null until something assigns mCard.
     */
    public GiftCard getCard() {
        return mCard;
    }


    public BindingViewModel mViewModel;

    public BindingViewModel getViewModel() {
        return mViewModel;
    }


    public GiftCardSheetBinding(Object _bindingComponent, View _root, TextView priceView, ShapeableImageView logoView, TextView siteNameView, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.priceView = priceView;
        this.logoView = logoView;
        this.siteNameView = siteNameView;
        this.titleView = titleView;
    }

    public abstract void setCard(GiftCard giftCard);

    public abstract void setViewModel(BindingViewModel viewModel);
}
