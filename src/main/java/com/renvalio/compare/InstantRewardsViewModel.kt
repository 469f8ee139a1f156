/*
 * Runs background requests for instant rewards and publishes the results through LiveData fields
 * for the UI to observe. Each call launches on viewModelScope with the IO dispatcher and
 * ErrorHandlerContext, so work stops when the ViewModel is cleared and uncaught failures are
 * printed. sendInstantRewards builds, encrypts and posts a reward record, then switches to the
 * main thread to set rewardResponse.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvalio.compare.network.api.InstantRewardsApi
import com.renvalio.compare.network.model.CHEGPostRequest
import com.renvalio.compare.network.model.home.CHEGInstantReward
import com.renvalio.compare.network.model.javascriptinstantrewards.CHEGInstantRewardResponse
import com.renvalio.compare.network.model.javascriptinstantrewards.CHEGJavascriptInstantRewards
import com.renvalio.compare.utils.AesCrypto
import com.google.gson.Gson
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstantRewardsViewModel :ViewModel(){
    private val scope = kotlinx.coroutines.Job()
    val rewards = MutableLiveData<CHEGJavascriptInstantRewards>()
    val rewardResponse = MutableLiveData<CHEGInstantRewardResponse>()
    val errorMessage = MutableLiveData<String>()
    private val exceptionHandler = ErrorHandlerContext()

    /** Loads a store's order-success paths and script (GetStoreSuccessPathsInfo) into rewards. */
    fun fetchStoreSuccessURLs(siteId: String) {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // The fetcher receives this ViewModel and runs inside the launched coroutine, sharing
            // its dispatcher, handler and cancellation.
            StoreSuccessPathsFetcher(this@InstantRewardsViewModel, siteId).fetch()
        }
    }

    fun logError(error: String) {
        Log.i("ERR", error)
    }

    fun sendInstantRewards(siteId: String, bankid: String, eid: String) {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
                var timeStamp = ""
                // The request id is the current time as 14 digits, year through second with no
                // separators; if formatting throws, it stays empty.
                var reqIDTimeStamp: String? = ""
                try {
                    val parseReqIDFormatter = SimpleDateFormat("yyyyMMddHHmmss",
                        Locale.ENGLISH)
                    parseReqIDFormatter.isLenient = true
                    reqIDTimeStamp = parseReqIDFormatter.format(Date())
                } catch (e: Exception) {
                }
                val gson = Gson()
                try {
                    val parseFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS",
                        Locale.ENGLISH)
                    parseFormatter.isLenient = true
                    timeStamp = parseFormatter.format(Date())
                } catch (e: java.lang.Exception) {
                    Log.e("Exception", e.toString())
                }
                // The JSON record carries the millisecond timestamp, site id, eid and bank id,
                // plus a fixed 0 and the status "Pending". It is AES-encrypted and sent alongside
                // the request-id timestamp.
                val json = gson.toJson(CHEGInstantReward("",timeStamp,
                    siteId,eid, 0, "Pending",bankid))
                val encrytpedString=AesCrypto.encrypt(json);
                val requestJsonObject=CHEGPostRequest(reqIDTimeStamp,encrytpedString);
                // A non-2xx status comes back as a Response rather than an exception, so it is
                // checked below.
                val response=androidx.activity.ApiServiceFactory.create(false, InstantRewardsApi::class.java).instantRewards(requestJsonObject)
                // LiveData.value may only be set on the main thread, hence the switch before
                // touching rewardResponse.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful){
                        rewardResponse.value=response.body()
                    }else{
                        // On failure only the HTTP status message is logged, and rewardResponse
                        // keeps its previous value.
                        logError("Error : ${response.raw().message} ")
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    logError("Error :")
                }
            }catch (e:Exception){
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    logError("Error :")
                }
            }
        }
    }
}
