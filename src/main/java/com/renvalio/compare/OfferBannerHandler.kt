/*
 * Reacts to a loaded list of store offers shown as a banner, using only the first offer. If that
 * offer has a promo link, it is opened through LinkNavigator in the parent container, tagged with
 * the screen name and "Banner". The optional dialog is dismissed afterwards either way.
 */
package com.renvalio.compare

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvalio.compare.network.model.home.CHEGStoreOffers
import com.renvalio.compare.utils.LinkNavigator

class OfferBannerHandler(
    private val dialog: AppCompatDialog?,
    private val fragment: Fragment,
    private val fragmentManager: FragmentManager?,
    private val screenName: String?
) : (List<CHEGStoreOffers>)->Unit {
    override fun invoke(offers: List<CHEGStoreOffers>) {
        // An empty list or a null fragment manager skips navigation, but control still reaches the
        // dismiss.
        if (offers.isNotEmpty()) {
            fragmentManager?.let {
                // Inside apply, this is the fragment, which is passed as the host for the link
                // launch.
                fragment.apply {
                    val promoLink = offers[0].promoLink
                    if (!promoLink.isNullOrEmpty()) {
                        // Evaluated but not passed on
                        OffersFragment::class.simpleName
                        LinkNavigator.Launcher.openStoreLinkWithDefaults(
                            this,
                            offers[0],
                            ViewIds.parentContainer,
                            it,
                            screenName,
                            "Banner"
                        )
                    }
                }
            }
        }
        dialog?.dismiss()
    }


}
