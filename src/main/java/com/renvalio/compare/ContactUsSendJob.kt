/*
 * Submits a contact-us form through the view model's store and reports the outcome back to the
 * view model on the main dispatcher. The network call runs in whatever coroutine context the
 * caller uses. An HTTP 200 body goes to loadingData. Any non-success response or thrown exception
 * sets errorData to true.
 */
package com.renvalio.compare

import android.util.Log
import com.renvalio.compare.network.model.contactus.CHEGContactUs
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class ContactUsSendJob(
    private val viewModel: DataViewModel,
    private val contactUs: CHEGContactUs
) {
    suspend fun sendContactUsInfo() {
        try {
            val response = viewModel.store.submitContactUs(contactUs)
            // The store call above makes no context switch, so only these writes to the view model
            // run on the main dispatcher.
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A successful code other than 200, such as 204, leaves both loadingData and
                    // errorData unchanged.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        viewModel.loadingData.value = response.body()
                    }
                } else {
                    val msg:String = "Error : " + response.message() + " "
                    viewModel.errorData.value = true
                    Log.i("Error", msg)
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main){
                viewModel.errorData.value = true
                Log.i("Error", "Error ")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main){
                e.printStackTrace()
                viewModel.errorData.value = true
                Log.i("Error", "Error ")
            }
        }
    }
}
