/*
 * Abstract binding that keeps its layout's CoordinatorLayout as a final field, set once in the
 * constructor; it declares no variables, setters or rebinding logic of its own.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBinding extends BaseDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorBinding(Object bindingComponent, View androidRoot,
            CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, androidRoot, 0);
        this.coordinatorLayout = coordinatorLayout;
    }
}
