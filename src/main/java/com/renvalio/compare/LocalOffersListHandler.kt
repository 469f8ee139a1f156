package com.renvalio.compare

import android.view.View
import com.renvalio.compare.utils.UiUtils

class LocalOffersListHandler(private val fragment: SearchResultsFragment,private val adapter: ResultAdapter) :
    Function1<List<Any>, Unit> {
    override fun invoke(t: List<Any>) {
        // The adapter gets a copy of the incoming list, so later changes to the caller's list do
        // not reach it.
        val localOffers = ArrayList<Any>()
        localOffers.addAll(t)
        UiUtils.showView(fragment.binding?.fragmentContainer!!)

        if (localOffers.isNotEmpty()) {
            fragment.binding!!.topList.adapter = adapter
            adapter.submitList(localOffers)
            adapter.notifyDataSetChanged()
            fragment.binding!!.topList.visibility = View.VISIBLE

            fragment.binding!!.scrollView.visibility= View.VISIBLE
            UiUtils.hideView(fragment.binding?.headerInclude?.root!!)
            UiUtils.hideView(fragment.binding?.separator!!)
        } else {
            adapter.submitList(localOffers)
            adapter.notifyDataSetChanged()
        }

    }
}
