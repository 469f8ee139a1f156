package com.renvalio.compare;

/**
 * Holds the click callback a list row hands its item to; type tells the screens apart.
 * Used by category, trending-product, best-seller and shopping-trip rows.
 */
public final class TrendingCategoryHandler {
    public final kotlin.jvm.functions.Function1 callback;
    public final int type;

    public TrendingCategoryHandler(kotlin.jvm.functions.Function1 callback, int type) {
        this.callback = callback;
        this.type = type;
    }
}
