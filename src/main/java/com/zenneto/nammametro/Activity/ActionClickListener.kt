
/*
 * Routes many unrelated click actions through one View.OnClickListener. The constructor's kind
 * picks a branch, and source and extra are cast to the types that branch expects, so a kind paired
 * with the wrong objects fails with a ClassCastException at click time rather than at
 * construction. Most dialog branches act on the owning screen and then cancel the dialog passed in
 * extra. Any kind not listed from 0 to 8, including negative values, falls into the final branch.
 */
package com.zenneto.nammametro.Activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.zenneto.nammametro.ActivityTaWallet.WalletTopUP
import com.zenneto.nammametro.Adapters.TicketsAdapter
import com.zenneto.nammametro.Fragments.RecentTicketsFragment
import com.zenneto.nammametro.Models.TicketModel
import com.zenneto.nammametro.Networks.ServerApi
import com.zenneto.nammametro.logs.ErrorLogger
import com.payu.base.models.PaymentOption
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter
import com.payu.ui.model.adapters.viewholders.SavedOptionViewHolder
import com.payu.ui.model.utils.Utils

class ActionClickListener(val source: Any?, val kind: Int, val extra: Any?): View.OnClickListener {
    override fun onClick(p0: View?) {

        when (kind) {
            0 -> {
                val currentActivity = source as QrPassDetailsActivity
                val dialog = extra as androidx.appcompat.app.AlertDialog
                // Steps the pager back one page from currentPosition, so with currentPosition 3
                // page 2 is shown before the dialog closes.
                currentActivity.binding.viewPager.currentItem = currentActivity.currentPosition - 1
                dialog.cancel()
            }

            1 -> {
                val currentActivity = source as QrPassPurchaseActivity
                val dialog = extra as androidx.appcompat.app.AlertDialog
                // Ignore taps that come within a second of the last one
                if (SystemClock.elapsedRealtime() - currentActivity.lastClickTime < 1000L) return
                dialog.cancel()
                // Posting to the main looper defers DispatchRunnable2 kind 2 until this click and
                // the dialog cancel have finished.
                Handler(Looper.getMainLooper()).post(DispatchRunnable2(2, currentActivity))
            }

            2 -> {
                val currentActivity = source as QrTicketDetailsActivity
                val dialog = extra as androidx.appcompat.app.AlertDialog
                try {
                    // ActionRunnable kind 3 runs on a new thread, so the click returns at once;
                    // the try guards only the thread start, and exceptions inside the runnable are
                    // not caught here.
                    val t = Thread(ActionRunnable(3, currentActivity))
                    t.start()
                } catch (e: Exception) {
                    ErrorLogger.logException()
                }
                // Runs even when starting the thread failed, because the catch only logs.
                dialog.cancel()
            }

            3 -> {
                val currentActivity = source as WalletTopUP
                val amount = extra as TextView
                // Keeps only digits, so a label of "₹ 1,500" puts "1500" into the amount field,
                // and a label with no digits empties the field.
                currentActivity.amountInput.setText(amount.text.toString().replace("[^0-9]".toRegex(), ""))
            }

            4 -> {
                val currentActivity = source as ServerApi
                val dialog = extra as androidx.appcompat.app.AlertDialog
                // Reports selection 17 to the ServerApi listener, then closes the dialog.
                currentActivity.listener.onItemSelected2(17)
                dialog.cancel()
            }

            5 -> {
                val currentContext = source as Context?
                val dialog = extra as AlertDialog
                (currentContext as Activity).onBackPressed()
                dialog.cancel()
            }

            6 -> {
                val listener = source as TicketsAdapter.TicketListener
                val ticket = extra as TicketModel
                // The listener must be a RecentTicketsFragment; any other TicketListener throws
                // here, outside the try.
                val mRecentFragment = listener as RecentTicketsFragment
                try {
                    val intent = Intent(mRecentFragment.context, QrTicketDetailsActivitySingleTicket::class.java)
                    intent.putExtra("tickets_tran_id", ticket.transactionId)
                    intent.putExtra("ticket_type", 7)
                    // requireActivity throws if the fragment is detached, which the catch logs and
                    // no screen opens; request code 1 is returned to the hosting activity.
                    mRecentFragment.requireActivity().startActivityForResult(intent, 1)
                } catch (e: Exception) {
                    ErrorLogger.logException()
                }
            }

            7 -> {
                val holder = source as OtherPaymentOptionsAdapter.ViewHolder
                val paymentOption = extra as OtherPaymentOptionsAdapter
                // The clicked view is handed on together with the holder and adapter.
                OtherPaymentOptionsAdapter.ViewHolder.b(holder, paymentOption, p0)
            }

            8 -> {
                val holder = source as PaymentOption
                val optionsViewHolder = extra as SavedOptionViewHolder
                SavedOptionViewHolder.c(holder, optionsViewHolder, p0)
            }

            else -> {
                // Each click reads the field afresh, so repeated taps keep adding: "₹1,500" loses
                // its prefix and comma, parses as 1500.0 and becomes 3500.0.
                val currentFragment = source as com.payu.ui.view.fragments.olw.c
                val addAmount = extra as String?
                val amountText = currentFragment.A
                // Adds 2000 to the amount currently entered
                val incrementedAmount = Utils.toDoubleOrZero(
                    Utils.removeRupeeSymbolFromPrefix(amountText?.text.toString()).replace(",", "")
                ) + 2000.0
                val formattedIncrementedAmount =
                    Utils.getFormattedAmount(incrementedAmount, currentFragment.requireContext())
                // addAmount is used only when formatting returns null; if A is null nothing is
                // set.
                currentFragment.A?.setText(formattedIncrementedAmount ?: addAmount)
            }
        }
    }
}
