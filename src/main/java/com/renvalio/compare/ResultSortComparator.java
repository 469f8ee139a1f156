/*
 * A comparator whose sort type is fixed at construction. Type 0 sorts stores by ascending site
 * rank, and every other value sorts search results by ascending price.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.model.home.CHEGStore;
import com.renvalio.compare.network.model.search.CHEGResult;

import java.util.Comparator;

public final class ResultSortComparator implements Comparator {
    public final int sortType;

    public ResultSortComparator(int i) {
        this.sortType = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch(this.sortType) {
            case 0:
                // Ascending, so rank 1 comes before rank 4. Under compareValues, a store with a
                // null rank sorts before any ranked store.
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGStore)first).getSiteRank(), ((CHEGStore)second).getSiteRank());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult)first).getPrice(), ((CHEGResult)second).getPrice());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult)first).getPrice(), ((CHEGResult)second).getPrice());
        }
    }
}
