/*
 * Handles a Boolean click signal from the profile screen. When the signal is true, it opens the
 * profile's about-us content in a web view activity, or shows an empty-content toast if there is
 * none. In both cases it then clears the view model's loading flag and saves a click analytics
 * event. A page-view event is saved only when the page actually opens.
 */
package com.renvalio.compare

import android.content.Intent
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.utils.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AboutUsClickHandler(
    private val fragment: ProfileFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // The cast throws for null or non-Boolean input. A false signal does nothing at all,
        // including no analytics.
        if (p1 as Boolean) {
            if (fragment.profile?.aboutUs != null) {
                val myIntent = Intent(fragment.context, CHEGWebViewActivity::class.java)
                myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The content and the localized title are passed as the "web_content" and "title"
                // extras.
                myIntent.putExtra("web_content", fragment.profile?.aboutUs)
                myIntent.putExtra("title", fragment.resources.getString(R.string.cheg_about_us))
                fragment.startActivity(myIntent)
                // The timestamp is local time with milliseconds and no zone. If formatting throws,
                // the event is still saved with an empty timestamp.
                val pageTimestamp = try {
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    format.isLenient = true
                    format.format(Date())
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
                AnalyticsTracker.saveEvent(
                    CHEGEvents(
                        "0",
                        PageName2.ABOUT_US_PAGE.page,
                        pageTimestamp,
                        EventName.EVENT_NAME_PAGE.type,
                        ""
                    )
                )
            } else {
                fragment.context?.let {
                    UiUtils.showToast(
                        it,
                        fragment.resources.getString(R.string.err_msg_empty_content)
                    )
                }
            }
            // Runs after both branches, so the loading flag is cleared whether or not the page
            // opened.
            fragment.profileViewModel?.loading?.value = false
            val clickTimestamp = try {
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                format.isLenient = true
                format.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
                ""
            }
            // The click is logged against the profile page, with the about-us page as its target.
            // It is separate from the page-view event above.
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    "0",
                    PageName2.PROFILE_PAGE.page,
                    clickTimestamp,
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.ABOUT_US.page
                )
            )
        }
    }
}
