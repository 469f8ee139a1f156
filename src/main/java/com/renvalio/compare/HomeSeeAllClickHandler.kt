/*
 * Handles the home screen's see-all action only when passed true. It clears both loading flags on
 * the home view model and opens deals through the fragment manager. It then records a click event
 * tagged with the see-all action, the home page and the best-deal page.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.utils.AppUtils

class HomeSeeAllClickHandler(
    private val host: HomeFragment
) : (Boolean) -> Unit {
    override fun invoke(isSeeAll: Boolean) {
        if (isSeeAll) {
            host.apply {
                homeViewModel.isLoadingRewards.value = false
                homeViewModel.isLoadingMore.value = false
                
                AppUtils.openDeals(activityFragmentManager, true)

                val event = CHEGEvents(
                    ActionId.SEE_ALL.id,
                    PageName2.HOME_PAGE.page,
                    AppUtils.getCurrentTimeStamp(),
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.BEST_DEAL.page
                )
                AnalyticsTracker.saveEvent(event)
            }
        }
    }
}
