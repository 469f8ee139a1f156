package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.BestDealViewModel2;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * An abstract base class for layouts that include a toolbar, a RecyclerView and included
 * loading, error and empty result layouts, bound to a {@link BestDealViewModel2}.
 */
public abstract class ToolbarRecyclerBinding extends BaseDataBinding {

    public final MaterialToolbar toolbar;

    public final TextView titleView;

    public final LottieViewBinding loadingBinding;

    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public final ErrorPageLayoutBinding errorBinding;

    public final HeaderBinding emptyResultBinding;



    /**
     * Loading, error page and header arrive as their own bindings, not views, so they must exist
     * before this constructor runs. Parameter order differs from field order, and subclasses must
     * follow the parameters.
     */
    public ToolbarRecyclerBinding(
            Object bindingComponent,
            View root,

            LottieViewBinding lottieBinding,
            MaterialToolbar toolbar,
            TextView titleView,
            ErrorPageLayoutBinding errorBinding,
            FrameLayout container,
            HeaderBinding headerBinding,
            RecyclerView recyclerView
    ) {
        // The three included bindings are stored exactly as passed.
        super(bindingComponent, root, 3);
        this.loadingBinding = lottieBinding;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.errorBinding = errorBinding;
        this.container = container;
        this.emptyResultBinding = headerBinding;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds a {@link BestDealViewModel2} to this layout.
     *
     * @param viewModel The ViewModel driving UI state.
     */
    public abstract void setToolbarState(BestDealViewModel2 viewModel);
}
