/*
 * Declares the views and variables of a trending category row binding: image and icon views, name
 * and count text views, a nullable CHEGTrendingCategoryProducts and a nullable
 * TrendingCategoryHandler. The setters are left to subclasses.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.TrendingCategoryHandler;
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts;

public abstract class TrendingCategoryItemBinding2 extends BaseDataBinding {

    /**
     * Set to 0, matching the 0 passed to the superclass constructor.
     */
    public static final int LOCAL_FIELD_COUNT;

    @androidx.annotation.Nullable
    public TrendingCategoryHandler clickHandler;

    @androidx.annotation.Nullable
    public CHEGTrendingCategoryProducts category;

    @androidx.annotation.NonNull
    public final ImageView ivImage;
    @androidx.annotation.NonNull
    public final TextView tvName;
    @androidx.annotation.NonNull
    public final ImageView ivIcon;
    @androidx.annotation.NonNull
    public final TextView tvCount;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Unlike the other item bindings here, root comes first and bindingComponent last. The views
     * arrive in the order image, icon, name, count, which differs from the field order, so callers
     * must match this parameter list.
     */
    public TrendingCategoryItemBinding2(final View root,
                                        final ImageView ivImage,
                                        final ImageView ivIcon,
                                        final TextView tvName,
                                        final TextView tvCount,
                                        final Object bindingComponent) {
        // Passes 0 as the third argument, the same value as LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.ivImage = ivImage;
        this.tvName = tvName;
        this.ivIcon = ivIcon;
        this.tvCount = tvCount;
    }

    public abstract void setClickHandler(@androidx.annotation.Nullable
                                         TrendingCategoryHandler ClickHandler);

    public abstract void setCategory(@androidx.annotation.Nullable
                                     CHEGTrendingCategoryProducts Category);
}
