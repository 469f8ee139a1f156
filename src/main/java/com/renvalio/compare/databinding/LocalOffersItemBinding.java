/*
 * Abstract binding for a local-offer item layout. It keeps eight view references and two
 * variables, an offer and an indexed handler. Subclasses implement the two setters and
 * refreshState(). The getters return whatever the fields hold, so they return null until something
 * assigns them.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LocalOffersItemBinding extends BaseDataBinding {
    public final ShapeableImageView logo;
    public final MaterialCardView cardFront;
    public final MaterialCardView cardBack;
    public final MaterialTextView titleText;
    public final ShapeableImageView image;
    public final ShapeableImageView thumbnail;
    public final TextView description;
    public final ConstraintLayout container;
    /**
     * This field is public and not final. A direct assignment skips setLocalOffer(), and
     * getLocalOffer() still returns the assigned value.
     */
    public CHEGLocalOffers mLocalOffer;

    public CHEGLocalOffers getLocalOffer() {
        return mLocalOffer;
    }

    public IndexedFunction mHandler;

    public IndexedFunction getHandler() {
        return mHandler;
    }

    public static final int NO_FLAGS = 0;
    public LocalOffersItemBinding(Object object, View view, ShapeableImageView shapeableImageView, 
                                                        MaterialCardView materialCardView, MaterialCardView materialCardView2, 
                                                        MaterialTextView materialTextView, ShapeableImageView shapeableImageView2, 
                                                        ShapeableImageView shapeableImageView3, TextView textView, 
                                                        ConstraintLayout constraintLayout) {
        // The views are stored in the order the caller passes them. The two card views and the
        // three image views are told apart only by argument position.
        super(object, view, 0);
        this.logo = shapeableImageView;
        this.cardFront = materialCardView;
        this.cardBack = materialCardView2;
        this.titleText = materialTextView;
        this.image = shapeableImageView2;
        this.thumbnail = shapeableImageView3;
        this.description = textView;
        this.container = constraintLayout;
    }
    /**
     * Subclasses supply the body. This class never reads mLocalOffer or mHandler itself.
     */
    public abstract void refreshState();
    public abstract void setHandler(IndexedFunction indexedFunction);
    public abstract void setLocalOffer(CHEGLocalOffers cHEGLocalOffers);
}
