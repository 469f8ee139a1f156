/*
 * Handles a tap on a trending-category product. It opens the product page in a store fragment,
 * records the product through the fragment's productsViewModel, and saves a click analytics event.
 * A fresh UUID stored in the fragment's selectedSort ties the page URL and the saved product
 * record together.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest
import com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategoryProducts
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.UiUtils

class ProductClickHandler(private val context: TrendingCategoriesFragment) : (CHEGTrendingCategoryProducts) -> Unit {
    override fun invoke(item: CHEGTrendingCategoryProducts) {
        context.selectedSort = AppUtils.getUuid()
        // The placeholders in href are replaced, "uuidcheg" by the new UUID and "bankid" by
        // "BMRCL". For example, ".../p?u=uuidcheg&b=bankid" becomes ".../p?u=<uuid>&b=BMRCL". A
        // null href leaves both URLs null.
        val pdURL = item.href?.replace("uuidcheg", context.selectedSort!!)
        val pdURL2 = pdURL?.replace("bankid", "BMRCL")
        UiUtils.showStoreFragment(
            ViewIds.parentContainer,
            context.childFragmentManager,
            false,
            context.selectedSort,
            pdURL2
        )

        val buidString = context.selectedSort!!
        val renvalioDbHelper = RenvalioDbHelper(RenvalioApplication.applicationContext())
        // The record reuses the rewritten URL and the UUID, but its bank id argument comes from
        // RenvalioDbHelper rather than the fixed "BMRCL" string. The appToken!! dereference throws
        // if no token is set.
        val cheggProductInfoRequest =
            CHEGProductInfoRequest(
                item.siteName,
                item.siteId,
                "",
                item.productName,
                pdURL2,
                item.price?.toInt(),
                item.asin,
                "",
                "BMRCL",
                "Android",
                "Chrome",
                0,
                "",
                buidString,
                RenvalioApplication.appToken!!,
                renvalioDbHelper.getBankId(),
                "custom_category",
                null,
                null
            )
        context.productsViewModel!!.insertProduct(cheggProductInfoRequest)

        AnalyticsTracker.saveEvent(
            CHEGEvents(
                item.id.toString(),
                PageName2.CUSTOM_CATEGORY_PAGE.page,
                AppUtils.getCurrentTimeStamp(),
                EventName.EVENT_NAME_CLICK.type,
                PageName.CUSTOM_CATEGORY.page
            )
        )

    }

}
