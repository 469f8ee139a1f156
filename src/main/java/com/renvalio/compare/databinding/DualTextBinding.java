/*
 * Abstract binding holding two text views, stored in the order given, for a concrete subclass to
 * bind; it passes 0 to the base constructor.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends BaseDataBinding {

    public final TextView firstText;
    public final TextView secondText;

    public DualTextBinding(Object bindingComponent, View view, TextView firstText, TextView secondText) {
        super(bindingComponent, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
