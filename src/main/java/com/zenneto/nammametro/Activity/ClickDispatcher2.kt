/*
 * Dispatches a click by kind, casting target and argument to the types each branch needs. Kind 0
 * closes a dialog and asks for camera or storage permissions. Kind 1 forwards a ticket to a
 * listener, kind 2 copies a coupon code, and kind 3 hands the click to a view holder. Kind 4
 * continues a payment sheet flow only when the device is online. The last branch raises the amount
 * shown in a field by 250.
 */
package com.zenneto.nammametro.Activity

import android.Manifest
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import com.zenneto.nammametro.Adapters.ActiveTicketsAdapter2
import com.zenneto.nammametro.Models.TicketModel
import com.renvalio.compare.network.model.home.CHEGCouponData
import com.payu.base.models.PaymentMode
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.viewholders.QuickPayNBViewHolder
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

class ClickDispatcher2(
    val target: Any,
    val kind: Int,
    val argument: Any?
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {

            0 -> {
                val activity = target as PassUserDetails
                val dialog = argument as AlertDialog

                // The dialog is cancelled before the permission request, so it is gone whatever
                // the user answers.
                dialog.cancel()

                // On Android 13 and later, only the permission for the chosen source is requested,
                // and a pick source (type) other than 1 or 2 requests nothing. Older versions ask
                // for the camera and both storage permissions together. Every path uses request
                // code 100, so the result callback cannot tell them apart by code.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    when (activity.type) {
                        1 -> {
                            activity.requestPermissions(
                                arrayOf(Manifest.permission.CAMERA),
                                100
                            )
                        }

                        2 -> {
                            activity.requestPermissions(
                                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                                100
                            )
                        }
                    }
                } else {
                    activity.requestPermissions(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ),
                        100
                    )
                }
            }

            1 -> {
                val listener = target as ActiveTicketsAdapter2.OnTicketClickListener
                val ticket = argument as TicketModel
                // The click itself is not inspected; only the ticket bound with this listener is
                // passed on.
                listener.onTicketClick(ticket)

            }

            2 -> {
                val binding = target as com.renvalio.compare.databinding.CouponBinding
                val couponData = argument as CHEGCouponData

                // Copy coupon code to clipboard
                val clipboard = binding.root.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the coupon's code under the label Coupon Code. No confirmation is shown
                // here.
                val clip = ClipData.newPlainText("Coupon Code", couponData.couponCode)
                clipboard.setPrimaryClip(clip)
            }

            3 -> {
                // The bound payment mode and the clicked view are both passed on.
                QuickPayNBViewHolder.b(
                    target as QuickPayNBViewHolder,
                    argument as PaymentMode,
                    view
                )
            }

            4 -> {
                val sheet = target as com.payu.ui.view.customViews.d
                val argumentView = argument as View

                // sheet.t must be set, because otherwise the non-null assertion throws before the
                // connectivity check.
                if (ViewUtils.isInternetAvailable(sheet.t!!.context)) {
                    sheet.b()
                    sheet.g_3!!.visibility = View.GONE
                    sheet.o!!.visibility = View.GONE

                    // The progress bar is recoloured only when a non-empty primary colour is
                    // configured.
                    if (!SdkUiInitializer.apiLayer?.config?.primaryColor
                            .isNullOrEmpty()
                    ) {
                        ViewUtils.changeProgressBarColor(
                            sheet.f_3,
                            SdkUiInitializer.apiLayer?.config?.primaryColor
                        )
                    }
                    sheet.f_3!!.visibility = View.VISIBLE
                    // The listener receives the view passed in at construction, not the clicked
                    // view, along with the sheet.
                    sheet.E?.onClick(argumentView, sheet)
                } else {
                    // The message and the activity come from the fragment found under tag sheet.b.
                    // If no such fragment exists, both are null.
                    ViewUtils.showSnackBar(
                        sheet.a_4.findFragmentByTag(sheet.b)
                            ?.context?.resources?.getString(com.payu.ui.g.payu_no_internet_connection),
                        com.payu.ui.c.payu_no_internet,
                        sheet.a_4.findFragmentByTag(sheet.b)?.activity
                    )
                }
            }

            else -> {
                val amountSheet = target as com.payu.ui.view.fragments.olw.c
                val addAmount = argument as String

                // Strips the prefix and thousands separators before parsing. Text that reads 1,250
                // after the prefix is removed becomes 1250, then 1500 once the fixed 250 is added.
                val amount1 =
                    Utils.toDoubleOrZero(
                        Utils.removeRupeeSymbolFromPrefix(amountSheet.A?.text.toString())
                            .replace(",", "")
                    ) + 250
                // If formatting returns null, the argument string is shown instead of the computed
                // amount.
                amountSheet.A?.setText(
                    Utils.getFormattedAmount(
                        amount1,
                        amountSheet.requireContext()
                    ) ?: addAmount
                )
            }
        }
    }
}
