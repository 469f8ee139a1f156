/*
 * Dismisses a loading dialog, then, for a non-empty offer list, tags every offer as a story and
 * pushes an offer pager fragment onto the back stack starting at the first offer.
 */
package com.renvalio.compare

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.renvalio.compare.network.model.home.CHEGLocalOffers

class LocalOffersCallback(
    private val dialog: AlertDialog?,
    private val fragmentManager: FragmentManager?,
) : Function1<List<CHEGLocalOffers>, Unit> {
    override fun invoke(offers: List<CHEGLocalOffers>) {
        dialog?.dismiss()
        if (offers.isNotEmpty()) {
            // Tagging happens in place, so the caller's offer objects change too.
            for (offer in offers)
                offer.type = "story"
            val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
            if (ft != null) {
                val fragment: Fragment = OfferPagerFragment2()
                val args = Bundle()
                args.putInt("position", 0)
                // The list passed in must really be an ArrayList for this cast to succeed.
                args.putParcelableArrayList("OfferList", offers as ArrayList<CHEGLocalOffers?>?)
                args.putString("type", "story")
                fragment.arguments = args
                ft.add(
                    ViewIds.parentContainer, fragment, OfferPagerFragment2::class.simpleName,
                )
            }
            // With a null fragment manager these safe calls do nothing, so no pager is shown.
            ft?.addToBackStack(OfferPagerFragment2::class.simpleName)
            ft?.commit()
        }
    }
}
