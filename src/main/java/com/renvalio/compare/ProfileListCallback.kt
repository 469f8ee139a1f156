/*
 * Takes a loaded profile list and applies it to ProfileFragment's binding: the header is hidden
 * and the second card is shown only when there is a profile.
 */
package com.renvalio.compare

import android.view.View
import com.renvalio.compare.network.model.profile.CHEGProfile

internal class ProfileListCallback(
    private val host: ProfileFragment
) : (List<CHEGProfile>) -> Unit {
    override fun invoke(it: List<CHEGProfile>) {
        com.google.android.gms.common.wrappers.ViewHelpers.hide(host.binding!!.headerInclude)
        host.binding!!.secondCard.visibility = View.VISIBLE
        if (it.isEmpty()) {
            host.binding!!.secondCard.visibility = View.GONE
        } else {
            // Only the first profile is kept; any others are ignored.
            host.profile = it[0]
            host.binding!!.secondCard.visibility = View.VISIBLE
        }
    }
}
