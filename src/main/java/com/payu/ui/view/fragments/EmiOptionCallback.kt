/*
 * Passes each selected EMIOption and both strings unchanged to EmiFragment's view model, if there
 * is one.
 */
package com.payu.ui.view.fragments

import com.payu.base.models.EMIOption

class EmiOptionCallback(val fragment: EmiFragment): (EMIOption, String?, String?) -> Unit{
    override fun invoke(p1: EMIOption, p2: String?, p3: String?) {
        fragment.viewModel?.onEmiOptionSelected(p1, p2,p3)
    }
}
