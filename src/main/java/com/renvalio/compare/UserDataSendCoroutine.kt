/*
 * Suspending sender that uploads a CHEGUserInfo built from the user id and the "BMRCL" code
 * through the profile repository, then handles the result on the main dispatcher. On success the
 * response body goes into networkError and the default preferences store isNewUser as false. A
 * failed response logs its raw message, and any exception logs a generic error.
 */
package com.renvalio.compare

import androidx.core.app.HomeRepository
import com.renvalio.compare.network.model.profile.CHEGUserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

class UserDataSendCoroutine(private val viewModel: ProfileViewModel,
                            private val userId: String) {

    suspend fun sendUserData() {
        try {
            val result = viewModel.profileRepository.let {
                    it.uploadUserInfo(CHEGUserInfo(userId, "BMRCL"))
                }
            withContext(Dispatchers.Main) {
                if (result.isSuccessful) {
                    viewModel.networkError.value = result.body()
                    // Once the user data is stored, the user no longer counts as new
                    PreferencesHolder.editor = HomeRepository.getDefaultPreferences(RenvalioApplication.applicationContext()).edit()
                    // The editor is kept in the shared PreferencesHolder.editor field, replacing
                    // any earlier one, and the isNewUser change is saved only once apply is
                    // called.
                    PreferencesHolder.editor?.putBoolean("isNewUser", false)
                    PreferencesHolder.editor?.apply()
                } else {
                    viewModel.logError("Error : " + result.raw().message + " ")
                }
            }
        } catch (io: IOException) {
            withContext(Dispatchers.Main) {
                viewModel.logError("Error :")
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                viewModel.logError("Error :")
            }
        }
    }
}
