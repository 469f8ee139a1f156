/*
 * Handles a gift card tap: casts the item to GiftCard, saves a click event keyed by its productId,
 * then opens the card through AppUtils.
 */
package com.renvalio.compare

import androidx.fragment.app.FragmentManager
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.utils.AppUtils

class GiftCardClickHandler2(private val fragmentManager: FragmentManager?) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val giftCard = item as GiftCard

        val cartEvent = CHEGEvents(
            "${giftCard.productId}",
            PageName.GIFTCARD_PAGE.page,
            AppUtils.getCurrentTimeStamp(),
            EventName.EVENT_NAME_CLICK.type,
            PageName.GIFTCARD.page
        )

        // The event is saved before the card is opened, so it is already recorded even if opening
        // fails.
        AnalyticsTracker.saveEvent(cartEvent)
        AppUtils.openGiftCard(fragmentManager, giftCard)
    }
}
