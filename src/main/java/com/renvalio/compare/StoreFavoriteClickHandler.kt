package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Handles store favorite click events.
 *
 * This class encapsulates the logic for handling when a user clicks on the
 * favorite button for a store in the list.
 *
 * @param owner The StoreListFragment that owns this handler
 */
internal class StoreFavoriteClickHandler(private val owner: StoreListFragment) : (CHEGStore) ->
Unit {
    /**
     * Invoked when a store's favorite button is clicked.
     *
     * This method:
     * 1. Logs an analytics event for the favorite action
     * 2. Toggles the favorite status in the ViewModel
     * 3. Updates the locally stored store data
     * 4. Notifies the adapter to refresh the UI
     *
     * @param store The store whose favorite status was changed
     */
    override fun invoke(store: CHEGStore) {
        // Extract site ID and date/time for analytics event
        val siteId = store.siteID.toString()
        val pageName = PageName2.STORE_PAGE.page
        // Stays empty if formatting fails, so the event is still saved without a time.
        var dateTime = ""
        
        try {
            // Formats the current moment to milliseconds in the device's default time zone.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            simpleDateFormat.isLenient = true
            dateTime = simpleDateFormat.format(Date())
        } catch (e: Exception) {
            // Log the exception but continue with an empty date/time
            Log.e("Exception", e.toString())
        }
        
        // The same click type and ADD_FAV source are logged whether the store is being added or
        // removed.
        val eventType = EventName.EVENT_NAME_CLICK.type
        val sourcePage = PageName.ADD_FAV.page

        // Record analytics event for this action
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                siteId, pageName, dateTime, eventType, sourcePage
            )
        )

        // Toggle favorite status via ViewModel
        // (If currently favorited, send 0 to remove; if not favorited, send 1
        // to add; an unknown state is passed as null)
        owner.viewModel!!.setFavouriteStore(
            store.siteID,
            store.siteName ?: "",
            ((store.isFav)?.let { if(it) 0 else 1 })
        )
        
        // Update local store data to reflect the change immediately in the UI
        val matchingStore = owner.stores!!.firstOrNull { it.siteID == store.siteID }
        // With no matching entry, the ViewModel call still stands and only the adapter refresh
        // follows.
        if (matchingStore != null) {
            // Flips from the clicked store's flag, so the list entry matches the value sent to the
            // ViewModel.
            matchingStore.isFav = !store.isFav!!
        }
        
        // Notify adapter to refresh the list in the UI
        owner.adapter!!.notifyDataSetChanged()
    }
}
