/*
 * Sets a chosen amount as the Sodexo card's load amount and selects the card in the view model,
 * ignoring rapid repeat clicks.
 */
package com.payu.ui.view.fragments

import com.payu.base.models.SavedCardOption
import com.payu.base.models.SodexoCardOption
import com.payu.ui.model.utils.MultipleClickHandler

internal class SodexoLoadAmountHandler(
    private val sodexoCardOption: SodexoCardOption?,
    private val fragment: GiftVoucherFragment
) : (Number) -> Unit {
    override fun invoke(value: Number) {
        val amount = value.toDouble()
        if (MultipleClickHandler.isSafeOnClickListener()) sodexoCardOption?.let {

            // The amount is stored as its Double string, so an input of 500 becomes "500.0".
            it.loadAmount = amount.toString()
            fragment.viewModel?.let { viewModel ->
                if ((it as Any) is SavedCardOption) {
                    viewModel.isNewCardFlow = false
                }
                viewModel.selectOption(it)
            }
        }

    }
}
