/*
 * Routes asynchronous results into several screens, with the constructor's type code choosing both
 * the screen and the update. invoke handles the badge count (0), input-error clearing (3) and the
 * user-info response (any other code) itself. It passes list results for codes 1, 2 and 4 to
 * applyList, which fills the matching fragment's list and views. Every branch casts the held
 * Fragment to the class its code expects, so the fragment and type paired at construction must
 * match or the cast throws.
 */
package com.renvalio.compare

import androidx.fragment.app.Fragment
import com.zenneto.nammametro.Activity.ActionDispatchClickListener
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.giftcard.CHEGUserInfoResponse
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.redeem.CHEGCoupon
import com.renvalio.compare.rewards.RewardBottomSheet
import com.renvalio.compare.utils.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultCallback(
    private val fragment: Fragment,
    private val type: Int,
) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (type) {
            // item count badge
            0 -> {
                // The count is written to the badge even when it is zero, and only visibility
                // depends on it: 3 shows "3", while 0 hides the view but still sets "0".
                val count = data as Int
                if (count > 0) {
                    UiUtils.showView((fragment as GiftCardBuyNowFragment).binding.reportText)
                } else {
                    UiUtils.hideView((fragment as GiftCardBuyNowFragment).binding.reportText)
                }
                (fragment as GiftCardBuyNowFragment).binding.reportText.text = count.toString()
            }
            // gift cards
            1 -> applyList(data as List<*>)
            // banners
            2 -> applyList(data as List<*>)
            // clear the input error once text is entered
            3 -> if ((data as String).length > 0) (fragment as SendGcBottomSheet).binding.secondInputLayout.error = ""
            // coupon details
            4 -> applyList(data as List<*>)
            // user info
            else -> {
                // Any response, whatever its status, re-enables the submit button at full opacity,
                // so after a failed status the button works again and the sheet stays open.
                val res = data as CHEGUserInfoResponse
                (fragment as SaveGiftCardBottomSheet).binding.submitButton.isEnabled = true
                (fragment as SaveGiftCardBottomSheet).binding.submitButton.alpha = 1.0f
                // The server message, if there is one, is shown as a toast only while the sheet
                // still has a context.
                res.message?.let {
                    (fragment as SaveGiftCardBottomSheet).context?.let { it1 -> UiUtils.showToast(it1, it) }
                }
                // The sheet closes only when status is true.
                if (res.status) {
                    (fragment as SaveGiftCardBottomSheet).dismiss()
                }
            }
        }
    }

    /**
     * Takes the same type code as invoke, and codes other than 1, 2 and 4 do nothing here. Codes 1
     * and 4 skip a null or empty list, while code 2 replaces the banners with whatever arrives, so
     * an empty list clears them.
     */
    fun applyList(list: List<*>?) {
        when (type) {
            1 -> {
                if (!list.isNullOrEmpty()) {
                    (fragment as StoreOffersFragment).giftCards.clear()
                    (fragment as StoreOffersFragment).giftCards.addAll(list as Collection<GiftCard>)
                    (fragment as StoreOffersFragment).adapter.notifyDataSetChanged()
                    // The title appears only once cards arrive, and an empty result leaves the
                    // previous cards and title unchanged.
                    UiUtils.showView((fragment as StoreOffersFragment).binding.titleText)
                }
            }
            2 -> {
                (fragment as StoreListFragment2).banners.clear()
                (fragment as StoreListFragment2).banners.addAll(list as Collection<CHEGBanner>)
                StoreSearchFragment::class.simpleName
                // Places the banner page in the frameBanner container through the fragment's child
                // manager, passing the store page name and the banners just stored.
                UiUtils.showPageWithBanners(
                    ViewIds.frameBanner,
                    (fragment as StoreListFragment2).childFragmentManager,
                    PageName.STORE.page,
                    (fragment as StoreListFragment2).banners
                )
                UiUtils.showView((fragment as StoreListFragment2).binding.titleText)
            }
            4 -> {
                // Only the first coupon is used. After the sheet is filled, a coroutine on the
                // main dispatcher runs the auto-redeem task, and its job is kept in pendingJob on
                // the sheet.
                if (!list.isNullOrEmpty()) {
                    (fragment as RewardBottomSheet).coupon = list[0] as CHEGCoupon
                    (fragment as RewardBottomSheet).redeemCode = (fragment as RewardBottomSheet).coupon.couponCode.toString()
                    (fragment as RewardBottomSheet).binding.actionButton.setOnClickListener(ActionDispatchClickListener(fragment as RewardBottomSheet, 1, (fragment as RewardBottomSheet).coupon))
                    // Hides the header and shows the root and content layouts in its place once
                    // coupon data is available.
                    com.google.android.gms.common.wrappers.ViewHelpers.hide((fragment as RewardBottomSheet).binding.headerLayout)
                    UiUtils.showView((fragment as RewardBottomSheet).binding.rootLayout)
                    UiUtils.showView((fragment as RewardBottomSheet).binding.contentLayout)
                    (fragment as RewardBottomSheet).binding.offerSubtitleView.text = (fragment as RewardBottomSheet).coupon.siteName
                    // Expiry text is set only when an end date exists; otherwise the view keeps
                    // its earlier text.
                    if (!(fragment as RewardBottomSheet).coupon.endDate.isNullOrEmpty()) {
                        (fragment as RewardBottomSheet).binding.priceTextView.text = (fragment as RewardBottomSheet).coupon.formattedExpiryDate
                    }
                    // Coupon details, redeem steps and terms arrive as HTML and are turned into
                    // plain text below, and a null field sets that view's text to null.
                    val item = (fragment as RewardBottomSheet).coupon
                    (fragment as RewardBottomSheet).binding.offerTitleView.text = item.title
                    // Images load only from non-empty URLs, and DiskCacheStrategy.ALL makes Glide
                    // cache both the source and the transformed image on disk.
                    if (!item.couponImage.isNullOrEmpty()) {
                        com.bumptech.glide.Glide.with((fragment as RewardBottomSheet).requireContext())
                            .load(item.couponImage)
                            .placeholder(DrawableResources.sc_detail_placeholder)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into((fragment as RewardBottomSheet).binding.bannerImageView)
                    }
                    if (!item.logo.isNullOrEmpty()) {
                        com.bumptech.glide.Glide.with((fragment as RewardBottomSheet).requireContext())
                            .load(item.logo)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                            .into((fragment as RewardBottomSheet).binding.productImageView)
                    }
                    (fragment as RewardBottomSheet).binding.featureTitleView.text = item.couponCode
                    (fragment as RewardBottomSheet).binding.titleView.text = item.couponDetails?.let { androidx.core.text.HtmlCompat.fromHtml(it, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
                    (fragment as RewardBottomSheet).binding.subtitleView.text = item.redeemSteps?.let { androidx.core.text.HtmlCompat.fromHtml(it, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
                    (fragment as RewardBottomSheet).binding.expiryView.text = item.termsAndConditions?.let { androidx.core.text.HtmlCompat.fromHtml(it, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
                    (fragment as RewardBottomSheet).pendingJob = CoroutineScope(Dispatchers.Main).launch {
                        (fragment as RewardBottomSheet).runDelayedTaskForAutoRedeem()
                    }
                }
            }
        }
    }
}
