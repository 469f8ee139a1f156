/*
 * Abstract binding that keeps a recycler view, a title, an action text view and a container
 * layout, all fixed at construction, with no settable model.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends BaseDataBinding {

    public final TextView actionButton;
    public final LinearLayout container;
  public final TextView titleText;
    public final RecyclerView recyclerView;

    /**
     * The argument named subtitleText is stored in actionButton; the superclass gets 0 as its
     * third argument.
     */
    public ListContentBinding(final Object Component, final View Root,
                              final RecyclerView recyclerView, final TextView titleText,
                              final TextView subtitleText, final LinearLayout container) {
        super(Component, Root, 0);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.actionButton = subtitleText;
        this.container = container;
    }
}
