/*
 * Fills a TermsOfUseDialog from a terms list and switches between the list and secondaryImageView
 * depending on whether any terms are held. An empty list keeps the dialog's earlier terms.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGTermsAndConditions
import com.renvalio.compare.utils.UiUtils

internal class TermsAndConditionsObserver(owner: TermsOfUseDialog) :
    (List<CHEGTermsAndConditions>) -> Unit {
    val dialog: TermsOfUseDialog = owner
    public override fun invoke(chegTermsAndConditions: List<CHEGTermsAndConditions>) {
        if (chegTermsAndConditions.isNotEmpty()) {
            dialog.terms.clear()
            dialog.terms.addAll(chegTermsAndConditions)
        }
        // A new adapter is built on every call, which is why the list view is rebound to it at the
        // end.
        dialog.adapter = TermsAndConditionsAdapter()
        val binding = dialog.binding
        if (dialog.terms.isNotEmpty()) {
            dialog.adapter.submitList(dialog.terms)
            UiUtils.showView(binding.listView)
            UiUtils.showView(binding.rootLayout)
            UiUtils.hideView(binding.secondaryImageView)
        } else {
            UiUtils.hideView(binding.listView)
            UiUtils.showView(binding.secondaryImageView)
        }
        binding.listView.setAdapter(dialog.adapter)
    }
}
