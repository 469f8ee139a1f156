/*
 * Shows the health hub's card list with a search box and a row of type chips, driven by
 * HealthViewModel. onCreateView wires LiveData observers for the full list, the search result,
 * reward points and the loading state. It also adds a text watcher that feeds filterHealth after a
 * 200 ms delay, and filterHealth posts the matching cards to filteredHealth for the search
 * observer to show. The loading-state observer builds the chip adapter once, and fills it only if
 * the list observer has already set healthFilters. onPause and onResume share the paused flag, so
 * resuming after a pause reselects the chip matching the view model's filterType and reapplies
 * that filter.
 */
package com.renvalio.compare

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.renvalio.compare.databinding.SearchInputBinding
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.health.CHEGHealth
import com.renvalio.compare.network.model.health.CHEGHealthFilter
import com.renvalio.compare.utils.UiUtils
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

public class HealthFilterFragment : Fragment() {

    lateinit var binding: SearchInputBinding
    lateinit var healths: ArrayList<CHEGHealth>
    lateinit var healthCache: ArrayList<CHEGHealth>
    private lateinit var healthFilters: ArrayList<CHEGHealthFilter>
    private lateinit var banners: ArrayList<CHEGBanner>
    lateinit var viewModel: HealthViewModel
    private var fragmentManager: FragmentManager? = null
    private lateinit var healthListAdapter: HealthFilterAdapter
    lateinit var healthFilterAdapter: HealthAdapter
    /**
     * Built when the fragment is constructed, from the application context, so it does not depend
     * on the fragment being attached.
     */
    val preferenceHelper: RenvalioDbHelper =
        RenvalioDbHelper(RenvalioApplication.applicationContext())
    private lateinit var landingActivity: CHEGLandingActivity
    /**
     * Set in onPause and cleared at the end of onResume's restore block, so the chip selection is
     * rebuilt only on a resume that follows a pause.
     */
    var paused = false
    private lateinit var component: String

