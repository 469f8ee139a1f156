/*
 * A callable that opens an OfferDetailFragment for a chosen local offer. The fragment is added
 * over the current screen and recorded on the back stack.
 */
package com.renvalio.compare

import android.os.Bundle
import android.os.Parcelable
import com.renvalio.compare.network.model.home.CHEGLocalOffers

class LocalOffersNavigator(private val fragment: LocalOffersFragment2) :
    (CHEGLocalOffers) -> Unit {

    override fun invoke(offer: CHEGLocalOffers) {
        // When the fragment is detached, fragmentManager is null and the call does nothing.
        fragment.fragmentManager?.beginTransaction()?.apply {
            val fragment = OfferDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("deals", offer)
                    // The detail screen always receives an empty offer list.
                    putParcelableArrayList("OfferList", ArrayList<Parcelable>())
                }
            }
            // add rather than replace keeps the current fragment beneath the detail screen.
            add(
                ViewIds.parentContainer,
                fragment, OfferDetailFragment::class.simpleName
            )
            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(OfferDetailFragment::class.java, this)
            commit()
        }
    }
}
