/*
 * Handles a tap on a local offer. It stores the offer on the hosting fragment, adds
 * OfferPagerFragment2 to the parent container, then saves a click analytics event for the offer.
 * The pager receives the fragment's whole offer list plus the tapped offer's index, so it pages in
 * the same order as that list.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGLocalOffers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocalOffersClickListener(private val fragment: LocalOffersFragment) : Function1<CHEGLocalOffers, Unit>{
    override fun invoke(offer: CHEGLocalOffers) {
        fragment.selectedOffer = offer
        // indexOf uses equals and returns the first match, or -1 if the offer is not in the list.
        val position = fragment.localOffers.indexOf(offer)
        val offerList = fragment.localOffers
        val fragmentManager = fragment.activity?.supportFragmentManager
        // With no attached activity there is no transaction, so nothing is shown, but the
        // analytics event below is still saved.
        val fragmentTransaction = if (fragmentManager != null) fragmentManager.beginTransaction() else null
        if (fragmentTransaction != null) {
            fragmentTransaction.add(R.id.parentContainer, OfferPagerFragment2().apply {
                arguments = Bundle().apply {
                    putInt("position", position)
                    putParcelableArrayList("OfferList", offerList)
                    putString("type", "story")
                }
            }, OfferPagerFragment2::class.simpleName)
        }
        if (fragmentTransaction != null) {
            // This runs before commit, because a committed transaction can no longer be changed.
            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(OfferPagerFragment2::class.java, fragmentTransaction)
        }
        fragmentTransaction?.commit()
        val id = offer.id.toString()
        val timeStamp = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            sdf.format(Date())
        } catch (e:Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        // Click event
        val clickEvent = CHEGEvents(
            id,
            PageName.MY_PLO_PAGE.page,
            timeStamp,
            EventName.EVENT_NAME_CLICK.type,
            PageName.GIFTCARD.page
        )
        AnalyticsTracker.saveEvent(clickEvent)
    }


}
