/*
 * When loading starts, shows the separator and hides the error layout, both result lists and the
 * heading on a SearchResultsFragment; a false value leaves every view as it is.
 */
package com.renvalio.compare

import android.view.View

class LoadingVisibilityHandler(
    private val owner: SearchResultsFragment
) : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {
        if (boolean) {
            owner.binding.separator.visibility = View.VISIBLE
            owner.binding.errorLayout.root.visibility = View.GONE
            owner.binding.similarProductsRecycler.visibility = View.GONE
            owner.binding.headingText.visibility = View.GONE
            owner.binding.searchResultsRecycler.visibility = View.GONE
        }
    }
}
