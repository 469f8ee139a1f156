/*
 * Orders items by a sort type fixed at construction. Type 0 puts search results with higher
 * relevance first, types 1 and 2 both put lower prices first, and any other value puts favourite
 * stores first.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.model.home.CHEGStore;
import com.renvalio.compare.network.model.search.CHEGResult;

import java.util.Comparator;

public final class ResultComparator implements Comparator {
    public final int sortType;

    public ResultComparator(int i) {
        this.sortType = i;
    }

    @Override
    public final int compare(Object first, Object second) {
         switch(this.sortType){
            case 0:
                // The arguments are swapped to sort in descending order: relevance 5 against 3
                // gives a negative result, so 5 comes first. A null relevance sorts last.
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult)second).getRelevanceNo(), ((CHEGResult)first).getRelevanceNo());

             case 1:
                 // Ascending by price. compareValues puts a result with a null price ahead of
                 // priced ones.
                 return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult)first).getPrice(), ((CHEGResult)second).getPrice());

             case 2:
                 return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGResult)first).getPrice(), ((CHEGResult)second).getPrice());
             default:
                 return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGStore)second).isFav(), ((CHEGStore)first).isFav());
        }

    }
}
