/*
 * Fills StoreSearchFragment's result list from a categorised store response. It hides the loader
 * and rebuilds the shared stores list. It then submits a copy of that list to the adapter. Finally
 * it switches between the results list and the error layout depending on whether any store
 * remains.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.store.CHEGCaterogisedStore
import com.renvalio.compare.utils.hideView
import com.renvalio.compare.utils.showView
import com.google.android.gms.common.wrappers.ViewHelpers

class StoreListObserver2(private val fragment: StoreSearchFragment) :
    Function1<@JvmSuppressWildcards List<CHEGCaterogisedStore>, Unit> {
    override fun invoke(storesResponse: List<CHEGCaterogisedStore>) {
        with(fragment) {
            with(binding) {
                ViewHelpers.hide(loadingLayout)
                // The old stores are cleared and the adapter is notified before the list is
                // refilled.
                stores.clear()
                adapter.notifyDataSetChanged()
                if (storesResponse.isNotEmpty()) {
                    // Only the first category's storeDetails are used; an empty response leaves
                    // the list empty.
                    stores.addAll(storesResponse[0].storeDetails)
                }
                // toList passes a new list, so later changes to stores do not alter the list the
                // adapter diffs against.
                adapter.submitList(stores.toList())
                adapter.notifyDataSetChanged()

                // No stores means the error layout is shown in place of the results.
                if (stores.toList().isNotEmpty()) {
                    hideView(binding.errorLayout.root)
                    showView(resultsList)
                }
                else {
                    showView(binding.errorLayout.root)
                    hideView(resultsList)
                }
            }
        }
    }
}
