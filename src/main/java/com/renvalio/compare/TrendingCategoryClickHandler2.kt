/*
 * Handles a click on a trending category on the home screen. It opens a
 * TrendingCategoriesFragment, passing the clicked category and the home fragment's
 * trendingCategoriesAlt list as arguments. The transaction goes onto the back stack, so going back
 * returns to the previous screen. A click analytics event is then saved, even when navigation did
 * not happen.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrendingCategoryClickHandler2(private val fragment: HomeFragment) :
    Function1<CHEGTrendingCategories, Unit> {
    override fun invoke(category: CHEGTrendingCategories) {
        fragment.let {
            // When fragmentManager is null, the null-safe calls turn replace, addToBackStack and
            // commit into no-ops.
            with(it.fragmentManager?.beginTransaction()) {
                this?.replace(
                    ViewIds.parentContainer,
                    TrendingCategoriesFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("category", category)
                            putParcelableArrayList(
                                "trending_cat_list",
                                it.trendingCategoriesAlt
                            )
                        }
                    },
                    TrendingCategoriesFragment::class.simpleName
                )
                this?.addToBackStack(TrendingCategoriesFragment::class.java.name)
                this?.commit()
            }
        }

        // A null category id becomes the text "null".
        val itemId = category?.id.toString()
        val itemPage = PageName2.HOME_PAGE.page
        // The capture time uses the device's default time zone, with milliseconds and no zone
        // offset. If formatting throws, the error is logged and the event is still saved.
        val itemCaptureTime: String = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            sdf.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                itemId,
                itemPage,
                itemCaptureTime,
                EventName.EVENT_NAME_CLICK.type,
                PageName.TRENDING_CATEGORY.page
            )
        )
    }

}
