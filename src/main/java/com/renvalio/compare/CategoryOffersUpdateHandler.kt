/*
 * Callback that shows the offers of the first category it receives in a search fragment's list. It
 * works on the fragment's shared offers list and adapter: it hides the loading view, empties and
 * refills the list, hands the adapter a copy, and then shows either the list or the empty-state
 * layout.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.offers.CHEGCategoriedOffer
import com.renvalio.compare.utils.UiUtils
import com.google.android.gms.common.wrappers.ViewHelpers

class CategoryOffersUpdateHandler(private val fragment: CHEGOfferSearchFragment) :
    (MutableList<CHEGCategoriedOffer>) -> Unit {
    override fun invoke(categoryOffers: MutableList<CHEGCategoriedOffer>) {
        fragment.let {
            ViewHelpers.hide(it.binding.loadingInclude)
            it.offers.clear()
            it.offerAdapter.notifyDataSetChanged()
            if (categoryOffers.isNotEmpty()) {
                // Only the first category's offerdetails are used, and a null offerdetails adds
                // nothing.
                it.offers?.addAll(categoryOffers[0].offerdetails.orEmpty())
            }
            with(it) {
                // toList gives the adapter its own copy, so later changes to offers do not alter
                // the list it holds.
                offerAdapter.submitList(offers.toList())
                offerAdapter.notifyDataSetChanged()
            }
            if (it.offers.isNotEmpty()) {
                UiUtils.hideView(it.binding.itemsInclude.root)
                UiUtils.showView(it.binding.recyclerView)
            } else {
                UiUtils.showView(it.binding.itemsInclude.root)
                UiUtils.hideView(it.binding.recyclerView)
            }
        }
    }
}
