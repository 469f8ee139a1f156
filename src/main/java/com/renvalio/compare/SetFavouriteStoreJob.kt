/*
 * Posts a favourite entry through CategoryViewModel's repository and, on the main dispatcher,
 * publishes a successful response or logs an error.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.category.CHEGFavouriteCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SetFavouriteStoreJob(private val viewModel: CategoryViewModel, private val storeId: Int?,private val storeName: String?,private val categoryId: Int?) {

    suspend fun setFavouriteStore() {
        try {
            viewModel.run {
                // The constructor values map onto the model as storeId to catId, storeName to name
                // and categoryId to flag.
                val favouriteCategory = CHEGFavouriteCategory(
                    catId = storeId,
                    name = storeName,
                    flag = categoryId
                )
                val response = repository.postFavouriteCategory(favouriteCategory)
                withContext(Dispatchers.Main + exceptionHandler) {
                    if (response.isSuccessful) {
                        responseLiveData.value = response
                    } else {
                        viewModel.logError("Error : ${response.message()} ")
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            viewModel.logError("Error ")
        }
    }
}
