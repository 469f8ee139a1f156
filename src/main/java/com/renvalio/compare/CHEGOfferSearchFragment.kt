/*
 * Builds the offer search screen. onCreateView inflates the binding and gets OfferListViewModel
 * scoped to this fragment. It wires a RecyclerView whose BestDealAdapter starts with an empty
 * list. Results flow from the view model's offersLiveData into CategoryOffersUpdateHandler,
 * observed against the view lifecycle. Queries enter through SearchOffersCoroutine, once when the
 * view is built and again on each non-empty text change. The host activity must be a
 * CHEGLandingActivity, because it is cast during view creation and used again in onResume.
 */
package com.renvalio.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.renvalio.compare.databinding.SearchBinding3
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.utils.UiUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.ArrayList

/**
 * Hosts the offer search screen. Results come only from OfferListViewModel, and tapping an
 * offer opens the offer detail destination.
 */
class CHEGOfferSearchFragment : Fragment() {
    lateinit var binding: SearchBinding3
    lateinit var viewModel: OfferListViewModel
    lateinit var offers: ArrayList<CHEGOffer>
    private var fragmentManager: FragmentManager? = null
    private lateinit var landingActivity: CHEGLandingActivity
    lateinit var offerAdapter: BestDealAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_cheg_offer_search,
            container,
            false
        )
        // ViewModelProvider(this) scopes the view model to the fragment instance, so it survives
        // the view being destroyed and recreated while the fragment stays alive.
        viewModel = ViewModelProvider(this).get(OfferListViewModel::class.java)
        binding.lifecycleOwner = this
        // The cast throws ClassCastException under any other host activity, and onResume depends
        // on this field having been set here.
        landingActivity = activity as CHEGLandingActivity
        fragmentManager = activity?.supportFragmentManager

        // Initialize UI components
        UiUtils.showView(binding.backIcon)
        val title = this@CHEGOfferSearchFragment.resources.getString(R.string.cheg_search_offer_hint)
        binding.searchInput.hint = title
        // Initialize the offers ArrayList
        offers = ArrayList<CHEGOffer>()
        // Initialize the adapter with a click listener
        offerAdapter = BestDealAdapter(IndexedFunction({ offer: Any? ->
            OfferClickHandler(this)(offer)
        }, 0))
        // Set up the RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter must be attached before the first submitList so that later updates from the
        // observer reach a bound RecyclerView.
        binding.recyclerView.adapter = offerAdapter

        // Use offers.toList() to convert ArrayList to List
        offerAdapter.submitList(offers.toList())
        offerAdapter.notifyDataSetChanged()
        UiUtils.hideView(binding.itemsInclude.root)
        // Observe search results
        viewModel.offersLiveData.observe(viewLifecycleOwner) { offerList ->
            CategoryOffersUpdateHandler(this)(offerList.toMutableList())
        }

        binding.backIcon.setOnClickListener {
            // This pops the parent manager's back stack, not the activity-level fragmentManager
            // stored above.
            parentFragmentManager.popBackStack()
        }

        // Null or empty text triggers no search, so clearing the field leaves the last results
        // showing. Whitespace-only text such as "  " is non-empty, so it is trimmed to "" and
        // still searched.
        UiUtils.addTextWatcher(binding.searchInput) { s: String? ->
            if (!s.isNullOrEmpty()) {
                SearchOffersCoroutine(s.trim())
            }
        }

        // Run a search with the current query text
        lifecycleScope.launch(Dispatchers.Main) {
            // This runs once per view creation. Unlike the text watcher, it searches even when the
            // field is empty.
            val text = binding.searchInput.text
            val query = text?.trim().toString()
            SearchOffersCoroutine(query)
        }

        return binding.root
    }
    /**
     * Packs the offer as a Parcelable under "offerDetails" and always sets "fromDeepLink" to true
     * before navigating to nav_cheg_offerdetails.
     */
    private fun navigateToOffer(it: CHEGOffer) {
        val bundle = Bundle().apply {
            putParcelable("offerDetails", it)
            putBoolean("fromDeepLink",true)
        }
        findNavController().navigate(R.id.nav_cheg_offerdetails, bundle)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only the first, so the app bar is shown
        // again each time.
        landingActivity.setAppBarVisible(true);
    }
}

/** The name OfferPagerFragment opens the offer search by. */
typealias OfferSearchFragment = CHEGOfferSearchFragment
