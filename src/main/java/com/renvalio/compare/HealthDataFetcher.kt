/*
 * Loads the health banner entries for one banner code and publishes the result into the view model
 * on the main thread. A successful response with code 200 sets the whole body on healthList,
 * appends the items that are not banners to allHealth, and then applies the "All" filter. A
 * successful response with any other code sets errorState. An unsuccessful response or a thrown
 * exception goes to HealthViewModel.reportError. The network call runs in the caller's coroutine
 * context, and the code switches to Main only to touch view model state.
 */
package com.renvalio.compare

import com.renvalio.compare.network.api.HealthApi
import com.renvalio.compare.network.model.health.CHEGHealth
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HealthDataFetcher(
    private val viewModel: HealthViewModel,
    private val bannerCode: String
) {
    suspend fun fetch() {
        try {
            val response = androidx.activity.ApiServiceFactory.create(
                false,
                HealthApi::class.java
            ).getHealthBannerInfo("EXAMPLECO", bannerCode)

            withContext(Dispatchers.Main) {
                // isSuccessful accepts any 2xx code, so a 204, for example, passes here but then
                // only sets errorState below.
                if (response.isSuccessful) {
                    if (response.raw().code == HttpURLConnection.HTTP_OK) {
                        viewModel.healthList.setValue(response.body())
                        val health = response.body() as? List<CHEGHealth>
                        if (health != null) {
                            // The items are appended, so anything already in allHealth is kept.
                            viewModel.allHealth.addAll(
                                health.filterNot { it.isBanner }
                            )
                        }
                        viewModel.filterByType("All")
                    } else {
                        viewModel.errorState.setValue(true)
                    }
                } else {
                    HealthViewModel.reportError(viewModel, "Error : " + response.raw().message + " ")
                }
            }
        } catch (ioe: IOException) {
            // IO failures are reported with a bare message, while HTTP failures include the
            // response message.
            withContext(Dispatchers.Main) { HealthViewModel.reportError(viewModel, "Error : ") }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                HealthViewModel.reportError(viewModel, "Error : ")
            }
        }
    }
}
