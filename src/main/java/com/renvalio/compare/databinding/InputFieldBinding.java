/*
 * Abstract binding that keeps one TextInputEditText, supplied by a subclass, as searchInput. It
 * declares no variables and no setters.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFieldBinding extends BaseDataBinding {

    public final TextInputEditText searchInput;

    public InputFieldBinding(Object obj, View view, TextInputEditText textInputEditText) {
        super(obj, view, 0);
        this.searchInput = textInputEditText;
    }
}
