package com.renvalio.compare;

/**
 * Holds the click callback a list row hands its item to; type tells the screens apart.
 * Used by voucher, store, best-deal filter and favourite-category rows.
 */
public final class VoucherClickHandler {
    public final kotlin.jvm.functions.Function1 onClick;
    public final int type;

    public VoucherClickHandler(kotlin.jvm.functions.Function1 onClick, int type) {
        this.onClick = onClick;
        this.type = type;
    }
}
