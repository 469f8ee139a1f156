/*
 * Orders either CHEGStore items by favourite flag or CHEGResult items by price, as chosen by kind.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.model.home.CHEGStore;
import com.renvalio.compare.network.model.search.CHEGResult;

import java.util.Comparator;

public final class SortComparator2 implements Comparator {
    public final int kind;

    public SortComparator2(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // The arguments are swapped so favourites come first: with a favourite first and a
                // non-favourite second this is compareValues(false, true), which is negative.
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGStore) second).isFav(), ((CHEGStore) first).isFav());
            case 1:
                // Kinds 1 and 2 and any other value all sort results by ascending price;
                // compareValues puts a null price before any non-null one.
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult) first).getPrice(), ((CHEGResult) second).getPrice());
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult) first).getPrice(), ((CHEGResult) second).getPrice());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult) first).getPrice(), ((CHEGResult) second).getPrice());
        }
    }
}
