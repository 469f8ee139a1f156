/*
 * Abstract binding for a form screen inside a CoordinatorLayout. It holds five text inputs with
 * their TextInputLayouts, a dropdown with its layout, a submit button, a TextView, an ImageView
 * and an included toolbar binding. A subclass builds it with the mapped views and implements
 * refreshViews().
 */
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

public abstract class FormBinding2 extends BaseDataBinding {
    public final CoordinatorLayout rootLayout;
    public final TextInputEditText summaryInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText messageInput;
    public final AutoCompleteTextView topicDropdown;
    public final TextInputLayout summaryInputLayout;
    public final TextInputLayout phoneInputLayout;
    public final TextInputLayout nameInputLayout;
    public final TextInputLayout messageInputLayout;
    public final TextInputLayout emailInputLayout;
    public final TextInputLayout topicLayout;
    public final MaterialButton submitButton;
    public final TextView phoneNumberText;
    /**
     * Binding of the included toolbar layout rather than a plain view.
     */
    public final ToolbarBaseBinding toolbarLayout;
    public final ImageView imageView;


    /**
     * Arguments are stored by position, not by name: firstName* goes to email*, lastName* to
     * message*, phone* to name*, passwordInput and passwordLayout to phoneInput and
     * phoneInputLayout, errorText to phoneNumberText, email* to summary* and country* to topic*,
     * so callers must follow this parameter order.
     */
    public FormBinding2(Object bindingComponent, View root, ImageView imageView, ToolbarBaseBinding toolbarBinding, TextInputEditText firstNameInput, TextInputLayout firstNameLayout, TextInputEditText lastNameInput, TextInputLayout lastNameLayout, TextInputEditText phoneInput, TextInputLayout phoneLayout, TextInputEditText passwordInput, TextView errorText, TextInputLayout passwordLayout, MaterialButton submitButton, TextInputEditText emailInput, TextInputLayout emailLayout, AutoCompleteTextView countryInput, TextInputLayout countryLayout, CoordinatorLayout coordinatorLayout) {
        super(bindingComponent, root, 1);

        this.imageView = imageView;
        this.toolbarLayout = toolbarBinding;
        this.emailInput = firstNameInput;
        this.emailInputLayout = firstNameLayout;
        this.messageInput = lastNameInput;
        this.messageInputLayout = lastNameLayout;
        this.nameInput = phoneInput;
        this.nameInputLayout = phoneLayout;
        this.phoneInput = passwordInput;
        this.phoneNumberText = errorText;
        this.phoneInputLayout = passwordLayout;
        this.submitButton = submitButton;
        this.summaryInput = emailInput;
        this.summaryInputLayout = emailLayout;
        this.topicDropdown = countryInput;
        this.topicLayout = countryLayout;
        this.rootLayout = coordinatorLayout;
    }

    /**
     * Declared here with no body; each concrete subclass supplies it.
     */
    public abstract void refreshViews();
}
