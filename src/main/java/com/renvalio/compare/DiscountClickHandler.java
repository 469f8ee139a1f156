package com.renvalio.compare;

/**
 * Holds the click callback a list row hands its item to; type tells the screens apart.
 * Used by discount filter, scratch-card, store card and gift-card history rows.
 */
public final class DiscountClickHandler {
    public final kotlin.jvm.functions.Function1 onClick;
    public final int type;

    public DiscountClickHandler(kotlin.jvm.functions.Function1 onClick, int type) {
        this.onClick = onClick;
        this.type = type;
    }
}
