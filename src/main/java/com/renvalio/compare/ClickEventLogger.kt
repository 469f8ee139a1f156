/*
 * Records a home-page click on a store as an analytics event and hands it to AnalyticsTracker. The
 * store id becomes the event's product id, and the event is stamped with the current local time to
 * the millisecond.
 */
package com.renvalio.compare

import android.util.Log

import com.renvalio.compare.network.model.analytics.CHEGEvents

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ClickEventLogger : Function1<Int, Unit>{
    override fun invoke(storeId: Int) {
        val productId = storeId.toString()
        val timeStamp = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            sdf.format(Date())
        } catch (e:Exception) {
            // If formatting fails, the error is logged and the timestamp is empty, so the event is
            // still saved.
            Log.e("Exception", e.toString())
            ""
        }
        // Click event
        val clickEvent = CHEGEvents(productId, PageName.HOME_PAGE.page, timeStamp, EventName.EVENT_NAME_CLICK.type, PageName.STORE.page)
        AnalyticsTracker.saveEvent(clickEvent)
    }


}
