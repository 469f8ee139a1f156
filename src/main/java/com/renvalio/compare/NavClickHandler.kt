/*
 * Handles a tap on an easy-nav item by matching its lowercased type against NavType values. A PWA
 * item opens its link in the parent container. Store and gift-card items replace the parent
 * container with their list fragment on the back stack. An offer item opens the deals screen. The
 * last three also save a click event through AnalyticsTracker, built from an action id, two page
 * names and a timestamp. An unmatched type does nothing.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import android.webkit.URLUtil
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGEasyNav
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.LinkNavigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implementing Function1 lets an instance be passed wherever a (CHEGEasyNav) -> Unit callback is
 * expected.
 */
class NavClickHandler(private val homeFragment: HomeFragment) : Function1<CHEGEasyNav, Unit> {

    override fun invoke(nav: CHEGEasyNav) {
        // Locale.ROOT makes the lowercasing independent of the device locale, so matching behaves
        // the same everywhere; a null type gives a null typeString.
        val typeString = nav.type?.lowercase(Locale.ROOT)

        when {
            typeString == AppUtils.EventHelper.NavType.PWA.type -> {
                // A null or invalid href skips the launch, and this branch saves no analytics
                // event.
                if (URLUtil.isValidUrl(nav.href)) {
                    LinkNavigator.Launcher.openPwaLinkWithDefaults(
                        fragment = homeFragment,
                        source = "Hyperlink",
                        containerId = ViewIds.parentContainer,
                        fragmentManager = homeFragment.requireActivity().supportFragmentManager,
                        siteId = 0,
                        // Insert the access token into the link
                        link = nav.href?.replace("tokenvalue", ApiClient.accessToken),
                        browserType = homeFragment.sourceType
                    )
                }
            }

            typeString == AppUtils.EventHelper.NavType.STORE.type -> {
                // If fragmentManager is null, the transaction and commit are skipped, but the
                // loading flag and analytics below still run.
                val fragmentTransaction = homeFragment.fragmentManager?.beginTransaction()
                val fragment = StoreListFragment2()
                fragment.arguments = Bundle()
                fragmentTransaction?.replace(ViewIds.parentContainer, fragment, fragment.javaClass.simpleName)
                fragmentTransaction?.addToBackStack(StoreListFragment2::class.java.simpleName)?.commit()

                // Only the store branch clears the home loading flag.
                homeFragment.homeViewModel.isLoading.value = false

                // Save Analytics
                val actionId = ActionId.EARN_REWARD.id
                val pageName = PageName2.HOME_PAGE.page
                // Produces local time to the millisecond with no zone suffix; on any exception the
                // event is still saved with an empty timestamp.
                val postTimeISO = try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    sdf.isLenient = true
                    sdf.format(Date())
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
                val eventName = EventName.EVENT_NAME_CLICK.type
                val page = PageName.HOME.page
                val storeEvent = CHEGEvents(actionId, pageName, postTimeISO, eventName, page)
                AnalyticsTracker.saveEvent(storeEvent)
            }

            typeString == AppUtils.EventHelper.NavType.GIFTCARD.type -> {
                val fragmentTransaction = homeFragment.fragmentManager?.beginTransaction()
                val fragment = GiftCardListFragment()
                fragment.arguments = Bundle()
                // The fragment is tagged and put on the back stack under its class name, so that
                // name can find it or pop back to it.
                fragmentTransaction?.replace(ViewIds.parentContainer, fragment, GiftCardListFragment::class.java.simpleName)
                fragmentTransaction?.addToBackStack(GiftCardListFragment::class.java.simpleName)?.commit()

                val actionId = ActionId.GIFTCARD.id
                val pageName = PageName2.HOME_PAGE.page
                val postTimeISO = try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    sdf.isLenient = true
                    sdf.format(Date())
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
                // Unlike the store event, this event's last field is the gift-card page rather
                // than home.
                val giftCardEvent = CHEGEvents(
                    actionId,
                    pageName,
                    postTimeISO,
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.GIFTCARD.page
                )
                AnalyticsTracker.saveEvent(giftCardEvent)
            }

            typeString == AppUtils.EventHelper.NavType.OFFER.type -> {
                // This branch uses AppUtils for both navigation and the timestamp instead of an
                // inline transaction and formatter.
                AppUtils.openDeals(homeFragment.fragmentManager,true)
                val actionId = ActionId.COUPONS_DEAL.id
                val pageName = PageName2.HOME_PAGE.page
                val timestamp = AppUtils.getCurrentTimeStamp()
                val eventName = EventName.EVENT_NAME_CLICK.type
                val page = PageName.HOME.page
                val offerEvent = CHEGEvents(actionId, pageName, timestamp, eventName, page)
                AnalyticsTracker.saveEvent(offerEvent)
            }
        }
    }
}
