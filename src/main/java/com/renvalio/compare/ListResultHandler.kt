/*
 * Routes the result of a data request into one of several fragments, and the integer kind decides
 * both the fragment type the owner is cast to and how the result is read. invoke handles kinds 4
 * and 6 itself, because their result is not a list, and passes every other result to run as a
 * list. run then copies the list into the fragment's fields or view binding and refreshes its
 * views, and most branches read only the first element. Any kind that run does not match goes to
 * the gift card voucher branch. The owner must be the fragment type its kind expects, or the cast
 * throws.
 */
package com.renvalio.compare

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.bestdeal.BestDealFilter
import com.renvalio.compare.network.model.notifications.CHEGNotifications
import com.renvalio.compare.network.model.redeem.CHEGReward
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher
import com.renvalio.compare.network.model.search.CHEGOfferTc
import com.renvalio.compare.rewards.MyRewardsFragment
import com.renvalio.compare.rewards.RedeemFragment
import com.renvalio.compare.rewards.RewardsFragment
import com.renvalio.compare.utils.UiUtils
import com.zenneto.nammametro.Activity.ActionRunnable

/**
 * Element types are erased, so the list casts below check nothing; a wrong element type surfaces
 * only when an element is read.
 */
@Suppress("UNCHECKED_CAST")
class ListResultHandler(val owner: Fragment, val kind: Int) : (Any?) -> Unit {
    // Shared result callback; 'kind' selects the owning fragment and what the result holds.
    fun run(list: List<*>) {
         when (kind) {
            0 -> {
                val f = owner as HomeFragment
                // The list is replaced rather than appended to, so the fragment holds only the
                // latest notifications.
                f.notifications.clear()
                f.notifications.addAll(list as List<CHEGNotifications>)
                if (f.notifications.isNotEmpty()) {
                    for (chegNotifications in f.notifications) {
                        // Lowercasing makes "Cashback" and "CASHBACK" match as well.
                        if (chegNotifications.notificationType.lowercase() == "cashback") {
                            // Any cashback entry triggers the popup for the first notification
                            val cb = f.notifications[0]
                            val popupDialog = NotificationPopupDialogFragment()
                            val args = Bundle()
                            args.putParcelable("Notifications", cb)
                            popupDialog.arguments = args
                            popupDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.DismissDialog)
                            // The break means at most one popup per result, even when several
                            // entries are cashback.
                            popupDialog.show(f.childFragmentManager, InterstitialBannerFragment::class.java.name)
                            break
                        }
                    }
                }
            }
            1 -> {
                val f = owner as StoreDetailBottomSheet
                UiUtils.hideView(f.binding.progressBar)
                // An empty result only hides the progress bar, and the retry button and earlier
                // content stay as they were.
                if (list.isNotEmpty()) {
                    val tc = list[0] as CHEGOfferTc
                    f.siteName = tc.siteName
                    f.offer = tc.offerTitle
                    f.tcId = tc.id
                    UiUtils.hideView(f.binding.retryButton)
                    // webContent is rebuilt from empty each time. With both fields empty it stays
                    // empty, and with only terms it starts with the line break before the terms
                    // heading.
                    f.webContent = ""
                    if (!tc.offerDescription.isNullOrEmpty()) {
                        f.webContent += "<h3>Rewards rates</h3>" + tc.offerDescription
                    }
                    if (!tc.termsAndConditions.isNullOrEmpty()) {
                        f.webContent += "</br><p><h3>Rewards terms & conditions</h3></p>" + tc.termsAndConditions
                    }
                    f.setupContent()
                }
            }
            2 -> {
                val f = owner as SearchResultsFragment
                f.banners.clear()
                f.banners.addAll(list as List<CHEGBanner>)
                // Banners are shown even when the result is empty, in which case the cleared list
                // is passed.
                UiUtils.showPageWithBanners(R.id.frameBanner, f.childFragmentManager, BannerPage.SEARCH.page, f.banners)
            }
            3 -> {
                if (list.isNotEmpty()) {
                    val f = owner as BestDealFilterFragment
                    f.allFilters.clear()
                    f.allFilters.addAll((list as List<BestDealFilter>).toList())
                    val filters = f.allFilters

                    // Every fetched filter is unselected first, so only matches against the view
                    // model's current selection end up selected.
                    for (i in filters.indices) {
                        filters[i].isSelected = false
                    }

                    val vm = f.viewModel

                    for (j in vm.selectedFilters.indices) {
                        for (k in filters.indices) {
                            // A match needs both value and type equal. A saved selection of type
                            // A, value 1 marks a fetched filter of type A, value 1, but not one of
                            // type B, value 1.
                            if (vm.selectedFilters[j].filterValue == filters[k].filterValue &&
                                vm.selectedFilters[j].filterType == filters[k].filterType) {
                                filters[k].isSelected = true
                            }
                        }
                    }

                    // Relies on at least one filter type being selected. The first selected type
                    // decides the visible filters: those whose filterType equals its filterName.
                    val selectedType = f.filterTypes.filter { it.isSelected }[0]
                    f.selectedFilters.clear()
                    f.selectedFilters.addAll(filters.filter { it.filterType == selectedType.filterName })
                    f.filterAdapter.notifyDataSetChanged()
                    // Counts are updated after the adapter refresh, from the selection state set
                    // above.
                    BestDealFilterFragment.updateFilterCounts(f)
                }
            }
            5 -> {
                val f = owner as MyRewardsFragment
                val binding = f.binding
                UiUtils.showView(binding.container)
                // An empty result shows 0 for both balance and earnings.
                if (list.isEmpty()) {
                    binding.titleView.text = "0"
                    binding.subtitleView.text = "0"
                } else {
                    val reward = list[0] as CHEGReward
                    // A null balance passes the != 0.0 test, and the let then yields null for the
                    // text.
                    if (reward.walletBalance != 0.0) {
                        UiUtils.showView(binding.emptyText)
                        binding.titleView.text = reward.walletBalance?.let { UiUtils.formatPrice(it) }
                    } else {
                        UiUtils.hideView(binding.emptyText)
                        binding.titleView.text = "0"
                    }
                    if (reward.totalEarnings != 0.0) {
                        binding.subtitleView.text = reward.totalEarnings?.let { UiUtils.formatPrice(it) }
                    } else {
                        binding.subtitleView.text = "0"
                    }
                }
            }
            7 -> {
                val f = owner as RedeemFragment
                val binding = f.binding
                UiUtils.showView(binding.iconView)
                // This early return leaves availablePoints unchanged.
                if (list.isEmpty()) {
                    binding.titleText.text = "0"
                    return
                }
                val reward = list[0] as CHEGReward
                if (reward.walletBalance != 0.0) {
                    // availablePoints changes only for a non-null, non-zero balance, so a zero
                    // balance keeps any earlier value.
                    reward.walletBalance?.let { f.availablePoints = it.toDouble() }
                    binding.titleText.text = reward.walletBalance?.let { UiUtils.formatPrice(it) }
                } else {
                    binding.titleText.text = "0"
                }
            }
            else -> {
                val f = owner as GiftCardBuyNowFragment
                if (list.isNotEmpty()) {
                    val voucher = list[0] as CHEGVoucher
                    f.voucher = voucher
                    f.binding.discountAmountText.text = "\"${voucher.couponCode}\" applied"
                    f.binding.discountAmountText.setTextColor(f.resources.getColor(R.color.chegGiftcardText))
                    f.binding.favoriteImage.setImageResource(R.drawable.ic_voucher_selected)
                    UiUtils.hideView(f.binding.reportText)
                    UiUtils.hideView(f.binding.shareText)
                    f.binding.storeHoursText.visibility = View.VISIBLE
                    // If sendRequest or its custom part is null, the code is not stored there, yet
                    // couponApplied still becomes true.
                    f.sendRequest?.custom?.couponCode = voucher.couponCode
                    f.couponApplied = true
                } else {
                    f.couponApplied = false
                    // An invalid coupon replaces any earlier voucher with an empty one.
                    f.voucher = CHEGVoucher()
                    UiUtils.showSnackbar(f.binding.coordinatorLayout, "Invalid coupon!")
                    UiUtils.showView(f.binding.notifyLayout)
                }
                // This runs in both branches, after voucher and couponApplied are set, so it sees
                // the current state.
                f.updateAmount()
            }
        }
    }

    override fun invoke(result: Any?) {
        if (kind == 4) {
            val scratchCard = result as CHEGScratchCard
            val f = owner as RewardsFragment
            // isActive is cleared before the dialog is shown, so results arriving while it is
            // false show no further dialog.
            if (f.isActive){
                f.isActive = false
                f.showScratchCardDialog(scratchCard)
                // After 2000 ms on the main thread, api is called again, and ActionRunnable with 8
                // and the fragment runs after the same delay on a separate Handler.
                Handler(Looper.getMainLooper()).postDelayed({
                    (owner as RewardsFragment).api()
                }, 2000)
                Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(8, f), 2000)
            }
            return
        }
        if (kind == 6) {
            val f = owner as FeedbackFragment
            Toast.makeText(
                f.context,
                "Feedback sent",
                Toast.LENGTH_SHORT
            ).show()
            // The back stack is popped after the toast, and nothing is popped when the fragment
            // has no activity.
            f.activity?.supportFragmentManager?.popBackStack()
            return
        }

        // All remaining kinds expect a list, and a non-list result fails this cast.
        run(result as List<*>)
    }
}
