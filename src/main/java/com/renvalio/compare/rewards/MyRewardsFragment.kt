/*
 * Hosts the rewards screen: a ViewPager2 of reward pages tied to a TabLayout, plus a rewards list
 * observed from a RewardViewModel scoped to this fragment. An optional "id" argument, read in
 * onCreate, starts a background scratch-card fetch on ScratchCardViewModel and is also handed to
 * the pager adapter. onCreateView inflates the layout and creates the view model. onResume then
 * wires the adapter, tab mediator, listeners and observer, reloads rewards, sets up the host
 * activity's toolbar and logs a page-view event. onPause removes those same registrations so the
 * next resume starts from scratch.
 */
package com.renvalio.compare.rewards

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.zenneto.nammametro.Activity.ViewClickRouter
import com.zenneto.nammametro.Fragments.DispatchCallback
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.CHEGLandingActivity
import com.renvalio.compare.EventName
import com.renvalio.compare.LayoutIds
import com.renvalio.compare.ListResultHandler
import com.renvalio.compare.PageName2
import com.renvalio.compare.RewardViewModel
import com.renvalio.compare.ScratchCardViewModel
import com.renvalio.compare.StringResourceIds
import com.renvalio.compare.TabConfigListener
import com.renvalio.compare.databinding.OffersPagerBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.google.android.material.tabs.TabLayoutMediator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.renvalio.compare.ScratchCardsFetchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyRewardsFragment : Fragment(), RewardsFragment.RewardsListener {
    private lateinit var landingActivity: CHEGLandingActivity
    private var fragmentManager: FragmentManager? = null

    lateinit var binding: OffersPagerBinding
    lateinit var viewModel: RewardViewModel
    private lateinit var scratchCardViewModel: ScratchCardViewModel
    /**
     * Scratch-card id from the "id" argument, empty when none was given; empty skips the fetch in
     * onCreate and is still passed to RewardsPagerAdapter as is.
     */
    private var id = ""
    /**
     * The tab listener, mediator and page callback are kept so onPause can unregister exactly the
     * instances onResume registered; each is null while the fragment is paused.
     */
    private var tabListener: RewardsTabListener? = null
    private var tabMediator: TabLayoutMediator? = null
    private var pageChangeListener: RewardsPageChangeListener? = null

    companion object {
        const val INDEX = 0

        /**
         * A null id leaves the "id" key out entirely, so onCreate reads its default "" and starts
         * no fetch.
         */
        fun newInstance(id: String?) = MyRewardsFragment().apply {
            arguments = Bundle().apply {
                id?.let { putString("id", it) }
            }
        }
    }

    /**
     * RewardsFragment.RewardsListener callback; it asks the view model for fresh rewards, which
     * arrive through the observer set up in onResume.
     */
    override fun onDataLoaded() {
        viewModel.reloadRewards()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            id = it.getString("id", "")
            scratchCardViewModel = ViewModelProvider(this)[ScratchCardViewModel::class.java]
            if (id.isNotEmpty()) {
                val model = scratchCardViewModel
                // Runs on the IO dispatcher inside viewModelScope, so the fetch is cancelled when
                // the view model is cleared, not when the view is destroyed; failures go to the
                // model's errorHandler.
                model.viewModelScope.launch(model.errorHandler + Dispatchers.IO) {
                    ScratchCardsFetchCoroutine(model, id).run()
                }
            }
        }
        // Activity-result launchers must be registered before the fragment reaches STARTED, which
        // is why this happens in onCreate.
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), DispatchCallback(1, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentManager = activity?.supportFragmentManager
        // Throws ClassCastException if the host activity is not a CHEGLandingActivity.
        landingActivity = activity as CHEGLandingActivity
        landingActivity.setToolbarTitle(resources.getString(StringResourceIds.cheg_my_rewards_scratch_cards))
        binding = DataBindingUtil.inflate(
            layoutInflater, LayoutIds.fragment_cheg_reward,
            container, false, null
        )
        // Scoped to this fragment, so any child fragment that requests RewardViewModel with this
        // fragment as owner gets this same instance.
        viewModel = ViewModelProvider(this)[RewardViewModel::class.java]
        binding.lifecycleOwner = this
        binding.executePendingBindings()
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home pops the activity's back stack, but the super result is still returned, so the
            // selection is not reported as consumed here.
            android.R.id.home -> fragmentManager?.popBackStack()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // A new adapter is built on every resume, and it must be set before the mediator attaches,
        // since TabLayoutMediator.attach fails when the pager has no adapter.
        val adapter = RewardsPagerAdapter(childFragmentManager, lifecycle, id)
        binding.pager.adapter = adapter
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        tabListener = RewardsTabListener(this).also { binding.tabs.addOnTabSelectedListener(it) }
        tabMediator = TabLayoutMediator(binding.tabs, binding.pager, TabConfigListener(1, this)).also { it.attach() }
        pageChangeListener = RewardsPageChangeListener(this).also { binding.pager.registerOnPageChangeCallback(it) }
        // Swiping is turned off, so pages change only through the tabs.
        binding.pager.isUserInputEnabled = false
        viewModel.rewards.observe(viewLifecycleOwner, com.renvalio.compare.FunctionObserver(ListResultHandler(this, 5)))
        binding.emptyText.setOnClickListener(ViewClickRouter(10, this))
        viewModel.reloadRewards()
        landingActivity.resetToolbar()
        landingActivity.checkViewModel()
        landingActivity.setNavigationVisible(true)
        landingActivity.setAppBarVisible(false)
        val page = PageName2.MY_REWARDS_PAGE.page
        val openedTime = try {
            // Local time with no zone, shaped year-month-dayThour:minute:second.millis; if
            // formatting throws, the event is saved with an empty time.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents("0", page, openedTime, EventName.EVENT_NAME_PAGE.type, "")
        )
        // Stored events, including the one just saved, are sent on every resume.
        AnalyticsTracker.uploadStoredEvents(this)
    }

    override fun onPause() {
        // Undoes each registration made in onResume; without this, every resume would add another
        // tab listener, page callback and rewards observer.
        tabListener?.let { binding.tabs.removeOnTabSelectedListener(it) }
        tabListener = null
        tabMediator?.detach()
        tabMediator = null
        pageChangeListener?.let { binding.pager.unregisterOnPageChangeCallback(it) }
        pageChangeListener = null
        viewModel.rewards.removeObservers(viewLifecycleOwner)
        super.onPause()
    }
}
