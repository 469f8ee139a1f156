/*
 * Shows stores in a two-column grid for one category read from the fragment arguments, with the
 * data held by a StoreListViewModel scoped to the parent fragment. onCreate uploads stored
 * analytics events and reads the category; onCreateView builds the binding, adapter and grid, then
 * observes the view model's stores and favourite results, whose callbacks reach back through
 * storeAdapter and categoryId. onResume records a page event each time the fragment resumes.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.renvalio.compare.databinding.RecyclerListBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.ui.GridSpacingDecoration
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class StoreListFragment : Fragment() {

    @JvmField var viewModel: StoreListViewModel? = null
    var factory: SimpleViewModelFactory? = null
    var binding: RecyclerListBinding? = null
    var adapter:StoreAdapter?=null
    var stores = ArrayList<CHEGStore>()
    /**
     * Stays 0 when the arguments are missing or lack a store key.
     */
    var storeId: Int? = 0

    // The names CompareCallbackLambda (kind 2) uses: the grid's adapter and the tab's category.
    val storeAdapter: StoreAdapter get() = adapter!!
    val categoryId: Int? get() = storeId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.uploadStoredEvents(this)
        arguments?.let {
            if (it.containsKey("store")) {
                // getInt falls back to the default only when the key holds a non-int value, since
                // a missing key never reaches this line.
                storeId = it.getInt("store", DEFAULT_STORE_ID)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_store, container, false)
        factory = SimpleViewModelFactory()
        // Scoping to requireParentFragment throws if there is no parent fragment, and lets other
        // children of that parent share this view model instance.
        viewModel = ViewModelProvider(
            requireParentFragment(),
            factory!!
        ).get(StoreListViewModel::class.java)
        binding?.lifecycleOwner = this

        binding?.executePendingBindings()
        val activity: CHEGLandingActivity? = activity as CHEGLandingActivity?
        val fragmentManager = activity?.supportFragmentManager
        // Reset on every view creation, so the grid is first given an empty list.
        stores = ArrayList()
        binding?.let {
            it.recyclerView.addOnScrollListener(PagingScrollListener(this))
            it.recyclerView.visibility = View.VISIBLE
            adapter = StoreAdapter(FunctionHolder(StoreItemClickHandler(this), 0),ActionWrapper(StoreFavoriteClickHandler(this), 2))
            it.recyclerView.layoutManager = GridLayoutManager(context, 2)
            val itemDecoration = GridSpacingDecoration(38, 2)
            it.recyclerView.addItemDecoration(itemDecoration)
            it.recyclerView.adapter = adapter
            // sortedWith is stable, so the second comparator sets the final order and the first
            // only breaks its ties.
            val sortedList = stores.sortedWith(SortComparator(2))
                .sortedWith(ResultComparator(3)).toList()
            adapter?.submitList(sortedList)
            adapter?.notifyDataSetChanged()
        }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack duplicates.
        viewModel?.favouriteResult?.observe(viewLifecycleOwner, FunctionObserver(CompareCallback(5,this)))
        viewModel?.stores?.observe(viewLifecycleOwner, Observer<Any?> { CompareCallbackLambda(2,this)(it) })

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        val screenName = PageName.STORE_PAGE.page
        // If formatting throws, the error is logged and the event is still saved with an empty
        // timestamp.
        val timestamp: String = try {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                "0",
                screenName,
                timestamp,
                EventName.EVENT_NAME_PAGE.type,
                "",
            )
        )
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        private const val DEFAULT_STORE_ID = 0
    }
}
