package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract base that exposes a single TextInputEditText and no variables.
 */
public abstract class InputFieldBinding extends ViewDataBinding {

    public final TextInputEditText inputField;

    public InputFieldBinding(Object obj, View view, TextInputEditText textInputEditText) {
        super(0, view, obj);
        this.inputField = textInputEditText;
    }
}
