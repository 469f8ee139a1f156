/*
 * Handles clicks for many unrelated screens by switching on an integer action id and casting the
 * stored target to the type that branch expects. Some branches act directly: they cancel or
 * dismiss dialogs, pop the back stack, show player controls or open a privacy page. Others run a
 * small workflow: checking stations and stored tickets before a metro purchase, reloading category
 * lists, opening gift-card history with an analytics event, or cancelling a payment sheet. The
 * listener holds no state beyond the id and the target, so its behaviour depends entirely on the
 * pair it was built with.
 */
package com.zenneto.nammametro.Activity

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenneto.nammametro.R
import com.zenneto.nammametro.Utils.ApplicationClass
import com.zenneto.nammametro.Utils.AppUtils
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.CategoryListFragment
import com.renvalio.compare.EventName
import com.renvalio.compare.GiftCardHistoryFragment
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.ProfileFragment
import com.renvalio.compare.SearchResultsFragment
import com.renvalio.compare.ViewIds
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.CPCallbackType
import com.payu.ui.model.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click listener that performs one of several actions, chosen by [actionId], on [target].
 */
class MultiActionClickListener(val actionId: Int, val target: Any) :
    View.OnClickListener {
    /**
     * Each branch casts target to a fixed type, so pairing an id with an object of another type
     * throws ClassCastException when the click happens.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // AlertDialog.cancel also fires any cancel listener before dismissing, unlike a plain
            // dismiss.
            0 -> (target as androidx.appcompat.app.AlertDialog).cancel()
            1 -> with(target as QrTicketDetailsActivitySingleTicket) {
                // The wallet image is hidden before the Google Pay hand-off, so it cannot be
                // tapped again during the hand-off.
                binding.walletImageView.setVisibility(View.GONE)
                AppUtils.addToGooglePay(this, jwtToken)
            }

            2 -> {
                val activity = target as QrTicketPurchaseActivity
                var showError = false
                // When AppUtils.isClickAllowed returns false for this view's id, the click does
                // nothing at all, not even an error dialog.
                if (AppUtils.isClickAllowed(v.id)) {
                    AppUtils.hideKeyboard(activity)
                    var message = androidx.core.app.UiTexts.selectStations
                    // The source station is checked before the destination, so with both empty the
                    // dialog reports the invalid source.
                    if (!activity.ticket.srcCode.isNullOrEmpty()) {
                        if (!activity.ticket.destCode.isNullOrEmpty()) {
                            try {
                                // If database is null, the !! throws into the outer catch, which
                                // takes the something-went-wrong path.
                                val database = ApplicationClass.database!!
                                var hasPasses = false
                                try {
                                    val cursor = (database.database as SQLiteDatabase)
                                        .rawQuery("SELECT count(*) FROM tickets WHERE ti_ticket_type = 1", null)
                                    if (cursor != null) {
                                        // hasPasses is true only when the count row exists and is
                                        // above zero; a count of 0 leads straight to
                                        // proceedToPurchase.
                                        hasPasses = cursor.moveToFirst() && cursor.getInt(0) > 0
                                        try {
                                            cursor.close()
                                        } catch (e: Exception) {
                                            ErrorLogger.report()
                                        }
                                    }
                                } catch (e: Exception) {
                                    // If the query fails, hasPasses stays false and the purchase
                                    // goes ahead rather than being blocked.
                                    ErrorLogger.report()
                                }
                                if (!hasPasses) {
                                    activity.proceedToPurchase()
                                } else {
                                    // Posted to the main looper, so TransactionDialogTask runs after this
                                    // click handler returns.
                                    Handler(Looper.getMainLooper()).post(TransactionDialogTask(activity, 1))
                                }
                            } catch (e: Exception) {
                                ErrorLogger.report()
                                // After an unexpected failure, the fare list's modified-on value
                                // is set to a fixed value before the error dialog is shown.
                                ApplicationClass.database.updateFareListModifiedOn("01012019100101", "2")
                                message = androidx.core.app.UiTexts.somethingWentWrong
                                showError = true
                            }
                        } else {
                            message = androidx.core.app.UiTexts.invalidDestination
                            showError = true
                        }
                    } else {
                        message = androidx.core.app.UiTexts.invalidSource
                        showError = true
                    }
                    // showError is set only on the branches that also set message, so the dialog
                    // always shows a specific reason.
                    if (showError) {
                        AppUtils.showDialog(
                            R.drawable.failure, View.GONE, 0, activity, message, androidx.core.app.UiTexts.ok,
                            androidx.core.app.UiTexts.close
                        )
                    }
                }
            }

            3 -> with(target as CategoryListFragment) {
                // Only the "category" page hides the empty state, shows the footer and reloads
                // favourites; every other page type only reloads coupon categories.
                if (pageType == "category") {
                    binding.emptyStateBinding.root.setVisibility(
                        View.GONE
                    )
                    com.google.android.gms.common.wrappers.ViewHelpers.show(binding.footerBinding)
                    viewModel.fetchFavouriteCategories()
                } else {
                    viewModel.fetchCouponCategories()
                }
            }

            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws after
            // the host's state has been saved.
            4 -> (target as androidx.fragment.app.DialogFragment).dismissAllowingStateLoss()
            5 -> {
                val fragment = target as SearchResultsFragment
                // The pop is dispatched through the fragment's lifecycleScope, so it runs after
                // this click returns and is dropped if the fragment is destroyed first.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.parentFragmentManager.popBackStack()
                }
            }

            6 -> with(target as ProfileFragment) {
                // activity is null when the fragment is detached; then no transaction is made, but
                // the analytics event below is still saved.
                val fragmentManager = activity?.supportFragmentManager
                val fragmentTransaction = if (fragmentManager != null) fragmentManager.beginTransaction() else null
                if (fragmentTransaction != null) {
                    val nextFragment = GiftCardHistoryFragment()
                    nextFragment.arguments = Bundle()
                    fragmentTransaction.replace(ViewIds.parentContainer, nextFragment, GiftCardHistoryFragment::class.simpleName)
                    com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardHistoryFragment::class.java, fragmentTransaction)
                    fragmentTransaction.commit()
                }

                val screenName = PageName2.PROFILE_PAGE.page
                // If formatting fails, the event is saved with an empty timestamp instead of being
                // skipped.
                val outputDateFormat = try {
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                    simpleDateFormat.isLenient = true
                    simpleDateFormat.format(Date())
                } catch (e: Exception) {
                    Log.e("Exception", e.toString())

                    ""
                }

                val eventName = EventName.EVENT_NAME_CLICK.type
                val previousScreenName = PageName.MY_CARDS.page

                // The event is logged as a click on the profile page, with my-cards as the
                // previous page.
                val storeActivity =
                    CHEGEvents("0", screenName, outputDateFormat, eventName, previousScreenName)
                AnalyticsTracker.saveEvent(storeActivity)
            }

            // The overflow button brings the player controls up.
            7 -> (target as com.google.android.exoplayer2.ui.StyledPlayerControlView).show()
            8 -> {
                val sheet = target as com.payu.ui.view.customViews.h
                val viewModel = sheet.c
                // When sheet.c is null the branch does nothing; otherwise the top of j is popped
                // if present, the API layer is reset, three flags are set to true, a Cancel
                // callback is logged and the listener is told the payment was cancelled.
                if (viewModel != null) {
                    val stack = sheet.j
                    if (stack != null && !stack.isEmpty()) {
                        stack.pop()
                    }
                    val initializer = SdkUiInitializer
                    initializer.apiLayer?.reset()
                    viewModel.l_2.setValue(true)
                    viewModel.s.setValue(true)
                    viewModel.w.setValue(true)
                    AnalyticsUtils.logCPCallbackEventKibana(viewModel.t, CPCallbackType.Cancel)
                    initializer.checkoutProListener?.onPaymentCancel(false)
                }
            }

            // Actions 9 and 10 do the same thing for two fragment types; requireActivity throws if
            // the fragment is no longer attached.
            9 -> {
                val fragment = target as com.payu.ui.view.fragments.o1
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                ViewUtils.openPrivacyUrl(fragment.requireActivity())
            }

            10 -> {
                val fragment = target as com.payu.ui.view.fragments.n1
                @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
                ViewUtils.openPrivacyUrl(fragment.requireActivity())
            }

            11 -> (target as com.payu.ui.view.fragments.olw.n).dismiss()
            else -> with(target as com.payu.ui.view.fragments.f3) {
                // Every id not listed above, negative ids included, lands here; H is dismissed
                // only while the activity exists and is not finishing, and a null H is skipped.
                if (activity != null && !requireActivity().isFinishing) {
                    H?.dismiss()
                }
            }
        }
    }
}
