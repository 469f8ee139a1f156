/*
 * Handles a Boolean result for the profile screen, and a true value opens the terms page. If the
 * profile has terms content, it starts CHEGWebViewActivity with that content and logs a terms
 * page-view event; otherwise it shows an empty-content toast. In both cases it then logs a profile
 * click event and resets profileViewModel.dataLoaded to false. A false value does nothing.
 */
package com.renvalio.compare

import android.content.Intent
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.utils.UiUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class TermsConsentCallback(private val fragment: ProfileFragment) : Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        // Requires a non-null argument because of the !!.
        if (it!!) {
            val termsAndConditions = fragment.profile?.termsAndConditions

            if (termsAndConditions != null) {
                val intent = Intent(fragment.context, CHEGWebViewActivity::class.java)
                // NEW_TASK allows the launch to work from a context that is not an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("web_content", fragment.profile?.termsAndConditions)
                intent.putExtra("title", fragment.resources.getString(StringResourceIds.cheg_terms_condition))
                fragment.startActivity(intent)
                
                AnalyticsTracker.saveEvent(
                    CHEGEvents(
                        "0",
                       PageName2.TC_PAGE.page,
                        try {
                            // The timestamp has millisecond precision and no zone suffix, so it is
                            // formatted in the device's default time zone; on failure the catch
                            // yields "" and the event is still saved.
                            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                            format.isLenient = true
                            format.format(Date())
                        } catch (e: Exception) {
                            Log.e("Exception", e.toString())
                            ""
                        },
                        EventName.EVENT_NAME_PAGE.type,
                        ""
                    )
                )

            }
            else {
                fragment.context?.let {
                    UiUtils.showToast(it,
                        fragment.resources.getString(StringResourceIds.err_msg_empty_content)
                    )
                }
            }


            // Recorded whether or not the terms content existed, after the page-view event when
            // there was one.
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    "0",
                    PageName2.PROFILE_PAGE.page,
                    try {
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                        format.isLenient = true
                        format.format(Date())
                    } catch (e: Exception) {
                        Log.e("Exception", e.toString())
                        ""
                    },
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.TC.page,
                )
            )
            // Runs after every true callback, and profileViewModel must be non-null.
            fragment.profileViewModel!!.dataLoaded.value = false
        }
    }
}
