/*
 * A View.OnClickListener dispatched on actionId that takes a single untyped target, cast by each
 * branch to the type it needs. The branches close a dialog, raise a passenger count up to a
 * configured limit, export wallet statements as a PDF, dismiss or act on reward and scratch-card
 * bottom sheets, reset or show player controls, and forward clicks to checkout and payment UI
 * objects. Unlike the two sibling listeners, the constructor takes actionId first and has no
 * argument parameter.
 */
package com.zenneto.nammametro.Activity

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.Toast
import com.zenneto.nammametro.ActivityTaWallet.TAWalletStatements
import com.zenneto.nammametro.R
import com.zenneto.nammametro.Utils.AppConfig
import com.zenneto.nammametro.Utils.AppUtils
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.RewardRateBottomSheet
import com.renvalio.compare.RewardTermsBottomSheet
import com.renvalio.compare.rewards.ScratchCardBottomSheet
import com.renvalio.compare.utils.UiUtils
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.view.activities.CheckoutActivity

/**
 * Any id outside 0 to 10 falls through to the else branch.
 */
class ViewActionClickListener(
    val actionId: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val dialog = target as AlertDialog
                dialog.cancel()
            }
            1 -> {
                val activity = target as QrTicketPurchaseActivity
                // The new count is written to passengerCountLiveData rather than to the ticket,
                // and only while it is below the limit; with a limit of 4, a count of 3 becomes 4
                // and a count of 4 stays unchanged.
                if (activity.ticket.passengerCount < AppConfig.maxPassengerCount) {
                    activity.passengerCountLiveData.value = activity.ticket.passengerCount + 1
                }
            }
            2 -> {
                val activity = target as TAWalletStatements
                // The click proceeds only when AppUtils.shouldHandleClick allows this view id.
                if (AppUtils.shouldHandleClick(view.id)) {
                    // A null or empty transaction list shows a toast and never touches the
                    // download card.
                    if (activity.transactions == null || activity.transactions!!.isEmpty()) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.no_txn_to_dwnld),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The download card is shown before savePdf runs; if saving throws, the
                        // card is hidden again and the error is toasted, using toString when
                        // localizedMessage is null.
                        activity.downloadCard.visibility = View.VISIBLE
                        try {
                            activity.savePdf(activity.transactions)
                        } catch (e: Exception) {
                            ErrorLogger.logException()
                            Log.e("ViewActionClickListener", "Saving statement PDF failed", e)
                            activity.downloadCard.visibility = View.GONE
                            Toast.makeText(
                                activity,
                                e.localizedMessage ?: e.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            3 -> {
                val bottomSheet = target as RewardRateBottomSheet
                bottomSheet.dismiss()
            }
            4 -> {
                val bottomSheet = target as RewardTermsBottomSheet
                val preferences = androidx.core.app.HomeRepository
                    .getDefaultPreferences(RenvalioApplication.applicationContext())
                // The language falls back to "en" when no "lang" preference is stored.
                val language = preferences.getString("lang", "en")
                val activity = bottomSheet.activity
                // A bottom sheet no longer attached to an activity opens nothing.
                if (activity != null) {
                    // For example, siteId 42 and language "kn" give the server URL followed by
                    // "?storeid=42&offerid=0&language=kn&bank=BMRCL".
                    val termsConditionsURL =
                        AppUtils.serverUrl("https://terms.example") + "?storeid=" + bottomSheet.rewardOffer?.siteId + "&offerid=0&language=" + language + "&bank=BMRCL"
                    UiUtils.openCustomTab(activity, termsConditionsURL)
                }
            }
            5 -> {
                val bottomSheet = target as ScratchCardBottomSheet
                val scratchCard = bottomSheet.scratchCard
                // isTap is compared with true, so a null flag is treated as false and nothing is
                // logged.
                if (scratchCard != null && scratchCard.isTap == true) {
                    bottomSheet.logScratchClick()
                }
            }
            6 -> {
                val controlView = target as com.google.android.exoplayer2.ui.StyledPlayerControlView
                val player = controlView.player
                if (player != null) {
                    // Drop the overrides and the disabled flag for track type 1, so the audio
                    // track is chosen automatically again.
                    val trackSelectionParameters = player.trackSelectionParameters
                    player.trackSelectionParameters = trackSelectionParameters.buildUpon()
                        .clearOverridesOfType(1)
                        .setTrackTypeDisabled(1, false)
                        .build()
                    // The controls are hidden only after the new parameters are set, and nothing
                    // happens when no player is attached.
                    controlView.hide()
                }
            }
            // The overflow button brings the player controls up.
            7 -> (target as com.google.android.exoplayer2.ui.StyledPlayerControlView).show()
            // The adapter is cast to a nullable type, so a null target is passed on to the helper
            // as is.
            8 -> TopBankAdapter.ViewHolder.b(target as TopBankAdapter?, view)
            9 -> {
                // The logout event is logged first, then x_2?.Q() runs, then D(false) is called.
                val activity = target as CheckoutActivity
                val i = CheckoutActivity.J0
                AnalyticsUtils.logKibanaInfoEvent(activity, "logout_clicked", null, activity.x_2?.N())
                activity.x_2?.Q()
                activity.D(false)
            }
            10 -> {
                val viewModel = (target as com.payu.ui.view.customViews.h).c
                // When c is null the click has no effect; otherwise w is set to true.
                if (viewModel != null) {
                    viewModel.w.value = true
                }
            }
            else -> (target as com.payu.ui.view.fragments.handlers.k).a.A()
        }
    }
}
