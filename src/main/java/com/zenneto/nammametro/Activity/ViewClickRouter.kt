/*
 * Routes click events from many screens through one View.OnClickListener, with the integer caseId
 * picking which branch runs. Each branch casts the untyped target to the class that branch
 * expects, then changes views, swaps fragments, starts an intent, launches view-model work on the
 * IO dispatcher or records an analytics event. The gift card branch keeps one piece of state
 * across clicks, observedOwner, so its LiveData observers are registered only once for each view
 * lifecycle. Each caseId must be paired with a target of its branch's type, because a mismatched
 * pair fails at the cast before any work is done.
 */
package com.zenneto.nammametro.Activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.Adapters.RewardBannerBottomSheet
import com.zenneto.nammametro.R
import com.zenneto.nammametro.Utils.AppUtils
import com.renvalio.compare.ActionId
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.CompareCallback
import com.renvalio.compare.EventName
import com.renvalio.compare.GiftCardBuyNowFragment
import com.renvalio.compare.GiftCardProcessingDialog
import com.renvalio.compare.GiftCardTermsDialog
import com.renvalio.compare.LiveDataObserverWrapper
import com.renvalio.compare.NotificationPopupDialogFragment
import com.renvalio.compare.OffersFragment
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.PaymentResultCallback
import com.renvalio.compare.ResultHandler
import com.renvalio.compare.StyleResourceIds
import com.renvalio.compare.ViewIds
import com.renvalio.compare.contactus.CHEGContactUsActivity
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.rewards.MyRewardsFragment
import com.renvalio.compare.rewards.RedeemFragment
import com.renvalio.compare.utils.UiUtils
import com.payu.base.models.PayUBeneficiaryVerificationMode
import com.payu.custombrowser.Bank
import com.payu.ui.model.widgets.ViewToolTip
import com.payu.ui.view.activities.CheckoutActivity
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared click listener; [caseId] selects which handler runs against [target].
 */
class ViewClickRouter(val caseId: Int, val target: Any) : View.OnClickListener {

    /**
     * Holds the viewLifecycleOwner that case 9 last registered observers for. It is compared by
     * reference, so a recreated fragment view, which gets a new owner, receives fresh observers.
     * Repeated clicks on the same view skip registration and do not stack duplicate observers.
     */
    private var observedOwner: LifecycleOwner? = null

