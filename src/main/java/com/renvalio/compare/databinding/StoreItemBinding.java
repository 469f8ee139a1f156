/*
 * Abstract binding for a store row. It fixes its root layout, name text, logo image and rating
 * text at construction and declares setters for the store and its VoucherClickHandler. A static
 * inflate helper builds the concrete binding from the search_item_cheg_store layout without the
 * caller naming the subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.VoucherClickHandler;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class StoreItemBinding extends BaseDataBinding {

    public static final int ZERO;

    public final ConstraintLayout rootLayout;

    public final TextView nameText;

    public final ShapeableImageView logoImage;

    public final MaterialTextView ratingText;

    /**
     * Both fields are public and start null; setting them directly runs no code in this class.
     */
    public CHEGStore store;

    public VoucherClickHandler handler;

    static {
        ZERO = 0;
    }

    public StoreItemBinding(Object bindingComponent, View androidRoot, ConstraintLayout rootLayout,
            TextView nameText, ShapeableImageView logoImage,
            MaterialTextView ratingText) {
        super(bindingComponent, androidRoot, 0);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.logoImage = logoImage;
        this.ratingText = ratingText;
    }

    public abstract void setHandler(VoucherClickHandler handler);

    public abstract void setStore(CHEGStore store);

    /** Inflates search_item_cheg_store and binds it. */
    public static StoreItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result type is inferred as StoreItemBinding. When attachToRoot is false, root
        // supplies the layout params but the view is not added to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.renvalio.compare.LayoutIds.search_item_cheg_store, root, attachToRoot);
    }
}
