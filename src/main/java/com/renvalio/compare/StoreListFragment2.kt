/*
 * Hosts the store listing screen by inflating the pager layout, taking over the landing activity's
 * toolbar, and connecting the banner and store view models to callbacks built around this
 * fragment. Each resume starts a store fetch unless one is running or the last page has been
 * reached. Each pause gives the activity its own toolbar back and removes any child
 * CategorySearchFragment. The search menu item adds a StoreSearchFragment and puts it on the back
 * stack.
 */
package com.renvalio.compare

import com.renvalio.compare.utils.UiUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.databinding.MainPagerBaseBinding
import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.store.CHEGCategoryTab
import com.renvalio.compare.network.model.store.CHEGCaterogisedStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StoreListFragment2 : Fragment() {

    lateinit var binding: MainPagerBaseBinding

    private lateinit var storeViewModel: StoreListViewModel

    lateinit var storeList: java.util.ArrayList<CHEGCaterogisedStore>

    private var fragmentManager: FragmentManager? = null
    private lateinit var landingActivity: CHEGLandingActivity

    private lateinit var categoryViewModel: BannerViewModel

    /**
     * This is created empty in each onCreateView, so reading banners before the first view exists
     * throws.
     */
    private lateinit var bannerList: ArrayList<CHEGBanner>

    /** bannerList by the name ResultCallback (kind 2, the banners) uses. */
    val banners: ArrayList<CHEGBanner> get() = bannerList

    lateinit var categoryTabs: java.util.ArrayList<CHEGCategoryTab>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuIds.menu_search, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to container because the fragment framework adds the returned
        // view itself.
        binding = DataBindingUtil.inflate(
                layoutInflater,
                LayoutIds.fragment_cheg_store_pager,
                container,
                false,
                null
        )

        val factory = SimpleViewModelFactory()
        // The view model is scoped to this fragment, so its paging state survives configuration
        // changes but not the removal of the fragment.
        storeViewModel = ViewModelProvider(
                this, factory
        )[StoreListViewModel::class.java]

        categoryViewModel = ViewModelProvider(this)[BannerViewModel::class.java]

        binding.lifecycleOwner = this
        landingActivity = activity as CHEGLandingActivity
        fragmentManager = activity?.supportFragmentManager
        setHasOptionsMenu(true)

        // The fragment's own toolbar stands in for the activity's while it is shown, and onPause
        // restores the activity's toolbar.
        landingActivity.setSupportActionBar(binding.toolbar)
        landingActivity.supportActionBar?.show()

        binding.toolbar.title = ""

        binding.titleText.text = resources.getString(StringResourceIds.cheg_title_store)

        bannerList = ArrayList()

        categoryViewModel.banners.observe(
                viewLifecycleOwner, FunctionObserver(ResultCallback(this, 2))
        )

        storeList = java.util.ArrayList()

        java.util.ArrayList<Any>()

        categoryTabs = java.util.ArrayList()

        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and registered again on each onCreateView.
        storeViewModel.stores.observe(
                viewLifecycleOwner, FunctionObserver(ResultHandler(this, 1))
        )

        return binding.root
    }


    override fun onPause() {
        super.onPause()
        com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.headerLayout)
        landingActivity.setAppBarVisible(false)
        landingActivity.setSupportActionBar(landingActivity.getBinding().toolbar)

        // Remove CategorySearchFragment from the child fragment manager
        com.renvalio.compare.utils.UiUtils.removeFragment(
            childFragmentManager,
            CategorySearchFragment::class.simpleName
        )
    }

    override fun onResume() {
        super.onResume()
        landingActivity.resetToolbar()
        landingActivity.checkViewModel()

        landingActivity.setAppBarVisible(true)
        landingActivity.setNavigationVisible(true)

        val viewModel = storeViewModel
        // isLoading is set here before the launch, so a quick second resume does not start a
        // second fetch; fetchStores runs on the IO dispatcher with the view model's exception
        // handler.
        if (!viewModel.isLoading && !viewModel.isLastPage) {
            viewModel.isLoading = true
            viewModel.viewModelScope.launch(viewModel.exceptionHandler + Dispatchers.IO) {
                viewModel.fetchStores()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // With entries on the back stack, Up pops the latest one; with none, it finishes the
            // activity.
            if (fragmentManager?.backStackEntryCount!! > 0) {
                fragmentManager?.popBackStack()
            } else {
                activity?.finish()
            }
        } else if (item.itemId == ViewIds.action_search) {
            // The transaction exists only when the activity's fragment manager does, and each
            // later step checks for it.
            val ft: FragmentTransaction? = fragmentManager?.let { fm ->
                fm.beginTransaction(

                )
            }
            if (ft != null) {
                // add is used instead of replace, so fragments already in parentContainer stay
                // underneath the search screen.
                StoreSearchFragment().apply {
                    arguments = Bundle()
                    // Add this fragment to the 'parentContainer' layout
                    ft.add(
                        ViewIds.parentContainer, this,
                        StoreSearchFragment::class.simpleName
                    )
                }
            }
            if (ft != null) {
                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(StoreSearchFragment::class.java, ft)
            }
            ft?.commit()
        }
        // This always returns the superclass result, so even a handled item is not reported as
        // consumed by this method.
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header is shown once the view exists and hidden again in onPause, and onResume here
        // does not show it again.
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.headerLayout)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

}
