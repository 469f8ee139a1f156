
/*
 * Dispatches clicks for several unrelated screens through one View.OnClickListener. The type code
 * picks a branch, and base and extra are cast to the types that branch needs. A base or extra that
 * does not match the type throws ClassCastException at click time, not at construction. The
 * branches cover a dialog choice, opening a pass's QR details, two bottom-sheet dismissals that
 * forward the click, and raising an entered amount.
 */
package com.zenneto.nammametro.Networks

import android.content.Intent
import android.view.View
import com.zenneto.nammametro.Activity.QrPassDetailsActivitySinglePass
import com.zenneto.nammametro.Adapters.PassTicketsAdapter
import com.zenneto.nammametro.Fragments.RecentPassesFragment
import com.zenneto.nammametro.Models.PassTicketModel
import com.zenneto.nammametro.logs.ErrorLogger
import com.payu.base.models.PaymentMode
import com.payu.ui.model.adapters.viewholders.QuickPayNBViewHolder
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.model.widgets.RoundedCornerBottomSheet

// A single click listener shared by several screens; "type" selects which one is handled.
class ActionClickListener(val base: Any, val type: Int, val extra: Any) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val serverApi = base as ServerApi
                val dialog = extra as androidx.appcompat.app.AlertDialog
                serverApi.listener.onItemSelected2(17)
                // The dialog is cancelled only after the listener call returns, so an exception
                // there leaves it open.
                dialog.cancel()
            }

            1 -> {
                val listener = base as PassTicketsAdapter.PassTicketListener
                val pass = extra as PassTicketModel
                // base must be a RecentPassesFragment, not just any PassTicketListener, and this
                // cast sits outside the try, so a mismatch is not caught.
                val fragment = listener as RecentPassesFragment
                try {
                    val intent = Intent(fragment.context, QrPassDetailsActivitySinglePass::class.java)
                    intent.putExtra("pass_tran_id", pass.transactionId)
                    intent.putExtra("pass_type", 7)
                    // Started from the hosting activity with request code 1, so the result arrives
                    // in that activity. requireActivity throws if the fragment is detached, and
                    // that is caught and logged below.
                    fragment.requireActivity().startActivityForResult(intent, 1)
                } catch (e: Exception) {
                    ErrorLogger.logError()
                }
            }

            2 -> QuickPayNBViewHolder.c(
                base as QuickPayNBViewHolder,
                extra as PaymentMode,
                view
            )

            3 -> {
                val bottomSheet = base as RoundedCornerBottomSheet
                val sheet = extra as com.payu.ui.view.customViews.d
                // dismissAllowingStateLoss lets the sheet close even after the host has saved its
                // state.
                bottomSheet.dismissAllowingStateLoss()
                if (ViewUtils.isInternetAvailable(sheet.t.context)) {
                    // The checked state of w is copied to shouldSaveCard before F and G run, so
                    // both see it; G receives false when w is null.
                    sheet.P?.shouldSaveCard = sheet.w?.isChecked == true
                    sheet.F?.onClick(view)
                    sheet.G?.invoke(sheet.w?.isChecked ?: false)
                } else {
                    // No connection: show a snackbar on the hosting fragment's activity
                    val message = sheet.a_4.findFragmentByTag(sheet.b)?.context?.resources
                        ?.getString(com.payu.ui.g.payu_no_internet_connection)
                    val icon = com.payu.ui.c.payu_no_internet
                    val activity = sheet.a_4.findFragmentByTag(sheet.b)?.activity
                    ViewUtils.showSnackBar(message, icon, activity)
                }
            }

            4 -> {
                val bottomSheet = base as RoundedCornerBottomSheet
                val sheet = extra as com.payu.ui.view.customViews.i
                bottomSheet.dismiss()
                sheet.e_3?.onClick(view)
            }

            else -> {
                // Any type other than 0 to 4 lands here.
                val fragment = base as com.payu.ui.view.fragments.olw.c
                var amountText = extra as String
                // Adds 500 to the amount currently entered in the field
                val enteredAmount = Utils.toDoubleOrZero(
                    Utils.removeRupeeSymbolFromPrefix(fragment.A?.text.toString()).replace(",", "")
                )
                // For example, field text "1,250" loses its comma, parses as 1250.0 and becomes
                // 1750.0 before formatting. When formatting yields null, the extra string is
                // written instead.
                val formatted = Utils.getFormattedAmount(enteredAmount + 500.0, fragment.requireContext())
                if (formatted != null) {
                    amountText = formatted
                }
                fragment.A?.setText(amountText)
            }
        }
    }

}
