package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.utils.AppUtils

class HomeStoreClickHandler(
    private val homeViewModel: TopStoresFragment
): Function1<CHEGStore, Unit> {
    /**
     * The clicked store is ignored. Every store click opens the full store list and records a
     * SEE_ALL event.
     */
    override fun invoke(store: CHEGStore) {
        AppUtils.showAllStores(homeViewModel.fragmentManager,true)

        AnalyticsTracker.saveEvent(CHEGEvents(
            actionId = ActionId.SEE_ALL.id,
            pageName = PageName.HOME_PAGE.page,
            versionNumber = AppUtils.getVersionNumber(),
            eventName = EventName.EVENT_NAME_CLICK.type, sourcePage = SourcePage.STORE.page)
        )
    }
}
