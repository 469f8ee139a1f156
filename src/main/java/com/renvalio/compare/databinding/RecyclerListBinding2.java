/*
 * Abstract base for a list screen. It holds a RecyclerView, a progress view and three included
 * child bindings (an input field, a Lottie view and an error page) supplied by a subclass, and
 * passes 3 rather than 0 as the superclass's third argument. Subclasses must also implement
 * updateViews().
 */
package com.renvalio.compare.databinding;

public abstract class RecyclerListBinding2 extends BaseDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.renvalio.compare.databinding.InputFieldBinding headerBinding;
    public final com.renvalio.compare.databinding.LottieViewBinding footerBinding;
    public final com.renvalio.compare.databinding.ErrorPageLayoutBinding emptyStateBinding;
    public final android.view.View progressView;
    public RecyclerListBinding2(Object bindingComponent, android.view.View root_, androidx.recyclerview.widget.RecyclerView recyclerView, com.renvalio.compare.databinding.InputFieldBinding headerBinding, com.renvalio.compare.databinding.LottieViewBinding footerBinding, com.renvalio.compare.databinding.ErrorPageLayoutBinding emptyStateBinding, android.view.View progressView) {
        super(bindingComponent, root_, 3);
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.emptyStateBinding = emptyStateBinding;
        this.progressView = progressView;
    }
    public abstract void updateViews();
}
