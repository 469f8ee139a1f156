/*
 * Abstract binding for a list item with a title and a root layout, and optionally a content layout
 * and a shapeable image.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemBaseBinding extends BaseDataBinding {

    /**
     * Not final, since the shorter constructor never assigns it; after that constructor this field
     * and imageView stay null.
     */
    public ConstraintLayout contentLayout;

    public final TextView titleView;

    public final ConstraintLayout rootLayout;

    public ShapeableImageView imageView;

    public ItemBaseBinding(Object component, View view, TextView textView, ConstraintLayout constraintLayout,
                           ConstraintLayout contentLayout, ShapeableImageView imageView) {
        super(component, view, 0);
        this.titleView = textView;
        this.rootLayout = constraintLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
    }

    /**
     * Takes the root before the title, the reverse of the longer constructor's order.
     */
    public ItemBaseBinding(Object component, View view, ConstraintLayout constraintLayout, TextView textView) {
        super(component, view, 0);
        this.rootLayout = constraintLayout;
        this.titleView = textView;
    }
}
