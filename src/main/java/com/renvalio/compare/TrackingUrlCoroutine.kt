/*
 * Sends one encrypted tracking request for an instant-rewards action and only logs the outcome.
 * The type, value and reference are wrapped with an Android platform label, serialized to JSON,
 * encrypted, and posted alongside a timestamp. Exceptions are caught and logged, so none reach the
 * caller.
 */
package com.renvalio.compare

import android.util.Log
import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.InstantRewardsApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.network.model.javascriptinstantrewards.CHEGTrackingUrls
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TrackingUrlCoroutine(private val viewModel: PaymentViewModel,private val type:Int,private val value:String,private val reference:String) {

    suspend fun execute() {
        try {
            // Fourteen digits, year to second in local time; if formatting fails, an empty
            // timestamp is still sent.
            val timeStamp = try {
                val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH)
                sdf.isLenient = true
                sdf.format(Date())
            } catch (ex: Exception) {
                ""
            }

            val gson = Gson()
            // Gson names the JSON keys after the CHEGTrackingUrls fields, so renaming them changes
            // the encrypted payload.
            val json = gson.toJson(CHEGTrackingUrls(type,value,reference,"Android"))
            val encodedParam = AesCrypto.encrypt(json)
            val postRequest=CHEGPostRequest(timeStamp,encodedParam)

            val response = ApiServiceFactory.create(false, InstantRewardsApi::class.java)
                    .instantTracking(postRequest)
                withContext(Dispatchers.Main) {
                    Log.d("RESPONSE", response.toString())
                    // Success or failure only reaches the log; no result is returned.
                    if (response.isSuccessful) {
                        Log.d("Tracking Response", "Tracked")
                    } else {
                        Log.i("ERR","Error : " + response.raw().message + " ")
                    }
                }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                Log.i("ERR","Error In tracking :"+e.toString())
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                Log.i("ERR","Error In tracking :"+e.toString())
            }
        }
    }
}
