package com.renvalio.compare

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchQueryLambda(private val fragment: CHEGOfferSearchFragment) : (String) -> Unit {
    /**
     *  Starts the offer search for the given query on the main dispatcher.
     */
    override fun invoke(p1: String) {
        // The search is tied to the fragment's lifecycle scope and is cancelled when that scope
        // ends.
        fragment.lifecycleScope.launch(Dispatchers.Main) { fragment.SearchOffersCoroutine(p1) }
    }
}
