/*
 * Opens another TrendingCategoriesFragment for the clicked category, on top of the current screen,
 * then records the click in analytics. The new fragment receives the chosen category and the
 * current fragment's whole category list as arguments. The transaction is built, handed to a
 * helper that places it on the back stack, and committed, in that order. Analytics is recorded
 * even when no transaction could be started.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrendingCategoryClickHandler(private val fragment: TrendingCategoriesFragment) : (Any?) -> Unit {
    override fun invoke(categoryItem: Any?) {
        val category = categoryItem as CHEGTrendingCategories
        // The fragment manager is null when the fragment is detached, and then every step below
        // that uses the transaction is skipped.
        val ft: androidx.fragment.app.FragmentTransaction? = fragment.fragmentManager?.let { fm ->
            fm.beginTransaction()
        }
        ft?.let { trans ->
            val targetFrame: Int = ViewIds.parentContainer
            val tag: String? = TrendingCategoriesFragment::class.simpleName
            val newFragment = TrendingCategoriesFragment()
            val args = Bundle()
            args.putParcelable("category", category)
            args.putParcelableArrayList("trending_cat_list", fragment.categoryList)
            newFragment.arguments = args
            // The transaction uses add, so the current fragment stays underneath. Every instance
            // shares the class-name tag, so tag lookups can match more than one.
            trans.add(
                targetFrame,
                newFragment,
                tag
            )
        }
        // The back-stack entry must be added before the commit below, because a committed
        // transaction can no longer be changed.
        ft?.let { trans ->
            com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(
                TrendingCategoriesFragment::class.java,
                trans
            )
        }
        ft?.let {
            // commit is asynchronous, so the new fragment appears on a later main-thread pass, not
            // inside this call.
            it.commit()
        }
        // The event is keyed by the category id, and a null id is recorded as "null".
        val eventId = category.id.toString()
        val pageName = PageName2.CUSTOM_CATEGORY_PAGE.page
        val timestamp = try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            dateFormat.isLenient = true
            dateFormat.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        val eventType = EventName.EVENT_NAME_CLICK.type
        val pageSlug = PageName.CUSTOM_SUB_CATEGORY.page
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                eventId,
                pageName,
                timestamp,
                eventType,
                pageSlug
            )
        )
    }
}
