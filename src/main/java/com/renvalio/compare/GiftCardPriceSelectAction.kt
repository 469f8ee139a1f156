/*
 * For non-SLAB cards, writes the formatted amount with the rupee-symbol string onto a chip, checks
 * it and hides the keyboard. It then parses that chip text back to an Int for the sheet.
 */
package com.renvalio.compare

import com.renvalio.compare.utils.UiUtils
import com.google.android.material.chip.Chip

class GiftCardPriceSelectAction(
    private val sheet: GiftCardBuyNowFragment
) : (Int?) -> Unit {
    override fun invoke(selectedAmount: Int?) {
        val isSlab = sheet.giftCard?.priceType == "SLAB"

        // SLAB-priced cards and a missing or zero amount leave the selection untouched.
        if (isSlab || selectedAmount == null || selectedAmount == 0) return

        val selectedChip = sheet.chipGroup?.findViewById<Chip>(sheet.rootView!!.id)
        val formattedAmount = buildString {
            append(sheet.resources.getString(StringResourceIds.cheg_rupee_symbol))
            append(UiUtils.formatPrice(selectedAmount!!))
        }

        selectedChip?.text = formattedAmount
        selectedChip?.isChecked = true

        UiUtils.hideKeyboard(sheet)

        // Removes the symbol and commas, so a chip reading the symbol plus 1,500 yields 1500. A
        // missing chip gives the text "null", which parses to null.
        val priceText = selectedChip?.text.toString()
            .replace(sheet.resources.getString(StringResourceIds.cheg_rupee_symbol), "")
            .replace(",", "")
            .toIntOrNull()

        sheet.updateSelectedAmount(priceText)
    }
}
