/*
 * Handles a store offers result by opening the first store's promo link and logging a click event
 * for it. It acts only when the list is non-empty and either the first store's siteId equals
 * storeId or page is "story" in any case, and later entries are never read. The link opens only
 * when promoLink is non-empty, but the event is saved whenever the guard passes.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.utils.LinkNavigator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Opens the matching store's promo link and records a deep link click event.
 */
class StoreOfferClickHandler(
    private val storeId: String,
    private val page: String
) : (Any?) -> Unit {
    override operator fun invoke(it: Any?) {
        val data = it as List<CHEGStoreOffers>
        if (!(data.isNotEmpty() && (storeId == data[0].siteId
                    || page.equals("story", ignoreCase = true)))) return
        val storeData = data[0]
        val fm = DeepLinkHelper.fragmentManager
        val promoLink = storeData.promoLink
        if (!promoLink.isNullOrEmpty()) {
            // Class name lookup; the result is not used.
            HomeFragment::class.simpleName
            // Both !! operators throw if DeepLinkHelper has no current fragment or no fragment
            // manager.
            LinkNavigator.Launcher.openStoreLink(
                DeepLinkHelper.currentFragment!!, storeData,
                R.id.parentContainer,
                fm!!,
                storeData.browserType.toString(), "", addToBackStack = DeepLinkHelper.addToBackStack
            )
        }
        // Local time to the millisecond; if formatting fails, the event is still saved with an
        // empty time.
        val eventTime = try {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                storeData.siteId.toString(),
                PageName2.DEEPLINK.page,
                eventTime,
                EventName.EVENT_NAME_CLICK.type,
                storeData.storeType,
                storeData.promoLink
            )
        )
    }
}
