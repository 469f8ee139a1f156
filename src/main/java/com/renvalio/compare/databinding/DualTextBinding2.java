/*
 * Abstract holder for a layout with two text views. It keeps final references to both, set once in
 * the constructor, and declares no data variables or setters of its own.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding2 extends BaseDataBinding {
    public static final int NONE = 0;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;

    public DualTextBinding2(Object _bindingComponent, View _root
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        ) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
