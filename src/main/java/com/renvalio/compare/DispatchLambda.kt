/*
 * Routes one callback result to one of several screens, chosen by branch. Branch 0 opens search
 * results for a popular search. Branch 1 builds the gift card category tabs, and branch 2 resets
 * and closes the deal filter. Branch 3 handles a tap on a shopping trip, branch 4 shows the
 * outcome of saving an offer interest, and any other value updates a closed-loop wallet payment
 * option. Each branch casts owner and p1 to the types it expects, so a mismatched pair throws
 * ClassCastException. Every path returns Unit.
 */
package com.renvalio.compare

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.zenneto.nammametro.Activity.ActionRunnable
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.clo.CHEGCLOsaveInterest
import com.renvalio.compare.network.model.giftcard.CHEGCategoryTab
import com.renvalio.compare.network.model.giftcard.CHEGTopGiftCards
import com.renvalio.compare.network.model.home.CHEGPopularSearch
import com.renvalio.compare.network.model.redeem.CHEGShoppingTrip
import com.renvalio.compare.network.model.search.CHEGProduct
import com.renvalio.compare.rewards.RewardBottomSheet
import com.renvalio.compare.rewards.RewardsFragment
import com.renvalio.compare.utils.UiUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.payu.base.models.PayUApiResponse
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentOption
import com.payu.base.models.PaymentType
import com.payu.base.models.QuickOptionsModel
import com.payu.base.models.SodexoCardOption
import com.payu.checkoutpro.utils.q
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

