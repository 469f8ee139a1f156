/*
 * Fills the search results from a mixed list, keeping only CHEGResult items and always showing the
 * banner. Non-empty results attach the adapter and show the list and content while hiding the
 * error layout and separator; an empty result only clears the adapter, leaving the other views as
 * they were.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.utils.UiUtils

class LocalOffersListHandler(private val fragment: SearchResultsFragment,private val adapter: ResultAdapter) :
    Function1<List<Any>, Unit> {
    override fun invoke(t: List<Any>) {
        val localOffers = ArrayList<com.renvalio.compare.network.model.search.CHEGResult>()
        localOffers.addAll(t.filterIsInstance<com.renvalio.compare.network.model.search.CHEGResult>())
        UiUtils.showView(fragment.binding?.bannerLayout!!)

        // A list holding only other types counts as empty.
        if (localOffers.isNotEmpty()) {
            fragment.binding!!.searchResultsRecycler.adapter = adapter
            adapter.submitList(localOffers)
            adapter.notifyDataSetChanged()
            fragment.binding!!.searchResultsRecycler.visibility = View.VISIBLE

            fragment.binding!!.contentLayout.visibility= View.VISIBLE
            UiUtils.hideView(fragment.binding?.errorLayout?.root!!)
            UiUtils.hideView(fragment.binding?.separator!!)
        } else {
            adapter.submitList(localOffers)
            adapter.notifyDataSetChanged()
        }

    }
}
