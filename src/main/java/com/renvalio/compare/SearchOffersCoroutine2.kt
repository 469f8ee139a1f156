/*
 * Searches offers for a query through OfferApi and, on the main thread, stores the returned list
 * in offersLiveData. Every failure path resets offersLiveData via LiveDataHelper instead of
 * keeping stale results, whether it is a non-2xx response, an IOException or any other exception.
 */
package com.renvalio.compare

import androidx.activity.ApiServiceFactory
import com.renvalio.compare.network.api.OfferApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection

suspend fun OfferListViewModel.onSearch(query: String) {
        try {
            // create the API service
            val apiService = ApiServiceFactory.create(false, OfferApi::class.java)

            // The request runs on the caller's dispatcher; only the LiveData writes below switch
            // to Dispatchers.Main.
            val response = apiService.searchOffersOnCategory(query)

            //make value on the Main thread
            withContext(Dispatchers.Main) {
                if (response.isSuccessful) {
                    // A 200 response with data replaces the list, while other 2xx codes such as
                    // 204 leave the previous offers untouched.
                    when (response.code()) {
                        HttpURLConnection.HTTP_OK -> {
                            if (response.body().isNullOrEmpty()) {
                                LiveDataHelper.reset(offersLiveData)
                            } else {
                                offersLiveData.value = (response.body())
                            }
                        }
                        else -> {
                        }
                    }
                } else {
                    // Non-2xx responses, for example 404 or 500, clear the results instead of
                    // being logged.
                    LiveDataHelper.reset(offersLiveData)
                }
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                //post empty data to livedata
                LiveDataHelper.reset(offersLiveData)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                e.printStackTrace()
                //post empty data to livedata
                LiveDataHelper.reset(offersLiveData)
            }
        }
    }
