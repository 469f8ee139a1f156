/*
 * Sorts CHEGResult items by getRelevanceNo, passing the second item's value to compareValues
 * first. Relevance 5 against 3 returns a negative number, so 5 sorts ahead. Items that are not
 * CHEGResult throw ClassCastException.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.model.search.CHEGResult;

import java.util.Comparator;

public final class RelevanceComparator implements Comparator {

    @Override
        public int compare(Object firstObj, Object secondObj) {

            int secondRelevance = ((CHEGResult) secondObj).getRelevanceNo();

            int firstRelevance = ((CHEGResult) firstObj).getRelevanceNo();

            // descending by relevance
            return kotlin.comparisons.ComparisonsKt.compareValues(secondRelevance, firstRelevance);
        }


}
