package com.renvalio.compare.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract binding that holds a RecyclerView, two included bindings (a LottieViewBinding and an
 * ErrorPageLayoutBinding) and the root ConstraintLayout. It declares refreshList for a concrete
 * subclass to implement; the constructor passes 2 as the third superclass argument.
 */
public abstract class OffersListBinding extends BaseDataBinding {

    public final RecyclerView recyclerView;

    public final LottieViewBinding headerBinding;

    public final ErrorPageLayoutBinding viewAllBinding;

    public final ConstraintLayout rootLayout;

    public OffersListBinding(Object bindingComponent, View androidRoot, RecyclerView recyclerView,
            LottieViewBinding headerBinding, ErrorPageLayoutBinding viewAllBinding,
            ConstraintLayout rootLayout) {
        super(bindingComponent, androidRoot, 2);
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
        this.viewAllBinding = viewAllBinding;
        this.rootLayout = rootLayout;
    }

    public abstract void refreshList();
}
