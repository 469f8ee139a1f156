/*
 * Abstract binding that keeps five text views and two constraint layouts supplied by a subclass.
 * It declares no variables and no setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextLabelsBinding extends BaseDataBinding {
    public final TextView detailView;
    public final TextView footerView;
    public final ConstraintLayout footerLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;
    public final ConstraintLayout wrapperLayout;

    /**
     * The arguments come as title, subtitle, value and detail texts, then the wrapper layout, the
     * footer text and the footer layout. Callers must keep this order, since every text argument
     * has the same type.
     */
    public TextLabelsBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4,
                                 ConstraintLayout constraintLayout, TextView textView5, ConstraintLayout constraintLayout2) {
        super(obj, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.valueView = textView3;
        this.detailView = textView4;
        this.wrapperLayout = constraintLayout;
        this.footerView = textView5;
        this.footerLayout = constraintLayout2;
    }
}
