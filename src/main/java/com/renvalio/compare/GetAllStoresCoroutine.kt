/*
 * Loads the user's favourite stores by passing the user id from the repository and "Popularity" to
 * the store repository. Results and errors are handled on Dispatchers.Main: a successful body goes
 * to storesLiveData, an HTTP failure logs its code, and exceptions log a plain error.
 */
package com.renvalio.compare

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun GetAllStoresCoroutine(viewModel: StoreGiftCardViewModel) {
    try {
        val response = viewModel.storeRepository.getFavouriteStores(viewModel.repository.getCheggUserId(),"Popularity")
        withContext(Dispatchers.Main) {
            if(response.isSuccessful) {
                viewModel.storesLiveData.value = response.body()
            }else{
                viewModel.logError("Error : ${response.raw().code} ")
            }
        }
    } catch (e: IOException) {
        withContext(Dispatchers.Main) {
            viewModel.logError("Error ")
        }
    }catch (e : Exception){
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            viewModel.logError("Error ")
        }
    }
}
