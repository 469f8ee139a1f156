/*
 * Publishes a successful status-update response to the view model, or logs the HTTP code when the
 * response is not successful.
 */
package com.renvalio.compare

import okhttp3.ResponseBody
import retrofit2.Response

public class UpdateNotificationSuccess(
    private val response: Response<ResponseBody>,
    private val viewModel: CHEGHomeViewModel
) {

    public fun run() {
        if (response.isSuccessful) {
            viewModel.responseStatus.value = response
        } else {
            // A 404 response, for example, logs "Error : 404 ".
            viewModel.logError("Error : " + response.raw().code + " ")
        }
    }
}
