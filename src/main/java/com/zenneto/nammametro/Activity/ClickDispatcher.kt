/*
 * Runs the response to a click, with the branch chosen by actionId. Each branch casts
 * targetActivity to the type it expects, so an instance only works when its id is paired with a
 * target of that type. If the pairing is wrong, the cast throws ClassCastException when the click
 * happens. A branch may change state on the target (LiveData values, filter flags, whether a view
 * is enabled), open another screen or sheet, save an analytics event, or drive the payment
 * checkout view models. Branches 5 and 6 disable their view and post a runnable to the main looper
 * 1500 ms later, and branch 7 runs its work in the fragment's lifecycle scope.
 */
package com.zenneto.nammametro.Activity

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenneto.nammametro.ActivityTaWallet.TAWalletStatements
import com.zenneto.nammametro.Adapters.RewardsAdapter
import com.zenneto.nammametro.Utils.AppConfig
import com.zenneto.nammametro.Utils.AppUtils
import com.renvalio.compare.ActionId
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.AnnouncementBannerFragment
import com.renvalio.compare.BannerFragment
import com.renvalio.compare.CouponTypeBottomSheet
import com.renvalio.compare.EventName
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.RewardRateBottomSheet
import com.renvalio.compare.RewardTermsBottomSheet
import com.renvalio.compare.SearchFragment
import com.renvalio.compare.TopStoresFragment
import com.renvalio.compare.openBannerTarget
import com.renvalio.compare.utils.AppUtils.EventHelper
import com.renvalio.compare.utils.UiUtils
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.payu.base.models.PaymentType
import com.payu.ui.view.activities.CheckoutActivity
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.CPCallbackType
import com.payu.ui.SdkUiInitializer
import com.payu.otpparser.OtpParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.os.Bundle
import kotlinx.coroutines.launch

/**
 * actionId picks the branch in onClick. targetActivity holds the object that branch casts to, and
 * it may be an activity, adapter, fragment, bottom sheet or checkout view.
 */
