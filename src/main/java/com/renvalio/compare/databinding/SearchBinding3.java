/*
 * Abstract binding holding a back icon, a list, a search field and two included bindings, one for
 * loading and one for items. Its constructor takes the root view first and the tag object last,
 * and it passes 2 to the base rather than 0.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchBinding3 extends BaseDataBinding {

    public final ImageView backIcon;
    public final LottieViewBinding loadingInclude;
    public final HeaderBinding itemsInclude;
    public final RecyclerView recyclerView;
    public final TextInputEditText searchInput;

    public SearchBinding3(View view, ImageView imageView, RecyclerView recyclerView,
                          LottieViewBinding lottieViewBinding, HeaderBinding headerBinding, TextInputEditText textInputEditText, Object object) {
        super(object, view, 2);
        this.backIcon = imageView;
        this.loadingInclude = lottieViewBinding;
        this.itemsInclude = headerBinding;
        this.recyclerView = recyclerView;
        this.searchInput = textInputEditText;
    }
}
