/*
 * Handles a gift card click. It saves a click event for the gift card page, keyed by the card's
 * product id and the current time, then opens the card through the fragment's manager.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.utils.AppUtils

class GiftCardClickHandler4(
    private val fragment: GiftCardFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Input that is not a GiftCard, null included, throws here.
        val item = p1 as GiftCard
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                item.productId.toString(),
                PageName2.GIFTCARD_PAGE.page,
                AppUtils
                    .getCurrentTimeStamp(),
                EventName.EVENT_NAME_CLICK.type,
                PageName.GIFTCARD.page
            )
        )
        // Opening runs after the event is saved, so the click is logged before the card opens.
        AppUtils.openGiftCard(
            fragment.fragmentManager1, item
        )
    }
}
