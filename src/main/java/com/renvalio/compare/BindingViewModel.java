package com.renvalio.compare;

/**
 * Holds the click callback a list row hands its item to; type tells the screens apart.
 * Used by easy-nav, discount-filter, gift-card, health and recent-search rows.
 */
public final class BindingViewModel {
    public final kotlin.jvm.functions.Function1 action;
    public final int type;

    public BindingViewModel(kotlin.jvm.functions.Function1 action, int type) {
        this.action = action;
        this.type = type;
    }
}
