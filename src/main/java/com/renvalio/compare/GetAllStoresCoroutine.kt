package com.renvalio.compare

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun GetAllStoresCoroutine(viewModel: StoreGiftCardViewModel) {
    try {
        val response = viewModel.requestManager.d(viewModel.repository.getUserId(),"Popularity")
        // LiveData.value must be set on the main thread.
        withContext(Dispatchers.Main) {
            if(response.isSuccessful) {
                viewModel.storesLiveData.value = response.body()
            }else{
                StoreGiftCardViewModel.logError(viewModel, "Error : ${response.raw().c} ")
            }
        }
    } catch (e: IOException) {
        // I/O failures are logged without a stack trace; other exceptions also print one.
        withContext(Dispatchers.Main) {
            StoreGiftCardViewModel.logError(viewModel, "Error ")
        }
    }catch (e : Exception){
        withContext(Dispatchers.Main) {
            e.printStackTrace()
            StoreGiftCardViewModel.logError(viewModel, "Error ")
        }
    }
}
