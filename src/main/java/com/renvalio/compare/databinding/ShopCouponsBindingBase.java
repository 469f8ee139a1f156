/*
 * Abstract base for a shop-coupons page that holds its recycler view and three included bindings
 * for the loading, error and empty-result states. Subclasses supply setViewModel(), which takes no
 * argument. The count 3 goes to the superclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShopCouponsBindingBase extends BaseDataBinding {
    public final ErrorPageLayoutBinding errorPageLayout;
    public final HeaderBinding emptyResultLayout;
    public final LottieViewBinding loadingLayout;
    public final RecyclerView recyclerView;

    public ShopCouponsBindingBase(View view, RecyclerView recyclerView2, LottieViewBinding lottieViewBinding, HeaderBinding headerBinding, ErrorPageLayoutBinding errorPageLayoutBinding, Object obj) {
        super(obj, view, 3);
        this.loadingLayout = lottieViewBinding;
        this.errorPageLayout = errorPageLayoutBinding;
        this.recyclerView = recyclerView2;
        this.emptyResultLayout = headerBinding;
    }

    public abstract void setViewModel();
}
