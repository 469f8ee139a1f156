package com.renvalio.compare

import android.util.Log
import androidx.fragment.app.FragmentTransaction
import com.renvalio.compare.network.model.analytics.CHEGEvents
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SeeAllClickLogger(
    private val fragment: HomeFragment
) : (Boolean) -> Unit {

    /**
     * For true, this turns off the gift-card loading flag, opens CategoryListFragment in
     * parentContainer with a back-stack entry, and saves a see-all click event; false does
     * nothing.
     */
    override fun invoke(flag: Boolean) {
        if (flag) {
            fragment.homeViewModel!!.isLoadingGiftCards.value = false
            // With no fragmentManager the navigation is skipped silently, but the analytics event
            // is still saved.
            val ft: FragmentTransaction? = fragment.fragmentManager?.beginTransaction()
            ft?.replace(ViewIds.parentContainer, CategoryListFragment.Factory.newInstance(), CategoryListFragment::class.simpleName)
            ft?.addToBackStack(CategoryListFragment::class.simpleName)
            ft?.commit()
            // Event timestamp; falls back to an empty string if formatting fails
            val time: String = try {
                // The pattern gives local time to the millisecond with no zone offset.
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                format.isLenient = true
                format.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
                ""
            }
            AnalyticsTracker.saveEvent(CHEGEvents(ActionId.SEE_ALL.id, PageName2.HOME_PAGE.page, time, EventName.EVENT_NAME_CLICK.type, PageName.CATEGORY.page))
        }
    }
}
