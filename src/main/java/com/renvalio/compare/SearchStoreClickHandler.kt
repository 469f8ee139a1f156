/*
 * Click callback for a store in search results. It records a store click keyed by the store's
 * siteID. It then builds a store deep link from the store's id, wraps it in a JSON object under
 * the DeeplinkInfo key and hands it to the deep-link router.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.utils.AppUtils

class SearchStoreClickHandler(
    private val fragment: SearchResultsFragment
) : Function1<CHEGStore, Unit> {
    override fun invoke(store: CHEGStore) {

        AnalyticsTracker.saveEvent(
            CHEGEvents(
                store.siteID.toString(),
                PageName.SEARCH_RESULT_PAGE.page,
                AppUtils.getCurrentTimeStamp(),
                EventName.EVENT_NAME_CLICK.type,
                PageName.STORE.page
            )
        )

        // If the fragment has no activity, the router is skipped, but the analytics event has
        // already been saved.
        this.fragment.activity?.supportFragmentManager?.let {
            DeepLinkHelper.DeepLinkRouter.handle(
                org.json.JSONObject().put("DeeplinkInfo", AppUtils.buildDeepLink(
                    "store",
                    store.id.toString()
                )).toString(), fragment.sessionStore.getBankId(),
                fragment, it, this.fragment.viewLifecycleOwner, true, ""
            )
        }
    }
}
