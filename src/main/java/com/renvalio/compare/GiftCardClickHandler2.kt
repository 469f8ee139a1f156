package com.renvalio.compare

import androidx.core.provider.d
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.utils.AppUtils

/**
 * A click on anything but a GiftCard throws ClassCastException at the cast.
 */
object GiftCardClickHandler2 : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val giftCard = item as GiftCard

        val cartEvent = CHEGEvents(
            "${giftCard.productId}",
            PageName.GIFTCARD_PAGE.page,
            AppUtils.EventHelper.eventUserId(),
            EventName.EVENT_NAME_CLICK.type,
            SourcePage.GIFTCARD.page
        )

        // The click event is saved before the card click is passed on for tracking.
        AnalyticsTracker.saveEvent(cartEvent)
        AppUtils.EventHelper.trackGiftCardClick(d.d, giftCard)
    }
}
