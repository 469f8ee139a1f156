/*
 * Abstract binding that keeps one TextView, passed in by a subclass, as a final public field.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewTextBinding extends BaseDataBinding {

    public final TextView textView;

    public ViewTextBinding(View _root, TextView textView, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
    }
}
