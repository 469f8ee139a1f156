/*
 * Serves as a callback that copies a store list into the fragment's stores and updates the screen.
 * A non-empty result is submitted to the adapter, the container is shown and the title is set. An
 * empty result hides the container, and so does a null stores list, because the check then fails.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.utils.UiUtils

class StoreListHandler(
    private val fragment: TopStoresFragment,
    private val adapter: StoreAdapter2
) : (List<CHEGStore>) -> Unit {
    override fun invoke(storeResponse: List<CHEGStore>) {
        fragment.stores?.clear()
        fragment.stores?.addAll(storeResponse)
        if (fragment.stores?.isNotEmpty() == true) {
            adapter.submitList(fragment.stores)
            UiUtils.showView(fragment.binding!!.container)
            fragment.binding!!.titleView.text = fragment.getString(StringResourceIds.top_stores)
        } else {
            UiUtils.hideView(fragment.binding!!.container)
        }
    }
}
