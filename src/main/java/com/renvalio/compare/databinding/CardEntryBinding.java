package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base that holds the views of a card entry layout. A subclass passes them in already cast to
 * their widget types.
 */
public abstract class CardEntryBinding extends ViewDataBinding {
    public final TextView txtTitle;
    public final ConstraintLayout containerLayout;
    public final TextView txtSubHeader;
    public final TextInputEditText cvvEditText;
    public final MaterialButton okButton;
    public final LottieAnimationView lottieView;
    public final ConstraintLayout progressWrapper;
    public final MaterialButton cancelButton;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout contentLayout;

    public CardEntryBinding(Object bindingComponent, View root, TextView txtTitle, ConstraintLayout containerLayout, TextView txtSubHeader, TextInputEditText cvvEditText, MaterialButton okButton, LottieAnimationView lottieView, ConstraintLayout progressWrapper, MaterialButton cancelButton, MaterialButton secondaryButton, ConstraintLayout contentLayout) {
        // Each field is final and set only here. A view the layout lacks stays null for the life
        // of the binding.
        super(0, root, bindingComponent);
        this.txtTitle = txtTitle;
        this.containerLayout = containerLayout;
        this.txtSubHeader = txtSubHeader;
        this.cvvEditText = cvvEditText;
        this.okButton = okButton;
        this.lottieView = lottieView;
        this.progressWrapper = progressWrapper;
        this.cancelButton = cancelButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
    }
}
