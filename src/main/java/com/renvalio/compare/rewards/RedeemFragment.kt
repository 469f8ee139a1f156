/*
 * Shows the user's available points and a three-column grid of easy-nav entries for redeeming
 * them, fed by a RewardViewModel scoped to this fragment. Tapping the subtitle opens
 * RedeemAmountBottomSheet with the points passed as an argument. onCreateView builds the grid and
 * the observers. Each onResume reloads rewards, adjusts the host CHEGLandingActivity's toolbar and
 * saves a page-view event.
 */
package com.renvalio.compare.rewards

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
import androidx.recyclerview.widget.GridLayoutManager
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.CHEGLandingActivity
import com.renvalio.compare.CallbackHolder
import com.renvalio.compare.EasyNavAdapter2
import com.renvalio.compare.EasyNavHandler
import com.renvalio.compare.EventName
import com.renvalio.compare.LayoutIds
import com.renvalio.compare.ListResultHandler
import com.renvalio.compare.MenuIds
import com.renvalio.compare.NavListUpdater
import com.renvalio.compare.PageName2
import com.renvalio.compare.RewardViewModel
import com.renvalio.compare.StringResourceIds
import com.renvalio.compare.databinding.HeaderBaseBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGEasyNav
import com.renvalio.compare.ui.GridSpacingDecoration
import com.renvalio.compare.utils.formatPrice
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class RedeemFragment : Fragment(), View.OnClickListener {
    /**
     * Written to titleText only once, when the view is created, and passed to the bottom sheet on
     * each tap, so it has to be set before onCreateView; later changes reach only the bottom
     * sheet.
     */
    var availablePoints: Double = 0.0
    private lateinit var landingActivity: CHEGLandingActivity
    private var fragmentManager: FragmentManager? = null
    lateinit var binding: HeaderBaseBinding
    private lateinit var viewModel: RewardViewModel

    companion object {
        const val INDEX = 0
    }

    /**
     * Only taps on subtitleText do anything; any other view is ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.subtitleText -> {
                RedeemAmountBottomSheet().also {
                    it.arguments = Bundle().apply {
                        availablePoints?.let { points ->
                            putDouble("available_points", points)
                        }
                    }
                }.show(
                    childFragmentManager,
                    RedeemAmountBottomSheet::class.simpleName
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Stored events are uploaded once per fragment creation, not on each resume.
        AnalyticsTracker.uploadStoredEvents(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // This is called only because onCreateView sets setHasOptionsMenu(true).
        inflater.inflate(MenuIds.menu_gift_card, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentManager = activity?.supportFragmentManager
        landingActivity = activity as CHEGLandingActivity
        landingActivity.setToolbarTitle(resources.getString(StringResourceIds.cheg_redeem_now))
        binding = DataBindingUtil.inflate(
            layoutInflater,
            LayoutIds.fragment_cheg_reward_redeem,
            container,
            false,
            null
        )
        // Scoped to this fragment rather than to a parent, so its rewards and easy-nav data are
        // separate from the instances other screens hold.
        viewModel = ViewModelProvider(this)[RewardViewModel::class.java]
        viewModel.rewards.observe(viewLifecycleOwner, ListResultHandler(this, 7))
        binding.lifecycleOwner = this
        binding.titleText.text = availablePoints.formatPrice()
        binding.subtitleText.setOnClickListener(this)
        // easyNavs is passed together with the adapter to NavListUpdater, which receives each
        // easyNavs emission.
        var easyNavs = ArrayList<CHEGEasyNav>()
        val adapter = EasyNavAdapter2(CallbackHolder(EasyNavHandler(this), 0))
        binding.contentLayout.recyclerView.let { rv ->
            rv.layoutManager = GridLayoutManager(context, 3)
            rv.addItemDecoration(GridSpacingDecoration(18, 3))
            rv.adapter = adapter
        }
        viewModel.easyNavs.let { easyNavsLiveData ->
            viewLifecycleOwner.let { lifecycleOwner ->
                easyNavsLiveData.observe(
                    lifecycleOwner,
                    NavListUpdater(easyNavs, this, adapter)
                )
            }
        }
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returns true for every item, so any menu selection, including items from
            // menu_gift_card, counts as handled here.
            android.R.id.home -> landingActivity.onBackPressed()
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.headerLayout)
    }

    override fun onResume() {
        super.onResume()
        // Rewards are reloaded on every resume.
        viewModel.reloadRewards()
        landingActivity.resetToolbar()
        landingActivity.checkViewModel()
        landingActivity.setNavigationVisible(true)
        landingActivity.setAppBarVisible(false)
        // The page event uses the same MY_REWARDS_PAGE name as MyRewardsFragment, with the same
        // timestamp format and the same empty-string fallback.
        val page = PageName2.MY_REWARDS_PAGE.page
        val openedTime = try {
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
    }
}
