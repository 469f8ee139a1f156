/*
 * Handles a tap on a store in the search results by saving a click analytics event for its site id
 * and routing to the store page through a deep link built from that id.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.utils.AppUtils

class StoreClickHandler2(private val fragment: StoreSearchFragment) :
        (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // data must be a Number that holds the site id; null or any other type makes the cast
        // throw.
        val siteId = (data as Number).toInt()
        val store = fragment.stores?.find { it.siteID == siteId }
        AnalyticsTracker.saveEvent(
                CHEGEvents(
                        siteId.toString(), PageName2.STORE_PAGE.page, AppUtils.getCurrentTimeStamp(),
                        EventName.EVENT_NAME_CLICK.type,
                        PageName.STORE.page
                )
        )
        val dbHelper = RenvalioDbHelper(RenvalioApplication.applicationContext())
        // Routing happens only while the fragment has an activity, but the analytics event is
        // saved either way.
        fragment.activity?.supportFragmentManager?.let {
            DeepLinkHelper.DeepLinkRouter.handle(
                    org.json.JSONObject().put("DeeplinkInfo", AppUtils.EventHelper.buildDeepLink("store", siteId.toString())).toString(),
                    dbHelper.getBankId(),
                    fragment,
                    it,
                    fragment.viewLifecycleOwner,
                    true,
                    ""
            )
        }
    }
}
