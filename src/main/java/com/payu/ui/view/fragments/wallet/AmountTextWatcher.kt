/*
 * Reformats the wallet amount field after every edit and then revalidates it. A shared BooleanRef
 * prevents the watcher's own setText from starting another round of formatting.
 */
package com.payu.ui.view.fragments.wallet

import android.text.Editable
import android.text.TextWatcher
import com.payu.ui.model.utils.Utils
import kotlin.jvm.internal.Ref

class AmountTextWatcher(
    val fragment: AddAmountFragment,
    val isUpdating: Ref.BooleanRef
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val amountInput = fragment.amountInput

        if (amountInput != null) {
            // Skip the change made by setText below
            if (isUpdating.element || editable == null) return
            isUpdating.element = true
            // The rupee sign and commas are stripped before parsing. For example, "₹1,500" becomes
            // "1500", and 1500.0 is then reformatted.
            val raw = editable.toString()
                .replace("₹", "")
                .replace(",", "")
            val rawAmount = Utils.toDoubleOrZero(raw)
            val formattedAmount = Utils.getFormattedAmount(rawAmount, fragment.requireContext())
            // A null formatted amount empties the field rather than keeping the raw text.
            amountInput.setText(formattedAmount ?: "")
            if (formattedAmount != null) {
                amountInput.setSelection(formattedAmount.length)
            }

            isUpdating.element = false
        }

        // The nested call triggered by setText returns before reaching this line, so validation
        // runs once per user edit. It also runs when amountInput is null.
        fragment.validateAmount()
    }
}
