/*
 * Click callback for a search result. It records a click event keyed by the result's id. If the
 * result has a link, it opens that link in the store screen and inserts a product record through
 * the fragment's product view model. A fresh UUID, stored as the fragment's searchQuery, is shared
 * by the link, the opened screen and the product record. A result with no href produces only the
 * analytics event.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.product.CHEGProductInfoRequest
import com.renvalio.compare.network.model.search.CHEGResult
import com.renvalio.compare.utils.AppUtils
import com.renvalio.compare.utils.UiUtils

/**
 * Handler for item click
 */
class SearchResultClickHandler2(private val fragment: SearchResultsFragment) : Function1<CHEGResult, Unit> {

    override fun invoke(result: CHEGResult) {
        AnalyticsTracker.saveEvent(
            CHEGEvents(
                result.id.toString(), PageName.SEARCH_RESULT_PAGE.page,
                AppUtils.getCurrentTimeStamp(),
                EventName.EVENT_NAME_CLICK.type, PageName.SEARCH_PRODUCT.page
            )
        )
        if (result.href != null) {
            fragment.searchResult = result
            // A new value is set on every click, so each opened product gets its own id. The
            // non-null assertions on searchQuery further down depend on this assignment.
            fragment.searchQuery = AppUtils.getUuid()

            // Fill the placeholders of the product link
            val externalUrl =
                result.href!!.replace(
                    "uuidcheg",
                    fragment.searchQuery!!
                )
                    .replace("bankid", "BMRCL");
            // fragmentManager is asserted non-null, so this call throws if the fragment has no
            // manager when the click happens.
            UiUtils.showStoreFragment(
                R.id.parentContainer,
                this.fragment.fragmentManager!!,
                true,
                fragment.searchQuery!!,
                externalUrl
            )

            // The record reuses the substituted URL and the UUID. The site id is kept only if it
            // parses as an integer: "12" becomes 12, while "12a" becomes null.
            val product = CHEGProductInfoRequest(
                result.siteName,
                result.siteId?.toIntOrNull(),
                "",
                result.productName,
                externalUrl,
                result.price?.toInt(),
                result.productNumber,
                result.productName,
                "BMRCL",
                "Android",
                "Chrome",
                0,
                "",
                fragment.searchQuery!!,
                RenvalioApplication.appToken,
                this.fragment.sessionStore.getBankId(),
                "product",
                null,
                null
            )

            this.fragment.productViewModel!!.insertProduct(product)
        }
    }
}
