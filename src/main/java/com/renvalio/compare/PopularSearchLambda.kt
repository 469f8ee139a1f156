/*
 * Casts the callback argument to a popular search and passes it to the fragment's click handler;
 * any other type throws ClassCastException.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.search.CHEGPopularSearch

class PopularSearchLambda(val fragment: SearchFragment) : Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        p1 as CHEGPopularSearch
        fragment.onPopularSearchClick(p1)
    }
}
