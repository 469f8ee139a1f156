/*
 * Runs the search landing screen: it inflates the layout through data binding, sets up the search
 * box (input filter, keyboard, text watchers, editor action), and feeds CHEGSearchViewModel
 * LiveData into several list adapters. Picking a best seller or popular search opens a
 * BestDealFragment, and picking a product opens a SearchResultsFragment. Both are added to the
 * activity's parentContainer on the activity's fragment manager with a back-stack entry. The
 * binding, adapters, landingActivity and fragmentManager are all set in onCreateView, so the click
 * paths and lifecycle callbacks depend on it having run first. onResume and onPause switch the app
 * bar and record a page-view event.
 */
package com.renvalio.compare

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.StoreDetailBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.network.model.home.CHEGPopularSearch
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.network.model.search.CHEGBestSeller
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.network.model.search.CHEGRecentSearch
import com.renvalio.compare.utils.RegexInputFilter
import com.renvalio.compare.utils.UiUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The lateinit adapters and landingActivity are only assigned in onCreateView, so calling
 * clearAdapters, onPause or onResume before it throws UninitializedPropertyAccessException.
 */
class SearchFragment : Fragment() {

    var categories: ArrayList<CHEGCategory> = ArrayList()
    var stores: ArrayList<CHEGStore> = ArrayList()
    var bestSellers: ArrayList<CHEGBestSeller> = ArrayList()
    private lateinit var bestSellerAdapter: CHEGProductAdapter
    private lateinit var categoryAdapter: PopularSearchAdapter3
    lateinit var storeAdapter: CategoryAdapter
    lateinit var productAdapter: StoreListAdapter
    lateinit var popularProductAdapter: BestSellerAdapter
    var recentSearchAdapter2: RecentSearchAdapter? = null
    /** recentSearchAdapter2 under the name the recent-search updaters use; set before read. */
    var recentSearchAdapter: RecentSearchAdapter
        get() = recentSearchAdapter2!!
        set(value) { recentSearchAdapter2 = value }
    var giftCards: ArrayList<GiftCard> = ArrayList()
    lateinit var giftCardSearchAdapter2: GiftCardSearchAdapter2
    /**
     * Two different CHEGPopularSearch types are in play: this list uses the search model, while
     * popularSearches below uses the home model imported at the top.
     */
    var popularSearchResults: ArrayList<com.renvalio.compare.network.model.search.CHEGPopularSearch> = ArrayList()
    lateinit var popularSearches: ArrayList<CHEGPopularSearch>
    var recentSearches: ArrayList<CHEGRecentSearch> = ArrayList()
    private lateinit var popularSearchAdapter4: PopularSearchAdapter4
    var loading: Boolean = false
    var pageIndex = DEFAULT_INDEX
    private var _binding: StoreDetailBinding? = null
    lateinit var viewModel: CHEGSearchViewModel
    /**
     * Reading binding before onCreateView assigns _binding throws a NullPointerException through
     * the !! operator.
     */
    val binding get() = _binding!!
    lateinit var landingActivity: CHEGLandingActivity
    /**
     * Holds the activity's supportFragmentManager rather than this fragment's own manager, so
     * openCategory and openProductFragment add their screens to the activity's parentContainer
     * instead of nesting them here.
     */
    private var fragmentManager: FragmentManager? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate<StoreDetailBinding>(layoutInflater, R.layout.fragment_cheg_search, container, false, null)
        viewModel = ViewModelProvider(this)[CHEGSearchViewModel::class.java]
        // Setting the lifecycle owner lets LiveData used in binding expressions update the views,
        // and executePendingBindings applies the bindings right away.
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        fragmentManager = activity?.supportFragmentManager
        // The cast throws if the host activity is not a CHEGLandingActivity, and onPause and
        // onResume rely on it to toggle the app bar.
        landingActivity = activity as CHEGLandingActivity
        binding.storeToolbar.setElevation(0f)

        // The text is set 500 ms later through a Handler on the main looper, and by then the text
        // watchers below are attached and react as if it were typed. The caret is then moved to
        // the end of the text.
        arguments?.getString("productName")?.let { productName ->
            Handler().postDelayed({
                binding.includeBinding.searchInput.setText(productName)
                binding.includeBinding.searchInput.setSelection(binding.includeBinding.searchInput.length())
            }, 500L)
        }

