/*
 * Requests redeem points through the view model's home repository, then routes the outcome on the
 * main thread. A response goes to RedeemPointsUpdate. An IOException goes to
 * RedeemPointsErrorNotifier. Any other exception goes to RedeemPointsFailureHandler, which also
 * prints the stack trace.
 */
package com.renvalio.compare

import com.renvalio.compare.network.model.redeem.CHEGReward
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class RedeemPointsCoroutine(private val viewModel: RewardViewModel) {

    suspend fun run() {
        try {
            val homeRepository = viewModel.homeRepository
            // getCheggUserId() runs before the request; an exception from either goes to the same catch
            // blocks.
            viewModel.repository.getCheggUserId()
            val response = homeRepository.getRedeemPoints()

            // The view model's exceptionHandler is added to the main dispatcher only for this
            // update step; the two error paths run without it.
            withContext(Dispatchers.Main + viewModel.exceptionHandler) {
                RedeemPointsUpdate(
                    response as Response<List<CHEGReward>>,
                    viewModel
                ).run()
            }
        } catch (e: IOException) {
            withContext(Dispatchers.Main) { RedeemPointsErrorNotifier(viewModel).run() }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { RedeemPointsFailureHandler(e, viewModel).run() }
        }
    }
}
