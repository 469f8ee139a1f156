/*
 * Starts a gift card search for the submitted text on the main dispatcher in the fragment's
 * lifecycle scope, so the search is cancelled once that lifecycle is destroyed.
 */
package com.renvalio.compare

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class StringSubmitLambda(private val fragment: GiftCardSearchFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        val fragment = fragment

        fragment.lifecycleScope.launch(Dispatchers.Main) {
            GiftCardSearchJob(fragment, text).execute()
        }
    }
}
