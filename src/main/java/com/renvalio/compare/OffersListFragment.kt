/*
 * Shows a list of offers for one category tab, fed by the OfferListViewModel that belongs to the
 * parent fragment. onCreate reads the tab's category from the "offers" argument. onCreateView
 * builds the list, attaches a PaginationScrollListener and routes offersLiveData through
 * ResultDispatcher kind 0. Each onResume stores a page-view analytics event.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.renvalio.compare.databinding.RecyclerListBinding5
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.utils.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows offers from the parent fragment's OfferListViewModel and records a page event on every
 * resume.
 */
class OffersListFragment : Fragment() {

    lateinit var binding: RecyclerListBinding5
    @JvmField var viewModel: OfferListViewModel? = null
    private var fragmentManager: androidx.fragment.app.FragmentManager? = null
    var offers: ArrayList<CHEGOffer> = ArrayList()
    lateinit var offersAdapter: BestDealAdapter
    /**
     * Falls back to DEFAULT_OFFER_TYPE (0) when no "offers" argument is supplied.
     */
    private var offerType: Int? = DEFAULT_OFFER_TYPE

    /** The tab's category (the "offers" argument), by the name ResultDispatcher (kind 0) reads. */
    val categoryId: Int? get() = offerType
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.uploadStoredEvents(this)
        arguments?.let {
            if (it.containsKey("offers")) {
                offerType = it.getInt("offers")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_cheg_offers_list,
            container,
            false,
            null
        )

        // Taken from the parent fragment's ViewModelProvider, so this fragment uses the parent's
        // instance; requireParentFragment throws if there is no parent fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(
            OfferListViewModel::class.java
        )

        binding?.lifecycleOwner = this
        binding?.resetBinding()

        (activity as CHEGLandingActivity?)
        fragmentManager = activity?.supportFragmentManager
        // offers is replaced with a new empty list each time the view is created, and the adapter
        // receives a copy of it, so the list stays empty until offersLiveData delivers.
        offers = ArrayList()

        binding?.recyclerView?.addOnScrollListener(PaginationScrollListener(this))
        binding?.recyclerView?.setVisibility(View.VISIBLE)

        val offerClickHandler = OfferClickHandler4(this)

        offersAdapter = BestDealAdapter(IndexedFunction(offerClickHandler, 4))
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = offersAdapter
        offersAdapter?.submitList(offers?.toList())
        offersAdapter?.notifyDataSetChanged()

        UiUtils.hideView(binding?.toolbar?.root)

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and registered again on the next onCreateView instead of piling up.
        viewModel?.offersLiveData?.observe(
            viewLifecycleOwner,
            FunctionObserver(ResultDispatcher(0, this))
        )

        return binding?.root
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val Storepage = PageName2.STORE_PAGE.page
        var currentDateTimeString = ""
        try {
            // The timestamp is in device-local time with milliseconds and no zone offset; if
            // formatting throws, the event is still saved with an empty timestamp.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            formatter.isLenient = true
            val now = Date()
            currentDateTimeString = formatter.format(now)
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
        val event = EventName.EVENT_NAME_PAGE.type

        val offerEvents = CHEGEvents("0", Storepage, currentDateTimeString, event, "")
        AnalyticsTracker.saveEvent(offerEvents)
    }

    companion object {
        @JvmField
        val DEFAULT_OFFER_TYPE = 0
    }
}
