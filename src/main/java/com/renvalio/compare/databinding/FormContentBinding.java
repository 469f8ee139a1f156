/*
 * Abstract binding for a one-field form. It keeps the text input, the layout around it, a scroll
 * container and a continue button. Subclasses assign the RedeemViewModel field through
 * setViewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.RedeemViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormContentBinding extends BaseDataBinding {
    public final MaterialButton continueButton;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    public final NestedScrollView scrollView;
    public RedeemViewModel viewModel;

    /**
     * The arguments come in the order edit text, input layout, scroll view, button, which is not
     * the order of the field declarations, so callers must follow the parameter list.
     */
    public FormContentBinding(Object obj, View view, TextInputEditText textInputEditText, TextInputLayout textInputLayout,
            NestedScrollView nestedScrollView,
                              MaterialButton materialButton) {
        super(obj, view, 0);
        this.inputField = textInputEditText;
        this.inputLayout = textInputLayout;
        this.scrollView = nestedScrollView;
        this.continueButton = materialButton;
    }

    public abstract void setViewModel(RedeemViewModel redeemViewModel);
}
