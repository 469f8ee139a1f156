/*
 * Abstract binding base with no view fields. It passes only the component, the root and 0 to
 * BaseDataBinding.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBaseBinding extends BaseDataBinding {
    public EmptyBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
