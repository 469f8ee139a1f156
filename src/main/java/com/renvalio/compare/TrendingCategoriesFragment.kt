/*
 * Shows the trending products of one category in a two-column grid, with toolbar actions for going
 * back, searching and sorting. The category comes from the fragment arguments in onAttach.
 * onCreateView sets up the toolbar and an empty adapter, starts
 * TrendingSortViewModel.loadCategories for the category id on an IO coroutine, and observes
 * liveProducts so ResultHandler can fill the grid. Sorting is chosen in TrendingSortBottomSheet,
 * which starts from the view model's current sort order. Sort clicks and each resume are logged as
 * analytics events with a local millisecond timestamp.
 */
package com.renvalio.compare

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager

import com.renvalio.compare.databinding.ConstraintBaseBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts
import com.renvalio.compare.ui.GridSpacingDecoration

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendingCategoriesFragment: Fragment(){
    lateinit var binding: ConstraintBaseBinding
    private lateinit var viewModel: TrendingSortViewModel
    private var fragmentManager: androidx.fragment.app.FragmentManager? = null
    private var landingActivity: CHEGLandingActivity? = null
    /**
     * This is set only from the "category" argument; without it, the field stays uninitialised and
     * the first read in onCreateView throws.
     */
    lateinit var category: CHEGTrendingCategories
    var categoryList: ArrayList<CHEGTrendingCategories>? = null
    var products: ArrayList<CHEGTrendingCategoryProducts> = ArrayList()
    var adapter: TrendingCategoryAdapter? = null
    var categoryAdapter: TrendingSubCategoryAdapter? = null
    var selectedSort: String? = null
    var optionsHelper: EmptyStateHelper? = null
    var productsViewModel: ProductViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments are read here so category is ready before onCreateView, and a missing entry
        // leaves the matching field unchanged.
        arguments?.let {
            val menuCat = it.getParcelable<CHEGTrendingCategories>("category")
            if (menuCat != null) {
                category = menuCat
            }
            val menuCatList = it.getParcelableArrayList<CHEGTrendingCategories>("trending_cat_list")
            if (menuCatList != null) {
                categoryList = menuCatList
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.uploadStoredEvents(this)
    }

    override fun onCreateOptionsMenu(menu: Menu,  inflater: MenuInflater) {
        // The menu appears only because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_trending_category, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater,
            R.layout.fragment_cheg_trending_categories,container,false, null)
        viewModel = ViewModelProvider(this).get(
            TrendingSortViewModel::class.java)
        productsViewModel = ViewModelProvider(this).get(ProductViewModel::class.java)
        binding.lifecycleOwner = this
        binding.setViewModel()
        // This throws if the host is not a CHEGLandingActivity, and the !! in
        // onOptionsItemSelected relies on it being set.
        landingActivity = (activity) as CHEGLandingActivity
        fragmentManager = (activity)?.supportFragmentManager
        landingActivity = (activity) as CHEGLandingActivity
        // A null category name gives an empty title.
        landingActivity?.setToolbarTitle(category.categoryName.orEmpty())
        optionsHelper= EmptyStateHelper()
        setHasOptionsMenu(true)
        landingActivity?.resetToolbar()
        landingActivity?.checkViewModel()
        products= ArrayList<CHEGTrendingCategoryProducts>()
        // The adapter starts on an empty list; rows arrive only through the liveProducts observer
        // below.
        adapter=TrendingCategoryAdapter(TrendingCategoryHandler(ProductClickHandler(this), 0))
        binding.secondList.layoutManager = GridLayoutManager(context, 2)
        binding.secondList.addItemDecoration(GridSpacingDecoration(4, 2))
        binding.secondList.adapter = adapter
        adapter?.submitList(products)
        // The id is read on the main thread and captured, so the IO coroutine does not touch
        // fragment state.
        val categoryId = category.id
        // This runs in viewModelScope with the view model's exceptionHandler in its context, so
        // loading continues across configuration changes.
        viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.IO) {
            viewModel.loadCategories(categoryId)
        }

        viewModel.liveProducts.observe(
            viewLifecycleOwner,
            TrendingCategoriesObserver(ResultHandler(this, 2))
        )
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow pops the activity's back stack, not the child one.
        if (id == android.R.id.home) {
            fragmentManager?.popBackStack()
        }
        else if (id == R.id.action_search) {
            CHEGLandingActivity.showHomeFragment(landingActivity!!)
        }
       else if (id == R.id.action_sort) {
            // The bottom sheet gets the current order as "sort_type" and lives in the child
            // fragment manager, which ties it to this fragment.
            val sortType = viewModel.sortOrder
            val bottomSheet = TrendingSortBottomSheet()
            val args = Bundle()
            args.putString("sort_type", sortType)
            bottomSheet.setArguments(args)
            bottomSheet.show(childFragmentManager, TrendingSortBottomSheet::class.simpleName)
            val actionId = ActionId.SORT.id
            val page = PageName.CUSTOM_CATEGORY_PAGE.page
            // On a formatting failure, the sort event is still saved with an empty timestamp.
            val timeStamp = try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                sdf.isLenient = true
                sdf.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
                ""
            }
            // Click event
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    actionId,
                    page,
                    timeStamp,
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.FILTER.page
                )
            )
        }
        // Every item, handled above or not, returns super's result.
        return super.onOptionsItemSelected(item)
    }

    class TrendingCategoriesObserver(private val handler: ResultHandler) :
        Observer<Any> {
        override fun onChanged(value: Any) {
            handler.invoke(value)
        }

        /**
         * LiveData matches observers by equals, so wrapping an equal ResultHandler again counts as
         * the same observer.
         */
        override fun equals(other: Any?): Boolean {
            return other is TrendingCategoriesObserver && this.handler == other.handler
        }

        override fun hashCode(): Int {
            return handler.hashCode()
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from the back stack, so each visit logs one
        // page-load event with id "0" and no target page.
        val page = PageName.CUSTOM_CATEGORY_PAGE.page
        val timeStamp = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            sdf.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        // Page load event
        AnalyticsTracker.saveEvent(
            CHEGEvents("0", page, timeStamp, EventName.EVENT_NAME_PAGE.type, "")
        )
    }
}
