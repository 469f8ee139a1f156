/*
 * Routes callbacks from several screens through one function object. The constructor's branch
 * number picks an arm of the when in invoke, and target is the screen or view model that arm casts
 * and updates. Each arm also casts its argument to the one type it expects, so branch, target and
 * argument must be paired by whoever builds the callback, or a ClassCastException is thrown when
 * it is invoked. Arms 0 to 6 refresh lists, adapters, visibility, database rows or navigation in
 * the app's fragments; arm 7 and every other number act on two view model classes from an imported
 * library.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardSubmitResponse
import com.renvalio.compare.network.model.giftcard.CHEGTopGiftCards
import com.renvalio.compare.network.model.health.CHEGHealth
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter
import com.renvalio.compare.network.model.search.CHEGRecentSearch
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.LinkNavigator
import com.renvalio.compare.utils.UiUtils
import org.json.JSONObject
import com.payu.base.models.QuickOptionsModel
import com.payu.ui.viewmodel.b0

/**
 * Branch values 0 to 7 have their own arms; any other value falls to the else arm, which requires
 * target to be a b0.
 */
class CompareCallback(
    val branch: Int,
    val target: Any
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val b = target as OfferDiscountDialogFragment
                val filter = p1 as CHEGDiscountFilter
                // Selects the filter whose values equal the tapped filter's values; if none match,
                // nothing is selected here.
                val allFilter = b.viewModel.percentDiscountFilters.find { it.values == filter.values }
                allFilter?.isSelected = true

                // Deselects every filter with different values; if the tapped filter matched
                // nothing, all end up deselected.
                b.viewModel.percentDiscountFilters.forEach { if (it.values != filter.values) it.isSelected = false }
                // Falls back to the filter named "All" when nothing is selected, if such an entry
                // exists. Example: tapping a filter whose values are absent from the list clears
                // every selection and reselects "All".
                if (b.viewModel.percentDiscountFilters.any { it.isSelected } == false) {
                    b.viewModel.percentDiscountFilters.find { it.filterName == "All" }?.isSelected = true
                }
                // Redraws the filters before applyFilters recomputes results, then closes the
                // dialog without throwing if state was already saved.
                b.adapter.notifyDataSetChanged()
                b.viewModel.applyFilters()
                b.dismissAllowingStateLoss()
            }
            1 -> {
                val b = target as SearchFragment
                val item = p1 as CHEGRecentSearch
                // Deletes the row whose search_item column equals the tapped item, then closes the
                // handle before in-memory state is touched.
                val writableDatabase = b.viewModel.database.writableDatabase
                writableDatabase.delete("recent_search", "search_item = ?", arrayOf(item.search_item))
                writableDatabase.close()
                // Mirrors the delete in the cached list so the adapter matches the table without
                // re-querying.
                b.recentSearches?.remove(b.recentSearches?.find { it.search_item === item.search_item })
                // Gives the adapter the trimmed text currently in the search box before the
                // redraw.
                b.recentSearchAdapter2?.searchQuery = b.binding.includeBinding.searchInput.text?.trim().toString()
                b.recentSearchAdapter2?.notifyDataSetChanged()
            }
            2 -> {
                val b = target as HealthFilterFragment
                val health = p1 as CHEGHealth
                // Marks the fragment paused before any navigation below starts.
                b.paused = true

                // Compares health.type case-insensitively against each banner type in order; only
                // the first match runs, and a type matching none does nothing.
                when {
                    health.type?.lowercase().equals(BannerType.DEAL.type?.lowercase(), true) -> {
                        b.activity?.let { activity ->
                            val navigation = JSONObject().put("DeeplinkInfo", AppUtils.buildDeepLink("deal", health.coupon?.id.toString())).toString()
                            DeepLinkHelper.DeepLinkRouter.handle(
                                navigation, b.preferenceHelper.getBankId(), b,
                                activity.supportFragmentManager, b.viewLifecycleOwner, true, ""
                            )
                        }
                    }

                    health.type?.lowercase().equals(BannerType.KEYWORD.type?.lowercase(), true) -> {
                        AppUtils.openKeywordSearch(b.activity?.supportFragmentManager, health.keyword)
                    }

                    health.type?.lowercase().equals(BannerType.STORE.type?.lowercase(), true) -> {
                        b.activity?.supportFragmentManager?.let {
                            // Same routing as deals, but keyed by store and the store's siteID.
                            val navigation = JSONObject().put("DeeplinkInfo", AppUtils.buildDeepLink("store", health.store?.siteID.toString())).toString()
                            DeepLinkHelper.DeepLinkRouter.handle(
                                navigation, b.preferenceHelper.getBankId(), b,
                                it, b.viewLifecycleOwner, true, ""
                            )
                        }
                    }

                    health.type?.lowercase().equals(BannerType.GIFTCARD.type?.lowercase(), true) -> {
                        health.giftcard?.let {
                            // A productId of 0 opens nothing.
                            if (it.productId != 0) {
                                // Adds the buy-now screen on top of parentContainer rather than
                                // replacing it, and records it on the back stack under the class's
                                // simple name so Back returns here.
                                b.activity?.supportFragmentManager?.let { viewModel ->
                                    viewModel.beginTransaction()
                                        .add(
                                            R.id.parentContainer,
                                            GiftCardBuyNowFragment.newInstance(
                                                it,
                                                true
                                            ),
                                            GiftCardBuyNowFragment::class.simpleName
                                        )
                                        .addToBackStack(GiftCardBuyNowFragment::class.simpleName).commit()
                                }
                            }
                        }
                    }

                    health.type?.lowercase().equals(BannerType.HYPERLINK.type?.lowercase(), true) -> {
                        // Null or empty hyperlinks are ignored; otherwise the link opens with the
                        // offer page name, this item's id and its browser type.
                        if (!health.hyperLink.isNullOrEmpty()){
                            LinkNavigator.Launcher.openProductLinkWithDefaults(
                                b,
                                PageName.OFFER.page,
                                R.id.parentContainer,
                                b.requireActivity().supportFragmentManager,
                                health.id,
                                health.hyperLink,
                                health.browserType
                            )
                        }
                    }
                }
            }
            3 -> {
                val fragment = target as GiftCardFragment
                /** Gift Cards */
                fragment.giftCards.clear()
                fragment.adapter.notifyDataSetChanged()

                if ((p1 as List<*>).isNotEmpty()) {
                    // Keeps only categories whose categoryId equals catId and flattens their card
                    // lists into one. Example: two matching categories with 2 and 3 cards give 5
                    // cards.
                    fragment.giftCards.addAll((p1 as List<CHEGTopGiftCards>).filter { it.categoryId == fragment.catId }
                        .map { it.giftCardDetails }.flatten())
                }


                // Submits a copy, so later clear or addAll calls on giftCards leave the submitted
                // list unchanged.
                fragment.adapter.submitList(fragment.giftCards.toList())
                fragment.adapter.notifyDataSetChanged()

                // Footer and list are shown exclusively: the footer appears only when no cards
                // remain.
                if (fragment.giftCards.toList().isNotEmpty()) {
                    UiUtils.hideView(fragment.binding.footerView)
                    UiUtils.showView(fragment.binding.recyclerView)
                } else {
                    UiUtils.showView(fragment.binding.footerView)
                    UiUtils.hideView(fragment.binding.recyclerView)
                }
            }
            4 -> {
                val fragment = target as BestDealFragment
                // The loading view is hidden whatever the result.
                UiUtils.hideView(fragment.binding.loadingBinding.root)

                // A non-empty result replaces offers; an empty one leaves offers untouched and
                // only shows the empty state.
                if ((p1 as List<*>).isNotEmpty()) {
                    fragment.offers.clear()
                    fragment.offers.addAll(p1 as List<CHEGOffer>)
                    fragment.offersAdapter?.notifyDataSetChanged()
                    UiUtils.hideView(fragment.binding.emptyResultBinding.root)
                    UiUtils.hideView(fragment.binding.errorBinding.root)
                    UiUtils.showView(fragment.binding.recyclerView)
                } else {
                    UiUtils.showView(fragment.binding.emptyResultBinding.root)

                    fragment.viewStateHelper.setEmptyState(
                        R.drawable.ic_cheg_no_result,
                        "no_best_deals",
                        fragment.getString(R.string.cheg_no_result),
                        null,
                        fragment.binding.emptyResultBinding.title,
                        fragment.binding.emptyResultBinding.logo,
                        null
                    )

                    UiUtils.hideView(fragment.binding.errorBinding.root)
                    UiUtils.hideView(fragment.binding.recyclerView)
                }
                // For non-deal pages the title is the first offer's category; offers[0] is read
                // only when p1 is non-empty, and by then offers holds p1, so it is p1's first
                // item.
                if (fragment.pageType != "deal") {
                    // Update screenName or categoryName here
                    fragment.binding.titleView.text =
                        if ((p1 as List<CHEGOffer>).isEmpty()) fragment.resources.getString(R.string.cheg_offers) else fragment.offers[
                            0
                        ].category
                } else {
                    fragment.landingActivity.setToolbarTitle(fragment.resources.getString(R.string.cheg_offers))
                }
            }
            5 -> {
                val fragment = target as StoreListFragment
                // Only true hides the content and list; false leaves visibility unchanged.
                if ((p1 as Boolean)) {
                    fragment.binding?.contentInclude?.root?.visibility = View.GONE
                    fragment.binding?.recyclerView?.visibility = View.GONE
                }
            }
            6 -> {
                val fragment = target as GiftCardBuyNowFragment
                val giftsubmitResponse = p1 as CHEGGiftCardSubmitResponse
                // Busy state is set for every response; only a status of complete, in any letter
                // case, navigates on.
                fragment.viewModel.setBusy()
                when (giftsubmitResponse.status.lowercase()) {
                    "complete" -> {
                        fragment.navigateToOrderComplete("complete")
                    }
                }
            }

            7 -> {
                val b = target as com.payu.ui.viewmodel.n
                val upiId = p1 as String
                // Keeps the text of Y before the first '@', or all of it if there is none, and
                // prepends it to the incoming string. Example: "abc@x" and "@y" give "abc@y".
                val discount = b.Y?.toString()?.substringBefore('@')
                b.X.value = discount.toString() + upiId
            }

            else -> {
                // Reached for any branch other than 0 to 7; a null argument is handled like an
                // empty list.
                val b = target as b0
                val quickOptionsModel = p1 as QuickOptionsModel?

                b.s.value = true
                // K0 is set true here and back to false after the K and L calls, bracketing them.
                b.K0.value = true

                // A null model, null list or empty list sets H to null; otherwise the list is
                // stored in n1_2 and H gets l's result for it.
                if (quickOptionsModel?.quickOptionsList.isNullOrEmpty()) {
                    b.H.value = null
                } else {
                    quickOptionsModel?.quickOptionsList?.let { b.n1_2 = it }
                    b.H.value = b.l(quickOptionsModel?.quickOptionsList)
                }

                // K receives the recommended list and L the quick list even when either is null.
                b.K(quickOptionsModel?.recommendedOptionsList)
                b.L(quickOptionsModel?.quickOptionsList)

                b.K0.value = false
                // M runs last, after K0 is false again.
                b.M()
            }
        }
    }

    companion object {
        /** Branch of the health screen's clicks (HealthFilterFragment). */
        const val HEALTH_FRAGMENT = 2
    }
}
