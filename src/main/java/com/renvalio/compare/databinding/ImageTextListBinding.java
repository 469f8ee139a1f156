/*
 * Abstract binding that holds five views of its layout (an icon, three texts and a RecyclerView)
 * as final fields set once in the constructor. It declares no data variables or abstract setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageTextListBinding extends BaseDataBinding {

    public final TextView titleText;

    public final RecyclerView recyclerView;

    public final TextView subtitleText;

    public final TextView detailText;

    public final ImageView iconImage;

    public ImageTextListBinding(Object bindingComponent, View androidRoot, TextView titleText,
            RecyclerView recyclerView, TextView subtitleText,
            TextView detailText, ImageView iconImage) {
        super(bindingComponent, androidRoot, 0);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.iconImage = iconImage;
    }
}
