/*
 * Handles a tap on a gift card by saving a click analytics event, tagged with the card's product
 * id and gift-card page names, and then opening that card through the fragment manager.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.utils.AppUtils

class GiftCardClickHandler6 (private val viewModel: GiftCardSearchFragment) : Function1<GiftCard, Unit> {
    override fun invoke(it: GiftCard) {

        AnalyticsTracker.saveEvent(CHEGEvents(
            it.productId.toString(),
            PageName2.GIFTCARD_PAGE.page,
            AppUtils.getCurrentTimeStamp(),
            EventName.EVENT_NAME_CLICK.type,
            PageName.GIFTCARD.page
        ))

        AppUtils.openGiftCard(viewModel.fragmentManager, it)
    }
}
