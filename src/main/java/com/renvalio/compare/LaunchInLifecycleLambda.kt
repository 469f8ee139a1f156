/*
 * Turns each query string into a coroutine on the fragment's lifecycle scope. That scope cancels
 * the work when the lifecycle is destroyed.
 */
package com.renvalio.compare

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchInLifecycleLambda(
    val owner: StoreSearchFragment,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        owner.lifecycleScope.launch(Dispatchers.Main) {
            SearchQueryJob(owner, p1)
        }
    }
}
