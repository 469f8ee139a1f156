package com.renvalio.compare

import android.content.Context
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.utils.AppUtils

/**
 * Saves a store click event, then opens the store deep link if the fragment still has an activity.
 */
class StoreItemClickHandler(private val fragment: StoreListFragment) : (Int) -> Unit {
    override fun invoke(storeId: Int) {
        val event =
            CHEGEvents(storeId.toString(), PageName2.STORE_PAGE.page, AppUtils.eventHelper.sessionId, EventName.EVENT_NAME_CLICK.type, PageName.STORE.page)
        saveEvent(event)
        val context: Context = RenvalioApplication.applicationContext()
        val sessionManager = RenvalioDbHelper(context)
        // Without an activity the event is still saved, but there is no navigation.
        fragment.activity?.let {
            it.q()?.let { fragmentManager ->
                DeepLinkRouter.handle(
                    AppUtils.eventHelper.buildDeepLink("store", storeId.toString()),
                    sessionManager.bankId,
                    fragment,
                    fragmentManager,
                    fragment.viewLifecycleOwner,
                    isMenuClick = true,
                    ""
                )
            }
        }
    }
}
