/*
 * Holds a dialog's views as final references set once by the constructor: two buttons, a message
 * text, an icon and a text input field. It also holds buttonSection, which is a binding object for
 * a nested layout rather than a view. The class does no binding work itself; concrete subclasses
 * supply it.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class DialogButtonsBinding extends BaseDataBinding {


    public final Button positiveButton;

    public final Button negativeButton;

    public final TextView messageText;

    public final ImageView icon;

    public final com.renvalio.compare.databinding.ErrorPageLayoutBinding buttonSection;

    public final TextInputEditText inputField;

    public DialogButtonsBinding(final Object dataBindingComponent, final View root_
        , final Button positiveButton
        , final Button negativeButton
        , final TextView messageText
        , final ImageView icon
        , final com.renvalio.compare.databinding.ErrorPageLayoutBinding buttonSection
        , final TextInputEditText inputField
    ) {
        super(dataBindingComponent, root_, 1);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
        this.icon = icon;
        this.buttonSection = buttonSection;
        this.inputField = inputField;
    }
}
