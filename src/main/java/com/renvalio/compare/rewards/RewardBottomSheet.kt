/*
 * Shows one coupon in a bottom sheet, loaded by id from the fragment arguments, and lets the user
 * copy its code and open its reward link. onCreate reads the id and logs a page event,
 * onCreateDialog keeps the dialog, and onCreateView starts the load and fills the views once
 * ScratchCardViewModel.coupons reports the coupon. The action button stays hidden until then, so
 * redeemCoupon only runs after coupon has been set. redeemCoupon logs click events, records a
 * product request and opens the link in a custom tab or a store fragment, then closes the sheet.
 */
package com.renvalio.compare.rewards

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.CouponDescriptionLoader
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.RenvalioDbHelper
import com.renvalio.compare.EventName
import com.renvalio.compare.HomeFragment
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.ProductViewModel
import com.renvalio.compare.R
import com.renvalio.compare.RewardViewModel
import com.renvalio.compare.ScratchCardViewModel
import com.renvalio.compare.WindowCallbackInterceptor
import com.renvalio.compare.databinding.OfferDetailBinding2
import com.renvalio.compare.DialogShowListener2
import com.renvalio.compare.LayoutIds
import androidx.databinding.DataBindingUtil
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest
import com.renvalio.compare.network.model.redeem.CHEGCoupon
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.RewardTrackerCoroutine
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RewardBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Inflated in onCreateView; every click handler and the coupon observer read views from it.
     */
    lateinit var binding: OfferDetailBinding2
    /**
     * Kept from onCreateDialog so that onResume can show the dialog again.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Set only by the coupons observer; reading it earlier throws, which is why the action button
     * is hidden until the first coupon arrives.
     */
    lateinit var coupon: CHEGCoupon
    /**
     * Cancelled by redeemCoupon just before the sheet is dismissed.
     */
    var pendingJob: Job? = null
    /**
     * When true, onResume shows bottomSheetDialog again.
     */
    var shouldShowDialog: Boolean = false

    /** Set once the user drags the sheet (SheetStateCallback). */
    @JvmField
    var wasDragged: Boolean = false
    lateinit var viewModel: ScratchCardViewModel
    /**
     * Starts as "0" but onCreate replaces it with the "id" argument, which can be null when
     * arguments exist without that key; the loader then gets "".
     */
    var couponId: String? = "0"
    val retryDelay: Long = 4
    /**
     * Empty until a coupon arrives; the action button copies this value to the clipboard.
     */
    var redeemCode = ""


    /**
     * Re-enables the button, then acts only when rewardUrl is non-empty. In that case it fires the
     * tracking link, logs a click with methodType and, if a parent fragment exists, opens the
     * link. The pending job is always cancelled and the sheet always dismissed, even with no URL.
     */
    fun redeemCoupon(methodType: String) {
        binding.actionButton.isEnabled = true
        binding.actionButton.alpha = 1f
        if (!coupon.rewardUrl.isNullOrEmpty()) {
            if(!coupon.trackLink.isNullOrEmpty())
            {
                val trackCode=RenvalioDbHelper(RenvalioApplication.applicationContext()).getBankId();
                val trackLink = coupon.trackLink
                // Fire-and-forget: the tracker runs on GlobalScope, so it is not cancelled when
                // this sheet is dismissed.
                GlobalScope.launch {
                    RewardTrackerCoroutine(trackLink ?: "",trackCode).execute()
                }
            }

            val event1 = CHEGEvents(
                coupon.id.toString(),
                PageName2.REWARD_BOTTOM_SHEET.page,
                AppUtils.getCurrentTimeStamp(),
                EventName.EVENT_NAME_CLICK.type,
                methodType
            )
            AnalyticsTracker.saveEvent(event1)

            // With no parent fragment the first event is still saved, but no product is recorded
            // and no page opens.
            parentFragment?.let {
                val parentContainer = R.id.parentContainer
                val homeFragment = HomeFragment::class.simpleName
                val fragmentManager = activity?.supportFragmentManager
                val browserType = coupon.browserType
                val titleValue = coupon.rewardsText
                // Scoped to the parent fragment's activity, so the inserted product is shared with
                // other users of ProductViewModel in that activity.
                val productViewModel = ViewModelProvider(it.requireActivity())
                    .get(ProductViewModel::class.java)
                val uuid = AppUtils.getUuid()
                // Fill the placeholders of the reward link
                var formattedRewardUrl= coupon.rewardUrl?.replace("uuidcheg",uuid,false)
                formattedRewardUrl = formattedRewardUrl?.replace("bankid", "BMRCL", false)
                formattedRewardUrl = formattedRewardUrl?.replace("tokenvalue", ApiClient.accessToken, false)
                val product = CHEGProductInfoRequest(
                    coupon.siteName,
                    coupon.id,
                    "",
                    "",
                    formattedRewardUrl,
                    0,
                    "0",
                    "",
                    "BMRCL",
                    "Android",
                    "Chrome",
                    0,
                    "",
                    uuid,
                    RenvalioApplication.getAppToken(),
                    RenvalioDbHelper(RenvalioApplication.applicationContext()).getBankId(),
                    methodType,
                    null,
                    null
                    )
                productViewModel.insertProduct(product)
                val event2 = CHEGEvents(
                    coupon.id.toString(),
                    PageName2.CUSTOM_BROWSER.page,
                    AppUtils.getCurrentTimeStamp(),
                    EventName.EVENT_NAME_CLICK.type,
                    "Scratchcard",
                    formattedRewardUrl,
                    uuid

                )
                AnalyticsTracker.saveEvent(event2)

                // Choice by browserType: "chrome" opens a custom tab, while null, "" or any casing
                // of "custom" (for example "CUSTOM") opens the in-app store fragment.
                if (!browserType.isNullOrEmpty() && browserType.lowercase() != "custom") {
                    it.activity?.let { activity ->
                        UiUtils.openCustomTab(activity, formattedRewardUrl)
                    }
                } else {
                    // Shows the store fragment in R.id.parentContainer through the activity's
                    // fragment manager, with the rewritten link inside CHEGStoreOffers.
                    UiUtils.showStoreFragment(
                        parentContainer,
                        fragmentManager,
                        true,
                        uuid,
                        "",
                        true,
                        CHEGStoreOffers(
                            coupon.siteId.toString(),
                            coupon.title,
                            coupon.browserType,
                            "",
                            "",
                            formattedRewardUrl

                        )
                    )
                }
            }
        }
        pendingJob?.cancel()
        dismissAllowingStateLoss()
        dismissAllowingStateLoss()
    }

    /**
     * Dispatches on view identity. Three containers each toggle one text view and swap their icon
     * between up and down: rootLayout with titleView and closeIconView, contentLayout with
     * subtitleView and logoView, footerLayout with expiryView and badgeView.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.menuIconView -> dismissAllowingStateLoss()
            binding.rootLayout -> {
                if (binding.titleView.visibility == View.VISIBLE) {
                    binding.closeIconView.setImageResource(R.drawable.ic_cheg_down_vector)
                    UiUtils.hideView(binding.titleView)
                } else {
                    binding.closeIconView.setImageResource(R.drawable.ic_cheg_up_vector)
                    UiUtils.showView(binding.titleView)
                }
            }

            binding.contentLayout -> {
                if (binding.subtitleView.visibility == View.VISIBLE) {
                    binding.logoView.setImageResource(R.drawable.ic_cheg_down_vector)
                    UiUtils.hideView(binding.subtitleView)
                } else {
                    binding.logoView.setImageResource(R.drawable.ic_cheg_up_vector)
                    UiUtils.showView(binding.subtitleView)
                }
            }

            binding.footerLayout -> {
                if (binding.expiryView.visibility == View.VISIBLE) {
                    binding.badgeView.setImageResource(R.drawable.ic_cheg_down_vector)
                    UiUtils.hideView(binding.expiryView)
                } else {
                    binding.badgeView.setImageResource(R.drawable.ic_cheg_up_vector)
                    UiUtils.showView(binding.expiryView)
                }
            }

            binding.actionButton -> {
                // The code is copied before redeeming, so with no rewardUrl this click just copies
                // the code and closes the sheet.
                context?.let { UiUtils.copyCouponCode(it, redeemCode) }
                redeemCoupon(PageName.REWARD_REDEEM.page)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes DEFAULT_STYLE together with the app bottom-sheet theme.
        setStyle(
            DEFAULT_STYLE,
            R.style.AppBottomSheetDialogTheme
        )
        val pageName = PageName2.REWARD_BOTTOM_SHEET.page
        arguments?.let {
            couponId = it.getString("id")
        }
        var startTime: String
        // The timestamp keeps milliseconds and uses Locale.ENGLISH so the digits do not depend on
        // the device locale; if formatting throws, the page event is still saved with an empty
        // start time.
        try {
            val sdf: SimpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            startTime = sdf.format(Date())

        } catch (e: java.lang.Exception) {
            Log.e("Exception", e.toString())
            startTime = ""
        }
        saveStartEvent(startTime, pageName)
    }

    private fun saveStartEvent(startTime: String, pageName: String) {
        // The id is "0" here, not the coupon id, because no coupon has been loaded yet at
        // creation.
        val startEvent =
            CHEGEvents("0", pageName, startTime, EventName.EVENT_NAME_PAGE.type, "")
        AnalyticsTracker.saveEvent(startEvent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog = dialog
        // The listener receives this fragment and the value 1.
        dialog.setOnShowListener(DialogShowListener2(this, 1))
        // The window callback is wrapped only when the dialog has a window; otherwise the dialog
        // is returned unchanged.
        dialog.window?.let { window ->
            WindowCallbackInterceptor.wrapWindowCallback(window, activity)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_reward_tab_bottom_sheet, container, false)
        val rewardViewModel = ViewModelProvider(this).get(RewardViewModel::class.java)
        viewModel = ViewModelProvider(this).get(ScratchCardViewModel::class.java)
        // Header is shown at once, while the content and the action button stay hidden until a
        // coupon is observed.
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.headerLayout)
        UiUtils.hideView(binding.scrollView)
        UiUtils.hideView(binding.actionButton)
        // Loading runs on Dispatchers.IO with the view model's errorHandler added to the context,
        // inside viewModelScope, so it is tied to the view model rather than to the view.
        viewModel.viewModelScope.launch(viewModel.errorHandler.plus(Dispatchers.IO)) {
            CouponDescriptionLoader(viewModel, couponId ?: "").load()
        }
        binding.rootLayout.setOnClickListener(this)
        binding.contentLayout.setOnClickListener(this)
        binding.footerLayout.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.menuIconView.setOnClickListener(this)
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. Each emission
        // overwrites coupon and redeemCode.
        viewModel.coupons.observe(viewLifecycleOwner) {
            // The reply is a list; its first coupon is shown, and an empty list shows nothing.
            val offer = it?.firstOrNull() ?: return@observe
            coupon = offer
            redeemCode = coupon.couponCode?.toString() ?: ""
            binding.titleView.text = coupon.title
            // Falls back to the default rewards text with siteName (or "") when couponDetails is
            // null or empty.
            binding.subtitleView.text = if (coupon.couponDetails.isNullOrEmpty()) {
                activity?.getString(R.string.cheg_default_rewards_text, coupon.siteName ?: "")
            } else {
                coupon.couponDetails
            }
            // With rewardInternal 3 and no expiry date the text is "Coupon used 3 times by you";
            // with 3 and a date it adds "Expired on" and the date; with 0 it is just the date. A
            // null rewardInternal also differs from 0L, so the let yields null and the text is
            // cleared.
            binding.expiryView.text = when {
                coupon.rewardInternal != 0L && coupon.formattedExpiryDate.isNullOrEmpty() -> {
                    coupon.rewardInternal?.let { timesUsed ->
                        "Coupon used $timesUsed times by you"
                    }
                }

                coupon.rewardInternal != 0L -> {
                    coupon.rewardInternal?.let { timesUsed ->
                        "Expired on ${coupon.formattedExpiryDate} - Coupon Used $timesUsed times by you"

                    }
                }

                else -> {
                    coupon.formattedExpiryDate
                }
            }
            binding.actionButton.setOnClickListener(this)
            // The label depends on rewardUrl. With one, the button also opens the store; without
            // one, it only copies the code and closes the sheet.
            if (!coupon.rewardUrl.isNullOrEmpty()) {
                binding.actionButton.text = activity?.getString(R.string.cheg_visit_store)
            } else {
                binding.actionButton.text = activity?.getString(R.string.cheg_copy_code)
            }
            // The banner is given R.drawable.username as an extra argument, while the logo is
            // loaded without one.
            UiUtils.loadImage(binding.bannerImageView, coupon.couponImage, R.drawable.username)
            UiUtils.loadImage(binding.productImageView, coupon.logo)
            // The content and button are revealed last, after every field they show has been
            // filled.
            UiUtils.showView(binding.scrollView)
            UiUtils.showView(binding.actionButton)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Only reached when shouldShowDialog is true; onCreateDialog has run by this point and set
        // bottomSheetDialog.
        if (shouldShowDialog)
            bottomSheetDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the expand listener with this fragment on every global layout pass of the
        // sheet's view.
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetExpandListener(this))
    }

    companion object {
        /**
         * Has the same value, 0, as DialogFragment.STYLE_NORMAL.
         */
        const val DEFAULT_STYLE: Int = 0

    }
}
