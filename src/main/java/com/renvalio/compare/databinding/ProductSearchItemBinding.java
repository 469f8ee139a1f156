/*
 * Declares the name TextView and two nullable variables, a CHEGProduct and a
 * SuggestionClickHandler, of a product search row binding. Subclasses implement both setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.SuggestionClickHandler;
import com.renvalio.compare.network.model.search.CHEGProduct;

public abstract class ProductSearchItemBinding extends BaseDataBinding {

    /**
     * Set to 0, matching the 0 passed to the superclass constructor.
     */
    public static final int LOCAL_FIELD_COUNT;

    @androidx.annotation.Nullable
    public CHEGProduct product;

    @androidx.annotation.Nullable
    public SuggestionClickHandler clickHandler;

    @androidx.annotation.NonNull
    public final TextView tvName;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Only the name view is taken here; both variables start null until set.
     */
    public ProductSearchItemBinding(final Object bindingComponent, final View root,
                                    final TextView tvName) {
        super(bindingComponent, root, 0);
        this.tvName = tvName;
    }

    public abstract void setClickHandler(@androidx.annotation.Nullable
                                         SuggestionClickHandler ClickHandler);

    public abstract void setProduct(@androidx.annotation.Nullable
                                    CHEGProduct Product);
}
