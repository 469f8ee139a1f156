/*
 * Abstract binding base holding a title text view and a subtitle text view. Unlike the other bases
 * here, its constructor takes the root first and the binding component last.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends BaseDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public TwoTextBaseBinding(View _root, TextView titleText, TextView subtitleText,
            Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