    // The names HealthListHandler2 uses for the banners, the filter chips and their adapter, the
    // health list's adapter and the view model.
    var bannerList: ArrayList<CHEGBanner>?
        get() = banners
        set(value) { banners = value!! }
    /**
     * Each setter unwraps with !!, so assigning null throws; each getter throws if its lateinit
     * field has not been set yet.
     */
    var filterList: ArrayList<CHEGHealthFilter>?
        get() = healthFilters
        set(value) { healthFilters = value!! }
    var filterAdapter: HealthFilterAdapter?
        get() = healthListAdapter
        set(value) { healthListAdapter = value!! }
    val healthAdapter: HealthAdapter? get() = healthFilterAdapter
    val healthViewModel: HealthViewModel? get() = viewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so it is ready before onCreateView hands it to StringArgViewModelFactory; a
        // missing argument becomes an empty string.
        component = arguments?.getString("Component") ?: ""
    }

      override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater, LayoutIds.fragment_cheg_health, container, false
        )
        fragmentManager = activity?.supportFragmentManager
        this.viewModel = ViewModelProvider(
            this,
            StringArgViewModelFactory(component)
        ).get(HealthViewModel::class.java)
        val homeBannerViewModel: BannerViewModel =
            ViewModelProvider(this).get(BannerViewModel::class.java)
        val productViewModel: ProductViewModel =
            ViewModelProvider(this).get(ProductViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        fragmentManager = activity?.supportFragmentManager
        // The cast throws unless the fragment is hosted by CHEGLandingActivity, which the
        // observers and lifecycle methods below call into.
        landingActivity = activity as CHEGLandingActivity
        UiUtils.hideView(binding.dividerView)
        UiUtils.hideView(binding.searchInputLayout)
        healths = arrayListOf()
        healthFilterAdapter = HealthAdapter(
            BindingViewModel(
                CompareCallback(2, this),
                3
            )
        )
        binding.suggestionList.adapter = healthFilterAdapter
        // Starts the suggestion list empty; it fills only when filteredHealth or the text watcher
        // submits a list.
        healthFilterAdapter.submitList(healths)
        viewModel.healthList.observe(
            viewLifecycleOwner,
            LambdaObserver { list: List<CHEGHealth>? -> val filters = HealthListHandler2(this, 0).also { it(list.orEmpty()) }.let { filterList }
                if (!filters.isNullOrEmpty()) {
                    healthFilters = filters
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        )
        // Three cases: no match hides an open suggestion list and the keyboard, exactly one match
        // is shown and the activity rechecks its view model, and several matches are shown only
        // while the search box holds text.
        viewModel.filteredHealth.observe(
            viewLifecycleOwner, LambdaObserver { healths: List<CHEGHealth>? ->
                if (healths.isNullOrEmpty()) {
                    if (binding.suggestionList.visibility == View.VISIBLE) {
                        binding.suggestionList.visibility = View.GONE
                        val inputMethodManager =
                            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        binding.searchInput.let { editText ->
                            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
                        }
                    }
                } else {
                    // For example, a query matching a single card submits that one card and closes
                    // the keyboard even if the suggestion list stays hidden.
                    if (healths.size == 1) {
                        healthFilterAdapter.submitList(healths)
                        if (binding.suggestionList.visibility == View.VISIBLE) {
                            val inputMethodManager =
                                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            binding.searchInput.let { editText ->
                                inputMethodManager.hideSoftInputFromWindow(
                                    editText.windowToken,
                                    0
                                )
                            }
                        }
                        landingActivity.checkViewModel()
                    } else {
                        if (binding.searchInput.text.toString().isNotEmpty()) {
                            binding.suggestionList.visibility = View.VISIBLE
                            healthFilterAdapter.submitList(healths)
                        }
                    }
                }
            }
        )
        UiUtils.addTextWatcher(binding.searchInput) { s: String ->
            if (s.isBlank()) {
                healthFilterAdapter.submitList(arrayListOf<CHEGHealth>())
                healthFilterAdapter.notifyDataSetChanged()
                return@addTextWatcher
            }
            if (binding.suggestionList.visibility == View.GONE) {
                // The suggestions are reattached only when the chip adapter exists and no chip is
                // selected, so a selected type filter keeps the suggestion list hidden.
                if (::healthListAdapter.isInitialized &&
                    healthListAdapter.currentList.all { item -> !(item as CHEGHealthFilter).isSelected }
                ) {
                    binding.suggestionList.adapter = healthFilterAdapter
                    binding.suggestionList.visibility = View.VISIBLE
                }
            }
            // Each non-blank change schedules its own one-shot timer; its run calls filterHealth
            // off the main thread, which is why filterHealth uses postValue, and then cancels the
            // timer.
            val timer = Timer()
            val delay = 200L // millisecond
            timer.schedule(object : TimerTask() {
                override fun run() {
                    viewModel.filterHealth(s.lowercase())
                    timer.cancel()
                }
            }, delay)
        }
        viewModel.rewards.observe(
            viewLifecycleOwner,
            LambdaObserver {
                point: List<com.renvalio.compare.network.model.redeem.CHEGReward>? ->
                point?.run {
                    landingActivity.invalidateOptionsMenu()
                }
            }
        )
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            LambdaObserver { loading: Boolean? ->
                if (loading == false) {
                    // The chip adapter is created only on the first false loading state, so later
                    // loads do not replace it.
                    if (!::healthListAdapter.isInitialized) {
                        healthListAdapter = HealthFilterAdapter(
                            LambdaHolder(
                                CompareCallback(CompareCallback.HEALTH_FRAGMENT, this),
                                2
                            )
                        )
                        binding.recyclerView.adapter = healthListAdapter
                        if (::healthFilters.isInitialized) {
                            // Chips keep the first filter of each type; with types A, A, B the row
                            // shows A and B, while A, A gives one chip and the row is hidden.
                            val tempHealthFilters = healthFilters.distinctBy { it.type }
                            if (tempHealthFilters.size == 1) {
                                binding.let { binding ->
                                    UiUtils.hideView(binding.recyclerView)
                                }
                            } else {
                                healthListAdapter.submitList(tempHealthFilters)
                                binding.let { binding ->
                                    UiUtils.showView(binding.recyclerView)
                                }
                            }
                        }
                    }
                }
            }
        )
        // Needed so that the toolbar's home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            landingActivity.onBackPressed()
        }
        // The super result is returned even after the home item triggers a back press.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        paused = true
        landingActivity.setAppBarVisible(false)
        // Drops any HomeFragment child so it is not kept under this fragment while paused.
        UiUtils.removeFragment(childFragmentManager, HomeFragment::class.simpleName)
    }

    override fun onResume() {
        super.onResume()
        landingActivity.resetToolbar()
        landingActivity.checkViewModel()
        // The suggestion list always starts hidden on resume, whatever the search box holds.
        UiUtils.hideView(binding.suggestionList)
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.headerLayout)
        landingActivity.setAppBarVisible(true)
        // After a pause, this runs only once healthFilters and healthListAdapter are initialized.
        if (paused && ::healthFilters.isInitialized && ::healthListAdapter.isInitialized) {
            healthFilters.forEach {
                it.isSelected = false
            }
            // Only the first filter whose type matches filterType exactly, as in distinctBy, is
            // selected again.
            healthFilters.find {
                // If no filter has the view model's filterType, every chip stays unselected.
                it.type == viewModel.filterType
            }?.isSelected = true
            healthListAdapter.notifyDataSetChanged()
            if (healthFilters.distinctBy { it.type }.size == 1) {
                UiUtils.hideView(binding.recyclerView)
            } else {
                val distinctHealthFilters = healthFilters.distinctBy { it.type }
                healthListAdapter.submitList(distinctHealthFilters)
                UiUtils.showView(binding.recyclerView)
            }
            // Reapplies the type filter so the list matches the reselected chip.
            viewModel.filterByType(viewModel.filterType)
            paused = false
        }
        // Runs on the IO dispatcher with the view model's error handler; the result reaches the
        // rewards observer, which redraws the menu.
        viewModel.viewModelScope.launch(viewModel.errorHandler + kotlinx.coroutines.Dispatchers.IO) { viewModel.getRewardPoints() }
    }
}

/**
 * The health hub's search (HealthFilterFragment runs it on a timer thread 200 ms after a key):
 * the cards whose title, name or keyword holds the lower-case text, posted to filteredHealth.
 */
fun HealthViewModel.filterHealth(query: String) {
    // The query must already be lower-case; null fields are skipped, so a card matches if any
    // non-null field contains it, e.g. "den" matches the title "Dental Cover".
    filteredHealth.postValue(allHealth.filter { health ->
        listOf(health.title, health.displayName, health.keyword).any { it?.lowercase()?.contains(query) == true }
    })
}
