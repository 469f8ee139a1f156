/*
 * Abstract holder for a small input form that keeps final references to a label text view, a
 * Material text input field and a Material submit button. All three are assigned once in the
 * constructor, after the base class receives the component, the root and 0.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextInputFormBinding extends BaseDataBinding {
    public final android.widget.TextView label;

    public TextInputFormBinding(Object _bindingComponent, View _root
        , android.widget.TextView label
        , com.google.android.material.textfield.TextInputEditText input
        , com.google.android.material.button.MaterialButton submitButton
        ) {
        super(_bindingComponent, _root, 0);
        this.label = label;
        this.input = input;
        this.submitButton = submitButton;
    }
    public final com.google.android.material.textfield.TextInputEditText input;
    public final com.google.android.material.button.MaterialButton submitButton;
}
