package com.renvalio.compare

import kotlinx.coroutines.CoroutineScope

class HomeViewModelInitializer(private val viewModel: CHEGHomeViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     *  Coroutine body started when the home view model is created.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Only IllegalStateException is swallowed. Any other exception from initialize()
        // propagates.
        try {
            this.viewModel.preferences.writableDatabase
        } catch (nse: IllegalStateException) {
            // the failure is ignored
        }
    }
}
