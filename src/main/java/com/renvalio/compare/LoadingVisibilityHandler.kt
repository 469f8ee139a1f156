package com.renvalio.compare

import android.view.View

class LoadingVisibilityHandler(
    private val owner: SearchResultsFragment
) : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean) {
        // Only true changes visibility; false leaves all five views as they are.
        if (boolean) {
            owner.binding.separator.visibility = View.VISIBLE
            owner.binding.headerInclude.root.visibility = View.GONE
            owner.binding.bottomList.visibility = View.GONE
            owner.binding.headingText.visibility = View.GONE
            owner.binding.topList.visibility = View.GONE
        }
    }
}
