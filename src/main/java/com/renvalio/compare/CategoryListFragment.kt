/*
 * Shows a list of CHEGCategory items inside CHEGLandingActivity, either as categories or as deals
 * depending on the "page_type" argument. onAttach reads that argument, and onCreateView passes it
 * to ViewModelFactory3 before it wires up the adapter, three LiveData observers and the search
 * text watcher. onPause hides the footer and clears the search box. onResume resets the host
 * toolbar and saves a page-view analytics event. Factory.newInstance always builds the fragment
 * with "page_type" set to "category".
 */
package com.renvalio.compare

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.RecyclerListBinding2
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.utils.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CategoryListFragment : Fragment() {
    lateinit var binding: RecyclerListBinding2
    lateinit var viewModel: CategoryViewModel
    private var fragmentManager: FragmentManager? = null
    var categories: ArrayList<CHEGCategory> = ArrayList()
    private var landingActivity: CHEGLandingActivity? = null
    var pageType: String? = null
    lateinit var adapter: FavouriteCategoryAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // pageType changes only when the arguments hold "page_type". This runs before
        // onCreateView, which passes pageType to the view model factory.
        arguments?.getString("page_type")?.let { pageType = it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, (R.layout.fragment_cheg_category_list), container, false)
        val viewModelFactory = ViewModelFactory3(pageType)
        viewModel = ViewModelProvider(this, viewModelFactory).get(CategoryViewModel::class.java)
        binding.lifecycleOwner = this
        binding.updateViews()
        fragmentManager = activity?.supportFragmentManager
        // The host must be a CHEGLandingActivity, because any other activity type makes this cast
        // throw. If there is no activity, landingActivity stays null, and the !! calls below and
        // in onResume will throw.
        landingActivity = (activity as CHEGLandingActivity?)
        // String?.equals returns false for a null pageType, so a missing or unknown type leaves
        // the toolbar title unchanged.
        if(pageType.equals("category")){
            landingActivity!!.setToolbarTitle(resources.getString(R.string.cheg_categories))
        } else if(pageType.equals("deals")){
            landingActivity!!.setToolbarTitle(resources.getString(R.string.cheg_best_deals))
        }
        UiUtils.showView(binding.footerBinding.root)
        binding.emptyStateBinding.retryButton.setOnClickListener(com.zenneto.nammametro.Activity.MultiActionClickListener(3, this))
        // The list is rebuilt each time the view is created, so items from an earlier view are not
        // kept.
        categories = arrayListOf()
        adapter = FavouriteCategoryAdapter(
            VoucherClickHandler(CategoryClickLambda(this), DEFAULT_VALUE),
            SuggestionClickHandler(CategoryFavClickHandler(this), 3)
        )
        binding.recyclerView.adapter = adapter
        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. This stops duplicates from building up if the fragment returns from the back
        // stack and its view is recreated.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer(CategoryListCallback(this)))
        viewModel.errorLiveData.observe(viewLifecycleOwner, FunctionObserver(LoadingToggleCallback(this)))
        viewModel.responseLiveData.observe(viewLifecycleOwner, Observer(ResponseRefreshLambda(this)))
        val searchHint = resources.getString(R.string.cheg_search_category_hint)
        binding.headerBinding.searchInput?.hint = searchHint
        UiUtils.addTextWatcher(binding.headerBinding.searchInput, CategorySearchFilter(this))
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.footerBinding)
        binding.headerBinding.searchInput.text?.clear()
    }

    override fun onResume() {
        super.onResume()
        // onResume depends on onCreateView having already set landingActivity.
        landingActivity!!.resetToolbar()
        landingActivity!!.checkViewModel()
        landingActivity!!.setAppBarVisible(false)
        val pageName = PageName.CATEGORY_PAGE.page
        var createdAt:String
        try {
            // The timestamp has millisecond precision and no time-zone part. The English locale
            // keeps its digits ASCII whatever the device locale is.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            createdAt = sdf.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            // If formatting fails, the event is still saved, with an empty createdAt.
            createdAt = ""
        }

        val eventName = EventName.EVENT_NAME_PAGE.type

        val mCHEGEvents = CHEGEvents(
            "0",
            pageName,
            createdAt,
            eventName,
            ""
        )
        AnalyticsTracker.saveEvent(mCHEGEvents)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After popping the back stack, the call still falls through to super, and its result
            // is returned.
            fragmentManager?.popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    object Factory {
        fun newInstance(): CategoryListFragment {
            val categoryListFragment = CategoryListFragment()
            val bundle = Bundle()
            bundle.putString("page_type", "category")
            categoryListFragment.arguments = bundle
            return categoryListFragment
        }
    }

    companion object {
        /**
         * Passed to VoucherClickHandler when the adapter is built.
         */
        const val DEFAULT_VALUE = 0
    }
}
