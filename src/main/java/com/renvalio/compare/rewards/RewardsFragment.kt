/*
 * Shows a list of scratch cards above a list of shopping trips, both filled by observers on one
 * CHEGShoppingTripsViewModel. onCreateView must run first, because it sets up the lateinit
 * binding, view models, adapters and backing lists that everything else uses. onResume hides the
 * content, shows the loading layout, calls refresh and logs a page event. The isLoading,
 * errorState, scratchCards and shoppingTrips observers then show the lists, an empty state or the
 * error page. showScratchCardDialog opens a non-cancelable bottom sheet for one card and logs a
 * click event, and ScratchCardListHandler reads this fragment's view models and fields.
 */
package com.renvalio.compare.rewards

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.zenneto.nammametro.Activity.ActionClickListener4
import com.renvalio.compare.DiscountClickHandler
import com.renvalio.compare.DispatchLambda
import com.renvalio.compare.DrawableResources
import com.renvalio.compare.EmptyStateHelper
import com.renvalio.compare.EventName
import com.renvalio.compare.AnalyticsTracker
import com.renvalio.compare.GiftCardScratchCardViewModel
import com.renvalio.compare.LayoutIds
import com.renvalio.compare.ListResultHandler
import com.renvalio.compare.PageName
import com.renvalio.compare.PageName2
import com.renvalio.compare.ScratchCardAdapter
import com.renvalio.compare.ScratchCardViewModel
import com.renvalio.compare.ShoppingTripAdapter
import com.renvalio.compare.CHEGShoppingTripsViewModel
import com.renvalio.compare.StringResourceIds
import com.renvalio.compare.TrendingCategoryHandler
import com.renvalio.compare.databinding.DetailsScrollBaseBinding
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard
import com.renvalio.compare.resetValue
import com.renvalio.compare.ui.LinearSpacingDecoration
import com.renvalio.compare.utils.UiUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class RewardsFragment : Fragment() {

    interface RewardsListener {
        fun onDataLoaded()
    }

    /**
     * Set only in onAttach, and only when the parent fragment implements RewardsListener;
     * otherwise it stays null and the safe call in the isLoading observer does nothing.
     */
    var listener: RewardsListener? = null
    lateinit var binding: DetailsScrollBaseBinding

    lateinit var rewardsViewModel: CHEGShoppingTripsViewModel
    lateinit var shoppingTripsAdapter: ShoppingTripAdapter
    lateinit var scratchCardsAdapter: ScratchCardAdapter
    /**
     * Handed to shoppingTripsAdapter through submitList in onCreateView; the shoppingTrips
     * observer clears and refills this same instance and then calls notifyDataSetChanged.
     */
    lateinit var shoppingTrips: ArrayList<CHEGShoppingTrip>
    /**
     * Same pattern as shoppingTrips: scratchCardsAdapter holds this instance, and the scratchCards
     * observer refills it in place.
     */
    lateinit var scratchCards: ArrayList<CHEGScratchCard>
    lateinit var emptyStateHelper: EmptyStateHelper
    /**
     * Taken from the hosting activity in onCreateView, and null if no activity is attached; the
     * empty state and ScratchCardListHandler's navigation both read it.
     */
    var activityFragmentManager: FragmentManager? = null
    lateinit var giftCardsViewModel: GiftCardScratchCardViewModel
    /**
     * Scoped to the parent fragment, so other children of that parent get the same instance;
     * ScratchCardListHandler keeps the id of the last reward sheet it opened in its title.
     */
    lateinit var sharedViewModel: ScratchCardViewModel
    /**
     * Comes from the "id" argument, or "" when there are no arguments or no such key;
     * ScratchCardListHandler sets it back to "" each time it runs.
     */
    var cardId: String = ""
    var isFirstLoad: Boolean = true

    /** Cleared when a scratch card's dialog opens; set again before the next tap may open one. */
    @JvmField
    var isActive: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment is RewardsListener) {
            listener = parentFragment as RewardsListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cardId = arguments?.getString("id", "") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_cheg_overview, container, false)
        // ViewModelProvider(this) ties these two view models to this fragment.
        // requireParentFragment below throws IllegalStateException when the fragment has no parent
        // fragment.
        rewardsViewModel = ViewModelProvider(this).get(CHEGShoppingTripsViewModel::class.java)
        giftCardsViewModel = ViewModelProvider(this).get(GiftCardScratchCardViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireParentFragment()).get(ScratchCardViewModel::class.java)
        binding.apply {
            // Needs the lifecycle owner so binding expressions can observe LiveData;
            // executePendingBindings then applies them at once, before the views are changed
            // below.
            lifecycleOwner = this@RewardsFragment
            executePendingBindings()
        }
        emptyStateHelper = EmptyStateHelper()

        activityFragmentManager = activity?.supportFragmentManager

        scratchCards = arrayListOf()
        scratchCardsAdapter = ScratchCardAdapter(DiscountClickHandler(ListResultHandler(this, 4), 2))

        binding.primaryList.addItemDecoration(LinearSpacingDecoration(12, 0))
        binding.primaryList.adapter = scratchCardsAdapter
        scratchCardsAdapter.submitList(scratchCards)
        scratchCardsAdapter.notifyDataSetChanged()

        shoppingTrips = arrayListOf()
        shoppingTripsAdapter = ShoppingTripAdapter(TrendingCategoryHandler(DispatchLambda(3, this), 1))

        binding.secondaryList.adapter = shoppingTripsAdapter
        shoppingTripsAdapter.submitList(shoppingTrips)
        shoppingTripsAdapter.notifyDataSetChanged()

        // The value must be a non-null Boolean, or the cast throws. Only true calls
        // listener.onDataLoaded; false does nothing.
        rewardsViewModel.isLoading.observe(viewLifecycleOwner, FunctionObserver {
            val isLoading = it as Boolean
            if (isLoading) {
                listener?.onDataLoaded()
            }
        })



        // On true, hides everything but the error page. False changes nothing, so the error page
        // stays until onResume or the shoppingTrips observer hides it.
        rewardsViewModel.errorState.observe(viewLifecycleOwner, FunctionObserver {
            val isHasError = it as Boolean
            if (isHasError) {
                com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.loadingLayout)
                UiUtils.showView(binding.errorPageLayout.root)
                UiUtils.hideView(binding.headerView.root)
                UiUtils.hideView(binding.scrollView)
                UiUtils.hideView(binding.footerView)
                UiUtils.hideView(binding.secondaryList)
            }
        })

        // Always hides the loading layout first. A non-empty list replaces the backing list's
        // contents and shows the title, list and scroll view. An empty list hides the title and
        // list but leaves the scroll view as it was.
        rewardsViewModel.scratchCards.observe(viewLifecycleOwner, FunctionObserver {
            val scratchCards = it as List<CHEGScratchCard>
            UiUtils.hideView(binding.loadingLayout.root)
            if (scratchCards.isNotEmpty()) {
                this@RewardsFragment.scratchCards.clear()
                this@RewardsFragment.scratchCards.addAll(scratchCards)
                scratchCardsAdapter.notifyDataSetChanged()
                UiUtils.showView(binding.titleView)
                UiUtils.showView(binding.primaryList)
                UiUtils.showView(binding.scrollView)
            } else {
                UiUtils.hideView(binding.titleView)
                UiUtils.hideView(binding.primaryList)
            }
            // Posted to primaryList's queue, so it runs on the main thread after this observer
            // returns, with the list that was just received.
            binding.primaryList.post(androidx.core.content.res.SharedActionRunnable(scratchCards, 5, this@RewardsFragment))

        })

        // Hides the loading layout, the error page and the header first. With trips, the footer
        // and the second list are shown and the header stays hidden. With none, the header is
        // filled with the empty-state icon, message and tag, and the footer and list are hidden.
        rewardsViewModel.shoppingTrips.observe(viewLifecycleOwner, FunctionObserver {
            val shoppingTrips = it as List<CHEGShoppingTrip>
            com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.loadingLayout)
            UiUtils.hideView(binding.errorPageLayout.root)
            UiUtils.hideView(binding.headerView.root)

            if (shoppingTrips.isNotEmpty()) {
                this@RewardsFragment.shoppingTrips.clear()
                this@RewardsFragment.shoppingTrips.addAll(shoppingTrips)
                shoppingTripsAdapter.notifyDataSetChanged()
                UiUtils.showView(binding.footerView)
                UiUtils.showView(binding.secondaryList)
            } else {
                UiUtils.showView(binding.headerView.root)
                // getString needs an attached fragment; this holds because the observer is tied to
                // viewLifecycleOwner and only receives values while the view is active.
                val message = getString(StringResourceIds.cheg_no_rewards_found)
                val noItem = binding.headerView
                emptyStateHelper.setEmptyState(
                    DrawableResources.ic_cheg_no_result,
                    "empty_sratch_cards",
                    message,
                    noItem.subtitle,
                    noItem.title,
                    noItem.logo,
                    activityFragmentManager
                )

                UiUtils.hideView(binding.footerView)
                UiUtils.hideView(binding.secondaryList)
            }
        })
        binding.errorPageLayout.retryButton.setOnClickListener(ActionClickListener4(9, this))

        return binding.root
    }

    /**
     * Opens the sheet on childFragmentManager, so it belongs to this fragment; isCancelable false
     * stops back presses and outside taps from closing it. ScratchCardListHandler calls this for a
     * card whose isSeen is not true.
     */
    fun showScratchCardDialog(scratchCard: CHEGScratchCard) {
        val bottomSheet = ScratchCardBottomSheet()
        val bundle = Bundle()
        bundle.putParcelable("scratchCard", scratchCard)
        bottomSheet.arguments = bundle
        bottomSheet.isCancelable = false
        bottomSheet.show(
            childFragmentManager, ScratchCardBottomSheet::class.simpleName
        )
        // Runs after show, which only schedules the sheet's transaction, so the shared scratch
        // card value is reset before the sheet is added.
        sharedViewModel.scratchCards.resetValue()
        // Formats the current time in the default time zone, with milliseconds and no zone offset.
        // Leniency only affects parsing, so it does nothing here. On any exception the event is
        // logged with an empty timestamp.
        val timeStamp = try {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        // Logs a click with the card's id, from the shopping trips page to the scratch card page.
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                scratchCard.id,
                PageName2.SHOPPING_TRIPS_PAGE.page,
                timeStamp,
                EventName.EVENT_NAME_CLICK.type,
                PageName.SCRATCHCARD.page
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Hides the loading layout when the fragment pauses; onResume shows it again before the
        // next refresh.
        com.google.android.gms.common.wrappers.ViewHelpers.hide(binding.loadingLayout)
    }

    /** Reloads the scratch cards and shopping trips, as after a scratch card was opened. */
    fun api() {
        // Unlike onResume, this leaves the view visibility as it is and logs no event; the
        // observers redraw once new values arrive.
        rewardsViewModel.refresh()
    }

    /**
     * Resets the visibility before refreshing, so only the loading layout shows until the
     * observers get new values. This runs on every resume, including the first, and logs a page
     * event with id "0" and an empty target page.
     */
    override fun onResume() {
        super.onResume()
        UiUtils.hideView(binding.scrollView)
        UiUtils.hideView(binding.footerView)
        UiUtils.hideView(binding.secondaryList)
        UiUtils.hideView(binding.errorPageLayout.root)
        com.google.android.gms.common.wrappers.ViewHelpers.show(binding.loadingLayout)
        rewardsViewModel.refresh()
        val timeStamp = try {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            format.isLenient = true
            format.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                "0",
                PageName2.SHOPPING_TRIPS_PAGE.page,
                timeStamp,
                EventName.EVENT_NAME_PAGE.type,
                ""
            )
        )
    }

    companion object {
        const val ZERO_VALUE: Int = 0
    }
}
