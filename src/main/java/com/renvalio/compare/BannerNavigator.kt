/*
 * Routes a tapped banner to a screen or a data fetch, based on its type string, which is compared
 * case-insensitively against each BannerType entry in turn. A banner whose typeInfo holds a
 * numeric id either opens a fragment directly or registers a handler on a BannerViewModel
 * LiveData, shows a loading dialog and starts a fetch; the handler then navigates when the data
 * arrives. For several types, a typeInfo of "all" opens the matching listing screen instead. Every
 * fragment swap targets ViewIds.parentContainer and is added to the back stack, so Back returns to
 * the banner screen. If no branch matches, nothing happens.
 */
@file:JvmName("BannerNavigator")

package com.renvalio.compare

import android.os.Bundle
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.LinkNavigator

/**
 * Opens banner target based on type
 */
fun openBannerTarget(
    banner: CHEGBanner?,
    owner: LifecycleOwner,
    fragmentManager: FragmentManager?,
    fragment: Fragment
) {
    // Branches are tested top to bottom and only the first match runs; lowercasing plus ignoreCase
    // means "Deal", "deal" and "DEAL" all select the same branch.
    when {

        /*
        FEATURED OFFER
         */
        banner?.type?.lowercase().equals(BannerType.DEAL.type?.lowercase(), true) -> {
            // The same typeInfo value serves as both the store-id guard here and the coupon id
            // below, so one numeric string drives the whole branch.
            val storeId = banner?.typeInfo

            // TextUtils.isDigitsOnly returns true for an empty string, so "" enters this block;
            // the non-empty check before the fetch then skips the request and the return below
            // still runs, so an empty typeInfo opens nothing.
            if (storeId != null && TextUtils.isDigitsOnly(storeId)) {
                val browserType = banner?.browserType
                val couponId = banner?.typeInfo

                // Initialize dialog
                val dialog = LoadingDialog(fragment.requireContext()).createDialog()

                // Initialize viewModel
                val viewModel = ViewModelProvider(fragment)[BannerViewModel::class.java]

                // ViewModelProvider(fragment) returns the same BannerViewModel on every tap, so
                // earlier observers are cleared first; without this, each repeated tap would add
                // another handler and one result would trigger several navigations.
                viewModel.featuredOffer.removeObservers(owner)
                viewModel.featuredOffer.observe(
                    owner,
                    Observer(
                        OfferClickHandler5(
                            dialog, fragment, fragmentManager, browserType
                        )
                    )
                )

                // fetch offer details
                if (!couponId.isNullOrEmpty() && TextUtils.isDigitsOnly(couponId)) {
                    // show dialog
                    dialog?.show()

                    // Fetch offer details
                    viewModel.offersByCouponId(couponId?.toInt())
                }

                // Returning here stops a numeric id from falling through to the "all" check below.
                return
            }

            // open featured offer listing
            if (banner?.typeInfo?.lowercase() == "all") {
                // With a null fragmentManager, every transaction call below is skipped and nothing
                // opens.
                val fragmentTransaction = fragmentManager?.beginTransaction()
                // The tag passed here and the back-stack name below are the same class simple
                // name, so either one can be used to find this entry.
                fragmentTransaction?.replace(
                    ViewIds.parentContainer,
                    OfferPagerFragment().apply { arguments = Bundle() },
                    OfferPagerFragment::class.simpleName
                )
                fragmentTransaction?.addToBackStack(OfferPagerFragment::class.java.simpleName)
                fragmentTransaction?.commit()
            }
        }
        /*
        KEYWORD
         */
        banner?.type?.lowercase().equals(BannerType.KEYWORD.type?.lowercase(), true) -> {

            // Keyword banners pass typeInfo straight through as the search term, without any id or
            // "all" check.
            AppUtils.EventHelper.openKeywordSearch(fragmentManager, banner?.typeInfo)

        }

        /*
        STORE
         */
        banner?.type?.lowercase().equals(BannerType.STORE.type?.lowercase(), true) -> {
            // Same guard as the offer branch: a digits-only typeInfo is treated as a store id, and
            // "all" opens the store listing.
            val storeId = banner?.typeInfo

            if (storeId != null && TextUtils.isDigitsOnly(storeId)) {
                val browserType = banner?.browserType
                // Initialize dialog
                val dialog = LoadingDialog(fragment.requireContext()).createDialog()

                // Initialize viewModel
                val viewModel = ViewModelProvider(fragment)[BannerViewModel::class.java]
                // Store results arrive on storeOffers, a different LiveData from featuredOffer, so
                // clearing it leaves any pending offer handler untouched.
                viewModel.storeOffers.removeObservers(owner)
                viewModel.storeOffers.observe(
                    owner,
                    Observer(
                        OfferBannerHandler(dialog, fragment, fragmentManager, browserType)
                    )
                )

                // fetch offer details
                if (!storeId.isNullOrEmpty() && TextUtils.isDigitsOnly(storeId)) {

                    // show dialog
                    dialog?.show()

                    // Fetch store offers
                    viewModel.offersByStoreId(storeId.toString())
                }


                // The return keeps numeric store ids away from the listing check below.
                return
            }

            // open store listing
            if (banner?.typeInfo?.lowercase() == "all") {
                // Reached only when typeInfo is not digits-only, for example "All" after
                // lowercasing.
                val fragmentTransaction = fragmentManager?.beginTransaction()
                fragmentTransaction?.replace(
                    ViewIds.parentContainer,
                    StoreListFragment().apply { arguments = Bundle() },
                    StoreListFragment::class.simpleName
                )
                fragmentTransaction?.addToBackStack(StoreListFragment::class.java.simpleName)
                fragmentTransaction?.commit()
            }
        }
        /*
        GIFT CARD
         */
        banner?.type?.lowercase().equals(BannerType.GIFTCARD.type?.lowercase(), true) -> {
            val valueId = banner?.typeInfo
            // An empty string passes isDigitsOnly, so the isNullOrEmpty test is what keeps toInt
            // from being called on "".
            if (!valueId.isNullOrEmpty() && TextUtils.isDigitsOnly(valueId)) {
                val giftCardId = valueId.toInt()
                // An id of zero opens nothing: "0" or "000" both parse to 0 and fall straight to
                // the return below.
                if (giftCardId != 0) {
                    val fragmentTransaction = fragmentManager?.beginTransaction()

                    fragmentTransaction?.replace(
                        ViewIds.parentContainer,
                        GiftCardBuyNowFragment.newInstanceById(giftCardId),
                        GiftCardBuyNowFragment::class.simpleName
                    )
                    fragmentTransaction?.addToBackStack(GiftCardBuyNowFragment::class.java.simpleName)
                    fragmentTransaction?.commit()
                }

                // Any digits-only value returns here, including zero, so "0" never reaches the
                // "all" listing check.
                return
            }

            // open gift card listing
            if (banner?.typeInfo?.lowercase() == "all") {
                // The gift card listing comes from its factory's create(), not from a bare
                // constructor like the offer and store listings.
                val fragmentTransaction = fragmentManager?.beginTransaction()

                fragmentTransaction?.replace(
                    ViewIds.parentContainer,
                    GiftCardListFragment.GiftCardListFragmentFactory().create(),
                    GiftCardListFragment::class.simpleName
                )
                fragmentTransaction?.addToBackStack(GiftCardListFragment::class.java.simpleName)
                fragmentTransaction?.commit()
            }
        }
        /*
        HYPERLINK
         */
        banner?.type?.lowercase().equals(BannerType.HYPERLINK.type?.lowercase(), true) -> {

            // When url is present
            if (!banner?.typeInfo.isNullOrEmpty() && !banner?.typeInfo.isNullOrEmpty())
            {
                // Any non-empty typeInfo is passed on as the link with the banner's id and the
                // "Banner" label; unlike the PWA branch, this branch does not check that the URL
                // is valid.
                LinkNavigator.Launcher.openProductLinkWithDefaults(
                    fragment,
                    "Banner",
                    ViewIds.parentContainer,
                    fragmentManager,
                    banner?.id,
                    banner?.typeInfo,
                    banner?.browserType
                )
            }
        }

        /*
       CATEGORY
        */
        banner?.type?.lowercase().equals(BannerType.CATEGORY.type?.lowercase(), true) -> {
            val valueId = banner?.typeInfo
            if (!valueId.isNullOrEmpty() && TextUtils.isDigitsOnly(valueId)) {
                // Parsing and the zero check mirror the gift card branch: "0" opens nothing and
                // returns early.
                val categoryId = valueId.toInt()
                if (categoryId != 0) {
                    val fragmentTransaction = fragmentManager?.beginTransaction()

                    fragmentTransaction?.replace(
                        ViewIds.parentContainer,
                        BestDealFragment.BestDealFragmentFactory.newInstance(categoryId),
                        BestDealFragment::class.simpleName
                    )
                    fragmentTransaction?.addToBackStack(BestDealFragment::class.java.simpleName)
                    fragmentTransaction?.commit()
                }

                return
            }

            // open category listing
            if (banner?.typeInfo?.lowercase() == "all") {
                // Category listing, opened only for typeInfo "all" in any letter case.
                val fragmentTransaction = fragmentManager?.beginTransaction()

                fragmentTransaction?.replace(
                    ViewIds.parentContainer,
                    CategoryListFragment.Factory.newInstance(),
                    CategoryListFragment::class.simpleName
                )
                fragmentTransaction?.addToBackStack(CategoryListFragment::class.java.simpleName)
                fragmentTransaction?.commit()
            }
        }
        /*
       PWA
        */
        banner?.type?.lowercase().equals(BannerType.PWA.type?.lowercase(), true) -> {
            // URLUtil.isValidUrl returns false for a null or empty string, so a PWA banner without
            // a usable URL is ignored.
            if (URLUtil.isValidUrl(banner?.typeInfo)) {
                // The literal "tokenvalue" inside the URL is replaced with the current ApiClient
                // access token before launch, and the id argument is fixed at 0 because PWA links
                // carry no banner id.
                LinkNavigator.Launcher.openPwaLinkWithDefaults(
                    fragment,
                    "PWA",
                    ViewIds.parentContainer,
                    fragmentManager,
                    0,
                    banner?.typeInfo?.replace(
                        "tokenvalue",
                        ApiClient.accessToken
                    ),
                    banner?.browserType
                )
            }
        }


        /*
       CLO
        */
        banner?.type?.lowercase().equals(BannerType.CLO.type?.lowercase(), true) -> {

            // check if not valid id
            if (banner?.typeInfo == null || !TextUtils.isDigitsOnly(banner.typeInfo))
                // Returning early skips creating the dialog and observer; an empty typeInfo still
                // gets past this check because isDigitsOnly("") is true.
                return

            // After the null check above, banner and typeInfo are smart-cast to non-null, so no
            // safe calls are needed from here on.
            val offerId = banner.typeInfo

            // Initialize dialog
            val dialog = LoadingDialog(fragment.requireContext()).createDialog()

            // Initialize viewModel
            val viewModel = ViewModelProvider(fragment)[BannerViewModel::class.java]

            // CLO and STORY share the localOffers LiveData and LocalOffersCallback. They differ
            // only in their type string.
            viewModel.localOffers.removeObservers(owner)
            // LocalOffersCallback receives only the dialog and fragmentManager, so its navigation
            // cannot use the fragment itself.
            viewModel.localOffers.observe(
                owner,
                Observer(
                    LocalOffersCallback(dialog, fragmentManager)
                )
            )

            // fetch offer details
            if (!offerId.isNullOrEmpty() && TextUtils.isDigitsOnly(offerId)) {
                // show dialog
                dialog?.show()

                // Fetch offer details
                viewModel.offerDetailsById(offerId.toInt())
            }
        }

        /*
        STORY
        */
        banner?.type?.lowercase().equals(BannerType.STORY.type?.lowercase(), true) -> {

            // check if not valid id
            if (banner?.typeInfo == null || !TextUtils.isDigitsOnly(banner.typeInfo))
                // Same guard as CLO: a null or non-digit id ends the call before any dialog or
                // observer is created.
                return

            // Smart-cast like CLO; from here the branch runs the same steps as CLO line for line.
            val offerId = banner.typeInfo

            // Initialize dialog
            val dialog = LoadingDialog(fragment.requireContext()).createDialog()

            // Initialize viewModel
            val viewModel = ViewModelProvider(fragment)[BannerViewModel::class.java]

            // Clearing localOffers here also removes any observer left by an earlier CLO tap,
            // because both branches share this LiveData.
            viewModel.localOffers.removeObservers(owner)
            viewModel.localOffers.observe(
                owner,
                Observer(
                    LocalOffersCallback(dialog, fragmentManager)
                )
            )

            // fetch offer details
            if (!offerId.isNullOrEmpty() && TextUtils.isDigitsOnly(offerId)) {
                // show dialog
                dialog?.show()

                // Fetch offer details
                viewModel.offerDetailsById(offerId.toInt())
            }
        }

        /*
        REWARD
        */
        banner?.type?.lowercase().equals(BannerType.REWARD.type?.lowercase(), true) -> {

            // REWARD only requires a non-null typeInfo; it is never checked for digits, since it
            // is passed on as couponId rather than parsed.
            if (banner?.typeInfo != null) {
                val browserType = banner?.browserType
                val couponId = banner?.typeInfo

                // Initialize dialog
                val dialog = LoadingDialog(fragment.requireContext()).createDialog()

                // Initialize viewModel
                val viewModel = ViewModelProvider(fragment)[BannerViewModel::class.java]

                // Reward results arrive on their own LiveData, cleared first so repeated taps
                // leave only one handler.
                viewModel.rewards.removeObservers(owner)
                viewModel.rewards.observe(
                    owner,
                    Observer<Any?> {
                        // A new RewardPwaHandler2 is built for each emission and invoked with the
                        // emitted value, capturing the couponId, browserType and dialog from this
                        // tap.
                        RewardPwaHandler2(
                            couponId, fragmentManager, fragment, browserType, dialog!!
                        )(it)
                    }
                )

                // fetch reward link
                if (!couponId.isNullOrEmpty() && couponId!!.isNotEmpty()) {
                    // show dialog
                    dialog?.show()

                    // Fetch reward link
                    viewModel.rewardPwaLinkFetch()
                }

                // The fetch itself takes no argument; couponId only controls whether the fetch
                // starts and is handed to the handler.
                return
            }

        }
    }


}
