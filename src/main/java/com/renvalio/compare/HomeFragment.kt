/*
 * Hosts the home screen. The fragment inflates its data-bound layout and builds its view models
 * once the view exists. It then starts a configuration coroutine and feeds the view model's
 * sections into SectionsLayoutUpdater. Clicks on four bound views either set flags on
 * CHEGHomeViewModel or open SearchFragment through the activity's fragment manager. Each resume
 * stores a page analytics event and launches a reward-points coroutine. Each pause calls
 * setAppBarVisible(false) and drops the child fragment tagged with this class's simple name.
 */
package com.renvalio.compare

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.renvalio.compare.databinding.CoordinatorScreenBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.giftcard.GiftCard
import com.renvalio.compare.network.model.home.CHEGCategory
import com.renvalio.compare.network.model.home.CHEGDeal
import com.renvalio.compare.network.model.home.CHEGPopularSearch
import com.renvalio.compare.network.model.notifications.CHEGNotifications
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories
import com.renvalio.compare.utils.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HomeFragment : Fragment(), View.OnClickListener {
    /**
     * Public, mutable lists that start empty; this class only declares them, so any reads and
     * writes come from code holding a HomeFragment reference.
     */
    var giftCards: ArrayList<GiftCard> = ArrayList()
    var deals: ArrayList<CHEGDeal> = ArrayList()
    var categories: ArrayList<CHEGCategory> = ArrayList()
    var popularSearches: ArrayList<CHEGPopularSearch> = ArrayList()
    var banners: ArrayList<CHEGBanner> = ArrayList()
    /**
     * Unlike the other lists this one starts null, so readers must handle the unset case.
     */
    var secondaryBanners: ArrayList<CHEGBanner>? = null
    var notifications: ArrayList<CHEGNotifications> = ArrayList()
    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CoordinatorScreenBinding
    lateinit var landingActivity: CHEGLandingActivity
    /**
     * Stays null if the fragment has no activity when onCreateView runs; openChildFragment and
     * SeeAllClickHandler2 then skip their transactions through safe calls.
     */
    var activityFragmentManager: FragmentManager? = null
    var trendingCategories: ArrayList<CHEGTrendingCategories> = ArrayList()
    var trendingCategoriesAlt: ArrayList<CHEGTrendingCategories> = ArrayList()
    val sourceType = "custom"
    /**
     * Read from the arguments in onAttach and passed to ViewModelFactory in onViewCreated; it is
     * null when there is no bundle or no "bankId" entry.
     */
    private var bankId: String? = null
    /**
     * Created in onViewCreated; onClick and onResume rely on it already being set.
     */
    lateinit var homeViewModel: CHEGHomeViewModel
    lateinit var sessionViewModel: BannerViewModel
    /**
     * Lets the new-user dialog show at most once per fragment instance across repeated onResume
     * calls; it is not saved in the instance state.
     */
    private var newUserDialogShown = false

	override fun onAttach(context: Context) {
		super.onAttach(context)
		bankId = arguments?.getString("bankId")
		arguments?.getString("Payload")
		arguments?.getBoolean("isPwaType")
	}

	/**
	 * Compares the clicked view by identity against four bound views; each check is a separate if,
	 * and a view matching none does nothing.
	 */
	override fun onClick(v: View) {
		if (v == binding!!.toolbarInclude.titleText) {
			homeViewModel!!.isLoadingGiftCards.value = true
		}
		if (v == binding!!.sideBarInclude.titleView) {
			homeViewModel!!.isLoadingRewards.value = true
		}
		if (v == binding!!.rootLayout) {
			homeViewModel!!.isRefreshing.value = true
		}
		if (v == binding!!.avatarImage) {
			// Goes through the companion, so the search screen is added to the activity's manager
			// rather than this fragment's child manager.
			HomeFragment.openChildFragment(this@HomeFragment)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
		}
		AnalyticsTracker.uploadStoredEvents(this)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflate the layout for this fragment
		binding = DataBindingUtil.inflate(
			layoutInflater,
			LayoutIds.fragment_cheg_home,
			container,
			false,
			null
		)
		activityFragmentManager = activity?.supportFragmentManager
		// The host must be a CHEGLandingActivity, or this cast throws ClassCastException.
		landingActivity = activity as CHEGLandingActivity
		return binding!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onPause() {
		super.onPause()
		com.google.android.gms.common.wrappers.ViewHelpers.hide(binding!!.sideBarInclude.includedToolbar)
		landingActivity!!.setAppBarVisible(false)
		// Drop any child fragment that was added under this fragment's tag
		val tag = HomeFragment::class.java.simpleName
		// Removes a child fragment with this class's simple name as tag if one exists; commit runs
		// even when nothing was removed. UiUtils.removeFragment then gets the same manager and
		// tag.
		val transaction = childFragmentManager.beginTransaction()
		val fragment = childFragmentManager.findFragmentByTag(tag)
		if (fragment != null) {
			transaction.remove(fragment)
		}
		transaction.commit()
		UiUtils.removeFragment(
			this.childFragmentManager,
			HomeFragment::class.java.getSimpleName())
	}

	override fun onResume() {
		super.onResume()
		// Puts the sidebar pager back on its first page each time the screen returns.
		binding!!.sideBarInclude.viewPager.currentItem = 0
		binding!!.headerInclude.root.visibility = View.GONE
		landingActivity!!.setAppBarVisible(true)
		landingActivity!!.setNavigationVisible(false)
		val pageName = PageName2.HOME_PAGE.page
		var sendDate: String? = ""
		try {
			// Gives local time with milliseconds and no zone offset; Locale.ENGLISH keeps the
			// digits ASCII whatever the device locale. If formatting fails, sendDate keeps its
			// non-null initial value, so the !! below still passes.
			val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
			format.setLenient(true)
			sendDate = format.format(Date()).toString()
		} catch (e: Exception) {
			Log.e("Exception", e.toString())
		}
		val eventEntityType = EventName.EVENT_NAME_PAGE.type
		// The event is only stored here; the shown counterpart is
		// AnalyticsTracker.uploadStoredEvents in onCreate.
		AnalyticsTracker.saveEvent(CHEGEvents("0", pageName, sendDate!!, eventEntityType, ""))
		val viewModel = homeViewModel!!
		// Adding viewModelJob replaces the scope's own job as parent, so cancelling viewModelJob
		// stops this work; it runs on Dispatchers.IO.
		viewModel.viewModelScope.launch(viewModel.viewModelJob + Dispatchers.IO) {
			GetRewardPointsCoroutine(viewModel).run()
		}
		if (!newUserDialogShown) {
			if ("BMRCL".equals("ib", ignoreCase = true)) {
				val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(RenvalioApplication.applicationContext())
				// Defaults to false, so a missing preference skips the dialog.
				val isNewUser = sharedPreferences.getBoolean("isNewUser", false)
				if (isNewUser) {
					val fragmentManager =
						childFragmentManager
					// Create a new UserDetailFragment instance
					val userFragment =
						UserDetailFragment()
					val bundle = Bundle()
					bundle.putBoolean("isEdit", false)
					userFragment.arguments = bundle
					// With isCancelable false, a DialogFragment cannot be dismissed by back press
					// or an outside touch.
					userFragment.isCancelable = false
					// Show UserDetailFragment as a dialog
					userFragment.show(fragmentManager, UserDetailFragment::class.java.simpleName)
					newUserDialogShown = true
				}
			}
		}


	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// onAttach has already read bankId. ViewModelProvider(this) scopes both models to the
		// fragment, so they outlive recreation of the view.
		val viewModelFactory = ViewModelFactory(bankId)
		homeViewModel = ViewModelProvider(this, viewModelFactory)[CHEGHomeViewModel::class.java]
		sessionViewModel = ViewModelProvider(this)[BannerViewModel::class.java]
		// Lets the binding observe LiveData used in its expressions.
		binding!!.lifecycleOwner = this
		binding!!.refreshViews()
		binding!!.toolbarInclude.rootLayout.visibility = View.GONE
		UiUtils.hideView(binding!!.sideBarInclude.root)
		UiUtils.hideView(binding!!.toolbarInclude.recyclerView)
		UiUtils.showView(binding!!.sideBarInclude.includedToolbar.root)
		// Uses the fragment's lifecycleScope rather than the view's, and passes the launched
		// coroutine's own scope to configure.
		lifecycleScope.launch {
			HomeConfigCoroutine(this@HomeFragment).configure(this)
		}

		// Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and is
		// not doubled when the view is recreated.
		homeViewModel!!.sections.observe(viewLifecycleOwner, Observer(SectionsLayoutUpdater(this)))
	}

	companion object {
		const val INITIAL_VALUE = 0

		@JvmStatic
		fun openChildFragment(fragment: HomeFragment) {
			val fragmentManager = fragment.activityFragmentManager
			fragmentManager?.beginTransaction()?.apply {
				add(ViewIds.parentContainer,
					SearchFragment(),
					SearchFragment::class.simpleName
				)
				com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(
					SearchFragment::class.java,
					this
				)
				commit()
			}
		}
	}
}
