/*
 * Shows a searchable two-column grid of gift cards. onCreateView wires everything in order: it
 * gets GiftCardListViewModel, shows the loading view and attaches an empty list to a
 * GiftCardAdapter. It then observes topGiftCards so GiftCardListUpdater can refresh the grid,
 * hooks text changes to StringSubmitLambda and runs one search with the current input. Results
 * reach the screen only through the observed LiveData; the search call's result is not used
 * directly.
 */
package com.renvalio.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import com.renvalio.compare.databinding.SearchListBinding
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.ui.GridSpacingDecoration
import com.renvalio.compare.utils.UiUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftCardSearchFragment : Fragment() {
    companion object {
        private const val SPAN_COUNT = 2
        private const val SPACING = 42
    }

    var searchAdapter: GiftCardAdapter? = null
    lateinit var binding: SearchListBinding
    private var fragmentManager: androidx.fragment.app.FragmentManager? = null
    var giftCards: ArrayList<GiftCard>? = null
    private lateinit var landingActivity : CHEGLandingActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_cheg_gift_card_search,
            container,
            false,
            null
        )
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes. It must be set before the observer and the initial search below use it.
        viewModel = ViewModelProvider(this).get(GiftCardListViewModel::class.java)
        binding.lifecycleOwner = this
        fragmentManager = activity?.supportFragmentManager
        // This throws if the host activity is not a CHEGLandingActivity, and onResume relies on
        // this field being set.
        landingActivity = activity as CHEGLandingActivity
        fragmentManager = (activity)?.supportFragmentManager
        UiUtils.showView(binding.loadingBinding.root)
        binding.searchInput?.hint = resources.getString(R.string.gift_card_search_hint)
        giftCards = ArrayList()
        // Rows start empty, and the grid uses the companion constants: 2 columns and a spacing
        // value of 42.
        searchAdapter = GiftCardAdapter(ActionWrapper(GiftCardClickHandler6(this), 0))
        binding.resultsList.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        binding.resultsList.addItemDecoration(GridSpacingDecoration(SPACING, SPAN_COUNT))
        binding.resultsList.adapter = searchAdapter
        searchAdapter?.submitList(giftCards)
        searchAdapter?.notifyDataSetChanged()
        viewModel.topGiftCards.observe(
            viewLifecycleOwner,
            GiftCardSearchObserver(GiftCardListUpdater(this))
        )
        binding.backButton.setOnClickListener {
            fragmentManager?.popBackStack() }
        UiUtils.addTextWatcher(binding.searchInput, StringSubmitLambda(this))
        // Run an initial search with the current input text
        lifecycleScope.launch(Dispatchers.Main) {
            val query = binding.searchInput.text?.trim().toString()
            viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.IO) {
                viewModel.search(query)
            }
        }
        return binding.root
    }
    override fun onResume() {
        super.onResume()
        landingActivity.setAppBarVisible(true)
    }
        private class GiftCardSearchObserver(private val updater: GiftCardListUpdater) :
        Observer<Any> {
        override fun onChanged(value: Any) {
            updater.invoke(value)
        }

        /**
         * LiveData finds observers by equals, so an observer wrapping an equal updater counts as
         * already registered rather than being added twice.
         */
        override fun equals(other: Any?): Boolean {
            return other is GiftCardSearchObserver && this.updater == other.updater
        }

        override fun hashCode(): Int {
            return updater.hashCode()
        }
    }
    lateinit var viewModel: GiftCardListViewModel
}
