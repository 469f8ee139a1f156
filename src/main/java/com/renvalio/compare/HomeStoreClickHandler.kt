/*
 * Click callback for a store on the home screen that opens the all-stores screen and then records
 * a see-all click from the home page.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.utils.AppUtils

class HomeStoreClickHandler(
    private val homeViewModel: TopStoresFragment
): Function1<CHEGStore, Unit> {
    /**
     * The clicked store is never read, so every store click leads to the same screen and the same
     * event.
     */
    override fun invoke(store: CHEGStore) {
        AppUtils.openAllStores(homeViewModel.fragmentManager,true)

        AnalyticsTracker.saveEvent(CHEGEvents(
            ActionId.SEE_ALL.id,
            PageName.HOME_PAGE.page,
            AppUtils.getCurrentTimeStamp(),
            EventName.EVENT_NAME_CLICK.type, PageName.STORE.page)
        )
    }
}
