/*
 * When invoked with true, shows the fragment's progress indicator and hides its content layout;
 * false changes nothing here.
 */
package com.renvalio.compare

import android.view.View

class LoadingVisibilityObserver(
    private val fragment: SearchResultsFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.binding.loadingProgress.visibility = View.VISIBLE
            fragment.binding.contentLayout.visibility = View.GONE
        }
    }
}
