/*
 * A View.OnClickListener dispatched on actionId, with untyped target and argument that each branch
 * casts to the types it expects. The branches save entered pass-holder details, step a ticket
 * pager back a page, confirm a route fetch behind a one-second guard against repeated clicks,
 * forward a pass click, delegate to payment adapter helpers, and handle the back click on a top-up
 * confirmation.
 */
package com.zenneto.nammametro.Activity

import android.app.AlertDialog
import android.os.SystemClock
import android.view.View
import com.zenneto.nammametro.Adapters.ActiveTicketsAdapter
import com.zenneto.nammametro.Models.PassTicketModel
import com.zenneto.nammametro.Utils.AppUtils
import com.payu.base.models.PaymentMode
import com.payu.ui.model.adapters.TopBankAdapter
import com.payu.ui.model.adapters.viewholders.QuickPayCardsViewHolder
import com.payu.ui.model.models.EnterMPinData
import com.payu.ui.model.utils.AnalyticsUtils
import org.json.JSONObject

/**
 * The construction contract matches ActivityActionClickListener, and any id outside 0 to 5 goes to
 * the else branch.
 */
class ConfirmDialogClickListener(
    val target: Any?,
    val actionId: Int,
    val argument: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val activity = target as PassUserDetails
                val dialog = argument as AlertDialog
                dialog.cancel()
                // The field values are copied into the activity before saveAndFinish is called, so
                // that call sees the text currently on screen.
                activity.userName = activity.google_pass_name.text.toString()
                activity.userId = activity.id_card_num.text.toString()
                activity.userGender = activity.genderTag
                activity.saveAndFinish()
            }
            1 -> {
                val activity = target as QrTicketDetailsActivity
                val dialog = argument as androidx.appcompat.app.AlertDialog
                activity.binding.viewPager.setCurrentItem(activity.currentPosition - 1)
                dialog.cancel()
            }
            2 -> {
                val activity = target as QrTicketPurchaseActivity
                val dialog = argument as androidx.appcompat.app.AlertDialog
                AppUtils.updateScreenState(
                    activity,
                    androidx.core.app.UiTexts.loading,
                    true
                )
                activity.binding.loaderLayout.visibility = View.GONE

                // Prevent multiple clicks within 1 second
                if (SystemClock.elapsedRealtime() - activity.lastActionTime < 1000) {
                    return
                }
                dialog.cancel()
                // lastActionTime is updated only after the check passes, so rejected clicks do not
                // extend the window. For example, with the last action at 10000 ms, a click at
                // 10600 is ignored and leaves the dialog open, while a click at 11200 goes
                // through.
                activity.lastActionTime = SystemClock.elapsedRealtime()
                // selectionMode is set before fetchRouteData is called.
                activity.selectionMode = 1
                activity.fetchRouteData()
            }
            3 -> {
                val listener = target as ActiveTicketsAdapter.PassClickListener
                val ticket = argument as PassTicketModel
                listener.onPassClick(ticket)
            }
            4 -> TopBankAdapter.ViewHolder.c(target as TopBankAdapter.ViewHolder, argument as TopBankAdapter, view)
            5 -> QuickPayCardsViewHolder.b(target as QuickPayCardsViewHolder, argument as PaymentMode, view)
            else -> {
                // The else branch logs the back click with the top-up amount, passes the payment
                // option to fragment.s?.k when s is non-null, and always dismisses the fragment.
                val fragment = target as com.payu.ui.view.fragments.olw.f
                val data = argument as EnterMPinData
                val i = com.payu.ui.view.fragments.olw.f.N
                val context = fragment.requireContext()
                val logEventParams = JSONObject()
                logEventParams.put("wallet_name", data.paymentOption.bankName)
                logEventParams.put("mobile", fragment.s?.a())
                logEventParams.put("top_up_amount", data.topUpAmountNeeded)
                AnalyticsUtils.logKibanaInfoEvent(
                    context, "olw_load_balance_confirmation_back_clicked", logEventParams
                )
                fragment.s?.k(data.paymentOption)
                fragment.dismiss()
            }
        }
    }
}
