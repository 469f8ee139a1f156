/*
 * Fetches policy data for a fixed bank code and publishes it to the view model's profileData. The
 * request is made in the calling context, and only result handling and error reporting switch to
 * Dispatchers.Main. Errors are reported through logError, not thrown.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.ProfileApi
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getProfileData(profileViewModel: ProfileViewModel) {
    try {
        val profileRepository = profileViewModel.profileRepository
        val request = ApiServiceFactory.create(false, ProfileApi::class.java).getPolicyDataByBank("BMRCL")
        withContext(Dispatchers.Main) {
            if (request.isSuccessful) {
                val statusCode = request.raw().code
                // isSuccessful accepts any 2xx code, but only 200 publishes the body, so a 204
                // leaves profileData unchanged.
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    val profileResponse = request.body()
                    profileViewModel.profileData.value = profileResponse
                }
            } else {
                //Do ERROR Logging
                profileViewModel.logError("Error : " + request.raw().message + " ")
            }
        }
    } catch (e: IOException) {
        // IOException is caught before Exception because it is a subclass; it covers transport
        // failures.
        withContext(Dispatchers.Main) {
            profileViewModel.logError("Error :")
            //Do ERROR Logging
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            //Do ERROR Logging
            profileViewModel.logError("Error :")
        }
    }
}
