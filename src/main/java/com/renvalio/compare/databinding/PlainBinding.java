package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * An abstract data binding for a layout without variables.
 */
public abstract class PlainBinding extends BaseDataBinding {

    /**
     * Holds no views of its own; subclasses get only the root.
     */
    public PlainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

}
