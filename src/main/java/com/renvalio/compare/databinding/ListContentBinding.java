package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for a list layout that holds a title, a subtitle, a container and a RecyclerView.
 * Subclasses supply the bindings.
 */
public abstract class ListContentBinding extends ViewDataBinding {

    public final TextView subtitleText;
    public final LinearLayout container;
  public final TextView titleText;
    public final RecyclerView recyclerView;

    public ListContentBinding(final Object Component, final View Root,
                              final RecyclerView recyclerView, final TextView titleText,
                              final TextView subtitleText, final LinearLayout container) {
        super(0, Root, Component);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
    }
}
