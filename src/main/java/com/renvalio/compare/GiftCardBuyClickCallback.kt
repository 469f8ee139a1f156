/*
 * Handles a buy click on a gift card history item by opening the terms dialog for that card's
 * product and recording a click analytics event.
 */
package com.renvalio.compare

import android.os.Bundle
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory
import com.renvalio.compare.utils.AppUtils

class GiftCardBuyClickCallback(private val fragment: GiftCardHistoryFragment) : Function1<CHEGGiftCardHistory, Unit> {
    override fun invoke(giftCardHistory: CHEGGiftCardHistory) {
                                // The child fragment manager ties the dialog to this fragment's
                                // lifecycle rather than the activity's.
                                val fragmentManager = fragment.childFragmentManager
                                val productId = giftCardHistory.productId
                                val giftCardTermsDialog = GiftCardTermsDialog()
                                val args = Bundle()
                                // The product id travels to the dialog in its arguments under the
                                // key gift_card.
                                args.putInt("gift_card", productId)
                                giftCardTermsDialog.arguments = args
                                giftCardTermsDialog.setStyle(0, StyleResourceIds.DismissDialog)
                                // The class name serves as the fragment tag.
                                giftCardTermsDialog.show(
                                    fragmentManager,
                                    GiftCardTermsDialog::class.java.name
                                )

                                // The first field is empty here, where the store offers callback
                                // passes a site id; the buy-now and terms pages fill the page
                                // fields.
                                AnalyticsTracker.saveEvent(
                                    CHEGEvents(
                                    "",
                                    PageName.BUY_NOW_PAGE.page,
                                    AppUtils.EventHelper.getCurrentTimeStamp(),
                                    EventName.EVENT_NAME_CLICK.type,
                                    PageName.TC.page
                                ))
    }
}
