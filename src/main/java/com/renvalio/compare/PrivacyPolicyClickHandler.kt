/*
 * Handles a privacy-policy request from the profile screen, and does nothing when the flag is
 * false. When the flag is true, it opens the profile's policy text in a web-view activity, or
 * shows an empty-content toast if no policy is loaded. In both cases it then clears the view
 * model's refreshing flag and logs a profile-page click event.
 */
package com.renvalio.compare

import android.content.Intent
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.utils.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PrivacyPolicyClickHandler (private val fragment: ProfileFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        if (it) {
            if (fragment.profile?.policy != null) {
                val intent = Intent(fragment.context, CHEGWebViewActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("web_content", fragment.profile?.policy)
                intent.putExtra("title", fragment.resources.getString(StringResourceIds.cheg_privacy))
                fragment.startActivity(intent)

                val page = PageName2.PRIVACY_POLICY_PAGE.page
                // The timestamp is local time with no zone, at millisecond precision. If
                // formatting fails, the event is still saved, with an empty timestamp.
                val gmtTime: String = try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    sdf.isLenient = true
                    sdf.format(Date())
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
                // The page-view event for the policy page is sent only when the activity was
                // started.
                AnalyticsTracker.saveEvent(CHEGEvents("0", page, gmtTime, EventName.EVENT_NAME_PAGE.type, ""))
            } else {
                // The context is null while the fragment is detached, and the toast is skipped
                // then.
                if (fragment.context != null) {
                    UiUtils.showToast(
                        fragment.context!!,
                        fragment.resources.getString(StringResourceIds.err_msg_empty_content)
                    )
                }
            }
            // This runs after both branches, and the !! throws if profileViewModel is null.
            fragment.profileViewModel!!.refreshing.value = false

            val page = PageName2.PROFILE_PAGE.page
            val gmtTime: String = try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                sdf.isLenient = true
                sdf.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
                ""
            }
            AnalyticsTracker.saveEvent(CHEGEvents("0", page, gmtTime, EventName.EVENT_NAME_CLICK.type, PageName.PRIVACY_POLICY.page))
        }
    }

}
