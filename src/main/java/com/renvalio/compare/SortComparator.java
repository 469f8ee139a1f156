/*
 * Comparator whose order is chosen by sortType. Types 0 and 1 order CHEGResult by price, 2 orders
 * CHEGStore by site rank, and any other value orders CHEGResult by group number. Every branch uses
 * compareValues, so the order is ascending with nulls first.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.model.home.CHEGStore;
import com.renvalio.compare.network.model.search.CHEGResult;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int sortType;

    public SortComparator(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (sortType) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult) o1).getPrice(),
                        ((CHEGResult) o2).getPrice());
            case 1:
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult) o1).getPrice(),
                        ((CHEGResult) o2).getPrice());
            // Elements must be CHEGStore for this branch, and CHEGResult items would fail the
            // cast.
            case 2:
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGStore) o1).getSiteRank(),
                        ((CHEGStore) o2).getSiteRank());
            default:
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult) o1).getGroupNo(),
                        ((CHEGResult) o2).getGroupNo());
        }
    }
}
