/*
 * Routes finished results back into the fragment that asked for them, with caseId choosing how the
 * untyped result is cast and applied. Case 0 binds a gift-card order, and cases 1 and 2 pass a
 * list to applyList. Case 3 takes a gift-card submit response and swaps the buy-now screen for an
 * order or failure screen, while any other id reads the result as a string for an email field.
 * Each branch casts the fragment to the type it expects, so caseId and fragment type must be
 * paired correctly when the handler is built.
 */
package com.renvalio.compare

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardSubmitResponse
import com.renvalio.compare.network.model.giftcard.ChegGiftCardOrder
import com.renvalio.compare.network.model.store.CHEGCategoryTab
import com.renvalio.compare.network.model.store.CHEGCaterogisedStore
import com.renvalio.compare.ui.LinearSpacingDecoration
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.tabs.TabLayoutMediator

/**
 * caseId is fixed at construction, and both invoke and applyList branch on it, so one instance
 * handles only one kind of result.
 */
class ResultHandler(private val fragment: Fragment, val caseId: Int) :
    Function1<Any, Unit> {
    override fun invoke(result: Any) {
        when (caseId) {
            0 -> {
                // The bare cast checks the type and smart-casts fragment for the rest of the
                // branch; a mismatched fragment throws ClassCastException.
                fragment as GiftCardOrderFragment
                val giftCardOrder = result as ChegGiftCardOrder
                // The order is kept on the fragment as well as bound to its views.
                fragment.giftCardOrder = giftCardOrder
                fragment.bindOrder(giftCardOrder)
            }
            1 -> {
                applyList(result as List<Any>)
            }
            2 -> {
                applyList(result as List<Any>)
            }
            3 -> {
                fragment as GiftCardBuyNowFragment
                val submitResponse = result as CHEGGiftCardSubmitResponse
                // The action button is made fully opaque and re-enabled whatever the status, so
                // the user can act again once a response arrives.
                fragment.binding!!.actionButton.alpha = 1f
                fragment.binding!!.actionButton.isEnabled = true
                // Status is compared ignoring case, so "Complete" or "COMPLETE" take the success
                // path and any other value takes the failure path.
                when (submitResponse.status.equals("complete", true)) {
                    true -> {
                        // Popping inclusively removes the buy-now entry and every entry above it
                        // before the order screen is added, so going back does not return to the
                        // purchase form.
                        fragment.parentManager?.popBackStack(GiftCardBuyNowFragment::class.java.simpleName, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        fragment.viewModel!!.setBusy()
                        fragment.parentManager
                            ?.let { it.beginTransaction() }
                            ?.apply {
                                val orderFragment = GiftCardOrderFragment()
                                val bundle = Bundle()
                                // The order screen gets the order id and the returned card info as
                                // arguments under the keys orderId and complete.
                                bundle.putString("orderId", fragment.orderId)
                                bundle.putParcelable("complete", submitResponse.giftCardInfo)
                                orderFragment.arguments = bundle
                                // add is used rather than replace, so the new screen is layered
                                // over whatever remains in the container after the pop.
                                add(ViewIds.parentContainer, orderFragment, GiftCardOrderFragment::class.java.simpleName)
                                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardOrderFragment::class.java, this)
                                commit()
                            }
                    }
                    else -> {
                        // The failure path also pops the buy-now entry inclusively before adding
                        // its own screen.
                        fragment.parentManager?.popBackStack(GiftCardBuyNowFragment::class.java.simpleName, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        fragment.viewModel!!.setBusy()
                        fragment.parentManager
                            ?.let { it.beginTransaction() }
                            ?.apply {
                                // The failure screen gets the order id and a ref_no argument.
                                val failFragment = GcFailFragment()
                                val bundle = Bundle()
                                bundle.putString("orderId", fragment.orderId)
                                bundle.putString("ref_no", "")
                                failFragment.arguments = bundle
                                add(ViewIds.parentContainer, failFragment, GiftCardBuyNowFragment::class.java.simpleName)
                                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardBuyNowFragment::class.java, this)
                                commit()
                            }
                    }
                }
            }
            else -> {
                // In the fallback case the result is read as a string. A non-empty string clears
                // the email field's error, while an empty string leaves any existing error in
                // place.
                fragment as SaveGiftCardBottomSheet
                val size = (result as String).length
                if (size > 0) {
                    fragment.binding!!.emailLayout.error = ""
                }
            }
        }
    }

    /**
     * Fills list screens for caseId 1 (stores by category) and for any other id (trending
     * categories). invoke calls this only for 1 and 2, so the else branch serves case 2.
     */
    fun applyList(result: List<Any>) {
        when (caseId) {
            1 -> {
                fragment as StoreListFragment2
                fragment.binding!!.headerLayout.apply {
                    com.google.android.gms.common.wrappers.ViewHelpers.hide(this)
                }
                // Tabs are built only when none exist yet. A later result that arrives after tabs
                // exist is ignored, so the store list is not appended to twice.
                when (fragment.categoryTabs!!.isEmpty()) {
                    true -> {
                        when (result.isNotEmpty()) {
                            true -> {
                                // Stores are appended, while the tabs are cleared and rebuilt with
                                // one tab per store entry.
                                fragment.storeList!!.addAll(result as List<CHEGCaterogisedStore>)
                                fragment.categoryTabs!!.clear()
                                result.forEach {
                                    fragment.categoryTabs!!
                                        .add(CHEGCategoryTab(it.categoryId, it.categoryName, it.categoryCircularLogo))
                                }
                                fragment.binding!!.apply {
                                    viewPager.adapter =
                                        CategoryTabPagerAdapter(
                                            fragment.childFragmentManager,
                                            fragment.lifecycle,
                                            ArrayList(fragment.categoryTabs!!.distinctBy { it.categoryId })
                                        )
                                    viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                                    viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                                    tabLayout.addOnTabSelectedListener(TabSelectionListener3(fragment))
                                    // The mediator links tabs to pager pages and must be attached
                                    // after the adapter is set, because attach reads the adapter
                                    // and fails without one.
                                    TabLayoutMediator(tabLayout, viewPager, TabConfigListener(0, fragment)).attach()
                                    viewPager.registerOnPageChangeCallback(PagerPageListener(fragment))
                                    fragment.binding!!.headerLayout.errorImage.cancelAnimation()
                                    com.google.android.gms.common.wrappers.ViewHelpers.hide(fragment.binding!!.headerLayout)
                                    UiUtils.showView(this.viewPager)
                                    UiUtils.hideView(this.shadowView)
                                }
                            }
                            else -> {
                                // An empty result hides the pager and shows the shadow view
                                // instead.
                                UiUtils.hideView(fragment.binding!!.viewPager)
                                UiUtils.showView(fragment.binding!!.shadowView)
                            }
                        }
                    }
                    false -> {}
                }
            }
            else -> {
                fragment as TrendingCategoriesFragment
                // Subcategories come from the fragment's full category list, matched by
                // parentCatId against the current category's id; the incoming result is not used
                // for this list.
                val trendingCaterogiesList = fragment.categoryList!!.filter { it.parentCatId == fragment.category!!.id }
                // A new adapter is created on every call and stored on the fragment before it is
                // attached to the first list.
                fragment.categoryAdapter =
                    TrendingSubCategoryAdapter(ClickHandler(TrendingCategoryClickHandler(fragment), 1))
                fragment.binding!!.apply {
                    // Checking the decoration count stops repeated calls from stacking spacing
                    // decorations on the same list.
                    when (firstList.itemDecorationCount == 0) {
                        true -> {
                            firstList.addItemDecoration(LinearSpacingDecoration(16, 16))
                        }
                        false -> {}
                    }
                    firstList.adapter = fragment.categoryAdapter
                    fragment.categoryAdapter!!.submitList(trendingCaterogiesList)
                    /* Show or Hide first list */
                    when (trendingCaterogiesList.isEmpty()) {
                        true -> {
                            UiUtils.hideView(firstList)
                        }
                        else -> {
                            UiUtils.showView(firstList)
                        }
                    }
                    // The result drives the second list. An empty result shows the footer as an
                    // empty state, and otherwise the products are replaced wholesale.
                    when (result.isEmpty()) {
                        true -> {
                            UiUtils.hideView(this.secondList)
                            UiUtils.showView(this.footerView.root)
                            fragment.optionsHelper!!.setEmptyState(
                                DrawableResources.ic_cheg_no_result,
                                "no_trending_categories",
                                fragment.getString(StringResourceIds.cheg_no_result),
                                null,
                                this.footerView.title,
                                this.footerView.logo,
                                null
                            )
                        }
                        else -> {
                            fragment.products!!.clear()
                            fragment.products!!.addAll(result as List<com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts>)
                            // notifyDataSetChanged is needed because the list behind the adapter
                            // is changed in place rather than resubmitted.
                            fragment.adapter!!.notifyDataSetChanged()
                            UiUtils.showView(this.secondList)
                            UiUtils.hideView(this.footerView.root)
                        }
                    }
                    // The header view is hidden on both paths once content or the empty state is
                    // in place.
                    UiUtils.hideView(this.headerView.root)
                }
            }
        }
    }
}
