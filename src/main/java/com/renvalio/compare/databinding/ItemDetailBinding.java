/*
 * Abstract binding for a detail item holding a title, an editable input, a subtitle, an action
 * button, a description and the root ConstraintLayout. Each is final and set once by the
 * constructor.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ItemDetailBinding extends BaseDataBinding {

    public final TextView titleView;

    public final TextInputEditText inputView;

    public final TextView subtitleView;

    public final MaterialButton actionButton;

    public final TextView descriptionView;

    public final ConstraintLayout rootLayout;

    /**
     * Arguments follow field order, so the subtitle comes before the button and the description
     * after it; the three TextViews share a type and would still compile if swapped.
     */
    public ItemDetailBinding(Object component, View view, TextView textView, TextInputEditText textInputEditText,
                             TextView subtitleTextView, MaterialButton materialButton, TextView descriptionTextView, ConstraintLayout constraintLayout) {
        super(component, view, 0);
        this.titleView = textView;
        this.inputView = textInputEditText;
        this.subtitleView = subtitleTextView;
        this.actionButton = materialButton;
        this.descriptionView = descriptionTextView;
        this.rootLayout = constraintLayout;
    }
}
