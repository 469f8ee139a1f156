/*
 * Builds the home screen by launching one coroutine per section on the caller's scope from
 * configure. Most sections follow the same path: replace a list field on the fragment with a new
 * empty list, build an adapter, attach it to a view from the fragment's binding, then observe a
 * LiveData field on homeViewModel or sessionViewModel with the view lifecycle owner. The view
 * model pushes data to the adapters through these observers, which stop when the fragment's view
 * is destroyed. The two reward observers share one list holder, and the activity toolbar state is
 * reapplied on every resume.
 */
package com.renvalio.compare

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.zenneto.nammametro.Activity.CallbackDispatcher
import com.renvalio.compare.ui.LinearSpacingDecoration
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.renvalio.compare.network.model.redeem.CHEGReward
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sets up the home screen sections, each in its own coroutine launched in [configure].
 */
class HomeConfigCoroutine(private val fragment: HomeFragment) {

    /**
     * Each block is a separate launch, so the scope's dispatcher decides when it runs relative to
     * the others. Reading viewLifecycleOwner throws while the fragment has no view, so this must
     * be called between view creation and destruction. Each call adds another item decoration and
     * another observer to the same views and LiveData.
     */
    fun configure(scope: CoroutineScope) {
        scope.launch {
            fragment.binding.subtitleText.text = ""
            if (fragment.binding.subtitleText.length() == 0) {
                UiUtils.hideView(fragment.binding.subtitleText)
            } else {
                UiUtils.showView(fragment.binding.subtitleText)
            }
        }
        scope.launch {
            // Again on every resume, as when a tab over the home is popped.
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The launched coroutine stays suspended here until the view lifecycle is
                // destroyed. The block is cancelled each time the view drops below RESUMED and
                // runs again when it returns to RESUMED. It resets the title, shows the search
                // card and logo, and hides the up arrow.
                val activity = fragment.landingActivity
                activity.setToolbarTitle("")
                activity.binding.searchCard.visibility = View.VISIBLE
                activity.binding.headerLogo.visibility = View.VISIBLE
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
            }
        }
        scope.launch {
            UiUtils.addFragmentIfAbsent(
                TopStoresFragment::class.simpleName!!,
                R.id.storeWrapper,
                fragment.childFragmentManager
            )
        }
        scope.launch {
            // The list is reset before its observer is registered. LiveData delivers its current
            // value as soon as the owner is active, so the list must exist by then.
            fragment.categories = ArrayList()
            val adapter = CategoryAdapter2(
                TrendingCategoryHandler(FragmentActionLambda(fragment, 6), 2),
                SuggestionClickHandler(SeeAllClickHandler2(fragment), 1)
            )
            fragment.binding.toolbarInclude.recyclerView.addItemDecoration(LinearSpacingDecoration(26, 16))
            fragment.binding.toolbarInclude.recyclerView.setAdapter(adapter)
            // All observers use viewLifecycleOwner, so LiveData removes them when the view is
            // destroyed.
            fragment.homeViewModel.categories.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(CategoryOrOfferCallback(fragment, 0, adapter))
            )
            fragment.homeViewModel.isLoadingGiftCards.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(SeeAllClickLogger(fragment))
            )
            fragment.homeViewModel.isLoadingDeals.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(SeeAllClickHandler(fragment))
            )
        }
        scope.launch {
            fragment.deals = ArrayList()
            // The adapter is given the list that was assigned to fragment.deals on the line above.
            val dealsAdapter = DealFragmentAdapter(
                fragment.childFragmentManager,
                fragment.deals,
                fragment.lifecycle
            )
            fragment.binding.sideBarInclude.viewPager.setAdapter(dealsAdapter)
            fragment.binding.sideBarInclude.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            // A limit of 1 keeps one page on each side of the current page created.
            fragment.binding.sideBarInclude.viewPager.setOffscreenPageLimit(1)
            // The mediator links each tab to a pager page. attach throws if the ViewPager2 has no
            // adapter, so it must come after setAdapter.
            TabLayoutMediator(
                fragment.binding.sideBarInclude.tabLayout,
                fragment.binding.sideBarInclude.viewPager,
                CallbackDispatcher(4, fragment)
            ).attach()
            fragment.binding.sideBarInclude.viewPager.registerOnPageChangeCallback(PagerPageChangeCallback(fragment))
            fragment.binding.sideBarInclude.tabLayout.addOnTabSelectedListener(TabSelectionListener2(fragment))
            fragment.homeViewModel.deals.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(DealsListObserver(fragment, dealsAdapter))
            )
            fragment.homeViewModel.isLoadingRewards.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(HomeSeeAllClickHandler(fragment))
            )
        }
        scope.launch {
            fragment.popularSearches = ArrayList()
            val adapter = PopularSearchAdapter2(
                IndexedFunction(DispatchLambda(0, fragment), 2)
            )
            // The adapter starts from the empty list that was just assigned, before the first
            // emission arrives.
            adapter.submitList(fragment.popularSearches)
            fragment.homeViewModel.popularSearches.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(PopularSearchOrPayuLambda(fragment, 0, adapter))
            )
        }
        scope.launch {
            // One mutable holder is passed to both callbacks below, so whatever list either one
            // stores in element is what the other reads.
            val rewardsRef = Ref.ObjectRef<ArrayList<CHEGReward>>().apply { element = ArrayList() }
            fragment.homeViewModel.rewards.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(RewardsLoadedCallback(rewardsRef, fragment))
            )
            fragment.homeViewModel.isRefreshing.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(RewardWalletCallback(rewardsRef, fragment))
            )
        }
        scope.launch {
            fragment.trendingCategories = ArrayList()
            fragment.trendingCategoriesAlt = ArrayList()
            val adapter = TrendingCategoriesAdapter(
                LambdaHolder(TrendingCategoryClickHandler2(fragment), 0)
            )
            adapter.submitList(fragment.trendingCategories)
            // If no view with this id is in the layout, the adapter is not attached, but the
            // observer is still registered.
            fragment.binding.root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.trendingCategories)?.adapter = adapter
            fragment.homeViewModel.trendingCategories.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(TrendingCategoriesCallback(fragment, adapter))
            )
        }
        scope.launch {
            fragment.giftCards = ArrayList()
            val adapter = GiftCardAdapter(ActionWrapper(GiftCardClickHandler5(fragment), 4))
            adapter.submitList(fragment.giftCards)
            fragment.homeViewModel.giftCards.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(GiftCardListUpdater2(fragment, adapter))
            )
        }
        scope.launch {
            fragment.notifications = ArrayList()
            fragment.homeViewModel.notifications.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(ListResultHandler(fragment, 0))
            )
        }
        scope.launch {
            fragment.banners = ArrayList()
            fragment.sessionViewModel.banners.observe(
                fragment.viewLifecycleOwner,
                Observer<Any?> { CompareLambda(2, fragment)(it) }
            )
        }
        scope.launch {
            val tag = ExclusiveDealsFragment::class.simpleName
            fragment.childFragmentManager.let { fm ->
                if (fm.findFragmentByTag(tag) != null) return@launch
                val frameId = R.id.frameExclusiveDeals
                val transaction = fm.beginTransaction()
                val bundle = Bundle()
                val fragmentToAdd = ExclusiveDealsFragment()
                fragmentToAdd.setArguments(bundle)
                transaction.add(frameId, fragmentToAdd, tag)
                // commit only schedules the transaction, so the child fragment is not attached yet
                // when this returns.
                transaction.commit()
            }
        }
        scope.launch {
            // The fragment itself handles clicks for all four views.
            fragment.binding.toolbarInclude.titleText.setOnClickListener(fragment)
            fragment.binding.sideBarInclude.titleView.setOnClickListener(fragment)
            fragment.binding.rootLayout.setOnClickListener(fragment)
            fragment.binding.avatarImage.setOnClickListener(fragment)
        }
        scope.launch {
            // This list is local to the block and reaches only the callback given below.
            val easyNavs = ArrayList<Any?>()
            val adapter = EasyNavAdapter(BindingViewModel(NavClickHandler(fragment), 1))
            fragment.binding.sheetInclude.recyclerView.addItemDecoration(LinearSpacingDecoration(12, 0))
            fragment.binding.sheetInclude.recyclerView.setAdapter(adapter)
            fragment.homeViewModel.easyNavs.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(CallbackLambda(0, easyNavs, adapter, fragment))
            )
        }
        scope.launch {
            fragment.homeViewModel.isLoadingNotifications.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver<Boolean> { isLoading ->
                    if (isLoading) {
                        // Resetting the value to false consumes the trigger. The reset dispatches
                        // false to this same observer, which skips it, so a later re-observe or
                        // resume does not open the child fragment again.
                        HomeFragment.openChildFragment(fragment)
                        fragment.homeViewModel.isLoadingNotifications.value = false
                    }
                }
            )
        }
    }
}
