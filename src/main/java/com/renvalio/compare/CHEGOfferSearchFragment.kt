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
        viewModel = ViewModelProvider(this).get(OfferListViewModel::class.java)
        binding.lifecycleOwner = this
        // This cast throws if the fragment is hosted by any activity other than
        // CHEGLandingActivity.
        landingActivity = activity as CHEGLandingActivity
        fragmentManager = activity?.supportFragmentManager

        // Initialize UI components
        UiUtils.showView(binding.topAppBar.root)
        val title = this@CHEGOfferSearchFragment.resources.getString(R.string.cheg_search_offer_hint)
        binding.title?.hint = title
        // Initialize the offers ArrayList
        offers = ArrayList<CHEGOffer>()
        // Initialize the adapter with a click listener
        offerAdapter = BestDealAdapter(OfferClickListener { offer ->
            navigateToOffer(offer)
        })
        // Set up the RecyclerView
        binding.featuredDeal.layoutManager = LinearLayoutManager(context)
        binding.featuredDeal.adapter = offerAdapter

        // Use offers.toList() to convert ArrayList to List
        offerAdapter.submitList(offers.toList())
        offerAdapter.notifyDataSetChanged()
        UiUtils.hideView(binding.emptyView.root)
        // Observe search results
        viewModel.offersLiveData.observe(viewLifecycleOwner) { offerList ->
            offerAdapter.submitList(offerList)
        }

        binding.crossButton.setOnClickListener {
            binding.title!!.text = null
        }

        // Empty text never triggers a search here, so clearing the field leaves the last results
        // on screen.
        UiUtils.addTextWatcher(binding.title!!) { s: String? ->
            if (!s.isNullOrEmpty()) {
                viewModel.getSearchOffers(s.trim())
            }
        }

        // Run a search with the current query text
        lifecycleScope.launch(Dispatchers.Main) {
            val text = binding.title!!.text
            val query = text?.trim().toString()
            viewModel.getSearchOffers(query)
        }

        return binding.root
    }
    private fun navigateToOffer(it: CHEGOffer) {
        val bundle = Bundle().apply {
            putSerializable("offerDetails", it)
            // Always true when opened from this screen.
            putBoolean("fromDeepLink",true)
        }
        findNavController().navigate(R.id.nav_cheg_offerdetails, bundle)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from offer details.
        landingActivity.updateToolbar(true);
    }
}
