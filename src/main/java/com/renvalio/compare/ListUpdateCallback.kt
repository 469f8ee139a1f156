/*
 * Delivers a loaded list into a fragment's backing list and refreshes its adapter, acting as a
 * one-argument function that can be passed wherever a result callback is expected. The
 * constructor's type picks the target: 0 treats the fragment as SearchFragment holding popular
 * searches, and any other value treats it as SearchResultsFragment holding products.
 */
package com.renvalio.compare

import android.view.View
import androidx.fragment.app.Fragment
import com.renvalio.compare.network.model.home.CHEGPopularSearch
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.utils.UiUtils

class ListUpdateCallback(
    private val fragment: Fragment,
    private val adapter: androidx.recyclerview.widget.ListAdapter<*, *>,
    private val type: Int,
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        // Each branch casts the fragment and adapter to fixed classes, so the type given at
        // construction must match them or the call throws ClassCastException.
        when (type) {
            0 -> {
                (fragment as SearchFragment).let { frag ->
                    val popularSearches = frag.popularSearches
                    popularSearches.clear()
                    popularSearches.addAll(data as List<CHEGPopularSearch>)
                }
                (adapter as PopularSearchAdapter).notifyDataSetChanged()
                // The list and its heading are shown only for a non-empty result on page 0, so
                // with pageIndex 2 they stay as they were; this branch never hides them.
                if (!(fragment as SearchFragment).popularSearches.isEmpty() && (fragment as SearchFragment).pageIndex == 0) {
                    UiUtils.showView((fragment as SearchFragment).binding.popularSearchList)
                    UiUtils.showView((fragment as SearchFragment).binding.fifthTextView)
                }
            }
            else ->{
                // An empty result hides the similar-products list and keeps the old products,
                // while a non-empty one replaces them all.
                if ((data as List<CHEGProduct>).isEmpty()) {
                    (fragment as SearchResultsFragment).binding.similarProductsRecycler.visibility = View.GONE
                } else {
                    (fragment as SearchResultsFragment).products.clear()
                    (fragment as SearchResultsFragment).products.addAll(data as List<CHEGProduct>)
                    (adapter as SearchAdapter).notifyDataSetChanged()
                }
            }
        }
    }
}
