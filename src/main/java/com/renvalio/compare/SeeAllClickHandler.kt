/*
 * On a true click, clears the deals loading flag, adds the gift card list screen to the parent
 * container and puts it on the back stack, then saves a click analytics event with a timestamp. A
 * false value does nothing.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SeeAllClickHandler(private val fragment: HomeFragment) : Function1<Boolean, Unit> {

    override fun invoke(isClicked: Boolean) {
        if (isClicked) {
            fragment.homeViewModel!!.isLoadingDeals.value = false
            // If `fragmentManager` is null, no screen is added, but the event is still saved.
            val transaction = fragment.fragmentManager?.beginTransaction()
            transaction?.add(
                ViewIds.parentContainer,
                GiftCardListFragment.GiftCardListFragmentFactory().create(),
                GiftCardListFragment::class.simpleName
            )
            if (transaction != null) {
                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(GiftCardListFragment::class.java, transaction)
            }
            transaction?.commit()
            // The timestamp has millisecond precision and no zone offset, and uses the formatter's
            // default time zone; if formatting fails, the event gets an empty string.
            val dateTime = try {
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
                // Leniency affects parsing only, so it has no effect on `format`.
                sdf.isLenient = true
                sdf.format(Date())
            } catch (e: Exception) {
                Log.e("Exception", e.toString())
                ""
            }
            // Records a see-all click from the home page that targets the gift card page.
            AnalyticsTracker.saveEvent(
                CHEGEvents(
                    ActionId.SEE_ALL.id,
                    PageName.HOME_PAGE.page,
                    dateTime,
                    EventName.EVENT_NAME_CLICK.type,
                    PageName.GIFTCARD.page
                )
            )
        }
    }
}
