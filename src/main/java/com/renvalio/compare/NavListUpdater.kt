/*
 * Replaces the shared `navItems` with each new list, hides the header, and then shows the content
 * and submits the items when the list is non-empty, or hides the content when it is empty.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGEasyNav
import com.renvalio.compare.rewards.RedeemFragment
import com.renvalio.compare.utils.UiUtils

class NavListUpdater(
    private val navItems: ArrayList<CHEGEasyNav>,
    private val rewardsFragment: RedeemFragment,
    private val navAdapter: EasyNavAdapter2
) : Function1<List<CHEGEasyNav>, Unit> {

    override fun invoke(items: List<CHEGEasyNav>) {
        navItems.clear()
        navItems.addAll(items)
        com.google.android.gms.common.wrappers.ViewHelpers.hide(rewardsFragment.binding!!.headerLayout)
        if (navItems.isNotEmpty()) {
            // A copy is submitted, so later `clear` or `addAll` calls on `navItems` do not change
            // the list the adapter holds.
            navAdapter.submitList(navItems.toList())
            UiUtils.showView(rewardsFragment.binding!!.contentLayout.root)
        } else {
            // With an empty list the adapter keeps its previous items; only the view is hidden.
            UiUtils.hideView(rewardsFragment.binding!!.contentLayout.root)
        }
    }
}
