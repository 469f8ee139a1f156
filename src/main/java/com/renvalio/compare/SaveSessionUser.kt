/*
 * Applies a session-user HTTP response. A 200 with a non-empty list publishes the first user,
 * replaces the local user row, switches the API token and empties the cached store and category
 * tables; an empty body or an unsuccessful response clears userLiveData. It sets LiveData
 * directly, so it must run on the main thread, which is where SessionIdCoroutine calls it.
 */
package com.renvalio.compare

import android.content.ContentValues
import com.renvalio.compare.network.ApiClient
import com.renvalio.compare.network.model.home.CHEGUser
import java.net.HttpURLConnection
import retrofit2.Response

class SaveSessionUser(private val response: Response<List<CHEGUser>>, private val viewModel: PaymentViewModel) {

    fun execute() {
        if (response.isSuccessful) {
            // A successful status other than 200, such as 204, changes neither userLiveData nor
            // the database.
            if (response.raw().code == HttpURLConnection.HTTP_OK) {
                val user = response.body()
                if (!user.isNullOrEmpty()) {

                    viewModel.userLiveData.value = user[0]

                    val db = viewModel.sessionManager.writableDatabase
                    // Deleting every row first leaves the table with only the row inserted below.
                    db.delete("user", null, null)
                    db.close()

                    ApiClient.accessToken = "${user[0].token}"
                    RenvalioApplication.setAppToken(viewModel.email)

                    // Store the new session user
                    val current = user[0]
                    // Each step opens and closes its own writable database handle.
                    val userDb = viewModel.sessionManager.writableDatabase
                    val values = ContentValues()
                    values.put("cheg_user_id", current.chegCustomerId)
                    values.put("bank_id", current.loginId)
                    values.put("phone_num", current.mobileNo)
                    // SQLite has no boolean type, so the flag is stored as 1 or 0.
                    values.put("is_registered", if (current.isRegistered) 1 else 0)
                    values.put("expiry", current.expireDate)
                    values.put("email", current.email)
                    userDb.insert("user", null, values)
                    userDb.close()

                    val storeDb = viewModel.sessionManager.writableDatabase
                    // The store and category tables are emptied so that no rows from before this
                    // login remain.
                    storeDb.delete("store", null, null)
                    storeDb.close()

                    val categoryDb = viewModel.sessionManager.writableDatabase
                    categoryDb.delete("category", null, null)
                    categoryDb.close()
                } else {
                    viewModel.userLiveData.value = null
                }
            }
        } else {
            val errorMsg = response.raw().message
            viewModel.userLiveData.value = null
        }
    }
}
