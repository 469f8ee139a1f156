/*
 * Opens the gift card purchase screen for a chosen gift card and records a click analytics event.
 * Used as a function value, it adds a GiftCardBuyNowFragment carrying the card to the parent
 * container, then saves one CHEGEvents record.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.GiftCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftCardClickHandler3(private val fragmentHost: StoreOffersFragment) : (GiftCard) -> Unit {
    override fun invoke(giftCard: GiftCard) {
        // With no fragment manager the chain is skipped and nothing opens, but the event below is
        // still saved.
        fragmentHost.activityFragmentManager?.beginTransaction()?.apply {
            add(
                ViewIds.parentContainer,
                GiftCardBuyNowFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("gift_card", giftCard)
                        putBoolean("is_api_needed", true)
                    }
                },
                GiftCardBuyNowFragment::class.simpleName
            )
            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardBuyNowFragment::class.java, this)
        }?.commit()

        val param1 = giftCard.productId.toString()
        val param2 = PageName2.STORE_OFFER_PAGE.page
        // Local time to milliseconds with a literal T separator; any formatting failure is logged
        // and sends an empty timestamp.
        val param3 = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            sdf.format(Date())
        } catch (ex: java.lang.Exception) {
            Log.e("Exception", ex.toString())
            ""
        }
        val param4 = EventName.EVENT_NAME_CLICK.type
        val param5 = PageName.GIFTCARD.page
        AnalyticsTracker.saveEvent(CHEGEvents(param1, param2, param3, param4, param5))
    }
}
