/*
 * Handles a tap on a local offer. The offer becomes the fragment's selected offer and is flagged
 * as added before the list refreshes. Its offerType then picks the route: a bottom sheet for
 * offline offers, or a deep link for the rest.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.utils.AppUtils

class LocalOffersHandler2(val fragment: LocalOffersFragment) :

    (CHEGLocalOffers) -> Unit {
    override fun invoke(offers: CHEGLocalOffers) {
        fragment.selectedOffer = offers
        offers.isAdded = true
        fragment.adapter.notifyDataSetChanged()
        var dc1:RenvalioDbHelper
        // Any offerType value not listed here matches no branch, so the offer is only selected and
        // flagged.
        when (fragment.selectedOffer?.offerType) {
            "offline" -> {
                OfferActivateSheet.newInstance(fragment.selectedOffer!!)
                    .show(
                        fragment.childFragmentManager,
                        OfferActivateSheet::class.simpleName
                    )
                fragment.selectedOffer!!.isAdded = true
            }
            "online",
            "both",
            "general",
            null,
            "" -> {
                dc1 = RenvalioDbHelper(RenvalioApplication.applicationContext())
                fragment.activity?.supportFragmentManager?.apply {
                    // Wraps a story deep link built from the offer id under the key DeeplinkInfo
                    // and routes it with the stored bank id; if the fragment is detached, activity
                    // is null and nothing is routed.
                    DeepLinkHelper.DeepLinkRouter.handle(
                        org.json.JSONObject().put("DeeplinkInfo", AppUtils.buildDeepLink("story", fragment.selectedOffer!!.id.toString(), "story")).toString(),
                        dc1.getBankId(),
                        fragment,
                        this,
                        fragment.viewLifecycleOwner, true, ""
                    )
                }
            }
        }
    }
}
