/*
 * Serves as the callback a ProfileFragment invokes with a flag. On true, it opens FeedbackFragment
 * over parentContainer on the back stack, sets the scratched-card success flag to false, and saves
 * a click event for the profile page with feedback as the source page. On false, it does nothing.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileClickHandler constructor(private val fragment: ProfileFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if(show) {
            // fragmentManager is null when the fragment is detached, and then every transaction
            // step is skipped.
            val transaction = fragment.fragmentManager?.beginTransaction()
            transaction?.add(R.id.parentContainer, FeedbackFragment().apply { arguments = Bundle() },
                    FeedbackFragment::class.simpleName)
            transaction?.addToBackStack(FeedbackFragment::class.simpleName)
            transaction?.commit()
            fragment.profileViewModel.scratchedCardSuccess.value = false
            val page = PageName.PROFILE_PAGE.page
            // If formatting throws, the event is still saved, with an empty date.
            var date =""
            try {
                val dt = SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS",
                        Locale.ENGLISH
                )
                dt.isLenient = true
                date = dt.format(Date()).toString()
            } catch (ex: Exception) {
                Log.e("Exception", ex.toString())
            }
            val eventType = EventName.EVENT_NAME_CLICK.type
            val sourcePage = PageName.FEEDBACK.page
            AnalyticsTracker.saveEvent(
                CHEGEvents("0", page, date, eventType, sourcePage))
        }
    }
}
