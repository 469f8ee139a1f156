/*
 * Shows a list of local offers as a story pager, or asks the shared view model to refresh when the
 * list is empty. Every offer is tagged with type "story" first. A transaction from
 * DeepLinkHelper's fragment manager then adds OfferPagerFragment2 to the parent container at
 * position 0 and commits it.
 */
package com.renvalio.compare

import android.os.Bundle
import com.renvalio.compare.network.model.home.CHEGLocalOffers

object StoryOffersHandler : (List<CHEGLocalOffers>) -> Unit {

    override fun invoke(offersList: List<CHEGLocalOffers>) {
        if (offersList.isNotEmpty()) {
            for (item in offersList) {
                item.type = "story"
            }
            // The offers travel in a parcelable ArrayList, so the caller's list must already be an
            // ArrayList.
            val offerList = offersList as ArrayList<CHEGLocalOffers>
            val fragmentManager =
                DeepLinkHelper.fragmentManager
            // When DeepLinkHelper holds no fragment manager, no fragment is added and nothing is
            // committed.
            val fragmentTransaction = fragmentManager?.beginTransaction()
            if (fragmentTransaction != null) {
                val fragment = OfferPagerFragment2()
                val args = Bundle()
                args.putInt("position", 0)
                args.putParcelableArrayList("OfferList", offerList)
                args.putString("type", "story")
                fragment.arguments = args
                fragmentTransaction.add(
                    ViewIds.parentContainer
                    , fragment
                    , OfferPagerFragment2::class.simpleName
                )
            }
            // The pager joins the back stack only when DeepLinkHelper.addToBackStack is set.
            if (DeepLinkHelper.addToBackStack && fragmentTransaction != null) {
                fragmentTransaction.addToBackStack(OfferPagerFragment2::class.java.simpleName)
            }
            fragmentTransaction?.commit()
        } else {
            val viewModel = DeepLinkHelper.sharedViewModel
            viewModel!!.triggerRefresh()
        }

    }


}
