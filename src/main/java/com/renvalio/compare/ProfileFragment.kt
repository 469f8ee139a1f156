/*
 * Runs the profile screen inside CHEGLandingActivity. onCreate reads the bottom-bar flag, then
 * onCreateView inflates the layout, gets ProfileViewModel and OffersViewModel scoped to this
 * fragment, sets the activity's toolbar title and navigation, and in child coroutines of
 * lifecycleScope sets card visibility and subscribes handler objects, each holding this fragment,
 * to the view models' LiveData. Every onResume then saves a profile page-view analytics event and
 * starts a rewards fetch for the stored user id.
 */
package com.renvalio.compare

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
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.databinding.CardListBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.profile.CHEGProfile
import com.renvalio.compare.network.model.redeem.CHEGReward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileFragment : Fragment() {
    lateinit var binding: CardListBinding
    lateinit var landingActivity: CHEGLandingActivity
    private var fragmentManager: FragmentManager? = null
    lateinit var profileViewModel: ProfileViewModel
    private lateinit var offersViewModel: OffersViewModel
    private lateinit var viewModelFactory: SingleViewModelFactory
    private var isBottomBarEnabled: Boolean = true
    var profile: CHEGProfile? = null
    val rewards = ArrayList<CHEGReward>()

    /**
     * Built at construction from the application context, so it does not depend on the fragment
     * being attached.
     */
    private val preferences: RenvalioDbHelper? = RenvalioDbHelper(RenvalioApplication.applicationContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the flag keeps its default of true; with arguments but no such key,
        // getBoolean returns false.
        arguments?.let {
            isBottomBarEnabled = it.getBoolean("isBottomBarEnabled")
        }
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
        }
        AnalyticsTracker.uploadStoredEvents(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_cheg_profile, container, false, null)
        viewModelFactory = SingleViewModelFactory(0)
        // Both view models use this fragment as their store, so they live until the fragment
        // itself is destroyed, not just its view.
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        offersViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(OffersViewModel::class.java)

        binding.lifecycleOwner = this
        binding.setViewModel(profileViewModel)

        fragmentManager = activity?.supportFragmentManager
        // The host must be CHEGLandingActivity; any other activity makes this cast throw.
        landingActivity = activity as CHEGLandingActivity
        landingActivity.setToolbarTitle(resources.getString(R.string.cheg_profile))

        // The flag works inverted here: true hides the activity navigation and false shows it.
        if(isBottomBarEnabled){
            landingActivity.setNavigationVisible(false)
        } else{
            landingActivity.setNavigationVisible(true)
        }

        lifecycleScope.launch {
            launch {
                setHasOptionsMenu(true)
            }
            launch {

                binding.iconView.setOnClickListener(
                    com.zenneto.nammametro.Activity.DispatchClickListener(5, this@ProfileFragment))
                binding.firstCard.visibility =View.VISIBLE
                binding.seventhLayout.visibility = View.VISIBLE

                // Each observer is tied to viewLifecycleOwner, so it is removed when the view is
                // destroyed and registered again on the next onCreateView.
                offersViewModel.pageNumber.observe(viewLifecycleOwner, FunctionObserver(CartCountObserver(this@ProfileFragment)))

                profileViewModel.profileData.observe(viewLifecycleOwner, FunctionObserver(ProfileListCallback(this@ProfileFragment)))

                profileViewModel.errorOccurred.observe(viewLifecycleOwner, FunctionObserver(LoadingVisibilityHandler2(this@ProfileFragment)))

                profileViewModel.networkError.observe(viewLifecycleOwner, FunctionObserver(RefreshTriggerListener(this@ProfileFragment)))

                profileViewModel.userProfiles.observe(viewLifecycleOwner, FunctionObserver(UserProfileObserver(this@ProfileFragment)))

                profileViewModel.rewards.observe(viewLifecycleOwner, FunctionObserver(ListResultAppender(this@ProfileFragment)))
            }

            launch {
                com.google.android.gms.common.wrappers.ViewHelpers.show(binding.headerInclude)

                // firstCard, made visible in the previous child coroutine, is hidden again here
                // together with secondCard.
                binding.secondCard.visibility =View.GONE
                binding.firstCard.visibility =View.GONE
            }
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Home goes through the activity's back handling and still returns the default
                // result from super.
                landingActivity.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val REQUEST_CODE = 0
    }


    override fun onResume() {
        super.onResume()
        landingActivity.resetToolbar()
        landingActivity.checkViewModel()
        landingActivity.setAppBarVisible(false)
        val simpleDateFormat: SimpleDateFormat
        var dateToString = ""
        // A formatting failure is logged and leaves dateToString empty, and the event below is
        // still saved with that empty timestamp.
        try {
            simpleDateFormat =
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS",
                    Locale.ENGLISH
                )
            simpleDateFormat.isLenient = true
            val currentDate = Date()
            dateToString = simpleDateFormat.format(currentDate)
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
        CHEGEvents(
            "0",
            PageName.PROFILE_PAGE.page,
            dateToString,
            EventName.EVENT_NAME_PAGE.type,
            ""
        ).let {
            AnalyticsTracker.saveEvent(
                it
            )
        }

        preferences?.let {
            // The user id is read on the main thread before switching to the IO coroutine.
            val userId = it.getCheggUserId()
            // Rewards are requested off the main thread
            profileViewModel.viewModelScope.launch(profileViewModel.exceptionHandler + Dispatchers.IO) {
                profileViewModel.fetchReward(userId)
            }
        }

    }


}
