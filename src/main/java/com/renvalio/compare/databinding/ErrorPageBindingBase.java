/*
 * Abstract holder for the two buttons, message text and image of an error page and for a nested
 * ErrorPageLayoutBinding, filled once by the constructor from a generated subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorPageBindingBase extends BaseDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView messageText;
    public final ImageView imageView;
    public final ErrorPageLayoutBinding errorLayout;

    public ErrorPageBindingBase(Object bindingComponent, View root, Button primaryButton, Button secondaryButton, TextView messageText, ImageView imageView, ErrorPageLayoutBinding errorLayout) {
        // Passes 1 as the last argument to the base binding, where most of the holders in this
        // package pass 0.
        super(bindingComponent, root, 1);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
        this.imageView = imageView;
        this.errorLayout = errorLayout;
    }
}
