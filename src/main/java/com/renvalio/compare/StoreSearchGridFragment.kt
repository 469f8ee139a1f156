/*
 * Shows a two-column grid of stores that the user can search, inside CHEGLandingActivity.
 * onCreateView wires it all: StoreListViewModel's stores LiveData is handed to StoreListObserver2,
 * typed text to LaunchInLifecycleLambda and icon clicks to ActionClickListener4. A first search
 * with the box's current text starts at once on the IO dispatcher, and its outcome can reach the
 * screen only through that LiveData. onResume shows the landing activity's app bar each time the
 * fragment comes back to the front.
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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zenneto.nammametro.Activity.ActionClickListener4
import com.renvalio.compare.databinding.SearchInputBinding2
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.ui.GridSpacingDecoration
import com.renvalio.compare.utils.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreSearchFragment : Fragment() {
    lateinit var binding: SearchInputBinding2
    lateinit var viewModel: StoreListViewModel
    var stores: ArrayList<CHEGStore> = ArrayList()
    lateinit var adapter: StoreAdapter
    private var fragmentManager: FragmentManager? = null
    private var landingActivity: CHEGLandingActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_cheg_store_search,
            container,
            false
        )
        viewModel = ViewModelProvider(
            this,
            SimpleViewModelFactory()
        )[StoreListViewModel::class.java]

        binding.lifecycleOwner = this
        landingActivity = activity as CHEGLandingActivity?
        fragmentManager = activity?.supportFragmentManager
        // The loading include stays visible after this method; nothing here hides it again.
        UiUtils.showView(binding.loadingLayout.root)

        binding.searchInput?.hint = resources.getString(StringResourceIds.cheg_search_store_hint)

        stores = ArrayList()
        // Row clicks go to StoreClickHandler2 (type 0) and the second row action to
        // StoreFavoriteToggleAction (type 2), both holding this fragment.
        adapter = StoreAdapter(
                FunctionHolder(StoreClickHandler2(this), 0),
                ActionWrapper(StoreFavoriteToggleAction(this), 2)
        )
        binding.resultsList.layoutManager = GridLayoutManager(context, 2)
        binding.resultsList.addItemDecoration(GridSpacingDecoration(38, 2))
        binding.resultsList.adapter = adapter
        // stores is still empty here, so the adapter starts with an empty list. sortedWith is
        // stable, so SortComparator2 sets the final order and ResultSortComparator only breaks its
        // ties.
        adapter.submitList(
                stores.sortedWith(ResultSortComparator(0)).sortedWith(SortComparator2(0)).toList()
        )
        adapter.notifyDataSetChanged()
        // Observed with the view's lifecycle, so results stop arriving once the view is destroyed,
        // even though the search below runs in the view model's scope.
        viewModel.stores.observe(
            viewLifecycleOwner,
            StoreListObserver2(this)::invoke
        )

        binding.iconView.setOnClickListener(ActionClickListener4(3, this))
        UiUtils.addTextWatcher(binding.searchInput, LaunchInLifecycleLambda(this))
        // The text is read on the main thread. The search then moves to viewModelScope on IO,
        // where exceptionHandler catches its failures and this fragment's lifecycle does not
        // cancel it.
        lifecycleScope.launch(Dispatchers.Main) {
            val query = "${binding.searchInput.text?.trim()}"
            viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.IO) {
                StoreSearchCoroutine(viewModel,query)
            }
        }

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the app bar is shown again each time this fragment returns to
        // the front.
        landingActivity!!.setAppBarVisible(true)
    }
}
