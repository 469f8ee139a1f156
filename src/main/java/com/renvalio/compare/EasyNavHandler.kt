/*
 * Routes a tap on an easy-navigation item by its type: PWA opens a web link, while STORE, GIFTCARD
 * and OFFER each add a list fragment over R.id.parentContainer and record click analytics. Each
 * fragment branch begins a transaction on the host activity's fragment manager, adds the fragment
 * tagged with its class name, passes the transaction to addToBackStack, then commits. Analytics
 * events carry a local timestamp in yyyy-MM-dd'T'HH:mm:ss.SSS form with no zone suffix. A type
 * that matches none of the four branches does nothing.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import android.webkit.URLUtil
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGEasyNav
import com.renvalio.compare.rewards.RedeemFragment
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.LinkNavigator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EasyNavHandler(private var fragment: RedeemFragment) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        var easyNav = p0 as CHEGEasyNav
        // The incoming type is lowercased first, so "PWA" and "pwa" take the same branch as long
        // as the NavType strings are lower case.
        if (easyNav.type?.lowercase() == AppUtils.EventHelper.NavType.PWA.type) {
            // A missing or invalid href is dropped silently: nothing is opened and no event is
            // saved.
            if (URLUtil.isValidUrl(easyNav.href)) {
                HomeFragment::class.simpleName
                // The literal placeholder tokenvalue in the href is replaced, case-sensitively,
                // with the current access token before the link is opened.
                LinkNavigator.Launcher.openPwaLinkWithDefaults(
                    fragment,
                    "PWA",
                    R.id.parentContainer,
                    fragment.requireActivity().supportFragmentManager,
                    0,
                    if (easyNav.href == null) null else easyNav.href!!.replace("tokenvalue", ApiClient.accessToken, false),
                    "custom",
                )
            }
        } else if (easyNav.type?.lowercase() == AppUtils.EventHelper.NavType.STORE.type) {
            // The activity is null when the fragment is detached; then no fragment is added or
            // committed, but the click event below is still saved.
            val transaction = fragment.activity?.supportFragmentManager?.beginTransaction()
            if (transaction != null) {
                var storeListFragment2 = StoreListFragment2()
                storeListFragment2.setArguments(Bundle())
                transaction.add(R.id.parentContainer, storeListFragment2, StoreListFragment2::class.simpleName)
            }
            if (transaction != null) {
                // Must come before commit, since a FragmentTransaction cannot be changed once
                // committed.
                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(StoreListFragment2::class.java, transaction)
            }
            // commit schedules the change asynchronously and throws if the activity has already
            // saved its state.
            transaction?.commit()
            // Uses the device's default time zone; if formatting throws, the error is logged and
            // the event is still saved with an empty date string.
            val currentDate =
                try {
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    simpleDateFormat.isLenient = true
                    val format = simpleDateFormat.format(Date())
                    val simpleDateFormat2 = format
                    simpleDateFormat2
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
            var clickEvent = CHEGEvents(ActionId.EARN_REWARD.id, PageName.HOME_PAGE.page, currentDate, EventName.EVENT_NAME_CLICK.type, PageName.HOME.page)

            AnalyticsTracker.saveEvent(clickEvent)
        } else if (easyNav.type?.lowercase() == AppUtils.EventHelper.NavType.GIFTCARD.type) {
            val transaction = fragment.activity?.supportFragmentManager?.beginTransaction()
            if (transaction != null) {
                var giftCardListFragment2 = GiftCardListFragment()
                giftCardListFragment2.setArguments(Bundle())
                transaction.add(R.id.parentContainer, giftCardListFragment2, GiftCardListFragment::class.simpleName)
            }
            if (transaction != null) {
                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardListFragment::class.java, transaction)
            }
            transaction?.commit()
            val currentDate =
                try {
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    simpleDateFormat.isLenient = true
                    val format = simpleDateFormat.format(Date())
                    val simpleDateFormat2 = format
                    simpleDateFormat2
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
            var clickEvent = CHEGEvents(ActionId.GIFTCARD.id, PageName.HOME_PAGE.page, currentDate, EventName.EVENT_NAME_CLICK.type, PageName.GIFTCARD.page)

            AnalyticsTracker.saveEvent(clickEvent)
        } else if (easyNav.type?.lowercase() == AppUtils.EventHelper.NavType.OFFER.type) {
            // categoryId stays 0 in this branch, so the first event's id below is the string "0"
            // and the bundle's cat_id is 0.
            var categoryId: Int? = 0
            val categoryDate =
                try {
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    simpleDateFormat.isLenient = true
                    val format = simpleDateFormat.format(Date())
                    val simpleDateFormat2 = format
                    simpleDateFormat2
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
            // OFFER records two events: this category event before the transaction and a
            // COUPONS_DEAL event after the commit call.
            AnalyticsTracker.saveEvent(
                CHEGEvents(categoryId.toString(), PageName.HOME_PAGE.page, categoryDate, EventName.EVENT_NAME_CLICK.type, PageName.CATEGORY.page)
            )
            val transaction = fragment.activity?.supportFragmentManager?.beginTransaction()
            if (transaction != null) {
                var bestDealFragment2 = BestDealFragment()
                var bundle = Bundle()
                // BestDealFragment receives its setup through these arguments: page_type set to
                // deal and the category id under cat_id.
                bundle.putString("page_type", "deal")
                if (categoryId != null) {
                    bundle.putInt("cat_id", categoryId.toInt())
                }
                bestDealFragment2.setArguments(bundle)
                transaction.add(R.id.parentContainer, bestDealFragment2, BestDealFragment::class.simpleName)
            }
            if (transaction != null) {
                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(BestDealFragment::class.java, transaction)
            }
            transaction?.commit()

            val currentDate =
                try {
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    simpleDateFormat.isLenient = true
                    val format = simpleDateFormat.format(Date())
                    val simpleDateFormat2 = format
                    simpleDateFormat2
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
            var clickEvent = CHEGEvents(ActionId.COUPONS_DEAL.id, PageName.HOME_PAGE.page, currentDate, EventName.EVENT_NAME_CLICK.type, PageName.HOME.page)

            AnalyticsTracker.saveEvent(clickEvent)
        }
    }
}
