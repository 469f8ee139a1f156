/*
 * Abstract binding for an offer item layout. It holds six view references and two variables, an
 * offer and an indexed handler. Subclasses implement the two setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.network.model.home.CHEGOffer;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class OfferItemBinding2 extends BaseDataBinding {

    public final TextView title;
    public final ShapeableImageView image;
    public final MaterialCardView card;
    public final TextView price;
    public final TextView subtitle;
    public final TextView badge;
    /**
     * The constructor does not take this or handler, so both stay null until assigned. Both are
     * public and not final, so they can be written without the setters.
     */
    public CHEGOffer offer;
    public IndexedFunction handler;

    public static final int NO_FLAGS = 0;
    public OfferItemBinding2(Object object, View view, TextView textView, ShapeableImageView shapeableImageView,
                                                MaterialCardView materialCardView, TextView textView2, TextView textView3, TextView textView4) {
        super(object, view, 0);
        this.title = textView;
        this.image = shapeableImageView;
        this.card = materialCardView;
        this.price = textView2;
        this.subtitle = textView3;
        this.badge = textView4;
    }

    public abstract void setHandler(IndexedFunction indexedFunction);
    public abstract void setOffer(CHEGOffer cHEGOffer);
}
