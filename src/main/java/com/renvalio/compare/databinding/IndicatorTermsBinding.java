/*
 * Abstract binding for a row with an indicator text and a terms text. A static inflate helper lets
 * callers build the concrete binding from the layout id without naming the subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IndicatorTermsBinding extends BaseDataBinding {

    public static final int ZERO;

    public final TextView indicatorText;

    public final TextView termsText;

    static {
        ZERO = 0;
    }

    public IndicatorTermsBinding(Object bindingComponent, View androidRoot, TextView indicatorText,
            TextView termsText) {
        super(bindingComponent, androidRoot, 0);
        this.indicatorText = indicatorText;
        this.termsText = termsText;
    }

    /** Inflates cheg_rewards_term_item and binds it. */
    public static IndicatorTermsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The result type of DataBindingUtil.inflate is inferred as IndicatorTermsBinding; when
        // attachToRoot is true, the inflated view is also added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.renvalio.compare.LayoutIds.cheg_rewards_term_item, root, attachToRoot);
    }
}
