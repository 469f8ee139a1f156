/*
 * Handles a tap on a gift card history entry by opening a detail dialog for that entry. It then
 * records a click analytics event stamped with the current time.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CardHistoryClickHandler(val fragment: GiftCardHistoryFragment) : (CHEGGiftCardHistory)->Unit {
    override fun invoke(ch: CHEGGiftCardHistory) {
        val alertDialog = GiftCardDetailDialog()
        alertDialog.arguments = Bundle().apply {
            // If the entry has no id, the key is left out and the dialog receives an empty Bundle.
            ch.id?.let { putLong("coupon_id", it.toLong()) }
        }
        alertDialog.show(fragment.childFragmentManager, GiftCardDetailDialog::class.simpleName)
        // The pattern has no zone suffix, so the time is written in the device's default zone. A
        // formatting failure is only logged, and the event is still saved.
        val date = try {
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                Locale.ENGLISH
            ).apply { isLenient = true }.format(
                Date()
            )
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        // The id is put into a string template, so a null id becomes the text "null" in the event.
        val eventModel = CHEGEvents(
            "${ch.id}",
            PageName2.MY_CARDS_PAGE.page,
            date,
            EventName.EVENT_NAME_CLICK.type,
            PageName.MY_CARDS.page
        )
        AnalyticsTracker.saveEvent(eventModel)
    }
}