class ClickDispatcher(
    val actionId: Int,
    val targetActivity: Any
) : View.OnClickListener {

    /**
     * Each click runs one branch. Any id outside 0 to 15 falls to the else branch, which casts the
     * target to f3.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // Google Pay button click
                val activity = targetActivity as QrPassDetailsActivitySinglePass
                // The button is hidden before the pass is handed to AppUtils.addToGooglePay, so
                // that button cannot start this branch a second time.
                activity.binding.addToWalletButton.visibility = View.GONE
                AppUtils.addToGooglePay(activity, activity.walletPass)
            }
            1 -> {
                // Passenger decrement logic in QrTicketPurchaseActivity
                val activity = targetActivity as QrTicketPurchaseActivity
                // The count never goes below AppConfig.passengerMinCount, and at the minimum the
                // click does nothing. Example: with a minimum of 1 and a count of 3, the LiveData
                // gets 2; with a count of 1 nothing changes.
                if (activity.ticket.passengerCount > AppConfig.passengerMinCount) {
                    val updated = activity.ticket.passengerCount - 1
                    activity.passengerCountLiveData.setValue(updated)
                }
            }
            2 -> {
                // Open the ticket purchase screen
                val activity = targetActivity as QrTicketsActivity
                // AppUtils.shouldHandleClick is keyed on the view id, and the same gate guards
                // branch 4.
                if (AppUtils.shouldHandleClick(view.id)) {
                    AppUtils.launchActivityAsync(activity, QrTicketPurchaseActivity::class.java)
                }
            }
            3 -> {
                // Handle date picker button click in TAWalletStatements
                val activity = targetActivity as TAWalletStatements
                // Only toDatePicker is passed to showDatePicker, so this listener only opens the
                // picker bound to that field.
                activity.showDatePicker(activity.toDatePicker)
            }
            4 -> {
                // Reward click handling in RewardsAdapter
                val reward = targetActivity as RewardsAdapter
                if (AppUtils.shouldHandleClick(view.id)) {
                    // The activity is reached through the adapter's listener, which must be a
                    // HomeScreenItemListener, or the cast throws.
                    val activity = (reward.listener as HomeScreenItemListener).host
                    // The same markup text is stored in pendingMessage and passed to
                    // AppUtils.startRequest. Editing one copy without the other makes the two
                    // differ.
                    activity.pendingMessage = "<click>https://click.renvalio.com?type=reward&id=0</click><track>https://tracking.renvalio.com/Tracker/Impression?RequestId=40001620-0000-fd00-b63f-84710c7967bb&ImpressionId=064a1eff-53c7-4f03-af51-195e7e9f636a.1718891484&UserId=TestUser208&BannerId=1471&Lid=475&Cid=470&BankName=BMRCL&AdUnitId=235&State=&Country=&City=&Timestamp=1718891484</track><browser>Custom</browser><clicktrack>https://tracking.renvalio.com/Tracker/clicks?RequestId=40000246-0802-4400-b63f-84710c7967bb&ImpressionId=c8ddb6f8-9738-46c6-9a1d-9441116b4953.1718367739&UserId=TestUser208&BannerId=1471&Lid=475&cid=470&BankName=BMRCL&clickId=58e4ddf5-b5b4-4e91-9676-62aa15336aa1.1718367739&Timestamp=1718367739</clicktrack><expiryduration>60</expiryduration><id>IB_470_457_1437</id><redirectURL></redirectURL>"
                    AppUtils.startRequest(
                        activity,
                        "<click>https://click.renvalio.com?type=reward&id=0</click><track>https://tracking.renvalio.com/Tracker/Impression?RequestId=40001620-0000-fd00-b63f-84710c7967bb&ImpressionId=064a1eff-53c7-4f03-af51-195e7e9f636a.1718891484&UserId=TestUser208&BannerId=1471&Lid=475&Cid=470&BankName=BMRCL&AdUnitId=235&State=&Country=&City=&Timestamp=1718891484</track><browser>Custom</browser><clicktrack>https://tracking.renvalio.com/Tracker/clicks?RequestId=40000246-0802-4400-b63f-84710c7967bb&ImpressionId=c8ddb6f8-9738-46c6-9a1d-9441116b4953.1718367739&UserId=TestUser208&BannerId=1471&Lid=475&cid=470&BankName=BMRCL&clickId=58e4ddf5-b5b4-4e91-9676-62aa15336aa1.1718367739&Timestamp=1718367739</clicktrack><expiryduration>60</expiryduration><id>IB_470_457_1437</id><redirectURL></redirectURL>"
                    )
                }
            }
            5 -> {
                val banner = targetActivity as AnnouncementBannerFragment
                val promotion = banner.banner
                // Calling toString on a null id yields the text "null". A banner without an id is
                // therefore still tracked, with that text as its id.
                val bannerId = (promotion?.id).toString()
                val page = PageName2.HOME_PAGE.page
                // The timestamp is local device time: year-month-day, a literal T, then hours,
                // minutes, seconds and milliseconds, with no zone. On any exception it becomes
                // empty text, and the event is still saved.
                val localTime = try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).apply {
                        isLenient = true
                    }
                    sdf.format(Date())
                } catch (e: Exception) {
                    Log.e("Exception", "" + e)
                    ""
                }
                val event = EventName.EVENT_NAME_CLICK.type
                val pageName = PageName.ANNOUNCEMENT_BANNER.page
                // The event is saved before the banner target opens, so the click is recorded even
                // if openBannerTarget throws.
                AnalyticsTracker.saveEvent(CHEGEvents(bannerId, page, localTime, event, pageName))
                // The view is disabled before openBannerTarget runs. The posted runnable fires on
                // the main looper 1500 ms later.
                banner.binding.animationView.isEnabled = false
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(androidx.emoji2.text.GeneralActionRunnable(7, banner), 1500)
                // banner.banner is read again here rather than the local promotion, but both read
                // the same property.
                openBannerTarget(banner.banner, banner.viewLifecycleOwner, banner.fragmentManager, banner)
            }

            6 -> {
                val bannerFragment = targetActivity as BannerFragment
                // This follows the pattern of branch 5. The image is disabled, a runnable with
                // code 10 is posted 1500 ms later on the main looper, and the click is tracked
                // after that.
                bannerFragment.binding.bannerImage.isEnabled = false
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(androidx.activity.ScreenActionRunnable(10, bannerFragment), 1500)
                bannerFragment.trackBannerClick()
            }
            7 -> {
                val searchFragment = targetActivity as SearchFragment
                // On the main thread: the result lists are emptied and the keyboard put away.
                searchFragment.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Main) {
                    // Because the work is launched in lifecycleScope, the coroutine is cancelled
                    // if the fragment is destroyed before it runs, and then neither call happens.
                    searchFragment.clearAdapters()
                    searchFragment.hideKeyboard()
                }
            }
            8 -> {
                // Clear coupon filters
                val bottomSheet = targetActivity as CouponTypeBottomSheet
                // Every item is unchecked before the adapter is notified, so the list redraws with
                // nothing selected. Then the filters are applied again.
                bottomSheet.filterViewModel!!.couponFilters.forEach {
                    it.isChecked = false
                }
                // The !! on filterViewModel and filterAdapter throws NullPointerException if
                // either is not yet set. applyFilters runs only after the list has been told that
                // every row changed.
                bottomSheet.filterAdapter!!.notifyDataSetChanged()
                bottomSheet.filterViewModel!!.applyFilters()
            }
            9 -> {
                // Track see all event
                val fragment = targetActivity as TopStoresFragment

                // All stores are opened before the event is saved. If the fragment has no
                // activity, a null fragment manager is passed on.
                EventHelper.openAllStores(fragment.activity?.supportFragmentManager, true)
                val id = ActionId.SEE_ALL.id
                val page1 = PageName2.HOME_PAGE.page
                val timestamp = EventHelper.getCurrentTimeStamp()
                val event = EventName.EVENT_NAME_CLICK.type
                val page3 = PageName.STORE.page
                // The event uses ActionId.SEE_ALL as its id, where branch 5 uses the banner id.
                // The arguments to CHEGEvents are in the same order in both: id, page, time,
                // event, page name.
                AnalyticsTracker.saveEvent(CHEGEvents(id, page1, timestamp, event, page3))
            }
            10 -> {
                // Dismiss bottom sheet
                val bottomSheet = targetActivity as RewardTermsBottomSheet
                bottomSheet.dismiss()
            }
            11 -> {
                // Open terms and conditions page
                val rewardTerms = targetActivity as RewardRateBottomSheet

                // The language falls back to "en" when no "lang" preference is stored.
                val currentLanguage = androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext())
                    .getString("lang", "en")

                // If the sheet has no activity, nothing opens. A null rewardOffer or siteId is put
                // into the query as the text "null".
                rewardTerms.activity?.let { activity ->
                    val url = "https://chegtermsconditionsprod.z29.web.core.windows.net?storeid=${rewardTerms.rewardOffer?.siteId}&offerid=0&language=$currentLanguage&bank=BMRCL"
                    UiUtils.openCustomTab(activity, url)
                }
            }
            12 -> {
                // Change phone number
                val checkoutActivity = targetActivity as CheckoutActivity
                // The event is logged before D(false) and S() run. When x_2 is null, the last
                // argument is null as well.
                AnalyticsUtils.logKibanaInfoEvent(
                    checkoutActivity,
                    "login_change_phone_number_clicked",
                    null,
                    checkoutActivity.x_2?.N()
                )
                checkoutActivity.D(false)
                checkoutActivity.x_2?.S()
                // lifeCycleOnDestroy runs on the current parser instance only when getInstance
                // returns one. The result of a further getInstance call is then stored in d1.
                checkoutActivity.x_2?.let { viewModel ->
                    if (OtpParser.getInstance(checkoutActivity) != null)
                        OtpParser.getInstance(checkoutActivity)?.lifeCycleOnDestroy()
                    viewModel.d1 = OtpParser.getInstance(checkoutActivity)
                }
            }
            13 -> {
                // Cancel payment, or ask for confirmation first
                val listener = targetActivity as com.payu.ui.view.customViews.h

                val viewModel = listener.c
                val backStack = listener.j
                // When c is null, the click does nothing.
                if (viewModel != null) {
                    val config = SdkUiInitializer.apiLayer?.config
                    // Exit proceeds at once only when a config exists and its
                    // showExitConfirmationOnCheckoutScreen is false. A missing config leads to the
                    // confirmation path.
                    val exitResult = config != null && !config.showExitConfirmationOnCheckoutScreen
                    if (exitResult) {
                        // The empty check keeps pop from running on an empty back stack.
                        if (backStack != null && !backStack.isEmpty()) {
                            backStack.pop()
                        }
                        // The shared API layer is reset before l_2, s and w are set and before
                        // onPaymentCancel(false) is called. The cancel event is logged in between.
                        SdkUiInitializer.apiLayer?.reset()
                        viewModel.l_2.value = true
                        viewModel.s.value = true
                        viewModel.w.value = true
                        AnalyticsUtils.logCPCallbackEventKibana(viewModel.t, CPCallbackType.Cancel)
                        val callback = SdkUiInitializer.checkoutProListener
                        callback?.onPaymentCancel(false)
                    } else {
                        // Otherwise v receives the confirmation string id paired with null, and
                        // this branch cancels nothing.
                        viewModel.v.value = Pair(com.payu.ui.f.payu_cancel_payment_confirmation, null)
                    }
                }
            }
            14 -> {
                val cardFragment = targetActivity as com.payu.ui.view.fragments.k0
                val viewModel = cardFragment.I
                if (viewModel != null) {
                    viewModel.s.value = true
                }
                cardFragment.b()
            }
            15 -> {
                // Show tooltip for expiry fields
                val handler = targetActivity as com.payu.ui.view.fragments.handlers.k
                val viewModel = handler.a
                // T0 is set before R0 receives a ToolTipModel built from two strings read through
                // U.
                viewModel.T0.value = true
                val tooltipStatus = viewModel.R0
                val expiry = viewModel.U.getString(com.payu.ui.g.payu_card_expiry)
                val expiryYear = viewModel.U.getString(com.payu.ui.g.payu_credit_card_expiry)
                tooltipStatus.value = ToolTipModel(expiry, expiryYear, null)
            }
            else -> {
                // Default - Add card button click
                val cardListFragment = targetActivity as com.payu.ui.view.fragments.f3
                // Card analytics are logged only when the fragment has an activity that is not
                // finishing. The new fragment is built and passed to s whether or not the event
                // was logged.
                cardListFragment.activity?.let {
                    if (!cardListFragment.requireActivity().isFinishing) {
                        AnalyticsUtils.logCardsL2ClickEvents(
                            cardListFragment.requireActivity().applicationContext,
                            "Add Card",
                            false
                        )
                    }
                }

                val initiatedFrom = cardListFragment.K
                // K goes into the new k0's arguments under "initiated_from".
                val cardFragment = com.payu.ui.view.fragments.k0().apply {
                    arguments = Bundle().apply {
                        putSerializable("initiated_from", initiatedFrom)
                    }
                }

                // Example: when K equals "Sodexo", m gets the fragment with "SODEXO" and
                // PaymentType.SODEXO. Any other value, null included, uses "ADD CARD" and
                // PaymentType.CARD. When s is null, nothing is passed on.
                if (cardListFragment.K == "Sodexo") {
                    cardListFragment.s?.m(cardFragment, "SODEXO", PaymentType.SODEXO)
                } else {
                    cardListFragment.s?.m(cardFragment, "ADD CARD", PaymentType.CARD)
                }
            }
        }
    }
}
