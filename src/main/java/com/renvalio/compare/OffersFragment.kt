/*
 * Shows a list of offers for a store, a category or deals, picked by the page_type argument read
 * in onAttach. onCreateView inflates the layout, builds the view model for that page type and
 * shows the loading placeholder. For store pages it also adds a StoreOffersFragment into
 * frameOffers. onActivityCreated starts the matching fetch on the IO dispatcher and gives the
 * adapter a shared offers list. It then observes the view model's LiveData to switch between the
 * list, the empty state and the retry panel, and to show dialogs whose flags it sets back to
 * false. Page views and offer clicks are sent to AnalyticsTracker with a local timestamp.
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.Activity.ViewClickRouter
import com.renvalio.compare.databinding.RecyclerListBinding4
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.utils.LinkNavigator
import com.renvalio.compare.utils.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OffersFragment : Fragment() {

    /**
     * Set in onCreateView, so onActivityCreated and the observers rely on that call order.
     */
    lateinit var binding: RecyclerListBinding4
    lateinit var viewModel: OffersViewModel3
    private lateinit var emptyStateView: EmptyStateHelper
    /**
     * Only assigned when the "page_type" argument is present; without it, the first read in
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var pageType: String
    /**
     * Bundle.getInt returns 0 for a missing key, so when arguments exist this is overwritten with
     * 0 rather than staying unset.
     */
    var categoryId: Int? = 0
    private var categoryName: String = ""
    var storeId: Int? = 0
    private var storeName: String? = ""
    private var hasMenu: Boolean = false
    private lateinit var landingActivity: CHEGLandingActivity
    private var activityFragmentManager: FragmentManager? = null
    private var store: CHEGStore? = null
    /**
     * Backing list handed to the adapter once; the offers observer refills this same instance in
     * place.
     */
    private lateinit var offers: ArrayList<CHEGOffer>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreateView, which needs pageType for the view model factory.
        arguments?.getString("page_type")?.let { pageType = it }
        arguments?.getInt("cat_id")?.let { categoryId = it }
        arguments?.getInt("store_id")?.let { storeId = it }
        arguments?.getString("store_name")?.let { storeName = it }
        arguments?.getString("category_name")?.let { categoryName = it }
        arguments?.getBoolean("has_menu")?.let { hasMenu = it }
        // Runs last, so a parcelled store overrides the separate store_name and store_id arguments
        // with its own siteName and siteID.
        arguments?.getParcelable<CHEGStore?>("store")?.let { store = it; storeName = it.siteName; storeId = it.siteID }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cheg_offers, container, false)
        viewModel = ViewModelProvider(this, SessionViewModelFactory(pageType)).get(OffersViewModel3::class.java)
        binding.lifecycleOwner = this
        binding.setViewModel()
        activityFragmentManager = activity?.supportFragmentManager
        // Throws ClassCastException if the host activity is not a CHEGLandingActivity.
        landingActivity = activity as CHEGLandingActivity
        emptyStateView = EmptyStateHelper()
        // Hides only the list here; the placeholder is shown on the next line and stays until data
        // or an error arrives.
        setContentVisible(false)
        // Loading placeholder stays until the offers arrive
        binding.headerBinding.show()
        if (hasMenu) {
            landingActivity.setToolbarTitle(resources.getString(R.string.cheg_title_store))
            setHasOptionsMenu(true)
        }
        if (pageType != "store") {
            val compareViewModelFactory = CompareViewModelFactory()
            var viewModel = ViewModelProvider(this, compareViewModelFactory).get(
                CategoryFilterViewModel::class.java
            )
        } else {
            val storeViewModelFactory = OffersViewModel2Factory()
            var viewModel = ViewModelProvider(this, storeViewModelFactory).get(
                OffersViewModel2::class.java
            )
        }
        if (pageType == "store") {
            val transaction = childFragmentManager.beginTransaction()
            // Local copy of the mutable property so the null check smart-casts for the argument
            // put.
            val currentStore = store
            // With a store object the whole parcelable is passed; otherwise the child gets the
            // name and the id under "site_id".
            if (currentStore != null) {
                val fragment = StoreOffersFragment()
                val args = Bundle()
                args.putParcelable("store", currentStore)
                args.putString("page_type", "store")
                fragment.arguments = args
                transaction.add(R.id.frameOffers, fragment, StoreOffersFragment::class.simpleName)
            } else {
                val siteId = storeId
                val fragment = StoreOffersFragment()
                val args = Bundle()
                args.putString("page_type", "store")
                args.putString("store_name", storeName)
                // The id is put only when non-null, so the child may receive a name without an id.
                if (siteId != null) {
                    args.putInt("site_id", siteId)
                }
                fragment.arguments = args
                transaction.add(R.id.frameOffers, fragment, StoreOffersFragment::class.simpleName)
            }
            // The transaction is committed asynchronously, so the child fragment is attached after
            // this method returns.
            transaction.commit()
        }
        return binding.root
    }

    /**
     * false only hides the list; true also hides the loading placeholder before showing the list.
     */
    private fun setContentVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.headerBinding.hide()
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // When the isFromHealth preference is true, the search action is hidden after the menu is
        // inflated.
        if (getPreferences(RenvalioApplication.applicationContext()).getBoolean("isFromHealth", false)) {
            menu.findItem(R.id.action_search).isVisible = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activityFragmentManager?.popBackStack()
            }
            R.id.action_search -> {
                CHEGLandingActivity.showHomeFragment(landingActivity);
            }
        }

        // The superclass result is returned even after handling home or search.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Toolbar reset and the activity's view model check happen only on pages that own the
        // menu.
        if (hasMenu) {
            landingActivity.resetToolbar()
            landingActivity.checkViewModel()
        }
        if (getPreferences(RenvalioApplication.applicationContext()).getBoolean("isFromHealth", false)) {
            landingActivity.setNavigationVisible(true)
        }

        val pageName = PageName2.OFFER_PAGE.page
        var timeStamp = getCurrentDate()
        // Page-view event uses id "0" and an empty last field, unlike the click event, which
        // carries the offer id.
        var event = CHEGEvents("0", pageName, timeStamp, EventName.EVENT_NAME_PAGE.type, "")
        AnalyticsTracker.saveEvent(event)

    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fresh list on each call, so offers from an earlier view are not shown again.
        offers = ArrayList()
        if (pageType == "store") {
            val siteId = storeId
            // storeId is copied before launch, so the coroutine fetches the id held at launch
            // time.
            viewModel.viewModelScope.launch(viewModel.viewModelJob + Dispatchers.IO) {
                viewModel.fetchStoreOffers(siteId)
            }
        } else if ((pageType == "category") || (pageType == "deals")) {
            val catId = categoryId
            viewModel.viewModelScope.launch(viewModel.viewModelJob + Dispatchers.IO) {
                viewModel.fetchCategoryOffers(catId)
            }
            // The toolbar title is set only for category and deals pages.
            landingActivity.setToolbarTitle(categoryName)
        }
        // The click handler casts the item to CHEGOffer, logs a click with the offer id, then
        // opens the offer link into parentContainer using the offer's browserType.
        val offersAdapter = StoreOfferAdapter(ActionHolder({
            val offer = it as CHEGOffer
            val pageName = PageName2.STORE_OFFER_PAGE.page
            var timeStamp = getCurrentDate()
            var event = CHEGEvents(offer.id.toString(), pageName, timeStamp, EventName.EVENT_NAME_CLICK.type, PageName.OFFER.page)
            AnalyticsTracker.saveEvent(event)
            LinkNavigator.Launcher.openOfferLink(
                this, offer, R.id.parentContainer, activityFragmentManager,
                offer.browserType)
        }, 1), pageType)
        binding.recyclerView.adapter = offersAdapter
        // Later updates fill this same list object and call notifyDataSetChanged instead of
        // submitting a new list.
        offersAdapter.submitList(offers)
        viewModel.offers.observe(viewLifecycleOwner, LambdaObserver({
            val offers_list = it as List<CHEGOffer>
            // The placeholder is hidden on every result, empty or not.
            UiUtils.hideView(binding.headerBinding.root)
            // With three offers the list is replaced, the recycler shown and the empty and retry
            // panels hidden; with zero, the no-result icon and text show and the recycler stays
            // hidden.
            if (offers_list.isNotEmpty()) {
                offers.clear()
                offers.addAll(offers_list)
                offersAdapter.notifyDataSetChanged()
                setContentVisible(true)
                binding.emptyStateBinding.root.visibility = View.GONE
                binding.sideBinding.root.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                // The flag is read here but its value is not used
                getPreferences(RenvalioApplication.applicationContext()).getBoolean("isFromHealth", false)
            } else {
                binding.emptyStateBinding.root.visibility = View.VISIBLE
                emptyStateView.setEmptyState(
                    R.drawable.ic_cheg_no_result, "no_offers_list",
                    getString(R.string.cheg_no_result), null,
                    binding.emptyStateBinding.title, binding.emptyStateBinding.logo, null)
                binding.sideBinding.root.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            }
        }))
        // Only true changes the views; false leaves the current state as it is.
        viewModel.errorShown.observe(viewLifecycleOwner, LambdaObserver({
            if (it as Boolean) {
                binding.sideBinding.root.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.emptyStateBinding.root.visibility = View.GONE
                binding.headerBinding.hide()
            }
        }))
        binding.sideBinding.retryButton.setOnClickListener(ViewClickRouter(5, this))
        viewModel.loading.observe(viewLifecycleOwner, LambdaObserver({
            if (it as Boolean) {
                // Reset at once, so the observer then receives false and does nothing.
                viewModel.loading.value = false
            }
        }))
        viewModel.networkError.observe(viewLifecycleOwner, LambdaObserver({
            if (it as Boolean) {
                val u6 = CouponTypeBottomSheet()
                val bundle: Bundle = Bundle()
                u6.arguments = bundle
                u6.show(childFragmentManager, CouponTypeBottomSheet::class.simpleName)
                // Reset so that LiveData, which delivers the latest value to a new observer, does
                // not show the sheet again after the view is recreated.
                viewModel.networkError.value = false
            }
        }))
        viewModel.empty.observe(viewLifecycleOwner, LambdaObserver({
            if (it as Boolean) {
                OfferDiscountDialogFragment().show(childFragmentManager, OfferDiscountDialogFragment::class.simpleName)
                // Same reset pattern: one dialog per true value.
                viewModel.empty.value = false
            }
        }))
        viewModel.refreshing.observe(viewLifecycleOwner, LambdaObserver({
            if (it as Boolean) {
                PriceFilterDialog().show(childFragmentManager, PriceFilterDialog::class.simpleName)
                // Same reset pattern for the price filter dialog.
                viewModel.refreshing.value = false
            }
        }))
    }

    override fun onPause() {
        super.onPause()
        // The placeholder is hidden when leaving, so it is not left showing if the fetch had not
        // finished.
        binding.headerBinding.hide()
        if (getPreferences(RenvalioApplication.applicationContext()).getBoolean("isFromHealth", false)) {
            landingActivity.setNavigationVisible(true)
        }
    }

    /**
     * Produces a local timestamp with millisecond precision and no zone offset, falling back to an
     * empty string after logging if formatting throws.
     */
    private fun getCurrentDate(): String {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
    }
}

// The loading placeholder's show and hide.
private fun com.renvalio.compare.databinding.LottieViewBinding.show() = com.google.android.gms.common.wrappers.ViewHelpers.show(this)
private fun com.renvalio.compare.databinding.LottieViewBinding.hide() = com.google.android.gms.common.wrappers.ViewHelpers.hide(this)
