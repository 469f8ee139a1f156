/*
 * Opens product, store, offer and PWA links from a fragment. Each entry point fills placeholders
 * in a link template with a uid from AppUtils.getUuid() and the fixed value BMRCL. It records the
 * click as a CHEGProductInfoRequest through the activity-scoped ProductViewModel and saves a
 * CHEGEvents analytics entry. It then either opens a custom tab or shows the in-app store
 * fragment. The shared deviceHelper supplies the bank id for every request, and the product-info
 * insert always comes before navigation. The WithDefaults variants only fix addToBackStack to
 * true.
 */
package com.renvalio.compare.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.RenvalioDbHelper
import com.renvalio.compare.EventName
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.ProductViewModel
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest

object LinkNavigator {
    /**
     * Built once, when LinkNavigator is first used, from the application context; every Launcher
     * method reads its getBankId() into the tracking request.
     */
    val deviceHelper = RenvalioDbHelper(RenvalioApplication.applicationContext())

    object Launcher {
        // Same as openProductLink with addToBackStack fixed to true.
        fun openProductLinkWithDefaults(
            fragment: Fragment,
            source: String,
            containerId: Int,
            fragmentManager: FragmentManager?,
            siteId: Int?,
            link: String?,
            browserType: String?
        ) = openProductLink(fragment, source, containerId, fragmentManager, siteId, link, browserType, true)

