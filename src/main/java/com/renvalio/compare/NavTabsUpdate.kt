/*
 * Publishes fetched navigation tabs to the view model's easyNavs LiveData, but only when the
 * response is successful and its status is exactly 200.
 */
package com.renvalio.compare

import androidx.lifecycle.MutableLiveData
import com.renvalio.compare.network.model.home.CHEGEasyNav
import java.net.HttpURLConnection
import retrofit2.Response

class NavTabsUpdate(
    private val response: Response<List<CHEGEasyNav>>,
    private val viewModel: RewardViewModel
) {
    fun run() {
        if (response.isSuccessful) {
            // Other success codes, such as 204, leave easyNavs unchanged.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                (viewModel.easyNavs as MutableLiveData<List<CHEGEasyNav>?>).value = response.body()
            }
        }
    }
}
