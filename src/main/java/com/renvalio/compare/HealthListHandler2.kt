/*
 * Drives a health filter screen from two inputs: a freshly loaded list of health items and a click
 * on a filter. A load caches the items on the fragment and turns banner-flagged items into
 * banners. It also builds a filter list headed by a selected "All" entry and creates a filter
 * adapter whose clicks come back to this class in click mode. A click filters the view model by
 * type, moves the selection to that type and clears the search box.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.banner.CHEGBanner
import com.renvalio.compare.network.model.health.CHEGHealth
import com.renvalio.compare.network.model.health.CHEGHealthFilter
import com.renvalio.compare.utils.UiUtils
import java.util.Locale

/**
 * Mode 0 handles a freshly loaded health list, any other mode handles a click on a filter.
 */
class HealthListHandler2(
    private val fragment: HealthFilterFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast is unchecked, so a list of another element type fails only when an
                // element is read.
                val list = p1 as List<CHEGHealth>
                // The cache is replaced, not appended to, so each load reflects only this list.
                fragment.healthCache = ArrayList()
                fragment.healthCache?.addAll(list)

                // Banners are the health items flagged as banner
                fragment.bannerList = ArrayList()
                for (health in fragment.healthCache!!.filter { it.isBanner }) {
                    val banner = CHEGBanner(
                        health.id, health.bankName, health.title,
                        health.imageURL, health.webpImage, health.type, health.location,
                        health.lottieImage, health.browserType, health.trackLink1,
                        health.trackLink2, health.typeInfo
                    )
                    fragment.bannerList!!.add(banner)
                }
                // The banner container is shown only when at least one banner exists.
                if (fragment.bannerList!!.size > 0) {
                    UiUtils.showView(fragment.binding.frameContainer)
                } else {
                    UiUtils.hideView(fragment.binding.frameContainer)
                }
                HealthFilterFragment::class.simpleName
                UiUtils.showPageWithBanners(
                    R.id.frameBanner,
                    fragment.childFragmentManager,
                    BannerPage.HEALTH.page,
                    fragment.bannerList!!
                )

                // Filters: "All" first, then every filter type of every item
                val healthList = fragment.healthCache!!
                // The list is rebuilt on each load and keeps duplicates. Items with types [x, y]
                // and [y] give All, x, y, y.
                fragment.filterList = ArrayList()
                fragment.filterList!!.add(CHEGHealthFilter("All", true))
                for (health in healthList) {
                    health.filterType?.forEach { type ->
                        fragment.filterList!!.add(CHEGHealthFilter(type, false))
                    }
                }
                // Clicks in the adapter reach a mode 1 handler on the same fragment, which is the
                // else branch below.
                val filterAdapter = HealthFilterAdapter(
                    LambdaHolder(HealthListHandler2(fragment, 1), 2)
                )
                fragment.filterAdapter = filterAdapter
                fragment.binding.recyclerView.adapter = filterAdapter
                // A size of 1 means only "All" is present because no item has a filter type. In
                // that case the row is hidden and no list is submitted.
                if (fragment.filterList!!.size == 1) {
                    UiUtils.hideView(fragment.binding.recyclerView)
                } else {
                    // distinctBy keeps the first entry per type, so the example shows All, x, y,
                    // while filterList still holds the duplicate.
                    fragment.filterAdapter!!.submitList(fragment.filterList!!.distinctBy { it.type })
                    UiUtils.showView(fragment.binding.recyclerView)
                }
                // healthAdapter must already be set, or the !! throws.
                fragment.healthAdapter!!.notifyDataSetChanged()

                // An empty list hides the search UI. Otherwise the hint comes from the first
                // item's display name, when that name is non-null.
                if (list.isEmpty()) {
                    UiUtils.hideView(fragment.binding.dividerView)
                    UiUtils.hideView(fragment.binding.searchInputLayout)
                } else {
                    UiUtils.showView(fragment.binding.dividerView)
                    UiUtils.showView(fragment.binding.searchInputLayout)
                    fragment.healthCache?.get(0)?.displayName?.let {
                        fragment.binding.hintView.text = fragment.healthCache!![0].displayName
                    }

                }
            }
            else -> {
                val filter = p1 as CHEGHealthFilter
                // The raw type is passed through, including "All".
                fragment.healthViewModel!!.filterByType(filter.type)
                // map is used only for its side effect, clearing every flag, duplicates included.
                fragment.filterList!!.map { it.isSelected = false }
                // Types match exactly, as in distinctBy. The first match is the same object
                // distinctBy kept, so the item shown in the row gets selected.
                fragment.filterList!!.firstOrNull {
                    filter.type == it.type
                }?.isSelected = true
                fragment.binding.searchInput.text?.clear()
                // The flags changed inside objects the adapter already holds, so a full refresh is
                // what redraws the selection.
                fragment.filterAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
