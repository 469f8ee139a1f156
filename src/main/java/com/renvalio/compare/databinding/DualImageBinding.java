/*
 * Abstract binding that only holds the two image views a concrete subclass passes in, stored as
 * first then second, and passes 0 to the base constructor.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends BaseDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;

    public DualImageBinding(Object bindingComponent, View view, AppCompatImageView firstImage, AppCompatImageView secondImage) {
        super(bindingComponent, view, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
