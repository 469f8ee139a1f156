/*
 * Abstract binding for a store card. It fixes its logo, name text, rating text and card view at
 * construction, holds a CHEGStore and a CallbackHolder, and declares setStore and setHandler for a
 * concrete subclass to implement. It has no binding logic of its own, so what each setter does,
 * such as recording a change or requesting a rebind, depends on the subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.CallbackHolder;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class StoreCardBinding extends BaseDataBinding {

    public static final int ZERO;

    public final ShapeableImageView logoImage;

    public final TextView nameText;

    public final TextView ratingText;

    public final MaterialCardView cardView;

    /**
     * Both fields are public and start null; setting them directly runs no code in this class.
     */
    public CHEGStore store;

    public CallbackHolder handler;

    static {
        ZERO = 0;
    }

    public StoreCardBinding(Object bindingComponent, View androidRoot, ShapeableImageView logoImage,
            TextView nameText, TextView ratingText, MaterialCardView cardView) {
        super(bindingComponent, androidRoot, 0);
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.ratingText = ratingText;
        this.cardView = cardView;
    }

    public abstract void setHandler(CallbackHolder handler);

    public abstract void setStore(CHEGStore store);
}
