/*
 * Base for local offer card bindings. It stores five views passed by a subclass and holds the
 * offers and listener values that the subclass setters assign, leaving setListener(), setOffers()
 * and clearBindings() abstract.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ClickHandler;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract layout binding for a local offer card, holding its views, the bound offer and its click handler.
 */
public abstract class LocalOffersBinding extends BaseDataBinding {

    /**
     * A constant 0 that nothing in this class reads.
     */
    public static final int DEFAULT_VALUE = 0;

    public final ShapeableImageView badge;

    public final TextView title;

    public final ShapeableImageView logo;

    /**
     * Assigned by LocalOfferItemBinding.setListener() and read when a tap arrives.
     */
    public ClickHandler listener;

    public final TextView subtitle;

    public final TextView cashback;

    /**
     * Assigned by LocalOfferItemBinding.setOffers(); it may still be null when passed to the
     * listener.
     */
    public CHEGLocalOffers offers;

    public LocalOffersBinding(
            Object bindingComponent,
            View root,
            TextView title,
            ShapeableImageView logo,
            TextView subtitle,
            TextView cashback,
            ShapeableImageView badge
    ) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.logo = logo;
        this.subtitle = subtitle;
        this.cashback = cashback;
        this.badge = badge;
    }

    public abstract void setListener(ClickHandler handler);

    public abstract void setOffers(CHEGLocalOffers offers);
    public abstract void clearBindings();
}
