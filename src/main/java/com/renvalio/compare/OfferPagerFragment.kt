/*
 * Offers screen that inflates a toolbar layout and takes two view models from its own scope. It
 * observes banners and offers for the lifetime of its view, and hands each emission to a callback
 * object built with this fragment. The loading view is shown once the view exists and hidden on
 * pause. Each resume requests offers again, and the search menu item stacks a search fragment over
 * the activity's parent container.
 */
package com.renvalio.compare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.ToolbarPagerBinding
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.offers.CHEGCategoriedOffer
import com.renvalio.compare.network.model.offers.CHEGCategoryTab
import com.renvalio.compare.utils.UiUtils
import java.util.Calendar

/**
 * Offers screen. While it is shown it installs its own toolbar as the support action bar (at view
 * creation and again in onResume), and it hands the bar back in onPause.
 */
class OfferPagerFragment : Fragment() {

    /**
     * Replaced by a new empty list in every onCreateView, as are categoriedOffers and banners.
     */
    var categoryTabs: ArrayList<CHEGCategoryTab> = ArrayList()
    @JvmField var tabIndex: Int = 0

    lateinit var binding : ToolbarPagerBinding
    var categoriedOffers: ArrayList<CHEGCategoriedOffer> = ArrayList()
    var pagerAdapter: OffersPagerAdapter? = null
    private lateinit var offersViewModel: OfferListViewModel
    lateinit var bannerViewModel: BannerViewModel
    var banners: ArrayList<CHEGBanner>? = null
    private lateinit var landingActivity: CHEGLandingActivity
    /**
     * Holds the activity's support fragment manager, so Up and search act on the activity's stack
     * rather than on this fragment's children.
     */
    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuIds.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater, LayoutIds.fragment_cheg_offer_pager,
            container, false, null
        )
        // Both view models are scoped to this fragment, so they survive view recreation but not
        // the fragment itself.
        offersViewModel = ViewModelProvider(this).get(OfferListViewModel::class.java)
        bannerViewModel = ViewModelProvider(this).get(BannerViewModel::class.java)
        binding.lifecycleOwner = this
        // The host must be a CHEGLandingActivity; any other activity makes this cast throw.
        landingActivity = activity as CHEGLandingActivity
        fragmentManager = activity?.supportFragmentManager
        // Without this, onCreateOptionsMenu is never called and the search item does not appear.
        setHasOptionsMenu(true)
        (landingActivity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        landingActivity.supportActionBar?.show()
        // The title is shown in titleText instead, so the toolbar's own title is blanked.
        binding.toolbar.title = ""
        binding.titleText.text = resources.getString(StringResourceIds.cheg_offers)
        banners = ArrayList()

        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed, so
        // a recreated view does not receive duplicate callbacks.
        bannerViewModel.banners.observe(viewLifecycleOwner, Observer {
            CallbackDispatcher(1, this)(it)
        })

        categoriedOffers = ArrayList()
        val categoryPairList = ArrayList<Pair<String, String>>()
        categoryTabs = ArrayList()
        // A null emission is passed on as an empty value.
        offersViewModel.offersLiveData.observe(
            viewLifecycleOwner,
            Observer { value -> OfferListCallback(this, 0)(value.orEmpty()) })
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                fragmentManager?.popBackStack()
            }
            ViewIds.action_search -> {
                val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
                // Using add rather than replace keeps this fragment under the search screen; the
                // tag is the class's simple name.
                ft?.add(
                    ViewIds.parentContainer,
                    OfferSearchFragment().also {
                        it.arguments = Bundle().apply {
                        }
                    },
                    OfferSearchFragment::class.simpleName
                )
                ft?.let { com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(OfferSearchFragment::class.java, it) }
                ft?.commit()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

    override fun onPause() {
        super.onPause()
        // Hides the loading view and the app bar before the toolbar handover.
        com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.includedLoading)
        landingActivity.setAppBarVisible(false)
        // Hand the action bar back to the activity's own toolbar
        landingActivity.setSupportActionBar(landingActivity.binding.toolbar)
        // Removes any StoreSearchFragment child, found by its simple-name tag.
        UiUtils.removeFragment(childFragmentManager, StoreSearchFragment::class.simpleName)
    }

    override fun onResume() {
        super.onResume()
        // Takes the action bar back from the activity's toolbar, which onPause handed it to
        landingActivity.setSupportActionBar(binding.toolbar)
        landingActivity.resetToolbar()
        landingActivity.checkViewModel()
        // Shows the app bar again after onPause hid it.
        landingActivity.setAppBarVisible(true)
        // Offers are requested on every resume, not only the first, so returning from another
        // screen reloads them.
        offersViewModel.loadOffers()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view appears as soon as the view exists and stays until something hides it,
        // onPause included.
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.includedLoading)
    }
}
