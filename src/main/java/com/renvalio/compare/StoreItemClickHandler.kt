/*
 * Handles a tap on a store in StoreListFragment. It logs a click analytics event for the store id,
 * then routes to that store's deep link through DeepLinkRouter, using the saved bank id and the
 * activity's fragment manager. If the fragment has no activity, only the event is recorded.
 */
package com.renvalio.compare

import android.content.Context
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.utils.AppUtils

class StoreItemClickHandler(private val fragment: StoreListFragment) : (Int) -> Unit {
    override fun invoke(storeId: Int) {
        val event =
            CHEGEvents(storeId.toString(), PageName2.STORE_PAGE.page, AppUtils.getCurrentTimeStamp(), EventName.EVENT_NAME_CLICK.type, PageName.STORE.page)
        AnalyticsTracker.saveEvent(event)
        val context: Context = RenvalioApplication.applicationContext()
        // A new RenvalioDbHelper is built on each click only to read bankId.
        val sessionManager = RenvalioDbHelper(context)
        fragment.activity?.let {
            it.supportFragmentManager.let { fragmentManager ->
                DeepLinkHelper.DeepLinkRouter.handle(
                    org.json.JSONObject().put("DeeplinkInfo", AppUtils.buildDeepLink("store", storeId.toString())).toString(),
                    sessionManager.bankId,
                    fragment,
                    fragmentManager,
                    fragment.viewLifecycleOwner,
                    true,
                    ""
                )
            }
        }
    }
}
