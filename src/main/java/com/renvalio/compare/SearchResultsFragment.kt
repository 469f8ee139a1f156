/*
 * Shows the search results for one product. onCreateView reads the product and search result from
 * the arguments, builds a CompareViewModel from them along with product and banner view models,
 * and inflates the layout. It then wires each RecyclerView and LiveData observer to handler
 * objects that are given this fragment. Those handlers reach the fragment's views, lists and view
 * models through its public properties, so onCreateView must finish before any of them run.
 * onResume and onPause switch the landing activity's app bar on and off, and the companion builds
 * instances and holds helpers the handlers call back into.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zenneto.nammametro.Activity.ClickHandler
import com.zenneto.nammametro.Activity.MultiActionClickListener
import com.renvalio.compare.databinding.ListScreenBaseBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.network.model.search.CHEGResult
import com.renvalio.compare.ui.LinearSpacingDecoration
import com.renvalio.compare.utils.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Silences deprecation warnings for the whole class, such as those for the single-argument
 * getParcelable calls in onCreateView.
 */
@Suppress("DEPRECATION")
class SearchResultsFragment : Fragment() {

    /**
     * The database helper is built from the application context when the fragment object is
     * constructed, before any lifecycle callback runs.
     */
    val sessionStore = RenvalioDbHelper(RenvalioApplication.applicationContext())
    /**
     * Holds at most the one product taken from the arguments; differsFromLast compares against its
     * last entry.
     */
    lateinit var productList: ArrayList<CHEGProduct>
    lateinit var binding: ListScreenBaseBinding
    lateinit var searchViewModel: CompareViewModel
    lateinit var productViewModel: ProductViewModel
    lateinit var bannerViewModel: BannerViewModel
    lateinit var offerAdapter: SearchOffersAdapter
    lateinit var offers: ArrayList<CHEGOffer>
    lateinit var giftCardAdapter: GiftCardSearchAdapter
    lateinit var giftCards: ArrayList<GiftCard>
    lateinit var landingActivity: CHEGLandingActivity

    var searchQuery: String? = null

    @JvmField
    var fragmentManager: FragmentManager? = null
    lateinit var products: ArrayList<CHEGProduct>
    lateinit var banners: ArrayList<CHEGBanner>
    var product: CHEGProduct? = null
    var searchResult: CHEGResult? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // This is created before the arguments are read, so it exists even when there are none.
        productList = ArrayList()
        // The view models are created only when arguments exist. Without arguments, the lateinit
        // searchViewModel is still read further down and throws, so build this fragment with
        // newInstance or another bundle.
        arguments?.let {
            product = it.getParcelable("productName")
            searchResult = it.getParcelable("search_result")
            product?.let { it1 -> productList.add(it1) }
            // The factory receives the product and search result. Each is null when its key is
            // missing, and newInstance always stores a null search result.
            searchViewModel = ViewModelProvider(
                this, ProductViewModelFactory(product, searchResult)
            )[CompareViewModel::class.java]

            productViewModel = ViewModelProvider(this)[ProductViewModel::class.java]
            bannerViewModel = ViewModelProvider(this)[BannerViewModel::class.java]
        }

        binding = DataBindingUtil.inflate(
            layoutInflater, R.layout.search_list_cheg_fragment, container, false
        )
        binding.lifecycleOwner = this
        binding.setViewModel()

        // This throws ClassCastException unless the host is CHEGLandingActivity; onPause and
        // onResume both rely on this field.
        landingActivity = activity as CHEGLandingActivity
        fragmentManager = activity?.supportFragmentManager
        // Product name with only its first letter in upper case
        binding.titleText.text = product?.let {
            // Example: a name of "sAMSUNG tv" shows as "Samsung tv". A null or empty name, or no
            // product at all, shows the cheg_search string instead.
            it.productName?.takeIf { name -> name.isNotEmpty() }?.let { name ->
                name.substring(0, 1).uppercase(Locale.ROOT) + name.substring(1).lowercase(Locale.ROOT)
            } ?: run {
                resources.getString(R.string.cheg_search)
            }
        } ?: run {
            resources.getString(R.string.cheg_search)
        }

