/*
 * Requests action tabs for tabKey, then switches to the main thread to pass the response to
 * NavTabsUpdate, ignore I/O failures, or print any other exception.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.HomeApi
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NavTabsCoroutine(private val viewModel: RewardViewModel, private val tabKey: String) {

    suspend fun run() {
        try {
            val homeApi = androidx.activity.ApiServiceFactory.create(false, HomeApi::class.java)
            val response = homeApi.getActionTabs("BMRCL", tabKey)

            withContext(Dispatchers.Main) { NavTabsUpdate(response, viewModel).run() }
        } catch (e: IOException) {
            // This catch comes before the Exception catch, so I/O failures skip the stack-trace
            // printing.
            withContext(Dispatchers.Main) { NavTabsNoOp().run() }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { NavTabsErrorLogger(e).run() }
        }
    }
}
