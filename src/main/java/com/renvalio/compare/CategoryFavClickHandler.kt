/*
 * Handles a tap on a category's favourite control. It launches a job in the fragment's view model
 * to store the toggled flag, flips the matching list item's isFav at once without waiting for that
 * job, and redraws the adapter. It then records a click analytics event for the category.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.home.CHEGCategory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

class CategoryFavClickHandler(private val viewModel: CategoryListFragment) : (CHEGCategory) -> Unit {
    override fun invoke(category: CHEGCategory) {
        viewModel.viewModel.let { viewModel ->
            val cat = category.id
            val name = category.categoryName
            // The new requested state: 1 when the category is not yet a favourite, 0 when it is
            // (isFav true gives 0).
            val fave = if (category.isFav) 0 else 1

            viewModel.viewModelScope.launch {
                SetFavouriteStoreJob(viewModel, cat, name, fave).setFavouriteStore()
            }
        }
        // Matches by id. If no item has that id, nothing is flipped but the adapter still
        // refreshes.
        viewModel.categories.firstOrNull { item ->
            item.id == category.id
        }?.let {
            it.isFav = !category.isFav
        }
        viewModel.adapter.notifyDataSetChanged()

        // The category id fills the event's first field as a string.
        val dateTimeLabel = category.id
        val sectionName = PageName2.CATEGORY_PAGE.page
        val eventType = EventName.EVENT_NAME_CLICK.type
        val itemLabel = PageName.ADD_FAV.page
        // Local time with milliseconds; on any exception an empty string is sent instead.
        val currentDate = try {
            val df =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            df.isLenient = true
            df.format(Date())
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
            ""
        }
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                dateTimeLabel.toString(), sectionName,
                currentDate, eventType, itemLabel
            )
        )
    }

}
