package com.zenneto.nammametro.Activity

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import com.zenneto.nammametro.ActivityTaWallet.TAWalletStatements
import com.zenneto.nammametro.R
import com.zenneto.nammametro.Utils.AppConfig
import com.zenneto.nammametro.Utils.AppUtils
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.RenvalioApplication
import com.renvalio.compare.h6
import com.renvalio.compare.zf
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.view.activities.CheckoutActivity

class ViewActionClickListener(
    val actionId: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val dialog = target as AlertDialog
                val i = PassUserDetails.INITIAL_STATE
                dialog.cancel()
            }
            1 -> {
                val activity = target as QrTicketPurchaseActivity
                if (activity.ticket.passengerCount < AppConfig.maxPassengerCount) {
                    activity.passengerCountLiveData.value = activity.ticket.passengerCount + 1
                }
            }
            2 -> {
                val activity = target as TAWalletStatements
                val i = TAWalletStatements.NO_FLAGS
                if (AppUtils.shouldHandleClick(view.id)) {
                    if (activity.transactions == null || activity.transactions!!.isEmpty()) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.no_txn_to_dwnld),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        activity.downloadCard.visibility = View.VISIBLE
                        try {
                            activity.savePdf(activity.transactions)
                        } catch (e: Exception) {
                            ErrorLogger.logException()
                        }
                    }
                }
            }
            3 -> {
                val bottomSheet = target as h6
                val i = h6.u
                bottomSheet.dismiss()
            }
            4 -> {
                val bottomSheet = target as zf
                val i = zf.v
                val preferences = androidx.core.app.k
                    .e(RenvalioApplication.a.applicationContext())
                val language = preferences.getString("lang", "en")
                val activity = bottomSheet.activity
                if (activity != null) {
                    val termsConditionsURL =
                        "https://terms.example?storeid=" + bottomSheet.s?.siteId + "&offerid=0&language=" + language + "&bank=BMRCL"
                    com.renvalio.compare.utils.w.o(activity, termsConditionsURL)
                }
            }
            5 -> {
                val bottomSheet = target as com.renvalio.compare.rewards.o
                val scratchCard = bottomSheet.s
                if (scratchCard != null && scratchCard.isTap == true) {
                    bottomSheet.a()
                }
            }
            6 -> {
                val adapter = target as com.google.android.exoplayer2.ui.u.a
                val player = adapter.`this$0$`.O
                if (player != null) {
                    // Drop the overrides and the disabled flag for track type 1, then show the automatic label.
                    val trackSelectionParameters = player.S()
                    val overrides = HashMap(trackSelectionParameters.w.a)
                    val iterator = overrides.values.iterator()
                    while (iterator.hasNext()) {
                        val override = iterator.next()
                        if (com.google.android.exoplayer2.util.r.i(override.a.b[0].l) == 1) {
                            iterator.remove()
                        }
                    }
                    val updatedOverrides = com.google.android.exoplayer2.trackselection.j(overrides)
                    val updatedDisabledTracks = HashSet(trackSelectionParameters.x)
                    updatedDisabledTracks.remove(1)
                    val i = com.google.android.exoplayer2.util.e0.a_4
                    adapter.`this$0$`.O.C(
                        trackSelectionParameters.a()
                            .e(updatedOverrides)
                            .d(updatedDisabledTracks)
                            .a()
                    )
                    val controlView = adapter.`this$0$`
                    val settingsAdapter = controlView.i0
                    val string = controlView.resources
                        .getString(com.google.android.exoplayer2.ui.o.exo_track_selection_auto)
                    settingsAdapter.b[1] = string
                    adapter.`this$0$`.k0_2.dismiss()
                }
            }
            7 -> com.google.android.exoplayer2.ui.b0.a(target as com.google.android.exoplayer2.ui.b0, view)
            8 -> TopBankAdapter.ViewHolder.b(target as TopBankAdapter?, view)
            9 -> {
                val activity = target as CheckoutActivity
                val i = CheckoutActivity.J0
                AnalyticsUtils.logKibanaInfoEvent(activity, "logout_clicked", null, activity.x_2?.N())
                activity.x_2?.Q()
                activity.D(false)
            }
            10 -> {
                val viewModel = (target as com.payu.ui.view.customViews.h).c
                if (viewModel != null) {
                    viewModel.w.value = true
                }
            }
            else -> (target as com.payu.ui.view.fragments.handlers.k).a.A()
        }
    }
}
