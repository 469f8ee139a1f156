/*
 * Comparator chosen by sortType. Type 0 orders CHEGStoreFilter items by site name using
 * compareValues, with nulls first. Any other value orders Scope objects by their scope URI.
 * Elements must match the branch's type, or the cast throws ClassCastException.
 */
package com.renvalio.compare;

import com.renvalio.compare.network.model.offers.CHEGStoreFilter;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class StoreFilterComparator implements Comparator {
    public final int sortType;

    public StoreFilterComparator(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public final int compare(Object rec1, Object rec2) {
        switch (sortType) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(((CHEGStoreFilter) rec1).getSiteName(),
                        ((CHEGStoreFilter) rec2).getSiteName());
            default:
                {
                    Scope scope1 = (Scope) rec1;
                    Scope scope2 = (Scope) rec2;
                    // String.compareTo is case-sensitive, so names starting with uppercase letters
                    // sort before lowercase ones.
                    return scope1.getScopeUri().compareTo(scope2.getScopeUri());
                }
        }
    }
}
