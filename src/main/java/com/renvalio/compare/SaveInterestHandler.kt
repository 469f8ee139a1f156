/*
 * Passes the success flag of a save-interest result to the offer detail fragment's
 * setActivatedViews. Input of any other type throws on the cast.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.clo.CHEGCLOsaveInterest

class SaveInterestHandler(
    private val fragment: OfferDetailFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        fragment.setActivatedViews((p1 as CHEGCLOsaveInterest).isSuccess)
    }
}