// Shared callback; branch selects which screen's result is handled.
class DispatchLambda(val branch: Int, val owner: Any) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                val popularSearch = p1 as CHEGPopularSearch
                val owner = owner as HomeFragment
                val name = popularSearch.keyword
                // If activityFragmentManager is null, the transaction is null and the safe calls
                // below skip the add, the back stack step and the commit, so nothing opens.
                val transaction = owner.activityFragmentManager?.let { it.beginTransaction() }
                // The keyword fills both text fields of the CHEGProduct passed to the results
                // screen.
                transaction?.add(
                    R.id.parentContainer,
                    SearchResultsFragment.newInstance(CHEGProduct(name, "", name)),
                    SearchResultsFragment::class.simpleName
                )
                // Before the commit, the transaction and the fragment class are passed to
                // OffersAndAnalyticsRepository.addToBackStack.
                transaction?.let { com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(SearchResultsFragment::class.java, it) }
                transaction?.commit()
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<CHEGTopGiftCards>
                val owner = owner as GiftCardListFragment
                // Tabs are built only while categoryTabs is empty, so a later delivery of the list
                // adds no cards and attaches no second mediator or listeners.
                if (owner.categoryTabs.isEmpty()) {
                    if (list.isNotEmpty()) {
                        owner.topGiftCards.addAll(list)
                        owner.categoryTabs.clear()
                        for (card in list) {
                            // One tab is made per card, so categoryTabs can hold repeats. The
                            // adapter gets a copy that keeps the first tab for each categoryId.
                            // For cards with category ids 5, 5 and 7, categoryTabs has three
                            // entries and the pager has two pages.
                            owner.categoryTabs.add(
                                CHEGCategoryTab(card.categoryId, card.categoryName, card.categoryCircularLogo)
                            )
                        }
                        val adapter = CategoryPagerAdapter(
                            owner.childFragmentManager,
                            owner.lifecycle,
                            ArrayList(owner.categoryTabs.distinctBy { it.categoryId })
                        )
                        owner.binding.pager.adapter = adapter
                        owner.binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                        owner.binding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                        owner.binding.tabLayout.addOnTabSelectedListener(TabTextStyler(owner))
                        // attach needs the pager's adapter to be set already, which is why the
                        // adapter is assigned first. GiftCardTabCallback sets up each tab.
                        TabLayoutMediator(
                            owner.binding.tabLayout,
                            owner.binding.pager,
                            GiftCardTabCallback(owner)
                        ).attach()
                        owner.binding.pager.registerOnPageChangeCallback(PageChangeListener(owner))
                        owner.binding.loadingLayout.errorImage.cancelAnimation()
                        com.google.android.gms.common.wrappers.ViewHelpers.hide(owner.binding.loadingLayout)
                        UiUtils.showView(owner.binding.pager)
                        UiUtils.hideView(owner.binding.noResultPage)
                    } else {
                        // An empty list shows the no-result page instead of the pager.
                        // categoryTabs stays empty, so a later non-empty list can still build the
                        // tabs.
                        UiUtils.hideView(owner.binding.pager)
                        UiUtils.showView(owner.binding.noResultPage)
                        com.google.android.gms.common.wrappers.ViewHelpers.hide(owner.binding.loadingLayout)
                    }
                }
            }
            2 -> {
                val dismissed = p1 as Boolean
                // Only a true value acts; false is ignored.
                if (dismissed) {
                    val owner = owner as BestDealFilterFragment
                    owner.viewModel.dismissed.value = false
                    // Every filter is deselected before the adapter refresh and the count update,
                    // so both show the cleared state.
                    for (i in 0 until owner.allFilters.size) {
                        owner.allFilters.get(i).isSelected = false
                    }
                    owner.filterAdapter.notifyDataSetChanged()
                    BestDealFilterFragment.updateFilterCounts(owner)
                    owner.dismiss()
                }
            }
            3 -> {
                val giftCard = p1 as CHEGShoppingTrip
                val owner = owner as RewardsFragment
                // isActive blocks repeat taps. It is set to false at once, and further trips are
                // ignored until something sets it back to true.
                if (owner.isActive) {
                    owner.isActive = false
                    val cardId = giftCard.id.toString()
                    val activityName = PageName2.SHOPPING_TRIPS_PAGE.page
                    var tripTimeStampStart: String
                    try {
                        // The timestamp is the tap time in local time, with milliseconds. If
                        // formatting throws, the event is saved with an empty timestamp.
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                        sdf.isLenient = true
                        tripTimeStampStart = sdf.format(Date())
                    } catch (exception: Exception) {
                        Log.e("Exception", exception.toString())
                        tripTimeStampStart = ""
                    }
                    AnalyticsTracker.saveEvent(
                        CHEGEvents(
                            cardId,
                            activityName,
                            tripTimeStampStart,
                            EventName.EVENT_NAME_CLICK.type,
                            PageName.SCRATCHCARD.page
                        )
                    )
                    // The type check is a case-insensitive substring match: a type of BrandOffer
                    // becomes brandoffer and opens the reward bottom sheet with the trip id. The
                    // two checks are separate ifs, so a type containing both words does both.
                    if (giftCard.type?.lowercase()?.contains("brand".lowercase()) == true) {
                        val shoppingTripsID = giftCard.id.toString()
                        val bnsDlg = RewardBottomSheet()
                        val args = Bundle()
                        args.putString("id", shoppingTripsID)
                        bnsDlg.setArguments(args)
                        bnsDlg.show(owner.parentFragmentManager, RewardBottomSheet::class.simpleName)
                    }
                    if (giftCard.type?.lowercase()?.contains("giftcards".lowercase()) == true) {
                        val giftCardsHandler = GiftCardListHandler(owner)
                        // Earlier observers are removed first, so repeated giftcard trips leave
                        // one GiftCardListHandler observing instead of stacking handlers. The
                        // fetch then runs with typeInfo as a string.
                        owner.giftCardsViewModel.giftCards.removeObservers(owner.viewLifecycleOwner)
                        owner.giftCardsViewModel.giftCards.observe(owner.viewLifecycleOwner) {
                            giftCardsHandler.invoke(it)
                        }
                        owner.giftCardsViewModel.fetchGiftCardDetail(giftCard.typeInfo.toString())
                    }
                    // Whatever the type matched, ActionRunnable with 8 and the fragment is posted
                    // to the main thread 2000 ms later.
                    Handler(Looper.getMainLooper()).postDelayed(
                        ActionRunnable(
                            8,
                            owner
                        ), 2000
                    )
                }
            }
            4 -> {
                val saved = p1 as CHEGCLOsaveInterest
                val owner = owner as LocalOfferInfoFragment
                val binding = owner.binding
                // On success the offer is marked as added. owner.offer must be non-null here, or
                // !! throws NullPointerException.
                if (saved.isSuccess) {
                    val offerModel = owner.offer!!
                    offerModel.isAdded = true
                    UiUtils.hideView(binding.primaryButton)
                    UiUtils.hideView(binding.secondaryButton)
                    UiUtils.showView(binding.secondCard)
                    // The secondary button, hidden just above, comes back only for offer types
                    // containing online, both or general. All three cases do the same thing, and
                    // any other type, or a null one, leaves the button hidden.
                    val tag = offerModel.offerType
                    when {
                        tag?.contains("online") == true -> {
                            UiUtils.showView(binding.secondaryButton)
                        }
                        tag?.contains("both") == true -> {
                            UiUtils.showView(binding.secondaryButton)
                        }
                        tag?.contains("general") == true -> {
                            UiUtils.showView(binding.secondaryButton)
                        }
                    }
                } else {
                    // Failure restores the primary button and hides the secondary button and the
                    // second card.
                    UiUtils.showView(binding.primaryButton)
                    UiUtils.hideView(binding.secondaryButton)
                    UiUtils.hideView(binding.secondCard)
                }
                // After either outcome, the primary button is enabled again at full opacity.
                binding.primaryButton.isEnabled = true
                binding.primaryButton.alpha = 1.0f
            }
            else -> {
                // The result may be null. In that case no balance is set and the option is passed
                // on with fetchedStatus 0.
                val result = p1 as com.payu.india.Model.p0?
                val paymentModes = q.d
                if (!paymentModes.isNullOrEmpty()) {
                    // Only the first mode of type CLOSED_LOOP_WALLET is handled; the break at the
                    // end stops the loop after it.
                    for (i in paymentModes.indices) {
                        val paymentMode: PaymentMode = paymentModes[i]
                        if (paymentMode.type == PaymentType.CLOSED_LOOP_WALLET) {
                            val optionsList = q.d
                            var sodexoCardOption: SodexoCardOption?
                            if (!paymentMode.optionDetail.isNullOrEmpty()) {
                                // The first option detail is reused if it is a SodexoCardOption.
                                // Otherwise, or when there are no details, a new SodexoCardOption
                                // is made.
                                sodexoCardOption = paymentMode.optionDetail?.get(0) as? SodexoCardOption
                                if (sodexoCardOption == null) {
                                    sodexoCardOption = SodexoCardOption()
                                }
                            } else {
                                sodexoCardOption = SodexoCardOption()
                            }
                            q.o = sodexoCardOption
                            sodexoCardOption.fetchedStatus = 0
                            // The balance is taken only if it is non-empty and parses as a Double.
                            // A value of 250.50 sets the balance and fetchedStatus 1, while abc
                            // leaves fetchedStatus at 0 and the balance untouched.
                            if (!result?.J?.b.isNullOrEmpty()) {
                                if (result?.J?.b?.toDoubleOrNull() != null) {
                                    q.o.balance = result.J.b
                                    q.o.fetchedStatus = 1
                                }
                            }
                            // The mode's details are replaced by a one-item list holding this
                            // option, and the mode is written back at index i before the list is
                            // wrapped in a QuickOptionsModel.
                            val optionsData: ArrayList<PaymentOption> = ArrayList()
                            optionsData.add(q.o)
                            paymentMode.optionDetail = optionsData
                            optionsList[i] = paymentMode
                            val quickOptionModel = QuickOptionsModel()
                            quickOptionModel.quickOptionsList = q.d
                            @Suppress("UNCHECKED_CAST")
                            val response = PayUApiResponse(owner as Function1<Any?, Any?>, false, quickOptionModel)
                            com.payu.socketverification.util.a.c = response
                            val listener = response.listener
                            // The listener is held in a.f only while it runs on the response, then
                            // cleared to null.
                            com.payu.socketverification.util.a.f = listener
                            listener?.invoke(response.response)
                            com.payu.socketverification.util.a.f = null
                            break
                        }
                    }
                }
            }
        }
        return Unit
    }
}
