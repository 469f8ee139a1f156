package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a numbered terms row: an indicator text beside its terms text.
 */
public abstract class IndicatorTermsBinding extends ViewDataBinding {

    public static final int ZERO;

    public final TextView indicatorText;

    public final TextView termsText;

    static {
        ZERO = 0;
    }

    public IndicatorTermsBinding(Object bindingComponent, View androidRoot, TextView indicatorText,
            TextView termsText) {
        // No included bindings, so the count is 0.
        super(0, androidRoot, bindingComponent);
        this.indicatorText = indicatorText;
        this.termsText = termsText;
    }
}
