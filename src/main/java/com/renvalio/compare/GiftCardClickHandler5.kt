/*
 * Handles a gift card tap on the home screen. It opens GiftCardBuyNowFragment over
 * parentContainer, passing the card and an is_api_needed flag, and then saves a click event for
 * analytics.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.GiftCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftCardClickHandler5(
    private val context: HomeFragment
) : (GiftCard) -> Unit {

    override fun invoke(giftCard: GiftCard) {
        // If fragmentManager is null, no screen opens, but the analytics event below is still
        // saved.
        context.fragmentManager?.beginTransaction()?.run {
            add(
                R.id.parentContainer,
                GiftCardBuyNowFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("gift_card", giftCard)
                        putBoolean("is_api_needed", true)
                    }
                },
                GiftCardBuyNowFragment::class.simpleName
            )
            // Receives the open transaction before commit, so its back-stack entry is part of the
            // same commit.
            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardBuyNowFragment::class.java, this)
            commit()
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                giftCard.productId.toString(),
                PageName.HOME_PAGE.page,
                try {
                    // Local time with milliseconds and no zone; if formatting throws, the event is
                    // saved with an empty timestamp.
                    SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS",
                        Locale.ENGLISH
                    ).apply { isLenient = true }.format(Date())
                } catch (ex: Exception) {
                    Log.e("Exception", ex.toString())
                    ""
                },
                EventName.EVENT_NAME_CLICK.type,
                PageName.GIFTCARD.page
            )
        )
    }
}
