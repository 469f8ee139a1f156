/*
 * Declares a binding for a gift-card row: it stores five views passed in by a subclass and leaves
 * the two setters, for the card and for an ActionWrapper, to that subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ActionWrapper;
import com.renvalio.compare.network.model.giftcard.GiftCard;

public abstract class GiftCardBinding extends BaseDataBinding {
        /**
         * Assigned in the static block rather than inline, so it is not a compile-time constant
         * and other classes read it at run time instead of copying 0.
         */
        public static final int NONE;
        @Nullable
        public GiftCard giftCard;
        @Nullable
        public ActionWrapper settings;        @NonNull
        public final ImageView logoImage;        @NonNull
        public final ImageView iconImage;        @NonNull
        public final TextView titleText;        @NonNull
        public final TextView subtitleText;        @NonNull
        public final TextView priceText;

    static {
        NONE = 0;
    }

    /**
     * Parameter order fixes which view goes to which field; the two ImageViews, or any two of the
     * three TextViews, can be swapped without a compile error.
     */
    public GiftCardBinding(Object bindingComponent, View root
        , @NonNull ImageView logoImage
        , @NonNull ImageView iconImage
        , @NonNull TextView titleText
        , @NonNull TextView subtitleText
        , @NonNull TextView priceText
        ) {
        super(bindingComponent, root, 0);
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }
    public abstract void setSettings(@Nullable ActionWrapper settings);
    public abstract void setGiftCard(@Nullable GiftCard giftCard);
}
