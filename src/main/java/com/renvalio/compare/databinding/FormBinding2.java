package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Form binding with paired inputs and TextInputLayouts for first name, last name, phone, password,
 * email and country. It also holds an error text, a submit button, an image and an included
 * toolbar binding.
 */
public abstract class FormBinding2 extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final AutoCompleteTextView countryInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout lastNameLayout;
    public final TextInputLayout firstNameLayout;
    public final TextInputLayout countryLayout;
    public final MaterialButton submitButton;
    public final TextView errorText;
    public final ToolbarBaseBinding toolbarBinding;
    public final ImageView imageView;


    /**
     * Parameters follow no field order, and errorText sits between passwordInput and
     * passwordLayout. Several TextInputEditText arguments are adjacent, so swapping two of them
     * still compiles.
     */
    public FormBinding2(Object bindingComponent, View root, ImageView imageView, ToolbarBaseBinding toolbarBinding, TextInputEditText firstNameInput, TextInputLayout firstNameLayout, TextInputEditText lastNameInput, TextInputLayout lastNameLayout, TextInputEditText phoneInput, TextInputLayout phoneLayout, TextInputEditText passwordInput, TextView errorText, TextInputLayout passwordLayout, MaterialButton submitButton, TextInputEditText emailInput, TextInputLayout emailLayout, AutoCompleteTextView countryInput, TextInputLayout countryLayout, CoordinatorLayout coordinatorLayout) {
        super(1, root, bindingComponent);

        this.imageView = imageView;
        this.toolbarBinding = toolbarBinding;
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.passwordInput = passwordInput;
        this.errorText = errorText;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.countryInput = countryInput;
        this.countryLayout = countryLayout;
        this.coordinatorLayout = coordinatorLayout;
    }

    public abstract void refreshViews();
}
