/*
 * Abstract binding for a health filter chip. A frame layout serves as the chip and a
 * CHEGCapitaliseTextview as its label. Subclasses assign the filter and a LambdaHolder through
 * setFilter and setViewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.LambdaHolder;
import com.renvalio.compare.network.model.health.CHEGHealthFilter;
import com.renvalio.compare.ui.custom.CHEGCapitaliseTextview;

public abstract class HealthFilterBinding extends BaseDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final FrameLayout chip;

    /**
     * These public fields are written by the subclass setters and are not read by any code here.
     */
    public CHEGHealthFilter filter;
    public LambdaHolder mViewModel;
    public final CHEGCapitaliseTextview label;

    public HealthFilterBinding(Object obj, View view, FrameLayout frameLayout, CHEGCapitaliseTextview textView) {
        super(obj, view, 0);
        this.chip = frameLayout;
        this.label = textView;
    }

    public abstract void setViewModel(LambdaHolder lambdaHolder);

    public abstract void setFilter(CHEGHealthFilter healthFilter);
}
