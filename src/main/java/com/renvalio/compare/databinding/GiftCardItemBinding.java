/*
 * Declares the views and variables of a gift card item binding: two image views, three text views,
 * a nullable GiftCard and a nullable ActionWrapper click handler. Subclasses must supply the
 * setters for both variables.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ActionWrapper;
import com.renvalio.compare.network.model.giftcard.GiftCard;

public abstract class GiftCardItemBinding extends BaseDataBinding {

    /**
     * Set to 0, the same count passed as the third argument to the superclass constructor.
     */
    public static final int LOCAL_FIELD_COUNT;

    @androidx.annotation.NonNull
    public final ImageView ivGiftCard;
    @androidx.annotation.NonNull
    public final ImageView ivLogo;
    @androidx.annotation.NonNull
    public final TextView tvValidity;
    @androidx.annotation.NonNull
    public final TextView tvSiteName;
    @androidx.annotation.NonNull
    public final TextView tvPrice;

    /**
     * Both variables are public and writable, and assigning one directly bypasses whatever the
     * subclass setter does.
     */
    @androidx.annotation.Nullable
    public ActionWrapper clickHandler;

    @androidx.annotation.Nullable
    public GiftCard giftCard;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters are matched by position: the two images first, then the validity, site name and
     * price text views. A subclass must pass them in this order.
     */
    public GiftCardItemBinding(final Object bindingComponent, final View root,
                               final ImageView ivGiftCard,
                               final ImageView ivLogo,
                               final TextView tvValidity,
                               final TextView tvSiteName,
                               final TextView tvPrice) {
        super(bindingComponent, root, 0);
        this.ivGiftCard = ivGiftCard;
        this.ivLogo = ivLogo;
        this.tvValidity = tvValidity;
        this.tvSiteName = tvSiteName;
        this.tvPrice = tvPrice;
    }

    public abstract void setClickHandler(@androidx.annotation.Nullable
                                         ActionWrapper ClickHandler);

    public abstract void setGiftCard(@androidx.annotation.Nullable
                                     GiftCard GiftCard);
}
