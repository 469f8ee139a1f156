/*
 * Abstract binding base for a header screen. It holds a title text, a subtitle text, an icon and
 * two nested include bindings, one for a Lottie header and one for a list container, all set once
 * by the constructor.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class HeaderBaseBinding extends BaseDataBinding {

    public final MaterialTextView titleText;

    public final LottieViewBinding headerLayout;

    public final ListContainerBinding contentLayout;

    public HeaderBaseBinding(Object _bindingComponent, View _root, MaterialTextView titleText,
            LottieViewBinding headerLayout, ListContainerBinding contentLayout, TextView subtitleText,
            AppCompatImageView iconView) {
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }

    /**
     * Declared after the constructor, but final and assigned there exactly once.
     */
    public final TextView subtitleText;
    public final AppCompatImageView iconView;

}
