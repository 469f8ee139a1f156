/*
 * Handles a tap on a category id. On the category page it opens BestDealFragment for that category
 * above the list, and on every tap it saves a click analytics event. The category is looked up in
 * base.categories, so an id that is not there opens the fragment without a cat_id argument. The
 * transaction is added, put on the back stack and committed in that order, and the event is saved
 * afterwards whatever the page type.
 */
package com.renvalio.compare

import android.os.Bundle
import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CategoryClickLambda(val base: CategoryListFragment) : Function1<Int, Unit> {

    override fun invoke(catId: Int) {
        val cat = base.categories?.firstOrNull { it.id == catId }
        if (base.pageType == "category") {
            val transaction = base.fragmentManager?.let { it.beginTransaction() }
            if (transaction != null) {
                val bestDealFragment = BestDealFragment()
                val bundle = Bundle()
                bundle.putString("page_type", "category")
                // cat_id is set only when the tapped id matched a loaded category; the raw catId
                // is never written to the bundle.
                cat?.id?.let { bundle.putInt("cat_id", it) }
                bestDealFragment.arguments = bundle
                // add, rather than replace, keeps the list fragment under the new one, so popping
                // the back stack shows it again.
                transaction.add(
                    R.id.parentContainer,
                    bestDealFragment,
                    BestDealFragment::class.simpleName
                )
            }
            if (transaction != null) {
                com.bumptech.glide.load.data.mediastore.OffersAndAnalyticsRepository.addToBackStack(BestDealFragment::class.java, transaction)
            }
            transaction?.commit()
        }
        //track event
        val tCurrentDateTime = catId.toString()
        var trackDate = ""
        val trackDataType = PageName2.CATEGORY_PAGE.page
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH)
            sdf.isLenient = true
            // If formatting throws, trackDate stays empty and the event is still saved.
            trackDate = sdf.format(Date())
        } catch (ex: java.lang.Exception) {
            Log.e("Exception", ex.toString())
        }
        val eventType = EventName.EVENT_NAME_CLICK.type
        val scrName = PageName.CATEGORY.page
        AnalyticsTracker.saveEvent(
            CHEGEvents(tCurrentDateTime, trackDataType, trackDate, eventType, scrName)
        )
    }
}
