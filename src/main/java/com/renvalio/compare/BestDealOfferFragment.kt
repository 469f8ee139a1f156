/*
 * Shows the offers of one deal, read from the fragment arguments, in a list. Tapping an offer
 * records a click event and opens that offer's link inside the parent container. onCreateView
 * inflates the binding, reads the deal, builds the adapter with its click handler, attaches it and
 * submits the deal's offers, keeping a copy in offers.
 */
package com.renvalio.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.renvalio.compare.databinding.SingleRecyclerBaseBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGDeal
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.LinkNavigator

class BestDealOfferFragment : Fragment() {
    private lateinit var binding: SingleRecyclerBaseBinding
    private lateinit var offers: ArrayList<CHEGOffer>
    private var deal: CHEGDeal? = null
    private val DEFAULT_VALUE = 0
    @JvmField val dealArgKey = "dealValue"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SingleRecyclerBaseBinding>(
            layoutInflater,
            LayoutIds.fragment_cheg_best_deal_offer,
            container,
            false
        )
        // A missing arguments bundle or key leaves deal null, so the adapter is later given a null
        // list and shows no rows.
        deal = arguments?.getParcelable(dealArgKey)
        offers = ArrayList<CHEGOffer>()
        val adapter = BestDealAdapter(
            IndexedFunction({ it: CHEGOffer ->
                AnalyticsTracker.saveEvent(
                    CHEGEvents(
                        it.id.toString(),
                        PageName2.HOME_PAGE.page,
                        AppUtils.getCurrentTimeStamp(),
                        EventName.EVENT_NAME_CLICK.type,
                        PageName.OFFER.page
                    )
                )
                // The link opens only while the fragment has an activity; when it has none, the
                // event is still saved but nothing opens.
                activity?.supportFragmentManager?.let { fm -> LinkNavigator.Launcher.openOfferLink(this, it, ViewIds.parentContainer, fm, PageName.OFFER.page) }
            }, 4)
        )
        val dealOffers = deal?.offers
        binding.listView.adapter = adapter
        // offers mirrors the submitted list and stays empty when the deal has no offers.
        if (dealOffers != null) {
            offers.addAll(dealOffers)
        }
        adapter.submitList(dealOffers)
        return binding.root
    }

    companion object {
        /** Read by DealFragmentAdapter when it builds a page; it has no other use. */
        const val COMPANION_MARKER = 0
    }
}
