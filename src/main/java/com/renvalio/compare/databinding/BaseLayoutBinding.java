/*
 * Abstract binding base that keeps the root ConstraintLayout passed in by a subclass and hands 0
 * as the third argument to BaseDataBinding.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends BaseDataBinding {

    public final ConstraintLayout rootLayout;

    public BaseLayoutBinding(Object component, View view, ConstraintLayout constraintLayout) {
        super(component, view, 0);
        this.rootLayout = constraintLayout;
    }
}
