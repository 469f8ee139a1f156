package com.renvalio.compare.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * An abstract layout binding holding two included layouts: a loading view ([lottieBinding])
 * and a [headerBinding].
 */
public abstract class DualCardBinding extends ViewDataBinding {

    public final LottieViewBinding lottieBinding;
    public final HeaderBinding headerBinding;

    /**
     * Both arguments are bindings of included layouts, not views, and are stored as given.
     */
    public DualCardBinding(
            Object bindingComponent,
            View root,
            LottieViewBinding lottieBinding,
            HeaderBinding headerBinding
    ) {
        super(2, root, bindingComponent);
        this.lottieBinding = lottieBinding;
        this.headerBinding = headerBinding;
    }
}
