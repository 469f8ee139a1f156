/*
 * Abstract holder for a form's views: email and password edit texts, each with its TextInputLayout
 * wrapper, a submit button and a root ConstraintLayout. Subclasses locate the views and pass them
 * in, and the final fields keep them fixed after construction.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends BaseDataBinding {
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Argument order matters because the two edit texts and the two layouts share types. Swapping
   * the email and password arguments still compiles but holds the wrong views.
   */
  public FormInputBinding(Object _bindingComponent, View _root,
      TextInputEditText emailInput, TextInputLayout emailLayout, TextInputEditText passwordInput,
      TextInputLayout passwordLayout, MaterialButton submitButton, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
  }
}
