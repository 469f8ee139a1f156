/*
 * Holds final references to two nested binding objects, for the toolbar and progress sections, and
 * to a title and a subtitle text view. All are fixed by the constructor, and binding logic is left
 * to concrete subclasses.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends BaseDataBinding {


    public final com.renvalio.compare.databinding.LottieViewBinding toolbarSection;

    public final com.renvalio.compare.databinding.HeaderBinding progressSection;

    public final TextView titleText;

    public final TextView subtitleText;

    public TwoTextBinding(final Object dataBindingComponent, final View root_
        , final com.renvalio.compare.databinding.LottieViewBinding toolbarSection
        , final com.renvalio.compare.databinding.HeaderBinding progressSection
        , final TextView titleText
        , final TextView subtitleText
    ) {
        super(dataBindingComponent, root_, 2);
        this.toolbarSection = toolbarSection;
        this.progressSection = progressSection;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
