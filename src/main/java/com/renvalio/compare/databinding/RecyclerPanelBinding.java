package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared shape for a list screen with a header, loading overlay and error page. Subclasses decide
 * what refresh() reloads.
 */
public abstract class RecyclerPanelBinding extends ViewDataBinding {

    public final LottieViewBinding loadingLayout;
    public final ErrorPageLayoutBinding errorPage;
    public final HeaderBinding header;
    public final RecyclerView recyclerView;

    public RecyclerPanelBinding(View view, RecyclerView recyclerView, LottieViewBinding loadingLayout,
            HeaderBinding header, ErrorPageLayoutBinding errorPage, Object bindingComponent) {
        super(3, view, bindingComponent);
        this.loadingLayout = loadingLayout;
        this.errorPage = errorPage;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    public abstract void refresh();
}
