/*
 * Invoked with a number, it stores a click analytics event for the home page and then adds
 * CategoryListFragment over the activity's parent container. The event carries the SEE_ALL action
 * id, a local timestamp and CATEGORY as its target page. The transaction uses the HomeFragment's
 * activityFragmentManager, so nothing is added while that is null.
 */
package com.renvalio.compare

import android.util.Log
import androidx.fragment.app.FragmentManager
import com.renvalio.compare.network.model.analytics.CHEGEvents
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Handles the "See All" click of the home page's categories.
class SeeAllClickHandler2(private val homeFragment: HomeFragment) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        (any as Number).toInt()
        val actionId = ActionId.SEE_ALL.id
        val pageName = PageName2.HOME_PAGE.page
        var sendDate: String? = ""
        try {
            // Same format as HomeFragment.onResume: local time with milliseconds, no zone offset,
            // ASCII digits.
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.setLenient(true)
            sendDate = format.format(Date()).toString()
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
        val eventEntityType = EventName.EVENT_NAME_CLICK.type
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                actionId, pageName, sendDate!!, eventEntityType, PageName.CATEGORY.page
            )
        )
        val fragmentManager: FragmentManager? = homeFragment.activityFragmentManager
        val fragmentTransaction =
            fragmentManager?.beginTransaction()
        // The event is saved before this block, so it is recorded even when the manager is null
        // and no fragment is added.
        fragmentTransaction?.apply {
            add(
                ViewIds.parentContainer, CategoryListFragment.Factory.newInstance(),
                CategoryListFragment::class.simpleName
            )
            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(
                CategoryListFragment::class.java,
                this
            )
            commit()
        }
    }
}
