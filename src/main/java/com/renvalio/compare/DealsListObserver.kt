/*
 * Acts as an observer callback for a list of deals: it replaces the contents of the home
 * fragment's deals list with the new list, tells the adapter to redraw, then hides the included
 * toolbar and reveals the side-bar root, title, subtitle, tabs and pager.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.home.CHEGDeal
import com.renvalio.compare.utils.UiUtils

class DealsListObserver(homeFragment: HomeFragment, dealFragmentAdapter: DealFragmentAdapter) :
    Function1<Any?, Unit> {
    private var fragment: HomeFragment
    private var adapter: DealFragmentAdapter

    init {
        fragment = homeFragment
        adapter = dealFragmentAdapter
    }

    override fun invoke(p0: Any?) {
        // A value that is not a List throws ClassCastException here.
        val deals = p0 as List<CHEGDeal>
        fragment.deals.clear()
        fragment.deals.addAll(deals)
        adapter.notifyDataSetChanged()
        var binding = fragment.binding

        com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.sideBarInclude.includedToolbar)
        UiUtils.showView(binding.sideBarInclude.root)
        UiUtils.showView(binding.sideBarInclude.subtitleView)
        UiUtils.showView(binding.sideBarInclude.viewPager)
        UiUtils.showView(binding.sideBarInclude.tabLayout)
        UiUtils.showView(binding.sideBarInclude.titleView)
    }
}
