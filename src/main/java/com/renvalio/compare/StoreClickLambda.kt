/*
 * Handles a tap on a top store by opening the store through the deep link router and then
 * recording a click analytics event. The navigation step runs only while the fragment has an
 * activity, but the event is saved in every case.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.utils.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class StoreClickLambda(private val fragment: TopStoresFragment) : (CHEGStore) -> Unit {
    override fun invoke(store: CHEGStore) {
        val context = RenvalioApplication.applicationContext()

        val dbHelper = RenvalioDbHelper(context)
        val activity = fragment.getActivity()

        if (activity != null) {
            val fragmentManager = activity.getSupportFragmentManager()

            if (fragmentManager != null) {
                // The payload is a JSON object whose DeeplinkInfo key holds the link that AppUtils
                // builds for the store's site ID, passed along with the bank id from the local
                // database helper.
                DeepLinkHelper.DeepLinkRouter.handle(
                    org.json.JSONObject().put("DeeplinkInfo", AppUtils.buildDeepLink("store", store.siteID.toString())).toString(),
                    dbHelper.bankId,
                    fragment,
                    fragmentManager,
                    fragment.getViewLifecycleOwner(),
                    true,
                    "",
                )
            }
        }

        val pName = store.siteID.toString()
        val vName = PageName.HOME_PAGE.page

        val aTime = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                .apply { this.isLenient = true }
                .format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }

        // Logged against the home page, with the store's site ID as the first field and the store
        // page as the last.
        val append = CHEGEvents(pName, vName, aTime, EventName.EVENT_NAME_CLICK.type, PageName.STORE.page)
        AnalyticsTracker.saveEvent(append)
    }
}
