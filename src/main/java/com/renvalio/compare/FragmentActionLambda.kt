/*
 * Turns one class into several fragment callbacks: the integer kind, fixed at construction, picks
 * what invoke does with its argument and which fragment type owner is cast to, so a kind paired
 * with the wrong owner or argument type throws ClassCastException. Kind 0 applies a discount
 * filter choice. Kinds 1 and 5 go to the String overload, and kinds 2 and 3 go to updateItems.
 * Every other kind treats the argument as a category id, logs a click event and opens
 * BestDealFragment.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.bestdeal.CHEGBestDealFilterType
import com.renvalio.compare.network.model.home.CHEGOffer
import com.renvalio.compare.network.model.offers.CHEGDiscountFilter
import com.renvalio.compare.utils.UiUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Implements the function type (Any?) -> Any?, so an instance can be passed wherever a
 * one-argument callback is expected.
 */
class FragmentActionLambda(
    @JvmField val owner: Fragment,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Every branch returns Unit, so callers get no result value.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val filter = p1 as CHEGDiscountFilter
                val dialog = owner as PriceFilterDialog
                val list = dialog.viewModel.rupeeDiscountFilters
                // Filters are matched by equal values, not identity. Entries whose values equal
                // the chosen filter keep their current flag in the loop below, and all others are
                // cleared.
                val selected = list.firstOrNull { it.values == filter.values }
                selected?.isSelected = true
                dialog.viewModel.rupeeDiscountFilters.forEach {
                    if (it.values != filter.values) {
                        it.isSelected = false
                    }
                }
                // When nothing ended up selected, the entry named "All" is selected if one exists,
                // so the list normally keeps one active choice.
                if (dialog.viewModel.rupeeDiscountFilters.none { it.isSelected }) {
                    val allFilter =
                        dialog.viewModel.rupeeDiscountFilters.firstOrNull { it.filterName == "All" }
                    allFilter?.isSelected = true
                }
                // The adapter is refreshed before the filters are applied and the dialog closes.
                // dismissAllowingStateLoss still dismisses after the fragment's state has been
                // saved.
                dialog.adapter.notifyDataSetChanged()
                dialog.viewModel.applyFilters()
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                // The cast makes Kotlin pick the String overload below rather than recursing into
                // this method.
                invoke(p1 as String)
            }
            2 -> {
                updateItems(p1 as List<*>)
            }
            3 -> {
                updateItems(p1 as List<*>)
            }
            4 -> {
                val catId = p1 as Int
                val fragment = owner as BestDealFragment
                val category = BestDealFragment.DEFAULT_CATEGORY_ID
                // No further action for this change.
            }
            5 -> {
                invoke(p1 as String)
            }
            else -> {
                // Going through Number lets any numeric argument work, for example a Long 7
                // becomes the Int 7 used to find the category.
                val id1 = (p1 as Number).toInt()
                val homeFragment = owner as HomeFragment
                val category = homeFragment.categories.firstOrNull { it.id == id1 }
                if (category != null) {
                    val categoryId = category.id
                    val page = PageName2.HOME_PAGE.page
                    // The timestamp has millisecond precision, uses English formatting and the
                    // device's default time zone. If formatting throws, the event is saved with an
                    // empty timestamp.
                    val timestamp = try {
                        val format: DateFormat =
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                        format.isLenient = true
                        format.format(Date())
                    } catch (e: Exception) {
                        Log.e("Exception", e.toString())
                        ""
                    }
                    // The click event is saved before navigation, so it is recorded even when no
                    // transaction can be started below.
                    AnalyticsTracker.saveEvent(
                        CHEGEvents(
                            categoryId.toString(),
                            page,
                            timestamp,
                            EventName.EVENT_NAME_CLICK.type,
                            PageName.CATEGORY.page,
                        )
                    )
                    // When activityFragmentManager is null, nothing is added or committed.
                    val transaction = homeFragment.activityFragmentManager?.beginTransaction()
                    if (transaction != null) {
                        val fragment: Fragment = BestDealFragment()
                        val bundle = Bundle()
                        bundle.putString("page_type", "category")
                        // If the id is null, cat_id is left out and BestDealFragment receives only
                        // page_type.
                        if (categoryId != null) {
                            bundle.putInt("cat_id", categoryId)
                        }
                        fragment.arguments = bundle
                        // The fragment is added rather than replacing the container's content, and
                        // it is tagged with its simple class name.
                        transaction.add(
                            ViewIds.parentContainer,
                            fragment,
                            BestDealFragment::class.simpleName,
                        )
                    }
                    if (transaction != null) {
                        // The transaction and the BestDealFragment class are passed to this helper
                        // before the commit.
                        com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(BestDealFragment::class.java, transaction)
                    }
                    if (transaction != null) {
                        transaction.commit()
                    }
                }
            }
        }
        return Unit
    }

    /**
     * For kind 1 the error is cleared only once text is non-empty. Any other kind clears the
     * feedback field's error on every call.
     */
    fun invoke(p1: String) {
        when (kind) {
            1 -> {
                val s = p1
                val sendGcBottomSheet = owner as SendGcBottomSheet
                if (s.isNotEmpty()) {
                    sendGcBottomSheet.binding.fourthInputLayout.error = ""
                }
            }
            else -> {
                val feedbackFragment = owner as FeedbackFragment
                feedbackFragment.binding.inputLayout.error = ""
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateItems(list: List<*>) {
        when (kind) {
            2 -> {
                val stores = list
                val fragment = owner as BestDealFilterFragment
                // An empty list leaves the current filter types and their selection unchanged.
                if (stores.isNotEmpty()) {
                    fragment.filterTypes.clear()
                    fragment.filterTypes.addAll(stores as List<CHEGBestDealFilterType>)
                    // All types are deselected and then the first is selected, so with three types
                    // only index 0 ends up selected.
                    for (i in 0 until fragment.filterTypes.size) {
                        fragment.filterTypes[i].isSelected = false
                    }
                    fragment.filterTypes[0].isSelected = true
                    fragment.typeAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                val stores = list
                val searchFragment = owner as SearchResultsFragment
                // Offers are cleared before the emptiness check, so an empty list empties the
                // results. The loading text is shown when offers exist and hidden when none do.
                searchFragment.offers.clear()
                if (stores.isNotEmpty()) {
                    searchFragment.offers.addAll(stores as List<CHEGOffer>)
                    UiUtils.showView(searchFragment.binding.loadingText)
                } else {
                    UiUtils.hideView(searchFragment.binding.loadingText)
                }
                searchFragment.offerAdapter.notifyDataSetChanged()
            }
        }
    }
}
