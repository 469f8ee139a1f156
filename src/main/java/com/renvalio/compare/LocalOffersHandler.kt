/*
 * Shows the exclusive-deals fragment's local offers. A non-empty list replaces the offers,
 * refreshes the adapter and reveals the title and container. An empty list only hides the
 * container, leaving the previous offers in the list.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.utils.UiUtils

class LocalOffersHandler(
    private val fragment: ExclusiveDealsFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val list = p1 as List<CHEGLocalOffers>
        val isListNotEmpty = list.isNotEmpty()
        if (isListNotEmpty) {
            fragment.offers?.clear()
            fragment.offers?.addAll(list)
            fragment.adapter?.notifyDataSetChanged()
            fragment.binding!!.titleText.visibility = View.VISIBLE
            UiUtils.showView(fragment.binding!!.container)
        } else {
            UiUtils.hideView(fragment.binding!!.container)
        }
    }
}
