/*
 * Abstract binding that keeps a root ConstraintLayout, two image views, a divider and a
 * RecyclerView, all passed in by a subclass, as final public fields. It declares no data variables
 * and no setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends BaseDataBinding {

    public final View divider;

    public final ImageView imageView;

    public final RecyclerView listView;

    public final ImageView secondaryImageView;

    public final ConstraintLayout rootLayout;

    /**
     * Callers pass views in parameter order, which differs from the field order above.
     */
    public ImageListBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ImageView imageView, ImageView secondaryImageView, View divider, RecyclerView listView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.secondaryImageView = secondaryImageView;
        this.divider = divider;
        this.listView = listView;
    }
}