        binding.appBarLayout.elevation = 0f
        // Every list section, the error layout and the banner area start hidden.
        binding.loadingProgress.visibility = View.VISIBLE
        binding.similarProductsRecycler.visibility = View.GONE
        binding.middleList.visibility = View.GONE
        binding.searchResultsRecycler.visibility = View.GONE
        binding.contentLayout.visibility = View.GONE
        binding.errorLayout.root.visibility = View.GONE
        binding.bannerLayout.visibility = View.GONE
        UiUtils.hideView(binding.separator)
        UiUtils.hideView(binding.loadingProgress)
        // These setup calls read binding and the view models, so they must stay after the
        // inflation and argument handling above.
        listenToReadyLiveData()
        setupBannersAndBannerRecyclerView()
        setUpProductsAndProductList()
        setupGiftCardsAndRecyclerView()
        setupOffersAndOfferRecyclerView()
        binding.backButton.setOnClickListener(MultiActionClickListener(5, this))
        searchViewModel.giftCardsLiveData.observe(
            viewLifecycleOwner, Observer(GiftCardListObserver(0, this))
        )

        // Back navigation runs on the main dispatcher
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            // The callback is tied to this fragment's lifecycle, so it only intercepts Back while
            // the fragment is started. It pops the parent manager's back stack instead of letting
            // the activity handle Back.
            lifecycleScope.launch(Dispatchers.Main) {
                parentFragmentManager.popBackStack()
            }
        }
        return binding.root
    }

    /**
     * Hides the landing activity's app bar while this screen is paused, and passes the child
     * fragment manager and this class's simple name to UiUtils.removeFragment.
     */
    override fun onPause() {
        super.onPause()
        landingActivity.setAppBarVisible(false)
        UiUtils.removeFragment(
            this.childFragmentManager, SearchResultsFragment::class.simpleName
        )
    }

    override fun onResume() {
        super.onResume()
        landingActivity.setAppBarVisible(true)

        /**
         * Saving the event
         */
        val pageName = PageName2.SEARCH_RESULT_PAGE.page
        // This uses the same timestamp format as the gift card click event; a formatting failure
        // saves the event with an empty time.
        var dateTime: String
        try {
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            simpleDateFormat.isLenient = true
            dateTime = simpleDateFormat.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            dateTime = ""
        }
        // For this page view event the product id is "0" and the element name is empty, unlike the
        // gift card click event, which carries the card's product id.
        val eventType = EventName.EVENT_NAME_PAGE.type
        AnalyticsTracker.saveEvent(
            CHEGEvents("0", pageName, dateTime, eventType, "")
        )
    }

    /**
     * Registers observers on the CompareViewModel. All of them use viewLifecycleOwner, so they
     * stop when the view is destroyed and do not pile up when the view is recreated.
     */
    private fun listenToReadyLiveData() {
        // StoreListObserver shows the stores with an adapter of its own.
        val storeAdapter = StoreListAdapter(
            VoucherClickHandler(
                SearchStoreClickHandler(this), 3)
        )
        // A null store list is passed on as an empty list, and a fresh StoreListObserver is built
        // for each emission.
        searchViewModel.storesLiveData.observe(
            viewLifecycleOwner, Observer { StoreListObserver(this)(it.orEmpty()) }
        )
        searchViewModel.expectedCount.observe(
            viewLifecycleOwner, Observer { CompareCallbackLambda(1, this)(it) }
        )
        searchViewModel.offersLiveData.observe(
            viewLifecycleOwner, Observer { FragmentActionLambda(this, 3)(it) }
        )
        searchViewModel.isLoading.observe(
            viewLifecycleOwner, Observer(GiftCardListObserver(1, this))
        )
        searchViewModel.resultCount.observe(
            viewLifecycleOwner, Observer(UiUpdateLambda(2, this))
        )
        // Results go to LocalOffersListHandler, together with a new ResultAdapter built around
        // SearchResultClickHandler2 and SearchResultClickHandler3.
        searchViewModel.resultsLiveData.observe(
            viewLifecycleOwner, Observer(LocalOffersListHandler(this, ResultAdapter(IndexedFunction(SearchResultClickHandler2(this), 1), ActionWrapper(SearchResultClickHandler3(this), 1))))
        )
    }

    /**
     * The gift card adapter starts with an empty list and is given GiftCardClickHandler wrapped in
     * ActionWrapper.
     */
    private fun setupGiftCardsAndRecyclerView() {

        giftCards = ArrayList()
        giftCardAdapter = GiftCardSearchAdapter(ActionWrapper(GiftCardClickHandler(this), 3))
        binding.giftCardRecycler.addItemDecoration(
            LinearSpacingDecoration(16, 16)

        )
        binding.giftCardRecycler.adapter = giftCardAdapter
        giftCardAdapter.submitList(giftCards)
    }

    /**
     * This follows the same pattern as the gift cards: an empty offer list and an adapter given
     * OfferClickHandler2 wrapped in BestDealViewModel.
     */
    private fun setupOffersAndOfferRecyclerView() {

        offers = ArrayList()
        offerAdapter = SearchOffersAdapter(BestDealViewModel(OfferClickHandler2(this), 2))
        binding.offerRecycler.addItemDecoration(LinearSpacingDecoration(16, 16))
        binding.offerRecycler.adapter = offerAdapter
        offerAdapter.submitList(offers)
    }

    /**
     * The banner list starts empty, and emissions of bannerViewModel.banners go to
     * ListResultHandler. bannerViewModel must already exist, which onCreateView only ensures when
     * arguments are present.
     */
    private fun setupBannersAndBannerRecyclerView() {
        banners = ArrayList()
        bannerViewModel.banners.observe(viewLifecycleOwner, Observer(ListResultHandler(this, 2)))
    }

    /**
     * Sets up two lists. similarProductsRecycler gets a SimilarSearchAdapter built around
     * SearchResultClickHandler. middleList gets a SearchAdapter that starts empty and is also
     * passed to the ListUpdateCallback that observes searchViewModel.products.
     */
    private fun setUpProductsAndProductList() {
        val adapter = SimilarSearchAdapter(
            SimilarSearchAdapter.ResultClickHandler(SearchResultClickHandler(this))
        )
        binding.similarProductsRecycler.addItemDecoration(LinearSpacingDecoration(2, 2))
        binding.similarProductsRecycler.adapter = adapter

        searchViewModel.sortedResultsLiveData.observe(
            viewLifecycleOwner, Observer(GiftCardListObserver(2, this))
        )

        products = ArrayList()
        val resultAdapter = SearchAdapter(LambdaHolder(ProductClickTracker(this), 1))
        binding.middleList.adapter = resultAdapter
        resultAdapter.submitList(products)
        resultAdapter.notifyDataSetChanged()

        searchViewModel.products.observe(
            viewLifecycleOwner, Observer(ListUpdateCallback(this, resultAdapter, 1))
        )
        // A null emission counts as false, so LoadingVisibilityHandler always receives a non-null
        // Boolean.
        searchViewModel.isEmptyLiveData.observe(
            viewLifecycleOwner, Observer { LoadingVisibilityHandler(this)(it == true) }
        )
        searchViewModel.isError.observe(
            viewLifecycleOwner, Observer(ErrorObserver(this))
        )
        binding.errorLayout.retryButton.setOnClickListener(ClickHandler(5, this))
    }

    // The names ProductClickTracker and searchBackPressHandler use.
    fun isNewProduct(product: CHEGProduct?) = differsFromLast(this, product)
    /**
     * showProgressDialog and showDismissDialog do the same thing: both call the companion's
     * showDismissDialog.
     */
    fun showProgressDialog() = showDismissDialog(this)
    fun showDismissDialog() = showDismissDialog(this)
    /**
     * A read-only view of the fragmentManager field, which is null until onCreateView runs.
     */
    val fragmentHost: FragmentManager? get() = fragmentManager

    companion object {

        /**
         * Creates a SearchResultsFragment for the given product.
         */
        fun newInstance(product: CHEGProduct?): SearchResultsFragment {

            // The bundle keys must match the ones read in onCreateView. search_result is stored as
            // null, so the view model factory gets no search result.
            val fragment = SearchResultsFragment()
            val args = Bundle()
            args.putParcelable("productName", product)
            args.putParcelable("search_result", null)
            fragment.arguments = args
            return fragment
        }

        /**
         * True when the list is empty, the item is null or the item is not the last product.
         */
        @JvmStatic
        fun differsFromLast(fragment: SearchResultsFragment, lastItem: CHEGProduct?): Boolean {
            // Equality uses the product's equals. With productList [A], passing A returns false
            // and passing B returns true, while an empty list or a null argument returns true.
            return if (fragment.productList.isEmpty() || lastItem == null) {
                true
            } else fragment.productList[fragment.productList.size - 1] != lastItem
        }

        /**
         * Shows SearchAnimationDialog in the child fragment manager, tagged with its class name,
         * then sets searchViewModel.isReady to false. Setting value directly on LiveData must
         * happen on the main thread.
         */
        @JvmStatic
        fun showDismissDialog(fragment: SearchResultsFragment) {
            SearchAnimationDialog().apply {
                setStyle(
                    DialogFragment.STYLE_NORMAL, R.style.DismissDialog
                )
                show(
                    fragment.childFragmentManager, SearchAnimationDialog::class.java.name
                )
            }
            fragment.searchViewModel.isReady.value = false
        }
    }
}