        binding.closeButton.setOnClickListener {
            binding.includeBinding.searchInput.text?.clear()
        }
        viewModel.storeOffers.observe(viewLifecycleOwner) { offers ->
            offers?.let { StoreOffersCallback(this)(it) }
        }
        binding.includeBinding.searchInput.requestFocus()
        // The soft keyboard is forced open together with the focus request above, so the user can
        // type straight away.
        context?.let { context ->
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                0
            )
        }
        // Each character must belong to this class (letters, digits, the listed punctuation, space
        // and newline), and LengthFilter caps the text at 320 characters.
        binding.includeBinding.searchInput.filters = arrayOf(RegexInputFilter("[a-zA-Z0-9.,;:\"\n!#$%&@'*+/=?^_`{|}~ -]"), InputFilter.LengthFilter(320))

        // Each adapter gets a handler around a lambda whose Any? item is cast to the expected
        // model, so an item of another type throws ClassCastException on click.
        bestSellerAdapter = CHEGProductAdapter(SuggestionClickHandler({ product: Any? ->
            openProductFragment(this, product as CHEGProduct)
        }, 0))
        categoryAdapter = PopularSearchAdapter3(IndexedFunction({ popularSearch: Any? ->
            onPopularSearchClick(popularSearch as com.renvalio.compare.network.model.search.CHEGPopularSearch)
        }, 0))
        popularProductAdapter = BestSellerAdapter(TrendingCategoryHandler({ bestSeller: Any? ->
            onBestSellerClick(bestSeller as CHEGBestSeller)
        }, 0))
        // Store and gift-card clicks do no navigation here and only empty the result lists and
        // hide the keyboard.
        productAdapter = StoreListAdapter(VoucherClickHandler({ _: Any? ->
            clearAdapters()
            hideKeyboard()
        }, 0))
        popularSearchAdapter4 = PopularSearchAdapter4(SuggestionClickHandler(PopularSearchSuggestionHandler(this), 0))
        giftCardSearchAdapter2 = GiftCardSearchAdapter2(BindingViewModel({ _: Any? ->
            clearAdapters()
            hideKeyboard()
        }, 0))

        binding.includeBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            // This watcher is added before SearchTextWatcher, so it updates the close button
            // before that watcher sees the same change.
            override fun afterTextChanged(charSequence: Editable) {
                // The close button is only shown while there is text to clear
                setViewsVisibility(
                    this@SearchFragment,
                    listOf(binding.closeButton),
                    charSequence.isNotEmpty()
                )
            }
        })
        binding.includeBinding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        binding.includeBinding.searchInput.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(tv: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The delegate gets the first chance. If it does not consume the event, the IME
                // search action only hides the keyboard and is consumed, and any other action
                // returns false so the default handling continues.
                if (SearchEditorActionListener(this@SearchFragment).onEditorAction(tv, actionId, event)) return true
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    return true
                }
                return false
            }
        })
        binding.includeBinding.searchInput.setOnFocusChangeListener(object :
            View.OnFocusChangeListener {
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                // Losing focus, for example through clearFocus in openProductFragment, also hides
                // the keyboard.
                if (!hasFocus) {
                    hideKeyboard()
                }
            }
        })
        viewModel.bestSellers.observe(viewLifecycleOwner) { sellers ->
            popularProductAdapter.submitList(sellers)
        }
        // storeAdapter must be assigned here as well because clearAdapters submits to it.
        storeAdapter = CategoryAdapter(TrendingCategoryHandler(CategoryClickHandler(this), 0))
        viewModel.categories.observe(viewLifecycleOwner) { categoryList ->
            CategoryListCallback2(this)(categoryList)
        }
        viewModel.stores.observe(viewLifecycleOwner) { storeList ->
            SearchResultsConsumer(this)(storeList)
        }
        viewModel.giftCards.observe(viewLifecycleOwner) { cards ->
            GiftCardListLambda(this)(cards)
        }
        viewModel.suggestions.observe(viewLifecycleOwner) { }

        // Any scroll of the landing content hides the keyboard, so the results are not covered
        // while the user browses.
        binding.searchScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            hideKeyboard()
        }
        recentSearches = ArrayList()
        // The field list is emptied on every emission before UiUpdateLambda handles the new
        // searches, so old entries do not pile up.
        viewModel.recentSearches.observe(viewLifecycleOwner) { searches ->
            recentSearches?.clear()
            UiUpdateLambda(1, this)(searches)
        }
        UiUtils.addFragmentIfAbsent(
            SearchFragment::class.simpleName!!,
            R.id.frameStore,
            childFragmentManager
        )
        popularSearches = ArrayList()
        // The popular search list starts with an empty list, and its clicks only hide the
        // keyboard.
        val popularSearchAdapter = PopularSearchAdapter(IndexedFunction({ _: Any? ->
            hideKeyboard()
        }, 0))
        binding.popularSearchList.adapter = popularSearchAdapter
        popularSearchAdapter.submitList(popularSearches)

        // Empty emissions are ignored, so the list keeps its previous content. A non-empty list
        // replaces it and hides the scroll view.
        viewModel.popularSearches.observe(viewLifecycleOwner) { searches ->
            if (searches.isNotEmpty()) {
                popularSearchAdapter.submitList(searches)
                binding.searchScrollView.visibility = View.GONE
            }
        }

        // The shared lists are replaced with fresh ones each time the view is created, so data
        // from an earlier view does not carry over.
        categories = ArrayList()
        val suggestions = ArrayList<Any>()
        popularSearchResults = ArrayList()
        val searchResults = ArrayList<Any>()
        bestSellers = ArrayList()
        stores = ArrayList()
        giftCards = ArrayList()
        val giftCardList = ArrayList<Any>()
        val searchHint = resources.getString(R.string.cheg_search)
        binding.includeBinding.searchInput?.hint = searchHint

        // This reads the same "productName" key as a Parcelable CHEGProduct. Bundle returns null
        // when the stored value has a different type, so at most one of the two delayed setText
        // blocks runs.
        arguments?.getParcelable<CHEGProduct>("productName")?.productName?.let { term ->
            Handler().postDelayed({
                binding.includeBinding.searchInput.setText(term)
                binding.includeBinding.searchInput.setSelection(binding.includeBinding.searchInput.length())
            }, 500L)
        }
        return binding.root
    }

    /**
     * Submits a new empty list to six adapters. popularProductAdapter and the popular search list
     * set up in onCreateView are not cleared.
     */
    fun clearAdapters() {
        bestSellerAdapter.submitList(mutableListOf())
        categoryAdapter.submitList(mutableListOf())
        productAdapter.submitList(mutableListOf())
        storeAdapter.submitList(mutableListOf())
        giftCardSearchAdapter2.submitList(mutableListOf())
        popularSearchAdapter4.submitList(mutableListOf())
    }

    fun onBestSellerClick(bestSeller: CHEGBestSeller) {
        // Items whose nodeId is "0" are ignored. Otherwise a CHEGCategory is built from the best
        // seller's fields, with zero, empty or false placeholders for the rest.
        if (bestSeller.nodeId != "0") {
            val category = CHEGCategory(
                bestSeller.id,
                bestSeller.catName,
                bestSeller.nodeId,
                bestSeller.parentNodeId,
                0,
                0,
                "",
                bestSeller.parentCategoryName,
                0L,
                "",
                0,
                "",
                0,
                false,
                false,
                bestSeller.rootCatId,
                "",
                bestSeller.productName
            )
            category.browseNodeId = category.parentNodeId
            // A copy is passed as the second argument, so openCategory writes rootCategoryId into
            // the copy and the original keeps its id. Example: id 12 with rootCategoryId 3 still
            // sends cat_id 12.
            openCategory(category, category.copy())
        }
    }

    fun onPopularSearchClick(popularSearch: com.renvalio.compare.network.model.search.CHEGPopularSearch) {
        if (popularSearch.nodeId != "0") {
            val category = CHEGCategory(
                0,
                popularSearch.flip_Cat,
                popularSearch.nodeId,
                popularSearch.parentNodeId,
                0,
                0,
                "",
                "",
                0L,
                "",
                0,
                "",
                0,
                false,
                false,
                0,
                "",
                ""
            )
            category.browseNodeId = category.parentNodeId
            // Here the same object is passed twice, so a non-null rootCategoryId overwrites id
            // before openCategory reads it. In that case cat_id becomes the rootCategoryId value.
            openCategory(category, category)
        }
    }

    fun openCategory(category: CHEGCategory, category2: CHEGCategory) {
        // If there is no fragment manager, every step below is skipped and nothing opens.
        val fragmentManager1 = fragmentManager
        val fragTransaction = fragmentManager1?.beginTransaction()
        if (category.rootCategoryId != null) {
            category2.id = category.rootCategoryId
        }
        if (fragTransaction != null) {
            val catId = category.id
            fragTransaction.add(
                R.id.parentContainer,
                BestDealFragment().apply {
                    arguments = Bundle().apply {
                        putString("page_type", "category")
                        // cat_id is only put when the id is non-null, so the receiving fragment
                        // may find only page_type "category".
                        if (catId != null) {
                            putInt("cat_id", catId)
                        }
                    }
                },
                BestDealFragment::class.simpleName
            )
        }
        if (fragTransaction != null) {
            // The back-stack entry lets Back return to this search screen, and commit runs after
            // the add so the fragment and entry go in one transaction.
            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(BestDealFragment::class.java, fragTransaction)
        }
        fragTransaction?.commit()
    }

    fun hideKeyboard() {
        // This must be called while attached to a context, because a null context fails the cast
        // to InputMethodManager. When no view has focus, the window token passed is null.
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    override fun onPause() {
        super.onPause()
        // The app bar is hidden while paused and shown again in onResume.
        landingActivity.setAppBarVisible(false)
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        landingActivity.setAppBarVisible(true)
        val pageName = PageName.SEARCH_LANDING_PAGE.page
        var currentTime = ""

        try {
            // Formats local time with milliseconds and no time zone. If formatting throws, the
            // event is saved with an empty time string.
            currentTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).apply {
                isLenient = true
            }.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }

        val eventType = EventName.EVENT_NAME_PAGE.type
        // Each resume records one page-view event for the search landing page.
        AnalyticsTracker.saveEvent(
            CHEGEvents("0", pageName, currentTime, eventType, "")
        )
    }

    companion object {

        /**
         * Starting value for pageIndex.
         */
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun openProductFragment(
            fragment: SearchFragment,
            product: CHEGProduct
        ) {
            // Order matters here. Clearing the text fires the watchers, so the close button hides
            // on the now-empty input before the screen is replaced.
            fragment.clearAdapters()
            fragment.hideKeyboard()
            fragment.binding.includeBinding.searchInput.clearFocus()
            val text: Editable? = fragment.binding.includeBinding.searchInput.text
            text?.clear()
            val fragmentManager: FragmentManager? = fragment.fragmentManager
            if (fragmentManager != null) {
                // popBackStack only enqueues the pop, so it takes effect asynchronously, alongside
                // the new transaction committed below.
                fragmentManager.popBackStack()
            }
            val fragmentManager2 = fragment.fragmentManager
            val beginTransaction = fragmentManager2?.beginTransaction()
            if (beginTransaction != null) {
                beginTransaction.add(
                    R.id.parentContainer,
                    SearchResultsFragment.newInstance(product),
                    SearchResultsFragment::class.simpleName
                )
            }
            if (beginTransaction != null) {
                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(SearchResultsFragment::class.java, beginTransaction)
            }
            beginTransaction?.commit()
            // After navigation, the results container is shown and the landing content is hidden.
            fragment.binding.resultsLayout.visibility = View.VISIBLE
            fragment.binding.searchScrollView.visibility = View.GONE
            UiUtils.hideView(fragment.binding.popularSearchList)
            fragment.binding.landingLayout.visibility = View.GONE
        }

        @JvmStatic
        fun setViewsVisibility(fragment: SearchFragment, views: List<View>, visible: Boolean) {
            for (view in views) {
                var i = View.VISIBLE
                if (!visible) {
                    i = View.GONE
                }
                view.visibility = i
            }
        }
    }
}

/** The name CategoryListCallback2 gives the search landing. */
typealias CategorySearchFragment = SearchFragment
