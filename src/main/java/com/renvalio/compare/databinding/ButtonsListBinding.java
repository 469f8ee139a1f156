/*
 * Abstract holder for a screen with two buttons, a title, an image and two recycler lists, plus a
 * view model field that the abstract setViewModel is declared to fill. The constructor hands the
 * binding component and root to the base class with 0 as its third argument. It then stores each
 * view reference once; those references are final and can't be reseated later.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BestDealViewModel2;

public abstract class ButtonsListBinding extends BaseDataBinding {
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    public final android.widget.TextView titleView;
    public final android.widget.ImageView imageView;
    public final androidx.recyclerview.widget.RecyclerView primaryList;
    public final androidx.recyclerview.widget.RecyclerView secondaryList;
    /**
     * Not assigned anywhere in this class, so it stays null until something sets it.
     */
    public BestDealViewModel2 mViewModel;

    public ButtonsListBinding(Object _bindingComponent, View _root
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , android.widget.TextView titleView
        , android.widget.ImageView imageView
        , androidx.recyclerview.widget.RecyclerView primaryList
        , androidx.recyclerview.widget.RecyclerView secondaryList
        ) {
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.imageView = imageView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }
    public abstract void setViewModel(BestDealViewModel2 viewModel);
}
