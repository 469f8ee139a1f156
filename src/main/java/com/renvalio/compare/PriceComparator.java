/*
 * Orders CHEGResult items by ascending price using compareValues, which puts null prices first.
 * Other element types fail the cast.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.model.search.CHEGResult;

import java.util.Comparator;

public final class PriceComparator<T> implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult) o1).getPrice(), ((CHEGResult) o2).getPrice());
    }
}