    /**
     * The when is checked on every click against the caseId fixed at construction. A target that
     * is not the branch's expected class throws ClassCastException, and any caseId not listed
     * falls through to the else branch.
     */
    override fun onClick(view: View) {
        when (caseId) {

            0 -> {
                val a = target as PaymentOptionsActivity
                // Both radios are set by hand, so exactly one of the pair is checked after this
                // click, whatever the previous state was.
                a.radio_payu.isChecked = true
                a.radio_wallet.isChecked = false
            }

            1 -> {
                val a = target as QrTicketPurchaseActivity
                // selectionType has to be set before validateAndProceed runs, because that call
                // reads the activity's current state.
                a.selectionType = 2
                a.validateAndProceed()
            }

            2 -> {
                val a = target as TopUpScreen
                a.onBackPressed()
            }

            3 -> {
                val a = target as UserProfile
                // The fragment swap happens only when AppUtils.shouldHandleClickId accepts this
                // view's id; otherwise the click has no effect.
                if (AppUtils.shouldHandleClickId(view.id)) {
                    a.appDetailsLayout.visibility = View.GONE
                    val userDetailsFragment = UserDetailsFragment()
                    val transaction = a.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.myContainerUserLayout, userDetailsFragment, null)
                    // Adding to the back stack lets a back press undo the replace. It does not
                    // restore appDetailsLayout's visibility, which is set outside the transaction.
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }

            4 -> {
                val a = target as RewardBannerBottomSheet
                a.dismiss()
                // rewardLink is passed to AppUtils.startRequest as-is, after the sheet has been
                // asked to dismiss.
                AppUtils.startRequest(a.requireContext(), a.rewardLink)
            }

            5 -> {
                val a = target as OffersFragment
                // The side panel is hidden and the header shown for every pageType. Only "store"
                // triggers a fetch by storeId, and only "category" or "deals" trigger a fetch by
                // categoryId; any other pageType just swaps the panels.
                a.binding.sideBinding.root.visibility = View.GONE
                com.google.android.gms.common.wrappers.ViewHelpers.show(a.binding.headerBinding)

                if (a.pageType == "store") {
                    val viewModel = a.viewModel
                    // The id is copied into a local on the main thread, so the IO coroutine uses
                    // the value that was current at click time.
                    val storeId = a.storeId
                    // The view model's exceptionHandler is added to the IO dispatcher context, so
                    // exceptions thrown by the fetch are passed to that handler.
                    viewModel.viewModelScope.launch(viewModel.exceptionHandler + kotlinx.coroutines.Dispatchers.IO) {
                        viewModel.fetchStoreOffers(storeId)
                    }
                } else if (a.pageType == "category" || a.pageType == "deals") {
                    val viewModel = a.viewModel
                    val categoryId = a.categoryId
                    viewModel.viewModelScope.launch(viewModel.exceptionHandler + kotlinx.coroutines.Dispatchers.IO) {
                        viewModel.fetchCategoryOffers(categoryId)
                    }
                }
            }

            6 -> {
                val a = target as NotificationPopupDialogFragment
                // dismissAllowingStateLoss lets the dismissal go ahead even after the host's state
                // has been saved.
                a.dismissAllowingStateLoss()
                // With no fragment manager the dialog is still dismissed, but the rewards
                // screen is not shown.
                val transaction = a.activity?.supportFragmentManager?.beginTransaction()
                // The rewards fragment is tagged with its simple class name. Unlike case 10, this
                // transaction is not added to the back stack.
                transaction?.replace(
                    ViewIds.parentContainer,
                    MyRewardsFragment().apply {
                        arguments = Bundle().apply {
                            putString("id", "")
                        }
                    },
                    MyRewardsFragment::class.simpleName
                )
                transaction?.commit()
            }

            7 -> {
                val a = target as GiftCardTermsDialog
                a.dismissAllowingStateLoss()
            }

            8 -> {
                val a = target as CHEGContactUsActivity
                val phoneIntent = Intent(Intent.ACTION_DIAL)
                // A null profile or phoneNumber puts the text "null" into the tel URI. ACTION_DIAL
                // only opens the dialer with the number filled in and places no call.
                phoneIntent.data = Uri.parse("tel:${a.profile?.phoneNumber}")
                a.startActivity(phoneIntent)
            }

            9 -> {
                val a = target as GiftCardBuyNowFragment
                // The safe call cancels the countdown only when one exists; with no timer this
                // line does nothing.
                a.countDownTimer?.cancel()
                // A null gift card or productId gives the text "null" here, not a Kotlin null.
                val contentId = a.giftCard?.productId.toString()
                val pageId = PageName2.GIFTCARD_PAGE.page
                // The timestamp has date and time to the millisecond and no zone, in the default
                // time zone. If formatting throws, the error is logged and an empty timestamp is
                // sent.
                val tstamp = try {
                    val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    df.isLenient = true
                    df.format(Date())
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())
                    ""
                }
                val eventType = EventName.EVENT_NAME_CLICK.type
                val eventMode = PageName.GIFTCARD.page
                AnalyticsTracker.saveEvent(
                    CHEGEvents(
                        contentId,
                        pageId,
                        tstamp,
                        eventType,
                        eventMode
                    )
                )

                // These observers are tied to viewLifecycleOwner, so LiveData drops them when the
                // fragment's view is destroyed. They are added once per view lifecycle.
                if (observedOwner !== a.viewLifecycleOwner) {
                    observedOwner = a.viewLifecycleOwner
                    a.sharedViewModel.paymentData.observe(a.viewLifecycleOwner,
                        LiveDataObserverWrapper(PaymentResultCallback(a) as (Any?) -> Unit)
                    )

                    a.viewModel.submitResponse.observe(a.viewLifecycleOwner,
                        LiveDataObserverWrapper(ResultHandler(a, 3) as (Any?) -> Unit)
                    )

                    a.viewModel.submitResult.observe(a.viewLifecycleOwner,
                        LiveDataObserverWrapper(CompareCallback(6, a))
                    )
                }
                UiUtils.hideView(a.binding.notifyLayout)
                // The processing dialog is shown through childFragmentManager, so it belongs to
                // this fragment, and it is tagged with its full class name.
                GiftCardProcessingDialog().apply {
                    setStyle(0, StyleResourceIds.DismissDialog)
                    show(a.childFragmentManager, GiftCardProcessingDialog::class.java.name)
                }
                a.viewModel.busy.value = false
                // If payableAmount or amount is null, nothing happens after the dialog is shown.
                // With the switch on, a payable amount of zero or less is sent only when
                // rewardBalance is nonzero. With the switch off, it is sent without that check. A
                // positive amount only sets ready.
                if (a.sendRequest?.custom?.payableAmount != null && a.sendRequest?.custom?.amount != null) {
                    if (a.binding.notifySwitch.isChecked) {
                        // For example, a payableAmount of -5.0 passes this check, has its payment
                        // ids blanked, and is reset to 0.0 before any send.
                        if (a.sendRequest?.custom?.payableAmount!! <= 0) {
                            a.sendRequest?.custom?.razorpayPaymentId = ""
                            a.sendRequest?.custom?.orderId = ""
                            a.sendRequest?.custom?.razorpaySignature = ""
                            a.sendRequest?.custom?.razorpayOrderId = ""
                            a.sendRequest?.custom?.payableAmount = 0.0
                            // The comparison is exact, so only a rewardBalance of precisely 0.0
                            // takes the snackbar path.
                            if (a.rewardBalance != 0.0) {
                                a.sendRequest?.let { request ->
                                    val viewModel = a.viewModel
                                    viewModel.viewModelScope.launch(viewModel.exceptionHandler + kotlinx.coroutines.Dispatchers.IO) {
                                        viewModel.sendRequest(request)
                                    }
                                }
                            } else {
                                UiUtils.showSnackbar(a.binding.footerWrapper, "Invalid amount!")
                                a.viewModel.setBusy()
                            }
                        } else {
                            // A positive payable amount is not sent from here; only ready is set
                            // to true.
                            a.viewModel.ready.value = true
                        }
                    } else if (a.sendRequest?.custom?.payableAmount!! <= 0) {
                        a.sendRequest?.custom?.razorpayPaymentId = ""
                        a.sendRequest?.custom?.orderId = ""
                        a.sendRequest?.custom?.razorpaySignature = ""
                        a.sendRequest?.custom?.razorpayOrderId = ""
                        a.sendRequest?.custom?.payableAmount = 0.0
                        a.sendRequest?.let { request ->
                            val viewModel = a.viewModel
                            viewModel.viewModelScope.launch(viewModel.exceptionHandler + kotlinx.coroutines.Dispatchers.IO) {
                                viewModel.sendRequest(request)
                            }
                        }
                    } else {
                        a.viewModel.ready.value = true
                    }
                }
            }

            10 -> {
                val a = target as MyRewardsFragment
                // Without an attached activity, transaction is null and the screen is not
                // replaced. The analytics event below is still saved.
                val transaction = a.activity?.supportFragmentManager?.beginTransaction()
                transaction?.replace(
                    ViewIds.parentContainer,
                    RedeemFragment().apply {
                        arguments = Bundle()
                    },
                    RedeemFragment::class.simpleName
                )
                // The back-stack call is made before commit, as FragmentTransaction requires, with
                // MyRewardsFragment's class passed to the helper.
                transaction?.let { com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(MyRewardsFragment::class.java, it) }
                transaction?.commit()
                AnalyticsTracker.saveEvent(
                    CHEGEvents(
                        ActionId.REDEEM_NOW.id,
                        PageName2.MY_REWARDS_PAGE.page,
                        try {
                            val df: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                            df.isLenient = true
                            df.format(Date())
                        } catch (e: Exception) {
                            Log.e("Exception", e.toString())
                            ""
                        },
                        EventName.EVENT_NAME_CLICK.type,
                        PageName.BUTTON.page
                    )
                )
            }

            11 -> {
                // Cases 11 to 13 cast the target to a library type and pass it, along with the
                // clicked view where shown, to that type's member.
                Bank.s(target as Bank, view)
            }

            12 -> {
                ViewToolTip.Companion.TooltipView.b(target as ViewToolTip.Companion.TooltipView, view)
            }

            13 -> {
                val a = target as CheckoutActivity
                a.D(false)
            }

            else -> {
                // Every caseId not matched above lands here, including negative values and values
                // above 13.
                val a = target as com.payu.ui.view.fragments.t2
                a.B?.a(
                    PayUBeneficiaryVerificationMode.NET_BANKING,
                    true
                )
            }
        }
    }
}
