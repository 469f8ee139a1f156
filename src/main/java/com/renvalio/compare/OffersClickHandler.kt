/*
 * Handles a tap on a home-page offer story. It logs a click event, then either opens the
 * exclusive-story list or, for any other type, re-binds three view-model observers and routes on
 * the offer's type and typeId. A route either starts a view-model load on the IO dispatcher, whose
 * result reaches a freshly attached observer, or commits a fragment replacement into
 * parentContainer with a back-stack entry. The type checks are separate ifs, not else-ifs, so
 * every branch whose type matches runs. The extension functions at the end give the view model the
 * load calls used here.
 */
package com.renvalio.compare

import com.renvalio.compare.utils.LinkNavigator
import com.renvalio.compare.network.ApiClient
import android.os.Bundle
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.utils.UiUtils
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.AppUtils.EventHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class OffersClickHandler(val fragment: ExclusiveDealsFragment): (Any) -> Unit {

    /**
     * Throws ClassCastException when item is not a CHEGLocalOffers. The tapped offer is stored on
     * the fragment before anything else happens.
     */
    override fun invoke(item: Any) {
        val model = item as CHEGLocalOffers
        fragment.selectedOffer = model
        // A click event is logged for every tap, whichever branch follows. It uses the offer id as
        // text and "Story" as its last field.
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                model.id.toString(),
                PageName2.HOME_PAGE.page,
                EventHelper.getTimeStamp(),
                EventName.EVENT_NAME_CLICK.type,
                "Story"
            )
        )
        val offerType = model.type
        // The type is lowercased and trimmed, so " Exclusive Story " matches. A null type yields
        // null, which does not equal the literal, so it falls to the else branch.
        if(offerType?.lowercase(Locale.ROOT)?.trim().equals("exclusive story", false)){
            // offers!! throws if the fragment holds no list. The index is taken in the filtered
            // list: if two other types come before three exclusive stories, tapping the third
            // story gives index 2, not 4. indexOf returns -1 when no equal item is present.
            val list = fragment.offers!!.filter { it.type?.lowercase(Locale.ROOT)?.trim() == "exclusive story" }
            val clickedItemIndex = list.indexOf(model)
            // The full, unfiltered offers list is passed together with the index computed in the
            // filtered list.
            ExclusiveDealsFragment.openOfferList(fragment, clickedItemIndex, fragment.offers as ArrayList<CHEGLocalOffers?>?, "exclusive story")
        }else {
            // Each observer is removed before it is attached again, so repeated taps leave one
            // observer per LiveData instead of stacking duplicates that would each react to the
            // same result.
            fragment.viewModel?.storeOffersState?.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel?.storeOffersState?.observe(fragment.viewLifecycleOwner,
                Observer(StoreOffersClickHandler(fragment)))
            fragment.viewModel?.selectedOffer?.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel?.selectedOffer?.observe(fragment.viewLifecycleOwner,
                Observer(UiUpdateLambda(4, fragment)))
            fragment.viewModel?.rewardStores?.removeObservers(fragment.viewLifecycleOwner)
            fragment.viewModel?.rewardStores?.observe(
                fragment.viewLifecycleOwner,
                Observer { CompareLambda(1, fragment)(it) }
            )
            val typeId = model.typeId
            val type = model.type
            // String?.equals treats two nulls as equal, so a null type matches here only if
            // BannerType.STORE.type is also null.
            if(type?.lowercase().equals(BannerType.STORE.type?.lowercase(), ignoreCase = true)){
                // A numeric typeId is passed as a string store id, with source "story" and reward
                // id "0". A typeId that lowercases to "all", such as "ALL", opens the store list
                // instead.
                if(typeId != null && TextUtils.isDigitsOnly(typeId)){
                    val viewModel = fragment.viewModel!!
                    // Adding viewModelJob to the context makes it the parent of this coroutine, so
                    // cancelling that job also cancels the load. The IO dispatcher keeps the work
                    // off the main thread.
                    viewModel.viewModelScope.launch(viewModel.viewModelJob + Dispatchers.IO) {
                        viewModel.loadStoreOffers(typeId, "story", "0")
                    }
                }else if((typeId?.lowercase()).equals("all", ignoreCase = false)){
                    // activityFragmentManager is nullable; when it is null, the commit is skipped
                    // and no navigation happens.
                    fragment.activityFragmentManager?.commit {
                        replace(R.id.parentContainer, StoreListFragment2().apply { arguments = Bundle() },
                            StoreListFragment2::class.simpleName)
                        addToBackStack(StoreListFragment2::class.java.simpleName)
                    }
                }
            }
            if(type?.lowercase().equals(BannerType.GIFTCARD.type?.lowercase(), ignoreCase = true)){
                if(typeId != null && TextUtils.isDigitsOnly(typeId)){
                    // For example, typeId "42" opens GiftCardBuyNowFragment with the arguments id
                    // = 42 and is_api_needed = true.
                    val giftCardOfferId = Integer.parseInt(typeId)
                    val args = Bundle()
                    giftCardOfferId?.let {
                        args.putInt("id", giftCardOfferId)
                    }
                    args.putBoolean("is_api_needed", true)
                    fragment.activityFragmentManager?.commit {
                        replace(R.id.parentContainer, GiftCardBuyNowFragment().apply { arguments = args },
                            GiftCardBuyNowFragment::class.simpleName)
                        addToBackStack(GiftCardBuyNowFragment::class.java.simpleName)
                    }
                }else if((typeId?.lowercase()).equals("all", ignoreCase = false)){
                    fragment.activityFragmentManager?.commit {
                        replace(R.id.parentContainer, GiftCardListFragment().apply { arguments = Bundle() },
                            GiftCardListFragment::class.simpleName)
                        addToBackStack(GiftCardListFragment::class.java.simpleName)
                    }
                }
            }
            // For deals and offers, a numeric non-zero typeId loads offers by coupon id, and "0"
            // does nothing. Any non-numeric typeId opens BestDealFragment for category 0 and logs
            // two click events around that navigation.
            if(type?.lowercase().equals(BannerType.DEAL.type?.lowercase(), ignoreCase = true) ||
                type?.lowercase().equals(BannerType.OFFER.type?.lowercase(), ignoreCase = true)){
                if(typeId != null){
                    if(TextUtils.isDigitsOnly(typeId)){
                        val typeIdInt = Integer.parseInt(typeId)
                        if(typeIdInt != 0) {
                            val viewModel = fragment.viewModel!!
                            val categoryId: Int? = Integer.parseInt(typeId)
                            viewModel.viewModelScope.launch(viewModel.viewModelJob + Dispatchers.IO) {
                                // The result lands in selectedOffer, whose observer was attached
                                // above.
                                viewModel.loadCategoryOffers(categoryId)
                            }
                        }
                    }else{
                        // a non-numeric id opens the deal list for all categories
                        val categoryId = 0
                        AnalyticsTracker.saveEvent(
                            CHEGEvents(
                                categoryId.toString(),
                                PageName2.HOME_PAGE.page,
                                EventHelper.getTimeStamp(),
                                EventName.EVENT_NAME_CLICK.type,
                                PageName.CATEGORY.page
                            )
                        )
                        fragment.activityFragmentManager?.commit {
                            val args = Bundle()
                            args.putString("page_type", "deal")
                            args.putInt("cat_id", categoryId)
                            replace(R.id.parentContainer, BestDealFragment().apply { arguments = args },
                                BestDealFragment::class.simpleName)
                            addToBackStack(BestDealFragment::class.java.simpleName)
                        }
                        AnalyticsTracker.saveEvent(
                            CHEGEvents(
                                ActionId.COUPONS_DEAL.id,
                                PageName2.HOME_PAGE.page,
                                EventHelper.getTimeStamp(),
                                EventName.EVENT_NAME_CLICK.type,
                                PageName.HOME.page
                            )
                        )
                    }
                }
            }
            // For CLO and story types, a numeric typeId loads that story's offers. The result
            // reaches the rewardStores observer attached above, which runs CompareLambda(1,
            // fragment).
            if(type?.lowercase().equals(BannerType.CLO.type?.lowercase(), ignoreCase = true) ||
                type?.lowercase().equals(BannerType.STORY.type?.lowercase(), ignoreCase = true)){
                if(typeId != null && TextUtils.isDigitsOnly(typeId)){
                    val viewModel = fragment.viewModel!!
                    val storyId = Integer.parseInt(typeId)
                    viewModel.viewModelScope.launch(viewModel.viewModelJob + Dispatchers.IO) {
                        viewModel.loadStoryOffers(storyId)
                    }
                }
            }
            // A non-null typeId is wrapped in a CHEGProduct for SearchResultsFragment. With a null
            // typeId, the transaction only adds a back-stack entry.
            if(type?.lowercase().equals(BannerType.SEARCH.type?.lowercase(), ignoreCase = true)){
                fragment.activityFragmentManager?.commit {
                    if (typeId != null) {
                        replace(R.id.parentContainer, SearchResultsFragment.newInstance(CHEGProduct(typeId)),
                            SearchResultsFragment::class.simpleName)
                    }
                    addToBackStack(SearchResultsFragment::class.java.simpleName)
                }
            }
            // Only this check trims type. Any non-empty typeId is opened through the PWA launcher
            // with the label "Hyperlink".
            if(type?.trim()?.lowercase().equals("hyperlink", ignoreCase = true) &&
                !typeId.isNullOrEmpty()){
                LinkNavigator.Launcher.openPwaLinkWithDefaults(
                    fragment,
                    "Hyperlink",
                    R.id.parentContainer,
                    fragment.activityFragmentManager,
                    0,
                    typeId,
                    fragment.offerType
                )
            }
            // For categories, a numeric non-zero typeId opens that category; for example, "17"
            // calls newInstance(17). A typeId that lowercases to "all" opens the category list.
            // "0" and any other text do nothing.
            if(type?.lowercase().equals(BannerType.CATEGORY.type?.lowercase(), ignoreCase = true)){
                if(typeId != null){
                    if(TextUtils.isDigitsOnly(typeId)){
                        val typeIdInt = Integer.parseInt(typeId)
                        if(typeIdInt != 0){
                            fragment.activityFragmentManager?.commit {
                                replace(R.id.parentContainer, BestDealFragment.BestDealFragmentFactory.newInstance(typeIdInt),
                                    BestDealFragment::class.simpleName)
                                addToBackStack(BestDealFragment::class.java.simpleName)
                            }
                        }
                    }else{
                        if(typeId.lowercase().equals("all",false)){
                            fragment.activityFragmentManager?.commit {
                                replace(R.id.parentContainer, CategoryListFragment.Factory.newInstance(),
                                    CategoryListFragment::class.simpleName)
                                addToBackStack(CategoryListFragment::class.java.simpleName)
                            }
                        }
                    }
                }
            }
            // URLUtil.isValidUrl returns false for a null typeId, so the typeId?. call below only
            // ever sees a valid URL. Only the exact lowercase placeholder is replaced, because
            // ignoreCase is false.
            if(type?.lowercase().equals(BannerType.PWA.type?.lowercase(), ignoreCase = true) &&
                URLUtil.isValidUrl(typeId)){
                // the link carries a "tokenvalue" placeholder that is replaced by the access token
                LinkNavigator.Launcher.openPwaLinkWithDefaults(
                    fragment,
                    "PWA",
                    R.id.parentContainer,
                    fragment.activityFragmentManager,
                    0,
                    typeId?.replace("tokenvalue", ApiClient.accessToken, false),
                    fragment.offerType
                )
            }
            // The observer is attached before the load starts, so the link emitted into rewardPwa
            // reaches RewardPwaNavigator together with this offer's typeId.
            if (type?.lowercase().equals(BannerType.REWARD.type?.lowercase(), ignoreCase = true)) {
                fragment.viewModel?.rewardPwa?.removeObservers(fragment.viewLifecycleOwner)
                fragment.viewModel?.rewardPwa?.observe(fragment.viewLifecycleOwner,
                    Observer(RewardPwaNavigator(typeId, fragment))
                )
                // Unlike the ?. calls above, which quietly skip a missing view model,
                // fragment.viewModel!! throws when it is null.
                val viewModel = fragment.viewModel!!
                viewModel.viewModelScope.launch(viewModel.viewModelJob + Dispatchers.IO) {
                    viewModel.loadRewardPwaLink()
                }
            }
        }
    }

}

// The loads OffersClickHandler starts on the CLO view model, by the type of the tapped story.
/** A store's campaign offers (GetRewardDescription) into storeOffersState. */
suspend fun OffersViewModel.loadStoreOffers(storeId: String, source: String, rewardId: String) =
    StoreOffersFetch(this, storeId, source, rewardId).run()

/** A deal by its coupon id (GetOfferByCouponId) into selectedOffer. */
suspend fun OffersViewModel.loadCategoryOffers(couponId: Int?) = getOffersByCouponId(couponId)

/** A story's local offers (GetCLOCoupons) into rewardStores. */
suspend fun OffersViewModel.loadStoryOffers(storyId: Int) = fetchLocalOffers(this, storyId)

/** The rewards PWA link (GetRewardPwaUrl) into rewardPwa. */
suspend fun OffersViewModel.loadRewardPwaLink() = RewardPwaLinkCoroutine(this).run()
