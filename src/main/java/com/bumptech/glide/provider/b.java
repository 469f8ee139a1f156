package com.bumptech.glide.provider;

import com.payu.ui.model.models.FragmentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back-press handler of the payment SDK's quick-pay screens, merged by the shrinker under this name.
 */
public final class b implements Function0<Unit> {
    public final FragmentModel model;

    public b(FragmentModel model) {
        this.model = model;
    }

    /** Lets the screen close; the model's fragment needs no extra step. */
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
