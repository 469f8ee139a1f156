/*
 * Lists local offers whose status matches the page_type argument, showing a loading view until the
 * first result and an empty-state layout when nothing comes back. newInstance stores page_type,
 * onCreate reads it, and onCreateView builds an OffersViewModel scoped to this fragment, prepares
 * an empty list and observes localOffers. Every onResume resets the landing activity's toolbar and
 * asks the view model to load offers again, which feeds that observer. It then sends a page-visit
 * analytics event named after pageType.
 */
package com.renvalio.compare

import com.renvalio.compare.utils.UiUtils

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.renvalio.compare.databinding.StoreListBindingBase
import com.renvalio.compare.network.model.analytics.CHEGAnalyticsEvent
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.utils.hideView
import com.renvalio.compare.utils.showView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class LocalOffersFragment2 : Fragment() {
    lateinit var binding: StoreListBindingBase
    private var viewModel: OffersViewModel? = null
    var adapter: LocalOffersAdapter? = null
    private var landingActivity: CHEGLandingActivity? = null
    private var fragmentManager: FragmentManager? = null
    var offers: ArrayList<CHEGLocalOffers>? = null
    private var emptyStateHelper: EmptyStateHelper? = null
    var pageType: String? = ""

    companion object {
        fun newInstance(pageType: String): LocalOffersFragment2 {
            val myFragment = LocalOffersFragment2()
            val args = Bundle()
            args.putString("page_type", pageType)
            myFragment.arguments = args
            return myFragment
        }
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the key, pageType becomes null, and then only offers whose status is also null
        // pass the filter below.
        arguments?.let { pageType = it.getString("page_type") }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_cheg_my_c_l_o,
            container,
            false
        )
        // The factory-built view model is scoped to this fragment, so it survives configuration
        // changes of this screen.
        viewModel = ViewModelProvider(this, SingleViewModelFactory(0))[OffersViewModel::class.java]
        binding.lifecycleOwner = this
        binding.setViewModel()
        // A null activity leaves landingActivity null, but an activity of another type makes this
        // cast throw.
        landingActivity = activity as CHEGLandingActivity?
        fragmentManager = activity?.supportFragmentManager
        landingActivity?.setToolbarTitle(resources.getString(R.string.cheg_my_clo))
        emptyStateHelper = EmptyStateHelper()

        // The loading layout stays visible until the first localOffers emission hides it.
        UiUtils.showView(binding.loadingLayout.root)

        offers = ArrayList()
        adapter = LocalOffersAdapter(LocalOffersAdapter.OfferClickListener { storeName, currentPosition -> onOfferClicked(storeName,currentPosition) })
        binding.recyclerView.adapter = adapter
        adapter?.submitList(offers)

        // offers was just created and is still empty here, so the empty-state title and logo are
        // filled in before any data arrives. The observer later shows or hides that layout.
        if (offers!!.isEmpty()) {
            val storeDrawable: Int = R.drawable.ic_cheg_no_offers
            val noOffersErrorMsg: String = getString(R.string.no_offers_error_message)
            emptyStateHelper?.setEmptyState(
                storeDrawable, "no_clo_offers", noOffersErrorMsg, null,
            binding.emptyResultLayout.title,binding.emptyResultLayout.logo,null)
        }

        viewModel?.localOffers?.observe(viewLifecycleOwner) { response ->
            hideView(binding.loadingLayout.root)
            // Clearing first means each reload, one per onResume, replaces the list instead of
            // appending to it. Because the list is changed in place, notifyDataSetChanged is what
            // gets the change drawn.
            offers?.clear()
            adapter?.notifyDataSetChanged()
            if (response != null) {
                if (response.isNotEmpty()) {
                    // The offers of the list (GetAllCLOCoupons) in this tab's state (status equal
                    // to pageType, ignoring case) are added in order.
                    val jsonArray = response
                    for (i in 0 until jsonArray.size) {
                        // For pageType "active", offers with statuses "ACTIVE", "expired" and
                        // "Active" add only the first and third, keeping their order.
                        val offer2 = jsonArray[i].takeIf { it.status.equals(pageType, true) } ?: continue
                        val offerObject2: CHEGLocalOffers = offer2
                        offers!!.add(offerObject2)
                        adapter?.submitList(offers)
                    }
                    // One full refresh after the loop draws every row added in place.
                    adapter?.notifyDataSetChanged()
                    // With offers to show, the empty-state notice goes (the layout has no count label).
                    UiUtils.hideView(binding.emptyResultLayout.root)
                }
                else {
                    // An empty list shows the empty state.
                    UiUtils.showView(binding.emptyResultLayout.root)
                    val storeDrawable: Int = R.drawable.ic_cheg_no_offers
                    val noOffersErrorMsg: String = getString(R.string.no_offers_error_message)
                    emptyStateHelper?.setEmptyState(storeDrawable, "no_clo_offers", noOffersErrorMsg, null,
                        binding.emptyResultLayout.title,binding.emptyResultLayout.logo, null)
                }
            } else {
                // No list at all (a failed request) shows the empty state over the cleared
                // list.
                UiUtils.showView(binding.emptyResultLayout.root)
                val storeDrawable: Int = R.drawable.ic_cheg_no_offers
                val noOffersErrorMsg: String = getString(R.string.no_offers_error_message)
                emptyStateHelper?.setEmptyState(
                    storeDrawable,
                    "no_clo_offers",
                    noOffersErrorMsg,
                    null,
                    binding.emptyResultLayout.title,
                    binding.emptyResultLayout.logo,
                    null
                )
            }
        }
        return binding.root
    }

    private fun onOfferClicked(storeName: String, position: Int) {
    }


    override fun onResume() {
        super.onResume()
        // On every resume the landing activity's toolbar is reset and its app bar hidden, so
        // returning to this screen restores that state.
        landingActivity?.resetToolbar()
        landingActivity?.checkViewModel()
        landingActivity?.setAppBarVisible(false)
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.loadingLayout)
        // The result arrives through the localOffers observer set up in onCreateView.
        viewModel?.loadLocalOffers()

        // For pageType "active" the name is "active PLO Page"; a null pageType gives "null PLO
        // Page".
        val screenName = "$pageType PLO Page"
        // The stamp is device-local time to the millisecond with no zone offset. Locale.ENGLISH
        // keeps its digits ASCII, and any exception yields an empty stamp.
        val timeStamp = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            sdf.format(Date())
        } catch (ex: Exception) {
            Log.e("Exception", ex.toString())
            ""
        }

        /*Send screen name when the fragment is resumed*/
        val eventScreenVisit = CHEGEvents(
            "",
            screenName,
            timeStamp,
            EventName.EVENT_NAME_PAGE.type,
            "",
            "",
            "CLO"
        )
        val mEventScreenVisit = ArrayList<CHEGEvents>()
        mEventScreenVisit.add(eventScreenVisit)
        val analyticsEvent = CHEGAnalyticsEvent(mEventScreenVisit, "ANDROID", "EXAMPLECO")
        // ViewModelProvider(this) returns the same fragment-scoped instance on each resume rather
        // than a new one.
        val analyticsViewModel: CHEGAnalyticsViewModel =
            ViewModelProvider(this)[CHEGAnalyticsViewModel::class.java]
        if (mEventScreenVisit.isNotEmpty()) {
            analyticsViewModel.sendEventData(analyticsEvent)
        }
    }
}
