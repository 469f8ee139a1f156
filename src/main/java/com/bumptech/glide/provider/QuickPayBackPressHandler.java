package com.bumptech.glide.provider;

import com.payu.ui.model.models.FragmentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back-press handler of the payment SDK's quick-pay screens.
 */
public final class QuickPayBackPressHandler implements Function0<Unit> {
    public final FragmentModel model;

    public QuickPayBackPressHandler(FragmentModel model) {
        this.model = model;
    }

    /** Lets the screen close; the model's fragment needs no extra step. */
    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
