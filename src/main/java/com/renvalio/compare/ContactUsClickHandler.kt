/*
 * Runs when the profile screen reports a contact-us click. When the argument is true it opens the
 * contact-us activity in a new task and clears the view model's profileUpdated flag. It then saves
 * a click analytics event for the profile page. A false argument does nothing.
 */
package com.renvalio.compare

import android.content.Intent
import android.util.Log
import com.renvalio.compare.contactus.CHEGContactUsActivity
import com.renvalio.compare.network.model.analytics.CHEGEvents
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ContactUsClickHandler(private val fragment: ProfileFragment) : (Boolean) -> Unit {

    override fun invoke(isContactUs: Boolean) {
        if (isContactUs) {
            val intent =
                Intent(fragment.activity, CHEGContactUsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The profile extra is added only when a profile exists, so the contact-us screen must
            // cope without it.
            if (fragment.profile != null) {
                intent.putExtra("profile", fragment.profile)
            }
            fragment.startActivity(intent)
            fragment.profileViewModel!!.profileUpdated.value = false
            // Formats the current time as year-month-day, a literal T, then hours, minutes,
            // seconds and milliseconds; any failure logs it and saves the event with an empty
            // time.
            val endTime = try {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                format.isLenient = true
                format.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
                ""
            }
            val screenName = PageName2.PROFILE_PAGE.page
            val events = CHEGEvents(
                "0",
                screenName,
                endTime,
                EventName.EVENT_NAME_CLICK.type,
                PageName.CONTACT_US.page
            )

            AnalyticsTracker.saveEvent(
                events
            )
        }

    }

}
