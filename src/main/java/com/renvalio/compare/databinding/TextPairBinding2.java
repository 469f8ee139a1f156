/*
 * Abstract binding with two constructors: one stores an ImageView and a TextView, the other three
 * TextViews. secondaryView is typed View so it can hold either kind.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends BaseDataBinding {

    public final View secondaryView;
    public final TextView titleView;

    public TextPairBinding2(
            View root,
            ImageView secondaryImage,
            TextView primaryText,
            Object bindingComponent
    ) {
        super(bindingComponent, root, 0);
        this.titleView = primaryText;
        this.secondaryView = secondaryImage;
    }

    public TextPairBinding2(
            Object bindingComponent,
            View root,
            TextView primaryText,
            TextView secondaryText,
            TextView titleText
    ) {
        super(bindingComponent, root, 0);
        this.titleView = primaryText;
        this.secondaryView = secondaryText;
        this.tertiaryView = titleText;
    }
    /**
     * Set only by the three-TextView constructor; after the ImageView constructor it stays null.
     */
    public TextView tertiaryView;

}
