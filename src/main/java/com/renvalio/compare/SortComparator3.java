/*
 * Orders CHEGResult items by kind: 0 sorts by getRelevanceNo with higher values first, and any
 * other kind sorts by getPrice from low to high. Kotlin's compareValues puts null before any
 * value, so a result with no price sorts ahead of one priced 10.0.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.model.search.CHEGResult;

import java.util.Comparator;

public final class SortComparator3 implements Comparator {


    public final int kind;

    public SortComparator3(int i) {
        this.kind = i;
    }

    @Override
    public int compare(Object firstObj, Object secondObj) {
        switch (kind) {

            case 0: {
                // descending by relevance
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult) secondObj).getRelevanceNo(),
                        ((CHEGResult) firstObj).getRelevanceNo());
            }

            default:
                Double price = ((CHEGResult) firstObj).getPrice();
                Double secondPrice = ((CHEGResult) secondObj).getPrice();

                return kotlin.comparisons.ComparisonsKt.compareValues(price, secondPrice);

        }
    }
}
