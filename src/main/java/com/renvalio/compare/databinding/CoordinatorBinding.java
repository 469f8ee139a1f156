package com.renvalio.compare.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes only the coordinator layout. It has no variables.
 */
public abstract class CoordinatorBinding extends ViewDataBinding {

    public final CoordinatorLayout coordinatorLayout;

    public CoordinatorBinding(Object bindingComponent, View androidRoot,
            CoordinatorLayout coordinatorLayout) {
        super(0, androidRoot, bindingComponent);
        this.coordinatorLayout = coordinatorLayout;
    }
}
