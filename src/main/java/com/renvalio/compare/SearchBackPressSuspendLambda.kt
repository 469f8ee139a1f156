/*
 * Treats productList as a history stack. Each press drops the newest product, and if one remains
 * its search is reloaded in the view model. When the list is null, empty or emptied by the press,
 * the fragment host pops its back stack.
 */
package com.renvalio.compare

/**
 * for handling back Button on Search Fragment
 */
fun SearchResultsFragment.searchBackPressHandler() {
    if (productList?.isNotEmpty() == true) {
        productList!!.removeAt(productList!!.size - 1)
        if (productList?.isNotEmpty() == true) {
            // After the removal the new last item is the previous search; for example, a list of
            // three leaves two, and the second is shown.
            val product = productList!![productList!!.size - 1]
            searchViewModel!!.product = product
            searchViewModel!!.recentlySearchedFetch()
            searchViewModel!!.recentlySearchedLoader(product?.productName)
            searchViewModel!!.clear()
            showDismissDialog()
        } else {
            fragmentHost?.popBackStack()
        }
        // pendingResults shrinks only when a product was removed, which keeps the two stacks in
        // step.
        if (searchViewModel!!.pendingResults.isNotEmpty()) {
            searchViewModel!!.pendingResults.removeAt(searchViewModel!!.pendingResults.size - 1)
        }
    } else {
        fragmentHost?.popBackStack()
    }
}
