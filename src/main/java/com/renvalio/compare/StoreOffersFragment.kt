package com.renvalio.compare

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zenneto.nammametro.Activity.ActionClickListener4
import com.zenneto.nammametro.Activity.ClickHandler
import com.bumptech.glide.Glide
import com.renvalio.compare.databinding.CouponDetailBinding2
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGStore
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest
import com.renvalio.compare.ui.LinearSpacingDecoration
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lists one store's gift cards and fills a footer with the store's name, offer title, logo and
 * favourite state. onAttach reads the store, name and site id from arguments, and onCreateView
 * then builds the StoreGiftCardViewModel for that site. onActivityCreated fills the footer either
 * from the passed store or by finding the name in the view model's store list. A true
 * loadingLiveData value toggles the favourite and blocks further toggles until responseLiveData
 * emits. showStoreDetails uses landingActivity, so it must run after onCreateView.
 */
class StoreOffersFragment : Fragment() {
    var unusedText: String? = null
    lateinit var giftCards: ArrayList<GiftCard>
    lateinit var adapter: StoreGiftCardAdapter
    var store: CHEGStore? = null
    lateinit var landingActivity: CHEGLandingActivity
    lateinit var binding: CouponDetailBinding2
    var activityFragmentManager: FragmentManager? = null
    var storeName: String? = null
    lateinit var viewModel: StoreGiftCardViewModel
    lateinit var productViewModel: ProductViewModel
    /**
     * Set when a favourite update is sent and cleared on any responseLiveData emission. While it
     * is true, further loading triggers are ignored.
     */
    var requestInFlight = false
    val sessionStore = RenvalioDbHelper(RenvalioApplication.applicationContext())
    /**
     * Starts at 0 and is replaced in onAttach. It must be final before onCreateView hands it to
     * the view model factory.
     */
    var siteId: Int? = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.apply {
            getParcelable<CHEGStore>("store")?.let {
                store = it
                siteId = it.siteID
            }
        }
        arguments?.getString("page_type")
        arguments?.getString("store_name")?.let { storeName = it }
        // A missing "site_id" keeps the siteID taken from "store" (0 when there is none).
        arguments?.getInt("site_id", siteId ?: 0)?.let { siteId = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, LayoutIds.fragment_cheg_store_offers, container, false
        )
        activityFragmentManager = activity?.supportFragmentManager
        // The factory receives siteId. The view model is scoped to this fragment, so later calls
        // return the instance that was first built.
        viewModel = ViewModelProvider(
            this, IntArgViewModelFactory(siteId)
        )[StoreGiftCardViewModel::class.java]
        binding.lifecycleOwner = this
        binding.setTerms(viewModel)
        productViewModel = ViewModelProvider(this)[ProductViewModel::class.java]
        // The cast is unchecked, so any other host activity throws ClassCastException here.
        landingActivity = activity as CHEGLandingActivity
        binding.footerLayout.visibility = View.GONE
        binding.itemsList.layoutManager = LinearLayoutManager(context)
        giftCards = ArrayList<GiftCard>()
        adapter =
            StoreGiftCardAdapter(FunctionHolder(GiftCardClickHandler3(this), 2))
        binding.itemsList.addItemDecoration(
            LinearSpacingDecoration(
                16, 16
            )
        )
        binding.itemsList.adapter = adapter
        // The adapter gets the same ArrayList that the observer below appends to in place. Those
        // appends show up only after notifyDataSetChanged is called.
        adapter.submitList(giftCards)
        // Each non-empty emission appends to the list without deduplication. An empty emission
        // keeps the list and the cards already listed (the layout has no empty view).
        viewModel.giftCardsLiveData.observe(viewLifecycleOwner) { cards ->
            if (cards.isNotEmpty()) {
                this@StoreOffersFragment.giftCards.addAll(cards)
                this@StoreOffersFragment.adapter.notifyDataSetChanged()
                this@StoreOffersFragment.binding.itemsList.visibility =
                    View.VISIBLE
            } else {
                this@StoreOffersFragment.binding.itemsList.visibility =
                    View.VISIBLE
            }
        }
        return binding.root
    }


    @SuppressLint("NewApi")
    override fun onPause() {
        super.onPause()
    }


    fun showStoreDetails() {
        // The footer stays hidden from onCreateView until a store is known.
        binding.footerLayout.visibility = View.VISIBLE
        binding.codeText.text = store?.siteName
        val offerTitle = store?.offerTitle
        // A missing or empty offer title hides rootLayout, but its click handler is still attached
        // below.
        if (offerTitle != null && offerTitle.isNotEmpty()) {
            binding.titleText.text = store?.offerTitle
            binding.rootLayout.visibility = View.VISIBLE
        } else {
            binding.rootLayout.visibility = View.GONE
        }
        binding.rootLayout.setOnClickListener(ClickHandler(3, this))
        updateFavoriteIcon()
        val logo: String? = store?.logo
        if (logo != null && logo.isNotEmpty()) {
            // The logo loads only for a non-empty value; otherwise arrowImage keeps its current
            // content.
            Glide.with(this).load(store?.logo).into(binding.arrowImage)
        }

        landingActivity.checkViewModel()
        landingActivity.resetToolbar()
        binding.detailText.setOnClickListener(ActionClickListener4(2, this))
    }

    fun updateFavoriteIcon() {
        // Requires a non-null store with a non-null isFav, because the !! throws otherwise. The
        // MULTIPLY filter tints the icon red when the store is favourited and white when it is
        // not.
        if (store?.isFav!!) {
            // FAVOURITED
            binding.logoImage.setColorFilter(
                ContextCompat.getColor(binding.logoImage.context, ColorResourceIds.chegRed),
                PorterDuff.Mode.MULTIPLY
            )
        } else {
            // NOT FAVOURITED
            binding.logoImage.setColorFilter(
                ContextCompat.getColor(binding.logoImage.context, ColorResourceIds.chegWhite),
                PorterDuff.Mode.MULTIPLY
            )
        }
    }

    fun requestProductInfo(store: CHEGStore?, productId: String?, productName: String?) {
        // Site name and id come from the store argument, while the offer title comes from this
        // fragment's own store, so the two can differ.
        productViewModel.insertProduct(
            CHEGProductInfoRequest(
                store?.siteName,
                store?.siteID,
                "",
                "",
                productName,
                0,
                "0",
                "",
                "BMRCL",
                "Android",
                "Chrome",
                0,
                "",
                productId,
                RenvalioApplication.getAppToken(),
                sessionStore.bankId,
                "store", null,
                this.store?.offerTitle
            )
        )
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this fragment reapplies the landing activity's
        // toolbar and view-model check.
        landingActivity.resetToolbar()
        landingActivity.checkViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (store != null) {
            showStoreDetails()
        } else {
            // Each non-empty emission repeats the lookup, and store becomes the latest match.
            viewModel.storesLiveData.observe(viewLifecycleOwner) { stores ->
                if (stores.isNotEmpty()) {
                    store =
                        stores.find { x -> x.siteName.equals(storeName, ignoreCase = false) }
                    if (store != null) showStoreDetails()
                }
            }
        }

        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            // Any emission re-enables toggling, whatever value it carries.
            requestInFlight = false
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                // Ignore further triggers until the previous favourite update has responded
                if (!requestInFlight) {
                    // Sends the new state. For example, isFav true sends 0 and isFav false sends
                    // 1; a null store or isFav sends null.
                    viewModel.setIsFavourite(
                        store?.siteID, store?.siteName,
                        store?.isFav?.let { if (it) 0 else 1 })
                    // The local flag flips before any response arrives, so the icon updates at
                    // once. This line throws if store or isFav is null.
                    store?.isFav = !store?.isFav!!

                    updateFavoriteIcon()
                    // Resetting to false re-runs this observer with false, which does nothing. It
                    // also stops a stale true from triggering again when the value is observed
                    // anew.
                    viewModel.loadingLiveData.value = false
                    requestInFlight = true
                }
            }

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.itemId
        if (itemId == android.R.id.home) {
            // Back pops the activity's back stack, and search opens home. In every case the super
            // call decides the return value.
            activityFragmentManager?.popBackStack()
        } else if (itemId == ViewIds.action_search) {
            CHEGLandingActivity.showHomeFragment(landingActivity)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuIds.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // The menu is inflated first so that findItem can locate the search action. When
        // isFromHealth is set in these preferences, search is hidden.
        val sharedPreferences = androidx.core.app.HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext())
        if (sharedPreferences.getBoolean("isFromHealth", false)) {
            menu.findItem(ViewIds.action_search).isVisible = false
        }
    }
}
