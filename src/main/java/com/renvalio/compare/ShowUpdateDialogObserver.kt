/*
 * On a true value, clears the BestDealFragment's refreshing flag and shows a new
 * BestDealFilterFragment, with empty arguments, as a child dialog tagged by its class name; false
 * does nothing.
 */
package com.renvalio.compare

import android.os.Bundle

class ShowUpdateDialogObserver(
    private val fragment: BestDealFragment
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) {
            fragment.bestDealViewModel.refreshing.value = false
            val filterDialog = BestDealFilterFragment()
            filterDialog.arguments = Bundle()
            filterDialog.show(
                fragment.childFragmentManager,
                BestDealFilterFragment::class.simpleName
            )
        }
    }
}
