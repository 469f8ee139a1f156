/*
 * Abstract holder for the views of a card entry screen, storing ten references passed in by a
 * generated subclass and passing 0 as the last argument to the base binding.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class CardEntryBinding extends BaseDataBinding {
    public final TextView titleText;
    public final ConstraintLayout containerLayout;
    public final TextView subtitleText;
    public final TextInputEditText inputField;
    public final MaterialButton submitButton;
    public final LottieAnimationView lottieView;
    public final ConstraintLayout footerLayout;
    public final MaterialButton cancelButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout contentLayout;

    /**
     * Parameter names differ from the fields they fill: txtSubHeader goes to subtitleText,
     * cvvEditText to inputField, okButton to submitButton and progressWrapper to footerLayout, so
     * match arguments by position when a subclass calls this.
     */
    public CardEntryBinding(Object bindingComponent, View root, TextView txtTitle, ConstraintLayout containerLayout, TextView txtSubHeader, TextInputEditText cvvEditText, MaterialButton okButton, LottieAnimationView lottieView, ConstraintLayout progressWrapper, MaterialButton cancelButton, MaterialButton secondaryButton, ConstraintLayout contentLayout) {
        super(bindingComponent, root, 0);
        this.titleText = txtTitle;
        this.containerLayout = containerLayout;
        this.subtitleText = txtSubHeader;
        this.inputField = cvvEditText;
        this.submitButton = okButton;
        this.lottieView = lottieView;
        this.footerLayout = progressWrapper;
        this.cancelButton = cancelButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
    }
}
