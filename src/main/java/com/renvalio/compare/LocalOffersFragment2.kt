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
import com.renvalio.compare.utils.goneView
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
        /**
         * The page type travels in the arguments so it survives recreation. onCreate reads it
         * back, and onResume uses it in the analytics screen name.
         */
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
        // If arguments exist but lack the key, pageType becomes null, and the screen name then
        // reads "null PLO Page".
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
        viewModel = ViewModelProvider(this, SingleViewModelFactory())[OffersViewModel::class.java]
        binding.lifecycleOwner = this
        binding.u()
        landingActivity = activity as CHEGLandingActivity?
        fragmentManager = activity?.supportFragmentManager
        landingActivity?.setToolbarTitle(resources.getString(R.string.cheg_my_clo))
        emptyStateHelper = EmptyStateHelper()

        // The loading view stays visible until the first localOffers emission hides it.
        UiUtils.showView(binding.loadingLayout.root)

        offers = ArrayList()
        adapter = LocalOffersAdapter(LocalOffersAdapter.OfferClickListener { storeName, currentPosition -> onOfferClicked(storeName,currentPosition) })
        binding.recyclerView.adapter = adapter
        adapter?.submitList(offers)

        // offers was just created empty, so the empty state is always set before any response
        // arrives.
        if (offers!!.isEmpty()) {
            val storeDrawable: Int = R.drawable.ic_cheg_no_offers
            val noOffersErrorMsg: String = getString(R.string.no_offers_error_message)
            emptyStateHelper?.setEmptyState(
                storeDrawable, "no_clo_offers", noOffersErrorMsg, null,
            binding.emptyResultLayout.imgEmpty,binding.emptyResultLayout.textEmpty,null)
        }

        viewModel?.localOffers?.observe(viewLifecycleOwner) { response ->
            binding.loadingLayout.root.goneView()
            // Each response replaces the list rather than appending to it.
            offers?.clear()
            if (response.isSuccessful) {
                if (response.code() == 200) {
                    // The body is serialized to JSON, and each entry of its "clo_offers" array is
                    // mapped to CHEGLocalOffers.
                    val jsonArray = JSONObject(response.body()?.asGson()).getJSONArray("clo_offers")
                    for (i in 0 until jsonArray.length()) {
                        val offer2 = jsonArray[i]
                        val offerObject2: CHEGLocalOffers = offer2.asObject()
                        offers!!.add(offerObject2)
                        adapter?.submitList(offers)
                    }
                    // The same list instance is resubmitted on every pass, so a full refresh is
                    // issued after the loop.
                    adapter?.notifyDataSetChanged()
                    // This shows the count, for example 3 parsed offers gives "3".
                    binding.totalLabel.text = offers!!.size.toString()
                }
                else {
                    // A successful response with a code other than 200 shows the empty state.
                    val storeDrawable: Int = R.drawable.ic_cheg_no_offers
                    val noOffersErrorMsg: String = getString(R.string.no_offers_error_message)
                    emptyStateHelper?.setEmptyState(storeDrawable, "no_clo_offers", noOffersErrorMsg, null,
                        binding.emptyResultLayout.imgEmpty,binding.emptyResultLayout.textEmpty, null)
                }
            } else if (response.code() != 403) {
                // Failures other than 403 show the empty state. A 403 leaves only the cleared
                // list, with no message.
                val storeDrawable: Int = R.drawable.ic_cheg_no_offers
                val noOffersErrorMsg: String = getString(R.string.no_offers_error_message)
                emptyStateHelper?.setEmptyState(
                    storeDrawable,
                    "no_clo_offers",
                    noOffersErrorMsg,
                    null,
                    binding.emptyResultLayout.imgEmpty,
                    binding.emptyResultLayout.textEmpty,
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
        landingActivity?.resetToolbar()
        landingActivity?.checkViewModel()
        landingActivity?.setAppBarVisible(false)
        com.google.android.gms.common.wrappers.a.f(binding.loadingLayout)
        // Offers are reloaded every time the fragment resumes, not only on first creation.
        viewModel?.loadLocalOffers()

        // For example, a pageType of "home" gives "home PLO Page".
        val screenName = "$pageType PLO Page"
        val timeStamp = try {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale. The time is local
            // with milliseconds and no zone offset. If formatting fails, an empty timestamp is
            // sent.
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
        val analyticsViewModel: CHEGAnalyticsViewModel =
            ViewModelProvider(this)[CHEGAnalyticsViewModel::class.java]
        // The list always holds exactly one event here, so the event is sent on every resume.
        if (mEventScreenVisit.isNotEmpty()) {
            analyticsViewModel.sendEventData(analyticsEvent)
        }
    }
}
