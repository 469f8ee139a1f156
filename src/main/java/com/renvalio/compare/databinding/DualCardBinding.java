package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * An abstract layout binding holding two included layouts: a loading view ([lottieBinding])
 * and a [headerBinding].
 */
public abstract class DualCardBinding extends BaseDataBinding {

    public final LottieViewBinding loadingBinding;
    public final HeaderBinding emptyResultBinding;

    /**
     * Both arguments are bindings of included layouts, not views, and are stored as given.
     */
    public DualCardBinding(
            Object bindingComponent,
            View root,
            LottieViewBinding lottieBinding,
            HeaderBinding headerBinding
    ) {
        super(bindingComponent, root, 2);
        this.loadingBinding = lottieBinding;
        this.emptyResultBinding = headerBinding;
    }
}