        // Resolves the link template, records the click twice (a product-info row and a CHEGEvents
        // entry labelled Hyperlink), then navigates. Example: with uid abc, a link containing
        // uuidcheg and bankid becomes one containing abc and BMRCL. A null link stays null through
        // every step but is still tracked and passed on.
        fun openProductLink(
            fragment: Fragment,
            source: String,
            containerId: Int,
            fragmentManager: FragmentManager?,
            siteId: Int?,
            link: String?,
            browserType: String?,
            addToBackStack: Boolean
        ) {
            // Scoped to the hosting activity, so all fragments of that activity share one
            // ProductViewModel; requireActivity throws if the fragment is not attached.
            val productViewModel = ViewModelProvider(fragment.requireActivity()).get(ProductViewModel::class.java)
            val deviceHelper = deviceHelper

            val uid = AppUtils.getUuid()
            // String.replace rewrites every occurrence, and the placeholders match as plain
            // substrings anywhere in the link.
            val finalUrl = link?.replace("uuidcheg", uid)?.replace("bankid", "BMRCL")

            // Positional arguments: only siteId, the final URL, uid, app token, bank id and source
            // vary; the other slots hold fixed values.
            val productToTrack = CHEGProductInfoRequest(
                "",
                siteId,
                "",
                "",
                finalUrl,
                0,
                "0",
                "",
                "BMRCL",
                "Android",
                "Chrome",
                0,
                "",
                uid,
                RenvalioApplication.getAppToken(),
                deviceHelper.getBankId(),
                source,
                null,
                null
            )
            productViewModel.insertProduct(productToTrack)
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    "$siteId",
                    PageName2.CUSTOM_BROWSER.page,
                    AppUtils.getCurrentTimeStamp(),
                    EventName.EVENT_NAME_CLICK.type,
                    "Hyperlink",
                    finalUrl,
                    uid
                )
            )
            // Any non-empty browserType other than custom, compared case-insensitively, opens a
            // custom tab; null, empty or custom shows the store fragment. For example, "External"
            // opens a tab and "CUSTOM" shows the fragment.
            if (browserType != null && browserType.isNotEmpty() && browserType.lowercase() != "custom") {
                val activity = fragment.activity
                // With no attached activity nothing opens, though both tracking records have
                // already been saved.
                if (activity != null) UiUtils.openCustomTab(activity, finalUrl)
            } else {
                // The third argument is isStoreTabOpen, false on this path, and no merchant detail
                // is attached.
                UiUtils.showStoreFragment(
                    containerId,
                    fragmentManager,
                    false,
                    uid,
                    finalUrl,
                    addToBackStack = addToBackStack,
                    merchantDetail = null
                )
            }
        }

        // Same as openStoreLink with addToBackStack fixed to true.
        fun openStoreLinkWithDefaults(
            fragment: Fragment,
            storeOffer: CHEGStoreOffers?,
            containerId: Int,
            fragmentManager: FragmentManager?,
            browserType: String?,
            source: String
        ) = openStoreLink(fragment, storeOffer, containerId, fragmentManager, browserType, source, addToBackStack = true)

        // Like openProductLink, but takes the link and site id from a CHEGStoreOffers. It labels
        // the event with the store page name and hands the offer to the fragment as merchant
        // detail.
        fun openStoreLink(
            fragment: Fragment,
            storeOffer: CHEGStoreOffers?,
            containerId: Int,
            fragmentManager: FragmentManager?,
            browserType: String?,
            source: String,
            addToBackStack: Boolean
        ) {
            val productViewModel = ViewModelProvider(fragment.requireActivity()).get(ProductViewModel::class.java)
            val deviceHelper = deviceHelper

            val uid = AppUtils.getUuid()
            val finalUrl = storeOffer?.promoLink?.replace("uuidcheg", uid)?.replace("bankid", "BMRCL")

            val productToTrack = CHEGProductInfoRequest(
                "",
                storeOffer?.siteId?.toInt(),
                "",
                "",
                finalUrl,
                0,
                "0",
                "",
                "BMRCL",
                "Android",
                "Chrome",
                0,
                "",
                uid,
                RenvalioApplication.getAppToken(),
                deviceHelper.getBankId(),
                source,
                null,
                ""
            )

            productViewModel.insertProduct(productToTrack)
            // A null offer or siteId gives the id text "null".
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    "${storeOffer?.siteId}",
                    PageName2.CUSTOM_BROWSER.page,
                    AppUtils.getCurrentTimeStamp(),
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.STORE.page,
                    finalUrl,
                    uid
                )
            )
            if (browserType != null && browserType.isNotEmpty() && browserType.lowercase() != "custom") {
                val activity = fragment.activity
                if (activity != null) UiUtils.openCustomTab(activity, finalUrl)
            } else {
                UiUtils.showStoreFragment(
                    containerId,
                    fragmentManager,
                    true,
                    uid,
                    finalUrl,
                    addToBackStack = addToBackStack,
                    merchantDetail = storeOffer
                )
            }
        }

        // Unlike the other entry points, this one routes on source instead of a browser type and
        // always adds the store fragment to the back stack. The offer's own fields fill the
        // tracking request, and offer.id goes into two slots.
        fun openOfferLink(
            fragment: Fragment,
            offer: CHEGOffer?,
            containerId: Int,
            fragmentManager: FragmentManager?,
            source: String?
        ) {
            val deviceHelper = deviceHelper
            val productViewModel = ViewModelProvider(fragment.requireActivity()).get(ProductViewModel::class.java)
            val uid = AppUtils.getUuid()
            val finalUrl = offer?.promoLink?.replace("uuidcheg", uid)?.replace("bankid", "BMRCL")

            // The request carries merchant, category, offer text, title and the whole offer
            // object, and its source slot is fixed to offers whatever the source argument holds.
            val productToTrack = CHEGProductInfoRequest(
                offer?.merchantName,
                offer?.id,
                offer?.category,
                "",
                finalUrl,
                0,
                "0",
                "",
                "BMRCL",
                "Android",
                "Chrome",
                offer?.id,
                offer?.offer,
                uid,
                RenvalioApplication.getAppToken(),
                deviceHelper.getBankId(),
                "offers",
                offer,
                offer?.offerTitle
            )

            productViewModel.insertProduct(productToTrack)
            // A null offer gives the id text "null" in the event.
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    "${offer?.id}",
                    PageName2.CUSTOM_BROWSER.page,
                    AppUtils.getCurrentTimeStamp(),
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.OFFER.page,
                    finalUrl,
                    uid
                )
            )
            // Here source picks the route: for example, "home" opens a custom tab, while null,
            // empty or "custom" builds a store-offers wrapper for the fragment.
            if (source != null && source.isNotEmpty() && source.lowercase() != "custom") {
                if ("".length == 0) {
                    val activity = fragment.activity
                    if (activity != null) UiUtils.openCustomTab(activity, finalUrl)
                } else {
                    val activity = fragment.activity
                    if (activity != null) UiUtils.openCustomTab(activity, "")
                }
            } else {
                // Wraps the offer's fields so the store fragment gets merchant detail; a missing
                // siteId becomes the text "null", and timeline and type stay empty.
                val storeOffers = CHEGStoreOffers(
                    siteId = "${offer?.siteId}",
                    offerTitle = offer?.offerTitle,
                    browserType = offer?.browserType,
                    storeTimeline = "",
                    storeType = "",
                    promoLink = finalUrl
                )
                UiUtils.showStoreFragment(
                    containerId = containerId,
                    fragmentManager = fragmentManager,
                    isStoreTabOpen = true,
                    uid = uid,
                    promoLink = finalUrl,
                    addToBackStack = true,
                    merchantDetail = storeOffers
                )
            }
        }

        // Same as openPwaLink with addToBackStack fixed to true.
        fun openPwaLinkWithDefaults(
            fragment: Fragment,
            source: String,
            containerId: Int,
            fragmentManager: FragmentManager?,
            siteId: Int?,
            link: String?,
            browserType: String?
        ) = openPwaLink(fragment, source, containerId, fragmentManager, siteId, link, browserType, addToBackStack = true)

        // The only entry point that also inserts the API access token, and the only one that saves
        // its analytics event after navigating instead of before.
        fun openPwaLink(
            fragment: Fragment,
            source: String,
            containerId: Int,
            fragmentManager: FragmentManager?,
            siteId: Int?,
            link: String?,
            browserType: String?,
            addToBackStack: Boolean
        ) {
            val productViewModel = ViewModelProvider(fragment.requireActivity()).get(ProductViewModel::class.java)

            val uid = AppUtils.getUuid()
            // tokenvalue is replaced first with ApiClient.accessToken, then the uid and bank
            // placeholders as in the other methods.
            val finalUrl = link?.replace("tokenvalue", ApiClient.accessToken)?.replace("uuidcheg", uid)?.replace("bankid", "BMRCL")

            val productToTrack = CHEGProductInfoRequest(
                "",
                siteId,
                "",
                "",
                finalUrl,
                0,
                "0",
                "",
                "BMRCL",
                "Android",
                "Chrome",
                0,
                "",
                uid,
                RenvalioApplication.getAppToken(),
                deviceHelper.getBankId(),
                source,
                null,
                null
            )
            productViewModel.insertProduct(productToTrack)

            if (browserType != null && browserType.isNotEmpty() && browserType.lowercase() != "custom") {
                val activity = fragment.activity
                if (activity != null) UiUtils.openCustomTab(activity, finalUrl)
            } else {
                UiUtils.showStoreFragment(
                    containerId,
                    fragmentManager,
                    false,
                    uid,
                    finalUrl,
                    addToBackStack = addToBackStack,
                    merchantDetail = null
                )
            }
            // The logged URL has only the token replaced, so any uuidcheg and bankid text stays in
            // the analytics record, and a null siteId logs as "null".
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    "$siteId",
                    PageName2.CUSTOM_BROWSER.page,
                    AppUtils.getCurrentTimeStamp(),
                    EventName.EVENT_NAME_CLICK.type,
                    "PWA",
                    link?.replace("tokenvalue", ApiClient.accessToken),
                    uid
                )
            )
        }
    }
}
