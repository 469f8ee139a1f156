/*
 * Abstract base that keeps a Toolbar and its title TextView, handed in by the subclass
 * constructor, as final fields.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends BaseDataBinding {

    public final Toolbar toolbar;
    public final TextView titleView;
    public ToolbarBaseBinding(Object _bindingComponent, View _root, Toolbar toolbar,
        TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
