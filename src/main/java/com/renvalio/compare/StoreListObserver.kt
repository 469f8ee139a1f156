/*
 * Shows stores in the search results footer as a two-column grid. Each call builds a new
 * StoreAdapter3 that is wired to SearchStoreClickHandler, sets it on footerList and submits the
 * list.
 */
package com.renvalio.compare

import androidx.recyclerview.widget.GridLayoutManager
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.utils.UiUtils

class StoreListObserver(private val fragment: SearchResultsFragment) : (List<CHEGStore>) -> Unit {
    override fun invoke(p1: List<CHEGStore>) {
        val clickObject = fragment
        val launcher = SearchStoreClickHandler(clickObject)
        val callbackHolder = com.renvalio.compare.CallbackHolder(launcher, 2)
        val storeAdapter = StoreAdapter3(callbackHolder)
        clickObject.binding.footerList.layoutManager = GridLayoutManager(clickObject.context, 2)
        clickObject.binding.footerList.addItemDecoration(
            com.renvalio.compare.ui.GridSpacingDecoration(
                2,
                2
            )
        )
        clickObject.binding.footerList.adapter = storeAdapter
        storeAdapter.submitList(p1)
        // The footer text is shown only for a non-empty list, so no heading sits over an empty
        // grid.
        if (p1.isNotEmpty()) {
            UiUtils.showView(clickObject.binding.footerText)
        } else {
            UiUtils.hideView(clickObject.binding.footerText)
        }
    }
}
