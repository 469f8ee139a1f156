/*
 * Handles an offer tap from a dialog by opening the offer's link into parentContainer, only for a
 * non-null offer with a non-zero id when a fragment manager was given, and then dismissing the
 * dialog in every case.
 */
package com.renvalio.compare

import androidx.fragment.app.Fragment
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.utils.LinkNavigator

/**
 * Opens the clicked offer and dismisses the dialog.
 */
class OfferClickHandler5(
    private val dialog: androidx.appcompat.app.AlertDialog?,
    private val fragment: Fragment,
    private val fragmentManager: androidx.fragment.app.FragmentManager?,
    private val tag: String?
) : Function1<CHEGOffer?, Unit> {

    override fun invoke(offer: CHEGOffer?) {
        if (offer != null && offer.id != 0) {
            fragmentManager?.let { LinkNavigator.Launcher.openOfferLink(fragment, offer, ViewIds.parentContainer, it, tag) }
        }
        dialog?.dismiss()
    }
}
