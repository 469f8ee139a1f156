/*
 * Routes an incoming deep-link message to a screen. handle stores the caller's fragment, fragment
 * manager, lifecycle owner and back-stack flag in this object's fields, gets the view models, then
 * reads the DeeplinkInfo string from the JSON message. Every <clicktrack> URL in it is fired on a
 * background coroutine. The click URL returned by UiUtils.parseClickTrackTags supplies the type,
 * id, rewardId and source query parameters. After attaching LiveData observers and sending a page
 * event, the lowercased type picks a branch that either asks StoreOffersViewModel to fetch data or
 * adds a fragment through the stored FragmentManager, and most branches then call triggerRefresh
 * on the activity-scoped WebViewModel.
 */
package com.renvalio.compare

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.ClickTrackLinkCoroutine
import com.renvalio.compare.utils.LinkNavigator
import com.renvalio.compare.utils.OnceObserver
import com.renvalio.compare.utils.UiUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object DeepLinkHelper {
    /**
     * Overwritten on every handle call, and set before the message is checked, so it holds the
     * last caller's fragment even when that message turns out to be empty.
     */
    var currentFragment: Fragment? = null
    /**
     * Also set on every handle call; the navigation branches add their fragments to this manager's
     * parentContainer.
     */
    var fragmentManager: androidx.fragment.app.FragmentManager? = null
    /**
     * Scoped to the fragment passed to handle, so a new fragment gets its own instance and its own
     * storeOffers, localOffers and rewardOffer LiveData.
     */
    private var offersViewModel: StoreOffersViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Scoped to the host activity, so every fragment in that activity shares one instance; the
     * branches use it only to call triggerRefresh.
     */
    var sharedViewModel: WebViewModel? = null

        /**
         * Assigned only when the message carries a non-empty DeeplinkInfo, so after a message
         * without one it keeps the source of the previous call.
         */
        var deeplinkSource: String? = null
        /**
         * Raw JSON text of the last message passed to handle.
         */
        private var deeplinkPayload: String = ""

    /**
     * Defaults to true until the first handle call replaces it with the caller's choice.
     */
    var addToBackStack: Boolean = true
    private val redirectEnabled: Boolean? = false


    /**
     * Holds the single entry point that turns one deep-link message into click-track hits,
     * analytics events and navigation.
     */
    object DeepLinkRouter {
        /**
         * Inside this method the parameters fragmentManager, lifecycleOwner, addToBackStack and
         * deeplinkSource shadow the outer fields of the same names, but they hold equal values
         * because the fields are copied from them first.
         */
        fun handle(
            message: String, stID: String, fragment: Fragment,fragmentManager: androidx.fragment.app.FragmentManager,
            lifecycleOwner: LifecycleOwner, addToBackStack: Boolean, deeplinkSource: String
        ) {

            DeepLinkHelper.currentFragment=fragment
            DeepLinkHelper.fragmentManager = fragmentManager
            DeepLinkHelper.lifecycleOwner=lifecycleOwner
            DeepLinkHelper.addToBackStack=addToBackStack
            // ViewModelProvider returns the existing instance for the same owner, so calling
            // handle again from one fragment reuses its StoreOffersViewModel.
            DeepLinkHelper.offersViewModel = ViewModelProvider(fragment).get(StoreOffersViewModel::class.java)
            DeepLinkHelper.sharedViewModel = ViewModelProvider(fragment.requireActivity()).get(WebViewModel::class.java)

            DeepLinkHelper.deeplinkPayload = message

            // An empty message stops here, after the fields above have already been replaced.
            if (DeepLinkHelper.deeplinkPayload?.isNotEmpty() ?: false) {
                // A non-empty message that is not a JSON object makes the JSONObject constructor
                // throw, and the exception leaves handle; a missing DeeplinkInfo key gives an
                // empty string, which the next check skips.
                val data = JSONObject(DeepLinkHelper.deeplinkPayload).optString("DeeplinkInfo")
                if (data?.isNotEmpty() == true) {
                DeepLinkHelper.deeplinkSource=deeplinkSource

                    /*** Step1 -- Start: Section - Execute Click-Track Hit if Available ***/

                    val clickTrackTags = Regex("<clicktrack>(.*?)</clicktrack>", RegexOption.IGNORE_CASE)
                        .findAll(data)
                        .map { it.groupValues[1] }
                        .toList()
                    // Each tag is fired on its own coroutine without waiting, so the hits run
                    // alongside the navigation below and their results are not checked here.
                    if (clickTrackTags.isNotEmpty()) {
                        // Process each <clicktrack> tag
                        for (tag in clickTrackTags) {
                            GlobalScope.launch { ClickTrackLinkCoroutine(tag, stID).execute() }
                        }
                    }
                    val redirectURLTag = Regex("<redirectURL>(.*?)</redirectURL>", RegexOption.IGNORE_CASE)
                        .find(data)
                        ?.groups?.get(1)?.value

                    /*** Step1 -- End: Section - Execute Click-Track Hit if Available ***/

                    /*** Step2 -- Start : Section - Navigation Management ***/

                    /* Deeplink Parsing */

                    var clickURL = UiUtils.parseClickTrackTags(data)["click"]

                    // Without a click URL nothing below runs: no observers, no tracking event and
                    // no navigation.
                    if(clickURL!=null) {
                        val parsedData = Uri.parse(clickURL)
                        Log.e("url", ":" + parsedData)
                        // When "type" appears more than once the last value wins, and a missing
                        // type gives an empty string, so "type=store&type=hyperlink" yields
                        // "hyperlink".
                        val type = parsedData.run {
                            queryParameterNames.find { it == "type" }?.run {
                                getQueryParameters(this).lastOrNull()
                            }.orEmpty()
                        }
                        val offerId = parsedData.getQueryParameter("id")

                        // A missing rewardId is passed on as "0" to fetchStoreOffers.
                        var rewardId= parsedData.getQueryParameter("rewardId")
                        rewardId = rewardId ?: "0"

                        val sourceId = parsedData.getQueryParameter("source").orEmpty()


                        // The observers are attached before the type dispatch below, which is
                        // where fetchStoreOffers or fetchLocalOffers may be called; the store
                        // observer is wrapped in OnceObserver together with its LiveData.
                        offersViewModel?.storeOffers?.let { storeOffers ->
                            storeOffers.observe(lifecycleOwner, OnceObserver(storeOffers, StoreOfferClickHandler(offerId ?: "", sourceId)))
                        }

                        offersViewModel?.localOffers?.observe(lifecycleOwner,
                FunctionObserver(StoryOffersHandler)
            )

                        offersViewModel?.rewardOffer?.observe(lifecycleOwner,
            FunctionObserver(RewardPwaHandler)
        )

        // Step 1: Split the URL and check for query parameters
        val mainParts = clickURL?.split("?")
        // Only the text before the first "?" and the piece after it are kept, so "a?b?c" gives
        // base "a" and query "b".
        val baseURL = mainParts?.getOrNull(0) ?: ""
        val queryString = mainParts?.getOrNull(1)

        // Drops every parameter starting with "type=hyperlink" and keeps the rest in order, so
        // "p?type=hyperlink&id=5" becomes "p?id=5" and "p?type=hyperlink" becomes "p".
        if (!queryString.isNullOrEmpty()) {
            // Step 2: Split query params by '&'
            val params = queryString?.split("&")

            // Step 3: Remove any param that starts with 'type=hyperlink'
            val filteredParams = params?.filterNot { it.startsWith("type=hyperlink") }

            // Step 4: Rejoin if anything remains
            val filteredQuery = filteredParams?.joinToString("&").orEmpty()
            clickURL = if (filteredQuery.isNotEmpty()) {
                "$baseURL?$filteredQuery"
            } else {
                baseURL // no query params left
            }
        } else {
            clickURL = baseURL // no query string at all
        }

        // The event records the id and type read before filtering, while its source is the already
        // filtered click URL.
        val trackingMap = CHEGEvents(
            id = offerId,
            page_name = PageName2.DEEPLINK.page,
            timeInterval = AppUtils.getCurrentTimeStamp(),
            type = EventName.EVENT_NAME_PAGE.type,
            idType = type,
            source = clickURL
        )

        // currentFragment was set at the start of handle, so the non-null assertion holds here.
        AnalyticsTracker.sendEvent(currentFragment!!, trackingMap)
        // A type that matches no branch ends processing after the page event, with nothing fetched
        // or opened.
        when (type?.trim()?.lowercase()) {
            BannerType.STORE.type?.lowercase() -> {
                // A numeric id asks for that store's offers; the literal "all", in any case, opens
                // the store list; any other id does nothing in this branch.
                if ( offerId != null &&  TextUtils.isDigitsOnly( offerId)) {
                    offersViewModel?.fetchStoreOffers(storeRequestId =  offerId, storeSource = sourceId, rewardOfferId = rewardId) // store
                } else if ( offerId?.equals("all", true) == true) {
                val isAddToBackStack = addToBackStack
                val transaction = fragmentManager?.beginTransaction()
                transaction?.apply {
                    add(
                        ViewIds.parentContainer,
                        StoreListFragment2().apply { arguments = Bundle() },
                        StoreListFragment2::class.java.simpleName
                    )
                }
                if (isAddToBackStack) {
                    transaction?.apply {
                        // The fragment class and the open transaction are handed to
                        // OffersAndAnalyticsRepository.addToBackStack before commit, which is only
                        // reached when back-stack adding was requested.
                        com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(StoreListFragment2::class.java, this)
                    }
                }

                transaction?.apply {
                    commit()
                }
                sharedViewModel?.triggerRefresh()

            }

            }
            BannerType.GIFTCARD.type?.lowercase()  -> {
                // Maps the id to a card number: "12" gives 12, and both "all" and "0" give 0; an
                // empty id or digits too long for an Int give null, which opens nothing.
                val cardId =
                    when {
                         offerId != null &&  TextUtils.isDigitsOnly( offerId) -> offerId.toIntOrNull()
                         offerId?.equals("all", true) == true -> 0
                        else -> null
                    }

                if (cardId != null) {
                val isAddToBackStack = addToBackStack
                val transaction = fragmentManager?.beginTransaction()

                // Card 0 opens the gift card list; any other number opens the buy-now screen for
                // that card.
                if (cardId == 0 ) {
                    transaction?.apply {
                        add(
                            ViewIds.parentContainer,
                            GiftCardListFragment.GiftCardListFragmentFactory().create(),
                            GiftCardListFragment::class.java.simpleName
                        )
                    }
                    if (isAddToBackStack) {
                        transaction?.apply {
                            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardListFragment::class.java, this)
                        }
                    }

                    transaction?.apply {
                        commit()
                    }
                } else {
                    transaction?.apply {
                        add(
                            ViewIds.parentContainer,
                            GiftCardBuyNowFragment.Factory.newInstanceById(cardId),
                            GiftCardBuyNowFragment::class.java.simpleName
                        )
                    }
                    if (isAddToBackStack) {
                        transaction?.apply {
                            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardBuyNowFragment::class.java, this)
                        }
                    }

                    transaction?.apply {
                        commit()
                    }
                }
                }

                 // Runs even when cardId is null and no fragment was added.
                 sharedViewModel?.triggerRefresh()

            }
            BannerType.DEAL.type?.lowercase(),
            BannerType.OFFER.type?.lowercase() -> {
                if (offerId != null) {
                    // Only a nonzero number fetches offers: "0", "00", non-numeric ids and digit
                    // strings too long for an Int fall to the else branch, which opens deals and
                    // saves a coupons click event.
                    if (TextUtils.isDigitsOnly(offerId) && (offerId.toIntOrNull() ?: 0) != 0) {
                        // Fall back to "offer" when no source is given
                        offersViewModel?.fetchStoreOffers(storeRequestId = offerId, storeSource = sourceId.ifEmpty { "offer" }, rewardOfferId = rewardId)
                    } else {
                        AppUtils.EventHelper.openDeals(fragmentManager, addToBackStack)
                        AnalyticsTracker.saveEvent(
                            CHEGEvents(
                                id = ActionId.COUPONS_DEAL.id,
                                page_name = PageName2.HOME_PAGE.page,
                                timeInterval = AppUtils.getCurrentTimeStamp(),
                                type = EventName.EVENT_NAME_CLICK.type,
                                idType = PageName.HOME.page
                            )
                        )
                        sharedViewModel?.triggerRefresh()
                    }
                }
            }
            BannerType.CLO.type?.lowercase(),
                BannerType.STORY.type?.lowercase() -> {
                // Offer
                if ( offerId != null &&  TextUtils.isDigitsOnly( offerId)) {
                    // Integer.parseInt throws NumberFormatException for an empty id or one with
                    // more digits than an Int holds, because isDigitsOnly accepts both.
                    if (Integer.parseInt( offerId) != 0){
                        offersViewModel?.fetchLocalOffers(Integer.parseInt( offerId)) // offer
                    }
                }
            }
            BannerType.SEARCH.type?.lowercase() -> {
                if (offerId != null){
                    // The id is wrapped in a CHEGProduct and handed to the search results screen.
                    fragmentManager!!.beginTransaction().apply {
                        add(
                            ViewIds.parentContainer,
                            SearchResultsFragment.newInstance(
                                CHEGProduct(offerId)
                            ),
                            SearchResultsFragment::class.java.simpleName
                        )
                        if (addToBackStack) {
                            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(SearchResultsFragment::class.java, this)
                        }
                        commit()
                    }
                }
                 sharedViewModel?.triggerRefresh()

            }

            "hyperlink" -> {
                // Opens the click URL with its type=hyperlink parameters already removed.
                if (clickURL?.length!! > 0) {
                    LinkNavigator.Launcher.openProductLink(
                        currentFragment!!,
                        "Hyperlink",
                        ViewIds.parentContainer,
                        fragmentManager!!,
                        0,
                        clickURL,
                        deeplinkSource,
                        addToBackStack
                    )
                }

                 sharedViewModel?.triggerRefresh()

                // When this fragment is the deep-link wrapper, does not add to the back stack and
                // the source is not "custom", the host activity is closed after the link opens.
                if ((currentFragment?.tag.equals("CHEGDeepLinkWrapperFragment", ignoreCase = true)) && !addToBackStack && !(deeplinkSource?.equals("custom", ignoreCase = true)
                    == true)) {
                    currentFragment?.activity?.finish()
                }
            }
            BannerType.CATEGORY.type?.lowercase() -> {
                // A numeric id opens that category; "all" opens every category; anything else only
                // refreshes.
                if (offerId != null &&  TextUtils.isDigitsOnly(offerId)){
                            AppUtils.EventHelper.openCategory(
                        Integer.parseInt(offerId), fragmentManager,
                            addToBackStack)
                }else if (offerId?.equals("all", true) == true){
                    AppUtils.EventHelper.openAllCategories(fragmentManager,addToBackStack)
                }

                 sharedViewModel?.triggerRefresh()

            }

            BannerType.PWA.type?.lowercase() -> {


                // Only a page on the module's own server opens in the app with the access token.
                if (URLUtil.isValidUrl(offerId) && Uri.parse(offerId).host == Uri.parse(ApiClient.baseUrl(ApiClient.MAIN_API_ROOT)).host){
                    // For this type the id is the page URL itself; every "tokenvalue" in it is
                    // replaced with the current access token before it opens.
                    LinkNavigator.Launcher.openPwaLink(
                        currentFragment!!,
                        "PWA",
                        ViewIds.parentContainer,
                        fragmentManager!!,
                        0,
                        offerId?.replace("tokenvalue", ApiClient.accessToken),
                        deeplinkSource,
                        addToBackStack
                    )

                }

            }


            BannerType.PROFILE.type?.lowercase() -> {

                fragmentManager!!.beginTransaction().apply {
                    add(ViewIds.parentContainer,
                        ProfileFragment().apply {
                            // The profile screen is opened with its bottom bar turned off.
                            arguments = Bundle().apply { putBoolean("isBottomBarEnabled", false) }
                        },
                        ProfileFragment::class.java.simpleName
                    )
                    if (addToBackStack) {
                        com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(ProfileFragment::class.java, this)
                    }
                    commit()
                }

                 sharedViewModel?.triggerRefresh()

            }

            BannerType.REWARD.type?.lowercase() -> {

                // The cast throws ClassCastException when the host activity is not a
                // CHEGLandingActivity.
                val activity = currentFragment!!.requireActivity() as CHEGLandingActivity
                val deeplinkInfo = activity.deepLinkInfo.takeIf { it.isNotEmpty() }

                if (deeplinkInfo != null){
                    // Every "id" substring in the activity's template is replaced, and a null id
                    // becomes the text "null"; a template "p?id=id" with id 7 gives "p?7=7".
                    val deeplinkURL = deeplinkInfo.replace("id", offerId.toString())
                    if (URLUtil.isValidUrl(deeplinkURL)){
                        LinkNavigator.Launcher.openPwaLink(
                            currentFragment!!,
                            "PWA",
                            ViewIds.parentContainer,
                            fragmentManager!!,
                            0,
                            deeplinkURL.replace("tokenvalue", ApiClient.accessToken),
                            deeplinkSource,
                            addToBackStack
                        )

                    }
                }else{
                    // Without a template the reward screen opens by id, and only this path calls
                    // triggerRefresh.
                    if (offerId != null){
                     AppUtils.EventHelper.openReward(
                     offerId, fragmentManager,
                     addToBackStack)

                     sharedViewModel?.triggerRefresh()
                 }

                }

            }
        }

                        /* Deeplink Parsing End*/
                    }

                    if (redirectEnabled == true && URLUtil.isValidUrl(data)) {
                        LinkNavigator.Launcher.openPwaLinkWithDefaults(
                            currentFragment!!,
                            "PWA",
                            ViewIds.parentContainer,
                            fragmentManager!!,
                            0,
                            data.replace("tokenvalue", ApiClient.accessToken),
                            deeplinkSource
                        )
                    }

                    /*** Step2 -- End : Section - Navigation Management  ***/

                }
            }
        }
    }
}
