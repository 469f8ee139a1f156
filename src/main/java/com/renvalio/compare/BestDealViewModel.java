package com.renvalio.compare;

/**
 * Holds the click callback a list row hands its item to; type tells the screens apart.
 * Used by offer, best-deal, payment-history and gift-card history rows.
 */
public final class BestDealViewModel {
    public final kotlin.jvm.functions.Function1 callback;
    public final int type;

    public BestDealViewModel(kotlin.jvm.functions.Function1 callback, int type) {
        this.callback = callback;
        this.type = type;
    }
}
