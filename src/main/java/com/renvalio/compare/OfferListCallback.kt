/*
 * Delivers a loaded list to one of three offer fragments, chosen by callbackType, and updates that
 * fragment's views and state. The result arrives as Any and is cast to the type the chosen branch
 * expects, so a mismatched result or target fragment throws ClassCastException. Type 0 builds the
 * category pager once, type 1 refilters local offers by page type, and any other value shows or
 * hides the gift-card purchase views.
 */
package com.renvalio.compare

import androidx.fragment.app.Fragment
import com.zenneto.nammametro.Activity.CallbackDispatcher
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.network.model.offers.CHEGCategoriedOffer
import com.renvalio.compare.network.model.offers.CHEGCategoryTab
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Function1 callbacks that deliver list results to offer fragments.
 *
 * callbackType 0 = OfferPagerFragment: update ViewPager with category offers
 * callbackType 1 = LocalOffersFragment2: update RecyclerView with offers list
 * any other callbackType = GiftCardBuyNowFragment: handle gift card result
 */
class OfferListCallback(
    private val target: Fragment,
    private val callbackType: Int
) : Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (callbackType) {
            0 -> {
                // OfferPagerFragment category callback
                val fragment = target as OfferPagerFragment
                // The loading view is hidden before any check, so it disappears even when tabs
                // already exist or the list is empty.
                fragment.binding.includedLoading.let { com.google.android.gms.common.wrappers.ViewHelpers.hide(it) }
                val list = result as List<CHEGCategoriedOffer>
                // Pager setup runs only while no tabs exist; a later result that arrives with tabs
                // already present is ignored, so tabs and listeners are not added a second time.
                if (fragment.categoryTabs.isEmpty()) {
                    if (list.isNotEmpty()) {
                        fragment.categoriedOffers.addAll(list)
                        fragment.categoryTabs.clear()
                        list.forEach {
                            fragment.categoryTabs.add(CHEGCategoryTab(it.categoryId, it.categoryName, it.categoryCircularLogo))
                        }
                        // The adapter gets tabs with duplicate categoryIds removed, while
                        // categoryTabs keeps every entry; two offers that share category 5 yield
                        // one page.
                        fragment.pagerAdapter = OffersPagerAdapter(
                            fragment.childFragmentManager,
                            fragment.lifecycle,
                            ArrayList(fragment.categoryTabs.distinctBy { it.categoryId })
                        )
                        fragment.binding.pager.adapter = fragment.pagerAdapter
                        fragment.binding.pager.orientation = androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
                        fragment.binding.pager.offscreenPageLimit = androidx.viewpager2.widget.ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                        fragment.binding.tabLayout.addOnTabSelectedListener(com.renvalio.compare.TabSelectedListener(fragment))
                        TabLayoutMediator(fragment.binding.tabLayout, fragment.binding.pager, CallbackDispatcher(3, fragment)).attach()
                        fragment.binding.pager.registerOnPageChangeCallback(PageSelectedCallback(fragment))
                        val shimmer = fragment.binding.includedLoading
                        shimmer.errorImage.cancelAnimation()
                        com.google.android.gms.common.wrappers.ViewHelpers.hide(shimmer)
                        // A stored tabIndex is applied only when it lies in 0 until itemCount; for
                        // example, index 3 with 3 pages is skipped and the pager stays on page 0.
                        if (fragment.tabIndex >= 0 && fragment.pagerAdapter != null &&
                            fragment.tabIndex < fragment.pagerAdapter!!.itemCount) {
                            fragment.binding.pager.currentItem = fragment.tabIndex
                        }
                        UiUtils.showView(fragment.binding.pager)
                    } else {
                        UiUtils.hideView(fragment.binding.pager)
                    }
                }
            }
            1 -> {
                // LocalOffersFragment2 offers callback
                val fragment = target as LocalOffersFragment2
                val list = result as List<CHEGLocalOffers>
                fragment.offers!!.clear()
                // Only offers whose status equals pageType, ignoring case, are kept; the list is
                // cleared first so that earlier results do not pile up.
                fragment.offers!!.addAll(list.filter { it.status.equals(fragment.pageType, true) })
                if (fragment.offers!!.isEmpty()) {
                    UiUtils.showView(fragment.binding.emptyResultLayout.root)
                    UiUtils.hideView(fragment.binding.recyclerView)
                } else {
                    UiUtils.hideView(fragment.binding.emptyResultLayout.root)
                    UiUtils.showView(fragment.binding.recyclerView)
                }
                // The adapter is notified after offers is rebuilt, because the list is changed in
                // place rather than resubmitted.
                fragment.adapter?.notifyDataSetChanged()
                val shimmer = fragment.binding.loadingLayout
                com.google.android.gms.common.wrappers.ViewHelpers.hide(shimmer)
            }
            else -> {
                // GiftCardBuyNowFragment gift card callback
                val fragment = target as GiftCardBuyNowFragment
                val list = result as List<*>
                UiUtils.hideView(fragment.binding.headerLayout.root)
                // Only the first gift card is used; an empty result hides the footer and the
                // action button and shows the divider instead.
                if (list.isNotEmpty()) {
                    fragment.giftCard = list[0] as GiftCard
                    fragment.setupViews()
                    UiUtils.hideView(fragment.binding.divider)
                    UiUtils.showView(fragment.binding.footerWrapper)
                } else {
                    UiUtils.showView(fragment.binding.divider)
                    UiUtils.hideView(fragment.binding.footerWrapper)
                    UiUtils.hideView(fragment.binding.actionButton)
                }
            }
        }
    }
}
