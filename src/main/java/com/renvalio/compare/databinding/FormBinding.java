/*
 * Abstract binding for a form of five text inputs, each with its TextInputLayout wrapper, plus a
 * submit button and the root ConstraintLayout. Every one is a final reference set once in the
 * constructor.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBinding extends BaseDataBinding {

    public final TextInputEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final TextInputEditText secondInput;

    public final TextInputLayout secondInputLayout;

    public final MaterialButton submitButton;

    public final TextInputEditText thirdInput;

    public final TextInputLayout thirdInputLayout;

    public final TextInputEditText fourthInput;

    public final TextInputLayout fourthInputLayout;

    public final TextInputEditText fifthInput;

    public final TextInputLayout fifthInputLayout;

    public final ConstraintLayout rootLayout;

    /**
     * Parameters come in pairs of edit text then layout, except that the button sits between the
     * second and third pairs. Only static types are checked, so a subclass that swaps two inputs
     * still compiles but binds them to the wrong fields.
     */
    public FormBinding(Object component, View view, TextInputEditText textInputEditText, TextInputLayout inputLayout,
                       TextInputEditText secondText, TextInputLayout secondLayout, MaterialButton materialButton, TextInputEditText thirdText,
                       TextInputLayout thirdLayout, TextInputEditText fourthText, TextInputLayout fourthLayout,
                       TextInputEditText fifthText, TextInputLayout inputLayout2, ConstraintLayout constraintLayout) {
        super(component, view, 0);
        this.firstInput = textInputEditText;
        this.firstInputLayout = inputLayout;
        this.secondInput = secondText;
        this.secondInputLayout = secondLayout;
        // The button is the fifth argument, not the last one.
        this.submitButton = materialButton;
        this.thirdInput = thirdText;
        this.thirdInputLayout = thirdLayout;
        this.fourthInput = fourthText;
        this.fourthInputLayout = fourthLayout;
        this.fifthInput = fifthText;
        this.fifthInputLayout = inputLayout2;
        this.rootLayout = constraintLayout;
    }
}
