/*
 * Holds the views of a search input screen and the HealthViewModel bound to it. The twelve view
 * fields are set once by the constructor. The model lives in mViewModel, is read through
 * getViewModel(), and is set through the abstract setViewModel, which subclasses implement.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchInputBinding extends BaseDataBinding {

    /**
     * Public and non-final, and null until it is assigned.
     */
    public com.renvalio.compare.HealthViewModel mViewModel;

    public com.renvalio.compare.HealthViewModel getViewModel() {
        return mViewModel;
    }

    public final com.renvalio.compare.databinding.LottieViewBinding headerLayout;
    /**
     * An included layout's binding, not a View; its views are reached through this binding.
     */
    public final com.renvalio.compare.databinding.ErrorPageLayoutBinding includedFooter;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.FrameLayout frameContainer;
    public final android.view.View dividerView;
    public final android.view.View spacerView;
    public final androidx.recyclerview.widget.RecyclerView suggestionList;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView emptyTextView;
    public final com.google.android.material.textfield.TextInputEditText searchInput;
    public final com.google.android.material.textfield.TextInputLayout searchInputLayout;
    public final android.widget.TextView hintView;

    /**
     * Arguments are stored without checks. Several parameters share a type (two RecyclerViews, two
     * Views, two TextViews), so position alone decides which field gets which view.
     */
    public SearchInputBinding(Object bindingComponent, View root, com.renvalio.compare.databinding.LottieViewBinding headerLayout, com.renvalio.compare.databinding.ErrorPageLayoutBinding includedFooter, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout frameContainer, android.view.View dividerView, android.view.View spacerView, androidx.recyclerview.widget.RecyclerView suggestionList, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView emptyTextView, com.google.android.material.textfield.TextInputEditText searchInput, com.google.android.material.textfield.TextInputLayout searchInputLayout, android.widget.TextView hintView) {
        super(bindingComponent, root, 2);
        this.headerLayout = headerLayout;
        this.includedFooter = includedFooter;
        this.recyclerView = recyclerView;
        this.frameContainer = frameContainer;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
        this.suggestionList = suggestionList;
        this.rootLayout = rootLayout;
        this.emptyTextView = emptyTextView;
        this.searchInput = searchInput;
        this.searchInputLayout = searchInputLayout;
        this.hintView = hintView;
    }

    /**
     * Subclasses define how a newly set model reaches the views.
     */
    public abstract void setViewModel(com.renvalio.compare.HealthViewModel viewModel);
}
