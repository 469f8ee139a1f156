/*
 * Shows the local offers list on the landing screen and reloads it each time the fragment resumes.
 * onCreateView inflates the binding, gets OffersViewModel, shows the header placeholder, hides the
 * list and wires the adapter to localOffers. The LiveData observer then swaps the placeholder for
 * the list and fills localOffers from the view model. onResume launches LoadLocalOffers on the IO
 * dispatcher in the view model's scope, whose result comes back through that observer, and it also
 * records a page-view analytics event.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.databinding.OffersListBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGLocalOffers
import com.renvalio.compare.utils.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LocalOffersFragment : Fragment() {

    lateinit var binding: OffersListBinding
    private lateinit var viewModel: OffersViewModel
    lateinit var adapter: OffersAdapter
    private lateinit var landingActivity: CHEGLandingActivity
    /**
     * Backing list for the adapter. It is cleared and refilled in place rather than replaced, so
     * every submitList call gets this same instance.
     */
    val localOffers = ArrayList<CHEGLocalOffers>()
    private var fragmentManager: FragmentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cheg_all_clo, container, false)

        viewModel = ViewModelProvider(this, SingleViewModelFactory(0))
            .get(OffersViewModel::class.java)

        binding.lifecycleOwner = this
        binding.executePendingBindings()

        // The fragment must be hosted by CHEGLandingActivity, since this cast throws
        // ClassCastException for any other activity, and onPause and onResume use this field.
        landingActivity = activity as CHEGLandingActivity
        fragmentManager = activity?.supportFragmentManager

        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.headerBinding)

        // Hide the list by default
        UiUtils.hideView(binding.recyclerView)

        // Initialize adapter
        localOffers.clear()
        adapter = OffersAdapter(
            ClickHandler(LocalOffersClickListener(this), 0),
            SuggestionClickHandler(LocalOffersHandler2(this), 0)
        )
        binding.recyclerView.adapter = adapter
        adapter.submitList(localOffers)
        adapter.notifyDataSetChanged()

        // Observed with viewLifecycleOwner, so the observer is removed with the view and not
        // stacked when the view is recreated.
        viewModel.localOffers.observe(viewLifecycleOwner) { listOffers ->
            // Loading finished: hide shimmer and show recycler
            com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.headerBinding)
            UiUtils.showView(binding.recyclerView)

            // Null and empty are handled alike: an empty list plus the no-results notice.
            if (listOffers.isNullOrEmpty()) {
                localOffers.clear()
                adapter.submitList(localOffers)
                adapter.notifyDataSetChanged()

                binding.viewAllBinding.apply {
                    setNoSaveRecordText()
                    show()
                }
            } else {
                binding.viewAllBinding.hide()
                localOffers.clear()
                localOffers.addAll(listOffers)

                adapter.submitList(localOffers)
                adapter.notifyDataSetChanged()
            }
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        landingActivity.setNavigationVisible(false)
    }

    override fun onResume() {
        super.onResume()
        landingActivity.resetToolbar()
        landingActivity.checkViewModel()
        // Runs on every resume, so returning to the fragment fetches again, and the result reaches
        // the observer above through localOffers.
        viewModel.viewModelScope.launch(viewModel.coroutineHandler + Dispatchers.IO) {
            LoadLocalOffers(viewModel).run()
        }

        val page = PageName.MY_PLO_PAGE.page
        // The timestamp is in the device's default time zone, down to milliseconds. If formatting
        // throws, the event is sent with an empty time.
        val time = try {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                .apply { this.isLenient = true }
                .format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        AnalyticsTracker.saveEvent(CHEGEvents("", page, time, EventName.EVENT_NAME_PAGE.type, ""))
    }

    var selectedOffer: CHEGLocalOffers? = null
}

// The no-records notice over the empty list (the include's message and retry row).
private fun com.renvalio.compare.databinding.ErrorPageLayoutBinding.setNoSaveRecordText() {
    // Does nothing when the included layout has no errorMsg view.
    root.findViewById<android.widget.TextView>(R.id.errorMsg)?.setText(R.string.cheg_no_result)
}
private fun com.renvalio.compare.databinding.ErrorPageLayoutBinding.show() = UiUtils.showView(root)
private fun com.renvalio.compare.databinding.ErrorPageLayoutBinding.hide() = UiUtils.hideView(root)
