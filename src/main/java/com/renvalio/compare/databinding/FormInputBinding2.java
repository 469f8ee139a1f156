/*
 * Abstract holder for a form layout's views: two text input fields with their wrapping layouts, a
 * submit button and the root ConstraintLayout. A concrete subclass passes all of them in, and they
 * are stored once as final fields.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding2 extends BaseDataBinding {

    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final MaterialButton submitButton;
    public final ConstraintLayout rootLayout;

  /**
   * bindingComponent comes first here, unlike CategoryItemBinding3 and TabPagerBinding3 where it
   * comes last, so call sites must follow each class's own parameter order.
   */
  public FormInputBinding2(Object bindingComponent, View root, TextInputEditText emailInput, TextInputLayout emailLayout, TextInputEditText passwordInput, TextInputLayout passwordLayout, MaterialButton submitButton, ConstraintLayout rootLayout) {
    super(bindingComponent, root, 0);
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
    this.rootLayout = rootLayout;
  }
}
