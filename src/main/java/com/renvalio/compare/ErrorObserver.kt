package com.renvalio.compare

import android.view.View

/**
 * The search results' error state: when the search failed as a whole the error page (with its
 * retry button) replaces the results; false leaves the screen as it is.
 */
class ErrorObserver(private val fragment: SearchResultsFragment) : (Boolean?) -> Unit {
    override fun invoke(isError: Boolean?) {
        if (isError == true) {
            fragment.binding.errorLayout.root.visibility = View.VISIBLE
            fragment.binding.contentLayout.visibility = View.GONE
            fragment.binding.loadingProgress.visibility = View.GONE
        }
    }
}
