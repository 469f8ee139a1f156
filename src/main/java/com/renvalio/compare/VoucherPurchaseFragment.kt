/*
 * Builds a plain AlertDialog for a voucher stored in the argument bundle by newInstance, so the
 * voucher is still there when the fragment is recreated from its arguments.
 */
package com.renvalio.compare

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.renvalio.compare.network.model.scratchcard.CHEGVoucher

/**
 * Shows one voucher: its title, description, code, terms and end date. The voucher comes in the
 * "voucher" argument.
 */
class VoucherPurchaseFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing bundle or key gives a null voucher, which yields a dialog with no title and an
        // empty message.
        val voucher = arguments?.getParcelable<CHEGVoucher>("voucher")
        // Code and end date are labelled only when non-empty; null parts are dropped, and empty
        // description or terms are filtered out, so a voucher with only code X shows just "Code:
        // X".
        val lines = listOfNotNull(
            voucher?.description,
            voucher?.couponCode?.takeIf { it.isNotEmpty() }?.let { "Code: $it" },
            voucher?.terms,
            voucher?.endDate?.takeIf { it.isNotEmpty() }?.let { "Valid till: $it" }
        ).filter { it.isNotEmpty() }
        // The OK button has no listener, so a tap only dismisses the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(voucher?.offerTitle)
            .setMessage(lines.joinToString("\n\n"))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun newInstance(voucher: CHEGVoucher) = VoucherPurchaseFragment().apply {
            arguments = Bundle().apply { putParcelable("voucher", voucher) }
        }
    }
}
