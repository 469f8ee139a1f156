/*
 * Holds a search screen's parts as final references fixed by the constructor. These are two nested
 * binding objects for the toolbar and progress sections, a text input for the query and a recycler
 * view for the results. Binding logic is left to concrete subclasses.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchBinding extends BaseDataBinding {


    public final com.renvalio.compare.databinding.LottieViewBinding toolbarSection;

    public final com.renvalio.compare.databinding.HeaderBinding progressSection;

    public final TextInputEditText searchField;

    public final RecyclerView resultsList;

    public SearchBinding(final Object dataBindingComponent, final View root_
        , final com.renvalio.compare.databinding.LottieViewBinding toolbarSection
        , final com.renvalio.compare.databinding.HeaderBinding progressSection
        , final TextInputEditText searchField
        , final RecyclerView resultsList
    ) {
        super(dataBindingComponent, root_, 2);
        this.toolbarSection = toolbarSection;
        this.progressSection = progressSection;
        this.searchField = searchField;
        this.resultsList = resultsList;
    }
}
