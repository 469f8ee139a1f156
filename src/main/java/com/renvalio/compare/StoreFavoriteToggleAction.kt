/*
 * Handles a tap on a store's favourite control: it records a click analytics event for the store's
 * siteID, asks the fragment's view model to change the favourite, then flips the matching entry in
 * the fragment's store list and redraws the adapter. The view model gets 0 when isFav is true, 1
 * when false and null when unset.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StoreFavoriteToggleAction(
    private val fragment: StoreSearchFragment
) : (CHEGStore) -> Unit {

    override fun invoke(store: CHEGStore) {
        // --- analytics ---
        val item = "${store.siteID}"
        val actPageName = PageName2.STORE_PAGE.page
        // A formatting failure is only logged, and the event is still saved with an empty
        // timestamp.
        val eventTimeStamp: String = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                .apply { isLenient = true }
                .format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        val eventName = EventName.EVENT_NAME_CLICK.type
        val actionName = PageName.ADD_FAV.page
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                item,
                actPageName,
                eventTimeStamp,
                eventName,
                actionName
            )
        )

        // --- side-effects: update state ---
        fragment.viewModel.setFavouriteStore(
            store.siteID,
            store.siteName ?: "",
            store.isFav?.let { if (it) 0 else 1 }
        )

        // --- UI refresh: toggle local flag + notify adapter ---
        fragment.stores.firstOrNull { it.siteID == store.siteID }?.let { it.isFav = !store.isFav!! }
        fragment.adapter.notifyDataSetChanged()
    }
}
