/*
 * Handles a tap on a gift card in the search results. It records a click analytics event for that
 * card, then opens GiftCardBuyNowFragment with the card in its arguments, in place of the current
 * screen.
 */
package com.renvalio.compare

import android.util.Log
import androidx.core.os.bundleOf
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.GiftCard
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftCardClickHandler (
    private val owner: SearchResultsFragment
) : Function1<GiftCard, Unit> {
    override fun invoke(giftCard: GiftCard) {
        val productId = giftCard.productId.toString()
        val pageName = PageName2.SEARCH_RESULT_PAGE.page
        var dateTime: String
        try {
            // The timestamp is local time to the millisecond with no zone. If formatting throws,
            // the event is still saved with an empty time.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            simpleDateFormat.isLenient = true
            dateTime = simpleDateFormat.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            dateTime = ""
        }
        val eventType = EventName.EVENT_NAME_CLICK.type
        val elementName = PageName.GIFTCARD.page
        AnalyticsTracker.saveEvent(
            CHEGEvents(productId, pageName, dateTime, eventType, elementName)
        )
        // This uses the owner's own fragmentManager field, which its onCreateView sets. While that
        // field is null, the whole transaction is skipped but the click event has already been
        // saved.
        owner.fragmentManager?.beginTransaction()?.apply {
            val fragment = GiftCardBuyNowFragment().apply {
                arguments = bundleOf(
                    "gift_card" to giftCard, "is_api_needed" to true
                )
            }
            // The tag and the back-stack name are both the class's simple name, so Back pops this
            // transaction.
            replace(R.id.parentContainer, fragment, fragment::class.java.simpleName)
            addToBackStack(fragment::class.java.simpleName)
            commit()
        }
    }
}
