package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared shape for a list screen with a header, loading overlay and error page. Subclasses decide
 * what refresh() reloads.
 */
public abstract class RecyclerPanelBinding extends BaseDataBinding {

    public final LottieViewBinding loadingLayout;
    public final ErrorPageLayoutBinding footerContent;
    public final HeaderBinding headerContent;
    public final RecyclerView itemList;

    public RecyclerPanelBinding(View view, RecyclerView recyclerView, LottieViewBinding loadingLayout,
            HeaderBinding header, ErrorPageLayoutBinding errorPage, Object bindingComponent) {
        super(bindingComponent, view, 3);
        this.loadingLayout = loadingLayout;
        this.footerContent = errorPage;
        this.headerContent = header;
        this.itemList = recyclerView;
    }

    public abstract void refresh();
}
