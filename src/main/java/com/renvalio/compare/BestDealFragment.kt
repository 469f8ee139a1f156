/*
 * Shows a list of offers in a recycler view, either all deals or the offers of one category, with
 * a toolbar search that filters them in place. onCreate reads the page type and category from the
 * arguments and builds the view models. onViewCreated wires the toolbar, observes the offers,
 * refreshing flag and offer count, then starts the fetch on the view model's scope. Each search
 * keystroke rewrites the view model's offers LiveData from its full list, and the observers push
 * the result to the adapter. onResume shows the landing activity's app bar and records a page-view
 * analytics event, while onPause hides it and gives the action bar back to the activity's own
 * toolbar.
 */
package com.renvalio.compare

import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.databinding.ToolbarRecyclerBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.utils.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BestDealFragment : Fragment() {

    lateinit var binding: ToolbarRecyclerBinding
    lateinit var bestDealViewModel: BestDealViewModel2
    lateinit var offers: ArrayList<CHEGOffer>
    lateinit var banners: ArrayList<CHEGBanner>
    /**
     * "deal" loads all offers; any other value, including the "category" set by the factory, loads
     * the offers for categoryId.
     */
    var pageType: String? = ""
    /**
     * Bundle.getInt returns 0 for a missing key, so a fragment built without a category id also
     * ends up with 0.
     */
    private var categoryId: Int? = DEFAULT_CATEGORY_ID
    var offersAdapter: StoreOfferAdapter? = null
    lateinit var viewStateHelper: EmptyStateHelper
    lateinit var landingActivity: CHEGLandingActivity
    private lateinit var homeViewModel: BannerViewModel
    private var navigator: androidx.fragment.app.FragmentManager? = null
    companion object {
        const val DEFAULT_CATEGORY_ID = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must be read before the factory is built, because the factory receives
        // pageType.
        arguments?.let {
            pageType = it.getString("page_type")
            categoryId = it.getInt("cat_id")
        }
        viewStateHelper = EmptyStateHelper()
        val factory = ViewModelFactory2(pageType)
        bestDealViewModel = ViewModelProvider(this, factory).get(BestDealViewModel2::class.java)
        homeViewModel = ViewModelProvider(this).get(BannerViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_gift_card, menu)
        val searchItem = menu.findItem(R.id.action_cheg_search)
        val searchView = searchItem.actionView as androidx.appcompat.widget.SearchView
        searchView.queryHint = resources.getString(R.string.cheg_search_store)
        // An unlimited max width lets the expanded search view fill the whole toolbar.
        searchView.maxWidth = Integer.MAX_VALUE
        val searchButton = searchView.findViewById<ImageView>(R.id.search_button)
        searchButton?.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.chegPrimaryText),
            PorterDuff.Mode.SRC_ATOP
        )
        val searchClose = searchView.findViewById<ImageView>(R.id.search_close_btn)
        searchClose?.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.chegPrimaryText),
            PorterDuff.Mode.SRC_ATOP
        )
        searchView.imeOptions = EditorInfo.IME_ACTION_NONE
        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // Returning true consumes the submit, since filtering already happens on every text
            // change.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // While there is text, the container stays hidden and the search view stays
                // expanded; clearing the text restores the container, collapses the view by
                // default and hides the keyboard.
                if (newText.isNotEmpty()) {
                    UiUtils.hideView(binding.container)
                    searchView.setIconifiedByDefault(false)
                } else {
                    UiUtils.showView(binding.container)
                    searchView.setIconifiedByDefault(true)
                    UiUtils.hideKeyboard(this@BestDealFragment)
                }
                // This replaces the focus listener on every keystroke, so the SearchFocusListener
                // set below only applies until the first text change.
                searchView.setOnQueryTextFocusChangeListener(
                    SearchFocusListener2(this@BestDealFragment, searchView)
                )
                lifecycleScope.launch(Dispatchers.Main) {
                    if (newText.isNotEmpty()) {
                        val sourceLiveDataCopy = bestDealViewModel.offers
                        val list = bestDealViewModel.allOffers
                        val filterList = arrayListOf<CHEGOffer>()
                        list.forEach {
                            // The match is case-insensitive on coupon code, merchant name or offer
                            // text, and a null field never matches because of the == true check.
                            // For example, the query "sale" keeps an offer whose text is "Summer
                            // SALE".
                            if (it.couponCode?.contains(newText, true) == true || it.merchantName?.contains(
                                    newText,
                                    true
                                ) == true || it.offer?.contains(newText, true) == true
                            ) {
                                filterList.add(it)
                            }
                        }
                        // Setting the value notifies the offers observers, which submit the
                        // filtered list to the adapter. allOffers is left untouched, so clearing
                        // the text restores the full list.
                        sourceLiveDataCopy.value = filterList
                    } else {
                        bestDealViewModel.offers.value = bestDealViewModel.allOffers
                    }

                }
                return false
            }

        })
        searchView.setOnQueryTextFocusChangeListener(SearchFocusListener(this, searchView))
        searchItem.setOnMenuItemClickListener(SearchMenuClickListener(searchView))
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_cheg_best_deal, container, false
        )
        // Without this, onCreateOptionsMenu is never called and the search item never appears.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's bound LiveData only updates once it has a lifecycle owner.
        binding.lifecycleOwner = this
        binding.setToolbarState(bestDealViewModel)
        navigator = activity?.supportFragmentManager
        landingActivity = (activity as CHEGLandingActivity)
        landingActivity.setSupportActionBar(binding.toolbar)
        landingActivity.supportActionBar?.show()
        binding.toolbar.title = ""
        // Both offers observers run on every emission: one goes through CompareCallback and the
        // other submits the list to the adapter.
        bestDealViewModel.offers.observe(viewLifecycleOwner, FunctionObserver(CompareCallback(4, this)))
        bestDealViewModel.offers.observe(
            viewLifecycleOwner, Observer(::fragmentActionLambda)
        )
        bestDealViewModel.refreshing.observe(
            viewLifecycleOwner, Observer(::showUpdateDialogObserver)
        )
        bestDealViewModel.offerCount.observe(
            viewLifecycleOwner, Observer(::offerCountObserver)
        )
        bestDealViewModel.refreshing.observe(viewLifecycleOwner, FunctionObserver(ShowUpdateDialogObserver(this)))

        // Both branches run on the view model's scope with offerSorter added to the IO dispatcher,
        // so the fetch is cancelled together with the view model.
        if (pageType == "deal") {
            bestDealViewModel.viewModelScope.launch(bestDealViewModel.offerSorter + Dispatchers.IO) {
                BestDealOffersFetcher(bestDealViewModel).fetch()
            }
            binding.titleView.text = resources.getString(R.string.cheg_all_offers)
        } else {
            // let is called without ?., so the block runs even when categoryId is null and passes
            // the value on as it is.
            categoryId.let { categoryId ->
                bestDealViewModel.viewModelScope.launch(bestDealViewModel.offerSorter + Dispatchers.IO) {
                    GetCategoryOffersCoroutine(bestDealViewModel, categoryId).run()
                }
            }
        }
        // The loading view stays up until the offers arrive or refreshing reports false.
        UiUtils.showView(binding.loadingBinding.root)
        // The adapter is created after the observers, but LiveData only delivers once the view
        // lifecycle reaches STARTED, which happens after this method returns. The first emission
        // therefore finds the adapter in place, and until then it shows this empty list.
        offers = arrayListOf()
        offersAdapter = StoreOfferAdapter(ActionHolder(OfferClickHandler3(this), 1), "deal")
        binding.recyclerView.adapter = offersAdapter
        offersAdapter?.submitList(offers)
    }

    private fun fragmentActionLambda(offerList: List<CHEGOffer>?) {
        offersAdapter?.submitList(offerList)
    }

    private fun showUpdateDialogObserver(isRefreshing: Boolean?) {
        // Only an explicit false hides the loading view; true or null leave it visible.
        if (isRefreshing == false) {
            UiUtils.hideView(binding.loadingBinding.root)
        }
    }

    private fun offerCountObserver(count: Int?) {
        // Only a count of exactly 0 hides the list; null or any other number shows it.
        if (count == 0) {
            UiUtils.hideView(binding.recyclerView)
        } else {
            UiUtils.showView(binding.recyclerView)
        }
    }

    override fun onResume() {
        super.onResume()
        landingActivity.resetToolbar()
        landingActivity.checkViewModel()
        landingActivity.setAppBarVisible(true)
        // The time is formatted in the default time zone; if formatting throws, the event is saved
        // with an empty timestamp.
        val currentTimeStamp = try {
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                Locale.ENGLISH
            )
            sdf.isLenient = true
            sdf.format(Date())
        } catch (ex: Exception) {
            Log.e("Exception", ex.toString())
            ""
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                "0",
                PageName.OFFER_PAGE.page,
                currentTimeStamp,
                EventName.EVENT_NAME_PAGE.type,
                ""
            )
        )
        banners = arrayListOf()
        // Observers are removed first so that repeated resumes do not stack duplicates on banners;
        // the banner data is only logged.
        homeViewModel.banners.removeObservers(viewLifecycleOwner)
        homeViewModel.banners.observe(viewLifecycleOwner, Observer { response ->
            response?.let {
                Log.e("BestoffersSize", it.size.toString())
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button pops the activity's back stack, and the result of super is still
        // returned.
        if (item.itemId == android.R.id.home)
            navigator?.popBackStack()
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.loadingBinding)
        landingActivity.setAppBarVisible(false)
        // The action bar moves back to the activity's own toolbar, because onViewCreated pointed
        // it at this fragment's toolbar.
        landingActivity.let {
            it.setSupportActionBar(it.binding.toolbar)
        }
        val fragmentTag = BestDealFragment::class.simpleName
        // Removes any child fragment tagged with this class's simple name.
        UiUtils.removeFragment(childFragmentManager, fragmentTag)
    }

    object BestDealFragmentFactory {
        @JvmStatic
        fun newInstance(categoryId: Int?): BestDealFragment {
            val bestDealFragment = BestDealFragment()
            val bundle = Bundle()
            bundle.putString("page_type", "category")
            categoryId?.let { bundle.putInt("cat_id", it) }
            bestDealFragment.arguments = bundle
            return bestDealFragment
        }
    }


}
