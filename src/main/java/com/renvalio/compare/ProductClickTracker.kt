/*
 * Handles a tap on a search result product. It rebuilds the selected product on the results
 * fragment and starts a product change only when that product is new. A click analytics event is
 * recorded in every case.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.analytics.CHEGEvents
import com.renvalio.compare.network.model.search.CHEGProduct
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProductClickTracker constructor(
    private val productSearchViewModel: SearchResultsFragment,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val product = p1 as CHEGProduct

        // Only the name, site name and price are carried over, and the name fills both the first
        // and third fields.
        productSearchViewModel.product = CHEGProduct(
            product.productName,
            product.siteName,
            product.productName,
            "",
            "",
            product.price
        )

        val selectedProduct = productSearchViewModel.product
        if (selectedProduct != null && productSearchViewModel.isNewProduct(selectedProduct)) {
            // The copy is appended to productList and a progress dialog is shown before
            // changeProduct is called with it.
            productSearchViewModel.productList.add(productSearchViewModel.product as CHEGProduct)
            productSearchViewModel.showProgressDialog()
            productSearchViewModel.searchViewModel.changeProduct(
                productSearchViewModel.product as CHEGProduct,
                null
            )
        }

        AnalyticsTracker.saveEvent(CHEGEvents(
            product.productName.toString(),
            PageName.SEARCH_RESULT_PAGE.page,
            try {
                // The timestamp is local time with no zone offset, ending for example in
                // T14:05:09.042; if formatting throws, the event is still saved with an empty
                // timestamp.
                val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS"
                val simpleDateFormat = SimpleDateFormat(pattern, Locale.ENGLISH)
                simpleDateFormat.isLenient = true
                simpleDateFormat.format(Date())
            } catch (exc: Exception) {
                Log.e("Exception", exc.toString())
                ""
            },
            EventName.EVENT_NAME_CLICK.type,
            PageName.SEARCH_SUGGESTION.page
        ))
    }
}
