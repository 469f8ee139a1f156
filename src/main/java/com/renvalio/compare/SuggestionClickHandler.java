package com.renvalio.compare;

/**
 * Holds the click callback a list row hands its item to; type tells the screens apart.
 * Used by category suggestion, popular-search and product rows.
 */
public final class SuggestionClickHandler {
    public final kotlin.jvm.functions.Function1 onClick;
    public final int type;

    public SuggestionClickHandler(kotlin.jvm.functions.Function1 onClick, int type) {
        this.onClick = onClick;
        this.type = type;
    }
}
