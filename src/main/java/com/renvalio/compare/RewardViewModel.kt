/*
 * Holds the reward screen's LiveData: rewards, payment history, navigation tabs, and the loading
 * and error flags. Construction at once launches two IO coroutines: one runs RedeemPointsCoroutine
 * and the other runs NavTabsCoroutine with "redeem". loadData launches both again, while
 * reloadRewards launches only the points load. getPaymentHistory fetches on IO and switches to
 * Main before writing LiveData. Failures go through logError, which raises hasError and launches
 * both loads again.
 */
package com.renvalio.compare

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.network.api.RedeemApi
import com.renvalio.compare.network.model.home.CHEGEasyNav
import com.renvalio.compare.network.model.redeem.CHEGPaymentHistory
import com.renvalio.compare.network.model.redeem.CHEGReward
import java.net.HttpURLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class RewardViewModel() : ViewModel() {
    val homeRepository = androidx.core.app.HomeRepository()
    val homeRepository2 = androidx.core.app.HomeRepository()
    val repository = RenvalioDbHelper(RenvalioApplication.applicationContext())
    /**
     * Passed to every launch here, so an uncaught exception from these coroutines goes to its
     * handleException.
     */
    val exceptionHandler = CoroutineErrorHandler()

    //rewards
    val rewards = MutableLiveData<List<CHEGReward>>()
    val isLoading = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>()
    @get:JvmName("getPaymentHistoryData")
    val paymentHistory = MutableLiveData<List<CHEGPaymentHistory>>()
    val easyNavs = MutableLiveData<List<CHEGEasyNav>>()


    init {
        // The two loads run at the same time, so either may finish first.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) { RedeemPointsCoroutine(this@RewardViewModel).run() }
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) { NavTabsCoroutine(this@RewardViewModel, "redeem").run() }
    }

    /**
     * Must run on the main thread because it sets hasError.value; each call also starts both loads
     * again through loadData.
     */
    fun logError(error: String) {
        Log.i("ERR", "" + error)
        hasError.value = true
        loadData()
    }

    fun logMessage(message: String) {
        Log.i("ERR", "" + message)
    }

    /**
     * Only prints the stack trace, so a failure it catches leaves every LiveData as it was and
     * shows the user nothing.
     */
    class CoroutineErrorHandler() : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun getPaymentHistory() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
                val cheggId = repository.getCheggUserId()
                val apiClient = androidx.activity.ApiServiceFactory.create(false, RedeemApi::class.java)
                val response = apiClient.getUserPaymentDetails("BMRCL")
                // Switches to Main because MutableLiveData.value must be set on the main thread,
                // and logError writes hasError.
                withContext(Dispatchers.Main + exceptionHandler) {
                    if (response.isSuccessful) {
                        val personListResponse = response.body()
                        // Only an exact 200 stores the body; another success code such as 204
                        // leaves paymentHistory as it was and calls no error path.
                        if (response.code()
                            == HttpURLConnection.HTTP_OK
                        ) {
                            paymentHistory.value = personListResponse
                        }
                    } else {
                        logError("Error : " + response.message() + " ")
                    }
                }
            } catch (e: IOException) {
                withContext(Dispatchers.Main) {
                    logError("Error :")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    logError("Error :")
                }
            }
        }
    }

    /**
     * Launches the same two loads as init; logError calls it after every failure.
     */
    fun loadData(){
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) { RedeemPointsCoroutine(this@RewardViewModel).run() }
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) { NavTabsCoroutine(this@RewardViewModel, "redeem").run() }
    }

    fun reloadRewards(){
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) { RedeemPointsCoroutine(this@RewardViewModel).run() }
    }

}
