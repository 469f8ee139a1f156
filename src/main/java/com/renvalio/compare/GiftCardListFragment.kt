/*
 * Shows the gift-card list screen inside CHEGLandingActivity: it inflates the layout, creates two
 * view models, takes over the activity's action bar, and saves a page-view analytics event on each
 * resume. onCreateView must run before onResume and onPause, because both read binding and
 * activity, which only it sets. Gift-card and banner updates go to DispatchLambda and
 * UiUpdateLambda, each given this fragment. The search menu item stacks GiftCardSearchFragment
 * over parentContainer, and onPause hands the action bar back to the activity's own toolbar.
 */
package com.renvalio.compare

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.PagerScreenBaseBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.giftcard.CHEGCategoryTab
import com.renvalio.compare.network.model.giftcard.CHEGTopGiftCards
import com.renvalio.compare.utils.UiUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GiftCardListFragment : Fragment() {
    lateinit var binding: PagerScreenBaseBinding
    private lateinit var giftCardViewModel: GiftCardListViewModel
    private lateinit var bannerViewModel: BannerViewModel
    lateinit var topGiftCards: ArrayList<CHEGTopGiftCards>
    lateinit var banners: ArrayList<CHEGBanner>
    lateinit var categoryTabs: ArrayList<CHEGCategoryTab>
    private var activity: CHEGLandingActivity? = null
    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        // Runs once per fragment creation, so the page event saved later in onResume is not part
        // of this upload.
        AnalyticsTracker.uploadStoredEvents(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_cheg_gift_card_list,
            container,
            false
        )
        // Both view models are scoped to the fragment, not its view, so they keep their data when
        // the view is rebuilt, such as on return from search.
        giftCardViewModel = ViewModelProvider(this)[GiftCardListViewModel::class.java]
        bannerViewModel = ViewModelProvider(this)[BannerViewModel::class.java]

        binding.lifecycleOwner = this
        binding.executePendingBindings()
        // The cast throws if the host is any other activity, and every later activity!! depends on
        // this assignment.
        activity = getActivity() as CHEGLandingActivity
        fragmentManager = getActivity()?.getSupportFragmentManager()
        // Without this flag the framework never calls onCreateOptionsMenu, so the search item
        // would not appear.
        setHasOptionsMenu(true)
        activity!!.setSupportActionBar(binding.toolbar)
        activity!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar's own title is blanked so that only the separate toolbarTitle text shows.
        binding.toolbar.setTitle("")
        binding.toolbarTitle.text = getResources().getString(R.string.CHEG_VOUCHERS)
        categoryTabs = arrayListOf()
        topGiftCards = arrayListOf()
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // rebuilt view never gets a second observer. The first non-empty list builds the tabs.
        giftCardViewModel.topGiftCards.observe(viewLifecycleOwner,
            Observer { data ->
                DispatchLambda(1, this)(data)
            })
        banners = arrayListOf()
        bannerViewModel.banners.observe(viewLifecycleOwner,
            Observer { data ->
                UiUpdateLambda(0, this)(data)
            })

        // The loading layout is shown each time the view is built; nothing in this method hides
        // it.
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.loadingLayout)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> activity!!.onBackPressed()
            R.id.action_search -> {
                // The search screen is added rather than replaced, so this list stays underneath
                // and Back returns to it.
                val transaction = fragmentManager?.beginTransaction()
                transaction?.add(
                    R.id.parentContainer,
                    GiftCardSearchFragment().apply { arguments = Bundle() },
                    GiftCardSearchFragment::class.simpleName
                )
                transaction?.addToBackStack(GiftCardSearchFragment::class.simpleName)
                transaction?.commit()
            }
        }
        // Returns the superclass result even after handling home or search.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The error animation is paused here and played again in onResume.
        binding.loadingLayout.errorImage.pauseAnimation()
        // Hides the app bar and restores the activity toolbar; onResume makes the app bar visible
        // again.
        activity!!.setAppBarVisible(false)
        activity!!.setSupportActionBar(activity!!.getBinding().toolbar)
        UiUtils.removeFragment(childFragmentManager, GiftCardListFragment::class.simpleName)
    }
    override fun onResume() {
        super.onResume()
        binding.loadingLayout.errorImage.playAnimation()
        activity!!.setNavigationVisible(true)

        val page = PageName.GIFTCARD_PAGE.page
        // If formatting throws, date stays empty and the event is still saved with that empty
        // value.
        var date =""
        try {
            // The pattern gives local time down to milliseconds, with no time-zone offset.
            val format = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                Locale.ENGLISH
            )
            format.isLenient = true
            date = format.format(Date()).toString()
        } catch (ex: Exception) {
            Log.e("Exception", ex.toString())
        }
        val eventType = EventName.EVENT_NAME_PAGE.type
        // A page view has no source page, so an empty string is sent.
        val sourcePage = ""
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                "0", page,
                date, eventType, sourcePage
            )
        )

        activity!!.resetToolbar()
        activity!!.checkViewModel()
        activity!!.setAppBarVisible(true)
    }
    /**
     * Creates the fragment with an empty arguments bundle, so arguments is non-null.
     */
    class GiftCardListFragmentFactory {
            fun create(): GiftCardListFragment = GiftCardListFragment().apply {
                arguments = Bundle()
            }
        }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
