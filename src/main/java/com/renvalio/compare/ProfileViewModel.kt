/*
 * Holds the LiveData streams that the profile screens observe, and starts loading profile data on
 * the IO dispatcher as soon as the view model is built. Reward and name updates are handed to
 * helper objects that receive this view model. getUserProfileData fetches from ProfileApi off the
 * main thread and writes results or errors back on the main thread. Each failure path ends in
 * logError, which raises errorOccurred. Each coroutine launched here carries the shared
 * exceptionHandler, so uncaught exceptions are only printed.
 */
package com.renvalio.compare

import android.util.Log
import androidx.activity.ApiServiceFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenneto.nammametro.logs.ErrorLogger
import com.renvalio.compare.network.api.ProfileApi
import com.renvalio.compare.network.model.profile.CHEGProfile
import com.renvalio.compare.network.model.profile.CHEGUserProfileResponse
import com.renvalio.compare.network.model.redeem.CHEGReward
import java.net.HttpURLConnection
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class ProfileViewModel : ViewModel() {
    val profileRepository = UserInfoUploader()
    val profileData = MutableLiveData<List<CHEGProfile>>()
    val userProfiles = MutableLiveData<List<CHEGUserProfileResponse>>()
    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val successFlag = MutableLiveData<Boolean>()
    @JvmField
    val refreshing = MutableLiveData<Boolean>()
    @JvmField
    val scratchedCardSuccess = MutableLiveData<Boolean>()
    @JvmField
    val dataLoaded = MutableLiveData<Boolean>()
    @JvmField
    val profileUpdated = MutableLiveData<Boolean>()
    val errorOccurred = MutableLiveData<Boolean>()
    val networkError = MutableLiveData<Boolean>()
    /**
     * It is registered under the CoroutineExceptionHandler key, so a coroutine launched with it in
     * its context sends uncaught exceptions to handleException. That method only prints the stack
     * trace and does not retry or notify observers.
     */
    class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }



    /**
     * One instance is shared by every launch in this class; adding it to Dispatchers.IO with +
     * gives a context that holds both elements.
     */
    val exceptionHandler =
        LoggingExceptionHandler()
    val rewards = MutableLiveData<List<CHEGReward>>()
    val homeRepository = androidx.core.app.HomeRepository()
    /**
     * This sets errorOccurred through .value, which LiveData allows only on the main thread, so
     * callers below invoke it inside withContext(Dispatchers.Main).
     */
    fun logError(message: String) {
        Log.i("ERR", message)
        // Here we set the value of errorOccurred to true, which will trigger the observers
        errorOccurred.value = true
    }
    init {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            // It is passed this view model and runs on the IO dispatcher, so observers must not
            // assume data is present right after construction.
            getProfileData(this@ProfileViewModel)

        }
    }
    /** The user's reward points (GetUserRedeemPoints) into rewards. Call it off the main thread. */
    suspend fun fetchReward(userId: String) {
        RewardPointsCoroutine(this, userId).run()
    }

    /** Saves the user's new name (ChangeName); networkError turns true once it is stored. */
    suspend fun insertUserData(name: String) {
        UserDataSendCoroutine(this, name).sendUserData()
    }

    /** Starts saving the name typed in the user-detail dialog; a blank name is not sent. */
    fun editUserDetails(name: String) {
        // Because of trim(), an input of only spaces such as "   " counts as blank, and no
        // coroutine is launched for it.
        if (name.trim().isEmpty()) return
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            insertUserData(name)
        }
    }

    /**
     * Fetches profile info on IO, then on the main thread stores the body in userProfiles only for
     * HTTP 200. Other 2xx codes are silently ignored. Non-2xx replies log the response message and
     * raise errorOccurred.
     */
    fun getUserProfileData() {
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            try {
                val retrofitClient = ApiServiceFactory.create(false, ProfileApi::class.java)
                val response = retrofitClient.getProfileInfo()
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            userProfiles.value=response.body()
                        }
                    }
                    else{
                        logError("Error : ${response.message()} ")
                    }
                }
            } catch (e: IOException) {
                // No network available, network call fails
                withContext(Dispatchers.Main) {
                    logError("Error :")
                }
            }  catch (e: Exception) {
                // Non-IO exceptions end the same way as network failures, with a generic message
                // and errorOccurred set; the only difference is that they also print their stack
                // trace.
                withContext(Dispatchers.Main) {
                    e.printStackTrace()
                    logError("Error :")
                }
            }
        }
    }
}
